package com.norrolio.l4_bottom_tab;
import android.support.annotation.IdRes;

/**
 * Holds view ids as compile-time constants. Every field is static final int with a literal
 * initializer, so it can be used in annotation arguments and switch case labels. Keep each value
 * equal to the id the resource build assigns to the same name; nothing in this file checks that.
 */
public final class R2 {

  /**
   * Each name maps to one view id, and values must be unique within this class. Two names sharing
   * a value would make lookups by either id ambiguous. Entries are listed by name, not by value,
   * so neighbouring names say nothing about how close their values are.
   */
  public static final class id {
    /**
     * Worked example in the usual Android resource id layout: 2131755368 is 0x7F100168. The high
     * byte is the package (0x7F), the next byte is the type (0x10), and the low 16 bits are the
     * entry index (0x0168). All values here share the 0x7F10 prefix. They run from 2131755020
     * (0x7F10000C) to 2131756024 (0x7F1004F8), so adding an id outside that prefix means it
     * belongs to a different type or package.
     */
    @IdRes public static final int img_close = 2131755368;
    @IdRes public static final int img_container = 2131755676;
    @IdRes public static final int img_cover = 2131755466;
    @IdRes public static final int img_delete = 2131755406;
    @IdRes public static final int img_download = 2131755457;
    @IdRes public static final int img_find_my_car = 2131755357;
    @IdRes public static final int img_gender = 2131755427;
    @IdRes public static final int img_goto = 2131755495;
    @IdRes public static final int img_guide = 2131755462;
    @IdRes public static final int img_head = 2131755425;
    @IdRes public static final int img_intro_more = 2131755686;
    @IdRes public static final int img_like = 2131755453;
    @IdRes public static final int img_loc = 2131755730;
    @IdRes public static final int img_location = 2131755418;
    @IdRes public static final int img_logo = 2131755490;
    @IdRes public static final int img_maintaining = 2131755715;
    @IdRes public static final int img_menu_icon = 2131755664;
    @IdRes public static final int img_more = 2131755430;
    @IdRes public static final int img_msg = 2131755415;
    @IdRes public static final int img_needle = 2131755273;
    @IdRes public static final int img_progress = 2131755416;
    @IdRes public static final int img_qiandao = 2131755685;
    @IdRes public static final int img_rate = 2131755586;
    @IdRes public static final int img_save_position = 2131755276;
    @IdRes public static final int img_search = 2131755544;
    @IdRes public static final int img_shake = 2131755702;
    @IdRes public static final int img_sos = 2131755546;
    @IdRes public static final int img_spot = 2131755576;
    @IdRes public static final int img_state = 2131755718;
    @IdRes public static final int img_status = 2131755498;
    @IdRes public static final int img_stop_history = 2131755358;
    @IdRes public static final int img_submit = 2131755271;
    @IdRes public static final int img_top = 2131755259;
    @IdRes public static final int img_top_bg = 2131755360;
    @IdRes public static final int include_toolbar = 2131755443;
    @IdRes public static final int index_total = 2131755982;
    @IdRes public static final int indicatorInside = 2131755519;
    @IdRes public static final int info = 2131755764;
    @IdRes public static final int ink_indicator = 2131755530;
    @IdRes public static final int input = 2131755521;
    @IdRes public static final int introduction = 2131755954;
    @IdRes public static final int item_con = 2131755703;
    @IdRes public static final int item_friend_fans_head = 2131755618;
    @IdRes public static final int item_friend_fans_name = 2131755620;
    @IdRes public static final int item_friend_fans_sign = 2131755621;
    @IdRes public static final int item_friend_head = 2131755642;
    @IdRes public static final int item_friend_name = 2131755643;
    @IdRes public static final int item_friend_sign = 2131755644;
    @IdRes public static final int item_index_playing_method = 2131755628;
    @IdRes public static final int item_jifen_content = 2131755646;
    @IdRes public static final int item_jifen_date = 2131755645;
    @IdRes public static final int item_jifen_num = 2131755647;
    @IdRes public static final int item_message_content = 2131755635;
    @IdRes public static final int item_message_head = 2131755632;
    @IdRes public static final int item_message_name = 2131755634;
    @IdRes public static final int item_message_pic = 2131755720;
    @IdRes public static final int item_message_time = 2131755633;
    /**
     * Not every id here is set from a layout. An id such as this one can also be used as a tag key
     * on a view. It must still be a real resource id, because view tags keyed by non-resource ints
     * are rejected.
     */
    @IdRes public static final int item_touch_helper_previous_elevation = 2131755020;
    @IdRes public static final int item_view = 2131755714;
    /**
     * ivFirst, ivSecond and ivThird are 2131755815, 2131755816 and 2131755817, one apart. Do not
     * compute one from another by adding an offset: consecutive values come from the build's
     * ordering and can shift when ids are added or removed.
     */
    @IdRes public static final int ivFirst = 2131755815;
    @IdRes public static final int ivSecond = 2131755816;
    @IdRes public static final int ivThird = 2131755817;
    @IdRes public static final int iv_arrow = 2131756017;
    @IdRes public static final int iv_complete = 2131755960;
    @IdRes public static final int iv_delete = 2131755808;
    @IdRes public static final int iv_dot = 2131755806;
    @IdRes public static final int iv_loading = 2131756018;
    @IdRes public static final int iv_more = 2131755802;
    @IdRes public static final int iv_no = 2131755963;
    @IdRes public static final int iv_photo = 2131755807;
    @IdRes public static final int iv_play = 2131755798;
    @IdRes public static final int iv_yes = 2131755962;
    @IdRes public static final int largeLabel = 2131755532;
    @IdRes public static final int layout_head = 2131755865;
    @IdRes public static final int layout_praise = 2131755957;
    @IdRes public static final int layout_praise_area = 2131755959;
    @IdRes public static final int left = 2131755150;
    @IdRes public static final int left_back = 2131755779;
    @IdRes public static final int left_circle_first = 2131755671;
    @IdRes public static final int left_circle_last = 2131755673;
    @IdRes public static final int left_circles = 2131755669;
    @IdRes public static final int left_line = 2131755674;
    @IdRes public static final int left_top_padding = 2131755670;
    @IdRes public static final int left_v_line = 2131755672;
    @IdRes public static final int letter = 2131755971;
    @IdRes public static final int like = 2131755347;
    @IdRes public static final int like_no = 2131755607;
    @IdRes public static final int like_num = 2131755315;
    @IdRes public static final int like_rv = 2131755350;
    @IdRes public static final int line = 2131755684;
    @IdRes public static final int line1 = 2131755769;
    @IdRes public static final int line3 = 2131755771;
    @IdRes public static final int linearLayout = 2131755584;
    @IdRes public static final int list = 2131755578;
    @IdRes public static final int listMode = 2131755113;
    @IdRes public static final int list_child_comment = 2131755319;
    @IdRes public static final int list_content = 2131755263;
    @IdRes public static final int list_item = 2131755199;
    @IdRes public static final int list_menus = 2131755556;
    @IdRes public static final int list_playing_method = 2131755626;
    @IdRes public static final int list_scenic = 2131755688;
    @IdRes public static final int list_scenic_wrapper = 2131755687;
    @IdRes public static final int list_zan_user = 2131755316;
    @IdRes public static final int ll_action = 2131755248;
    @IdRes public static final int ll_address = 2131755274;
    @IdRes public static final int ll_appraise_wrapper1 = 2131755697;
    @IdRes public static final int ll_appraise_wrapper2 = 2131755698;
    @IdRes public static final int ll_bind_qq = 2131755245;
    @IdRes public static final int ll_bind_wx = 2131755243;
    @IdRes public static final int ll_bottom_comment = 2131755419;
    @IdRes public static final int ll_check = 2131755788;
    @IdRes public static final int ll_code_wrapper = 2131755362;
    @IdRes public static final int ll_comment = 2131755348;
    @IdRes public static final int ll_comment_wrapper = 2131755318;
    @IdRes public static final int ll_content = 2131755385;
    @IdRes public static final int ll_development = 2131755605;
    @IdRes public static final int ll_dianzan = 2131755375;
    @IdRes public static final int ll_end_time_wrapper = 2131755292;
    @IdRes public static final int ll_friend = 2131755408;
    @IdRes public static final int ll_gallery = 2131755796;
    @IdRes public static final int ll_input_wrapper = 2131755452;
    @IdRes public static final int ll_item = 2131755701;
    @IdRes public static final int ll_load_more = 2131755320;
    @IdRes public static final int ll_loction = 2131755345;
    @IdRes public static final int ll_my_comment = 2131755639;
    @IdRes public static final int ll_name_wrapper = 2131755381;
    @IdRes public static final int ll_phone_wrapper = 2131755361;
    @IdRes public static final int ll_psw_wrapper = 2131755365;
    @IdRes public static final int ll_share = 2131755377;
    @IdRes public static final int ll_share_board = 2131755371;
    @IdRes public static final int ll_start_time_wrapper = 2131755290;
    @IdRes public static final int ll_trip_pic = 2131755653;
    @IdRes public static final int ll_vote = 2131755579;
    @IdRes public static final int loacte_tx = 2131755749;
    @IdRes public static final int loading = 2131755803;
    @IdRes public static final int loading_progress = 2131755505;
    @IdRes public static final int loading_view = 2131755705;
    @IdRes public static final int look_num = 2131755313;
    @IdRes public static final int ltr = 2131755188;
    @IdRes public static final int mask = 2131755999;
    @IdRes public static final int masked = 2131756021;
    @IdRes public static final int matrix = 2131755143;
    @IdRes public static final int media_actions = 2131755757;
    @IdRes public static final int memberItem = 2131755972;
    @IdRes public static final int menu_crop = 2131756023;
    @IdRes public static final int menu_loader = 2131756024;
    @IdRes public static final int message = 2131755507;
    @IdRes public static final int message_view_pager = 2131755392;
    @IdRes public static final int middle = 2131755165;
    @IdRes public static final int mini = 2131755163;
    @IdRes public static final int mode_in = 2131755190;
    @IdRes public static final int mode_out = 2131755191;
    @IdRes public static final int multiply = 2131755128;
    @IdRes public static final int my_jifen_num = 2131755648;
    @IdRes public static final int name = 2131755931;
    @IdRes public static final int navigation_header_container = 2131755537;
    @IdRes public static final int never = 2131755169;
    @IdRes public static final int new_view = 2131755021;
    @IdRes public static final int next_road_tx = 2131755743;
    @IdRes public static final int none = 2131755112;
    @IdRes public static final int normal = 2131755114;
    @IdRes public static final int notification_background = 2131755765;
    @IdRes public static final int notification_main_column = 2131755760;
    @IdRes public static final int notification_main_column_container = 2131755759;
    @IdRes public static final int numIndicator = 2131755515;
    @IdRes public static final int numIndicatorInside = 2131755518;
    @IdRes public static final int number = 2131755995;
    @IdRes public static final int only_left = 2131755182;
    @IdRes public static final int only_right = 2131755183;
    @IdRes public static final int origin_check = 2131755984;
    @IdRes public static final int overlay_layout_params_backup = 2131755022;
    @IdRes public static final int overlay_view = 2131755023;
    @IdRes public static final int packed = 2131755107;
    @IdRes public static final int pager_content = 2131755297;
    @IdRes public static final int parallax = 2131755154;
    @IdRes public static final int parent = 2131755104;
    @IdRes public static final int parentMatrix = 2131755024;
    @IdRes public static final int parentPanel = 2131755204;
    @IdRes public static final int pb = 2131755663;
    @IdRes public static final int phone = 2131755478;
    @IdRes public static final int phone_hint = 2131755477;
    @IdRes public static final int photo_gv = 2131755308;
    @IdRes public static final int pic_camera = 2131755997;
    @IdRes public static final int pic_type = 2131755989;
    @IdRes public static final int picker_day = 2131755569;
    @IdRes public static final int picker_month = 2131755568;
    @IdRes public static final int picker_view = 2131755570;
    @IdRes public static final int picker_year = 2131755567;
    @IdRes public static final int picture = 2131755809;
    @IdRes public static final int picture_left_back = 2131755782;
    @IdRes public static final int picture_tv_right = 2131755775;
    @IdRes public static final int picture_tv_title = 2131755774;
    @IdRes public static final int pin = 2131755155;
    @IdRes public static final int playing_wrapper = 2131755624;
    @IdRes public static final int popLayoutId = 2131755721;
    @IdRes public static final int popup_dialog_button_cancel = 2131755881;
    @IdRes public static final int popup_dialog_button_ok = 2131755882;
    @IdRes public static final int popup_dialog_message = 2131755879;
    @IdRes public static final int popup_dialog_prompt_button = 2131755880;
    @IdRes public static final int popup_dialog_title = 2131755877;
    @IdRes public static final int portrait = 2131755930;
    @IdRes public static final int preview = 2131755992;
    @IdRes public static final int preview_image = 2131755805;
    @IdRes public static final int preview_pager = 2131755781;
    @IdRes public static final int preview_text = 2131755993;
    @IdRes public static final int progress_circular = 2131755025;
    @IdRes public static final int progress_horizontal = 2131755026;
    @IdRes public static final int progress_load_more = 2131755321;
    @IdRes public static final int ptr_classic_header_rotate_view = 2131755525;
    @IdRes public static final int ptr_classic_header_rotate_view_header_last_update = 2131755524;
    @IdRes public static final int ptr_classic_header_rotate_view_header_text = 2131755522;
    @IdRes public static final int ptr_classic_header_rotate_view_header_title = 2131755523;
    @IdRes public static final int ptr_classic_header_rotate_view_progressbar = 2131755526;
    @IdRes public static final int ptr_frame = 2131755337;
    @IdRes public static final int pushPrograssBar = 2131755728;
    @IdRes public static final int pv = 2131755662;
    @IdRes public static final int radio = 2131755220;
    @IdRes public static final int radio_brand = 2131755354;
    @IdRes public static final int radio_female = 2131755446;
    @IdRes public static final int radio_gender = 2131755445;
    @IdRes public static final int radio_male = 2131755447;
    @IdRes public static final int radio_ranking = 2131755355;
    @IdRes public static final int rainbow = 2131755638;
    @IdRes public static final int rating_bar = 2131755267;
    @IdRes public static final int rb_active = 2131755398;
    @IdRes public static final int rb_check_all = 2131755405;
    @IdRes public static final int rb_disabled_no = 2131755284;
    @IdRes public static final int rb_disabled_yes = 2131755283;
    @IdRes public static final int rb_intro = 2131755559;
    @IdRes public static final int rb_maintaining = 2131755287;
    @IdRes public static final int rb_man = 2131755435;
    @IdRes public static final int rb_scenic = 2131755397;
    @IdRes public static final int rb_tips = 2131755399;
    @IdRes public static final int rb_toilet = 2131755402;
    @IdRes public static final int rb_using = 2131755286;
    @IdRes public static final int rb_women = 2131755436;
    /**
     * The rc_ prefixed ids are grouped only by name. Their values are spread across the range, for
     * example rc_actionbar 2131755027 and rc_ac_btn_download_button 2131755823. Code that needs to
     * tell these ids apart must compare each constant, not test a numeric range.
     */
    @IdRes public static final int rc_ac_btn_download_button = 2131755823;
    @IdRes public static final int rc_ac_fl_storage_folder_list_fragment = 2131755827;
    @IdRes public static final int rc_ac_iv_file_type_image = 2131755820;
    @IdRes public static final int rc_ac_ll_download_file_detail_info = 2131755819;
    @IdRes public static final int rc_ac_ll_progress_view = 2131755824;
    @IdRes public static final int rc_ac_ll_sd_card = 2131755833;
    @IdRes public static final int rc_ac_ll_sd_card_one = 2131755835;
    @IdRes public static final int rc_ac_ll_sd_card_two = 2131755837;
    @IdRes public static final int rc_ac_pb_download_progress = 2131755825;
    @IdRes public static final int rc_ac_tv_download_progress = 2131755826;
    @IdRes public static final int rc_ac_tv_file_manager_SD_card = 2131755834;
    @IdRes public static final int rc_ac_tv_file_manager_SD_card_one = 2131755836;
    @IdRes public static final int rc_ac_tv_file_manager_SD_card_two = 2131755838;
    @IdRes public static final int rc_ac_tv_file_manager_audio = 2131755830;
    @IdRes public static final int rc_ac_tv_file_manager_file = 2131755828;
    @IdRes public static final int rc_ac_tv_file_manager_mobile_memory = 2131755832;
    @IdRes public static final int rc_ac_tv_file_manager_picture = 2131755831;
    @IdRes public static final int rc_ac_tv_file_manager_video = 2131755829;
    @IdRes public static final int rc_ac_tv_file_name = 2131755821;
    @IdRes public static final int rc_ac_tv_file_size = 2131755822;
    @IdRes public static final int rc_action_bar_back = 2131755842;
    @IdRes public static final int rc_action_bar_ok = 2131755844;
    @IdRes public static final int rc_action_bar_title = 2131755843;
    @IdRes public static final int rc_actionbar = 2131755027;
    @IdRes public static final int rc_ad_iv_file_list_go_back = 2131755916;
    @IdRes public static final int rc_ad_ll_file_list_title = 2131755915;
    @IdRes public static final int rc_ad_tv_file_list_select_state = 2131755918;
    @IdRes public static final int rc_ad_tv_file_list_title = 2131755917;
    @IdRes public static final int rc_audio_input_toggle = 2131755908;
    @IdRes public static final int rc_audio_state_image = 2131756007;
    @IdRes public static final int rc_audio_state_text = 2131756009;
    @IdRes public static final int rc_audio_timer = 2131756008;
    @IdRes public static final int rc_back = 2131755028;
    @IdRes public static final int rc_base_container = 2131755845;
    @IdRes public static final int rc_btn_cancel = 2131755029;
    @IdRes public static final int rc_btn_ok = 2131755030;
    @IdRes public static final int rc_checkbox = 2131755031;
    @IdRes public static final int rc_close_button = 2131755853;
    @IdRes public static final int rc_container_layout = 2131755895;
    @IdRes public static final int rc_content = 2131755032;
    @IdRes public static final int rc_conversation_content = 2131755033;
    @IdRes public static final int rc_conversation_list_empty_layout = 2131755913;
    @IdRes public static final int rc_conversation_msg_block = 2131755034;
    @IdRes public static final int rc_conversation_notification_container = 2131755846;
    @IdRes public static final int rc_conversation_notification_textView = 2131755847;
    @IdRes public static final int rc_conversation_status = 2131755035;
    @IdRes public static final int rc_conversation_time = 2131755036;
    @IdRes public static final int rc_conversation_title = 2131755037;
    @IdRes public static final int rc_cs_btn_cancel = 2131755871;
    @IdRes public static final int rc_cs_btn_ok = 2131755872;
    @IdRes public static final int rc_cs_btn_select = 2131755870;
    @IdRes public static final int rc_cs_evaluate_content = 2131755861;
    @IdRes public static final int rc_cs_group_checkBox = 2131755864;
    @IdRes public static final int rc_cs_group_dialog_listView = 2131755873;
    @IdRes public static final int rc_cs_msg = 2131755850;
    @IdRes public static final int rc_cs_resolved = 2131755858;
    @IdRes public static final int rc_cs_resolved_or_not = 2131755856;
    @IdRes public static final int rc_cs_resolving = 2131755859;
    @IdRes public static final int rc_cs_rootView = 2131755867;
    @IdRes public static final int rc_cs_stars = 2131755848;
    @IdRes public static final int rc_cs_tv_divide = 2131755869;
    @IdRes public static final int rc_cs_tv_group_name = 2131755863;
    @IdRes public static final int rc_cs_tv_title = 2131755868;
    @IdRes public static final int rc_cs_unresolved = 2131755860;
    @IdRes public static final int rc_cs_yes_no = 2131755849;
    @IdRes public static final int rc_description = 2131755955;
    @IdRes public static final int rc_dialog_popup_item_name = 2131755875;
    @IdRes public static final int rc_edit_text = 2131755038;
    @IdRes public static final int rc_emoticon_tab_add = 2131755887;
    @IdRes public static final int rc_emoticon_tab_iv = 2131755889;
    @IdRes public static final int rc_emoticon_toggle = 2131755898;
    @IdRes public static final int rc_emotion_tab_bar = 2131755886;
    @IdRes public static final int rc_empty_tv = 2131755914;
    @IdRes public static final int rc_emotion_scroll_tab = 2131755888;
    @IdRes public static final int rc_evaluate_level = 2131755855;
    @IdRes public static final int rc_ext_amap = 2131755965;
    @IdRes public static final int rc_ext_emoji_item = 2131755883;
    @IdRes public static final int rc_ext_location_marker = 2131756000;
    @IdRes public static final int rc_ext_my_location = 2131756001;
    @IdRes public static final int rc_ext_plugin_icon = 2131755902;
    @IdRes public static final int rc_ext_plugin_title = 2131755903;
    @IdRes public static final int rc_extension = 2131755909;
    @IdRes public static final int rc_fm_ll_storage_folder_list_load = 2131755920;
    @IdRes public static final int rc_fm_lv_storage_folder_list_files = 2131755919;
    @IdRes public static final int rc_fm_pb_storage_folder_list_load_progress = 2131755921;
    @IdRes public static final int rc_fm_tv_no_file_message = 2131755923;
    @IdRes public static final int rc_fm_tv_storage_folder_list_load_message = 2131755922;
    @IdRes public static final int rc_fragment = 2131755039;
    @IdRes public static final int rc_frame = 2131755040;
    @IdRes public static final int rc_icon = 2131755041;
    @IdRes public static final int rc_img = 2131755042;
    @IdRes public static final int rc_indicator = 2131755885;
    @IdRes public static final int rc_input_extension = 2131755043;
    @IdRes public static final int rc_input_main = 2131755044;
    @IdRes public static final int rc_input_switch = 2131755045;
    /**
     * rc_item0 to rc_item9 are 2131755046 to 2131755055, each one above the last. Index-based
     * access such as rc_item0 + n only holds while that run stays unbroken. A new rc_item10 is not
     * guaranteed to get 2131755056, so map indices through these named constants instead.
     */
    @IdRes public static final int rc_item0 = 2131755046;
    @IdRes public static final int rc_item1 = 2131755047;
    @IdRes public static final int rc_item2 = 2131755048;
    @IdRes public static final int rc_item3 = 2131755049;
    @IdRes public static final int rc_item4 = 2131755050;
    @IdRes public static final int rc_item5 = 2131755051;
    @IdRes public static final int rc_item6 = 2131755052;
    @IdRes public static final int rc_item7 = 2131755053;
    @IdRes public static final int rc_item8 = 2131755054;
    @IdRes public static final int rc_item9 = 2131755055;
    @IdRes public static final int rc_item_conversation = 2131755056;
    @IdRes public static final int rc_layout = 2131755057;
    @IdRes public static final int rc_layout_item_message = 2131755951;
    @IdRes public static final int rc_layout_msg_list = 2131755058;
    @IdRes public static final int rc_left = 2131755059;
    @IdRes public static final int rc_list = 2131755060;
  }
}
