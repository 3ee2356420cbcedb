/*
 * Holds the integer IDs for the app's mipmap image resources, one public static final int per
 * image name. Code passes them wherever the Android API takes an image or icon resource ID. The
 * values share the prefix 0x7f03 and their low 16 bits run from 0x0000 to 0x00b6 without gaps, in
 * the alphabetical order of the names. Layout IDs in this package use the prefix 0x7f04, so no ID
 * here equals a layout ID.
 */
package cn.com.jalrator;

/**
 * As with the layout IDs, every field is a compile-time constant that the compiler copies into
 * each reading class. A changed value reaches a caller only when that caller is recompiled, and
 * any field can be a switch case label.
 */
public final class R$mipmap {
  /**
   * The index is the value minus 0x7f030000, so this first name is index 0, or 2130903040 in
   * decimal. All values stay below 0x80000000, so every ID is a positive int and none is zero.
   */
  public static final int about_img = 0x7f030000;
  public static final int about_me_ic = 0x7f030001;
  public static final int bg_banner_default = 0x7f030002;
  public static final int bg_customdialog = 0x7f030003;
  /**
   * bg_default_image is 0x04 and bg_default_image1 is 0x05: the name with the trailing digit sorts
   * directly after its prefix.
   */
  public static final int bg_default_image = 0x7f030004;
  public static final int bg_default_image1 = 0x7f030005;
  public static final int bg_kp_default = 0x7f030006;
  public static final int bg_list_default = 0x7f030007;
  public static final int bg_login = 0x7f030008;
  public static final int bg_nav_starebar = 0x7f030009;
  public static final int bg_primary = 0x7f03000a;
  public static final int bg_yiyuan_btn_orange = 0x7f03000b;
  public static final int bg_yiyuan_btn_red = 0x7f03000c;
  public static final int btn_confirm = 0x7f03000d;
  public static final int btn_login = 0x7f03000e;
  public static final int cd_icon_close = 0x7f03000f;
  public static final int channel_leftblock = 0x7f030010;
  public static final int channel_rightblock = 0x7f030011;
  /**
   * The guide images are in alphabetical order: four at 0x12, one at 0x13, three at 0x14 and two
   * at 0x15. Adding 1 to guide_one gives guide_three, not guide_two.
   */
  public static final int guide_four = 0x7f030012;
  public static final int guide_one = 0x7f030013;
  public static final int guide_three = 0x7f030014;
  public static final int guide_two = 0x7f030015;
  public static final int houseinfo_arrow_r = 0x7f030016;
  public static final int houseinfo_arrow_u = 0x7f030017;
  public static final int houseinfo_icon_bank = 0x7f030018;
  public static final int houseinfo_icon_hospital = 0x7f030019;
  public static final int houseinfo_icon_market = 0x7f03001a;
  public static final int houseinfo_icon_restaurant = 0x7f03001b;
  /**
   * ic_launcher is index 0x1c (28); it sorts before icon_ because 'c' followed by '_' precedes
   * "co".
   */
  public static final int ic_launcher = 0x7f03001c;
  public static final int ic_map_location = 0x7f03001d;
  /**
   * The icon_ names run from 0x1e (30) to 0x72 (114), 85 consecutive entries.
   */
  public static final int icon_btn_check = 0x7f03001e;
  public static final int icon_btn_check_money = 0x7f03001f;
  /**
   * Where two names differ only in a final _n or _s and nothing sorts between them, the _s ID is
   * the _n ID plus 1; here icon_check_n is 0x20 and icon_check_s is 0x21.
   */
  public static final int icon_check_n = 0x7f030020;
  public static final int icon_check_s = 0x7f030021;
  public static final int icon_clear_input = 0x7f030022;
  public static final int icon_details_much = 0x7f030023;
  public static final int icon_hot = 0x7f030024;
  public static final int icon_info_bus = 0x7f030025;
  public static final int icon_info_collection_n = 0x7f030026;
  public static final int icon_info_collection_s = 0x7f030027;
  public static final int icon_info_school = 0x7f030028;
  public static final int icon_info_share = 0x7f030029;
  public static final int icon_info_subway = 0x7f03002a;
  public static final int icon_inthesale = 0x7f03002b;
  public static final int icon_list_chevron = 0x7f03002c;
  public static final int icon_list_chevron_down = 0x7f03002d;
  public static final int icon_list_chevron_red = 0x7f03002e;
  public static final int icon_list_close_delete = 0x7f03002f;
  public static final int icon_list_money_red = 0x7f030030;
  public static final int icon_logo_swe = 0x7f030031;
  public static final int icon_main_gift = 0x7f030032;
  public static final int icon_main_house = 0x7f030033;
  public static final int icon_main_map = 0x7f030034;
  public static final int icon_main_money_n = 0x7f030035;
  public static final int icon_main_money_s = 0x7f030036;
  public static final int icon_main_mountain = 0x7f030037;
  public static final int icon_main_new = 0x7f030038;
  public static final int icon_main_news_n = 0x7f030039;
  public static final int icon_main_news_s = 0x7f03003a;
  public static final int icon_main_personal_n = 0x7f03003b;
  public static final int icon_main_personal_s = 0x7f03003c;
  public static final int icon_main_sale = 0x7f03003d;
  public static final int icon_main_school = 0x7f03003e;
  public static final int icon_main_subway = 0x7f03003f;
  public static final int icon_main_voice = 0x7f030040;
  public static final int icon_main_water = 0x7f030041;
  public static final int icon_map_building = 0x7f030042;
  public static final int icon_map_close_mapinfo = 0x7f030043;
  public static final int icon_map_location_blue = 0x7f030044;
  public static final int icon_map_location_red = 0x7f030045;
  public static final int icon_map_location_yellow = 0x7f030046;
  public static final int icon_map_marker_school = 0x7f030047;
  public static final int icon_map_one_location = 0x7f030048;
  /**
   * icon_mian_ names sort after all icon_main_ names because 'a' precedes 'i'. Within them
   * icon_mian_1yuan comes first at 0x49 (73), since a digit sorts before a letter.
   */
  public static final int icon_mian_1yuan = 0x7f030049;
  public static final int icon_mian_gift = 0x7f03004a;
  public static final int icon_mian_home_n = 0x7f03004b;
  public static final int icon_mian_home_s = 0x7f03004c;
  public static final int icon_mian_renovate = 0x7f03004d;
  public static final int icon_middleschool_n = 0x7f03004e;
  public static final int icon_middleschool_s = 0x7f03004f;
  public static final int icon_nav_map = 0x7f030050;
  public static final int icon_popup_bg_child = 0x7f030051;
  public static final int icon_primarysschool_n = 0x7f030052;
  public static final int icon_primarysschool_s = 0x7f030053;
  public static final int icon_qq = 0x7f030054;
  public static final int icon_school_n = 0x7f030055;
  public static final int icon_school_s = 0x7f030056;
  public static final int icon_screen_arrow_n = 0x7f030057;
  public static final int icon_screen_arrow_s = 0x7f030058;
  public static final int icon_screen_cbd = 0x7f030059;
  public static final int icon_screen_school = 0x7f03005a;
  public static final int icon_screen_subway = 0x7f03005b;
  public static final int icon_screen_total = 0x7f03005c;
  public static final int icon_screen_unitprice = 0x7f03005d;
  public static final int icon_search_clock = 0x7f03005e;
  public static final int icon_signin_password = 0x7f03005f;
  public static final int icon_signin_share = 0x7f030060;
  public static final int icon_splash_img_logo = 0x7f030061;
  public static final int icon_title_back_normal = 0x7f030062;
  public static final int icon_user_avatar = 0x7f030063;
  public static final int icon_wechat_pyq = 0x7f030064;
  public static final int icon_yiyuan_check = 0x7f030065;
  public static final int icon_yiyuan_customerservice = 0x7f030066;
  public static final int icon_yiyuan_help = 0x7f030067;
  public static final int icon_yiyuan_home = 0x7f030068;
  public static final int icon_yiyuan_pay = 0x7f030069;
  public static final int icon_yiyuan_pay_ali = 0x7f03006a;
  public static final int icon_yiyuan_pay_wechat = 0x7f03006b;
  public static final int icon_yiyuan_step_ok = 0x7f03006c;
  public static final int icon_yiyuan_step_one = 0x7f03006d;
  public static final int icon_yiyuan_step_three = 0x7f03006e;
  /**
   * Here too step_two_n (0x6f) and step_two_s (0x70) are adjacent, while step_ok, step_one and
   * step_three fall before them alphabetically.
   */
  public static final int icon_yiyuan_step_two_n = 0x7f03006f;
  public static final int icon_yiyuan_step_two_s = 0x7f030070;
  public static final int icon_yiyuan_user_name = 0x7f030071;
  public static final int icon_yiyuan_user_phone = 0x7f030072;
  public static final int image_bg_default_big = 0x7f030073;
  public static final int image_bg_default_shrot = 0x7f030074;
  public static final int img_mian_list = 0x7f030075;
  public static final int img_tab_1 = 0x7f030076;
  public static final int img_tab_2 = 0x7f030077;
  public static final int infotitle_bg_house = 0x7f030078;
  public static final int loding_circle = 0x7f030079;
  public static final int login_icon_ic = 0x7f03007a;
  public static final int login_icon_pd = 0x7f03007b;
  public static final int login_icon_phon_qq = 0x7f03007c;
  public static final int login_icon_phon_wechat = 0x7f03007d;
  public static final int login_icon_phonenumber = 0x7f03007e;
  public static final int login_out = 0x7f03007f;
  public static final int mainpage_hot_icon = 0x7f030080;
  public static final int map_bg_nav = 0x7f030081;
  public static final int map_icon_around = 0x7f030082;
  public static final int map_icon_bank = 0x7f030083;
  public static final int map_icon_bus = 0x7f030084;
  public static final int map_icon_dh = 0x7f030085;
  public static final int map_icon_hospital = 0x7f030086;
  public static final int map_icon_nav = 0x7f030087;
  public static final int map_icon_restaurant = 0x7f030088;
  public static final int map_icon_shopping = 0x7f030089;
  public static final int map_icon_shopping2 = 0x7f03008a;
  public static final int map_icon_subway = 0x7f03008b;
  public static final int map_location_n = 0x7f03008c;
  public static final int map_location_s = 0x7f03008d;
  public static final int menu_but_scroll_default = 0x7f03008e;
  public static final int menu_but_scroll_sel = 0x7f03008f;
  public static final int nav_but_delete_default = 0x7f030090;
  public static final int nav_icon_phonecall = 0x7f030091;
  public static final int nav_icon_search_default = 0x7f030092;
  public static final int nothing_iv_bg = 0x7f030093;
  /**
   * The seven moneycode backgrounds are consecutive, and with single digits alphabetical order
   * equals numeric order. So personal_bg_moneycode_k is 0x93 + k; for example, k = 7 gives 0x9a.
   */
  public static final int personal_bg_moneycode_1 = 0x7f030094;
  public static final int personal_bg_moneycode_2 = 0x7f030095;
  public static final int personal_bg_moneycode_3 = 0x7f030096;
  public static final int personal_bg_moneycode_4 = 0x7f030097;
  public static final int personal_bg_moneycode_5 = 0x7f030098;
  public static final int personal_bg_moneycode_6 = 0x7f030099;
  public static final int personal_bg_moneycode_7 = 0x7f03009a;
  public static final int personal_icon_share = 0x7f03009b;
  public static final int personalicon_money = 0x7f03009c;
  public static final int qucik_map_bigic = 0x7f03009d;
  public static final int quick_map_icons = 0x7f03009e;
  public static final int share_icon_code = 0x7f03009f;
  public static final int share_img_top = 0x7f0300a0;
  public static final int shop_bg = 0x7f0300a1;
  public static final int shop_btn_mark = 0x7f0300a2;
  public static final int shop_icon_list = 0x7f0300a3;
  /**
   * shop_img_hot1 through shop_img_hot4 take 0xa4 to 0xa7, which is 0xa3 + k for k from 1 to 4.
   */
  public static final int shop_img_hot1 = 0x7f0300a4;
  public static final int shop_img_hot2 = 0x7f0300a5;
  public static final int shop_img_hot3 = 0x7f0300a6;
  public static final int shop_img_hot4 = 0x7f0300a7;
  public static final int shop_img_list1_1 = 0x7f0300a8;
  public static final int sina_icon = 0x7f0300a9;
  /**
   * start_img_k is 0xa9 + k for k from 1 to 6; for example, k = 6 gives 0xaf. The names with a
   * word after start_img_ follow, because digits sort before letters.
   */
  public static final int start_img_1 = 0x7f0300aa;
  public static final int start_img_2 = 0x7f0300ab;
  public static final int start_img_3 = 0x7f0300ac;
  public static final int start_img_4 = 0x7f0300ad;
  public static final int start_img_5 = 0x7f0300ae;
  public static final int start_img_6 = 0x7f0300af;
  public static final int start_img_banner = 0x7f0300b0;
  public static final int start_img_dongguan = 0x7f0300b1;
  public static final int start_img_huizhou = 0x7f0300b2;
  public static final int start_img_shenzhen = 0x7f0300b3;
  public static final int start_img_zhongshan = 0x7f0300b4;
  public static final int start_img_zhuhai = 0x7f0300b5;
  /**
   * Last entry, index 0xb6 = 182, so the class holds 183 constants, indices 0 through 182. In
   * decimal this value is 2130903040 + 182 = 2130903222.
   */
  public static final int transparent_bg_pop = 0x7f0300b6;
}
