package com.hz.camera;

public final class R {
    public static final class anim {
        public static final int focusview_show = 0x7f010012;
        public static final int tempview_show = 0x7f010021;
    }
    public static final class attr {
        public static final int animat_id = 0x7f030034;
        public static final int focus_fail_id = 0x7f030082;
        public static final int focus_focusing_id = 0x7f030083;
        public static final int focus_success_id = 0x7f030084;
        public static final int isFrontCamera = 0x7f03009e;
    }
    public static final class color {
        public static final int album_item_bg = 0x7f05001a;
        public static final int common_text_yellow = 0x7f050044;
        public static final int common_title_bg = 0x7f050045;
        public static final int common_title_text = 0x7f050046;
        public static final int main_menu_bg = 0x7f050062;
        public static final int primary_title_text_color = 0x7f05008d;
        public static final int video_playter_bg = 0x7f0500b5;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f06004b;
        public static final int activity_vertical_margin = 0x7f06004c;
        public static final int album_header_bar_height = 0x7f06004d;
        public static final int album_header_btn_width = 0x7f06004e;
        public static final int album_rooter_bar_height = 0x7f06004f;
        public static final int album_rooter_bar_text_size = 0x7f060050;
        public static final int bottom_bar_height = 0x7f060051;
        public static final int shutter_bottom_size = 0x7f06006f;
        public static final int thumbnail_imageview_size = 0x7f060070;
        public static final int title_view_left_back_padding_left = 0x7f060071;
        public static final int title_view_left_back_padding_right = 0x7f060072;
        public static final int top_menu_bar_height = 0x7f06007b;
        public static final int video_bottom_bar_height = 0x7f060081;
        public static final int videodetails_textsize_time = 0x7f060082;
    }
    public static final class drawable {
        public static final int albumset_preselected = 0x7f070055;
        public static final int albumset_selected = 0x7f070056;
        public static final int btn_camera_all = 0x7f070058;
        public static final int btn_camera_all_click = 0x7f070059;


        public static final int btn_flash_auto = 0x7f070064;
        public static final int btn_flash_off = 0x7f070065;
        public static final int btn_flash_on = 0x7f070066;
        public static final int btn_flash_torch = 0x7f070067;


        public static final int btn_play_vedio = 0x7f070068;
        public static final int btn_play_vedio_b = 0x7f070069;
        public static final int btn_shutter_camera = 0x7f07006a;
        public static final int focus_focus_failed = 0x7f070073;
        public static final int focus_focused = 0x7f070074;
        public static final int focus_focusing = 0x7f070075;
        public static final int gg_ic_video_play = 0x7f070076;
        public static final int gg_ic_video_play_on = 0x7f070077;

        public static final int i_no = 0x7f070078;
        public static final int i_yes = 0x7f070079;

        public static final int ic_camera_top_bar_flash_auto_click = 0x7f07007a;
        public static final int ic_camera_top_bar_flash_auto_normal = 0x7f07007b;
        public static final int ic_camera_top_bar_flash_off_click = 0x7f07007c;
        public static final int ic_camera_top_bar_flash_off_normal = 0x7f07007d;
        public static final int ic_camera_top_bar_flash_on_click = 0x7f07007e;
        public static final int ic_camera_top_bar_flash_on_normal = 0x7f07007f;
        public static final int ic_camera_top_bar_flash_torch_click = 0x7f070080;
        public static final int ic_camera_top_bar_flash_torch_normal = 0x7f070081;
        public static final int ic_camera_top_bar_my_center_normal = 0x7f070082;
        public static final int ic_camera_top_bar_my_center_pressed = 0x7f070083;
        public static final int ic_camera_top_bar_setting_click = 0x7f070084;
        public static final int ic_camera_top_bar_setting_normal = 0x7f070085;
        public static final int ic_camera_top_bar_sw_camera = 0x7f070086;
        public static final int ic_camera_top_bar_sw_camera_click = 0x7f070087;
        public static final int ic_camera_top_bar_sw_camera_normal = 0x7f070088;

        public static final int ic_error = 0x7f070089;
        public static final int ic_launcher = 0x7f07008a;
        public static final int ic_stub = 0x7f07008c;
        public static final int icon_rec = 0x7f07008d;
        public static final int picture_setting_album_checkbox = 0x7f0700b2;
        public static final int progressbar_bg = 0x7f0700b5;
        public static final int progressbar_thumb_record_mix = 0x7f0700b6;
        public static final int thumb_guide_tips_new = 0x7f0700c7;
        public static final int video_detail_player_pause = 0x7f0700cb;
        public static final int video_detail_player_start = 0x7f0700cc;
        public static final int video_pause_bg = 0x7f0700cd;
        public static final int video_player_bg = 0x7f0700ce;
    }
    public static final class id {
        public static final int action_settings = 0x7f080016;
        public static final int btnVideoPlayOrPause = 0x7f080023;
        public static final int btn_flash_mode = 0x7f080024;
        public static final int btn_no = 0x7f080025;
        public static final int btn_shutter_camera = 0x7f080026;
        public static final int btn_switch_camera = 0x7f080027;
        public static final int btn_yes = 0x7f080028;
        public static final int camera_bottom_bar = 0x7f08002b;
        public static final int camera_header_bar = 0x7f08002c;
        public static final int cameraView = 0x7f08002a;
        public static final int checkbox = 0x7f080030;
        public static final int container = 0x7f08003e;
        public static final int focusImageView = 0x7f08004e;
        public static final int image = 0x7f08005e;
        public static final int imgThumbnail = 0x7f08005f;
        public static final int llVideoDetailPlayerBottom = 0x7f08006a;
        public static final int loading = 0x7f08006e;
        public static final int recordInfo = 0x7f08008b;
        public static final int sbVideoDetailPlayer = 0x7f080091;
        public static final int tempImageView = 0x7f0800b1;
        public static final int tvVideoPlayRemainTime = 0x7f0800be;
        public static final int tvVideoPlayTime = 0x7f0800bf;
        public static final int tv_count_down = 0x7f0800c0;
        public static final int videoPlayerView = 0x7f0800c7;
        public static final int videoicon = 0x7f0800c8;
        public static final int waterMark = 0x7f0800c9;
        public static final int zoomSeekBar = 0x7f0800cc;
    }
    public static final class layout {
        public static final int activity_main = 0x7f0a001b;
        public static final int camera = 0x7f0a001d;
        public static final int camera_bottom_bar = 0x7f0a001e;
        public static final int camera_header_bar = 0x7f0a001f;
        public static final int cameracontainer = 0x7f0a0020;
        public static final int item_album_grid = 0x7f0a0025;
        public static final int item_album_pager = 0x7f0a0026;
        public static final int video_bottom_bar = 0x7f0a003a;
    }
    public static final class menu {
        public static final int main = 0x7f0b0000;
    }
    public static final class string {
        public static final int Files = 0x7f0d0000;
        public static final int Image = 0x7f0d0001;
        public static final int Thumbnail = 0x7f0d0002;
        public static final int Video = 0x7f0d0003;
        public static final int action_settings = 0x7f0d0025;
        public static final int album_enter_select = 0x7f0d0026;
        public static final int album_message = 0x7f0d0027;
        public static final int album_phoot_select_all = 0x7f0d0028;
        public static final int album_phoot_unselect_all = 0x7f0d0029;
        public static final int album_photo_select_tip = 0x7f0d002a;
        public static final int album_title = 0x7f0d002b;
        public static final int api_cancel = 0x7f0d002c;
        public static final int app_name = 0x7f0d002d;
        public static final int common_cut = 0x7f0d002e;
        public static final int common_delete = 0x7f0d002f;
        public static final int common_edit = 0x7f0d0030;
        public static final int hello_world = 0x7f0d0031;
        public static final int pgcommon_share = 0x7f0d004f;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0e0005;
        public static final int AppTheme = 0x7f0e0006;
        public static final int CheckBoxStyle = 0x7f0e00a0;
        public static final int video_detail_player = 0x7f0e0166;
        public static final int video_detail_player_bottom_btn = 0x7f0e0167;
    }
    public static final class styleable {
        public static final int[] CameraView = { 0x7f03009e };
        public static final int CameraView_isFrontCamera = 0;
        public static final int[] FocusImageView = { 0x7f030082, 0x7f030083, 0x7f030084 };
        public static final int FocusImageView_focus_fail_id = 0;
        public static final int FocusImageView_focus_focusing_id = 1;
        public static final int FocusImageView_focus_success_id = 2;
        public static final int[] TempImageView = { 0x7f030034 };
        public static final int TempImageView_animat_id = 0;
    }
}
