package com.norrolio.l4_bottom_tab;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Resource identifier constants, grouped into nested classes for ids and drawables.
 */
public final class R2 {

	/**
	 * Every field here is a static final int with a constant initializer, so javac treats it as a
	 * compile-time constant and copies the value into each class that reads it. That is why these
	 * names can appear in annotation arguments and switch labels. It also means a changed value
	 * only reaches callers once they are recompiled.
	 */
	public static final class id {
		/**
		 * Every id in this class has 0x7f10 as its upper half and differs only in the low 16 bits.
		 * A value is meaningful only while it matches the entry the resource table holds for the
		 * same name; otherwise a lookup finds some other view or none at all. The fields are
		 * listed by name, not by value, so a neighbour tells nothing about a field's number. For
		 * example, user_birthday is 0x7f1001ae, while the very next field, user_check_in, is
		 * 0x7f100222.
		 */
		@IdRes public static final int user_birthday = 0x7f1001ae;
		@IdRes public static final int user_check_in = 0x7f100222;
		@IdRes public static final int user_collection = 0x7f10021f;
		@IdRes public static final int user_content = 0x7f100150;
		@IdRes public static final int user_down = 0x7f100220;
		@IdRes public static final int user_fans = 0x7f100192;
		@IdRes public static final int user_friend = 0x7f10021d;
		@IdRes public static final int user_head = 0x7f100127;
		@IdRes public static final int user_jifen = 0x7f10021b;
		@IdRes public static final int user_location = 0x7f100152;
		@IdRes public static final int user_name = 0x7f100128;
		@IdRes public static final int user_pingjia = 0x7f10021e;
		@IdRes public static final int user_sex = 0x7f10014e;
		@IdRes public static final int user_sign = 0x7f1001b0;
		@IdRes public static final int user_time = 0x7f100129;
		@IdRes public static final int user_trip = 0x7f10021c;
		@IdRes public static final int user_wechat = 0x7f100221;
		@IdRes public static final int video_view = 0x7f100315;
		@IdRes public static final int view = 0x7f10028b;
		/**
		 * viewPager and viewpager are separate ids that differ only in letter case, at 0x7f10015c
		 * and 0x7f100399. Java names are case-sensitive, so picking the wrong one searches for a
		 * different view. findViewById then returns null when the layout holds no view with that
		 * id.
		 */
		@IdRes public static final int viewPager = 0x7f10015c;
		@IdRes public static final int view_cover = 0x7f1001a0;
		@IdRes public static final int view_left = 0x7f1002b3;
		@IdRes public static final int view_line = 0x7f100292;
		@IdRes public static final int view_offset_helper = 0x7f10005f;
		@IdRes public static final int view_overlay = 0x7f100326;
		@IdRes public static final int view_progress = 0x7f10023e;
		@IdRes public static final int view_right = 0x7f1002b4;
		@IdRes public static final int view_shadow = 0x7f1001c9;
		@IdRes public static final int view_toolbar_bg = 0x7f1001cc;
		/**
		 * This is the lower-case twin of viewPager, with its own value. Renaming either field must
		 * keep the two apart.
		 */
		@IdRes public static final int viewpager = 0x7f100399;
		@IdRes public static final int visible = 0x7f1003f4;
		@IdRes public static final int volume_animation = 0x7f1003f6;
		@IdRes public static final int web_roles = 0x7f100176;
		@IdRes public static final int web_view = 0x7f10016a;
		@IdRes public static final int wechat_QR = 0x7f1001ef;
		@IdRes public static final int wechat_head = 0x7f1001ed;
		@IdRes public static final int wechat_name = 0x7f1001ee;
		@IdRes public static final int wechat_save = 0x7f1001f0;
		@IdRes public static final int whole_layout = 0x7f1003cb;
		@IdRes public static final int withText = 0x7f1000a2;
		@IdRes public static final int wrap = 0x7f100062;
		@IdRes public static final int wrap_content = 0x7f10007d;
		@IdRes public static final int wvPopwin = 0x7f1002ca;
	}

	/**
	 * Drawable constants share the upper half 0x7f02. Apart from six entries, their values run
	 * without gaps in name order, starting from a4 at 0x7f020000. That run is a property of the
	 * current resource table, not a rule this class enforces. So a value must be read from its
	 * field, never derived from a field's position.
	 */
	public static final class drawable {
		@DrawableRes public static final int a4 = 0x7f020000;
		@DrawableRes public static final int a5 = 0x7f020001;
		@DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020002;
		@DrawableRes public static final int abc_action_bar_item_background_material = 0x7f020003;
		@DrawableRes public static final int abc_btn_borderless_material = 0x7f020004;
		@DrawableRes public static final int abc_btn_check_material = 0x7f020005;
		@DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020006;
		@DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020007;
		@DrawableRes public static final int abc_btn_colored_material = 0x7f020008;
		@DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f020009;
		@DrawableRes public static final int abc_btn_radio_material = 0x7f02000a;
		@DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000b;
		@DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000c;
		@DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000d;
		@DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000e;
		@DrawableRes public static final int abc_cab_background_internal_bg = 0x7f02000f;
		@DrawableRes public static final int abc_cab_background_top_material = 0x7f020010;
		@DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f020011;
		@DrawableRes public static final int abc_control_background_material = 0x7f020012;
		@DrawableRes public static final int abc_dialog_material_background = 0x7f020013;
		@DrawableRes public static final int abc_edit_text_material = 0x7f020014;
		@DrawableRes public static final int abc_ic_ab_back_material = 0x7f020015;
		@DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020016;
		@DrawableRes public static final int abc_ic_clear_material = 0x7f020017;
		@DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020018;
		@DrawableRes public static final int abc_ic_go_search_api_material = 0x7f020019;
		@DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001a;
		@DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001b;
		@DrawableRes public static final int abc_ic_menu_overflow_material = 0x7f02001c;
		@DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001d;
		@DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001e;
		@DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001f;
		@DrawableRes public static final int abc_ic_search_api_material = 0x7f020020;
		@DrawableRes public static final int abc_ic_star_black_16dp = 0x7f020021;
		@DrawableRes public static final int abc_ic_star_black_36dp = 0x7f020022;
		@DrawableRes public static final int abc_ic_star_black_48dp = 0x7f020023;
		@DrawableRes public static final int abc_ic_star_half_black_16dp = 0x7f020024;
		@DrawableRes public static final int abc_ic_star_half_black_36dp = 0x7f020025;
		@DrawableRes public static final int abc_ic_star_half_black_48dp = 0x7f020026;
		@DrawableRes public static final int abc_ic_voice_search_api_material = 0x7f020027;
		@DrawableRes public static final int abc_item_background_holo_dark = 0x7f020028;
		@DrawableRes public static final int abc_item_background_holo_light = 0x7f020029;
		@DrawableRes public static final int abc_list_divider_mtrl_alpha = 0x7f02002a;
		@DrawableRes public static final int abc_list_focused_holo = 0x7f02002b;
		@DrawableRes public static final int abc_list_longpressed_holo = 0x7f02002c;
		@DrawableRes public static final int abc_list_pressed_holo_dark = 0x7f02002d;
		@DrawableRes public static final int abc_list_pressed_holo_light = 0x7f02002e;
		@DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002f;
		@DrawableRes public static final int abc_list_selector_background_transition_holo_light = 0x7f020030;
		@DrawableRes public static final int abc_list_selector_disabled_holo_dark = 0x7f020031;
		@DrawableRes public static final int abc_list_selector_disabled_holo_light = 0x7f020032;
		@DrawableRes public static final int abc_list_selector_holo_dark = 0x7f020033;
		@DrawableRes public static final int abc_list_selector_holo_light = 0x7f020034;
		@DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020035;
		@DrawableRes public static final int abc_popup_background_mtrl_mult = 0x7f020036;
		@DrawableRes public static final int abc_ratingbar_indicator_material = 0x7f020037;
		@DrawableRes public static final int abc_ratingbar_material = 0x7f020038;
		@DrawableRes public static final int abc_ratingbar_small_material = 0x7f020039;
		@DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f02003a;
		@DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003b;
		@DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003c;
		@DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003d;
		@DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003e;
		@DrawableRes public static final int abc_seekbar_thumb_material = 0x7f02003f;
		@DrawableRes public static final int abc_seekbar_tick_mark_material = 0x7f020040;
		@DrawableRes public static final int abc_seekbar_track_material = 0x7f020041;
		@DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f020042;
		@DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f020043;
		@DrawableRes public static final int abc_switch_thumb_material = 0x7f020044;
		@DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f020045;
		@DrawableRes public static final int abc_tab_indicator_material = 0x7f020046;
		@DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f020047;
		@DrawableRes public static final int abc_text_cursor_material = 0x7f020048;
		@DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 0x7f020049;
		@DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 0x7f02004a;
		@DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f02004b;
		@DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 0x7f02004c;
		@DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 0x7f02004d;
		@DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 0x7f02004e;
		@DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f02004f;
		@DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f020050;
		@DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020051;
		@DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020052;
		@DrawableRes public static final int abc_textfield_search_material = 0x7f020053;
		@DrawableRes public static final int abc_vector_test = 0x7f020054;
		@DrawableRes public static final int ablum = 0x7f020055;
		@DrawableRes public static final int ablum_gray = 0x7f020056;
		@DrawableRes public static final int above_shadow = 0x7f020057;
		@DrawableRes public static final int account = 0x7f020058;
		@DrawableRes public static final int add_head = 0x7f020059;
		@DrawableRes public static final int addwc = 0x7f02005a;
		@DrawableRes public static final int addwc1 = 0x7f02005b;
		@DrawableRes public static final int addwc2 = 0x7f02005c;
		@DrawableRes public static final int addwc3 = 0x7f02005d;
		@DrawableRes public static final int addwc_delete = 0x7f02005e;
		@DrawableRes public static final int addwc_top = 0x7f02005f;
		@DrawableRes public static final int addwc_xunce = 0x7f020060;
		@DrawableRes public static final int anim_download = 0x7f020061;
		@DrawableRes public static final int anim_loading_view = 0x7f020062;
		@DrawableRes public static final int anim_music = 0x7f020063;
		@DrawableRes public static final int anim_music2 = 0x7f020064;
		@DrawableRes public static final int anim_sel_spinner = 0x7f020065;
		@DrawableRes public static final int animation_refresh_second = 0x7f020066;
		@DrawableRes public static final int animation_refresh_third = 0x7f020067;
		@DrawableRes public static final int arad_ic_back_normal = 0x7f020068;
		@DrawableRes public static final int arad_ic_back_pressed = 0x7f020069;
		@DrawableRes public static final int arad_ic_back_selector = 0x7f02006a;
		@DrawableRes public static final int arad_ic_menu_normal = 0x7f02006b;
		@DrawableRes public static final int arad_ic_menu_pressed = 0x7f02006c;
		@DrawableRes public static final int arad_ic_menu_selector = 0x7f02006d;
		@DrawableRes public static final int arad_ic_share_normal = 0x7f02006e;
		@DrawableRes public static final int arad_ic_share_pressed = 0x7f02006f;
		@DrawableRes public static final int arad_ic_share_selector = 0x7f020070;
		@DrawableRes public static final int arad_no_content = 0x7f020071;
		@DrawableRes public static final int arad_no_net = 0x7f020072;
		/**
		 * avd_hide_password at 0x7f020073 and avd_show_password at 0x7f020074 sit inside the
		 * gap-free run. Their numbered variants below do not.
		 */
		@DrawableRes public static final int avd_hide_password = 0x7f020073;
		/**
		 * avd_hide_password_1 through _3 and avd_show_password_1 through _3 break the run. They
		 * take 0x7f0203e5 to 0x7f0203ea, which is 0x372 above avd_hide_password and past the
		 * highest other drawable in this list. Their place between 0x7f020073 and 0x7f020074 comes
		 * from alphabetical order alone.
		 */
		@DrawableRes public static final int avd_hide_password_1 = 0x7f0203e5;
		@DrawableRes public static final int avd_hide_password_2 = 0x7f0203e6;
		@DrawableRes public static final int avd_hide_password_3 = 0x7f0203e7;
		/**
		 * avd_show_password carries on the gap-free run directly after avd_hide_password, even
		 * though the three numbered hide variants are listed between them.
		 */
		@DrawableRes public static final int avd_show_password = 0x7f020074;
		@DrawableRes public static final int avd_show_password_1 = 0x7f0203e8;
		@DrawableRes public static final int avd_show_password_2 = 0x7f0203e9;
		@DrawableRes public static final int avd_show_password_3 = 0x7f0203ea;
		@DrawableRes public static final int back = 0x7f020075;
		@DrawableRes public static final int back_1 = 0x7f020076;
		@DrawableRes public static final int back_2 = 0x7f020077;
		@DrawableRes public static final int background_111 = 0x7f020078;
		@DrawableRes public static final int background_me = 0x7f020079;
		@DrawableRes public static final int background_photo = 0x7f02007a;
		@DrawableRes public static final int baocun = 0x7f02007b;
		@DrawableRes public static final int begin = 0x7f02007c;
		@DrawableRes public static final int below_shadow = 0x7f02007d;
		@DrawableRes public static final int bg_item_popup_menu = 0x7f02007e;
		@DrawableRes public static final int bianmin_comments = 0x7f02007f;
		@DrawableRes public static final int bianmin_comments_1 = 0x7f020080;
		@DrawableRes public static final int bianmin_jiaoyou = 0x7f020081;
		@DrawableRes public static final int bianmin_jiudian = 0x7f020082;
		@DrawableRes public static final int bianmin_law = 0x7f020083;
		@DrawableRes public static final int bianmin_meishi = 0x7f020084;
		@DrawableRes public static final int bianmin_photo = 0x7f020085;
		@DrawableRes public static final int bianmin_play = 0x7f020086;
		@DrawableRes public static final int bianmin_shop = 0x7f020087;
		@DrawableRes public static final int bianmin_tejiamenpiao = 0x7f020088;
		@DrawableRes public static final int birthday = 0x7f020089;
		@DrawableRes public static final int black_background = 0x7f02008a;
		@DrawableRes public static final int bofang_no_xiangqing = 0x7f02008b;
		@DrawableRes public static final int bofang_no_xiangqing_1 = 0x7f02008c;
		@DrawableRes public static final int bofang_xiangqing = 0x7f02008d;
		@DrawableRes public static final int bofang_xiangqing_1 = 0x7f02008e;
		@DrawableRes public static final int bohao = 0x7f02008f;
		@DrawableRes public static final int bohao_1 = 0x7f020090;
		@DrawableRes public static final int boy_1 = 0x7f020091;
		@DrawableRes public static final int boy_2 = 0x7f020092;
		@DrawableRes public static final int boy_blue = 0x7f020093;
		@DrawableRes public static final int btn_confirm = 0x7f020094;
		@DrawableRes public static final int btn_confirm_small = 0x7f020095;
		@DrawableRes public static final int btn_round_grey = 0x7f020096;
		@DrawableRes public static final int btn_round_grey_border = 0x7f020097;
		@DrawableRes public static final int btn_round_half_white = 0x7f020098;
		@DrawableRes public static final int btn_round_white = 0x7f020099;
		@DrawableRes public static final int butten_1 = 0x7f02009a;
		@DrawableRes public static final int butten_2 = 0x7f02009b;
		@DrawableRes public static final int buybuybuy = 0x7f02009c;
		@DrawableRes public static final int calendar = 0x7f02009d;
		@DrawableRes public static final int callup = 0x7f02009e;
		@DrawableRes public static final int canji_wu = 0x7f02009f;
		@DrawableRes public static final int canji_you = 0x7f0200a0;
		@DrawableRes public static final int car_gray = 0x7f0200a1;
		@DrawableRes public static final int change = 0x7f0200a2;
		@DrawableRes public static final int check_green = 0x7f0200a3;
		@DrawableRes public static final int checkbox_num_selector = 0x7f0200a4;
		@DrawableRes public static final int checkbox_selector = 0x7f0200a5;
		@DrawableRes public static final int circle_grey_border = 0x7f0200a6;
		@DrawableRes public static final int clock = 0x7f0200a7;
		@DrawableRes public static final int comments = 0x7f0200a8;
		@DrawableRes public static final int crop_oval_true = 0x7f0200a9;
		@DrawableRes public static final int daociyiyou = 0x7f0200aa;
		@DrawableRes public static final int data = 0x7f0200ab;
		@DrawableRes public static final int data_1 = 0x7f0200ac;
		@DrawableRes public static final int data_gray = 0x7f0200ad;
		@DrawableRes public static final int def = 0x7f0200ae;
		@DrawableRes public static final int def_qq = 0x7f0200af;
		@DrawableRes public static final int delete1 = 0x7f0200b0;
		@DrawableRes public static final int delete_1 = 0x7f0200b1;
		@DrawableRes public static final int delete_1111 = 0x7f0200b2;
		@DrawableRes public static final int delete_2 = 0x7f0200b3;
		@DrawableRes public static final int delete_233 = 0x7f0200b4;
		@DrawableRes public static final int delete_6 = 0x7f0200b5;
		@DrawableRes public static final int delete_6_1 = 0x7f0200b6;
		@DrawableRes public static final int delete_search = 0x7f0200b7;
		@DrawableRes public static final int denglu_delete = 0x7f0200b8;
		@DrawableRes public static final int denglu_message = 0x7f0200b9;
		@DrawableRes public static final int design_bottom_navigation_item_background = 0x7f0200ba;
		@DrawableRes public static final int design_fab_background = 0x7f0200bb;
		@DrawableRes public static final int design_ic_visibility = 0x7f0200bc;
		@DrawableRes public static final int design_ic_visibility_off = 0x7f0200bd;
		@DrawableRes public static final int design_password_eye = 0x7f0200be;
		@DrawableRes public static final int design_snackbar_background = 0x7f0200bf;
		@DrawableRes public static final int dial = 0x7f0200c0;
		@DrawableRes public static final int dial_gray = 0x7f0200c1;
		@DrawableRes public static final int dialog_custom_bg = 0x7f0200c2;
		@DrawableRes public static final int dianzan_red = 0x7f0200c3;
		@DrawableRes public static final int dianzan_red_1 = 0x7f0200c4;
		@DrawableRes public static final int distance_list_233 = 0x7f0200c5;
		@DrawableRes public static final int down_black = 0x7f0200c6;
		@DrawableRes public static final int down_me = 0x7f0200c7;
		@DrawableRes public static final int down_weixin = 0x7f0200c8;
		@DrawableRes public static final int downing_1 = 0x7f0200c9;
		@DrawableRes public static final int downing_2 = 0x7f0200ca;
		@DrawableRes public static final int downing_3 = 0x7f0200cb;
		@DrawableRes public static final int downing_4 = 0x7f0200cc;
		@DrawableRes public static final int downing_5 = 0x7f0200cd;
		@DrawableRes public static final int downing_6 = 0x7f0200ce;
		@DrawableRes public static final int downing_7 = 0x7f0200cf;
		@DrawableRes public static final int downing_8 = 0x7f0200d0;
		@DrawableRes public static final int example_appwidget_preview = 0x7f0200d1;
		@DrawableRes public static final int eye = 0x7f0200d2;
		@DrawableRes public static final int faxex = 0x7f0200d3;
		@DrawableRes public static final int female_symbol = 0x7f0200d4;
		@DrawableRes public static final int fensi = 0x7f0200d5;
		@DrawableRes public static final int follow = 0x7f0200d6;
		@DrawableRes public static final int friend_me = 0x7f0200d7;
		@DrawableRes public static final int friend_me_1 = 0x7f0200d8;
		@DrawableRes public static final int friend_seach = 0x7f0200d9;
		@DrawableRes public static final int friend_seach_1 = 0x7f0200da;
		@DrawableRes public static final int fujinjingqu = 0x7f0200db;
		@DrawableRes public static final int girl_1 = 0x7f0200dc;
		@DrawableRes public static final int girl_2 = 0x7f0200dd;
		@DrawableRes public static final int girl_red = 0x7f0200de;
		@DrawableRes public static final int go = 0x7f0200df;
		@DrawableRes public static final int gradient_mask = 0x7f0200e0;
		@DrawableRes public static final int gradient_mask_radius_6dp = 0x7f0200e1;
		@DrawableRes public static final int gradient_white = 0x7f0200e2;
		@DrawableRes public static final int gray_radius = 0x7f0200e3;
		@DrawableRes public static final int guanzhu = 0x7f0200e4;
		@DrawableRes public static final int guide_1 = 0x7f0200e5;
		@DrawableRes public static final int guide_2 = 0x7f0200e6;
		@DrawableRes public static final int guide_3 = 0x7f0200e7;
		@DrawableRes public static final int guide_4 = 0x7f0200e8;
		@DrawableRes public static final int guimo = 0x7f0200e9;
		@DrawableRes public static final int heart_off = 0x7f0200ea;
		@DrawableRes public static final int heart_on = 0x7f0200eb;
		@DrawableRes public static final int help = 0x7f0200ec;
		@DrawableRes public static final int history = 0x7f0200ed;
		@DrawableRes public static final int home = 0x7f0200ee;
		@DrawableRes public static final int home_gray = 0x7f0200ef;
		@DrawableRes public static final int hot = 0x7f0200f0;
		@DrawableRes public static final int huodong_chengshi = 0x7f0200f1;
		@DrawableRes public static final int huodong_jingqu = 0x7f0200f2;
		@DrawableRes public static final int huodong_toupiao = 0x7f0200f3;
		@DrawableRes public static final int huodong_yaoyiyao = 0x7f0200f4;
		@DrawableRes public static final int ic_arrow = 0x7f0200f5;
		@DrawableRes public static final int ic_camera = 0x7f0200f6;
		@DrawableRes public static final int ic_check = 0x7f0200f7;
		@DrawableRes public static final int ic_checked = 0x7f0200f8;
		@DrawableRes public static final int ic_default_color = 0x7f0200f9;
		@DrawableRes public static final int ic_delete_photo = 0x7f0200fa;
		@DrawableRes public static final int ic_loc = 0x7f0200fb;
		@DrawableRes public static final int ic_placeholder = 0x7f0200fc;
		@DrawableRes public static final int ic_video_play = 0x7f0200fd;
		@DrawableRes public static final int image_placeholder = 0x7f0200fe;
		@DrawableRes public static final int item_select_bg = 0x7f0200ff;
		@DrawableRes public static final int jiantou_right = 0x7f020100;
		@DrawableRes public static final int jifen = 0x7f020101;
		@DrawableRes public static final int jifen1 = 0x7f020102;
		@DrawableRes public static final int jifen_me = 0x7f020103;
		@DrawableRes public static final int jifen_me_1 = 0x7f020104;
		@DrawableRes public static final int jingpinjingqu = 0x7f020105;
		/**
		 * This is the last and highest value in the run. 0x106 is 262, and counting from a4 at
		 * entry 0 there are 263 fields up to here once the six avd variants are left out. That
		 * shows the run has no holes.
		 */
		@DrawableRes public static final int jingqu_cesuo = 0x7f020106;
	}
}
