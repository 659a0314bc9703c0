package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity: the engine, its GL view and its renderer
 * are not rebuilt here. It is a plain Activity whose runOnGLThread runs each task, in order, on
 * one GL thread of its own (a single background thread; nothing is drawn).
 */
public class Cocos2dxActivity extends Activity {
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();

    /**
     * Cocos2d-x queues this on its GL view instead.
     */
    public void runOnGLThread(final Runnable runnable) {
        glThread.execute(runnable);
    }
}
