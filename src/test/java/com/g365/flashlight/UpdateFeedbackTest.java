package com.g365.flashlight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.UpdateServer;

/** Update check, download and feedback against the stub server (stubs/UpdateServer.java) on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFeedbackTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private HttpServer server;
	private File data;

	@Before
	public void startStub() throws Exception {
		data = tmp.newFolder("data");
		server = UpdateServer.start(data, 0);
		System.setProperty("g365.host", "127.0.0.1:" + server.getAddress().getPort());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void stopStub() {
		System.clearProperty("g365.host");
		server.stop(0);
	}

	private void offer(String versionCode, String versionName, byte[] apk) throws Exception {
		Files.write(new File(data, "new.apk").toPath(), apk);
		Files.writeString(new File(data, "com.g365.flashlight.properties").toPath(),
				"versionCode=" + versionCode + "\nversionName=" + versionName + "\nfile=new.apk\n");
	}

	/** Runs the main looper until the condition gives non-null (background threads do their part meanwhile). */
	private static <T> T await(Supplier<T> condition) throws InterruptedException {
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = condition.get();
			if (value != null) return value;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	private static AlertDialog dialogSaying(String message) throws InterruptedException {
		return await(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && message.equals(shadowOf(d).getMessage().toString()) ? d : null;
		});
	}

	@Test
	public void newerVersionIsDownloadedAndHandedToInstaller() throws Exception {
		byte[] apk = ("apk bytes " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
		offer("2", "1.1", apk);
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		activity.findViewById(R.id.layout_update).performClick();

		dialogSaying("已检测到新版本是否进行下载？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = await(() -> shadowOf(activity).getNextStartedActivity());

		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File saved = new File(install.getData().getPath());
		assertEquals(Uri.fromFile(saved), install.getData());
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
		assertEquals("kept where no other app can replace it", activity.getFilesDir(), saved.getParentFile());
	}

	@Test
	public void failedDownloadClosesItsProgressDialog() throws Exception {
		offer("2", "1.1", new byte[] {1});
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		activity.findViewById(R.id.layout_update).performClick();
		AlertDialog offer = dialogSaying("已检测到新版本是否进行下载？");
		new File(data, "new.apk").delete();
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog progress = ShadowDialog.getLatestDialog();

		await(() -> "下载新版本失败".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
		assertFalse(progress.isShowing());
	}

	@Test
	public void updateScreenDownloadsNewerVersionOrGoesBackToTheLight() throws Exception {
		byte[] apk = ("apk bytes " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
		offer("2", "1.1", apk);
		Files.copy(new File(data, "com.g365.flashlight.properties").toPath(), new File(data, "com.glu.gladiator.properties").toPath());
		VersionUpdateActivity activity = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
		dialogSaying("已检测到新版本是否进行下载？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = await(() -> shadowOf(activity).getNextStartedActivity());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));

		offer("1", "1.0", apk);
		Files.copy(new File(data, "com.g365.flashlight.properties").toPath(), new File(data, "com.glu.gladiator.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
		VersionUpdateActivity same = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
		assertEquals(FlashActivity.class.getName(), await(() -> shadowOf(same).getNextStartedActivity()).getComponent().getClassName());
		assertEquals("亲,暂无版本更新,谢谢你对本应用的支持^_^", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sameVersionShowsLatestVersionDialog() throws Exception {
		offer("1", "1.0", new byte[] {1});
		Setting activity = Robolectric.buildActivity(Setting.class).setup().get();
		activity.findViewById(R.id.update).performClick();

		dialogSaying("当前已是最新版本!");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** The view the activity gave a FeedbackSubmitListener, and its text field. */
	private static View find(View v, Class<?> type, boolean byListener) {
		if (byListener ? type.isInstance(shadowOf(v).getOnClickListener()) : type.isInstance(v)) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), type, byListener);
				if (found != null) return found;
			}
		return null;
	}

	private static void submit(Activity activity, String text) {
		View root = activity.getWindow().getDecorView();
		((EditText) find(root, EditText.class, false)).setText(text);
		find(root, FeedbackSubmitListener.class, true).performClick();
	}

	@Test
	public void feedbackReachesServerAndEmptyOneIsRefused() throws Exception {
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		File received = new File(data, "feedback.txt");

		submit(activity, "");
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(ShadowToast.getLatestToast());
		Thread.sleep(500);
		assertFalse(received.exists());

		submit(activity, "灯太暗 too dim");
		String stored = await(() -> {
			try {
				return received.exists() ? Files.readString(received.toPath()) : null;
			} catch (java.io.IOException e) {
				return null;
			}
		});
		assertEquals("灯太暗 too dim\n", stored);
	}
}
