package com.g365.flashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.g365.widget.FlashService;

/**
 * 主界面：显示 Main 视图，点击电源按钮经 FlashSwitchListener 开关 FlashService（相机闪光灯常亮），
 * SOS 模式由 FlashBlinkThread 闪烁。设置保存在 "menu" 中：onSound 点击声音，autostart 启动时开灯，swicthtips 切换提示。
 */
public class FlashActivity extends Activity {

	/** SOS 闪烁进行中，FlashBlinkThread 据此停止 */
	boolean active = false;
	/** 是否播放点击声音（onSound） */
	boolean soundOn;
	boolean showSwitchTips;
	SharedPreferences prefs;
	SoundPool soundPool;
	int clickSoundId;
	Main mainView;
	/** 提示消息的 what */
	static int tipsMessageWhat = 1;
	/** arg1 1 开灯，2 关灯 */
	Handler flashHandler = new FlashHandler(this);
	Handler updateHandler = new FlashUpdateHandler(this);
	private Handler tipHandler = new FlashTipHandler(this);
	Map updateCache = new HashMap();
	/** 更新服务器的回答 */
	String serverResponse;
	String updateUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs = getSharedPreferences("menu", MODE_PRIVATE);
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		clickSoundId = soundPool.load(this, R.raw.click, 1);

		mainView = new Main(this);
		mainView.setStateListener(new FlashSwitchListener(this));
		FrameLayout root = new FrameLayout(this);
		root.addView(mainView);
		Button settingButton = new Button(this);
		settingButton.setText("设置");
		settingButton.setOnClickListener(new OpenSettingListener(this));
		root.addView(settingButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		setContentView(root);
		// 提示框的“打开”按钮经此切到亮屏模式
		TipsDialog.setHandler(new FlashScreenHandler(this));

		showSwitchTips = prefs.getBoolean("swicthtips", true);
		// 启动时打开：闪光灯模式并开灯
		if (prefs.getBoolean("autostart", true)) {
			mainView.startModeThree();
			mainView.toggleLight();
			new Thread(new FlashDelayedTask(this)).start();
			tipHandler.sendEmptyMessage(tipsMessageWhat);
		}

		try {
			int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			updateUrl = ServerHost.url("http://api.anruan.com/update_one.php?pa=" + getPackageName() + "&vc=" + versionCode);
			new Thread(new UpdateInfoFetcher(this)).start();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		showSwitchTips = prefs.getBoolean("swicthtips", true);
	}

	@Override
	protected void onDestroy() {
		active = false;
		soundPool.release();
		super.onDestroy();
	}

	final boolean hasCameraFlash() {
		return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	/** SOS 模式开灯时调用：启动闪烁线程，active 为 false 时停止 */
	final void startBlinking() {
		new FlashBlinkThread(this).start();
	}

	final void startFlashService() {
		startService(new Intent(this, FlashService.class));
	}

	final void stopFlashService() {
		stopService(new Intent(this, FlashService.class));
	}

	/** 让桌面小部件显示关灯图片 */
	final void sendOpenImageBroadcast() {
		sendBroadcast(new Intent("com.g365.widget.openimage"));
	}

	final void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	final void showDownloadProgress() {
		ProgressDialog pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新,请稍候....");
		pd.show();
		new FlashDownloadThread(this, pd).start();
	}

	final void showLatestVersionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("当前已是最新版本!");
		builder.setTitle("更新提示");
		builder.setPositiveButton("确定", new FlashNoticeDismissListener(this));
		builder.create().show();
	}

	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("已检测到新版本是否进行下载？");
		builder.setTitle("新版本");
		builder.setPositiveButton("下载", new FlashConfirmListener(this));
		builder.setNegativeButton("取消", new FlashDismissListener(this));
		builder.create().show();
	}

	/** 解析更新服务器返回的 json，放入 updateCache 的 "update" */
	final AppInfo parseUpdate(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			AppInfo info = new AppInfo(jo.getString("id"), jo.getString("type"), jo.getString("icon"),
					jo.getString("size"), jo.getString("version"), jo.getString("down"), jo.getString("star"),
					jo.getString("lastupdate"), jo.getString("file"), jo.getString("name"), jo.getString("name"),
					jo.getString("md5"), jo.getString("packname"));
			updateCache.put("update", info);
			return info;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
