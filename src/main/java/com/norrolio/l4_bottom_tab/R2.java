/*
 * Maps resource names to fixed int constants in four nested holder classes: view ids, drawables,
 * style and theme attributes, and arrays. Nothing here runs; other code reads a field such as
 * R2.id.img_close and hands the int to Android APIs that look up a view, image, attribute or
 * array. Each field is public static final with a literal value, so it is a compile-time constant
 * that javac copies into every class that reads it, and it can stand where Java demands a constant
 * expression, such as a case label or an annotation argument. The support annotations on the
 * fields let lint flag an int of one resource kind passed where another kind is expected.
 */
package com.norrolio.l4_bottom_tab;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds no state and declares no methods, only the four nested classes, whose lowercase names id,
 * drawable, attr and array match the Android resource type names, so a reference reads as
 * R2.type.name. Because readers inline these constants, a changed value here reaches a caller only
 * when that caller is recompiled; a class compiled earlier keeps the old number.
 */
public final class R2 {

  /**
   * Every value in this class has 0x7f10 as its high 16 bits, whether written in decimal or hex:
   * 2131755008 equals 0x7f100000, so img_close, 2131755368, is 0x7f100168, entry 0x168 or 360. In
   * the standard Android id layout the top byte is the package, the next byte the resource type
   * and the low 16 bits the entry, so all these ids share one package and type and differ only in
   * the entry.
   */
  public static final class id {
    /**
     * The img_ fields are listed by name, but their values are scattered, from img_top at
     * 2131755259 up to img_loc at 2131755730. No img_ id can be reached by adding an offset to
     * another one; each has to be named directly.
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
    /**
     * The fans head, name and sign ids are 2131755618, 2131755620 and 2131755621, with no field in
     * this class holding 2131755619, while the plain item_friend_ trio just below runs unbroken
     * from 2131755642 to 2131755644. Gaps between neighbouring entries are normal in this class.
     */
    @IdRes public static final int item_friend_fans_head = 2131755618;
    @IdRes public static final int item_friend_fans_name = 2131755620;
    @IdRes public static final int item_friend_fans_sign = 2131755621;
    @IdRes public static final int item_friend_head = 2131755642;
    @IdRes public static final int item_friend_name = 2131755643;
    @IdRes public static final int item_friend_sign = 2131755644;
    @IdRes public static final int item_index_playing_method = 2131755628;
    /**
     * Value order differs from name order here: date is 2131755645, content 2131755646 and num
     * 2131755647, so sorting these fields by value puts date first.
     */
    @IdRes public static final int item_jifen_content = 2131755646;
    @IdRes public static final int item_jifen_date = 2131755645;
    @IdRes public static final int item_jifen_num = 2131755647;
    @IdRes public static final int item_message_content = 2131755635;
    @IdRes public static final int item_message_head = 2131755632;
    @IdRes public static final int item_message_name = 2131755634;
    @IdRes public static final int item_message_pic = 2131755720;
    @IdRes public static final int item_message_time = 2131755633;
    /**
     * This id is 0x7f10000c, entry 12, the start of the lowest run of values in the class: every
     * number from 2131755020 through 2131755060 is held by exactly one field, covering this one,
     * new_view, the two overlay_ ids, parentMatrix, the two progress_ ids and the rc_ fields from
     * rc_actionbar to rc_list.
     */
    @IdRes public static final int item_touch_helper_previous_elevation = 2131755020;
    @IdRes public static final int item_view = 2131755714;
    /**
     * ivFirst, ivSecond and ivThird hold three consecutive values, 2131755815, 2131755816 and
     * 2131755817; the run is a property of these literals alone, so code that indexes from ivFirst
     * depends on all three staying adjacent.
     */
    @IdRes public static final int ivFirst = 2131755815;
    @IdRes public static final int ivSecond = 2131755816;
    @IdRes public static final int ivThird = 2131755817;
    /**
     * iv_arrow at 2131756017 and iv_loading at 2131756018 are among the highest ids in the class,
     * far from the other iv_ fields, which sit between 2131755798 and 2131755963.
     */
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
    /**
     * The left_ layout fields fill the run 2131755669 to 2131755674 in an order unrelated to their
     * names: left_circles 669, left_top_padding 670, left_circle_first 671, left_v_line 672,
     * left_circle_last 673, left_line 674.
     */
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
    /**
     * There is no line2 field: line1 is 2131755769 and line3 is 2131755771, so code that builds a
     * name or value for the middle entry has nothing to match.
     */
    @IdRes public static final int line = 2131755684;
    @IdRes public static final int line1 = 2131755769;
    @IdRes public static final int line3 = 2131755771;
    @IdRes public static final int linearLayout = 2131755584;
    @IdRes public static final int list = 2131755578;
    /**
     * listMode 2131755113 sits between none 2131755112 and normal 2131755114; these three names
     * look like option words but are plain view id ints like the rest of this class.
     */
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
    /**
     * The two bind rows are not in name order by value: ll_bind_wx is 2131755243 and ll_bind_qq
     * 2131755245. Each is only an id to find a view by, and the names are used as they stand.
     */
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
    /**
     * The end-time wrapper is 2131755292 while the start-time wrapper further down is 2131755290,
     * so the start row has the lower entry although it is declared later in the list.
     */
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
    /**
     * The field is spelled loacte_tx, and Java names are exact, so references must use that
     * spelling; it holds 2131755749, unrelated to ll_loction at 2131755345 or img_location at
     * 2131755418.
     */
    @IdRes public static final int loacte_tx = 2131755749;
    @IdRes public static final int loading = 2131755803;
    @IdRes public static final int loading_progress = 2131755505;
    @IdRes public static final int loading_view = 2131755705;
    @IdRes public static final int look_num = 2131755313;
    /**
     * ltr is 2131755188, and mode_in and mode_out below take 2131755190 and 2131755191; no field
     * in this class holds 2131755189.
     */
    @IdRes public static final int ltr = 2131755188;
    @IdRes public static final int mask = 2131755999;
    @IdRes public static final int masked = 2131756021;
    @IdRes public static final int matrix = 2131755143;
    @IdRes public static final int media_actions = 2131755757;
    @IdRes public static final int memberItem = 2131755972;
    @IdRes public static final int menu_crop = 2131756023;
    /**
     * menu_loader holds 2131756024, which is 0x7f1003f8, entry 1016, the largest value in this
     * class; menu_crop just above is 2131756023 and masked is 2131756021.
     */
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
    /**
     * Despite names such as never, none, normal, middle, mini and parent, these are view ids in
     * the same 0x7f10 range as every other field here, for example none is 2131755112, which is
     * 0x7f100070. Comparing one of them with a mode or flag integer taken from another API
     * compares unrelated numbers.
     */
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
    /**
     * only_left and only_right take adjacent values, 2131755182 and 2131755183.
     */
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
    /**
     * The three picker ids run year 2131755567, month 2131755568, day 2131755569, the reverse of
     * their name order; picker_view follows at 2131755570.
     */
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
    /**
     * The dialog ids run title 2131755877, message 2131755879, prompt button 2131755880, cancel
     * 2131755881 and ok 2131755882; no field here holds 2131755878, between the title and the
     * message.
     */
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
    /**
     * The five header ids fill 2131755522 to 2131755526 in the order text, title, last_update,
     * rotate_view, progressbar, which is not their name order; the long names must be written out
     * in full.
     */
    @IdRes public static final int ptr_classic_header_rotate_view = 2131755525;
    @IdRes public static final int ptr_classic_header_rotate_view_header_last_update = 2131755524;
    @IdRes public static final int ptr_classic_header_rotate_view_header_text = 2131755522;
    @IdRes public static final int ptr_classic_header_rotate_view_header_title = 2131755523;
    @IdRes public static final int ptr_classic_header_rotate_view_progressbar = 2131755526;
    @IdRes public static final int ptr_frame = 2131755337;
    @IdRes public static final int pushPrograssBar = 2131755728;
    @IdRes public static final int pv = 2131755662;
    /**
     * radio on its own is 2131755220, far from the gender group below, where radio_gender is
     * 2131755445 with radio_female 2131755446 and radio_male 2131755447 right after it.
     */
    @IdRes public static final int radio = 2131755220;
    @IdRes public static final int radio_brand = 2131755354;
    @IdRes public static final int radio_female = 2131755446;
    @IdRes public static final int radio_gender = 2131755445;
    @IdRes public static final int radio_male = 2131755447;
    @IdRes public static final int radio_ranking = 2131755355;
    @IdRes public static final int rainbow = 2131755638;
    @IdRes public static final int rating_bar = 2131755267;
    /**
     * The rb_ ids form small adjacent pairs and runs rather than one block: disabled_yes
     * 2131755283 before disabled_no 2131755284, using 2131755286 and maintaining 2131755287,
     * scenic, active and tips at 2131755397 to 2131755399, and man and women at 2131755435 and
     * 2131755436.
     */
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
     * The twenty rc_ac_ ids fill 2131755819 through 2131755838 with no gap. The sd card rows
     * interleave, so ll_sd_card is 2131755833 and its text id 2131755834, then the one pair at
     * 2131755835 and 2131755836, then the two pair at 2131755837 and 2131755838.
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
    /**
     * The SD_card part of these three names is upper case while the ll_sd_card names above are
     * lower case; Java names are case sensitive, so both spellings must be written exactly as they
     * stand.
     */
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
    /**
     * back, title and ok take 2131755842, 2131755843 and 2131755844, with title between the two
     * buttons by value.
     */
    @IdRes public static final int rc_action_bar_back = 2131755842;
    @IdRes public static final int rc_action_bar_ok = 2131755844;
    @IdRes public static final int rc_action_bar_title = 2131755843;
    @IdRes public static final int rc_actionbar = 2131755027;
    /**
     * The rc_ad_ ids fill 2131755915 to 2131755918: the title row 915, go-back 916, title text 917
     * and select state 918.
     */
    @IdRes public static final int rc_ad_iv_file_list_go_back = 2131755916;
    @IdRes public static final int rc_ad_ll_file_list_title = 2131755915;
    @IdRes public static final int rc_ad_tv_file_list_select_state = 2131755918;
    @IdRes public static final int rc_ad_tv_file_list_title = 2131755917;
    /**
     * rc_audio_input_toggle is 2131755908, while the three audio state ids are among the highest
     * here, image 2131756007, timer 2131756008, text 2131756009, so timer lies between image and
     * text by value.
     */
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
    /**
     * The rc_cs_ ids are scattered from rc_cs_stars at 2131755848 up to
     * rc_cs_group_dialog_listView at 2131755873, and their value order does not follow their
     * names; rc_cs_btn_select 2131755870 comes before rc_cs_btn_cancel 2131755871 and rc_cs_btn_ok
     * 2131755872.
     */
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
    /**
     * Two spellings live side by side, rc_emoticon_ for the add tab, icon tab and toggle, and
     * rc_emotion_ for the tab bar and scroll tab; each must be spelled as declared.
     */
    @IdRes public static final int rc_emoticon_tab_add = 2131755887;
    @IdRes public static final int rc_emoticon_tab_iv = 2131755889;
    @IdRes public static final int rc_emoticon_toggle = 2131755898;
    @IdRes public static final int rc_emotion_tab_bar = 2131755886;
    /**
     * rc_empty_tv is declared between the two rc_emotion_ fields, so the list is not a strict name
     * sort; find a field by its name rather than by its position. Its value is 2131755914.
     */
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
    /**
     * The rc_fm_ ids fill 2131755919 to 2131755923: files list 919, load row 920, progress 921,
     * load message 922, no-file message 923.
     */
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
     * rc_item0 through rc_item9 hold the ten consecutive values 2131755046 to 2131755055, so
     * rc_item0 plus 9 equals rc_item9 with these literals; a loop that adds an index to rc_item0
     * relies on that run staying unbroken.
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
		/**
		 * From here the ids are written in hex, but they are ints of the same kind as the decimal
		 * ones above: user_head is 0x7f100127, entry 295, which is 2131755008 plus 295, or
		 * 2131755303.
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
		/**
		 * video_view is 0x7f100315, entry 789, which in decimal is 2131755797, between iv_play at
		 * 2131755798 and the ids below it.
		 */
		@IdRes public static final int video_view = 0x7f100315;
		@IdRes public static final int view = 0x7f10028b;
		/**
		 * viewPager here, 0x7f10015c, and viewpager further down, 0x7f100399, differ only in case;
		 * they are two separate ids, and using one for the other finds a different view or none.
		 */
		@IdRes public static final int viewPager = 0x7f10015c;
		@IdRes public static final int view_cover = 0x7f1001a0;
		@IdRes public static final int view_left = 0x7f1002b3;
		@IdRes public static final int view_line = 0x7f100292;
		/**
		 * view_offset_helper is 0x7f10005f, entry 95, so it sits low in the range near wrap at
		 * 0x7f100062, not among the other view_ ids.
		 */
		@IdRes public static final int view_offset_helper = 0x7f10005f;
		@IdRes public static final int view_overlay = 0x7f100326;
		@IdRes public static final int view_progress = 0x7f10023e;
		@IdRes public static final int view_right = 0x7f1002b4;
		@IdRes public static final int view_shadow = 0x7f1001c9;
		@IdRes public static final int view_toolbar_bg = 0x7f1001cc;
		@IdRes public static final int viewpager = 0x7f100399;
		/**
		 * visible is 0x7f1003f4, which is 2131756020 in decimal, a view id; it is not
		 * View.VISIBLE, which is 0, so it must not be passed to setVisibility.
		 */
		@IdRes public static final int visible = 0x7f1003f4;
		@IdRes public static final int volume_animation = 0x7f1003f6;
		@IdRes public static final int web_roles = 0x7f100176;
		@IdRes public static final int web_view = 0x7f10016a;
		/**
		 * These four ids run head 0x7f1001ed, name 0x7f1001ee, QR 0x7f1001ef, save 0x7f1001f0; the
		 * upper-case QR is part of the name.
		 */
		@IdRes public static final int wechat_QR = 0x7f1001ef;
		@IdRes public static final int wechat_head = 0x7f1001ed;
		@IdRes public static final int wechat_name = 0x7f1001ee;
		@IdRes public static final int wechat_save = 0x7f1001f0;
		@IdRes public static final int whole_layout = 0x7f1003cb;
		@IdRes public static final int withText = 0x7f1000a2;
		@IdRes public static final int wrap = 0x7f100062;
		/**
		 * wrap_content is the view id 0x7f10007d, not ViewGroup.LayoutParams.WRAP_CONTENT, which
		 * is -2, so passing it as a layout size gives a huge positive size instead of wrap
		 * behaviour.
		 */
		@IdRes public static final int wrap_content = 0x7f10007d;
		@IdRes public static final int wvPopwin = 0x7f1002ca;
  }

	/**
	 * Every value in this class has 0x7f02 as its high 16 bits. The first field holds 0x7f020000,
	 * entry 0, which is still a nonzero int, so it cannot be mistaken for 0 used as a "no
	 * drawable" value.
	 */
	public static final class drawable {
		@DrawableRes public static final int a4 = 0x7f020000;
		@DrawableRes public static final int a5 = 0x7f020001;
		/**
		 * The abc_ drawables hold 83 consecutive values, 0x7f020002 through 0x7f020054, in name
		 * order; the numbered suffixes such as _000 and _015 are part of the names and must be
		 * written as they stand.
		 */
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
		/**
		 * The anim_ and animation_ fields are plain drawable ids at 0x7f020061 through 0x7f020067;
		 * an id alone does not start anything, the code that loads the drawable decides that.
		 */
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
		 * avd_hide_password is 0x7f020073 and avd_show_password 0x7f020074, in sequence with their
		 * neighbours, but their numbered entries jump to the far end of the range:
		 * avd_hide_password_1 is 0x7f0203e5, 882 entries past its base name.
		 */
		@DrawableRes public static final int avd_hide_password = 0x7f020073;
		/**
		 * The six numbered entries fill 0x7f0203e5 to 0x7f0203ea, hide _1 to _3 then show _1 to
		 * _3, well past jingqu_cesuo at 0x7f020106, the last value declared in sequence.
		 */
		@DrawableRes public static final int avd_hide_password_1 = 0x7f0203e5;
		@DrawableRes public static final int avd_hide_password_2 = 0x7f0203e6;
		@DrawableRes public static final int avd_hide_password_3 = 0x7f0203e7;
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
		/**
		 * The ten bianmin_ drawables take consecutive values 0x7f02007f through 0x7f020088, in
		 * name order.
		 */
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
		/**
		 * butten_1 and butten_2 are spelled that way and are separate from the btn_ entries above;
		 * the names are used as they stand.
		 */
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
		/**
		 * Seven near-identical delete names hold distinct ids, delete1 0x7f0200b0, delete_1
		 * 0x7f0200b1, and so on to delete_6_1 0x7f0200b6; all carry the same annotation, so
		 * picking the wrong one compiles and passes the annotation check.
		 */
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
		/**
		 * downing_1 through downing_8 hold the eight consecutive values 0x7f0200c9 to 0x7f0200d0,
		 * so their numeric suffix and their entry order agree.
		 */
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
		/**
		 * guide_1 to guide_4 hold 0x7f0200e5 to 0x7f0200e8 in order, right after guanzhu at
		 * 0x7f0200e4.
		 */
		@DrawableRes public static final int guide_1 = 0x7f0200e5;
		@DrawableRes public static final int guide_2 = 0x7f0200e6;
		@DrawableRes public static final int guide_3 = 0x7f0200e7;
		@DrawableRes public static final int guide_4 = 0x7f0200e8;
		@DrawableRes public static final int guimo = 0x7f0200e9;
		/**
		 * heart_off is 0x7f0200ea and heart_on 0x7f0200eb; the two are separate drawables, and
		 * switching between them means passing a different id, not changing a state on one id.
		 */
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
		/**
		 * jifen and jifen1 are adjacent, 0x7f020101 and 0x7f020102, and jifen_me and jifen_me_1
		 * follow at 0x7f020103 and 0x7f020104.
		 */
		@DrawableRes public static final int jifen = 0x7f020101;
		@DrawableRes public static final int jifen1 = 0x7f020102;
		@DrawableRes public static final int jifen_me = 0x7f020103;
		@DrawableRes public static final int jifen_me_1 = 0x7f020104;
		@DrawableRes public static final int jingpinjingqu = 0x7f020105;
		/**
		 * jingqu_cesuo closes the sequential part of this class at 0x7f020106, entry 262.
		 */
		@DrawableRes public static final int jingqu_cesuo = 0x7f020106;
	}
    /**
     * Every value in this class has 0x7f01 as its high 16 bits, so these are attributes of the
     * app's own package. Platform attributes carry package byte 0x01, so R2.attr.textColor is a
     * different id from android.R.attr.textColor. An int[] of these handed to
     * obtainStyledAttributes has to be in ascending value order, and the declaration order below
     * is not that order.
     */
    public static final class attr {
        /**
         * state_collapsible is 0x7f010055, directly after state_collapsed at 0x7f010054, which is
         * declared much further down.
         */
        @AttrRes
        public static final int state_collapsible = 0x7f010055;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f010097;
        @AttrRes
        public static final int toolbarStyle = 0x7f010096;
        /**
         * The eighteen tr_ attributes fill 0x7f01020c through 0x7f01021d. In ascending order they
         * start with tr_max_head_height at 0x20c and tr_head_height at 0x20d, then the two bottom
         * heights, and they end with tr_showRefreshingWhenOverScroll at 0x21c and
         * tr_showLoadingWhenOverScroll at 0x21d, which are declared the other way round.
         */
        @AttrRes
        public static final int tr_autoLoadMore = 0x7f01021a;
        @AttrRes
        public static final int tr_bottomView = 0x7f010218;
        @AttrRes
        public static final int tr_bottom_height = 0x7f01020f;
        @AttrRes
        public static final int tr_enable_keepIView = 0x7f01021b;
        @AttrRes
        public static final int tr_enable_loadmore = 0x7f010212;
        @AttrRes
        public static final int tr_enable_overscroll = 0x7f010216;
        @AttrRes
        public static final int tr_enable_refresh = 0x7f010211;
        @AttrRes
        public static final int tr_floatRefresh = 0x7f010219;
        @AttrRes
        public static final int tr_head_height = 0x7f01020d;
        @AttrRes
        public static final int tr_headerView = 0x7f010217;
        @AttrRes
        public static final int tr_max_bottom_height = 0x7f01020e;
        @AttrRes
        public static final int tr_max_head_height = 0x7f01020c;
        @AttrRes
        public static final int tr_overscroll_bottom_show = 0x7f010215;
        @AttrRes
        public static final int tr_overscroll_height = 0x7f010210;
        @AttrRes
        public static final int tr_overscroll_top_show = 0x7f010214;
        @AttrRes
        public static final int tr_pureScrollMode_on = 0x7f010213;
        @AttrRes
        public static final int tr_showLoadingWhenOverScroll = 0x7f01021d;
        @AttrRes
        public static final int tr_showRefreshingWhenOverScroll = 0x7f01021c;
        /**
         * track, trackTint and trackTintMode take 0x7f0101c7, 0x7f0101c8 and 0x7f0101c9, and the
         * thumb tint pair just below them sits at 0x7f0101c5 and 0x7f0101c6.
         */
        @AttrRes
        public static final int track = 0x7f0101c7;
        @AttrRes
        public static final int trackTint = 0x7f0101c8;
        @AttrRes
        public static final int trackTintMode = 0x7f0101c9;
        /**
         * transition is 0x7f010202 and transitionOrdering 0x7f010205, but transitionVisibilityMode
         * jumps to 0x7f01022b, so the three are not one block.
         */
        @AttrRes
        public static final int transition = 0x7f010202;
        @AttrRes
        public static final int transitionOrdering = 0x7f010205;
        @AttrRes
        public static final int transitionVisibilityMode = 0x7f01022b;
        /**
         * The sixteen ucrop_ attributes fill 0x7f01022c through 0x7f01023b; by value
         * ucrop_grid_stroke_size at 0x234 precedes grid_color, grid_row_count, grid_column_count
         * and show_grid, and the frame attributes end the run with show_frame at 0x23b.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 0x7f01022c;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 0x7f01022d;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 0x7f01022e;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 0x7f01022f;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 0x7f010230;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 0x7f010232;
        @AttrRes
        public static final int ucrop_dimmed_color = 0x7f010233;
        @AttrRes
        public static final int ucrop_frame_color = 0x7f01023a;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 0x7f010239;
        @AttrRes
        public static final int ucrop_grid_color = 0x7f010235;
        @AttrRes
        public static final int ucrop_grid_column_count = 0x7f010237;
        @AttrRes
        public static final int ucrop_grid_row_count = 0x7f010236;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 0x7f010234;
        @AttrRes
        public static final int ucrop_show_frame = 0x7f01023b;
        @AttrRes
        public static final int ucrop_show_grid = 0x7f010238;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 0x7f010231;
        /**
         * The ten umano attributes fill 0x7f01019b through 0x7f0101a4, starting at
         * umanoPanelHeight, not at umanoAnchorPoint; the name umanoParalaxOffset is spelled as
         * declared.
         */
        @AttrRes
        public static final int umanoAnchorPoint = 0x7f0101a3;
        @AttrRes
        public static final int umanoClipPanel = 0x7f0101a2;
        @AttrRes
        public static final int umanoDragView = 0x7f0101a0;
        @AttrRes
        public static final int umanoFadeColor = 0x7f01019e;
        @AttrRes
        public static final int umanoFlingVelocity = 0x7f01019f;
        @AttrRes
        public static final int umanoInitialState = 0x7f0101a4;
        @AttrRes
        public static final int umanoOverlay = 0x7f0101a1;
        @AttrRes
        public static final int umanoPanelHeight = 0x7f01019b;
        @AttrRes
        public static final int umanoParalaxOffset = 0x7f01019d;
        @AttrRes
        public static final int umanoShadowHeight = 0x7f01019c;
        @AttrRes
        public static final int unlike_drawable = 0x7f01012c;
        @AttrRes
        public static final int useCompatPadding = 0x7f010121;
        @AttrRes
        public static final int voiceIcon = 0x7f01018e;
        /**
         * The ten window attributes fill 0x7f01005d through 0x7f010066: windowActionBar first,
         * then windowNoTitle at 0x5e, which is declared last of the group, and the fixed-size and
         * minimum-width entries interleave major and minor.
         */
        @AttrRes
        public static final int windowActionBar = 0x7f01005d;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f01005f;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f010060;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f010064;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f010062;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f010061;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f010063;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f010065;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f010066;
        @AttrRes
        public static final int windowNoTitle = 0x7f01005e;
        /**
         * The list restarts at names beginning with s here, after the t, u, v and w names above,
         * so this class is not one name sort; search by name.
         */
        @AttrRes
        public static final int seekBarStyle = 0x7f0100ca;
        @AttrRes
        public static final int selectableItemBackground = 0x7f010090;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f010091;
        @AttrRes
        public static final int showAsAction = 0x7f010137;
        @AttrRes
        public static final int showDividers = 0x7f010135;
        @AttrRes
        public static final int showText = 0x7f0101cf;
        @AttrRes
        public static final int showTitle = 0x7f010052;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f010050;
        @AttrRes
        public static final int slideEdge = 0x7f01019a;
        @AttrRes
        public static final int spanCount = 0x7f010177;
        @AttrRes
        public static final int spinBars = 0x7f010115;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f01008b;
        @AttrRes
        public static final int spinnerStyle = 0x7f0100cb;
        @AttrRes
        public static final int splitTrack = 0x7f0101ce;
        /**
         * The five spv_ attributes fill 0x7f01017f through 0x7f010183, in the order scaleLineNum,
         * scaleLineRatio, percent, bgScaleLineColor, fgScaleLineColor.
         */
        @AttrRes
        public static final int spv_bgScaleLineColor = 0x7f010182;
        @AttrRes
        public static final int spv_fgScaleLineColor = 0x7f010183;
        @AttrRes
        public static final int spv_percent = 0x7f010181;
        @AttrRes
        public static final int spv_scaleLineNum = 0x7f01017f;
        @AttrRes
        public static final int spv_scaleLineRatio = 0x7f010180;
        @AttrRes
        public static final int srcCompat = 0x7f010058;
        /**
         * The seven sriv_ attributes fill 0x7f010193 through 0x7f010199: the four corner radii
         * first, then border width, border color and oval.
         */
        @AttrRes
        public static final int sriv_border_color = 0x7f010198;
        @AttrRes
        public static final int sriv_border_width = 0x7f010197;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 0x7f010195;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 0x7f010193;
        @AttrRes
        public static final int sriv_oval = 0x7f010199;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 0x7f010196;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 0x7f010194;
        @AttrRes
        public static final int stackFromEnd = 0x7f010179;
        /**
         * stack_size, stack_spacing and stack_rotation take 0x7f0101be to 0x7f0101c0, and
         * swipe_rotation and swipe_opacity follow at 0x7f0101c1 and 0x7f0101c2.
         */
        @AttrRes
        public static final int stack_rotation = 0x7f0101c0;
        @AttrRes
        public static final int stack_size = 0x7f0101be;
        @AttrRes
        public static final int stack_spacing = 0x7f0101bf;
        @AttrRes
        public static final int startDelay = 0x7f0101ff;
        @AttrRes
        public static final int state_above_anchor = 0x7f010166;
        @AttrRes
        public static final int state_collapsed = 0x7f010054;
        @AttrRes
        public static final int statusBarBackground = 0x7f01010a;
        @AttrRes
        public static final int statusBarScrim = 0x7f0100fd;
        @AttrRes
        public static final int strokeColor = 0x7f0101a7;
        @AttrRes
        public static final int strokeWidth = 0x7f0101a6;
        @AttrRes
        public static final int subMenuArrow = 0x7f01013c;
        @AttrRes
        public static final int submitBackground = 0x7f010192;
        /**
         * subtitle is 0x7f010032 and subtitleTextStyle 0x7f010034, near title at 0x7f01002f and
         * titleTextStyle at 0x7f010033, while subtitleTextAppearance and subtitleTextColor sit far
         * higher at 0x7f0101ef and 0x7f0101fe.
         */
        @AttrRes
        public static final int subtitle = 0x7f010032;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0101ef;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0101fe;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f010034;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f010190;
        @AttrRes
        public static final int swipeEnable = 0x7f0101b9;
        @AttrRes
        public static final int swipe_opacity = 0x7f0101c2;
        @AttrRes
        public static final int swipe_rotation = 0x7f0101c1;
        @AttrRes
        public static final int switchMinWidth = 0x7f0101cc;
        @AttrRes
        public static final int switchPadding = 0x7f0101cd;
        @AttrRes
        public static final int switchStyle = 0x7f0100cc;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0101cb;
        /**
         * The sixteen tab attributes fill 0x7f0101d0 through 0x7f0101df, beginning with
         * tabIndicatorColor and ending with tabPadding, not in name order.
         */
        @AttrRes
        public static final int tabBackground = 0x7f0101d3;
        @AttrRes
        public static final int tabContentStart = 0x7f0101d2;
        @AttrRes
        public static final int tabGravity = 0x7f0101d5;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f0101d0;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f0101d1;
        @AttrRes
        public static final int tabMaxWidth = 0x7f0101d7;
        @AttrRes
        public static final int tabMinWidth = 0x7f0101d6;
        @AttrRes
        public static final int tabMode = 0x7f0101d4;
        @AttrRes
        public static final int tabPadding = 0x7f0101df;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f0101de;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f0101dd;
        @AttrRes
        public static final int tabPaddingStart = 0x7f0101db;
        @AttrRes
        public static final int tabPaddingTop = 0x7f0101dc;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f0101da;
        @AttrRes
        public static final int tabTextAppearance = 0x7f0101d8;
        @AttrRes
        public static final int tabTextColor = 0x7f0101d9;
        /**
         * targetId 0x7f010206, targetClass 0x7f010208 and targetName 0x7f01020a are spaced two
         * apart, with toScene at 0x7f010204 below them.
         */
        @AttrRes
        public static final int targetClass = 0x7f010208;
        @AttrRes
        public static final int targetId = 0x7f010206;
        @AttrRes
        public static final int targetName = 0x7f01020a;
        /**
         * text, textColor, textSize and textScaleX hold 0x7f01021e to 0x7f010221; they are app
         * attributes with the 0x7f package byte, separate from the platform attributes of the same
         * names.
         */
        @AttrRes
        public static final int text = 0x7f01021e;
        @AttrRes
        public static final int textAllCaps = 0x7f01005c;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f010083;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0100a8;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0100a9;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f010085;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f01009e;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f01009d;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f010084;
        @AttrRes
        public static final int textColor = 0x7f01021f;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0100bc;
        @AttrRes
        public static final int textColorError = 0x7f010113;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f01009f;
        @AttrRes
        public static final int textDirection = 0x7f010225;
        @AttrRes
        public static final int textScaleX = 0x7f010221;
        @AttrRes
        public static final int textSize = 0x7f010220;
        @AttrRes
        public static final int theme = 0x7f010228;
        @AttrRes
        public static final int thickness = 0x7f01011b;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0101ca;
        @AttrRes
        public static final int thumbTint = 0x7f0101c5;
        @AttrRes
        public static final int thumbTintMode = 0x7f0101c6;
        @AttrRes
        public static final int tickMark = 0x7f010059;
        @AttrRes
        public static final int tickMarkTint = 0x7f01005a;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f01005b;
        @AttrRes
        public static final int title = 0x7f01002f;
        @AttrRes
        public static final int titleEnabled = 0x7f010103;
        @AttrRes
        public static final int titleMargin = 0x7f0101f0;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0101f4;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0101f2;
        @AttrRes
        public static final int titleMarginStart = 0x7f0101f1;
        @AttrRes
        public static final int titleMarginTop = 0x7f0101f3;
        @AttrRes
        public static final int titleMargins = 0x7f0101f5;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0101ee;
        @AttrRes
        public static final int titleTextColor = 0x7f0101fd;
        @AttrRes
        public static final int titleTextStyle = 0x7f010033;
        /**
         * The four title_ attributes written with underscores run background 0x7f0100d9, textcolor
         * 0x7f0100da, textsize 0x7f0100db, height 0x7f0100dc, and are distinct from the camelCase
         * title attributes above.
         */
        @AttrRes
        public static final int title_background = 0x7f0100d9;
        @AttrRes
        public static final int title_height = 0x7f0100dc;
        @AttrRes
        public static final int title_textcolor = 0x7f0100da;
        @AttrRes
        public static final int title_textsize = 0x7f0100db;
        @AttrRes
        public static final int toScene = 0x7f010204;
        @AttrRes
        public static final int toolbarId = 0x7f0100fe;
        /**
         * The search attributes are declared after toolbarId, out of name order; searchIcon is
         * 0x7f01018c, searchHintIcon 0x7f01018d, and searchViewStyle is much lower at 0x7f0100a0.
         */
        @AttrRes
        public static final int searchHintIcon = 0x7f01018d;
        @AttrRes
        public static final int searchIcon = 0x7f01018c;
        @AttrRes
        public static final int searchViewStyle = 0x7f0100a0;
        /**
         * The four sctl_ attributes take 0x7f0101b3, 0x7f0101b4, 0x7f0101b6 and 0x7f0101b7; no
         * field in this class holds 0x7f0101b5, between the two text sizes and the two ids.
         */
        @AttrRes
        public static final int sctl_expanded_subtitleTextSize = 0x7f0101b4;
        @AttrRes
        public static final int sctl_expanded_titleTextSize = 0x7f0101b3;
        @AttrRes
        public static final int sctl_subtitle_id = 0x7f0101b7;
        @AttrRes
        public static final int sctl_title_id = 0x7f0101b6;
    }

    /**
     * Every value here has 0x7f0f as its high 16 bits, and the nine entries run 0x7f0f0000 through
     * 0x7f0f0008 in name order.
     */
    public static final class array {
        /**
         * The first array holds entry 0, 0x7f0f0000, which is nonzero as a whole int like every
         * resource id in this file.
         */
        @ArrayRes
        public static final int rc_audio_file_suffix = 0x7f0f0000;
        /**
         * rc_emoji_code and rc_emoji_res are two separate array ids, 0x7f0f0001 and 0x7f0f0002;
         * nothing in this class ties their contents together.
         */
        @ArrayRes
        public static final int rc_emoji_code = 0x7f0f0001;
        @ArrayRes
        public static final int rc_emoji_res = 0x7f0f0002;
        @ArrayRes
        public static final int rc_excel_file_suffix = 0x7f0f0003;
        @ArrayRes
        public static final int rc_file_file_suffix = 0x7f0f0004;
        @ArrayRes
        public static final int rc_image_file_suffix = 0x7f0f0005;
        @ArrayRes
        public static final int rc_other_file_suffix = 0x7f0f0006;
        @ArrayRes
        public static final int rc_video_file_suffix = 0x7f0f0007;
        /**
         * rc_word_file_suffix is the last entry, 0x7f0f0008, right after rc_video_file_suffix at
         * 0x7f0f0007.
         */
        @ArrayRes
        public static final int rc_word_file_suffix = 0x7f0f0008;
    }
}
