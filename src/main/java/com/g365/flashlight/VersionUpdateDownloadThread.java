/*
 * Background thread that passes updateInfo's file URL and the given progress dialog to
 * downloadApk. It then waits three seconds, hands the file to installApk, closes the dialog and
 * finishes VersionUpdateActivity. updateInfo must already have been set by VersionUpdateCheckTask.
 */
package com.g365.flashlight;

import android.app.ProgressDialog;
import android.os.Message;
import android.util.Log;

import java.io.File;

final class VersionUpdateDownloadThread extends Thread
{
    VersionUpdateDownloadThread(VersionUpdateActivity activity, ProgressDialog progressDialog)
    {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    
    public final void run()
    {
        try
        {
            File file = VersionUpdateActivity.downloadApk(activity.updateInfo.getFileUrl(), progressDialog);
            sleep(3000L);
            Log.v("---------------->", "\u4E0B\u8F7D\u5B8C\u6BD5\uFF01");
            activity.installApk(file);
            progressDialog.dismiss();
            // finish is called from this worker thread, after installApk has been given the file.
            activity.finish();
        }
        catch(Exception e)
        {
            // Any failure closes the dialog and posts what 3, which VersionUpdateHandler turns
            // into a toast.
            progressDialog.dismiss();
            Message msg = new Message();
            msg.what = 3;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
    
    private final ProgressDialog progressDialog;
    final VersionUpdateActivity activity;
}
