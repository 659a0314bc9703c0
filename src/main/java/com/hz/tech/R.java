package com.hz.tech;

/** Application resource constants consumed directly by Java code. */
public final class R {

    public static final class attr {
        public static final int activeColor = 0x7f030029;
        public static final int activeRadius = 0x7f03002a;
        public static final int activeType = 0x7f03002b;
        public static final int animationDuration = 0x7f030035;
        public static final int centered = 0x7f030051;
        public static final int circleSeparation = 0x7f030054;
        public static final int closedHandle = 0x7f030057;
        public static final int fadeOut = 0x7f030081;
        public static final int inactiveColor = 0x7f03009a;
        public static final int inactiveType = 0x7f03009b;
        public static final int linearFlying = 0x7f0300a9;
        public static final int openedHandle = 0x7f0300be;
        public static final int position = 0x7f0300ca;
        public static final int radius = 0x7f0300d1;
        public static final int sidebuffer = 0x7f0300df;
        public static final int transitionDrawable = 0x7f03011a;
        public static final int transitionDrawableLength = 0x7f03011b;
        public static final int transitionTextColorDown = 0x7f03011c;
        public static final int transitionTextColorUp = 0x7f03011d;
    }

    public static final class drawable {
        public static final int adm_bt_bg = 0x7f070053;
        public static final int adm_bt_bg_h = 0x7f070054;
        public static final int btn_back = 0x7f070057;
        public static final int btn_cancel_normal = 0x7f07005a;
        public static final int btn_cancel_pressed = 0x7f07005b;
        public static final int btn_cancel_selector = 0x7f07005c;
        public static final int btn_color_bgreen = 0x7f07005d;
        public static final int btn_color_blue = 0x7f07005e;
        public static final int btn_color_green = 0x7f07005f;
        public static final int btn_color_lay = 0x7f070060;
        public static final int btn_color_lred = 0x7f070061;
        public static final int btn_color_orange = 0x7f070062;
        public static final int btn_color_yellow = 0x7f070063;
        public static final int btn_submit_normal = 0x7f07006b;
        public static final int btn_submit_pressed = 0x7f07006c;
        public static final int btn_submit_selector = 0x7f07006d;
        public static final int buttom_back = 0x7f07006e;
        public static final int common_progressbar = 0x7f07006f;
        public static final int dialog_bg = 0x7f070070;
        public static final int empty_data_view = 0x7f070071;
        public static final int empty_net_view = 0x7f070072;
        public static final int ic_launcher = 0x7f07008a;
        public static final int ic_pulltorefresh_arrow = 0x7f07008b;
        public static final int img_default = 0x7f07008e;
        public static final int login_img = 0x7f07008f;
        public static final int point = 0x7f0700b3;
        public static final int point_foucs = 0x7f0700b4;
        public static final int progressbar_bg = 0x7f0700b5;
        public static final int shadow_left = 0x7f0700c0;
        public static final int user_default = 0x7f0700ca;
        public static final int viewpager_point = 0x7f0700cf;
        public static final int xsearch_loading = 0x7f0700d0;
    }

    public static final class string {
        public static final int action_settings = 0x7f0d0025;
        public static final int app_name = 0x7f0d002d;
        public static final int hello_world = 0x7f0d0031;
        public static final int insurance_content = 0x7f0d0032;
        public static final int p2refresh_doing_end_refresh = 0x7f0d0034;
        public static final int p2refresh_doing_head_refresh = 0x7f0d0035;
        public static final int p2refresh_end_click_load_more = 0x7f0d0036;
        public static final int p2refresh_end_load_more = 0x7f0d0037;
        public static final int p2refresh_head_load_more = 0x7f0d0038;
        public static final int p2refresh_pull_to_refresh = 0x7f0d0039;
        public static final int p2refresh_refresh_lasttime = 0x7f0d003a;
        public static final int p2refresh_release_refresh = 0x7f0d003b;
        public static final int pull_to_refresh_footer_pull_label = 0x7f0d0050;
        public static final int pull_to_refresh_footer_refreshing_label = 0x7f0d0051;
        public static final int pull_to_refresh_footer_release_label = 0x7f0d0052;
        public static final int pushmsg_center_no_more_msg = 0x7f0d0053;
        public static final int register_name_digits = 0x7f0d0056;
    }

    public static final class color {
        public static final int app_bg = 0x7f05001b;
        public static final int background = 0x7f05001c;
        public static final int background_gray = 0x7f05001f;
        public static final int black = 0x7f050022;
        public static final int blue = 0x7f050023;
        public static final int blue_line = 0x7f050024;
        public static final int btn_title_right_selector = 0x7f05002b;
        public static final int bule1 = 0x7f05002c;
        public static final int bule2 = 0x7f05002d;
        public static final int bule3 = 0x7f05002e;
        public static final int cadetblue = 0x7f050031;
        public static final int callGreen = 0x7f050032;
        public static final int cancel_txt = 0x7f050033;
        public static final int cancel_txt1 = 0x7f050034;
        public static final int color_bgreen = 0x7f050038;
        public static final int color_bgreen_p = 0x7f050039;
        public static final int color_blue = 0x7f05003a;
        public static final int color_blue_p = 0x7f05003b;
        public static final int color_green = 0x7f05003c;
        public static final int color_green_p = 0x7f05003d;
        public static final int color_lred = 0x7f05003e;
        public static final int color_lred_p = 0x7f05003f;
        public static final int color_orange = 0x7f050040;
        public static final int color_orange_p = 0x7f050041;
        public static final int color_yellow = 0x7f050042;
        public static final int color_yellow_p = 0x7f050043;
        public static final int content_txt = 0x7f050047;
        public static final int darkGray = 0x7f050048;
        public static final int depat_color = 0x7f050049;
        public static final int gray = 0x7f050051;
        public static final int green = 0x7f050052;
        public static final int head_color = 0x7f050053;
        public static final int item_bg = 0x7f050056;
        public static final int lb_sx_color = 0x7f050057;
        public static final int lightGoldenrodYellow = 0x7f050058;
        public static final int lightGray = 0x7f050059;
        public static final int lightblue = 0x7f05005a;
        public static final int lightslategray = 0x7f05005b;
        public static final int line = 0x7f05005c;
        public static final int list_line = 0x7f05005d;
        public static final int mailbox_banner_color = 0x7f05005e;
        public static final int main_bg = 0x7f05005f;
        public static final int main_group_text_btn = 0x7f050060;
        public static final int main_group_text_selector = 0x7f050061;
        public static final int main_tab_text_recode = 0x7f050063;
        public static final int no_color = 0x7f050072;
        public static final int notice_bg_color = 0x7f050073;
        public static final int notice_dialog_bg_color = 0x7f050074;
        public static final int notice_dialog_bgtwo_color = 0x7f050075;
        public static final int notice_no_notice_color = 0x7f050076;
        public static final int notice_text_color = 0x7f050077;
        public static final int notice_time_bg_color = 0x7f050078;
        public static final int orange = 0x7f05007b;
        public static final int order_icon_normal_color = 0x7f05007c;
        public static final int order_icon_select_color = 0x7f05007d;
        public static final int per_line = 0x7f05007e;
        public static final int per_line_txt = 0x7f05007f;
        public static final int personal_item_p = 0x7f050084;
        public static final int pub_bg = 0x7f05008e;
        public static final int pub_bg_color = 0x7f05008f;
        public static final int rb_tv_color = 0x7f050090;
        public static final int red = 0x7f050091;
        public static final int slategray = 0x7f050098;
        public static final int sp_title_tv_color = 0x7f050099;
        public static final int tabBlue = 0x7f0500a0;
        public static final int tabDark = 0x7f0500a1;
        public static final int tabMedium = 0x7f0500a2;
        public static final int tabTransparent = 0x7f0500a3;
        public static final int tab_txt = 0x7f0500a4;
        public static final int textColor_32 = 0x7f0500a5;
        public static final int textColor_97 = 0x7f0500a6;
        public static final int text_selector = 0x7f0500a7;
        public static final int title_color = 0x7f0500a8;
        public static final int title_rbtn_text_color = 0x7f0500a9;
        public static final int transparent = 0x7f0500ac;
        public static final int transparent2 = 0x7f0500ad;
        public static final int transparent3 = 0x7f0500ae;
        public static final int tv_color_blue = 0x7f0500af;
        public static final int tv_color_gray = 0x7f0500b0;
        public static final int txt_blue = 0x7f0500b1;
        public static final int txt_bom = 0x7f0500b2;
        public static final int txt_name = 0x7f0500b3;
        public static final int txt_title = 0x7f0500b4;
        public static final int view_bg_1 = 0x7f0500b6;
        public static final int view_bg_2 = 0x7f0500b7;
        public static final int view_bg_r = 0x7f0500b8;
        public static final int view_bg_w = 0x7f0500b9;
        public static final int white = 0x7f0500ba;
        public static final int whitesmoke = 0x7f0500bb;
        public static final int yi_blackishGreen = 0x7f0500bc;
        public static final int yi_blue = 0x7f0500bd;
        public static final int yi_grassGreen = 0x7f0500be;
        public static final int yi_lightBlack = 0x7f0500bf;
        public static final int yi_lightBlue = 0x7f0500c0;
        public static final int yi_lightRed = 0x7f0500c1;
        public static final int yi_mainBackground = 0x7f0500c2;
        public static final int yi_orange = 0x7f0500c3;
        public static final int yi_purple = 0x7f0500c4;
        public static final int yi_tv_color_1 = 0x7f0500c5;
        public static final int yi_tv_color_2 = 0x7f0500c6;
        public static final int yi_tv_color_3 = 0x7f0500c7;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f06004b;
        public static final int activity_vertical_margin = 0x7f06004c;
        public static final int tv_title_1 = 0x7f06007c;
        public static final int tv_title_2 = 0x7f06007d;
        public static final int tv_title_3 = 0x7f06007e;
        public static final int tv_title_4 = 0x7f06007f;
        public static final int tv_title_5 = 0x7f060080;
        public static final int yi_interval = 0x7f060083;
    }

    public static final class id {
        public static final int bottom = 0x7f080022;
        public static final int common_title_left = 0x7f080036;
        public static final int common_title_left_img = 0x7f080037;
        public static final int common_title_left_tv = 0x7f080038;
        public static final int common_title_lay = 0x7f080035;
        public static final int common_title_name = 0x7f080039;
        public static final int common_title_return = 0x7f08003a;
        public static final int common_title_right = 0x7f08003b;
        public static final int common_title_right_img = 0x7f08003c;
        public static final int common_title_right_tv = 0x7f08003d;
        public static final int content = 0x7f08003f;
        public static final int dialog_bottom = 0x7f080045;
        public static final int footview = 0x7f08004f;
        public static final int head_arrowImageView = 0x7f080053;
        public static final int head_contentLayout = 0x7f080054;
        public static final int head_lastUpdatedTextView = 0x7f080055;
        public static final int head_progressBar = 0x7f080056;
        public static final int head_tipsTextView = 0x7f080057;
        public static final int header = 0x7f080058;
        public static final int iv_error = 0x7f080062;
        public static final int layout1 = 0x7f080063;
        public static final int left = 0x7f080064;
        public static final int ll_baseContent = 0x7f08006b;
        public static final int lly_no_data = 0x7f08006c;
        public static final int load_more = 0x7f08006d;
        public static final int message = 0x7f080075;
        public static final int negativeButton = 0x7f080079;
        public static final int neutralButton = 0x7f08007a;
        public static final int pb = 0x7f080082;
        public static final int positiveButton = 0x7f080083;
        public static final int pull_to_load_footer_content = 0x7f080086;
        public static final int pull_to_load_footer_hint_textview = 0x7f080087;
        public static final int pull_to_load_footer_progressbar = 0x7f080088;
        public static final int pull_to_refresh_progress = 0x7f080089;
        public static final int right = 0x7f08008c;
        public static final int rl_error = 0x7f08008f;
        public static final int rl_pb = 0x7f080090;
        public static final int scrollView = 0x7f080095;
        public static final int secondButton = 0x7f0800a0;
        public static final int title = 0x7f0800b7;
        public static final int top = 0x7f0800ba;
        public static final int tv_err = 0x7f0800c1;
        public static final int update_progress = 0x7f0800c4;
        public static final int update_progress_text = 0x7f0800c5;
    }

    public static final class layout {
        public static final int activity_main = 0x7f0a001b;
        public static final int base = 0x7f0a001c;
        public static final int common_title = 0x7f0a0021;
        public static final int dialog = 0x7f0a0022;
        public static final int error_no_data_layout = 0x7f0a0024;
        public static final int layout_base = 0x7f0a0027;
        public static final int list_footer = 0x7f0a0028;
        public static final int list_head = 0x7f0a0029;
        public static final int pull_to_load_footer = 0x7f0a0033;
        public static final int pullview_empty_view = 0x7f0a0034;
        public static final int update_progress = 0x7f0a0039;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0e0005;
        public static final int AppTheme = 0x7f0e0006;
        public static final int dialogWindowAnim = 0x7f0e0164;
        public static final int yihu_dialog_style = 0x7f0e0168;
    }

    public static final class styleable {
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeRadius = 1;
        public static final int CircleFlowIndicator_activeType = 2;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_circleSeparation = 4;
        public static final int CircleFlowIndicator_fadeOut = 5;
        public static final int CircleFlowIndicator_inactiveColor = 6;
        public static final int CircleFlowIndicator_inactiveType = 7;
        public static final int CircleFlowIndicator_radius = 8;
        public static final int[] CircleFlowIndicator = { 0x7f030029, 0x7f03002a, 0x7f03002b, 0x7f030051, 0x7f030054, 0x7f030081, 0x7f03009a, 0x7f03009b, 0x7f0300d1 };
        public static final int Panel_animationDuration = 0;
        public static final int Panel_closedHandle = 1;
        public static final int Panel_linearFlying = 2;
        public static final int Panel_openedHandle = 3;
        public static final int Panel_position = 4;
        public static final int[] Panel = { 0x7f030035, 0x7f030057, 0x7f0300a9, 0x7f0300be, 0x7f0300ca };
        public static final int SmoothButton_transitionDrawable = 0;
        public static final int SmoothButton_transitionDrawableLength = 1;
        public static final int SmoothButton_transitionTextColorDown = 2;
        public static final int SmoothButton_transitionTextColorUp = 3;
        public static final int[] SmoothButton = { 0x7f03011a, 0x7f03011b, 0x7f03011c, 0x7f03011d };
        public static final int ViewFlow_sidebuffer = 0;
        public static final int[] ViewFlow = { 0x7f0300df };
    }

    public static final class anim {
        public static final int base_slide_remain = 0x7f01000c;
        public static final int base_slide_right_in = 0x7f01000d;
        public static final int base_slide_right_out = 0x7f01000e;
        public static final int bom_up = 0x7f01000f;
        public static final int popwindow_in = 0x7f010015;
        public static final int popwindow_out = 0x7f010016;
        public static final int push_left_in = 0x7f010017;
        public static final int push_left_in_null = 0x7f010018;
        public static final int push_left_out = 0x7f010019;
        public static final int push_right_in = 0x7f01001a;
        public static final int push_right_out = 0x7f01001b;
        public static final int push_right_out_null = 0x7f01001c;
        public static final int show_one = 0x7f01001f;
        public static final int show_two = 0x7f010020;
        public static final int top_out = 0x7f010022;
        public static final int translucent_zoom_exit = 0x7f010023;
        public static final int translucent_zoom_in = 0x7f010024;
        public static final int update_loading_progressbar_anim = 0x7f010025;
    }
}
