package com.hz.pay;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f06004b;
        public static final int activity_vertical_margin = 0x7f06004c;
    }
    public static final class layout {
        public static final int activity_main = 0x7f0a001b;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f0c0001;
    }
    public static final class string {
        public static final int action_settings = 0x7f0d0025;
        public static final int app_name = 0x7f0d002d;
        public static final int hello_world = 0x7f0d0031;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0e0005;
        public static final int AppTheme = 0x7f0e0006;
    }
}
