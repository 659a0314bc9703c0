/*
 * Application subclass that publishes itself through the static appcontex field in onCreate, runs
 * AppConfig and image loader setup, and keeps login state and a main Handler. getErrorPath picks
 * where error logs go: external storage when it is mounted, otherwise the app's internal files
 * folder. UIHelper casts the application context to this class to reach that path.
 */
package com.hz.tech.manager;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;

import com.hz.tech.constants.Constant;
import com.hz.tech.utils.ImageLoaderHelper;

import java.io.File;

public class MyAppContext extends Application {
    public static int SCREEN_WIDTH;
    public static double RATE;
    /**
     * Assigned in onCreate, so it is null before the application is created.
     */
    public static MyAppContext appcontex;
    private boolean logon = false; // 登录状态
    /**
     * Null until setHandler_Main is called, because nothing in this class assigns it.
     */
    private Handler handler_Main;
    @Override
    public void onCreate() {
        super.onCreate();
        appcontex = this;
        AppConfig.init(getApplicationContext());
        ImageLoaderHelper.initImageLoader(getApplicationContext()); // 初始化图片加载器
    }

    public boolean isLogon() {
        return logon;
    }

    public void setLogon(boolean logon) {
        this.logon = logon;
    }

    public Handler getHandler_Main() {
        return handler_Main;
    }

    public void setHandler_Main(Handler handler_Main) {
        this.handler_Main = handler_Main;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    // 获得手机的错误信息路径 并返回
    public String getErrorPath() {
        String errorPath;
        // With storage mounted, the result is <external root>/com/hz/tech/hztech_err. Otherwise it
        // is <files dir>/hztech_err. No trailing separator is added in either case.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 将错误路径写入sd卡
            errorPath = Environment.getExternalStorageDirectory() + File.separator + Constant.FILE_PATH + File.separator + "hztech_err";
        } else {
            // 写入手机手机机身内存
            errorPath = getFilesDir() + File.separator + "hztech_err";
        }
        return errorPath;
    }
}
