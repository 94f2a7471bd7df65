package com.example.custompic;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int anim_scale_anim = 2130771980;

        public static int anim_slide_down = 2130771983;

        public static int anim_slide_up = 2130771984;

        public static int fade_in = 2130772004;

        public static int item_animation_fall_down = 2130772008;

        public static int layout_animation = 2130772009;

        public static int layout_slide_up_animation = 2130772010;

        public static int shake = 2130772018;

        public static int sticker_scale_anim_view = 2130772032;

        public static int sticker_scale_zoom_in_view = 2130772033;

        public static int sticker_scale_zoom_out_view = 2130772034;
    }

    public static final class array {
        private array() {}

        public static int cat_colors = 2130903040;

        public static int colorlist = 2130903041;

        public static int fonts = 2130903046;

        public static int personal_colors = 2130903047;
    }

    public static final class attr {
        private attr() {}

        public static int mOutlineColor = 2130969380;

        public static int mOutlineSize = 2130969381;

        public static int mShadowColor = 2130969382;

        public static int mShadowDx = 2130969383;

        public static int mShadowDy = 2130969384;

        public static int mShadowRadius = 2130969385;
    }

    public static final class color {
        private color() {}

        public static int acc_gray = 2131099673;

        public static int active_color = 2131099676;

        public static int al_gray = 2131099677;

        public static int al_white = 2131099678;

        public static int alpha_active_color = 2131099679;

        public static int amber_100 = 2131099680;

        public static int amber_200 = 2131099681;

        public static int amber_300 = 2131099682;

        public static int amber_400 = 2131099683;

        public static int amber_50 = 2131099684;

        public static int amber_500 = 2131099685;

        public static int amber_600 = 2131099686;

        public static int amber_700 = 2131099687;

        public static int amber_800 = 2131099688;

        public static int amber_900 = 2131099689;

        public static int amber_A100 = 2131099690;

        public static int amber_A200 = 2131099691;

        public static int amber_A400 = 2131099692;

        public static int amber_A700 = 2131099693;

        public static int bg_chip = 2131099715;

        public static int bg_login_screen = 2131099716;

        public static int bg_screen = 2131099717;

        public static int bg_stickers = 2131099718;

        public static int black = 2131099719;

        public static int black_1000 = 2131099720;

        public static int black_transparent = 2131099722;

        public static int blue_100 = 2131099723;

        public static int blue_200 = 2131099724;

        public static int blue_300 = 2131099725;

        public static int blue_400 = 2131099726;

        public static int blue_50 = 2131099727;

        public static int blue_500 = 2131099728;

        public static int blue_600 = 2131099729;

        public static int blue_700 = 2131099730;

        public static int blue_800 = 2131099731;

        public static int blue_900 = 2131099732;

        public static int blue_A100 = 2131099733;

        public static int blue_A200 = 2131099734;

        public static int blue_A400 = 2131099735;

        public static int blue_A700 = 2131099736;

        public static int blue_color = 2131099737;

        public static int blue_grey_100 = 2131099738;

        public static int blue_grey_200 = 2131099739;

        public static int blue_grey_300 = 2131099740;

        public static int blue_grey_400 = 2131099741;

        public static int blue_grey_50 = 2131099742;

        public static int blue_grey_500 = 2131099743;

        public static int blue_grey_600 = 2131099744;

        public static int blue_grey_700 = 2131099745;

        public static int blue_grey_800 = 2131099746;

        public static int blue_grey_900 = 2131099747;

        public static int brown_100 = 2131099755;

        public static int brown_200 = 2131099756;

        public static int brown_300 = 2131099757;

        public static int brown_400 = 2131099758;

        public static int brown_50 = 2131099759;

        public static int brown_500 = 2131099760;

        public static int brown_600 = 2131099761;

        public static int brown_700 = 2131099762;

        public static int brown_800 = 2131099763;

        public static int brown_900 = 2131099764;

        public static int chip_default = 2131099780;

        public static int color1 = 2131099781;

        public static int color10 = 2131099782;

        public static int color11 = 2131099783;

        public static int color12 = 2131099784;

        public static int color13 = 2131099785;

        public static int color14 = 2131099786;

        public static int color15 = 2131099787;

        public static int color16 = 2131099788;

        public static int color17 = 2131099789;

        public static int color18 = 2131099790;

        public static int color19 = 2131099791;

        public static int color2 = 2131099792;

        public static int color20 = 2131099793;

        public static int color21 = 2131099794;

        public static int color22 = 2131099795;

        public static int color23 = 2131099796;

        public static int color24 = 2131099797;

        public static int color25 = 2131099798;

        public static int color26 = 2131099799;

        public static int color27 = 2131099800;

        public static int color28 = 2131099801;

        public static int color29 = 2131099802;

        public static int color3 = 2131099803;

        public static int color30 = 2131099804;

        public static int color31 = 2131099805;

        public static int color32 = 2131099806;

        public static int color33 = 2131099807;

        public static int color34 = 2131099808;

        public static int color35 = 2131099809;

        public static int color36 = 2131099810;

        public static int color37 = 2131099811;

        public static int color38 = 2131099812;

        public static int color39 = 2131099813;

        public static int color4 = 2131099814;

        public static int color40 = 2131099815;

        public static int color5 = 2131099816;

        public static int color6 = 2131099817;

        public static int color7 = 2131099818;

        public static int color8 = 2131099819;

        public static int color9 = 2131099820;

        public static int colorTheame = 2131099839;

        public static int colorTheame_background = 2131099840;

        public static int colorTheame_text = 2131099843;

        public static int colorWhite = 2131099846;

        public static int color_bg_blue = 2131099858;

        public static int color_both_black = 2131099859;

        public static int color_both_white = 2131099860;

        public static int color_dark_blue = 2131099861;

        public static int color_light_blue = 2131099883;

        public static int color_menu_ac = 2131099884;

        public static int color_menu_chip_ac = 2131099885;

        public static int color_menu_chip_in = 2131099886;

        public static int color_menu_in = 2131099887;

        public static int cyan_100 = 2131099915;

        public static int cyan_200 = 2131099916;

        public static int cyan_300 = 2131099917;

        public static int cyan_400 = 2131099918;

        public static int cyan_50 = 2131099919;

        public static int cyan_500 = 2131099920;

        public static int cyan_600 = 2131099921;

        public static int cyan_700 = 2131099922;

        public static int cyan_800 = 2131099923;

        public static int cyan_900 = 2131099924;

        public static int cyan_A100 = 2131099925;

        public static int cyan_A200 = 2131099926;

        public static int cyan_A400 = 2131099927;

        public static int cyan_A700 = 2131099928;

        public static int deep_orange_100 = 2131099929;

        public static int deep_orange_200 = 2131099930;

        public static int deep_orange_300 = 2131099931;

        public static int deep_orange_400 = 2131099932;

        public static int deep_orange_50 = 2131099933;

        public static int deep_orange_500 = 2131099934;

        public static int deep_orange_600 = 2131099935;

        public static int deep_orange_700 = 2131099936;

        public static int deep_orange_800 = 2131099937;

        public static int deep_orange_900 = 2131099938;

        public static int deep_orange_A100 = 2131099939;

        public static int deep_orange_A200 = 2131099940;

        public static int deep_orange_A400 = 2131099941;

        public static int deep_orange_A700 = 2131099942;

        public static int deep_purple_100 = 2131099943;

        public static int deep_purple_200 = 2131099944;

        public static int deep_purple_300 = 2131099945;

        public static int deep_purple_400 = 2131099946;

        public static int deep_purple_50 = 2131099947;

        public static int deep_purple_500 = 2131099948;

        public static int deep_purple_600 = 2131099949;

        public static int deep_purple_700 = 2131099950;

        public static int deep_purple_800 = 2131099951;

        public static int deep_purple_900 = 2131099952;

        public static int deep_purple_A100 = 2131099953;

        public static int deep_purple_A200 = 2131099954;

        public static int deep_purple_A400 = 2131099955;

        public static int deep_purple_A700 = 2131099956;

        public static int g1 = 2131100049;

        public static int g2 = 2131100050;

        public static int g3 = 2131100051;

        public static int gray = 2131100052;

        public static int gray_dec = 2131100053;

        public static int gray_front = 2131100054;

        public static int gray_grid_cat = 2131100055;

        public static int gray_hint = 2131100056;

        public static int gray_shape = 2131100057;

        public static int gray_subs = 2131100058;

        public static int green = 2131100059;

        public static int green_100 = 2131100060;

        public static int green_200 = 2131100061;

        public static int green_300 = 2131100062;

        public static int green_400 = 2131100063;

        public static int green_50 = 2131100064;

        public static int green_500 = 2131100065;

        public static int green_600 = 2131100066;

        public static int green_700 = 2131100067;

        public static int green_800 = 2131100068;

        public static int green_900 = 2131100069;

        public static int green_A100 = 2131100070;

        public static int green_A200 = 2131100071;

        public static int green_A400 = 2131100072;

        public static int green_A700 = 2131100073;

        public static int grey_100 = 2131100074;

        public static int grey_200 = 2131100075;

        public static int grey_300 = 2131100076;

        public static int grey_400 = 2131100077;

        public static int grey_50 = 2131100078;

        public static int grey_500 = 2131100079;

        public static int grey_600 = 2131100080;

        public static int grey_700 = 2131100081;

        public static int grey_800 = 2131100082;

        public static int grey_900 = 2131100083;

        public static int icon_color = 2131100089;

        public static int indigo_100 = 2131100090;

        public static int indigo_200 = 2131100091;

        public static int indigo_300 = 2131100092;

        public static int indigo_400 = 2131100093;

        public static int indigo_50 = 2131100094;

        public static int indigo_500 = 2131100095;

        public static int indigo_600 = 2131100096;

        public static int indigo_700 = 2131100097;

        public static int indigo_800 = 2131100098;

        public static int indigo_900 = 2131100099;

        public static int indigo_A100 = 2131100100;

        public static int indigo_A200 = 2131100101;

        public static int indigo_A400 = 2131100102;

        public static int indigo_A700 = 2131100103;

        public static int intro_1 = 2131100104;

        public static int intro_2 = 2131100105;

        public static int intro_3 = 2131100106;

        public static int light_blue_100 = 2131100110;

        public static int light_blue_200 = 2131100111;

        public static int light_blue_300 = 2131100112;

        public static int light_blue_400 = 2131100113;

        public static int light_blue_50 = 2131100114;

        public static int light_blue_500 = 2131100115;

        public static int light_blue_600 = 2131100116;

        public static int light_blue_700 = 2131100117;

        public static int light_blue_800 = 2131100118;

        public static int light_blue_900 = 2131100119;

        public static int light_blue_A100 = 2131100120;

        public static int light_blue_A200 = 2131100121;

        public static int light_blue_A400 = 2131100122;

        public static int light_blue_A700 = 2131100123;

        public static int light_green_100 = 2131100124;

        public static int light_green_200 = 2131100125;

        public static int light_green_300 = 2131100126;

        public static int light_green_400 = 2131100127;

        public static int light_green_50 = 2131100128;

        public static int light_green_500 = 2131100129;

        public static int light_green_600 = 2131100130;

        public static int light_green_700 = 2131100131;

        public static int light_green_800 = 2131100132;

        public static int light_green_900 = 2131100133;

        public static int light_green_A100 = 2131100134;

        public static int light_green_A200 = 2131100135;

        public static int light_green_A400 = 2131100136;

        public static int light_green_A700 = 2131100137;

        public static int lime_100 = 2131100139;

        public static int lime_200 = 2131100140;

        public static int lime_300 = 2131100141;

        public static int lime_400 = 2131100142;

        public static int lime_50 = 2131100143;

        public static int lime_500 = 2131100144;

        public static int lime_600 = 2131100145;

        public static int lime_700 = 2131100146;

        public static int lime_800 = 2131100147;

        public static int lime_900 = 2131100148;

        public static int lime_A100 = 2131100149;

        public static int lime_A200 = 2131100150;

        public static int lime_A400 = 2131100151;

        public static int lime_A700 = 2131100152;

        public static int line_gray = 2131100153;

        public static int logo_white = 2131100154;

        public static int nav_color = 2131100628;

        public static int nav_color2 = 2131100629;

        public static int orange_100 = 2131100633;

        public static int orange_200 = 2131100634;

        public static int orange_300 = 2131100635;

        public static int orange_400 = 2131100636;

        public static int orange_50 = 2131100637;

        public static int orange_500 = 2131100638;

        public static int orange_600 = 2131100639;

        public static int orange_700 = 2131100640;

        public static int orange_800 = 2131100641;

        public static int orange_900 = 2131100642;

        public static int orange_A100 = 2131100643;

        public static int orange_A200 = 2131100644;

        public static int orange_A400 = 2131100645;

        public static int orange_A700 = 2131100646;

        public static int overlay_dark_10 = 2131100647;

        public static int pink_100 = 2131100654;

        public static int pink_200 = 2131100655;

        public static int pink_300 = 2131100656;

        public static int pink_400 = 2131100657;

        public static int pink_50 = 2131100658;

        public static int pink_500 = 2131100659;

        public static int pink_600 = 2131100660;

        public static int pink_700 = 2131100661;

        public static int pink_800 = 2131100662;

        public static int pink_900 = 2131100663;

        public static int pink_A100 = 2131100664;

        public static int pink_A200 = 2131100665;

        public static int pink_A400 = 2131100666;

        public static int pink_A700 = 2131100667;

        public static int primary_color = 2131100671;

        public static int primary_dark_color = 2131100672;

        public static int purple_200 = 2131100681;

        public static int purple_500 = 2131100682;

        public static int purple_700 = 2131100683;

        public static int red_100 = 2131100685;

        public static int red_200 = 2131100686;

        public static int red_300 = 2131100687;

        public static int red_400 = 2131100688;

        public static int red_50 = 2131100689;

        public static int red_500 = 2131100690;

        public static int red_600 = 2131100691;

        public static int red_700 = 2131100692;

        public static int red_800 = 2131100693;

        public static int red_900 = 2131100694;

        public static int red_A100 = 2131100695;

        public static int red_A200 = 2131100696;

        public static int red_A400 = 2131100697;

        public static int red_A700 = 2131100698;

        public static int storycolor = 2131100707;

        public static int tc_chip = 2131100715;

        public static int tc_grid_cat = 2131100716;

        public static int tc_rb = 2131100717;

        public static int teal_100 = 2131100718;

        public static int teal_200 = 2131100719;

        public static int teal_300 = 2131100720;

        public static int teal_400 = 2131100721;

        public static int teal_50 = 2131100722;

        public static int teal_500 = 2131100723;

        public static int teal_600 = 2131100724;

        public static int teal_700 = 2131100725;

        public static int teal_800 = 2131100726;

        public static int teal_900 = 2131100727;

        public static int teal_A100 = 2131100728;

        public static int teal_A200 = 2131100729;

        public static int teal_A400 = 2131100730;

        public static int teal_A700 = 2131100731;

        public static int tg_check = 2131100736;

        public static int tr_gray = 2131100742;

        public static int transparent_color = 2131100744;

        public static int txt_gray = 2131100746;

        public static int txt_save_dilog = 2131100747;

        public static int warning = 2131100786;

        public static int white = 2131100790;

        public static int white_1000 = 2131100791;

        public static int yellow_100 = 2131100793;

        public static int yellow_200 = 2131100794;

        public static int yellow_300 = 2131100795;

        public static int yellow_400 = 2131100796;

        public static int yellow_50 = 2131100797;

        public static int yellow_500 = 2131100798;

        public static int yellow_600 = 2131100799;

        public static int yellow_700 = 2131100800;

        public static int yellow_800 = 2131100801;

        public static int yellow_900 = 2131100802;

        public static int yellow_A100 = 2131100803;

        public static int yellow_A200 = 2131100804;

        public static int yellow_A400 = 2131100805;

        public static int yellow_A700 = 2131100806;
    }

    public static final class drawable {
        private drawable() {}

        public static int add_image_ic = 2131230845;

        public static int add_text_ic = 2131230846;

        public static int ads = 2131230852;

        public static int align_center = 2131230853;

        public static int align_left = 2131230854;

        public static int align_right = 2131230855;

        public static int app_menu_back = 2131230858;

        public static int app_menu_black = 2131230859;

        public static int baseline_add_business_24 = 2131230958;

        public static int baseline_business_center_24 = 2131230959;

        public static int baseline_file_download_24 = 2131230960;

        public static int baseline_very_email_icon = 2131230961;

        public static int bg = 2131230962;

        public static int bg_dash_strok_theme = 2131230973;

        public static int bg_dialog = 2131230975;

        public static int bg_frame_02 = 2131230977;

        public static int bg_google_btn = 2131230978;

        public static int bg_google_icon = 2131230979;

        public static int bg_ic = 2131230983;

        public static int bg_ic_black = 2131230984;

        public static int bg_loading_subtitles_accent = 2131230985;

        public static int bg_only_brdr_3_colortheme = 2131230986;

        public static int bg_phone_btn = 2131230988;

        public static int bg_season_tab = 2131230994;

        public static int bg_solid_black_12dp = 2131230995;

        public static int bg_str = 2131230997;

        public static int bg_strok_5 = 2131230998;

        public static int bg_themeborder = 2131231003;

        public static int biz_ic = 2131231011;

        public static int black_gradiant = 2131231012;

        public static int border_gray = 2131231022;

        public static int box_bgcolortheme_ = 2131231023;

        public static int btndesign = 2131231032;

        public static int business_default = 2131231033;

        public static int button_normal_no = 2131231034;

        public static int button_pressed_no = 2131231035;

        public static int button_selector_no = 2131231036;

        public static int button_shape = 2131231037;

        public static int button_white = 2131231038;

        public static int circle = 2131231045;

        public static int circle1 = 2131231046;

        public static int circle_strok = 2131231047;

        public static int color_picker_big = 2131231048;

        public static int color_selection = 2131231049;

        public static int crop_buttons = 2131231079;

        public static int cross_lines = 2131231080;

        public static int crown = 2131231081;

        public static int crown_new = 2131231082;

        public static int custom_progress_primary = 2131231087;

        public static int dash = 2131231089;

        public static int date_shape = 2131231090;

        public static int default_dot = 2131231091;

        public static int dialog_background = 2131231099;

        public static int dialog_rounded_corner_white = 2131231100;

        public static int dialog_rounded_top_corner_black = 2131231101;

        public static int dot = 2131231144;

        public static int dotted_bg = 2131231145;

        public static int facebook = 2131231309;

        public static int font_bold = 2131231576;

        public static int font_cap = 2131231577;

        public static int font_first_cap = 2131231578;

        public static int font_italic = 2131231579;

        public static int font_small = 2131231580;

        public static int font_strikethrough = 2131231581;

        public static int font_underline = 2131231582;

        public static int forward = 2131231584;

        public static int frame_02 = 2131231588;

        public static int frame_1_img = 2131231590;

        public static int frame_ic = 2131231592;

        public static int frame_show = 2131231594;

        public static int google_login = 2131231698;

        public static int green_button_background = 2131231706;

        public static int hearder_back = 2131231710;

        public static int ic__delete = 2131231712;

        public static int ic__play_circle = 2131231713;

        public static int ic_about = 2131231714;

        public static int ic_account_detail = 2131231716;

        public static int ic_add_bg = 2131231717;

        public static int ic_add_image = 2131231718;

        public static int ic_add_img = 2131231719;

        public static int ic_add_text = 2131231721;

        public static int ic_address = 2131231724;

        public static int ic_all_social = 2131231726;

        public static int ic_arrow_back = 2131231727;

        public static int ic_arrow_back_black = 2131231728;

        public static int ic_auto = 2131231730;

        public static int ic_back = 2131231731;

        public static int ic_background_edit = 2131231734;

        public static int ic_baseline_add_24 = 2131231736;

        public static int ic_baseline_arrow_drop_down_24 = 2131231737;

        public static int ic_baseline_card_giftcard_24 = 2131231738;

        public static int ic_baseline_login_24 = 2131231739;

        public static int ic_baseline_repeat_24 = 2131231740;

        public static int ic_bcard = 2131231741;

        public static int ic_bg = 2131231742;

        public static int ic_biz = 2131231744;

        public static int ic_call = 2131231749;

        public static int ic_call_cyan = 2131231755;

        public static int ic_cancel = 2131231760;

        public static int ic_cart = 2131231762;

        public static int ic_category = 2131231763;

        public static int ic_circle_point = 2131231765;

        public static int ic_circle_ring = 2131231766;

        public static int ic_circles = 2131231767;

        public static int ic_clear_cache = 2131231769;

        public static int ic_close = 2131231771;

        public static int ic_close_layer = 2131231772;

        public static int ic_cm_insta = 2131231774;

        public static int ic_cm_linkedin = 2131231775;

        public static int ic_cm_youtube = 2131231779;

        public static int ic_company = 2131231780;

        public static int ic_confirm = 2131231781;

        public static int ic_contact = 2131231782;

        public static int ic_copper_card = 2131231784;

        public static int ic_copy = 2131231785;

        public static int ic_crop = 2131231786;

        public static int ic_custom = 2131231797;

        public static int ic_date = 2131231798;

        public static int ic_degignation = 2131231799;

        public static int ic_delete = 2131231800;

        public static int ic_detail = 2131231802;

        public static int ic_down = 2131231804;

        public static int ic_down_arrow = 2131231805;

        public static int ic_down_open = 2131231806;

        public static int ic_download = 2131231807;

        public static int ic_download_preview = 2131231808;

        public static int ic_download_share = 2131231809;

        public static int ic_edit = 2131231810;

        public static int ic_edit_tv = 2131231812;

        public static int ic_email = 2131231816;

        public static int ic_email_cyan = 2131231817;

        public static int ic_emoji = 2131231818;

        public static int ic_erase = 2131231819;

        public static int ic_error = 2131231820;

        public static int ic_extract = 2131231821;

        public static int ic_facebook = 2131231822;

        public static int ic_frames = 2131231826;

        public static int ic_google_login = 2131231828;

        public static int ic_help = 2131231830;

        public static int ic_history = 2131231832;

        public static int ic_home = 2131231833;

        public static int ic_horizontal_flip = 2131231834;

        public static int ic_instagram = 2131231836;

        public static int ic_intro_1 = 2131231837;

        public static int ic_intro_2 = 2131231838;

        public static int ic_intro_3 = 2131231839;

        public static int ic_intro_4 = 2131231840;

        public static int ic_intro_5 = 2131231841;

        public static int ic_intro_6 = 2131231842;

        public static int ic_itro_1 = 2131231843;

        public static int ic_langauge = 2131231845;

        public static int ic_launcher_background = 2131231847;

        public static int ic_launcher_foreground = 2131231848;

        public static int ic_layer = 2131231849;

        public static int ic_left_arrow = 2131231850;

        public static int ic_linkedin = 2131231851;

        public static int ic_location_cyan = 2131231854;

        public static int ic_logout = 2131231858;

        public static int ic_manual = 2131231864;

        public static int ic_menu_icon = 2131231867;

        public static int ic_my_art = 2131231878;

        public static int ic_news = 2131231882;

        public static int ic_next = 2131231883;

        public static int ic_offset = 2131231886;

        public static int ic_password = 2131231889;

        public static int ic_personal = 2131231892;

        public static int ic_phone_msg = 2131231894;

        public static int ic_photo = 2131231895;

        public static int ic_pic_p = 2131231896;

        public static int ic_prime = 2131231900;

        public static int ic_privacy = 2131231901;

        public static int ic_profile = 2131231903;

        public static int ic_profile_outline = 2131231904;

        public static int ic_redo = 2131231906;

        public static int ic_redo_new = 2131231907;

        public static int ic_redo_new1 = 2131231908;

        public static int ic_referearn = 2131231909;

        public static int ic_refund = 2131231910;

        public static int ic_remove = 2131231911;

        public static int ic_restore = 2131231913;

        public static int ic_right_arrow = 2131231915;

        public static int ic_rightcheck_ = 2131231918;

        public static int ic_save_poster = 2131231921;

        public static int ic_search = 2131231924;

        public static int ic_send = 2131231925;

        public static int ic_setting = 2131231926;

        public static int ic_shape_crop = 2131231927;

        public static int ic_share = 2131231928;

        public static int ic_shareus = 2131231929;

        public static int ic_square = 2131231930;

        public static int ic_star = 2131231931;

        public static int ic_sticker = 2131231933;

        public static int ic_storybgg = 2131231934;

        public static int ic_subscribe = 2131231935;

        public static int ic_succsess = 2131231936;

        public static int ic_term = 2131231938;

        public static int ic_text_art = 2131231941;

        public static int ic_text_color = 2131231942;

        public static int ic_text_font = 2131231943;

        public static int ic_text_size = 2131231944;

        public static int ic_theme = 2131231945;

        public static int ic_twitter = 2131231952;

        public static int ic_undo = 2131231953;

        public static int ic_undo_new = 2131231954;

        public static int ic_undo_new1 = 2131231955;

        public static int ic_up_arrow = 2131231956;

        public static int ic_up_down = 2131231957;

        public static int ic_user = 2131231959;

        public static int ic_version = 2131231960;

        public static int ic_vertical_flip = 2131231961;

        public static int ic_warning = 2131231963;

        public static int ic_website = 2131231966;

        public static int ic_website_cyan = 2131231967;

        public static int ic_wh_p = 2131231968;

        public static int ic_whatsapp = 2131231970;

        public static int ic_youtube = 2131231971;

        public static int ic_zoom_edit = 2131231972;

        public static int icon_add_image = 2131231973;

        public static int icon_add_text = 2131231974;

        public static int icon_sticker = 2131231986;

        public static int icvisa = 2131231992;

        public static int instagram = 2131232001;

        public static int langauage_active = 2131232015;

        public static int langauage_simple = 2131232016;

        public static int linkedin = 2131232020;

        public static int loginbg = 2131232023;

        public static int next_btn_bg = 2131232078;

        public static int no_image = 2131232080;

        public static int people = 2131232152;

        public static int popup = 2131232217;

        public static int popup1 = 2131232218;

        public static int popup3 = 2131232219;

        public static int popup5 = 2131232220;

        public static int poster_4_5 = 2131232221;

        public static int progress_bar_horizontal = 2131232225;

        public static int rectangle_selector_blue_round = 2131232236;

        public static int red_button_background = 2131232237;

        public static int refer_1 = 2131232238;

        public static int round_shape_btn = 2131232243;

        public static int round_view = 2131232244;

        public static int roundcorner_button = 2131232247;

        public static int rounded_border = 2131232254;

        public static int rounded_border2x = 2131232255;

        public static int rounded_button_ok = 2131232257;

        public static int rounded_button_settings = 2131232258;

        public static int rounded_layout = 2131232259;

        public static int rounded_progress_bar_horizontal = 2131232260;

        public static int s_hide = 2131232271;

        public static int s_line = 2131232272;

        public static int s_lock = 2131232273;

        public static int s_unlock = 2131232274;

        public static int s_visible = 2131232275;

        public static int sb_t1 = 2131232277;

        public static int sb_thumb = 2131232278;

        public static int seekbar_style = 2131232281;

        public static int selected_dot = 2131232282;

        public static int size_inst_1_1 = 2131232286;

        public static int size_insta_4_5 = 2131232287;

        public static int spaceholder = 2131232291;

        public static int sticker_border_gray = 2131232300;

        public static int sticker_delete1 = 2131232301;

        public static int sticker_done = 2131232302;

        public static int sticker_flip = 2131232303;

        public static int sticker_ic = 2131232304;

        public static int sticker_rotate = 2131232308;

        public static int sticker_scale = 2131232309;

        public static int str_cat_bg = 2131232311;

        public static int tab_login = 2131232313;

        public static int tab_selector = 2131232314;

        public static int tbg = 2131232315;

        public static int tbg1 = 2131232316;

        public static int tbg2 = 2131232317;

        public static int tbg3 = 2131232318;

        public static int tbg4 = 2131232319;

        public static int tbg5 = 2131232320;

        public static int tick = 2131232324;

        public static int tpbg = 2131232327;

        public static int twitr_squre = 2131232331;

        public static int twitter = 2131232332;

        public static int upload = 2131232353;

        public static int watermark = 2131232357;

        public static int whatsapp = 2131232362;

        public static int white_shape_edit = 2131232364;

        public static int whitebgimage = 2131232365;

        public static int world_map = 2131232366;
    }

    public static final class id {
        private id() {}

        public static int align_center = 2131361946;

        public static int align_left = 2131361947;

        public static int align_right = 2131361948;

        public static int animation_view = 2131361959;

        public static int auto_fit_edit_text = 2131361970;

        public static int back3DRotation = 2131361972;

        public static int backFromCg = 2131361973;

        public static int backFromCgImg = 2131361974;

        public static int backFromPosterBg = 2131361975;

        public static int backFromShadow = 2131361976;

        public static int backFromTxtBg = 2131361977;

        public static int backFromTxtColor = 2131361978;

        public static int backFromTxtStroke = 2131361979;

        public static int back_from_adjust = 2131361980;

        public static int background_blur = 2131361981;

        public static int background_img = 2131361982;

        public static int bgFrameLayoutHolder = 2131361988;

        public static int btnAddTextSDialog = 2131362004;

        public static int btnCamera = 2131362005;

        public static int btnCancel = 2131362006;

        public static int btnCancelDialog = 2131362007;

        public static int btnGallery = 2131362008;

        public static int btnSave = 2131362010;

        public static int btn_bo = 2131362012;

        public static int btn_buy = 2131362014;

        public static int btn_call = 2131362015;

        public static int btn_font = 2131362017;

        public static int btn_manual = 2131362018;

        public static int btn_name = 2131362019;

        public static int btn_real = 2131362022;

        public static int btn_remove = 2131362024;

        public static int cb_adress = 2131362038;

        public static int cb_email = 2131362039;

        public static int cb_logo = 2131362043;

        public static int cb_name = 2131362044;

        public static int cb_phone = 2131362045;

        public static int cb_website = 2131362047;

        public static int center_rel = 2131362054;

        public static int cg = 2131362056;

        public static int cg3DRotation = 2131362057;

        public static int cgAdjust = 2131362058;

        public static int cgBackground = 2131362059;

        public static int cgFrameCate = 2131362060;

        public static int cgImage = 2131362061;

        public static int cgPosterBackground = 2131362062;

        public static int cgShadow = 2131362063;

        public static int cgStroke = 2131362064;

        public static int cgTextColor = 2131362065;

        public static int change_image = 2131362069;

        public static int chip3DRotationIV = 2131362078;

        public static int chipAdjust = 2131362079;

        public static int chipBackground = 2131362080;

        public static int chipBlur = 2131362081;

        public static int chipBrightness = 2131362082;

        public static int chipColor = 2131362083;

        public static int chipContrast = 2131362084;

        public static int chipCrop = 2131362085;

        public static int chipEditIv = 2131362086;

        public static int chipEditTv = 2131362087;

        public static int chipExposure = 2131362088;

        public static int chipFilter = 2131362089;

        public static int chipIfvColor = 2131362090;

        public static int chipOpacity = 2131362091;

        public static int chipRound = 2131362092;

        public static int chipSaturation = 2131362093;

        public static int chipShadow = 2131362094;

        public static int chipStroke = 2131362095;

        public static int chipWarmth = 2131362096;

        public static int cv_base = 2131362144;

        public static int divider5 = 2131362171;

        public static int drag_list_view = 2131362183;

        public static int et_search_stickers = 2131362245;

        public static int facbook_ad_banner = 2131362308;

        public static int font_bold = 2131362335;

        public static int font_cap = 2131362336;

        public static int font_center_line = 2131362337;

        public static int font_first_cap = 2131362338;

        public static int font_italic = 2131362339;

        public static int font_small = 2131362340;

        public static int font_underline = 2131362341;

        public static int frameLogo = 2131362346;

        public static int frameName = 2131362347;

        public static int gd_orientation = 2131362356;

        public static int hsTVStyle = 2131362391;

        public static int hv_cat = 2131362392;

        public static int hv_lang = 2131362393;

        public static int ic_facebook = 2131362406;

        public static int ic_instagram = 2131362407;

        public static int ic_share = 2131362409;

        public static int ic_twitter = 2131362410;

        public static int ic_whatsapp = 2131362411;

        public static int imgLogoClose = 2131362429;

        public static int imgNameClose = 2131362430;

        public static int imgSticker = 2131362431;

        public static int include = 2131362435;

        public static int innerRing = 2131362440;

        public static int ivClose = 2131362456;

        public static int ivCopy = 2131362458;

        public static int ivDash = 2131362461;

        public static int ivDot = 2131362463;

        public static int ivDown = 2131362464;

        public static int ivDownImg = 2131362465;

        public static int ivDownTv = 2131362466;

        public static int ivDrag = 2131362467;

        public static int ivFlip = 2131362468;

        public static int ivID = 2131362469;

        public static int ivLeft = 2131362471;

        public static int ivLeftImg = 2131362472;

        public static int ivLeftTv = 2131362473;

        public static int ivLine = 2131362474;

        public static int ivLock = 2131362476;

        public static int ivMainBack = 2131362478;

        public static int ivMinus = 2131362479;

        public static int ivPicker = 2131362480;

        public static int ivPlus = 2131362482;

        public static int ivPosterImg = 2131362483;

        public static int ivPreview = 2131362484;

        public static int ivRedo = 2131362485;

        public static int ivRemove = 2131362486;

        public static int ivRight = 2131362487;

        public static int ivRightImgMain = 2131362488;

        public static int ivRightTv = 2131362489;

        public static int ivUndo = 2131362491;

        public static int ivUp = 2131362492;

        public static int ivUpImg = 2131362493;

        public static int ivUpTv = 2131362494;

        public static int ivViewOrder = 2131362495;

        public static int ivVisibility = 2131362496;

        public static int ivXRotation = 2131362497;

        public static int ivYRotation = 2131362498;

        public static int ivZRotation = 2131362499;

        public static int iv_backarrow = 2131362505;

        public static int iv_call = 2131362514;

        public static int iv_cancel = 2131362517;

        public static int iv_close = 2131362522;

        public static int iv_copy_hashtag = 2131362527;

        public static int iv_cross = 2131362530;

        public static int iv_cross_video = 2131362531;

        public static int iv_crown = 2131362532;

        public static int iv_download = 2131362539;

        public static int iv_email = 2131362546;

        public static int iv_fcbok = 2131362552;

        public static int iv_frame = 2131362554;

        public static int iv_frame_watermark = 2131362555;

        public static int iv_framlist_raw = 2131362557;

        public static int iv_gradientH = 2131362558;

        public static int iv_gradientV = 2131362559;

        public static int iv_insta = 2131362563;

        public static int iv_itwtr = 2131362569;

        public static int iv_linkdin = 2131362575;

        public static int iv_location = 2131362580;

        public static int iv_lock = 2131362581;

        public static int iv_logo = 2131362582;

        public static int iv_play_video = 2131362619;

        public static int iv_post = 2131362627;

        public static int iv_preview = 2131362629;

        public static int iv_prime = 2131362631;

        public static int iv_real = 2131362635;

        public static int iv_remove = 2131362637;

        public static int iv_save_image = 2131362647;

        public static int iv_search = 2131362648;

        public static int iv_show = 2131362652;

        public static int iv_vp_play = 2131362664;

        public static int iv_web = 2131362667;

        public static int iv_whtsap = 2131362669;

        public static int line = 2131362687;

        public static int linearLayout15 = 2131362693;

        public static int linearLayout3 = 2131362694;

        public static int linearLayout4 = 2131362695;

        public static int linearLayout5 = 2131362696;

        public static int linearLayout8 = 2131362697;

        public static int linearLogo = 2131362698;

        public static int linearName = 2131362699;

        public static int ll = 2131362708;

        public static int llCrop = 2131362711;

        public static int llEdit = 2131362712;

        public static int llFlip = 2131362713;

        public static int llInv = 2131362714;

        public static int llLayer = 2131362715;

        public static int llMain = 2131362716;

        public static int llPosterBg = 2131362717;

        public static int llShadowAngle = 2131362719;

        public static int llStrokeStyle = 2131362720;

        public static int llTvEdit = 2131362722;

        public static int ll_adview = 2131362730;

        public static int ll_calllayout = 2131362766;

        public static int ll_content = 2131362774;

        public static int ll_download = 2131362782;

        public static int ll_emaillayout = 2131362790;

        public static int ll_frames = 2131362806;

        public static int ll_frameselected = 2131362807;

        public static int ll_gotohome = 2131362810;

        public static int ll_gotomypost = 2131362811;

        public static int ll_gradient = 2131362812;

        public static int ll_hashtag = 2131362814;

        public static int ll_schdul = 2131362845;

        public static int ll_share = 2131362856;

        public static int ll_social = 2131362863;

        public static int ll_upload = 2131362878;

        public static int ll_weblayout = 2131362881;

        public static int llad = 2131362885;

        public static int loader = 2131362887;

        public static int lv_fn = 2131362892;

        public static int lv_remove = 2131362893;

        public static int lv_search = 2131362894;

        public static int lv_text = 2131362895;

        public static int main = 2131362897;

        public static int main_rel = 2131362900;

        public static int place = 2131363037;

        public static int progressBar = 2131363048;

        public static int progressshape = 2131363051;

        public static int relative_ads = 2131363069;

        public static int ring = 2131363085;

        public static int rl_business = 2131363109;

        public static int rl_frame = 2131363128;

        public static int rl_locationlayout = 2131363139;

        public static int rl_mainb = 2131363146;

        public static int rl_sticker = 2131363180;

        public static int rl_video = 2131363184;

        public static int rvFonts = 2131363200;

        public static int rvList_services = 2131363202;

        public static int rvViewOrder = 2131363205;

        public static int rv_frame = 2131363223;

        public static int rv_gradients = 2131363227;

        public static int rv_post = 2131363243;

        public static int rv_sticker = 2131363251;

        public static int rv_sticker_category = 2131363252;

        public static int save_title = 2131363268;

        public static int sb = 2131363270;

        public static int shape_rel = 2131363305;

        public static int shimmer_view_container = 2131363308;

        public static int tab_image = 2131363360;

        public static int tab_layout = 2131363361;

        public static int tab_tablayout = 2131363362;

        public static int tab_video = 2131363363;

        public static int textView22 = 2131363390;

        public static int textView7 = 2131363391;

        public static int text_business = 2131363398;

        public static int text_frame = 2131363399;

        public static int text_not_frame = 2131363403;

        public static int text_sticker = 2131363404;

        public static int tool_name = 2131363424;

        public static int toolbar = 2131363425;

        public static int toolbar_iv_language = 2131363426;

        public static int toolbar_iv_menu = 2131363427;

        public static int topHs = 2131363430;

        public static int trans_img = 2131363434;

        public static int tvAddEmoji = 2131363447;

        public static int tvAddFame = 2131363448;

        public static int tvAddImg = 2131363449;

        public static int tvAddSticker = 2131363450;

        public static int tvAddText = 2131363451;

        public static int tvAspectCrop = 2131363454;

        public static int tvBgColor = 2131363459;

        public static int tvBgGradientColor = 2131363460;

        public static int tvBgOpacity = 2131363461;

        public static int tvBgPattern = 2131363462;

        public static int tvBusiness = 2131363463;

        public static int tvBusinessFrame = 2131363464;

        public static int tvChangeBg = 2131363465;

        public static int tvDetailsFour = 2131363467;

        public static int tvDetailsOne = 2131363468;

        public static int tvDetailsThree = 2131363469;

        public static int tvDetailsTwo = 2131363470;

        public static int tvEdit = 2131363472;

        public static int tvErase = 2131363474;

        public static int tvFont = 2131363475;

        public static int tvFontSize = 2131363476;

        public static int tvHFlip = 2131363477;

        public static int tvHeadline = 2131363478;

        public static int tvLetterSpacing = 2131363481;

        public static int tvLineSpacing = 2131363482;

        public static int tvMyArts = 2131363485;

        public static int tvNoDataFound = 2131363486;

        public static int tvOpacity = 2131363487;

        public static int tvPoliticalFrame = 2131363488;

        public static int tvPosterBgCamImg = 2131363489;

        public static int tvPosterBgColor = 2131363490;

        public static int tvPosterBgGalleryImg = 2131363491;

        public static int tvPosterBgGradientColor = 2131363492;

        public static int tvPosterBgPattern = 2131363493;

        public static int tvRotation = 2131363497;

        public static int tvShadowAngle = 2131363499;

        public static int tvShadowColor = 2131363500;

        public static int tvShadowOpacity = 2131363501;

        public static int tvShadowRadius = 2131363502;

        public static int tvShapeCrop = 2131363503;

        public static int tvSize = 2131363504;

        public static int tvSizeText = 2131363505;

        public static int tvStrokeColor = 2131363506;

        public static int tvStrokeOff = 2131363507;

        public static int tvStrokeOpacity = 2131363508;

        public static int tvStrokeStyle = 2131363509;

        public static int tvStrokeWidth = 2131363510;

        public static int tvStyle = 2131363511;

        public static int tvText = 2131363512;

        public static int tvTextArt = 2131363513;

        public static int tvTextColor = 2131363514;

        public static int tvTheme = 2131363515;

        public static int tvTitleOne = 2131363518;

        public static int tvTitleThree = 2131363519;

        public static int tvTitleTwo = 2131363520;

        public static int tvTxtGradient = 2131363521;

        public static int tvTxtPattern = 2131363522;

        public static int tvVFlip = 2131363523;

        public static int tv_coma = 2131363567;

        public static int tv_email = 2131363588;

        public static int tv_hashtag = 2131363602;

        public static int tv_hashtag_title = 2131363603;

        public static int tv_location = 2131363615;

        public static int tv_mobile = 2131363617;

        public static int tv_mobile2 = 2131363619;

        public static int tv_namec = 2131363626;

        public static int tv_web = 2131363704;

        public static int txtTitle = 2131363709;

        public static int txt_category = 2131363710;

        public static int txt_edit = 2131363711;

        public static int txt_stkr_rel = 2131363712;

        public static int txt_stkr_rel_img = 2131363713;

        public static int videoPlayer = 2131363726;

        public static int vllLayer = 2131363738;

        public static int vp_stickers = 2131363743;

        public static int vp_viewpager = 2131363744;

        public static int vv_videoshow = 2131363748;
    }

    public static final class layout {
        private layout() {}

        public static int activity_detail = 2131558439;

        public static int activity_main_custom = 2131558450;

        public static int activity_poster = 2131558461;

        public static int activity_save_custom_image = 2131558468;

        public static int activity_sticker_custom = 2131558477;

        public static int add_auto_text_dialog = 2131558490;

        public static int add_image_dialog = 2131558491;

        public static int add_text_dialog = 2131558492;

        public static int custom_frame10_layout = 2131558508;

        public static int detail_placeholder = 2131558585;

        public static int dialog_remove_bg = 2131558587;

        public static int download_dialog = 2131558588;

        public static int font_item = 2131558605;

        public static int fragment_sticker_custom = 2131558632;

        public static int item_dynamic_frame = 2131558644;

        public static int item_font = 2131558646;

        public static int item_frames = 2131558648;

        public static int item_sticker = 2131558669;

        public static int item_sticker_category = 2131558670;

        public static int layout_sticker = 2131558678;

        public static int list_item = 2131558679;

        public static int popup_premium_plan = 2131558764;

        public static int rv_color_layout = 2131558782;

        public static int rv_gradient_layout = 2131558783;

        public static int stickerlist_raw_item = 2131558798;

        public static int toolbar_layout = 2131558817;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;

        public static int ic_launcher_round = 2131689475;
    }

    public static final class raw {
        private raw() {}

        public static int loading_anim = 2131820621;
    }

    public static final class string {
        private string() {}

        public static int Gallery = 2131886080;

        public static int add_image = 2131886114;

        public static int add_text = 2131886115;

        public static int address = 2131886116;

        public static int app_name = 2131886122;

        public static int camera = 2131886143;

        public static int cancel = 2131886144;

        public static int color = 2131886151;

        public static int create = 2131886171;

        public static int don_t_create = 2131886180;

        public static int edit_text = 2131886181;

        public static int email = 2131886182;

        public static int err_creating_image = 2131886185;

        public static int err_save_image = 2131886186;

        public static int error_delete = 2131886187;

        public static int file_provider_authority = 2131886252;

        public static int font = 2131886253;

        public static int frame = 2131886254;

        public static int hello_blank_fragment = 2131886260;

        public static int image = 2131886263;

        public static int image_deleted = 2131886264;

        public static int image_saved = 2131886265;

        public static int letter_space = 2131886270;

        public static int line_space = 2131886280;

        public static int logo = 2131886285;

        public static int menu_business = 2131886321;

        public static int name = 2131886358;

        public static int opacity = 2131886379;

        public static int phone = 2131886388;

        public static int save_title = 2131886403;

        public static int select = 2131886406;

        public static int select_image = 2131886408;

        public static int select_image_msg = 2131886409;

        public static int select_sticker = 2131886410;

        public static int share_via = 2131886412;

        public static int sticker = 2131886417;

        public static int sure_delete = 2131886419;

        public static int sure_delete_business = 2131886420;

        public static int text_color = 2131886421;

        public static int text_size = 2131886422;

        public static int video = 2131886434;

        public static int video_deleted = 2131886436;

        public static int video_saved = 2131886437;

        public static int website = 2131886440;
    }

    public static final class style {
        private style() {}

        public static int CustomDialogTheme = 2131951895;

        public static int ThemeWithCorners = 2131952378;

        public static int ThemeWithCornerssss = 2131952379;

        public static int Theme_CustomPic = 2131952195;

        public static int chitText = 2131952733;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] TextViewOutline = { 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385 };

        public static int TextViewOutline_mOutlineColor = 0;

        public static int TextViewOutline_mOutlineSize = 1;

        public static int TextViewOutline_mShadowColor = 2;

        public static int TextViewOutline_mShadowDx = 3;

        public static int TextViewOutline_mShadowDy = 4;

        public static int TextViewOutline_mShadowRadius = 5;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132082688;

        public static int data_extraction_rules = 2132082689;
    }
}
