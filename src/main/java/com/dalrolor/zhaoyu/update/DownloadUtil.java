/*
 * Reads this app's version from the package manager and downloads an update apk to one fixed file.
 * download starts a background thread that streams the URL into a .part file beside that file. The
 * thread updates a progress notification on each whole-percent change, checks the length, renames
 * the part into place, turns the notification into a tap-to-install entry and posts installApk to
 * the main thread. The volatile downloading flag is set by the caller and cleared by that thread
 * in finally. installApk resolves the path through the same apkFile, so it also works later from
 * the notification.
 */
package com.dalrolor.zhaoyu.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App version info, and the update download: the apk is saved with a progress notification; when it is
 * complete the installer opens, and the notification's tap reopens MainActivity with "Installapk".
 */
public class DownloadUtil {
    /**
     * Notification channel id, created on API 26 and above before the first notification is
     * posted.
     */
    private static final String CHANNEL = "app_update";
    /**
     * Progress, completion and cancel all use this one id, so the finished notification replaces
     * the progress one.
     */
    private static final int NOTIFY_ID = 1001;
    /**
     * Written by the worker thread and read by the next call on the caller's thread, hence
     * volatile.
     */
    private static volatile boolean downloading;

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Never null: an empty string when the name is missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static File apkFile(Context context) {
        // The app's external downloads directory is null when external storage is unavailable; the
        // internal files/download directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        // A fixed name: each download replaces the last one, and installApk finds it without any
        // stored state.
        return new File(dir, "update.apk");
    }

    /** Downloads the apk in the background; a second call while one runs is ignored. */
    public static void download(Context context, String url) {
        // The "http" prefix also admits https. A null or other URL returns without setting the
        // flag.
        if (downloading || url == null || !url.startsWith("http")) return;
        downloading = true;
        // The application context is used so the thread does not hold the calling screen.
        Context app = context.getApplicationContext();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance posts without sound. Creating a channel whose id already exists does
            // not change it.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder nb = new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle("正在下载新版本").setOnlyAlertOnce(true);
        new Thread(() -> {
            File apk = apkFile(app);
            // The file is written under a .part name, so the install path only ever receives a
            // complete file through the rename.
            File part = new File(apk.getPath() + ".part");
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200 goes to the catch block as an IOException.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + c.getResponseCode());
                // total is -1 when the server sends no length.
                long total = c.getContentLengthLong(), done = 0;
                // Starts at -1 so that the first chunk always posts a notification.
                int shown = -1;
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16384];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // For total 2,000,000: after 16,384 bytes the percent is 0, and after
                        // 1,000,000 bytes it is 50. With no length it stays 0 and the bar is
                        // indeterminate.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // The notification is posted only when the percent changes, so at most
                        // about 101 times rather than once per 16 KB chunk.
                        if (percent != shown) {
                            shown = percent;
                            nm.notify(NOTIFY_ID, nb.setProgress(100, percent, total <= 0).setContentText(percent + "%").build());
                        }
                    }
                }
                // With a known length, a shorter stream is a failure. With an unknown length,
                // whatever arrived is kept.
                if (total > 0 && done != total) throw new IOException("incomplete download");
                // The old apk is removed first so the rename does not meet an existing file.
                if (apk.exists()) apk.delete();
                if (!part.renameTo(apk)) throw new IOException("cannot save " + apk);
                // NEW_TASK is needed because the activity is started from the application context;
                // MainActivity reads the extra to install.
                Intent open = new Intent(app, MainActivity.class).putExtra("Installapk", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pi = PendingIntent.getActivity(app, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                nm.notify(NOTIFY_ID, nb.setContentTitle("下载完成，点击安装").setContentText(null)
                        .setProgress(0, 0, false).setContentIntent(pi).setAutoCancel(true).build());
                // The installer is started from the main thread through its looper's handler.
                new Handler(Looper.getMainLooper()).post(() -> installApk(app));
            } catch (IOException e) {
                // On failure the partial file and the notification are removed.
                part.delete();
                nm.cancel(NOTIFY_ID);
                ToastUtil.showToast("下载失败，请稍后重试");
            } finally {
                if (c != null) c.disconnect();
                // Cleared on every exit, including uncaught runtime exceptions, so a later call
                // can start again.
                downloading = false;
            }
        }).start();
    }

    /** Opens the system installer on the downloaded apk, if there is one. */
    public static void installApk(Context context) {
        File apk = apkFile(context);
        // There is no file until a download has completed its rename.
        if (!apk.isFile()) {
            ToastUtil.showToast("安装包不存在");
            return;
        }
        // getUriForFile throws unless a FileProvider is declared with the authority
        // "<package>.FileProvider" and paths covering this file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No activity on the device handles the apk type.
            ToastUtil.showToast("无法打开安装程序");
        }
    }
}
