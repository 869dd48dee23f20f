package android.app;

import android.os.Bundle;
import android.view.AdWallView;

import app.download.DownloadLauncher;

/**
 * 快捷方式入口：带"id"的Intent启动或下载对应应用，否则显示应用推荐墙
 */
public class ShortcutActivity extends Activity {

	// 推荐墙在前台
	public static boolean inForeground;
	// 下载确认对话框显示中
	public static boolean inDialog;
	// 正在处理快捷方式
	public static boolean inPopup;

	private AdWallView wall;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().hasExtra("id")) {
			inPopup = true;
			DownloadLauncher.launchOrDownload(this, getIntent(), new Runnable() {
				@Override
				public void run() {
					inPopup = false;
					finish();
				}
			});
		} else {
			wall = new AdWallView(this, true, true);
			setContentView(wall);
			DownloadLauncher.launchOrDownload(this, getIntent(), null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		inForeground = wall != null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		inForeground = false;
	}

	@Override
	protected void onDestroy() {
		if (wall != null) {
			wall.unregister();
		}
		inPopup = false;
		super.onDestroy();
	}

}
