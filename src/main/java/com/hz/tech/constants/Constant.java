/*
 * Application-wide constants: key strings, a relative folder root, and request codes for
 * pull-to-refresh and load-more.
 */
package com.hz.tech.constants;

public class Constant {
    /**
     * Neither final nor assigned here, so it stays null until other code sets it.
     */
    public static String MAIN_URL;

    //文件根路径
    public static final String FILE_PATH = "com/hz/tech";

    public static final String LOCATION_BEAN = "LOCATION_BEAN"; // 定位bean
    public static final String USER_BEAN = "USER_BEAN"; //用户登录bean
    public static final String AUTO_LOGIN = "AUTO_LOGIN"; //是否自动登录
    public static final String BACK_ACTIVIY = "backActivity"; //回退的页面

    public static final int PULL_TO_REFRESH = 10001; // 下拉刷新
    public static final int PULL_TO_LOADMORE = 10002; // 上拉加载更多


    public static final String VERSION_DESCRIBE = "VERSION_DESCRIBE";


}
