/*
 * Settings screen with four animated entries (share, update, feedback, about) whose clicks go to
 * listener classes built with this activity. It also holds update steps that other classes in the
 * package can call: a dialog offering a new version, a download run on ApkDownloadThread behind a
 * horizontal progress dialog, a dialog saying the app is current, and an install request for a
 * downloaded file.
 */
package com.g365.flashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.io.File;

public class Setting extends Activity {

	private LinearLayout shareButton;
	private LinearLayout aboutButton;
	private LinearLayout feedbackButton;
	private LinearLayout updateButton;
	
	private AlertDialog.Builder updateDialogBuilder;
	String preferencesName = "com.flash_preferences";
	
	UpdateInfo updater;
	
	public static int resultCode = 0;

	Intent intent;
	Handler updateHandler = new SettingUpdateHandler(this);

	/**
	 * 提示有新版本，显示对话框
	 */
	protected final void showUpdateDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("已检测到新版本是否进行下载？");
		builder.setTitle("新版本");
		builder.setPositiveButton("下载", new SettingUpdateConfirmListener(this));

		builder.setNegativeButton("取消", new SettingCloseListener(this));
		builder.create().show();

	}

	/**
	 * 安装应用
	 */
	protected final void installApk(File file) {
		// Asks the system to open the file as an Android package archive, which hands it to the
		// package installer.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * 下载更新
	 */
	protected final void downloadUpdate() {

		ProgressDialog pd;
		// The dialog is shown before the thread starts and is passed to it; this method keeps no
		// reference to either.
		pd = new ProgressDialog(Setting.this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新,请稍候....");
		pd.show();

		ApkDownloadThread downloader = new ApkDownloadThread(Setting.this,
				pd);
		downloader.start();

	}

	final void showLatestDialog() {

		// Unlike showUpdateDialog's local builder, this one is kept in a field; both dialogs are
		// created and shown at once.
		updateDialogBuilder = new AlertDialog.Builder(Setting.this);
		updateDialogBuilder.setMessage("当前已是最新版本!");
		updateDialogBuilder.setTitle("更新提示");
		updateDialogBuilder.setPositiveButton("确定",
				new SettingDismissListener(this));
		updateDialogBuilder.create().show();

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settting);

		shareButton = (LinearLayout) findViewById(R.id.share);
		updateButton = (LinearLayout) findViewById(R.id.update);
		feedbackButton = (LinearLayout) findViewById(R.id.feedback);
		aboutButton = (LinearLayout) findViewById(R.id.about);
		
		// Each entry gets its own animation resource.
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate);
		Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.t2);
		Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.t3);
		Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.t4);
		
		shareButton.setAnimation(anim);
		updateButton.setAnimation(anim2);
		feedbackButton.setAnimation(anim3);
		aboutButton.setAnimation(anim4);
		
		shareButton.setOnClickListener(new SettingShareClickListener(this));
		updateButton.setOnClickListener(new CheckUpdateClickListener(this));
		feedbackButton.setOnClickListener(new FeedbackClickListener(this));
		aboutButton.setOnClickListener(new SettingAboutClickListener(this));
	}
}
