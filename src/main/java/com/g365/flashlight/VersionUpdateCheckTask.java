/*
 * Background check that compares the installed version name with one read from a fixed update
 * address. It joins the reply, read as UTF-8, into one string. It takes the text between the file
 * tags and between the version tags and stores both in a new UpdateInfo on the activity. On a
 * match it reports through the UI thread; otherwise it posts what 1. Any exception posts what 2.
 */
package com.g365.flashlight;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class VersionUpdateCheckTask
    implements Runnable
{
    public VersionUpdateCheckTask(VersionUpdateActivity activity)
    {
        this.activity = activity;
    }
    
    public final void run()
    {
        try
        {
            String version = VersionUpdateActivity.getVersionName(activity);
            // The address passes through ServerHost.url before the connection opens; only the
            // connect step has the five-second timeout.
            HttpURLConnection conn = (HttpURLConnection)(new URL(ServerHost.url("http://client.updates.example/p_info.php?pname=com.glu.gladiator"))).openConnection();
            conn.setConnectTimeout(5000);
            InputStream inStream = conn.getInputStream();
            InputStreamReader isr = new InputStreamReader(inStream, "utf-8");
            BufferedReader reader = new BufferedReader(isr);
            StringBuffer buffer = new StringBuffer();
            // Lines are joined with no separator; the loop starts from an empty string, so the
            // first append adds nothing.
            for(String line = ""; line != null; line = reader.readLine())
                buffer.append(line);
            reader.close();
            conn.disconnect();
            String content = buffer.toString();
            int fileStart = content.indexOf("<file>");
            int fileEnd = content.indexOf("</file>");
            String fileUrl = content.substring(fileStart + 6, fileEnd);
            String newVer = content.substring(content.indexOf("<version>") + 9, content.indexOf("</version>"));
            activity.updateInfo = new UpdateInfo();
            activity.updateInfo.setFileUrl(fileUrl);
            activity.updateInfo.setVersion(newVer);
            // This is an exact string match, so any difference, including an older server version,
            // counts as an update.
            if(newVer.equals(version))
            {
                Log.i("TAG", "\u7248\u672C\u53F7\u76F8\u540C\u65E0\u9700\u5347\u7EA7");
                // Toasts and dialog calls belong on the UI thread, so this branch uses
                // runOnUiThread while the other branches go through the handler.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, "\u4EB2,\u6682\u65E0\u7248\u672C\u66F4\u65B0,\u8C22\u8C22\u4F60\u5BF9\u672C\u5E94\u7528\u7684\u652F\u6301^_^", Toast.LENGTH_LONG).show();
                        activity.progressDialog.dismiss();
                        VersionUpdateActivity.openFlashActivity(activity);
                    }
                });
            } else
            {
                Log.i("TAG", "\u7248\u672C\u53F7\u4E0D\u540C\uFF0C\u63D0\u793A\u7528\u6237\u5347\u7EA7");
                Message msg = new Message();
                msg.what = 1;
                activity.handler.sendMessage(msg);
            }
        }
        catch(Exception e)
        {
            // Network, read and tag-parsing errors all map to what 2.
            Message msg = new Message();
            msg.what = 2;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
    
    final VersionUpdateActivity activity;
}
