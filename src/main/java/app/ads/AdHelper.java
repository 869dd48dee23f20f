package app.ads;

import android.app.AlertDialog;
import android.app.ShortcutActivity;
import android.content.AppHelper;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.download.db.AdRepository;
import app.download.model.AppItem;
import app.download.model.DownloadBase;
import app.download.model.DownloadInfo;
import app.download.model.PopupAd;
import app.image.ScalableBitmapDrawable;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 工具方法。reportIconOpen and fetchPopupList are stand-ins for the ad network, which is not
 * rebuilt: they send nothing and fetch nothing.
 */
public final class AdHelper {

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 文件大小，如8888 -> "8.68KB"
	 */
	public static String formatFileSize(long size) {
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return String.format("%.2fKB", size / 1024f);
		}
		return String.format("%.2fMB", size / (1024f * 1024f));
	}

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= 11;
	}

	public static boolean hasHoneycombMr1() {
		return Build.VERSION.SDK_INT >= 12;
	}

	/**
	 * 通过HTTP下载图片，失败时返回null
	 */
	public static Bitmap loadThumbnail(Context context, String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Honeycomb以前用ScalableBitmapDrawable，由缓存标记其状态
	 */
	public static Drawable bitmapToDrawable(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		if (hasHoneycomb()) {
			return new BitmapDrawable(context.getResources(), bitmap);
		}
		return new ScalableBitmapDrawable(context.getResources(), bitmap);
	}

	/**
	 * 按宽度等比缩放
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
		int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * 同上，但空图返回null，内存不足时返回原图
	 */
	public static Bitmap scaleBitmapSafe(Bitmap bitmap, int width) {
		if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0) {
			return null;
		}
		try {
			return scaleBitmapToWidth(bitmap, width);
		} catch (OutOfMemoryError e) {
			return bitmap;
		}
	}

	/**
	 * 从数据库随机取一条该类型的弹窗广告
	 */
	public static PopupAd pickRandomPopup(Context context, int type) {
		return AdRepository.getRandomPopup(context, type);
	}

	public static void installApk(Context context, File file, int versionCode) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 删除桌面上指向context所在界面、带此id的快捷方式
	 */
	public static void removeShortcut(Context context, String id) {
		Intent shortcut = new Intent(context, context.getClass());
		shortcut.putExtra("id", id);
		Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
		context.sendBroadcast(intent);
	}

	/**
	 * 下载前确认；对话框关闭后执行closePopup
	 */
	public static void showIconDialog(final Context context, final DownloadInfo info, final Runnable closePopup) {
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(info.title)
				.setMessage("是否下载?")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						startDownloadService(context, info, true);
					}
				})
				.setNegativeButton("取消", null)
				.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				ShortcutActivity.inDialog = false;
				if (closePopup != null) {
					closePopup.run();
				}
			}
		});
		ShortcutActivity.inDialog = true;
		dialog.show();
	}

	public static void startDownloadService(Context context, DownloadBase item, boolean notify) {
		startDownloadService(context, toBundle(item.id, item.url, item.title, item.packageName, item.icon, notify));
	}

	public static void startDownloadService(Context context, AppItem item, boolean notify) {
		startDownloadService(context, toBundle(null, item.downloadUrl, null, null, item.imageUrl, notify));
	}

	/**
	 * 启动pref_key_downloadservice中保存的下载服务（本应用包内），未保存时什么也不做
	 */
	public static void startDownloadService(Context context, Bundle item) {
		String serviceClass = AppHelper.getPrefs(context).getString("pref_key_downloadservice", null);
		if (serviceClass != null) {
			Intent serviceIntent = new Intent();
			serviceIntent.setClassName(context.getPackageName(), serviceClass);
			serviceIntent.putExtra("data", item);
			context.startService(serviceIntent);
		}
	}

	private static Bundle toBundle(String id, String url, String title, String packageName, String icon, boolean notify) {
		Bundle b = new Bundle();
		b.putString("id", id);
		b.putString("url", url);
		b.putString("title", title);
		b.putString("package", packageName);
		b.putString("icon", icon);
		b.putBoolean("notify", notify);
		return b;
	}

	/**
	 * Stand-in: reporting an open to the ad network; nothing is sent.
	 */
	public static void reportIconOpen(Context context, DownloadBase item) {
	}

	/**
	 * Stand-in: fetching the popup list from the ad network; nothing is fetched.
	 */
	public static void fetchPopupList(Context context) {
	}

}
