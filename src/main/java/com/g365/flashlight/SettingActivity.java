/*
 * Settings screen that binds three preference checkboxes and five clickable rows to listener
 * classes, and runs an in-app update flow. Clicking the update row sets updateUrl, then
 * UpdateCheckTask stores serverResponse on a worker thread and posts a code to messageHandler.
 * Code 3 parses that JSON into updateInfos and shows the download prompt. Confirming the prompt
 * calls downloadUpdate, whose UpdateDownloadThread reads the AppInfo stored under "update" and
 * ends in installApk. updateUrl, serverResponse and updateInfos are package-visible state shared
 * across these steps, so the steps must run in that order.
 */
package com.g365.flashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingActivity extends Activity{

    public static int status = 0;
    private AlertDialog.Builder noUpdateDialogBuilder;
    private LinearLayout shareLayout,feedbackLayout,aboutLayout,backLayout,updateLayout;
    private SharedPreferences preferences;
    /**
     * Read once in onCreate. Toggling a checkbox writes only to preferences, not to these fields.
     */
    private boolean autoStart,sound,tips;
    private CheckBox soundCheckBox,autoStartCheckBox,tipsCheckBox;
    /**
     * Rebuilt by ShareClickListener on every share click.
     */
    Intent shareIntent;
    String preferenceName="com.flash_preferences";
    /**
     * Raw map with one used key, "update". parseUpdateInfo puts an AppInfo there and
     * UpdateDownloadThread casts it back, so any other value type under that key breaks the cast.
     */
    Map updateInfos=new HashMap();
    /**
     * Written by UpdateCheckTask on its worker thread and read by SettingMessageHandler when it
     * handles code 3.
     */
    String serverResponse;
    /**
     * Set by UpdateCheckClickListener before it starts UpdateCheckTask, which trims it and fetches
     * it.
     */
    String updateUrl;

    //当服务器返回给客户端json数据时弹出更新提示框
    protected final void showUpdateDialog(){
           // The download button goes through UpdateConfirmListener to downloadUpdate; the cancel
           // button only dismisses.
           AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("已检测到新版本是否进行下载？");
            builder.setTitle("新版本");
            builder.setPositiveButton("下载", new UpdateConfirmListener(this));
            builder.setNegativeButton("取消", new UpdateCancelListener(this));
            builder.create().show();
            return;
         }
        
    //当新版本应用下载成功时，提示用户安装新版本
         protected final void installApk(File apk){
         // Opening the file with the APK MIME type hands it to the package installer. That app
         // must be able to read the file, which downloadApk arranges.
         Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk),"application/vnd.android.package-archive");
            startActivity(intent);
      }
         
         /**
  * 通过分析服务端给我们发送数据来创建一个Json解析对象
  * @param json  服务端给我们发送的json数据
  */
public final void parseUpdateInfo(String json){
         
                 // Every listed key must be present, because getString throws on a missing one.
                 // The exception is only printed, and updateInfos keeps whatever it held before,
                 // possibly nothing.
                 AppInfo info;
                 try {
                              JSONObject Jo = new JSONObject(json);
                       info = new AppInfo(
                                    Jo.getString("id"),
                                     Jo.getString("type"),
                                     Jo.getString("icon"),
                                     Jo.getString("size"),
                                     Jo.getString("version"),
                                     Jo.getString("down"),
                                     Jo.getString("star"),
                                     Jo.getString("lastupdate"),
                                     Jo.getString("file"),
                                     Jo.getString("name"),
                                     Jo.getString("name"),
                                     Jo.getString("md5"),
                                     Jo.getString("packname")
                                     );
               updateInfos.put("update", info);
            } catch (Exception e) {
                              e.printStackTrace();
                    }
         
         }
         
         
         /**
          * Created with the activity, so it binds to the thread that constructs it. That is the
          * main thread for a normally launched activity, and worker threads post here to reach the
          * UI.
          */
         Handler messageHandler=new SettingMessageHandler(this);
    
       /**
        * UpdateCheckClickListener appends this value to the update query.
        */
       public final int getVersionCode() throws PackageManager.NameNotFoundException  
       {       
         return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;       
       } 
        final void showLatestVersionDialog()
        {
        	// A fresh builder is made on every call; the field only keeps the most recent one.
        	noUpdateDialogBuilder = new AlertDialog.Builder(SettingActivity.this);
     		noUpdateDialogBuilder.setMessage("当前已是最新版本!");
     		noUpdateDialogBuilder.setTitle("更新提示");
     		noUpdateDialogBuilder.setPositiveButton("确定", new LatestVersionDismissListener(this));
     		noUpdateDialogBuilder.create().show();
        }
    protected final void downloadUpdate(){
     
     final ProgressDialog pd;    //进度条对话框
     pd = new  ProgressDialog(this);
     // Horizontal style shows a bar whose max and progress downloadApk sets from the content
     // length and the bytes read so far.
     pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
     pd.setMessage("正在下载更新,请稍候....");
     pd.show();
     // The download runs off the UI thread. The dialog is passed along so the thread can advance
     // and dismiss it.
     new UpdateDownloadThread(this,pd).start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.setact);
        preferences=this.getSharedPreferences("menu", MODE_PRIVATE);
        // Each flag defaults to true when never saved, so a fresh install shows all three boxes
        // checked. The key "swicthtips" must match TipsCheckedListener exactly.
        autoStart=preferences.getBoolean("autostart", true);
        sound=preferences.getBoolean("onSound", true);
        tips=preferences.getBoolean("swicthtips", true);
        soundCheckBox=(CheckBox)findViewById(R.id.soundcheckbox);
        autoStartCheckBox=(CheckBox)findViewById(R.id.autocheckbox);
        tipsCheckBox=(CheckBox)findViewById(R.id.tips_checkbox);
        shareLayout=(LinearLayout)findViewById(R.id.layout_share);
        aboutLayout=(LinearLayout)findViewById(R.id.layout_about);
        feedbackLayout=(LinearLayout)findViewById(R.id.layout_feedback);
        updateLayout=(LinearLayout)findViewById(R.id.layout_update);
        backLayout=(LinearLayout)findViewById(R.id.layout_setback);
        // Boxes are checked before listeners are attached, so restoring state does not trigger a
        // preference write.
        soundCheckBox.setChecked(sound);
        autoStartCheckBox.setChecked(autoStart);
        tipsCheckBox.setChecked(tips);
        backLayout.setOnClickListener(new SettingBackListener(this));
        soundCheckBox.setOnCheckedChangeListener(new SoundCheckedListener(this));
        autoStartCheckBox.setOnCheckedChangeListener(new AutoStartCheckedListener(this));
        tipsCheckBox.setOnCheckedChangeListener(new TipsCheckedListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        aboutLayout.setOnClickListener(new AboutClickListener(this));
        feedbackLayout.setOnClickListener(new FeedbackOpenListener(this));
        updateLayout.setOnClickListener(new UpdateCheckClickListener(this));
    }
}
