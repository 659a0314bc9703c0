/*
 * Downloads a file into appFile on a background thread while an ongoing notification shows
 * progress, then installs it. downNewFile reads AppActivity.mainActivity, so that activity must
 * already have been created. Each chunk of up to 1024 bytes is written, counted and pushed to the
 * notification. The finally block removes the notification and closes both streams whether the
 * copy succeeded or not. On an IOException the service is stopped and nothing is installed;
 * otherwise the install call and the service stop are posted to the main thread.
 */
package cn.welrimex.system;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.cocos2dx.cpp.AppActivity;

/**
 * Keeps the app alive while a new version downloads; downNewFile does the download with a
 * progress notification and then starts the install.
 */
public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void downNewFile(final String url, final int notificationId, final String appName, final String appFile) {
        final AppActivity context = AppActivity.mainActivity;
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(appName)
                .setOngoing(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(1000 * 30);
                    int totalSize = conn.getContentLength();
                    is = conn.getInputStream();
                    File file = new File(appFile);
                    // appFile must name a file inside a directory, because its parent directory is
                    // created here.
                    file.getParentFile().mkdirs();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int currSize = 0;
                    int numread;
                    while ((numread = is.read(buf)) > 0) {
                        fos.write(buf, 0, numread);
                        currSize += numread;
                        // getContentLength returns -1 when the server sends no length, and that
                        // switches the progress bar to indeterminate mode.
                        builder.setProgress(totalSize, currSize, totalSize <= 0);
                        manager.notify(notificationId, builder.getNotification());
                    }
                    // A stream that ends before the announced length is treated like a failed
                    // download, so a truncated file never reaches the installer. With an unknown
                    // length, any end counts as complete.
                    if (totalSize > 0 && currSize < totalSize) {
                        throw new IOException("download ended at " + currSize + " of " + totalSize);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    context.stopService(new Intent(context, DownloadService.class));
                    return;
                } finally {
                    manager.cancel(notificationId);
                    try {
                        if (fos != null) fos.close();
                        if (is != null) is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only after a complete download; the install and stopService run on the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        UpgradeManager.upgrade_installApp(appFile);
                        context.stopService(new Intent(context, DownloadService.class));
                    }
                });
            }
        }).start();
    }
}
