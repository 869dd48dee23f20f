package app.download;

import app.ads.AdHelper;
import app.download.db.AdRepository;
import app.download.model.DownloadInfo;
import app.download.model.FileInfo;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

/**
 * 快捷方式操作
 */
public final class DownloadLauncher {

    /**
     * 启动应用或下载
     * @param context 上下文
     * @param shortcut 携带快捷方式ID的Intent
     * @param closePopup 关闭弹窗
     */
    public static void launchOrDownload(Context context, Intent shortcut, Runnable closePopup) {
        // The "id" extra selects the shortcut path; an intent without it only triggers
        // fetchPopupList.
        if (shortcut.hasExtra("id")) {
            String id = shortcut.getStringExtra("id");
            DownloadInfo downloadInfo = AdRepository.getDownloadInfo(context, id);
            // 未找到记录
            if(downloadInfo == null) {
                // closePopup is also used as a flag here: the cleanup and closing happen only when
                // a popup was passed in, and the method returns either way.
                if (closePopup != null) {
                    AdHelper.removeShortcut(context, id);
                    closePopup.run();
                }
                return;
            }
            // 有应用包名
            if(downloadInfo.packageName != null && downloadInfo.packageName.length() > 0) {
                // 已安装
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(downloadInfo.packageName);
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, so null falls through to install or download.
                if (launchIntent != null) {
                    // 上报启动
                    AdHelper.reportIconOpen(context, downloadInfo);
                    // 开启应用
                    context.startActivity(launchIntent);
                    if (closePopup != null) {
                        closePopup.run();
                    }

                    // 未安装
                } else {
                    // A finished record whose file still exists is installed directly instead of
                    // downloading again. saveFile is null only when fileInfo is null, and the &&
                    // stops before saveFile.exists() in that case.
                    FileInfo fileInfo = AdRepository.getFileInfo(context, downloadInfo.taskId);
                    File saveFile = fileInfo != null ? new File(fileInfo.path) : null;
                    // 已下载安装包
                    if (fileInfo != null && fileInfo.finished && saveFile.exists()) {
                        // 安装应用
                        AdHelper.installApk(context, saveFile, fileInfo.versionCode);
                        if (closePopup != null) {
                            closePopup.run();
                        }
                        // 未下载安装包
                    } else {
                        // 需要确认
                        if (downloadInfo.confirm) {
                            // closePopup is handed to the dialog rather than run here, so the
                            // popup stays open while the dialog is showing.
                            AdHelper.showIconDialog(context, downloadInfo, closePopup);
                            // 直接下载
                        } else {
                            // 开始下载
                            AdHelper.startDownloadService(context, downloadInfo, true);
                            // Shown after the download service is started; the popup is closed
                            // only after the toast is queued.
                            Toast.makeText(context, "开始下载!", Toast.LENGTH_LONG).show();
                            if (closePopup != null) {
                                closePopup.run();
                            }
                        }
                    }
                }
                // 无应用包名，按普通链接处理
            } else {
                // 打开链接
                AdHelper.openUrl(context, downloadInfo.url);
                if (closePopup != null) {
                    closePopup.run();
                }
            }
            // 无ID
        } else {
            // With no id there is no record to look up, so the popup list is fetched instead.
            AdHelper.fetchPopupList(context);
        }
    }

}
