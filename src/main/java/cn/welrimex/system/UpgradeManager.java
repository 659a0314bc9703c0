/*
 * Downloads an update file on a background thread and reports its progress to native code. A
 * separate path hands a URL to DownloadService. upgrade_download resets the singleton's progress
 * fields and calls download, which starts downloadRunnable. The runnable streams into a ".tmp"
 * file, renames it and posts DOWN_UPDATE or DOWN_OVER codes through the activity. messageCallback
 * turns those codes into a native downloadCallback on the GL thread or into an install of the
 * finished file. The progress fields are written by the download thread and read when that
 * callback runs.
 */
package cn.welrimex.system;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.cocos2dx.cpp.AppActivity;

public class UpgradeManager {
    static private final String TAG = "blank.UpgradeManager";

    static private UpgradeManager s_sharedUpgradeManager = null;

    public synchronized static UpgradeManager ins() {
        if (s_sharedUpgradeManager == null) {
            s_sharedUpgradeManager = new UpgradeManager();
        }
        return s_sharedUpgradeManager;
    }

    static public void upgrade_download(String filepath, String urlpath) {

        // Reset because the singleton is reused; without this, a second download would add to the
        // previous count and size.
        ins().currSize = 0;
        ins().totalSize = 0;
        ins().filePath = filepath;
        // Bytes go to the ".tmp" file first, so filePath receives only a finished download.
        ins().filePathTemp = filepath + ".tmp";
        ins().urlPath = urlpath;
        ins().download();
    }

    static public void upgrade_installApp(String appPath) {
        File file = new File(appPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        AppActivity.mainActivity.startActivity(intent);
    }

    static public void upgrade_startUpdate(String url, String appName, String appFile) {
        ins().startUpdate(url,appName,appFile);
    }

    public static native void downloadCallback(int currSize, int totalSize);

    public Intent downloadIntent = null;

    private void startUpdate(String url, String appName, String appFile) {

        // Only the first call starts the service and the download. Later calls do nothing while
        // downloadIntent stays non-null.
        if (downloadIntent == null) {
            downloadIntent = new Intent(AppActivity.mainActivity, DownloadService.class);
            AppActivity.mainActivity.startService(downloadIntent);
            DownloadService.downNewFile(url, 3521, appName, appFile);
        }

    }

    public void messageCallback(int arg1, int arg2, Object obj) {

        if (arg1 == DOWN_UPDATE) {
            // Posted to the GL thread so that the native callback runs on the game's thread, not
            // the one that delivers the message.
            AppActivity.mainActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    downloadCallback(currSize, totalSize);
                }
            });
        }
        else if(arg1 == DOWN_OVER) {
         // Installs from filePath, where the temporary file was renamed once the download ended.
         upgrade_installApp(filePath);
        }
    }

    private String urlPath = null;
    private String filePath = null;
    private String filePathTemp = null;
    private int totalSize = 0;
    private int currSize = 0;

    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;

    private Runnable downloadRunnable = new Runnable() {

        @Override
        public void run() {

            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(urlPath);
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.setConnectTimeout(1000 * 30);
                conn.connect();

                // Is -1 when the server sends no length; the checks below then rely on the end of
                // the stream.
                totalSize = conn.getContentLength();
                is = conn.getInputStream();

                File fileTemp = new File(filePathTemp);
                fos = new FileOutputStream(fileTemp);

                byte[] buf = new byte[1024];
                int numread = 0;
                while(true) {
                    numread = is.read(buf);
                    // End of stream with a known size means the file was cut short. For example,
                    // ending at 1500 of 2048 bytes throws, while an unknown size (-1) just stops.
                    if (numread < 0) {
                        // Without a length the end of the stream is the end of the file.
                        if (totalSize > 0) {
                            throw new IOException("download ended at " + currSize + " of " + totalSize);
                        }
                        break;
                    }
                    currSize += numread;

                    fos.write(buf, 0, numread);

                    // Posted once per chunk, so progress can update as often as every 1024 bytes.
                    AppActivity.mainActivity.createMessage(2, DOWN_UPDATE, 0, null);

                    // Stops once the expected length arrives. For example, with 2048 bytes the
                    // second full read brings currSize to 2048 and ends the loop.
                    if(totalSize > 0 && currSize >= totalSize)
                    {
                        break;
                    }
                }

                // Renamed only after the loop, so filePath never holds a partial file.
                fileTemp.renameTo(new File(filePath));
                AppActivity.mainActivity.createMessage(2, DOWN_OVER, 0, null);
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A size of -1 tells the game that the download failed.
                currSize = -1;
                // Reports failure as currSize -1 through the progress path. DOWN_OVER is not
                // posted, so no install starts.
                AppActivity.mainActivity.createMessage(2, DOWN_UPDATE, 0, null);
            } finally {
                // Runs on success and failure alike, releasing the streams and the connection.
                try {
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) conn.disconnect();
            }
        }

    };

    private void download() {
        File file = new File(filePath);

        // An existing target file is deleted. Otherwise the folder is made from the text before
        // the last "/", so "a/b/c.apk" gives "a/b".
        if (file.exists()) {
            file.delete();
        } else {
            String path = filePath;
            int pos = path.lastIndexOf("/");
            if(pos >= 0)
            {
                path = path.substring(0,pos);
            }

            File dir = new File(path);
            if(!dir.exists())
            {
                dir.mkdirs();
            }
        }

        // The transfer runs on its own thread so that the calling thread is not blocked by network
        // I/O.
        Thread downLoadThread = new Thread(downloadRunnable);
        downLoadThread.start();
    }
}
