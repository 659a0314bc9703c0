/*
 * Game activity that publishes itself in mainActivity for code without an activity reference.
 * createMessage lets any thread hand work to the main thread, and every activity result is
 * forwarded to CameraManager.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.welrimex.camera.CameraManager;
import cn.welrimex.system.SystemManager;
import cn.welrimex.system.UpgradeManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity mainActivity = null;

    // what 1 goes to SystemManager, what 2 to UpgradeManager, on the main thread
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                SystemManager.ins().messageCallback(msg.arg1, msg.arg2, msg.obj);
            } else if (msg.what == 2) {
                UpgradeManager.ins().messageCallback(msg.arg1, msg.arg2, msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate; before this point mainActivity is null.
        mainActivity = this;
        SystemManager.initKeepScreenOn();
    }

    public void createMessage(int what, int arg1, int arg2, Object obj) {
        // obtainMessage takes a Message from the pool, and sendToTarget queues it on the main
        // looper's handler, so this can be called from any thread.
        handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code goes to CameraManager after the base class has handled the result.
        CameraManager.ins().mainActivityResult(requestCode, resultCode, data);
    }
}
