/*
 * Offers an app update: when a server-supplied version code exceeds the installed one, an
 * AlertDialog shows the release notes, and its positive button hands the APK URL to the system
 * DownloadManager. A one-shot BroadcastReceiver, registered on the application context, waits for
 * the completion broadcast that carries this download's id and then unregisters itself. It then
 * queries the download status and either launches the package installer or shows a failure toast.
 * All feedback after the dialog goes through MessageUtils toasts, so the remaining steps do not
 * need the Activity.
 */
package com.norrolio.arad.support.updateversion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;

/**
 * 版本更新：服务器给出的版本号比已安装的新时弹出更新对话框，确认后用系统下载管理器下载安装包，
 * 下载完成后打开安装界面。
 */
public class UpdateChecker {

    /**
     * MIME type set both on the download request and on the install intent, so the system offers a
     * package installer for the file.
     */
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private UpdateChecker() {
    }

    /**
     * @param remark      更新说明，显示在对话框中
     * @param apkUrl      安装包下载地址
     * @param versionCode 服务器上的版本号
     */
    public static void checkForDialog(Activity activity, String remark, String apkUrl, int versionCode) {
        // Nothing is shown when there is no live Activity to host the dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Equal or lower codes mean no update, so server 12 against installed 12 returns here. An
        // unreadable installed package counts as 0, so any positive server code prompts.
        if (versionCode <= installedVersionCode(activity)) {
            return;
        }
        showDialog(activity, remark, apkUrl);
    }

    /**
     * 版本号为文本时：解析不了视为没有新版本
     */
    public static void checkForDialog(Activity activity, String remark, String apkUrl, String versionCode) {
        int code;
        try {
            // Null and blank text both fail parsing and return quietly; surrounding spaces are
            // trimmed, so " 15 " parses as 15.
            code = Integer.parseInt(versionCode == null ? "" : versionCode.trim());
        } catch (NumberFormatException e) {
            return;
        }
        checkForDialog(activity, remark, apkUrl, code);
    }

    /**
     * Reads the int versionCode of this app's own package; the deprecation suppression covers that
     * field.
     */
    @SuppressWarnings("deprecation")
    private static int installedVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void showDialog(final Activity activity, String remark, final String apkUrl) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.arad_support_update_title)
                .setMessage(remark == null ? "" : remark)
                .setPositiveButton(R.string.arad_support_update_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The application context is passed so the download and the receiver
                        // registered later are tied to the application, not to this Activity.
                        download(activity.getApplicationContext(), apkUrl);
                    }
                })
                .setNegativeButton(R.string.arad_support_update_cancel, null)
                .show();
    }

    private static void download(final Context context, String apkUrl) {
        // Blank input yields a null Uri and therefore a null scheme, which fails the check below.
        Uri uri = TextUtils.isEmpty(apkUrl) ? null : Uri.parse(apkUrl.trim());
        String scheme = uri == null ? null : uri.getScheme();
        // Only http and https pass, compared without regard to case; relative, file or other
        // schemes end with the bad-URL toast.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            MessageUtils.showShortToast(context, context.getString(R.string.arad_support_update_bad_url));
            return;
        }
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            MessageUtils.showShortToast(context, context.getString(R.string.arad_support_update_failed));
            return;
        }
        // The server's file name is kept only when it ends in .apk. For example,
        // .../app-release.apk keeps its name, while .../download?id=7 gives "download" and falls
        // back to the package name plus .apk.
        String fileName = uri.getLastPathSegment();
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = context.getPackageName() + ".apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the app's own external files directory under Downloads.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // The id returned by enqueue is how the receiver below picks this download out of all
        // completion broadcasts.
        final long downloadId = manager.enqueue(request);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completion broadcasts for other downloads are ignored, and the receiver stays
                // registered for this one.
                if (id != downloadId) {
                    return;
                }
                // Unregistering before handling makes the receiver act once per download.
                context.unregisterReceiver(this);
                onDownloaded(context, manager, downloadId);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 a receiver registration must state an export flag; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // This toast only confirms queuing; the outcome arrives later through the receiver.
        MessageUtils.showShortToast(context, context.getString(R.string.arad_support_update_started));
    }

    /**
     * 下载结束：成功则打开安装界面，否则提示失败
     */
    private static void onDownloaded(Context context, DownloadManager manager, long downloadId) {
        // Stays false when the cursor is null or has no row, so a download removed from the
        // manager counts as a failure.
        boolean success = false;
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    success = status == DownloadManager.STATUS_SUCCESSFUL;
                }
            } finally {
                cursor.close();
            }
        }
        // Only a successful download is asked for its content URI; a null URI from that call also
        // leads to the failure toast.
        Uri apk = success ? manager.getUriForDownloadedFile(downloadId) : null;
        if (apk == null) {
            MessageUtils.showShortToast(context, context.getString(R.string.arad_support_update_failed));
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, APK_MIME);
        // NEW_TASK is required because the context here is the application context, not an
        // Activity; the read grant lets the installer open the download's content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
