/*
 * Bridges cocos2d-x native code to Android photo capture. The static camera_ entry points delegate
 * to one lazily created instance, which starts either the CameraAty activity or a system gallery
 * picker on AppActivity.mainActivity, tagged with a request code. The main activity has to forward
 * its activity results to mainActivityResult. That method turns the result into a file path,
 * either from the camera's extra or by compressing and saving the picked image, and then posts the
 * path to native cameraCallback on the GL thread. cropUri and
 * Cocos2dxRenderer.nativeOnPauseDisabled carry state from the launch to the result.
 */
package cn.welrimex.camera;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.hz.camera.main.CameraAty;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class CameraManager
{
    public static final String TAG = "blank.CameraManager";
    private static CameraManager s_sharedCameraManager = null;
    /**
     * Synchronized so that concurrent first calls still create and share a single instance.
     */
    public static synchronized CameraManager ins()
    {
        if (s_sharedCameraManager == null) {
            s_sharedCameraManager = new CameraManager();
        }
        return s_sharedCameraManager;
    }
    
    //----------------------------------------------------------------
    // cocos2d-x调用
    //----------------------------------------------------------------

    // 自定义相机拍照
    public static void camera_openCamera(final boolean isFront) {
        CameraManager.ins().openCamera(isFront); 
    }
    // 相机自动拍照
    public static void camera_openCameraAutoTakePicture() {
        CameraManager.ins().openCameraAutoTakePicture();
    }
    // 打开相册
    public static void camera_openPhoto() {
        // On API 19 and above the picker is launched without crop extras. Below API 19 a crop to
        // 640x640 is requested.
        if (Build.VERSION.SDK_INT >= 19) {
            CameraManager.ins().openPhotoLarge19();
        } else {
            CameraManager.ins().openPhotoLess19();
        }
    }
    
    //----------------------------------------------------------------
    // 内部实现
    //----------------------------------------------------------------
    @TargetApi(19)
    private static void openPhotoLarge19() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // The picked image comes back through mainActivityResult as CC_GET_LOCAL_PHOTO, where
        // data.getData() supplies its URI.
        AppActivity.mainActivity.startActivityForResult(photoPickerIntent,
                CC_GET_LOCAL_PHOTO);
    }

    // 19以下横竖尺寸都是640
    private void openPhotoLess19() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT, null);
        getAlbum.setType("image/*");
        getAlbum.putExtra("crop", "true");
        getAlbum.putExtra("aspectX", 1);
        getAlbum.putExtra("aspectY", 1);
        getAlbum.putExtra("outputX", 640);
        getAlbum.putExtra("outputY", 640);
        getAlbum.putExtra("scale", true);
        getAlbum.putExtra("return-data", false);

        // The name is unique per launch. It is kept in the field because the crop flow may return
        // no data URI, and the result handler then falls back to this file.
        cropUri = Uri.fromFile(new File(CameraUtil.getStorageDir() + "/", "ci_"
                        + UUID.randomUUID().toString() + ".jpg"));
        getAlbum.putExtra(
                MediaStore.EXTRA_OUTPUT,
                cropUri);

        getAlbum.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        getAlbum.putExtra("noFaceDetection", true);
        AppActivity.mainActivity.startActivityForResult(getAlbum,
                CC_GET_LOCAL_PHOTO);
    }

    // 调用自定义相机自动拍照
    private void openCameraAutoTakePicture() {
        // When the app is in the background no activity is started, so no result and no native
        // callback follow.
        if (isBackground(AppActivity.mainActivity)) {
            Log.i(TAG, "...调用自动拍照时置换到后台，不拍照...");
        }
        else {
            Log.i(TAG, "...自动拍照...");
            Intent intent = new Intent(AppActivity.mainActivity, CameraAty.class);
            // cType 2 marks automatic capture, while openCamera uses 1. Both ask for 320x240.
            intent.putExtra("cType", 2);
            intent.putExtra("takePictureWidth", 320);
            intent.putExtra("takePictureHeight", 240);
            AppActivity.mainActivity.startActivityForResult(intent, CC_GET_CAMERA_PHOTO);
        }
    }
    
    /**
     * Scans the running processes for one named like this package. It returns true only when that
     * process is found with an importance other than IMPORTANCE_FOREGROUND, and false when it is
     * not listed.
     */
    private boolean isBackground (final Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (final RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                boolean isBackground = false;
                if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    System.out.print(String.format("Foreground App:", appProcess.processName));
                }
                else {
                    System.out.print("Background App:" + appProcess.processName);
                    isBackground = true;
                }
                return isBackground;
            }
        }
        return false;
    }

    // 拍照
    private void openCamera(boolean isFront) {
        Log.i(TAG, "...手动拍照...isFront..." + isFront);
        
        Intent intent = new Intent(AppActivity.mainActivity, CameraAty.class);
        intent.putExtra("cType", 1);
        intent.putExtra("isFront", isFront);
        intent.putExtra("takePictureWidth", 320);
        intent.putExtra("takePictureHeight", 240);
        AppActivity.mainActivity.startActivityForResult(intent, CC_GET_CAMERA_PHOTO);
        // This is cleared again in mainActivityResult for CC_GET_CAMERA_PHOTO, so the two must
        // stay paired.
        Cocos2dxRenderer.nativeOnPauseDisabled = true;
    }

    // mainActivity -> CameraManager
    public void mainActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CC_GET_CAMERA_PHOTO) {
            // This is cleared before the null check, so a cancelled camera with no data still
            // restores pause handling.
            Cocos2dxRenderer.nativeOnPauseDisabled = false;
        }
        
        if (data == null) {
            return;
        }

        String path = null;
        if (requestCode == CC_GET_CAMERA_PHOTO) {
            // The flag defaults to true when absent. A false value is only logged, and the path is
            // still read.
            boolean isSaveSuc = data.getBooleanExtra("isSaveSucc", true);
            if (!isSaveSuc) {
                Log.i(TAG, "...isSaveSuc..." + isSaveSuc);
            }
            path = data.getStringExtra("photoPath");
            Log.i(TAG, "...photoPath..." + path);
        }
        else if (requestCode == CC_GET_LOCAL_PHOTO) {
            try {
                // The picker returns a file or content URI; the crop flow may return none and leave
                // the picture at cropUri. A failure here is caught below and no callback is made.
                Uri originalUri = data.getData() != null ? data.getData() : cropUri;
                // 320 and 240 match the size requested from the camera, so both sources give
                // native code comparable images.
                Bitmap bitmap = CameraUtil.compressPicture(originalUri, 320, 240);
                if (bitmap != null) {
                    String storeDir = CameraUtil.getStorageDir();
                    // Uses a new random name, so the saved copy never overwrites the crop output
                    // at cropUri.
                    String filePath = storeDir + "/ci_" + UUID.randomUUID().toString() + ".jpg";
                    CameraUtil.saveBitmap(filePath, bitmap);
                    path = filePath;
                }
            }
            catch (Exception e) {
                Log.e("图片裁剪保存问题", e.getMessage());
            } 
        }

        // The path stays null for an unknown request code, a missing photoPath extra, a null
        // bitmap or a caught exception, and native code is then not called.
        if (path == null) {
            return;
        }
        final String path0 = path;
        // The callback must run on the cocos2d-x GL thread. The path is copied to a final local so
        // the anonymous Runnable can capture it.
        AppActivity.mainActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                CameraManager.cameraCallback(path0);
            }
        });
    }

    public static native void cameraCallback(final String path);

    /**
     * These codes distinguish gallery results from camera results in mainActivityResult, so the
     * main activity must forward them unchanged.
     */
    private static final int CC_GET_LOCAL_PHOTO = 103;
    private static final int CC_GET_CAMERA_PHOTO = 102;

    // The file that openPhotoLess19 asks the crop flow to write
    private Uri cropUri = null;
}
