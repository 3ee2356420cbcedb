/*
 * Holds a flat table of named int constants, one public static final field per name, and no
 * behaviour beyond an empty constructor, so the class carries no state and nothing in it has to be
 * called in any order. Each field is set from a literal, which makes it a compile-time constant:
 * other code can use the names as switch case labels, and the values are copied into any class
 * compiled against them. The fields are arranged by name in character-code order, not by value, so
 * values that form a run usually sit far apart in the listing. The values run from 2131558400 to
 * 2131559271, a span of 872 numbers, and the class declares 872 fields.
 */
package cn.com.jalrator;

/**
 * 组件
 */
public final class R$id {

	/**
	 * Uppercase letters have lower character codes than lowercase ones, so Normal and Number come
	 * before about_web even though they start with N. Their values, 2131558420 and 2131558421, are
	 * consecutive. They sit between useLogo at 2131558419 and beginning at 2131558422, which are
	 * listed hundreds of lines apart.
	 */
	public static final int Normal = 2131558420;
	public static final int Number = 2131558421;
	public static final int about_web = 2131558575;
	public static final int action = 2131558555;
	/**
	 * action0 shares its name prefix with action (2131558555), but the two values are 614 apart,
	 * so a shared prefix says nothing about closeness of value. action0 starts a run of thirteen
	 * consecutive values scattered through the listing: action0 2131559169, cancel_action
	 * 2131559170, status_bar_latest_event_content 2131559171, media_actions 2131559172,
	 * action_divider 2131559173, line1 2131559174, time 2131559175, chronometer 2131559176, text2
	 * 2131559177, line3 2131559178, text 2131559179, info 2131559180 and end_padder 2131559181.
	 */
	public static final int action0 = 2131559169;
	public static final int action_bar = 2131558467;
	/**
	 * 2131558400 is the smallest value in the class. The next nine values, 2131558401 to
	 * 2131558409, belong in turn to action_bar_spinner, action_menu_divider,
	 * action_menu_presenter, home, item_touch_helper_previous_elevation, progress_circular,
	 * progress_horizontal, split_action_bar and up. Because the listing is by name, that run is
	 * spread from here down to the field up near the end.
	 */
	public static final int action_bar_activity_content = 2131558400;
	public static final int action_bar_container = 2131558466;
	public static final int action_bar_root = 2131558462;
	public static final int action_bar_spinner = 2131558401;
	public static final int action_bar_subtitle = 2131558439;
	public static final int action_bar_title = 2131558438;
	public static final int action_context_bar = 2131558468;
	public static final int action_divider = 2131559173;
	public static final int action_menu_divider = 2131558402;
	public static final int action_menu_presenter = 2131558403;
	public static final int action_mode_bar = 2131558464;
	public static final int action_mode_bar_stub = 2131558463;
	public static final int action_mode_close_button = 2131558440;
	public static final int activity_chooser_view_content = 2131558441;
	public static final int activity_login_bg = 2131558568;
	public static final int add_new_card = 2131558782;
	public static final int alertTitle = 2131558451;
	/**
	 * always, collapseActionView, ifRoom, never and withText hold the five consecutive values
	 * 2131558425 to 2131558429, in that order. Alphabetically the same five are spread across the
	 * listing, from always here to withText near the end, so their run of values can only be seen
	 * by value, not by position.
	 */
	public static final int always = 2131558425;
	public static final int amount_layout = 2131558819;
	public static final int area_tv_item = 2131558930;
	public static final int area_tv_item_line = 2131558933;
	public static final int background = 2131558977;
	public static final int balance_tip = 2131558832;
	public static final int balance_tv = 2131558844;
	public static final int bank_bg_layout = 2131559232;
	public static final int bank_item_layout = 2131558647;
	public static final int bank_item_title_layout = 2131558645;
	public static final int bank_logo = 2131558648;
	public static final int bank_name = 2131558649;
	public static final int bankcard_discount = 2131558838;
	public static final int bankcard_layout = 2131558833;
	public static final int bankcard_name = 2131558837;
	public static final int bankcard_select = 2131558839;
	public static final int banner_desc = 2131558984;
	public static final int banner_loading = 2131558986;
	public static final int banner_pointers = 2131558985;
	public static final int banner_rootlayout = 2131558982;
	public static final int banner_rootlayout_guide = 2131558987;
	public static final int banner_rootlayout_zx = 2131558988;
	public static final int banner_viewpager = 2131558983;
	/**
	 * The underscore has character code 95 and lowercase a has 97, so every bd_wallet_ name sorts
	 * before bdactionbar. By value the order runs the other way: bdactionbar is 2131558650, and
	 * the bd_wallet_ fields take 2131558651 (credit) through 2131558656 (bank_listview). The
	 * result is the contiguous run 2131558650 to 2131558656.
	 */
	public static final int bd_wallet_bank_listview = 2131558656;
	public static final int bd_wallet_credit = 2131558651;
	public static final int bd_wallet_debit = 2131558652;
	public static final int bd_wallet_first_tab = 2131558653;
	public static final int bd_wallet_second_tab = 2131558654;
	public static final int bd_wallet_viewPager = 2131558655;
	public static final int bdactionbar = 2131558650;
	/**
	 * beginning, end and middle hold 2131558422, 2131558423 and 2131558424. By value they follow
	 * Number at 2131558421 and come just before always at 2131558425. By name they fall under b, e
	 * and m, so the three are never next to each other in the listing.
	 */
	public static final int beginning = 2131558422;
	/**
	 * bt_check1 to bt_check4 take the four consecutive values 2131558562 to 2131558565. Their
	 * order by value matches the digit in the name, so the nth field is 2131558561 plus n; for
	 * bt_check3 that gives 2131558561 + 3 = 2131558564.
	 */
	public static final int bt_check1 = 2131558562;
	public static final int bt_check2 = 2131558563;
	public static final int bt_check3 = 2131558564;
	public static final int bt_check4 = 2131558565;
	public static final int bt_getback_icode = 2131558509;
	public static final int bt_guide_enter = 2131558885;
	public static final int bt_icode = 2131558594;
	public static final int bt_login = 2131558858;
	public static final int bt_pd = 2131558855;
	public static final int bt_pd_login = 2131558856;
	public static final int bt_qq = 2131558573;
	public static final int bt_wechat = 2131558572;
	/**
	 * This name holds an uppercase L. The character code of L is 76 and that of c is 99, so
	 * btn_Login_or_reg sorts before btn_close. Going by value, 2131558848 is larger than btn_close
	 * at 2131558668. Any name with a capital letter after a shared prefix moves ahead of its
	 * lowercase neighbours in the same way.
	 */
	public static final int btn_Login_or_reg = 2131558848;
	public static final int btn_close = 2131558668;
	public static final int btn_line = 2131559228;
	public static final int btn_negative = 2131558667;
	public static final int btn_next = 2131558845;
	public static final int btn_pay = 2131559238;
	public static final int btn_positive = 2131558665;
	public static final int buttonPanel = 2131558457;
	public static final int cancel_action = 2131559170;
	public static final int card_area = 2131558760;
	public static final int card_area_line = 2131558759;
	public static final int card_clear = 2131558763;
	public static final int card_layout = 2131559240;
	public static final int card_name = 2131558758;
	public static final int card_name_area = 2131558757;
	public static final int cards_area = 2131558731;
	public static final int channel_coupon_desc = 2131558737;
	public static final int channel_coupon_layout = 2131558736;
	public static final int checkbox = 2131558459;
	public static final int chronometer = 2131559176;
	/**
	 * The seven cl_loction_ fields step by 4, from 2131558612 up to 2131558636. Each one closes a
	 * group of four consecutive values opened by an ll_more_ field. For the first group:
	 * ll_more_subway 2131558609, tv_more_subway 2131558610, iv_more_subway 2131558611,
	 * cl_loction_1 2131558612. The same pattern covers bus, school, house, bank, food and shop, so
	 * cl_loction_n equals 2131558608 + 4n; for n = 7 that gives 2131558636.
	 */
	public static final int cl_loction_1 = 2131558612;
	public static final int cl_loction_2 = 2131558616;
	public static final int cl_loction_3 = 2131558620;
	public static final int cl_loction_4 = 2131558624;
	public static final int cl_loction_5 = 2131558628;
	public static final int cl_loction_6 = 2131558632;
	public static final int cl_loction_7 = 2131558636;
	public static final int cl_new = 2131559023;
	public static final int clv_availability = 2131559019;
	/**
	 * The cmbkb_ fields run from 2131558671 (contentLayout) through safeSign 672, ivNote 673,
	 * tvNote 674 and tvComplete 675 to tvLabel 676. The run carries on under other prefixes:
	 * edit_cmbinput is 2131558677 and cmbkeyboard_view is 2131558678. Eight consecutive values
	 * therefore sit under three different spots in the listing.
	 */
	public static final int cmbkb_contentLayout = 2131558671;
	public static final int cmbkb_ivNote = 2131558673;
	public static final int cmbkb_safeSign = 2131558672;
	public static final int cmbkb_tvComplete = 2131558675;
	public static final int cmbkb_tvLabel = 2131558676;
	public static final int cmbkb_tvNote = 2131558674;
	public static final int cmbkeyboard_view = 2131558678;
	public static final int collapseActionView = 2131558426;
	public static final int confirm = 2131558836;
	public static final int confirm_layout = 2131558835;
	public static final int contact_area = 2131558748;
	public static final int container = 2131558978;
	public static final int contentPanel = 2131558452;
	public static final int content_layout = 2131558728;
	public static final int content_message = 2131558663;
	public static final int content_view = 2131559257;
	public static final int content_with_scroll = 2131558727;
	public static final int credit_channel_coupon_desc = 2131558779;
	public static final int credit_channel_coupon_layout = 2131558778;
	public static final int cust_webview = 2131558793;
	public static final int custom = 2131558456;
	public static final int customPanel = 2131558455;
	public static final int cvv2_area = 2131558774;
	public static final int cvv2_area_line = 2131558773;
	public static final int cvv_tip_img = 2131558777;
	public static final int data_area_line = 2131558768;
	public static final int date_tip_img = 2131558772;
	public static final int decor_content_parent = 2131558465;
	public static final int default_activity_button = 2131558444;
	public static final int details_label = 2131558980;
	public static final int dialog = 2131558430;
	public static final int dialog_btns = 2131559226;
	public static final int dialog_button_layout = 2131559258;
	public static final int dialog_content_layout = 2131559225;
	public static final int dialog_image = 2131558785;
	public static final int dialog_image_tip = 2131558786;
	public static final int dialog_msg = 2131559230;
	public static final int dialog_right_title = 2131559255;
	public static final int dialog_title = 2131558841;
	public static final int dialog_title_close = 2131558842;
	public static final int disableHome = 2131558413;
	public static final int divider = 2131558840;
	public static final int dividerline_title = 2131558661;
	public static final int download_info = 2131559251;
	public static final int download_speed = 2131559252;
	public static final int dropdown = 2131558431;
	/**
	 * The ebpay_ prefix does not mark a single block of values. ebpay_sub_title 2131558684,
	 * ebpay_tip_top_left 685, ebpay_message_vcode_area 686, ebpay_vcode_tip 687,
	 * ebpay_message_vcode_id 688, ebpay_get_vcode_id 689, ebpay_error_tip 690, ebpay_next_btn 691
	 * and ebpay_tip_bottom_right 692 are contiguous. Meanwhile ebpay_card_no_tip 2131558761 and
	 * ebpay_card_no_id 2131558762 sit beside card_clear at 2131558763.
	 */
	public static final int ebpay_baizhuanfen_tip = 2131558710;
	public static final int ebpay_bank_area = 2131558733;
	public static final int ebpay_bank_area_line = 2131558732;
	public static final int ebpay_bank_name = 2131558735;
	public static final int ebpay_bank_tip = 2131558734;
	public static final int ebpay_card_no_id = 2131558762;
	public static final int ebpay_card_no_tip = 2131558761;
	public static final int ebpay_clear = 2131558798;
	public static final int ebpay_cvv2_id = 2131558776;
	public static final int ebpay_cvv2_tip = 2131558775;
	/**
	 * ebpay_dialog_title 2131559220, ebpay_dialog_title_close 221, ebpay_dialog_content_layout
	 * 222, ebpay_dialog_content 223 and ebpay_dialog_spare1 224 lead straight into fields without
	 * the prefix: dialog_content_layout 225, dialog_btns 226, negative_btn 227, btn_line 228,
	 * positive_btn 229 and dialog_msg 230. This makes one run of eleven values split across the e,
	 * d, n, b and p parts of the listing.
	 */
	public static final int ebpay_dialog_content = 2131559223;
	public static final int ebpay_dialog_content_layout = 2131559222;
	public static final int ebpay_dialog_spare1 = 2131559224;
	public static final int ebpay_dialog_title = 2131559220;
	public static final int ebpay_dialog_title_close = 2131559221;
	public static final int ebpay_discount = 2131558791;
	public static final int ebpay_discount_check = 2131558787;
	public static final int ebpay_discount_expiration = 2131558790;
	public static final int ebpay_discount_info = 2131558788;
	public static final int ebpay_discount_layout = 2131558701;
	public static final int ebpay_discount_tip = 2131558706;
	public static final int ebpay_discount_title = 2131558789;
	public static final int ebpay_error_tip = 2131558690;
	public static final int ebpay_final_price_tip = 2131558704;
	public static final int ebpay_get_vcode_id = 2131558689;
	public static final int ebpay_goods_name = 2131558695;
	public static final int ebpay_id_card_tip = 2131558745;
	public static final int ebpay_message_vcode_area = 2131558686;
	public static final int ebpay_message_vcode_id = 2131558688;
	public static final int ebpay_mobile_phone_id = 2131558751;
	public static final int ebpay_next = 2131558799;
	public static final int ebpay_next_btn = 2131558691;
	public static final int ebpay_order_no = 2131558700;
	public static final int ebpay_order_no_tip = 2131558699;
	public static final int ebpay_origin_order_layout = 2131558694;
	public static final int ebpay_origin_price = 2131558696;
	public static final int ebpay_other_tip = 2131558709;
	public static final int ebpay_paysms_layout = 2131558717;
	public static final int ebpay_pc_pass = 2131558797;
	public static final int ebpay_pc_pass_tip = 2131558796;
	public static final int ebpay_phone_tip = 2131558750;
	public static final int ebpay_protocol = 2131558755;
	public static final int ebpay_protocol_text = 2131558756;
	public static final int ebpay_result_icon = 2131558707;
	public static final int ebpay_result_tip = 2131558708;
	public static final int ebpay_save_tip = 2131558702;
	public static final int ebpay_score_tip = 2131558767;
	public static final int ebpay_set_pass = 2131558784;
	public static final int ebpay_set_pass_tip = 2131558783;
	public static final int ebpay_sp_name = 2131558698;
	public static final int ebpay_sp_name_tip = 2131558697;
	public static final int ebpay_sub_title = 2131558684;
	public static final int ebpay_tip_bottom_right = 2131558692;
	public static final int ebpay_tip_top_left = 2131558685;
	public static final int ebpay_title_text = 2131558718;
	public static final int ebpay_to_pay = 2131558705;
	public static final int ebpay_true_name_id = 2131558741;
	public static final int ebpay_true_name_tip = 2131558740;
	public static final int ebpay_valid_data_tip = 2131558770;
	public static final int ebpay_vcode_tip = 2131558687;
	/**
	 * ed_account_name 2131559106, ed_account_idcard 107, ed_account_credit_card 108 and
	 * ed_account_phone 109 are consecutive, followed by tv_getcode 110 and ed_verification_code
	 * 111. The matching tv_account_ fields use a different order: name 2131558500, credit_card
	 * 501, idcard 502, phone 503. A shared suffix across prefixes therefore does not mean a shared
	 * offset.
	 */
	public static final int ed_account_credit_card = 2131559108;
	public static final int ed_account_idcard = 2131559107;
	public static final int ed_account_name = 2131559106;
	public static final int ed_account_phone = 2131559109;
	public static final int ed_branch_name = 2131559105;
	public static final int ed_contract_number = 2131559103;
	/**
	 * The getback names form the run 2131558508 to 2131558514: ed_getback_phone 508,
	 * bt_getback_icode 509, ed_getback_password 510, ed_getback_invitation_code 511,
	 * ll_getback_icode 512, ed_getback_icode 513, tv_getback_register 514. The prefixes differ
	 * (bt, ed, ll, tv), so the run is spread over four parts of the listing.
	 */
	public static final int ed_getback_icode = 2131558513;
	public static final int ed_getback_invitation_code = 2131558511;
	public static final int ed_getback_password = 2131558510;
	public static final int ed_getback_phone = 2131558508;
	public static final int ed_icode = 2131558595;
	public static final int ed_invitation_code = 2131558597;
	public static final int ed_name = 2131559159;
	public static final int ed_password = 2131558857;
	public static final int ed_pd_password = 2131558854;
	public static final int ed_pd_phone = 2131558853;
	public static final int ed_phone = 2131558593;
	public static final int ed_regsiter_password = 2131558596;
	public static final int ed_verification_code = 2131559111;
	public static final int edit_cmbinput = 2131558677;
	public static final int edit_query = 2131558469;
	public static final int end = 2131558423;
	public static final int end_padder = 2131559181;
	public static final int error_area = 2131558802;
	public static final int error_area_confirm = 2131558811;
	public static final int error_layout = 2131558828;
	public static final int error_tip = 2131558753;
	public static final int error_tip_confirm = 2131558813;
	public static final int expand_activities_button = 2131558442;
	public static final int expanded_menu = 2131558458;
	public static final int fl_radiotab = 2131558570;
	public static final int forget_pwd = 2131558803;
	public static final int forget_pwd_confirm = 2131558812;
	public static final int goods_name = 2131559236;
	public static final int gv_1 = 2131558956;
	public static final int gv_kaipan = 2131558852;
	public static final int hl_huxing = 2131558851;
	public static final int hlv_unit = 2131559042;
	public static final int home = 2131558404;
	public static final int homeAsUp = 2131558414;
	public static final int home_fragment_tv_bottom = 2131558867;
	public static final int hongbao_layout = 2131558712;
	public static final int icon = 2131558446;
	public static final int id_card = 2131558746;
	public static final int id_card_area = 2131558744;
	public static final int id_card_clear = 2131558747;
	public static final int id_card_line = 2131558743;
	/**
	 * By name id_item_mj comes first, but by value it is fourth. The order by value is
	 * id_item_name 2131558950, id_item_price 951, id_item_price_d 952, id_item_mj 953, id_item_zt
	 * 954. Reading the five fields top to bottom gives 953, 950, 951, 952, 954.
	 */
	public static final int id_item_mj = 2131558953;
	public static final int id_item_name = 2131558950;
	public static final int id_item_price = 2131558951;
	public static final int id_item_price_d = 2131558952;
	public static final int id_item_zt = 2131558954;
	public static final int ifRoom = 2131558427;
	public static final int image = 2131558443;
	public static final int index = 2131558554;
	public static final int info = 2131559180;
	public static final int inner_view = 2131559231;
	public static final int item_delete = 2131558974;
	public static final int item_iv_icon = 2131558942;
	public static final int item_iv_img = 2131558887;
	public static final int item_title = 2131558646;
	public static final int item_touch_helper_previous_elevation = 2131558405;
	public static final int item_tv_area = 2131558957;
	public static final int item_tv_category = 2131558889;
	public static final int item_tv_content = 2131558945;
	public static final int item_tv_createTime = 2131558944;
	public static final int item_tv_name = 2131558888;
	public static final int item_tv_number = 2131558959;
	public static final int item_tv_price = 2131558890;
	public static final int item_tv_state = 2131558975;
	public static final int item_tv_title = 2131558943;
	public static final int iv_ad = 2131558482;
	public static final int iv_call = 2131558494;
	public static final int iv_cancel = 2131559208;
	public static final int iv_change = 2131559142;
	public static final int iv_check_bank = 2131559104;
	public static final int iv_for = 2131558908;
	public static final int iv_guide_line = 2131559147;
	public static final int iv_icon = 2131559101;
	public static final int iv_image = 2131559073;
	public static final int iv_item_huxing_tag = 2131558892;
	public static final int iv_item_icom = 2131558914;
	public static final int iv_item_list_details = 2131558946;
	public static final int iv_item_v_list = 2131558936;
	/**
	 * From 2131559121 the values run iv_l_search, tv_l_search, ll_search_tab, iv_l_search_tab,
	 * v_right, ll_select_list up to 2131559126. The quick_ fields continue at 2131559127. After
	 * them come ll_top_zaishou 2131559140, ll_change 141, iv_change 142, pb_change 143 and
	 * layout_title_view 144, which closes an unbroken stretch of 24 values.
	 */
	public static final int iv_l_search = 2131559121;
	public static final int iv_l_search_tab = 2131559124;
	public static final int iv_left = 2131558893;
	public static final int iv_load_dialog = 2131558670;
	public static final int iv_map_close = 2131558544;
	public static final int iv_map_location = 2131558540;
	public static final int iv_map_marker_city = 2131559094;
	public static final int iv_map_marker_place = 2131559097;
	public static final int iv_map_market = 2131558870;
	public static final int iv_map_school = 2131558539;
	public static final int iv_mine_avatar = 2131558559;
	public static final int iv_more = 2131558960;
	public static final int iv_more_bank = 2131558627;
	public static final int iv_more_bus = 2131558615;
	public static final int iv_more_food = 2131558631;
	public static final int iv_more_house = 2131558623;
	public static final int iv_more_school = 2131558619;
	public static final int iv_more_shop = 2131558635;
	public static final int iv_more_subway = 2131558611;
	public static final int iv_new_info = 2131559025;
	public static final int iv_one = 2131558896;
	public static final int iv_one_image = 2131559081;
	public static final int iv_one_ishot = 2131559080;
	public static final int iv_photo = 2131558919;
	public static final int iv_photo_2 = 2131558881;
	public static final int iv_pyq = 2131558591;
	public static final int iv_qq = 2131558590;
	public static final int iv_right = 2131558894;
	public static final int iv_share = 2131558981;
	public static final int iv_share_qq = 2131559161;
	public static final int iv_share_wx = 2131559162;
	public static final int iv_share_wxpyq = 2131559163;
	public static final int iv_sina = 2131558592;
	public static final int iv_tab = 2131559030;
	public static final int iv_thrid = 2131558904;
	public static final int iv_title_back = 2131558487;
	public static final int iv_title_login_out = 2131558578;
	public static final int iv_two = 2131558900;
	/**
	 * The type fields come in triplets of consecutive values, ordered ll, iv, tv. xinfang takes
	 * 2131559043 to 045, followed by ditu 046 to 048, dazhan 049 to 051, jifen 052 to 054,
	 * shanjing 055 to 057, shuijing 058 to 060, xuequ 061 to 063 and ditie 064 to 066. In any
	 * triplet the iv_type_ value is the ll_type_ value plus 1 and the tv_type_ value is plus 2.
	 */
	public static final int iv_type_dazhan = 2131559050;
	public static final int iv_type_ditie = 2131559065;
	public static final int iv_type_ditu = 2131559047;
	public static final int iv_type_jifen = 2131559053;
	public static final int iv_type_shanjing = 2131559056;
	public static final int iv_type_shuijing = 2131559059;
	public static final int iv_type_xinfang = 2131559044;
	public static final int iv_type_xuequ = 2131559062;
	public static final int iv_wx = 2131558589;
	public static final int iv_yiyuan = 2131558534;
	public static final int iv_yiyuan_pay_ali = 2131559154;
	public static final int iv_yiyuan_pay_wechat = 2131559156;
	public static final int keyboardview = 2131558729;
	public static final int label = 2131558979;
	public static final int layout = 2131559244;
	public static final int layout_btns = 2131558664;
	public static final int layout_confirm = 2131558808;
	public static final int layout_content = 2131558662;
	public static final int layout_data_view = 2131558850;
	public static final int layout_dialog = 2131558657;
	public static final int layout_fragment_content = 2131558525;
	public static final int layout_load_dialog = 2131558669;
	public static final int layout_main_bottom = 2131558530;
	public static final int layout_main_hunt = 2131558868;
	public static final int layout_main_root = 2131558527;
	/**
	 * layout_no_data_view 2131559112, _img 113, _layout_hint 114, _layout_hint_pb_loading 115 and
	 * _layout_hint_msg 116 are consecutive. By name, _msg sorts before _pb_loading because m comes
	 * before p, so the two swap places against their value order.
	 */
	public static final int layout_no_data_view = 2131559112;
	public static final int layout_no_data_view_img = 2131559113;
	public static final int layout_no_data_view_layout_hint = 2131559114;
	public static final int layout_no_data_view_layout_hint_msg = 2131559116;
	public static final int layout_no_data_view_layout_hint_pb_loading = 2131559115;
	public static final int layout_pay = 2131558723;
	public static final int layout_set = 2131558805;
	public static final int layout_title = 2131558658;
	public static final int layout_title_view = 2131559144;
	public static final int line1 = 2131559174;
	public static final int line3 = 2131559178;
	public static final int listMode = 2131558410;
	public static final int list_item = 2131558445;
	/**
	 * The footer fields run from 2131559164 for the bare _content name through _progresslayout
	 * 165, _progresslayout_progressbar 166 and _progresslayout_text 167 to _hint_text 168. Because
	 * h sorts before p, the field with the largest value, _hint_text, is listed second, directly
	 * after the shortest name.
	 */
	public static final int listview_refresh_footer_content = 2131559164;
	public static final int listview_refresh_footer_content_hint_text = 2131559168;
	public static final int listview_refresh_footer_content_progresslayout = 2131559165;
	public static final int listview_refresh_footer_content_progresslayout_progressbar = 2131559166;
	public static final int listview_refresh_footer_content_progresslayout_text = 2131559167;
	public static final int ll_bg_money_code = 2131558967;
	public static final int ll_bt = 2131559192;
	public static final int ll_cancel = 2131559203;
	public static final int ll_change = 2131559141;
	public static final int ll_city = 2131558517;
	public static final int ll_content = 2131558860;
	public static final int ll_content_availability = 2131559018;
	public static final int ll_content_more = 2131559001;
	public static final int ll_details_bottom = 2131558526;
	public static final int ll_details_content = 2131558861;
	public static final int ll_details_new = 2131558863;
	public static final int ll_details_place = 2131558864;
	public static final int ll_details_top = 2131558524;
	public static final int ll_details_unit = 2131558862;
	public static final int ll_dj = 2131559196;
	public static final int ll_dt = 2131559184;
	public static final int ll_f_zq = 2131558871;
	public static final int ll_for = 2131558907;
	public static final int ll_getback_icode = 2131558512;
	public static final int ll_kaipan2 = 2131558880;
	public static final int ll_locaiton = 2131559029;
	public static final int ll_map = 2131558537;
	public static final int ll_map_details_image = 2131559078;
	public static final int ll_map_details_list = 2131559082;
	public static final int ll_map_details_school = 2131559090;
	public static final int ll_mine_about = 2131558582;
	public static final int ll_mine_code = 2131558580;
	public static final int ll_mine_share = 2131558581;
	public static final int ll_more = 2131558958;
	public static final int ll_more_bank = 2131558625;
	public static final int ll_more_bus = 2131558613;
	public static final int ll_more_collection = 2131558990;
	public static final int ll_more_columns = 2131558878;
	public static final int ll_more_food = 2131558629;
	public static final int ll_more_house = 2131558621;
	public static final int ll_more_money = 2131558991;
	public static final int ll_more_school = 2131558617;
	public static final int ll_more_share = 2131558989;
	public static final int ll_more_shop = 2131558633;
	public static final int ll_more_subway = 2131558609;
	public static final int ll_more_yiyuan = 2131558992;
	public static final int ll_new_state = 2131559020;
	public static final int ll_new_state_list = 2131559022;
	public static final int ll_number = 2131558964;
	public static final int ll_pay = 2131559152;
	public static final int ll_place_stare = 2131559027;
	public static final int ll_pop_show = 2131558486;
	public static final int ll_price_horizontal = 2131559195;
	public static final int ll_qq_hy = 2131559205;
	public static final int ll_root = 2131558644;
	public static final int ll_search_tab = 2131559123;
	public static final int ll_select_list = 2131559126;
	public static final int ll_share_sina = 2131559207;
	public static final int ll_show_pop = 2131558488;
	public static final int ll_sq = 2131559182;
	public static final int ll_start_huxing = 2131559083;
	/**
	 * ll_step_one 2131558638, ll_step_two 639, ll_step_three 640, ll_step_three_service 641 and
	 * ll_step_three_backhome 642 follow the order of the words, not the alphabet. The listing
	 * therefore shows one, three, three_backhome, three_service, two, which reads 638, 640, 642,
	 * 641, 639.
	 */
	public static final int ll_step_one = 2131558638;
	public static final int ll_step_three = 2131558640;
	public static final int ll_step_three_backhome = 2131558642;
	public static final int ll_step_three_service = 2131558641;
	public static final int ll_step_two = 2131558639;
	public static final int ll_tabs = 2131559031;
	public static final int ll_thrid = 2131558903;
	public static final int ll_title = 2131558507;
	public static final int ll_title_bar = 2131558493;
	public static final int ll_top_zaishou = 2131559140;
	public static final int ll_two = 2131558899;
	public static final int ll_type_dazhan = 2131559049;
	public static final int ll_type_ditie = 2131559064;
	public static final int ll_type_ditu = 2131559046;
	public static final int ll_type_jifen = 2131559052;
	public static final int ll_type_shanjing = 2131559055;
	public static final int ll_type_shuijing = 2131559058;
	public static final int ll_type_xinfang = 2131559043;
	public static final int ll_type_xuequ = 2131559061;
	public static final int ll_unit_bt = 2131559040;
	public static final int ll_userinfo = 2131559157;
	public static final int ll_vp_point = 2131558516;
	public static final int ll_wechat_hy = 2131559204;
	public static final int ll_wechat_pyq = 2131559206;
	public static final int ll_xuequ = 2131558541;
	public static final int ll_xuequ_chuzhong = 2131558543;
	public static final int ll_xuequ_xiaoxue = 2131558542;
	public static final int ll_xx = 2131559186;
	public static final int ll_yiyuan_help = 2131559149;
	public static final int ll_yiyuan_pay_ali = 2131559153;
	public static final int ll_yiyuan_pay_wechat = 2131559155;
	public static final int ll_yiyuan_share = 2131559160;
	public static final int ll_zj = 2131559199;
	public static final int loading_progress = 2131558703;
	public static final int loading_progress_bar = 2131558716;
	public static final int login_btn = 2131558766;
	public static final int lv = 2131559191;
	public static final int lv_area = 2131559188;
	public static final int lv_area_2 = 2131559190;
	public static final int lv_bond_card_list = 2131558781;
	public static final int lv_item = 2131558961;
	public static final int lv_location = 2131558567;
	public static final int lv_map_list = 2131559087;
	public static final int lv_money_code_list = 2131558492;
	public static final int lv_money_list = 2131558491;
	public static final int lv_new_info = 2131559024;
	public static final int lv_price = 2131559202;
	public static final int lv_remen = 2131558865;
	public static final int lv_room_item_list = 2131558529;
	public static final int mColumnHorizontalScrollView = 2131558874;
	public static final int mRadioGroup_content = 2131558875;
	public static final int mViewPager = 2131558879;
	public static final int main_iv_search = 2131559071;
	public static final int main_ll_city = 2131559068;
	public static final int map = 2131559028;
	public static final int map_zq = 2131558538;
	public static final int media_actions = 2131559172;
	public static final int message_vcode_area = 2131558721;
	public static final int middle = 2131558424;
	public static final int mobile_phone_area = 2131558749;
	public static final int multiply = 2131558433;
	public static final int name_clear = 2131558742;
	public static final int navi_view = 2131558869;
	public static final int negative_btn = 2131559227;
	public static final int network_type_tips = 2131559256;
	public static final int never = 2131558428;
	public static final int new_card = 2131558834;
	public static final int next = 2131558826;
	public static final int next_btn = 2131558724;
	public static final int nologin_area = 2131558765;
	public static final int none = 2131558415;
	public static final int normal = 2131558411;
	public static final int parentPanel = 2131558448;
	public static final int pay_amount = 2131558820;
	public static final int pay_amount_before_channel = 2131558821;
	public static final int pay_amount_layout = 2131559235;
	public static final int pay_amount_tip = 2131559237;
	public static final int pay_balance_amount_tip = 2131559234;
	public static final int pay_btn = 2131558830;
	public static final int pay_cancel = 2131558714;
	public static final int pay_layout = 2131558829;
	public static final int pay_success_benefit_content = 2131558795;
	public static final int pay_success_benifit_title = 2131558794;
	public static final int pay_success_bt = 2131558711;
	public static final int payment = 2131558824;
	public static final int payment_area = 2131558823;
	public static final int payment_discount = 2131558825;
	public static final int payment_layout = 2131558822;
	public static final int pb_change = 2131559143;
	public static final int pb_loading = 2131558506;
	public static final int phone_tip_img = 2131558752;
	public static final int pingpp_back = 2131558584;
	public static final int pingpp_progressbar = 2131558586;
	public static final int pingpp_title = 2131558583;
	public static final int pingpp_webView = 2131558585;
	public static final int plugin_detail_layout = 2131559245;
	public static final int plugin_download_tips = 2131559248;
	public static final int plugin_image = 2131559246;
	public static final int plugin_name = 2131559247;
	public static final int positive_btn = 2131559229;
	public static final int progress = 2131559250;
	public static final int progress_circular = 2131558406;
	public static final int progress_horizontal = 2131558407;
	public static final int progress_layout = 2131559249;
	public static final int protocol_area = 2131558754;
	/**
	 * The header fields take 2131558679 (_header_text), 680 (_header_title), 681
	 * (_header_last_update), 682 (the bare rotate_view name) and 683 (_progressbar). The bare name
	 * is a prefix of the others, so it sorts first in the listing while holding the fourth value.
	 */
	public static final int ptr_classic_header_rotate_view = 2131558682;
	public static final int ptr_classic_header_rotate_view_header_last_update = 2131558681;
	public static final int ptr_classic_header_rotate_view_header_text = 2131558679;
	public static final int ptr_classic_header_rotate_view_header_title = 2131558680;
	public static final int ptr_classic_header_rotate_view_progressbar = 2131558683;
	public static final int ptr_progressbar = 2131559215;
	public static final int ptr_title = 2131559213;
	public static final int ptr_update = 2131559214;
	public static final int pull_to_load_image = 2131559211;
	public static final int pull_to_load_progress = 2131559212;
	public static final int pull_to_load_text = 2131559210;
	public static final int pull_to_refresh_header = 2131559209;
	public static final int pwd_bg = 2131559233;
	public static final int pwd_done = 2131558804;
	public static final int pwd_done_confirm = 2131558814;
	/**
	 * pwd_input holds 2131559271, the largest value in the class. It is still far below the int
	 * maximum of 2147483647, so int values of this size do not overflow. It closes the run that
	 * begins with pwd_warp1 at 2131559259.
	 */
	public static final int pwd_input = 2131559271;
	public static final int pwd_input_box = 2131558801;
	public static final int pwd_input_box_confirm = 2131558810;
	public static final int pwd_input_box_set = 2131558807;
	/**
	 * The six pwd_warp and pwd_iv fields interleave. pwd_warpN is 2131559257 + 2N and pwd_iv_N is
	 * 2131559258 + 2N. For N = 3 that gives pwd_warp3 2131559263 and pwd_iv_3 2131559264, so each
	 * pwd_iv_N is one above its pwd_warpN.
	 */
	public static final int pwd_iv_1 = 2131559260;
	public static final int pwd_iv_2 = 2131559262;
	public static final int pwd_iv_3 = 2131559264;
	public static final int pwd_iv_4 = 2131559266;
	public static final int pwd_iv_5 = 2131559268;
	public static final int pwd_iv_6 = 2131559270;
	public static final int pwd_pay_layout = 2131558818;
	public static final int pwd_tip = 2131558800;
	public static final int pwd_tip_confirm = 2131558809;
	public static final int pwd_tip_set = 2131558806;
	public static final int pwd_warp1 = 2131559259;
	public static final int pwd_warp2 = 2131559261;
	public static final int pwd_warp3 = 2131559263;
	public static final int pwd_warp4 = 2131559265;
	public static final int pwd_warp5 = 2131559267;
	public static final int pwd_warp6 = 2131559269;
	/**
	 * The quick_ block starts with quick_ll_ic at 2131559127 and then uses groups of three in the
	 * order ll, tv, ic_iv. area takes 128 to 130, rent 131 to 133, lease 134 to 136 and must 137
	 * to 139. Within a group the tv field is the ll value plus 1 and the ic_iv field is plus 2.
	 */
	public static final int quick_ic_iv_area = 2131559130;
	public static final int quick_ic_iv_lease = 2131559136;
	public static final int quick_ic_iv_must = 2131559139;
	public static final int quick_ic_iv_rent = 2131559133;
	public static final int quick_ll_area = 2131559128;
	public static final int quick_ll_ic = 2131559127;
	public static final int quick_ll_lease = 2131559134;
	public static final int quick_ll_must = 2131559137;
	public static final int quick_ll_rent = 2131559131;
	public static final int quick_tv_area = 2131559129;
	public static final int quick_tv_lease = 2131559135;
	public static final int quick_tv_must = 2131559138;
	public static final int quick_tv_rent = 2131559132;
	public static final int radio = 2131558461;
	public static final int rc_imagebrowser = 2131558557;
	/**
	 * rg_tabs 2131558531 is followed by tab_shouye 532, tab_zixun 533, iv_yiyuan 534,
	 * tab_zhuanqian 535 and tab_mine 536. The run 531 to 536 therefore includes one name without
	 * the tab_ prefix, and the tab_ fields are listed alphabetically as mine, shouye, zhuanqian,
	 * zixun.
	 */
	public static final int rg_tabs = 2131558531;
	public static final int rl_area_2 = 2131559189;
	public static final int rl_column = 2131558873;
	/**
	 * The rl_ place fields are contiguous: rl_gangan 2131558518, rl_shenzhen 519, rl_huizhu 520,
	 * rl_zhuhai 521, rl_zhongshan 522, rl_dongguan 523. Just before them are vp_guide_ui 515,
	 * ll_vp_point 516 and ll_city 517. By name the six rl_ fields list as dongguan, gangan,
	 * huizhu, shenzhen, zhongshan, zhuhai.
	 */
	public static final int rl_dongguan = 2131558523;
	public static final int rl_gangan = 2131558518;
	public static final int rl_guide_flow = 2131559145;
	public static final int rl_guide_image_two = 2131559146;
	public static final int rl_guide_ok = 2131559148;
	public static final int rl_hd = 2131558484;
	public static final int rl_huizhu = 2131558520;
	public static final int rl_iv_head = 2131558545;
	public static final int rl_list_root = 2131558643;
	public static final int rl_one = 2131558895;
	public static final int rl_radiotab = 2131558574;
	public static final int rl_shenzhen = 2131558519;
	public static final int rl_title = 2131558553;
	public static final int rl_tv_area = 2131558550;
	public static final int rl_tv_category = 2131558546;
	public static final int rl_tv_distribution = 2131558549;
	public static final int rl_tv_name = 2131558551;
	public static final int rl_tv_price = 2131558548;
	public static final int rl_yiyuan_root = 2131558637;
	public static final int rl_zhongshan = 2131558522;
	public static final int rl_zhuhai = 2131558521;
	public static final int root = 2131559243;
	public static final int root_view = 2131558725;
	public static final int rotate_header_list_view_frame = 2131558490;
	public static final int school_name = 2131559091;
	public static final int school_num = 2131559092;
	public static final int school_place = 2131559093;
	public static final int school_web = 2131558600;
	public static final int score_tip = 2131558831;
	public static final int score_tip_first_launch = 2131558827;
	public static final int score_tv = 2131558843;
	public static final int screen = 2131558434;
	public static final int scrollContent = 2131558496;
	public static final int scrollView = 2131558453;
	public static final int scrollView1 = 2131558720;
	public static final int search_badge = 2131558471;
	public static final int search_bar = 2131558470;
	public static final int search_button = 2131558472;
	public static final int search_close_btn = 2131558477;
	public static final int search_edit_frame = 2131558473;
	public static final int search_edit_name = 2131558603;
	public static final int search_go_btn = 2131558479;
	public static final int search_iv_1 = 2131558604;
	public static final int search_listView = 2131558607;
	public static final int search_mag_icon = 2131558474;
	public static final int search_plate = 2131558475;
	public static final int search_src_text = 2131558476;
	public static final int search_tv_clear = 2131558608;
	public static final int search_tv_history = 2131558605;
	public static final int search_tv_search = 2131558602;
	public static final int search_view_line = 2131558606;
	public static final int search_voice_btn = 2131558480;
	public static final int select_dialog_listview = 2131558481;
	public static final int select_pay_card = 2131558780;
	public static final int select_paytype_bt = 2131558713;
	public static final int shade_left = 2131558876;
	public static final int shade_right = 2131558877;
	public static final int shortcut = 2131558460;
	public static final int showCustom = 2131558416;
	public static final int showHome = 2131558417;
	public static final int showTitle = 2131558418;
	public static final int sl_details = 2131558859;
	public static final int split_action_bar = 2131558408;
	public static final int src_atop = 2131558435;
	public static final int src_in = 2131558436;
	public static final int src_over = 2131558437;
	public static final int srl_invest_refresh = 2131558528;
	public static final int status_bar_latest_event_content = 2131559171;
	public static final int sub_title = 2131558730;
	public static final int submit_area = 2131558478;
	public static final int sv_fragment_sy = 2131558866;
	public static final int tabMode = 2131558412;
	public static final int tab_mine = 2131558536;
	public static final int tab_shouye = 2131558532;
	public static final int tab_zhuanqian = 2131558535;
	public static final int tab_zixun = 2131558533;
	public static final int text = 2131559179;
	public static final int text2 = 2131559177;
	public static final int textSpacerNoButtons = 2131558454;
	public static final int textView = 2131558577;
	public static final int time = 2131559175;
	public static final int tip_bottom_right = 2131558722;
	public static final int tip_center_left = 2131558764;
	public static final int tip_content = 2131559242;
	public static final int tip_list_layout = 2131559239;
	public static final int tip_top_left = 2131558719;
	public static final int tip_type = 2131559241;
	public static final int title = 2131558447;
	public static final int title_back = 2131558849;
	public static final int title_bar = 2131558792;
	public static final int title_bar_logo = 2131558846;
	public static final int title_bar_right_img = 2131558847;
	public static final int title_icon = 2131558659;
	public static final int title_template = 2131558450;
	public static final int title_text = 2131558660;
	public static final int title_text_center = 2131559219;
	public static final int titlebar_right_imgzone2 = 2131559216;
	public static final int titlebar_right_imgzone2_img = 2131559217;
	public static final int titlebar_right_imgzone2_notify = 2131559218;
	public static final int topPanel = 2131558449;
	public static final int true_name_area = 2131558739;
	public static final int tv = 2131558972;
	public static final int tv_account_credit_card = 2131558501;
	public static final int tv_account_idcard = 2131558502;
	public static final int tv_account_name = 2131558500;
	public static final int tv_account_phone = 2131558503;
	public static final int tv_area_type = 2131558923;
	public static final int tv_bank_name = 2131558815;
	public static final int tv_bedroom_type = 2131559118;
	public static final int tv_branch_name = 2131558499;
	public static final int tv_building_name = 2131559117;
	public static final int tv_card_no = 2131558816;
	public static final int tv_check_bank = 2131558498;
	public static final int tv_code = 2131559158;
	public static final int tv_commit = 2131558495;
	public static final int tv_content_cost = 2131558994;
	public static final int tv_content_description = 2131558995;
	public static final int tv_content_hid_more = 2131559017;
	public static final int tv_content_name = 2131558993;
	public static final int tv_content_open_making = 2131558999;
	public static final int tv_content_open_more = 2131559000;
	public static final int tv_content_open_place = 2131558997;
	public static final int tv_content_open_time = 2131558998;
	public static final int tv_content_ptc = 2131558996;
	public static final int tv_contract_number = 2131558497;
	public static final int tv_currentcity = 2131558566;
	public static final int tv_depict = 2131558556;
	public static final int tv_distance = 2131558912;
	public static final int tv_dj = 2131559197;
	public static final int tv_dt = 2131559185;
	public static final int tv_embody_type = 2131558504;
	public static final int tv_for_num = 2131558910;
	public static final int tv_for_text = 2131558909;
	public static final int tv_friend = 2131558598;
	public static final int tv_getback_register = 2131558514;
	public static final int tv_getcode = 2131559110;
	/**
	 * tv_hd_1 to tv_hd_4 hold 2131559032 to 2131559035 and v_hd_1 to v_hd_4 hold 2131559036 to
	 * 2131559039. So v_hd_N is always tv_hd_N plus 4; for N = 2 that is 2131559033 + 4 =
	 * 2131559037.
	 */
	public static final int tv_hd_1 = 2131559032;
	public static final int tv_hd_2 = 2131559033;
	public static final int tv_hd_3 = 2131559034;
	public static final int tv_hd_4 = 2131559035;
	public static final int tv_house_jushi = 2131559086;
	public static final int tv_house_money = 2131559085;
	public static final int tv_house_title = 2131559084;
	public static final int tv_integral_number = 2131558587;
	public static final int tv_invitation_code = 2131558588;
	public static final int tv_item_code = 2131558962;
	public static final int tv_item_code_num = 2131558965;
	public static final int tv_item_context = 2131558916;
	public static final int tv_item_geshu = 2131558963;
	public static final int tv_item_huxing = 2131558947;
	public static final int tv_item_huxing_tag = 2131558891;
	public static final int tv_item_location = 2131558929;
	public static final int tv_item_mianji = 2131558948;
	public static final int tv_item_money = 2131558949;
	public static final int tv_item_more = 2131558976;
	public static final int tv_item_more_1 = 2131558886;
	public static final int tv_item_num = 2131558918;
	public static final int tv_item_time = 2131558917;
	public static final int tv_item_title = 2131558915;
	public static final int tv_item_v_list_money = 2131558938;
	public static final int tv_item_v_list_name = 2131558937;
	public static final int tv_item_v_list_num = 2131558939;
	public static final int tv_kaipan = 2131559077;
	public static final int tv_kaipan_palce_2 = 2131558884;
	public static final int tv_kaipan_time_2 = 2131558883;
	public static final int tv_kaipan_title_2 = 2131558882;
	public static final int tv_l_search = 2131559122;
	public static final int tv_login_password = 2131559074;
	public static final int tv_login_register = 2131558569;
	public static final int tv_loginphone = 2131559072;
	public static final int tv_main_city = 2131559069;
	public static final int tv_map_marker_city_name = 2131559095;
	public static final int tv_map_marker_city_num = 2131559096;
	public static final int tv_map_marker_place_lr = 2131559099;
	public static final int tv_map_marker_place_name = 2131559088;
	public static final int tv_map_marker_place_num = 2131559098;
	public static final int tv_map_marker_place_state = 2131559089;
	public static final int tv_map_marker_place_title = 2131559100;
	public static final int tv_map_marker_school_name = 2131559102;
	public static final int tv_mine_phone = 2131558579;
	public static final int tv_money_code_bt = 2131558971;
	public static final int tv_money_code_place = 2131558969;
	public static final int tv_money_code_time = 2131558970;
	public static final int tv_money_code_title = 2131558968;
	/**
	 * The tv_more_ fields are compared as strings, so tv_more_1 is followed by tv_more_10 to
	 * tv_more_15 and only then by tv_more_2. Their values follow the number in the name, tv_more_N
	 * being 2131559001 + N, and they run 2131559002 to 2131559016 without a gap. Reading the
	 * listing top to bottom therefore gives 002, 011, 012, 013, 014, 015, 016, 003 and onward.
	 */
	public static final int tv_more_1 = 2131559002;
	public static final int tv_more_10 = 2131559011;
	public static final int tv_more_11 = 2131559012;
	public static final int tv_more_12 = 2131559013;
	public static final int tv_more_13 = 2131559014;
	public static final int tv_more_14 = 2131559015;
	public static final int tv_more_15 = 2131559016;
	public static final int tv_more_2 = 2131559003;
	public static final int tv_more_3 = 2131559004;
	public static final int tv_more_4 = 2131559005;
	public static final int tv_more_5 = 2131559006;
	public static final int tv_more_6 = 2131559007;
	public static final int tv_more_7 = 2131559008;
	public static final int tv_more_8 = 2131559009;
	public static final int tv_more_9 = 2131559010;
	public static final int tv_more_bank = 2131558626;
	public static final int tv_more_bus = 2131558614;
	public static final int tv_more_clear = 2131559193;
	public static final int tv_more_food = 2131558630;
	public static final int tv_more_house = 2131558622;
	public static final int tv_more_ok = 2131559194;
	public static final int tv_more_school = 2131558618;
	public static final int tv_more_shop = 2131558634;
	public static final int tv_more_subway = 2131558610;
	public static final int tv_more_tag = 2131558955;
	public static final int tv_name = 2131558911;
	public static final int tv_new_info_place = 2131559026;
	public static final int tv_new_num = 2131558931;
	public static final int tv_new_sale_content = 2131558934;
	public static final int tv_new_sale_content_time = 2131558935;
	public static final int tv_new_state_number = 2131559021;
	public static final int tv_new_web = 2131559075;
	public static final int tv_number = 2131558921;
	public static final int tv_one_num = 2131558898;
	public static final int tv_one_text = 2131558897;
	public static final int tv_one_title = 2131559079;
	public static final int tv_place = 2131558925;
	public static final int tv_profit = 2131558924;
	public static final int tv_register = 2131558599;
	public static final int tv_remen = 2131559076;
	public static final int tv_return_money = 2131559119;
	public static final int tv_search = 2131559070;
	public static final int tv_selected = 2131558817;
	public static final int tv_sign_in = 2131558561;
	public static final int tv_sign_in_num = 2131558560;
	public static final int tv_skip = 2131558483;
	public static final int tv_sq = 2131559183;
	public static final int tv_tag_1 = 2131558926;
	public static final int tv_tag_2 = 2131558927;
	public static final int tv_tag_3 = 2131558928;
	public static final int tv_text = 2131558913;
	public static final int tv_thrid_num = 2131558906;
	public static final int tv_thrid_text = 2131558905;
	public static final int tv_title = 2131558489;
	public static final int tv_title_name = 2131558920;
	public static final int tv_total_danwei = 2131559201;
	public static final int tv_two_num = 2131558902;
	public static final int tv_two_text = 2131558901;
	public static final int tv_type_dazhan = 2131559051;
	public static final int tv_type_ditie = 2131559066;
	public static final int tv_type_ditu = 2131559048;
	public static final int tv_type_jifen = 2131559054;
	public static final int tv_type_shanjing = 2131559057;
	public static final int tv_type_shuijing = 2131559060;
	public static final int tv_type_xinfang = 2131559045;
	public static final int tv_type_xuequ = 2131559063;
	public static final int tv_unit = 2131558922;
	public static final int tv_unit_body = 2131558941;
	public static final int tv_unit_bt = 2131559041;
	public static final int tv_unit_danwei = 2131559198;
	public static final int tv_unit_title = 2131558940;
	public static final int tv_user_protcol = 2131558571;
	public static final int tv_xx = 2131559187;
	public static final int tv_yj = 2131558547;
	public static final int tv_yuanjia = 2131558932;
	public static final int tv_zj = 2131559200;
	public static final int up = 2131558409;
	public static final int useLogo = 2131558419;
	public static final int user_area = 2131558738;
	public static final int v = 2131558973;
	public static final int v_bt_line = 2131558666;
	public static final int v_cancel = 2131559151;
	public static final int v_content = 2131559150;
	public static final int v_f_shouye = 2131559067;
	public static final int v_hd_1 = 2131559036;
	public static final int v_hd_2 = 2131559037;
	public static final int v_hd_3 = 2131559038;
	public static final int v_hd_4 = 2131559039;
	public static final int v_line = 2131558966;
	public static final int v_location_statue = 2131558485;
	public static final int v_right = 2131559125;
	public static final int v_seach_statue = 2131558601;
	public static final int v_stata = 2131558872;
	public static final int v_statue = 2131558558;
	public static final int v_statue_title = 2131559120;
	public static final int v_statuebar = 2131558576;
	public static final int valid_data = 2131558771;
	public static final int valid_date_area = 2131558769;
	public static final int vp = 2131558552;
	public static final int vp_guide_ui = 2131558515;
	public static final int wallet_base_toast_icon = 2131559253;
	public static final int wallet_base_toast_message = 2131559254;
	public static final int wallet_btn_layout = 2131558693;
	public static final int welcome_page = 2131558715;
	public static final int withText = 2131558429;
	public static final int wrap = 2131558726;
	public static final int wrap_content = 2131558432;
	/**
	 * wv sorts last by name but holds 2131558505, a low value. That value falls between
	 * tv_embody_type at 2131558504 and pb_loading at 2131558506. The last field in the listing is
	 * therefore unrelated to the largest value.
	 */
	public static final int wv = 2131558505;

	/**
	 * The constructor takes no arguments and has an empty body. Since the class has no instance
	 * fields, an object made with it holds nothing. All values are reached through the class name,
	 * and the final modifier stops any subclass from adding fields under this type.
	 */
	public R$id() {
	}
}
