/*
 * Background thread that downloads the update APK whose AppInfo is stored under the key "update"
 * in FlashActivity.updateCache, waits three seconds, then passes the file to installApk.
 */
package com.g365.flashlight;

import android.app.ProgressDialog;
import android.os.Message;

import java.io.File;

final class FlashDownloadThread extends Thread
{

    FlashDownloadThread(FlashActivity activity, ProgressDialog progressDialog)
    {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public final void run()
    {
        try
        {
            AppInfo appInfo = (AppInfo)activity.updateCache.get("update");
            File file = VersionUpdateActivity.downloadApk(appInfo.getDownloadUrl(), progressDialog);
            sleep(3000L);
            activity.installApk(file);
            progressDialog.dismiss();
        }
        catch (Exception e)
        {
            // The dialog is closed on both paths. Failures post what 5 to updateHandler, and
            // FlashUpdateHandler's case 5 shows a long toast.
            progressDialog.dismiss();
            Message msg = new Message();
            msg.what = 5;
            activity.updateHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    private final ProgressDialog progressDialog;
    final FlashActivity activity;
}
