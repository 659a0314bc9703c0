/*
 * Bridges calls from the game's native code to Android features. Static system_* entry points
 * either act on AppActivity.mainActivity directly or forward to private methods on a lazily
 * created singleton. The queries report whether location is on, whether the camera opens, a device
 * string and the external storage path. The actions keep the screen on, open settings screens,
 * place a call, open a browser or end the app. Every path goes through AppActivity.mainActivity,
 * so it must be set before any entry point is called.
 */
package cn.welrimex.system;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import org.cocos2dx.cpp.AppActivity;

public class SystemManager {
    static private final String TAG = "blank.SystemManager";

    static private SystemManager s_sharedSystemManager = null;

    /**
     * Synchronized so that two threads making the first call at once still share one instance.
     */
    public synchronized static SystemManager ins() {
        if (s_sharedSystemManager == null) {
            s_sharedSystemManager = new SystemManager();
        }
        return s_sharedSystemManager;
    }

    /**
     * Only logs arg1; no message changes state here.
     */
    public void messageCallback(int arg1, int arg2, Object obj) {
        Log.d(TAG, "messageCallback.....arg1:" + arg1);
    }

    /**
     * The type argument is ignored, and every call posts the same (1, 1, 1, "") message through
     * the activity.
     */
    public static void  system_setPermission(int type) {
        AppActivity.mainActivity.createMessage(1, 1, 1, "");
    }

    public static void initKeepScreenOn() {
        AppActivity.mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static int system_isFullScreenEnabled() {
        // Reports 1 unconditionally.
        return 1;
    }

    public static boolean system_isGpsAuth() {
        return ins().isGpsAuth();
    }

    public static boolean system_isCameraAuth() {
        return ins().isCameraAuth();
    }

    public static String system_getOsInfo() {
        // Joins three build fields with underscores, as MODEL_HARDWARE_ID.
        return Build.MODEL + "_" + Build.HARDWARE + "_" + Build.ID;
    }

    public static String system_getStoragePath() {
        // Returns an empty string when storage is not mounted, so callers must treat an empty
        // result as no storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "";
    }

    public static void system_openSetting(int type) {
        ins().openSetting(type);
    }

    public static void system_callphone(String phoneNum) {
        ins().callphone(phoneNum);
    }

    public static void system_exitApp(){
        AppActivity.mainActivity.finish();
        // Runs after finish() so that the process ends at once, without waiting for the activity
        // to be torn down.
        System.exit(0);
    }

    public static void system_startBrowser(String url) {
        ins().startBrowser(url);
    }

    private boolean isGpsAuth() {

        LocationManager locationManager = (LocationManager)AppActivity.mainActivity.getSystemService(Context.LOCATION_SERVICE);

        boolean isOpenGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isOpenNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either the GPS or the network provider is enabled, so this reports that location
        // is switched on, not that a permission was granted.
        return isOpenGps || isOpenNet;
    }

    private boolean isCameraAuth() {
        // Probes the camera by opening the default one and writing its parameters back. Any
        // exception counts as unusable, including the NullPointerException raised when
        // Camera.open() returns null.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // Releases the camera so that it can be opened again later. A failure here is only printed
        // and does not change the result.
        if (mCamera != null) {
            try{
                mCamera.release();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return isCanUse;
    }

    private void openSetting(int type) {
        Intent intent = null;

        // Type 0 opens location settings, 1 the main settings screen and 2 the Bluetooth settings.
        if(type == 0) {
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        }
        else if(type == 1) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        else if(type == 2) {
            intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        }

        AppActivity.mainActivity.startActivity(intent);
    }

    private void callphone(String phoneNum) {

        // ACTION_CALL dials the number at once rather than showing the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNum));

        try{
            // A SecurityException, such as one raised when the call permission is missing, is
            // caught and ignored, so the caller gets no error.
            AppActivity.mainActivity.startActivity(intent);
        }
        catch(SecurityException e){
        }
    }

    private void startBrowser(String url) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        AppActivity.mainActivity.startActivity(intent);
    }
}
