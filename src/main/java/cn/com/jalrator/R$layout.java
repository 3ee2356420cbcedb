/*
 * Holds the integer IDs by which the app names its layout resources, one public static final int
 * per layout. Code passes these constants wherever the Android API expects a layout ID, such as
 * when inflating a view or setting an activity's content, and the compiler checks the name. Every
 * value shares the prefix 0x7f04, and the low 16 bits count up by one from 0x0000 to 0x00e0 in the
 * alphabetical order of the constant names. The class has no methods and no mutable state; callers
 * only read its fields.
 */
package cn.com.jalrator;

/**
 * Each field is a compile-time constant, so the Java compiler copies its value into every class
 * that reads it. A class compiled against one numbering keeps that number until it is itself
 * recompiled. The fields can also serve directly as case labels in a switch on a layout ID.
 */
public final class R$layout {
    /**
     * The entry index is the value minus 0x7f040000, so this first name has index 0; in decimal
     * the value is 2130968576. The high byte 0x7f is the package ID Android gives an app's own
     * resources and is below 0x80, so every value here is a positive int and none is zero.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    /**
     * Index 0x19 is 25, which matches the 25 names from abc_action_bar_title_item through
     * abc_simple_dropdown_hint above. Names starting acitivity_ sort before activity_ because 'i'
     * precedes 't', and callers must spell them exactly as declared.
     */
    public static final int acitivity_advertisement = 0x7f040019;
    public static final int acitivity_my_money = 0x7f04001a;
    public static final int acitivity_my_money_code = 0x7f04001b;
    public static final int acitivity_my_money_code_edit = 0x7f04001c;
    public static final int acitivity_my_money_code_read = 0x7f04001d;
    /**
     * The activity_ names begin at index 0x1e, which is 30, right after the four acitivity_
     * entries at 25 through 29.
     */
    public static final int activity_common_webpage = 0x7f04001e;
    public static final int activity_get_back_password = 0x7f04001f;
    public static final int activity_guide = 0x7f040020;
    public static final int activity_guide_city = 0x7f040021;
    public static final int activity_house_details = 0x7f040022;
    public static final int activity_house_list = 0x7f040023;
    public static final int activity_house_map = 0x7f040024;
    public static final int activity_huxing_details = 0x7f040025;
    public static final int activity_huxing_image_browser = 0x7f040026;
    public static final int activity_image_browser = 0x7f040027;
    /**
     * activity_image_browser1 is a separate constant one above activity_image_browser, because the
     * longer name with a trailing digit sorts right after its prefix.
     */
    public static final int activity_image_browser1 = 0x7f040028;
    public static final int activity_integral_life = 0x7f040029;
    public static final int activity_landscape = 0x7f04002a;
    public static final int activity_location = 0x7f04002b;
    public static final int activity_login = 0x7f04002c;
    public static final int activity_main = 0x7f04002d;
    public static final int activity_map = 0x7f04002e;
    public static final int activity_me_about = 0x7f04002f;
    public static final int activity_mine = 0x7f040030;
    public static final int activity_must_house = 0x7f040031;
    public static final int activity_other_house = 0x7f040032;
    public static final int activity_pingpp_payment = 0x7f040033;
    public static final int activity_preference_house = 0x7f040034;
    public static final int activity_recommend = 0x7f040035;
    public static final int activity_register = 0x7f040036;
    public static final int activity_school_district = 0x7f040037;
    public static final int activity_school_house = 0x7f040038;
    public static final int activity_seach = 0x7f040039;
    public static final int activity_splash = 0x7f04003a;
    public static final int activity_surrounding = 0x7f04003b;
    public static final int activity_yiyan = 0x7f04003c;
    public static final int activity_zaishoufangyuan = 0x7f04003d;
    public static final int activity_zixun_details = 0x7f04003e;
    public static final int bd_wallet_sign_bank_info = 0x7f04003f;
    public static final int bd_wallet_sign_channel_list = 0x7f040040;
    public static final int bd_wallet_sign_channel_page = 0x7f040041;
    public static final int cd_dialog_content = 0x7f040042;
    public static final int cd_dialog_item_singlechoice = 0x7f040043;
    public static final int cd_load_dialog_content = 0x7f040044;
    public static final int cmbkeyboard = 0x7f040045;
    public static final int cube_ptr_classic_default_header = 0x7f040046;
    public static final int cube_ptr_simple_loading = 0x7f040047;
    /**
     * The ebpay_ names run from index 0x48 (72) to 0x60 (96), a block of 25 consecutive IDs.
     */
    public static final int ebpay_activity_bind_sms = 0x7f040048;
    public static final int ebpay_activity_order_home = 0x7f040049;
    public static final int ebpay_activity_pay_result = 0x7f04004a;
    public static final int ebpay_activity_welcome = 0x7f04004b;
    public static final int ebpay_layout_abc_sms = 0x7f04004c;
    public static final int ebpay_layout_base_bind = 0x7f04004d;
    public static final int ebpay_layout_bind_card_detail = 0x7f04004e;
    public static final int ebpay_layout_bind_card_no = 0x7f04004f;
    public static final int ebpay_layout_bind_creditcard_detail = 0x7f040050;
    public static final int ebpay_layout_bond_card_view = 0x7f040051;
    public static final int ebpay_layout_dialog_image = 0x7f040052;
    public static final int ebpay_layout_discount_item = 0x7f040053;
    public static final int ebpay_layout_login = 0x7f040054;
    public static final int ebpay_layout_pay_result_benefit = 0x7f040055;
    public static final int ebpay_layout_pc_pass = 0x7f040056;
    public static final int ebpay_layout_sectips = 0x7f040057;
    public static final int ebpay_layout_set_pwd = 0x7f040058;
    public static final int ebpay_layout_setandconfirm_pwd = 0x7f040059;
    public static final int ebpay_layout_webview = 0x7f04005a;
    public static final int ebpay_list_item_bond_card_select = 0x7f04005b;
    public static final int ebpay_pwdpay_activity = 0x7f04005c;
    public static final int ebpay_pwdpay_payment_select = 0x7f04005d;
    public static final int ebpay_pwdpay_payment_select_item = 0x7f04005e;
    public static final int ebpay_select_balance_dialog = 0x7f04005f;
    public static final int ebpay_view_title_bar = 0x7f040060;
    /**
     * fragment_ names occupy indices 0x61 (97) through 0x6f (111), fifteen entries.
     */
    public static final int fragment_huxing = 0x7f040061;
    public static final int fragment_kaipan = 0x7f040062;
    public static final int fragment_list = 0x7f040063;
    public static final int fragment_login_password = 0x7f040064;
    public static final int fragment_login_phone = 0x7f040065;
    public static final int fragment_luopan = 0x7f040066;
    public static final int fragment_map = 0x7f040067;
    public static final int fragment_mine = 0x7f040068;
    public static final int fragment_remen = 0x7f040069;
    public static final int fragment_shouye = 0x7f04006a;
    public static final int fragment_weizhi = 0x7f04006b;
    public static final int fragment_zhuanqian = 0x7f04006c;
    public static final int fragment_zixun = 0x7f04006d;
    public static final int fragment_zixun_item = 0x7f04006e;
    public static final int fragment_zuixin = 0x7f04006f;
    /**
     * item_ names span 0x70 (112) to 0x8e (142), 31 entries.
     */
    public static final int item_gd_kaipan = 0x7f040070;
    /**
     * The guide items are in alphabetical order, not counting order: four at 0x71, one at 0x72,
     * three at 0x73 and two at 0x74. Code that steps from one to the next by adding 1 gets four,
     * one, three, two; to pick them by number, reference each name.
     */
    public static final int item_guide_four = 0x7f040071;
    public static final int item_guide_one = 0x7f040072;
    public static final int item_guide_three = 0x7f040073;
    public static final int item_guide_two = 0x7f040074;
    public static final int item_gv_more = 0x7f040075;
    public static final int item_hl_huxing_content = 0x7f040076;
    public static final int item_hl_huxing_tag = 0x7f040077;
    public static final int item_list_integral_life = 0x7f040078;
    public static final int item_list_surround = 0x7f040079;
    public static final int item_list_zixun = 0x7f04007a;
    public static final int item_listview_apart = 0x7f04007b;
    public static final int item_listview_locaiton = 0x7f04007c;
    public static final int item_listview_map_school = 0x7f04007d;
    public static final int item_listview_preference = 0x7f04007e;
    public static final int item_listview_quickarea = 0x7f04007f;
    public static final int item_loupan_new = 0x7f040080;
    public static final int item_lv_house_details = 0x7f040081;
    public static final int item_lv_house_details_unit = 0x7f040082;
    public static final int item_lv_loupandongtai = 0x7f040083;
    public static final int item_lv_map_details = 0x7f040084;
    public static final int item_lv_popup_zaishouitem = 0x7f040085;
    public static final int item_lv_q_area = 0x7f040086;
    public static final int item_lv_tag_more = 0x7f040087;
    public static final int item_lv_zaishou = 0x7f040088;
    public static final int item_my_money = 0x7f040089;
    public static final int item_my_money_code = 0x7f04008a;
    public static final int item_rcv_iv = 0x7f04008b;
    public static final int item_search = 0x7f04008c;
    public static final int item_search_history = 0x7f04008d;
    public static final int item_zaishouitem = 0x7f04008e;
    public static final int kprogresshud_hud = 0x7f04008f;
    /**
     * layout_ names run from 0x90 (144) to 0xb7 (183), forty consecutive entries, after
     * kprogresshud_hud at 0x8f.
     */
    public static final int layout_addstatue_title = 0x7f040090;
    public static final int layout_banner = 0x7f040091;
    public static final int layout_banner_guide = 0x7f040092;
    public static final int layout_banner_zixun = 0x7f040093;
    public static final int layout_house_details_bottom = 0x7f040094;
    public static final int layout_house_details_content = 0x7f040095;
    public static final int layout_house_details_new = 0x7f040096;
    public static final int layout_house_details_place = 0x7f040097;
    public static final int layout_house_details_top = 0x7f040098;
    /**
     * layout_house_details_top1 sits one above layout_house_details_top, so the two are distinct
     * IDs despite the shared stem.
     */
    public static final int layout_house_details_top1 = 0x7f040099;
    public static final int layout_house_details_unit = 0x7f04009a;
    public static final int layout_house_title = 0x7f04009b;
    public static final int layout_main_button = 0x7f04009c;
    public static final int layout_main_hunt = 0x7f04009d;
    public static final int layout_main_login = 0x7f04009e;
    public static final int layout_main_text_new = 0x7f04009f;
    public static final int layout_main_tuijian = 0x7f0400a0;
    public static final int layout_map_details_image = 0x7f0400a1;
    public static final int layout_map_details_list = 0x7f0400a2;
    public static final int layout_map_details_mark_palce = 0x7f0400a3;
    public static final int layout_map_details_school = 0x7f0400a4;
    public static final int layout_map_mark_city = 0x7f0400a5;
    public static final int layout_map_mark_place = 0x7f0400a6;
    public static final int layout_map_mark_place_one = 0x7f0400a7;
    public static final int layout_map_mark_sc = 0x7f0400a8;
    public static final int layout_map_mark_school = 0x7f0400a9;
    public static final int layout_money_code_edit_info = 0x7f0400aa;
    public static final int layout_no_data_view = 0x7f0400ab;
    public static final int layout_purchase_info = 0x7f0400ac;
    public static final int layout_search = 0x7f0400ad;
    public static final int layout_select_list = 0x7f0400ae;
    public static final int layout_select_zaixian = 0x7f0400af;
    public static final int layout_shouye_change = 0x7f0400b0;
    public static final int layout_title = 0x7f0400b1;
    public static final int layout_yiyuan_guide = 0x7f0400b2;
    public static final int layout_yiyuan_hint = 0x7f0400b3;
    public static final int layout_yiyuan_pay = 0x7f0400b4;
    public static final int layout_yiyuan_phone = 0x7f0400b5;
    public static final int layout_yiyuan_share = 0x7f0400b6;
    public static final int layout_zaishou_header = 0x7f0400b7;
    public static final int listview_refresh_footer = 0x7f0400b8;
    public static final int notification_media_action = 0x7f0400b9;
    public static final int notification_media_cancel_action = 0x7f0400ba;
    public static final int notification_template_big_media = 0x7f0400bb;
    public static final int notification_template_big_media_narrow = 0x7f0400bc;
    public static final int notification_template_lines = 0x7f0400bd;
    public static final int notification_template_media = 0x7f0400be;
    public static final int notification_template_part_chronometer = 0x7f0400bf;
    public static final int notification_template_part_time = 0x7f0400c0;
    /**
     * popupwindow_ names fill 0xc1 (193) through 0xcb (203), eleven entries, after the
     * notification_ block that starts at 0xb9 (185).
     */
    public static final int popupwindow_area = 0x7f0400c1;
    public static final int popupwindow_help = 0x7f0400c2;
    public static final int popupwindow_money_code = 0x7f0400c3;
    public static final int popupwindow_money_code_check_bank = 0x7f0400c4;
    public static final int popupwindow_more = 0x7f0400c5;
    public static final int popupwindow_nodata = 0x7f0400c6;
    public static final int popupwindow_price = 0x7f0400c7;
    public static final int popupwindow_school = 0x7f0400c8;
    public static final int popupwindow_share = 0x7f0400c9;
    public static final int popupwindow_type = 0x7f0400ca;
    public static final int popupwindow_zaishou_more = 0x7f0400cb;
    public static final int refresh_footer = 0x7f0400cc;
    public static final int refresh_header = 0x7f0400cd;
    public static final int select_dialog_item_material = 0x7f0400ce;
    public static final int select_dialog_multichoice_material = 0x7f0400cf;
    public static final int select_dialog_singlechoice_material = 0x7f0400d0;
    public static final int support_simple_spinner_dropdown_item = 0x7f0400d1;
    /**
     * The field named text has index 0xd2 (210) and sits between
     * support_simple_spinner_dropdown_item and view_line by alphabetical order.
     */
    public static final int text = 0x7f0400d2;
    public static final int view_line = 0x7f0400d3;
    public static final int wallet_base_action_bar = 0x7f0400d4;
    public static final int wallet_base_dialog_notitle = 0x7f0400d5;
    public static final int wallet_base_dialog_tip = 0x7f0400d6;
    public static final int wallet_base_layout_dialog_base = 0x7f0400d7;
    public static final int wallet_base_layout_loading_dialog = 0x7f0400d8;
    public static final int wallet_base_menu_item_view = 0x7f0400d9;
    public static final int wallet_base_one_key_pay = 0x7f0400da;
    public static final int wallet_base_one_key_tip_layout = 0x7f0400db;
    public static final int wallet_base_plugin = 0x7f0400dc;
    public static final int wallet_base_pluginl_detail = 0x7f0400dd;
    public static final int wallet_base_toast = 0x7f0400de;
    public static final int wallet_base_update_layout_dialog_base = 0x7f0400df;
    /**
     * Last entry, index 0xe0 = 224, so the class holds 225 constants with no gaps, indices 0
     * through 224. In decimal this value is 2130968576 + 224 = 2130968800.
     */
    public static final int wallet_base_view_six_pwd = 0x7f0400e0;
}
