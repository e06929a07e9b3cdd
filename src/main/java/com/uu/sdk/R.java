package com.uu.sdk;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int dialogStyle = 2131427683;
        public static final int PluginDialogStyle = 2131427501;
        public static final int Widget_Compat_NotificationActionContainer = 2131427680;
        public static final int Widget_Compat_NotificationActionText = 2131427681;
        public static final int TextAppearance_Compat_Notification_Media = 2131427572;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427571;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427574;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427569;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427576;
        public static final int TextAppearance_Compat_Notification_Title = 2131427575;
        public static final int TextAppearance_Compat_Notification_Info = 2131427568;
        public static final int TextAppearance_Compat_Notification_Time = 2131427573;
        public static final int TextAppearance_Compat_Notification = 2131427567;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427570;

        private style() {
        }
    }

    public static final class string {
        public static final int hours_ago = 2131361834;
        public static final int minutes_ago = 2131361838;
        public static final int status_bar_notification_info_overflow = 2131361846;
        public static final int just_now = 2131361835;
        public static final int app_name = 2131361831;

        private string() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130837689, R.attr.fontWeight, 2130837964};
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_font = 0;

        private styleable() {
        }
    }

    public static final class anim {
        public static final int umcsdk_anim_loading = 2130771980;

        private anim() {
        }
    }

    public static final class attr {
        public static final int fontProviderAuthority = 2130837682;
        public static final int font = 2130837680;
        public static final int fontProviderCerts = 2130837683;
        public static final int fontProviderFetchStrategy = 2130837684;
        public static final int fontProviderFetchTimeout = 2130837685;
        public static final int fontProviderQuery = 2130837687;
        public static final int fontWeight = 2130837690;
        public static final int fontProviderPackage = 2130837686;
        public static final int fontStyle = 2130837688;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_icon_bg_color = 2130968655;
        public static final int secondary_text_default_material_dark = 2130968668;
        public static final int switch_blue = 2130968672;
        public static final int colorPrimaryDark = 2130968623;
        public static final int defaultDivisionLine = 2130968627;
        public static final int w3 = 2130968685;
        public static final int colorTransparent = 2130968626;
        public static final int background_light_dark = 2130968605;
        public static final int w1 = 2130968683;
        public static final int w4 = 2130968686;
        public static final int notification_action_color_filter = 2130968654;
        public static final int colorControlActivated = 2130968621;
        public static final int colorSplashBackground = 2130968624;
        public static final int defaultMainText = 2130968630;
        public static final int ripple_material_light = 2130968667;
        public static final int white = 2130968688;
        public static final int notification_material_background_media_default_color = 2130968656;
        public static final int secondary_text_default_material_light = 2130968669;
        public static final int primary_text_default_material_dark = 2130968661;
        public static final int black = 2130968608;
        public static final int defaultLinkText = 2130968629;
        public static final int defaultHintText = 2130968628;
        public static final int w5 = 2130968687;
        public static final int colorToolbarText = 2130968625;
        public static final int w2 = 2130968684;
        public static final int colorAccent = 2130968618;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class dimen {
        public static final int notification_right_icon_size = 2131034213;
        public static final int notification_main_column_padding_top = 2131034211;
        public static final int notification_media_narrow_margin = 2131034212;
        public static final int notification_big_circle_margin = 2131034207;
        public static final int notification_top_pad = 2131034218;
        public static final int compat_button_padding_vertical_material = 2131034190;
        public static final int mohist_utility_large_pad_min_height = 2131034203;
        public static final int notification_large_icon_height = 2131034209;
        public static final int notification_small_icon_size_as_large = 2131034216;
        public static final int notification_right_side_padding_top = 2131034214;
        public static final int compat_button_inset_horizontal_material = 2131034187;
        public static final int compat_button_inset_vertical_material = 2131034188;
        public static final int notification_top_pad_large_text = 2131034219;
        public static final int notification_small_icon_background_padding = 2131034215;
        public static final int compat_control_corner_material = 2131034191;
        public static final int notification_content_margin_start = 2131034208;
        public static final int compat_button_padding_horizontal_material = 2131034189;
        public static final int notification_action_icon_size = 2131034205;
        public static final int mohist_utility_large_pad_min_width = 2131034204;
        public static final int notification_large_icon_width = 2131034210;
        public static final int notification_subtext_size = 2131034217;
        public static final int notification_action_text_size = 2131034206;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_tile_bg = 2131099759;
        public static final int umcsdk_return_bg = 2131099778;
        public static final int umcsdk_load_dot_white = 2131099775;
        public static final int notification_template_icon_bg = 2131099757;
        public static final int selector_auth_bt = 2131099762;
        public static final int icon_menu_bulletin = 2131099739;
        public static final int shape_toast_bg = 2131099769;
        public static final int shape_float_menu_bg = 2131099767;
        public static final int notification_bg_low_normal = 2131099752;
        public static final int notification_bg_normal_pressed = 2131099755;
        public static final int icon_btn_close = 2131099736;
        public static final int icon_pitch_on = 2131099745;
        public static final int icon_pitch_off = 2131099744;
        public static final int icon_menu_red_envelope = 2131099741;
        public static final int umcsdk_shanyan_progress_anim = 2131099783;
        public static final int shape_main_dialog = 2131099768;
        public static final int umcsdk_shanyan_btn_normal = 2131099780;
        public static final int notification_bg_normal = 2131099754;
        public static final int umcsdk_check_image = 2131099774;
        public static final int notification_icon_background = 2131099756;
        public static final int notification_bg_low = 2131099751;
        public static final int umcsdk_uncheck_image = 2131099785;
        public static final int notification_bg_low_pressed = 2131099753;
        public static final int icon_loading_bg = 2131099738;
        public static final int umcsdk_login_btn_bg = 2131099776;
        public static final int umcsdk_shanyan_btn_press = 2131099781;
        public static final int umcsdk_shanyan_progress_bar_states = 2131099784;
        public static final int umcsdk_shanyan_loading_bg = 2131099782;
        public static final int icon_menu_user = 2131099743;
        public static final int shape_auth_btn_normal = 2131099765;
        public static final int umcsdk_shanyan_authbackground = 2131099779;
        public static final int notification_template_icon_low_bg = 2131099758;
        public static final int umcsdk_mobile_logo = 2131099777;
        public static final int shape_auth_btn_press = 2131099766;
        public static final int notification_action_background = 2131099749;
        public static final int icon_float_logo = 2131099737;
        public static final int notify_panel_notification_icon_bg = 2131099760;
        public static final int icon_menu_server = 2131099742;
        public static final int icon_menu_hide = 2131099740;
        public static final int shape_auth_btn_loading = 2131099764;
        public static final int notification_bg = 2131099750;

        private drawable() {
        }
    }

    public static final class id {
        public static final int shanyan_view_loading_parent = 2131165371;
        public static final int line3 = 2131165312;
        public static final int notification_background = 2131165325;
        public static final int action_image = 2131165206;
        public static final int text2 = 2131165419;
        public static final int italic = 2131165306;
        public static final int forever = 2131165289;
        public static final int shanyan_view_slogan = 2131165388;
        public static final int action_text = 2131165212;
        public static final int shanyan_view_identify_tv = 2131165369;
        public static final int info = 2131165304;
        public static final int right_icon = 2131165348;
        public static final int blocking = 2131165240;
        public static final int tv_message = 2131165433;
        public static final int cancel_action = 2131165244;
        public static final int shanyan_view_baseweb_webview = 2131165367;
        public static final int shanyan_view_shanyan_navigationbar_root = 2131165386;
        public static final int text_tip = 2131165422;
        public static final int shanyan_view_navigationbar_back_root = 2131165376;
        public static final int notification_main_column = 2131165326;
        public static final int icon_group = 2131165299;
        public static final int shanyan_view_login_boby = 2131165373;
        public static final int shanyan_view_privacy_checkbox = 2131165381;
        public static final int actions = 2131165213;
        public static final int shanyan_view_tv_per_code = 2131165389;
        public static final int action_divider = 2131165205;
        public static final int shanyan_view_log_image = 2131165372;
        public static final int shanyan_view_navigationbar_title = 2131165378;
        public static final int shanyan_view_authority_finish = 2131165366;
        public static final int shanyan_view_bt_one_key_login = 2131165368;
        public static final int notification_main_column_container = 2131165327;
        public static final int action_container = 2131165203;
        public static final int shanyan_view_privacy_include = 2131165384;
        public static final int shanyan_view_privace_cancel = 2131165380;
        public static final int status_bar_latest_event_content = 2131165410;
        public static final int shanyan_view_onkeylogin_loading = 2131165379;
        public static final int chronometer = 2131165251;
        public static final int shanyan_view_privacy_ensure = 2131165383;
        public static final int shanyan_view_loading = 2131165370;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 2131165387;
        public static final int time = 2131165423;
        public static final int action0 = 2131165195;
        public static final int end_padder = 2131165282;
        public static final int right_side = 2131165349;
        public static final int normal = 2131165323;
        public static final int media_actions = 2131165316;
        public static final int shanyan_view_login_layout = 2131165374;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 2131165382;
        public static final int async = 2131165232;
        public static final int shanyan_view_navigationbar_include = 2131165377;
        public static final int title = 2131165424;
        public static final int shanyan_view_navigationbar_back = 2131165375;
        public static final int line1 = 2131165311;
        public static final int icon = 2131165298;
        public static final int shanyan_view_privacy_text = 2131165385;
        public static final int text = 2131165418;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_simulate = 2131296284;
        public static final int layout_shanyan_login = 2131296292;
        public static final int notification_template_icon_group = 2131296305;
        public static final int notification_action = 2131296296;
        public static final int layout_shanyan_dialog_privacy_land = 2131296290;
        public static final int notification_media_action = 2131296298;
        public static final int notification_template_lines_media = 2131296306;
        public static final int notification_template_part_chronometer = 2131296309;
        public static final int notification_template_media = 2131296307;
        public static final int layout_shanyan_privacy = 2131296294;
        public static final int notification_action_tombstone = 2131296297;
        public static final int view_auth_loading = 2131296315;
        public static final int layout_shanyan_navigationbar_item = 2131296293;
        public static final int view_toast = 2131296316;
        public static final int notification_template_big_media_custom = 2131296301;
        public static final int layout_shanyan_loading_item = 2131296291;
        public static final int notification_template_big_media = 2131296300;
        public static final int layout_shanyan_privacy_item = 2131296295;
        public static final int notification_media_cancel_action = 2131296299;
        public static final int notification_template_big_media_narrow_custom = 2131296303;
        public static final int notification_template_big_media_narrow = 2131296302;
        public static final int notification_template_custom_big = 2131296304;
        public static final int notification_template_part_time = 2131296310;
        public static final int layout_shanyan_dialog_privacy = 2131296289;
        public static final int notification_template_media_custom = 2131296308;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230724;

        private integer() {
        }
    }
}
