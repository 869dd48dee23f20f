/*
 * Screen that checks for an update as soon as it is created, and can download and install a new
 * APK. onCreate shows a connecting dialog and starts VersionUpdateCheckTask on a new thread;
 * VersionUpdateHandler, bound to this activity, handles the messages that come back. Confirming
 * the prompt runs downloadUpdate, whose VersionUpdateDownloadThread relies on the static
 * downloadApk. The settings-screen download threads call that same method.
 */
package com.g365.flashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionUpdateActivity extends Activity{
   
    UpdateInfo updateInfo;
    /**
     * The connecting dialog from onCreate. The download dialog exists only as a local in
     * downloadUpdate, so the two are separate objects.
     */
    ProgressDialog progressDialog;
     //handler的消息处理
    Handler handler=new VersionUpdateHandler(this);

     // 打开主界面并关闭当前界面
     static void openFlashActivity(VersionUpdateActivity activity)
     {
         // finish after startActivity removes this screen from the back stack, so Back from the
         // main screen does not return here.
         activity.startActivity(new Intent(activity, FlashActivity.class));
         activity.finish();
     }

     // 获取当前应用的版本名
     static String getVersionName(VersionUpdateActivity activity) throws PackageManager.NameNotFoundException
     {
         return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
     }
   
     //当服务器返回给客户端json数据时弹出更新提示框
         protected final void showUpdateDialog(){
         AlertDialog.Builder builder = new AlertDialog.Builder(VersionUpdateActivity.this);
            builder.setMessage("已检测到新版本是否进行下载？");
            builder.setTitle("新版本");
            builder.setPositiveButton("下载", new VersionUpdateConfirmListener(this));
            builder.setNegativeButton("取消", new UpdateDismissListener(this));
            builder.create().show();
         return;
         }
        
         protected final void installApk(File apk){
         Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk),"application/vnd.android.package-archive");
            startActivity(intent);
            }

          protected final void downloadUpdate(){
            final ProgressDialog progressDialog;    //进度条对话框
            progressDialog = new  ProgressDialog(VersionUpdateActivity.this);
            // The horizontal bar is filled by downloadApk, which sets its max and progress.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在下载更新,请稍候。。");
            progressDialog.show();
            new VersionUpdateDownloadThread(this,progressDialog).start();

          }
//      获得一个新的APK
          public static File downloadApk(String path,ProgressDialog progressDialog) throws IOException
          {
          //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
               if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
              {
               // Reached only when external storage reports mounted; otherwise the method returns
               // null without connecting.
               URL url=new URL(path);
               HttpURLConnection conn = (HttpURLConnection) url.openConnection();
               // The bar's max comes next from the Content-Length header, which is -1 when the
               // server sends none.
               conn.setConnectTimeout(5000);
                             //获取到文件的大小 
                progressDialog.setMax(conn.getContentLength());
                InputStream inputStream=conn.getInputStream();
                // Written to the app's private files directory as "uptate.apk", replacing any
                // earlier download.
                File file=new File(progressDialog.getContext().getFilesDir(),"uptate.apk");     
                FileOutputStream outputStream = new FileOutputStream(file);
                BufferedInputStream bufferedInputStream=new BufferedInputStream(inputStream);
                byte[] buffer=new byte[1024];
                int bytes;
                int total = 0;
                try {
                // Progress is a running byte count: a 2048-byte body read as two 1024-byte chunks
                // sets 1024, then 2048.
                while((bytes=bufferedInputStream.read(buffer))!=-1)
                {
                 outputStream.write(buffer, 0, bytes);
                 total+=bytes;
                 progressDialog.setProgress(total);
                }
                } finally {
                // The finally block closes all three streams even when a read or write throws, and
                // the IOException still reaches the caller.
                outputStream.close();
                bufferedInputStream.close();
                inputStream.close();
                }
                //安装程序只能读取，其他应用无法替换
                file.setReadable(true, false);
                // The file was made world-readable just above so the package installer, a separate
                // app, can read it from private storage.
                return file;
               }
         else
             {
                 return null;
              }
          }
     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
      super.onCreate(savedInstanceState);
            // Indeterminate and not cancellable, so Back cannot close it while the check runs.
            progressDialog = ProgressDialog.show(VersionUpdateActivity.this, "正在连接服务器", "请等待...", true, false);
            // The check runs on its own thread to keep network access off the UI thread.
            new Thread(new VersionUpdateCheckTask(this)).start();
     }
}
