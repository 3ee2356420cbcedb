/*
 * Maps drawable names to fixed int values through 326 public static final int fields. The values
 * rise by exactly one per field in declaration order, from 2130837504 to 2130837829, so every name
 * has its own value. Names follow ASCII order up to wallet_base_toast_bg, and three more entries
 * come after it out of that order. Each field is a compile-time constant, so javac copies the
 * number into every class that reads it, and a changed value reaches those classes only when they
 * are recompiled. There are no methods and no mutable state; callers only read the fields.
 */
package cn.com.jalrator;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static, so an instance would carry nothing of use.
 */
public final class R$drawable {
  /**
   * Lowest value in the class and the base of the sequence: the field at zero-based position p
   * holds 2130837504 + p, so bg_mine at position 59 holds 2130837504 + 59 = 2130837563.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
  
  /**
   * These are constant variables, so any of them can serve as a case label in a switch. That works
   * only while the values stay distinct, because two case labels with the same value fail to
   * compile.
   */
  public static final int abc_btn_borderless_material = 2130837505;
  
  public static final int abc_btn_check_material = 2130837506;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
  
  /**
   * Sits right next to abc_btn_check_to_on_mtrl_000 (2130837507 against 2130837508), even though
   * the name suffix jumps from 000 to 015. Values follow declaration position, not the digits
   * inside a name.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
  
  public static final int abc_btn_default_mtrl_shape = 2130837509;
  
  public static final int abc_btn_radio_material = 2130837510;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
  
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
  
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
  
  /**
   * Follows the same pattern as the check and radio pairs above: suffixes 00001 and 00012 map to
   * the neighbouring values 2130837515 and 2130837516.
   */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
  
  public static final int abc_cab_background_internal_bg = 2130837517;
  
  public static final int abc_cab_background_top_material = 2130837518;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
  
  /**
   * The _dark and _light variants are two independent fields with neighbouring values, 2130837520
   * and 2130837521. Nothing in this class links one to the other, so the caller chooses between
   * them.
   */
  public static final int abc_dialog_material_background_dark = 2130837520;
  
  public static final int abc_dialog_material_background_light = 2130837521;
  
  public static final int abc_edit_text_material = 2130837522;
  
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
  
  public static final int abc_ic_clear_mtrl_alpha = 2130837524;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
  
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
  
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
  
  public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
  
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
  
  public static final int abc_item_background_holo_dark = 2130837535;
  
  public static final int abc_item_background_holo_light = 2130837536;
  
  public static final int abc_list_divider_mtrl_alpha = 2130837537;
  
  public static final int abc_list_focused_holo = 2130837538;
  
  public static final int abc_list_longpressed_holo = 2130837539;
  
  public static final int abc_list_pressed_holo_dark = 2130837540;
  
  public static final int abc_list_pressed_holo_light = 2130837541;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
  
  public static final int abc_list_selector_background_transition_holo_light = 2130837543;
  
  public static final int abc_list_selector_disabled_holo_dark = 2130837544;
  
  public static final int abc_list_selector_disabled_holo_light = 2130837545;
  
  public static final int abc_list_selector_holo_dark = 2130837546;
  
  public static final int abc_list_selector_holo_light = 2130837547;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
  
  public static final int abc_popup_background_mtrl_mult = 2130837549;
  
  public static final int abc_ratingbar_full_material = 2130837550;
  
  public static final int abc_spinner_mtrl_am_alpha = 2130837551;
  
  public static final int abc_spinner_textfield_background_material = 2130837552;
  
  public static final int abc_switch_thumb_material = 2130837553;
  
  public static final int abc_switch_track_mtrl_alpha = 2130837554;
  
  public static final int abc_tab_indicator_material = 2130837555;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
  
  public static final int abc_text_cursor_mtrl_alpha = 2130837557;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
  
  public static final int abc_textfield_default_mtrl_alpha = 2130837559;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
  
  /**
   * Last of the abc_ entries, which fill positions 0 to 58, that is 2130837504 to 2130837562.
   * Renaming or removing any field here or below breaks every class that refers to it by name.
   */
  public static final int abc_textfield_search_material = 2130837562;
  
  /**
   * The values are literals, not computed. A field inserted by hand into the middle of the sorted
   * list would not renumber the fields after it; each keeps whatever number it is written with.
   */
  public static final int bg_mine = 2130837563;
  
  public static final int bg_primary = 2130837564;
  
  public static final int bg_title = 2130837565;
  
  public static final int bottom_btn_textcolor = 2130837566;
  
  public static final int btn_login = 2130837567;
  
  public static final int cd_bg = 2130837568;
  
  public static final int cd_round_corner_bg_normal = 2130837569;
  
  public static final int cd_round_corner_bg_pressed = 2130837570;
  
  public static final int cd_selector_btn_primary = 2130837571;
  
  public static final int cd_title_bg = 2130837572;
  
  public static final int circle_cd_bg_white_deep_15dp = 2130837573;
  
  public static final int circle_corner_bg_gray_5dp = 2130837574;
  
  public static final int circle_corner_bg_primary_5dp = 2130837575;
  
  public static final int circle_corner_bg_primary_deep_5dp = 2130837576;
  
  public static final int circle_login_bg_primary_deep_15dp = 2130837577;
  
  public static final int circle_login_bg_primary_deep_5dp = 2130837578;
  
  public static final int circle_login_top_bg_primary_deep_5dp = 2130837579;
  
  /**
   * The four variants ending in _1_n, _1_s, _2_n and _2_s take 2130837580 to 2130837583 in that
   * order. They sit directly above the plain circle_login_top_bg_primary_deep_5dp, which holds
   * 2130837579.
   */
  public static final int circle_login_top_bg_primary_deep_5dp_1_n = 2130837580;
  
  public static final int circle_login_top_bg_primary_deep_5dp_1_s = 2130837581;
  
  public static final int circle_login_top_bg_primary_deep_5dp_2_n = 2130837582;
  
  public static final int circle_login_top_bg_primary_deep_5dp_2_s = 2130837583;
  
  public static final int circle_mine_bg_primary_deep_5dp = 2130837584;
  
  public static final int circle_mine_bg_primary_deep_s_5dp = 2130837585;
  
  public static final int circle_mine_image_bg_primary_deep_5dp = 2130837586;
  
  public static final int cirle_bt_sign_white_5dp = 2130837587;
  
  public static final int cirle_bt_sign_white_primary_5dp = 2130837588;
  
  /**
   * The cmbkb_ entries from here through cmbkb_sym_keyboard_space form an unbroken run of 16
   * values, 2130837589 to 2130837604.
   */
  public static final int cmbkb_backspace_dark_icon = 2130837589;
  
  public static final int cmbkb_backspace_icon = 2130837590;
  
  public static final int cmbkb_bg = 2130837591;
  
  public static final int cmbkb_btn_keyboard_key = 2130837592;
  
  public static final int cmbkb_btn_normal = 2130837593;
  
  public static final int cmbkb_btn_pressed = 2130837594;
  
  public static final int cmbkb_emotionstore_progresscancelbtn = 2130837595;
  
  public static final int cmbkb_key_delete_normal = 2130837596;
  
  public static final int cmbkb_list_separator = 2130837597;
  
  public static final int cmbkb_logo = 2130837598;
  
  public static final int cmbkb_shift_actived = 2130837599;
  
  public static final int cmbkb_shift_dark_normal = 2130837600;
  
  public static final int cmbkb_shift_normal = 2130837601;
  
  public static final int cmbkb_space = 2130837602;
  
  public static final int cmbkb_space_dark = 2130837603;
  
  public static final int cmbkb_sym_keyboard_space = 2130837604;
  
  /**
   * The ebpay_ entries span 20 fields, from 2130837605 here to ebpay_title_v_line at 2130837624.
   */
  public static final int ebpay_bg_check_box = 2130837605;
  
  public static final int ebpay_bg_check_box_seletor = 2130837606;
  
  /**
   * Differs from ebpay_bg_check_box_seletor only by the underscore inside check_box, yet holds its
   * own value: 2130837607 against 2130837606. A caller must name exactly the one it means.
   */
  public static final int ebpay_bg_checkbox_seletor = 2130837607;
  
  public static final int ebpay_gray_line = 2130837608;
  
  public static final int ebpay_help_cvv = 2130837609;
  
  public static final int ebpay_help_date = 2130837610;
  
  public static final int ebpay_list_selector = 2130837611;
  
  public static final int ebpay_login_btn_pressed = 2130837612;
  
  public static final int ebpay_pwdpay_check_bg = 2130837613;
  
  public static final int ebpay_pwdpay_check_disable = 2130837614;
  
  public static final int ebpay_pwdpay_check_sel = 2130837615;
  
  public static final int ebpay_pwdpay_next = 2130837616;
  
  public static final int ebpay_pwdpay_next_gray = 2130837617;
  
  public static final int ebpay_pwdpay_radio_bg = 2130837618;
  
  public static final int ebpay_pwdpay_radio_sel = 2130837619;
  
  public static final int ebpay_pwdpay_save_tip_bg = 2130837620;
  
  public static final int ebpay_sec_icon = 2130837621;
  
  public static final int ebpay_textview_bg_selector = 2130837622;
  
  public static final int ebpay_title_btn_selector = 2130837623;
  
  public static final int ebpay_title_v_line = 2130837624;
  
  /**
   * The plain arrow name and the _up name are neighbours at 2130837625 and 2130837626, because the
   * bare name sorts before the one that extends it.
   */
  public static final int ic_pulltorefresh_arrow = 2130837625;
  
  public static final int ic_pulltorefresh_arrow_up = 2130837626;
  
  public static final int icon_map_location_city_red = 2130837627;
  
  public static final int icon_map_marker_details = 2130837628;
  
  public static final int icon_map_marker_school = 2130837629;
  
  public static final int icon_map_second_location = 2130837630;
  
  public static final int infotitle_bg_house = 2130837631;
  
  public static final int kprogresshud_spinner = 2130837632;
  
  /**
   * The three line_yiyuan_ colours take 2130837633, 2130837634 and 2130837635, in the sorted order
   * blue, gray, red.
   */
  public static final int line_yiyuan_blue = 2130837633;
  
  public static final int line_yiyuan_gray = 2130837634;
  
  public static final int line_yiyuan_red = 2130837635;
  
  public static final int loading_progress_wait = 2130837636;
  
  public static final int loading_showing = 2130837637;
  
  public static final int main_choose_bg = 2130837638;
  
  public static final int main_choose_city_bg = 2130837639;
  
  /**
   * The four main_radiobutton_selector_ entries hold 2130837640 to 2130837643 in the sorted order
   * home, money, new, personal.
   */
  public static final int main_radiobutton_selector_home = 2130837640;
  
  public static final int main_radiobutton_selector_money = 2130837641;
  
  public static final int main_radiobutton_selector_new = 2130837642;
  
  public static final int main_radiobutton_selector_personal = 2130837643;
  
  public static final int pingpp_back = 2130837644;
  
  public static final int point_normal = 2130837645;
  
  public static final int point_select = 2130837646;
  
  public static final int progress_bar_bg_loading = 2130837647;
  
  public static final int ptr_rotate_arrow = 2130837648;
  
  /**
   * The eight frames run in step with their suffix: frame n holds 2130837649 + n for n from 0 to
   * 7. For example, refreshing_image_frame_05 is 2130837649 + 5 = 2130837654.
   */
  public static final int refreshing_image_frame_00 = 2130837649;
  
  public static final int refreshing_image_frame_01 = 2130837650;
  
  public static final int refreshing_image_frame_02 = 2130837651;
  
  public static final int refreshing_image_frame_03 = 2130837652;
  
  public static final int refreshing_image_frame_04 = 2130837653;
  
  public static final int refreshing_image_frame_05 = 2130837654;
  
  public static final int refreshing_image_frame_06 = 2130837655;
  
  public static final int refreshing_image_frame_07 = 2130837656;
  
  /**
   * The selector_ prefix covers 38 consecutive fields, from 2130837657 here to
   * selector_type_search_line at 2130837694.
   */
  public static final int selector_bg_btn_common_5radius = 2130837657;
  
  public static final int selector_bg_btn_sign_10radius = 2130837658;
  
  public static final int selector_bg_tv_btn_advertisement = 2130837659;
  
  public static final int selector_bg_tv_btn_gray_primary = 2130837660;
  
  public static final int selector_bg_tv_btn_red_primary = 2130837661;
  
  public static final int selector_btn_more_ok_gray_primary = 2130837662;
  
  public static final int selector_btn_ok_gray_primary = 2130837663;
  
  public static final int selector_color_bg_circle_gray_white = 2130837664;
  
  public static final int selector_color_bg_gray_white = 2130837665;
  
  public static final int selector_color_bg_more_money = 2130837666;
  
  public static final int selector_color_bg_more_yiyuan = 2130837667;
  
  public static final int selector_color_bg_pink = 2130837668;
  
  public static final int selector_color_bg_primary_deep_trans = 2130837669;
  
  public static final int selector_color_bg_primary_trans = 2130837670;
  
  public static final int selector_drawable_map_location = 2130837671;
  
  public static final int selector_edit_gray_primary = 2130837672;
  
  public static final int selector_gray_yellow_primary = 2130837673;
  
  public static final int selector_item_map_blue_primary = 2130837674;
  
  public static final int selector_item_more_primary_normal = 2130837675;
  
  public static final int selector_item_more_primary_pressed = 2130837676;
  
  public static final int selector_item_zaishou_more_primary_normal = 2130837677;
  
  public static final int selector_list_room = 2130837678;
  
  public static final int selector_map_marker_blue = 2130837679;
  
  public static final int selector_map_marker_sc = 2130837680;
  
  public static final int selector_map_marker_school_n = 2130837681;
  
  public static final int selector_map_marker_school_s = 2130837682;
  
  public static final int selector_menu_item_bg = 2130837683;
  
  public static final int selector_menu_item_text = 2130837684;
  
  /**
   * Suffixes 1, 4, 5 and 6 take the consecutive values 2130837685 to 2130837688. This class has no
   * field with suffix 2 or 3, so the value for a suffix cannot be worked out from the number in
   * the name.
   */
  public static final int selector_my_money_code_text_1 = 2130837685;
  
  public static final int selector_my_money_code_text_4 = 2130837686;
  
  public static final int selector_my_money_code_text_5 = 2130837687;
  
  public static final int selector_my_money_code_text_6 = 2130837688;
  
  public static final int selector_pointers = 2130837689;
  
  public static final int selector_search_edit = 2130837690;
  
  public static final int selector_tab_question = 2130837691;
  
  public static final int selector_tb_btn_gray_primary = 2130837692;
  
  public static final int selector_type_search = 2130837693;
  
  public static final int selector_type_search_line = 2130837694;
  
  public static final int shape_circle_orange_point = 2130837695;
  
  public static final int shape_circle_white_point = 2130837696;
  
  /**
   * Opens the ssdk_ group at 2130837697. The group's sorted run ends at ssdk_title_div with
   * 2130837745, and two more ssdk_oks_classic_ fields sit near the end of the class.
   */
  public static final int ssdk_auth_title_back = 2130837697;
  
  public static final int ssdk_back_arr = 2130837698;
  
  public static final int ssdk_logo = 2130837699;
  
  /**
   * The 44 ssdk_oks_classic_ fields from here to ssdk_oks_classic_youdao take 2130837700 to
   * 2130837743. The two platfrom_cell_back_ entries at the end of the class are numbered outside
   * this range.
   */
  public static final int ssdk_oks_classic_alipay = 2130837700;
  
  public static final int ssdk_oks_classic_alipaymoments = 2130837701;
  
  public static final int ssdk_oks_classic_bluetooth = 2130837702;
  
  public static final int ssdk_oks_classic_check_checked = 2130837703;
  
  public static final int ssdk_oks_classic_check_default = 2130837704;
  
  public static final int ssdk_oks_classic_douban = 2130837705;
  
  public static final int ssdk_oks_classic_dropbox = 2130837706;
  
  public static final int ssdk_oks_classic_email = 2130837707;
  
  public static final int ssdk_oks_classic_evernote = 2130837708;
  
  public static final int ssdk_oks_classic_facebook = 2130837709;
  
  public static final int ssdk_oks_classic_facebookmessenger = 2130837710;
  
  public static final int ssdk_oks_classic_flickr = 2130837711;
  
  public static final int ssdk_oks_classic_foursquare = 2130837712;
  
  public static final int ssdk_oks_classic_googleplus = 2130837713;
  
  public static final int ssdk_oks_classic_instagram = 2130837714;
  
  public static final int ssdk_oks_classic_instapaper = 2130837715;
  
  public static final int ssdk_oks_classic_kaixin = 2130837716;
  
  public static final int ssdk_oks_classic_kakaostory = 2130837717;
  
  public static final int ssdk_oks_classic_kakaotalk = 2130837718;
  
  public static final int ssdk_oks_classic_laiwang = 2130837719;
  
  public static final int ssdk_oks_classic_laiwangmoments = 2130837720;
  
  public static final int ssdk_oks_classic_line = 2130837721;
  
  public static final int ssdk_oks_classic_linkedin = 2130837722;
  
  public static final int ssdk_oks_classic_mingdao = 2130837723;
  
  public static final int ssdk_oks_classic_pinterest = 2130837724;
  
  /**
   * Holds 2130837725 and is a separate field from ssdk_oks_classic_platfrom_cell_back_nor and _sel
   * further down. The three names are spelled differently, so each must be referenced exactly as
   * written.
   */
  public static final int ssdk_oks_classic_platform_cell_back = 2130837725;
  
  public static final int ssdk_oks_classic_pocket = 2130837726;
  
  public static final int ssdk_oks_classic_progressbar = 2130837727;
  
  public static final int ssdk_oks_classic_qq = 2130837728;
  
  public static final int ssdk_oks_classic_qzone = 2130837729;
  
  public static final int ssdk_oks_classic_renren = 2130837730;
  
  public static final int ssdk_oks_classic_shortmessage = 2130837731;
  
  public static final int ssdk_oks_classic_sinaweibo = 2130837732;
  
  public static final int ssdk_oks_classic_tencentweibo = 2130837733;
  
  public static final int ssdk_oks_classic_tumblr = 2130837734;
  
  public static final int ssdk_oks_classic_twitter = 2130837735;
  
  public static final int ssdk_oks_classic_vkontakte = 2130837736;
  
  public static final int ssdk_oks_classic_wechat = 2130837737;
  
  public static final int ssdk_oks_classic_wechatfavorite = 2130837738;
  
  public static final int ssdk_oks_classic_wechatmoments = 2130837739;
  
  public static final int ssdk_oks_classic_whatsapp = 2130837740;
  
  public static final int ssdk_oks_classic_yixin = 2130837741;
  
  public static final int ssdk_oks_classic_yixinmoments = 2130837742;
  
  public static final int ssdk_oks_classic_youdao = 2130837743;
  
  public static final int ssdk_oks_ptr_ptr = 2130837744;
  
  public static final int ssdk_title_div = 2130837745;
  
  /**
   * The only field between the ssdk_ group and the wallet_base_ group, at 2130837746.
   */
  public static final int tips_bg = 2130837746;
  
  /**
   * The wallet_base_ entries run for 80 fields, from 2130837747 here to wallet_base_toast_bg at
   * 2130837826.
   */
  public static final int wallet_base_action_bar_back_normal = 2130837747;
  
  public static final int wallet_base_action_bar_back_pressed = 2130837748;
  
  public static final int wallet_base_bank_item_bg = 2130837749;
  
  public static final int wallet_base_bank_item_hover_bg = 2130837750;
  
  public static final int wallet_base_bank_item_selector = 2130837751;
  
  public static final int wallet_base_banklogo_defult = 2130837752;
  
  public static final int wallet_base_bg_clear_selector = 2130837753;
  
  public static final int wallet_base_bg_input_error = 2130837754;
  
  public static final int wallet_base_bg_input_normal = 2130837755;
  
  public static final int wallet_base_bg_input_tip = 2130837756;
  
  public static final int wallet_base_black_point_in_pwd = 2130837757;
  
  public static final int wallet_base_bottom_1 = 2130837758;
  
  public static final int wallet_base_bottom_1_hover = 2130837759;
  
  public static final int wallet_base_bottom_1_none = 2130837760;
  
  public static final int wallet_base_broken_line = 2130837761;
  
  public static final int wallet_base_btn = 2130837762;
  
  public static final int wallet_base_btn_default_off = 2130837763;
  
  public static final int wallet_base_btn_disable = 2130837764;
  
  public static final int wallet_base_btn_pressed_on = 2130837765;
  
  public static final int wallet_base_btn_switch = 2130837766;
  
  public static final int wallet_base_clear_normal = 2130837767;
  
  public static final int wallet_base_clear_pressed = 2130837768;
  
  public static final int wallet_base_corners_bg = 2130837769;
  
  public static final int wallet_base_dash_btn_selector = 2130837770;
  
  public static final int wallet_base_dashed_shape_normal = 2130837771;
  
  public static final int wallet_base_dashed_shape_press = 2130837772;
  
  public static final int wallet_base_delete = 2130837773;
  
  public static final int wallet_base_delete_normal = 2130837774;
  
  public static final int wallet_base_delete_pressed = 2130837775;
  
  public static final int wallet_base_dialog_bg = 2130837776;
  
  public static final int wallet_base_dialog_btn_selector = 2130837777;
  
  public static final int wallet_base_dialog_leftbtn_press = 2130837778;
  
  public static final int wallet_base_dialog_leftbtn_selector = 2130837779;
  
  public static final int wallet_base_dialog_rightbtn_press = 2130837780;
  
  public static final int wallet_base_dialog_rightbtn_selector = 2130837781;
  
  public static final int wallet_base_dialog_singlebtn_press = 2130837782;
  
  public static final int wallet_base_indicator_arrow = 2130837783;
  
  public static final int wallet_base_info = 2130837784;
  
  public static final int wallet_base_info_btn_selector = 2130837785;
  
  public static final int wallet_base_info_hover = 2130837786;
  
  public static final int wallet_base_loading = 2130837787;
  
  public static final int wallet_base_loading_gray = 2130837788;
  
  public static final int wallet_base_loading_img = 2130837789;
  
  public static final int wallet_base_loading_img_gray = 2130837790;
  
  public static final int wallet_base_menu_item_bg = 2130837791;
  
  public static final int wallet_base_neg_btn_bg = 2130837792;
  
  public static final int wallet_base_neg_btn_normal = 2130837793;
  
  public static final int wallet_base_neg_btn_pressed = 2130837794;
  
  public static final int wallet_base_password_bg = 2130837795;
  
  public static final int wallet_base_progressbar = 2130837796;
  
  public static final int wallet_base_pwdpay_activity_bg = 2130837797;
  
  public static final int wallet_base_pwdpay_banklist_bg = 2130837798;
  
  public static final int wallet_base_pwdpay_channel_activity_bg = 2130837799;
  
  public static final int wallet_base_pwdpay_close_normal = 2130837800;
  
  public static final int wallet_base_pwdpay_close_pressed = 2130837801;
  
  public static final int wallet_base_pwdpay_close_selector = 2130837802;
  
  public static final int wallet_base_pwdpay_logo_disable = 2130837803;
  
  public static final int wallet_base_pwdpay_logo_normal = 2130837804;
  
  public static final int wallet_base_pwdpay_middle_selector = 2130837805;
  
  /**
   * The disable, normal and pressed backgrounds and the submit selector are consecutive, from
   * 2130837806 to 2130837809, in the sorted order of their suffixes.
   */
  public static final int wallet_base_pwdpay_submit_bg_disable = 2130837806;
  
  public static final int wallet_base_pwdpay_submit_bg_normal = 2130837807;
  
  public static final int wallet_base_pwdpay_submit_bg_pressed = 2130837808;
  
  public static final int wallet_base_pwdpay_submit_selector = 2130837809;
  
  public static final int wallet_base_pwdpay_title_bg = 2130837810;
  
  public static final int wallet_base_refresh_loading = 2130837811;
  
  public static final int wallet_base_refresh_loading_img = 2130837812;
  
  public static final int wallet_base_refresh_loading_small = 2130837813;
  
  public static final int wallet_base_refresh_loading_small_img = 2130837814;
  
  public static final int wallet_base_result_fail = 2130837815;
  
  public static final int wallet_base_result_success = 2130837816;
  
  public static final int wallet_base_result_success_benefit = 2130837817;
  
  public static final int wallet_base_select_bank_item_selector = 2130837818;
  
  public static final int wallet_base_service_squared_item_bg = 2130837819;
  
  public static final int wallet_base_shape_scrollbar = 2130837820;
  
  /**
   * The left, midle and right pieces hold 2130837821, 2130837822 and 2130837823, with midle
   * sorting between left and right.
   */
  public static final int wallet_base_six_no_bg_left = 2130837821;
  
  public static final int wallet_base_six_no_bg_midle = 2130837822;
  
  public static final int wallet_base_six_no_bg_right = 2130837823;
  
  public static final int wallet_base_tab_bar_bg = 2130837824;
  
  public static final int wallet_base_title_back_selector = 2130837825;
  
  /**
   * Last field in sorted order: at position 322 it holds 2130837504 + 322 = 2130837826.
   */
  public static final int wallet_base_toast_bg = 2130837826;
  
  /**
   * The sorted order stops here. This entry and the next take 2130837827 and 2130837828 instead of
   * sitting beside the other ssdk_oks_classic_ fields, so a field's value cannot be predicted from
   * where its name would sort.
   */
  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837827;
  
  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837828;
  
  /**
   * Highest value in the class, 2130837504 + 325 = 2130837829, still far below Integer.MAX_VALUE
   * (2147483647). A field declared after it would continue the unbroken run only if it were given
   * 2130837830.
   */
  public static final int notification_template_icon_bg = 2130837829;
}
