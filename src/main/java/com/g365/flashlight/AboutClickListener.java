/*
 * Shows the About dialog when its row is clicked. The dialog has the app icon, a title, and a
 * TextView body holding the installed version name and a tappable blog link. Its confirm button is
 * wired to AboutDismissListener.
 */
package com.g365.flashlight;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

final class AboutClickListener implements View.OnClickListener
{    
  AboutClickListener(SettingActivity settingActivity)
  {
    activity = settingActivity;
  }

  public final void onClick(View view)
  {
    AlertDialog.Builder builder=new AlertDialog.Builder(activity);
    builder.setIcon(R.drawable.logo);
    builder.setTitle("极光手电筒");
    // The version stays an empty string if the package manager cannot find this package, so the
    // dialog still opens.
    String version="";
    try {
		version=activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
	} catch (PackageManager.NameNotFoundException e) {
		// 取不到版本号时显示空字符串
	}
    TextView textView=new TextView(activity);
    textView.setTextSize(18);
    // LinkMovementMethod is what makes the anchor from Html.fromHtml respond to taps; without it
    // the link renders but does nothing.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setText(Html.fromHtml("版本号 ："+version+"<br><a href='http://blog.flashlight.example/'>官方博客</a>"));
    builder.setView(textView);
    builder.setPositiveButton("确定",new AboutDismissListener(this));
    builder.create().show();
  }
  
  final SettingActivity activity;
}
