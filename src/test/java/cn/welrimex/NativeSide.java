/*
 * Robolectric shadows replace two native callbacks, CameraManager.cameraCallback and
 * UpgradeManager.downloadCallback. They record their arguments in static lists that tests read and
 * must clear themselves. The lists are copy-on-write because entries may be added from a thread
 * other than the test's.
 */
package cn.welrimex;

import cn.welrimex.camera.CameraManager;
import cn.welrimex.system.UpgradeManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Plays the game's native side: takes the bridge's native callbacks (with instrumentedPackages cn.welrimex.*). */
public class NativeSide {
    public static final List<String> cameraPaths = new CopyOnWriteArrayList<String>();
    public static final List<int[]> downloads = new CopyOnWriteArrayList<int[]>();

    @Implements(CameraManager.class)
    public static class Camera {
        @Implementation
        protected static void cameraCallback(String path) {
            cameraPaths.add(path);
        }
    }

    @Implements(UpgradeManager.class)
    public static class Upgrade {
        @Implementation
        protected static void downloadCallback(int currSize, int totalSize) {
            // Each call is kept as a pair of current size and total size.
            downloads.add(new int[] { currSize, totalSize });
        }
    }

    /** Returns once every task handed to the GL thread before it has run. */
    public static void awaitGLThread() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        AppActivity.mainActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        // The wait gives up after five seconds without failing, so a later assertion reports any
        // missing callback.
        latch.await(5, TimeUnit.SECONDS);
    }
}
