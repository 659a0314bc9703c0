/*
 * Robolectric tests that call CameraManager's static entry points as the game would, play the
 * camera or picker screen, and hand the result back to AppActivity. A shadow camera delivers a
 * 640x480 JPEG, and NativeSide records the paths passed to the native callback. Each test checks
 * how many paths arrived and that the saved picture is 320x240 in the camera storage directory.
 * Covered cases are the shutter, automatic capture, refusal in the background, cancellation and
 * album picks.
 */
package cn.welrimex.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.welrimex.NativeSide;

import com.hz.camera.R;
import com.hz.camera.main.CameraAty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.function.Supplier;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** The game's native code asking for a picture from the camera screen or the album. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.welrimex.", shadows = { NativeSide.Camera.class, CameraTest.Device.class })
public class CameraTest {

    /** Plays the device's camera: the picture it takes is a real 640x480 JPEG. */
    @Implements(Camera.class)
    public static class Device extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Called synchronously, so onPictureTaken runs inside takePicture and the screen has
            // finished before the call returns.
            jpeg.onPictureTaken(jpeg(640, 480), null);
        }
    }

    private AppActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The recorded paths are static, so each test starts from an empty list.
        NativeSide.cameraPaths.clear();
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank ARGB bitmap is enough, since only the size of the decoded picture matters.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Opens the camera screen the game asked for, starts its preview, optionally presses the shutter, and hands its result back. */
    private Intent runCameraScreen(boolean pressShutter) throws Exception {
        Intent request = shadowOf(game).getNextStartedActivityForResult().intent;
        ActivityController<CameraAty> controller = Robolectric.buildActivity(CameraAty.class, request).setup();
        CameraAty screen = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) screen.findViewById(R.id.cameraView)).getFakeSurfaceHolder();
        // surfaceCreated is called by hand on each registered callback, which opens the camera
        // and, for cType 2, captures at once.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        if (pressShutter) {
            screen.findViewById(R.id.btn_shutter_camera).performClick();
        }
        // Capturing finishes the screen, so it must already be finishing before its result is
        // read.
        assertTrue(screen.isFinishing());
        // Running the rest of the lifecycle releases the camera through onPause.
        controller.pause().stop().destroy();
        // Delivering the result makes AppActivity forward it to CameraManager; the test then waits
        // on the GL thread for the callback.
        shadowOf(game).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        NativeSide.awaitGLThread();
        return request;
    }

    private static void assertPicture(String path, int width, int height) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        assertEquals(width, picture.getWidth());
        assertEquals(height, picture.getHeight());
        // The saved file must sit directly in the directory that CameraUtil.getStorageDir returns.
        assertEquals(new File(CameraUtil.getStorageDir()), new File(path).getParentFile());
    }

    @Test
    public void shutterTakesPictureForTheGame() throws Exception {
        CameraManager.camera_openCamera(true);
        // The renderer's native pause is disabled while the camera screen is pending and enabled
        // again once the result arrives.
        assertTrue(Cocos2dxRenderer.nativeOnPauseDisabled);
        Intent request = runCameraScreen(true);
        assertEquals(1, request.getIntExtra("cType", 0));
        assertTrue(request.getBooleanExtra("isFront", false));
        assertFalse(Cocos2dxRenderer.nativeOnPauseDisabled);
        assertEquals(1, NativeSide.cameraPaths.size());
        assertPicture(NativeSide.cameraPaths.get(0), 320, 240);

        CameraManager.camera_openCamera(false);
        Intent cancelled = shadowOf(game).getNextStartedActivityForResult().intent;
        // A cancelled capture leaves the recorded paths unchanged and still re-enables native
        // pause.
        shadowOf(game).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        NativeSide.awaitGLThread();
        assertFalse(Cocos2dxRenderer.nativeOnPauseDisabled);
        assertEquals(1, NativeSide.cameraPaths.size());
    }

    @Test
    public void autoTakePictureOnlyInForeground() throws Exception {
        CameraManager.camera_openCameraAutoTakePicture();
        // cType 2 captures without a shutter press.
        assertEquals(2, runCameraScreen(false).getIntExtra("cType", 0));
        assertPicture(NativeSide.cameraPaths.get(0), 320, 240);

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(game.getPackageName(), 1, null);
        // When the app's process is reported as running in the background, automatic capture
        // starts no screen at all.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        CameraManager.camera_openCameraAutoTakePicture();
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }

    @Test
    public void albumPictureIsScaledForTheGame() throws Exception {
        File text = new File(game.getCacheDir(), "note.txt");
        FileOutputStream out = new FileOutputStream(text);
        out.write("not a picture".getBytes());
        out.close();

        Uri gallery = Uri.parse("content://media/external/images/media/7");
        // The supplier builds a new stream for every open, so the URI can be read more than once.
        shadowOf(game.getContentResolver()).registerInputStreamSupplier(gallery, new Supplier<InputStream>() {
            @Override
            public InputStream get() {
                return new ByteArrayInputStream(jpeg(1000, 750));
            }
        });
        // Picks are made in order: a text file that is not a picture, a cancellation, and a
        // 1000x750 gallery image. Only the last should produce a path, expected at 320x240.
        Intent[] picks = { new Intent().setData(Uri.fromFile(text)), null, new Intent().setData(gallery) };
        for (Intent pick : picks) {
            CameraManager.camera_openPhoto();
            Intent request = shadowOf(game).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, request.getAction());
            // A null pick stands for the user backing out and is sent as RESULT_CANCELED with no
            // data.
            shadowOf(game).receiveResult(request, pick == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, pick);
        }
        // One wait after all three results covers every callback queued before it.
        NativeSide.awaitGLThread();
        assertEquals(1, NativeSide.cameraPaths.size());
        assertPicture(NativeSide.cameraPaths.get(0), 320, 240);
    }
}
