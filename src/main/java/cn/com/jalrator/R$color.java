/*
 * Declares a fixed table of named integer constants and nothing else: no methods, no instance
 * state and no logic. Each field is a compile-time constant, so code that reads one gets the
 * literal value built into its own class file instead of a lookup at run time. The values run from
 * 0x7f0c0000 through 0x7f0c00f8 with no gaps and no repeats. That makes 249 fields, one for each
 * step from 0x00 to 0xf8 in the low byte. Nothing here depends on call order or shared mutable
 * state.
 */
package cn.com.jalrator;

/**
 * Every member is public static final int with a literal initializer, so the class holds only
 * constants. Because javac inlines such constants into the classes that use them, changing a value
 * here has no effect on already compiled callers until they are recompiled too. Renaming or
 * removing a field breaks every caller that names it at compile time.
 */
public final class R$color {
  /**
   * This is the lowest value in the table, 0x7f0c0000. The upper half, 0x7f0c, is the same in
   * every field, so only the low 16 bits tell entries apart.
   */
  public static final int a=0x7f0c0000;
  public static final int aa = 0x7f0c0001;
  /**
   * Declaration order is not numeric order. This field and the next sit near the top of the
   * listing but hold 0x7f0c00ec and 0x7f0c00ed, near the top of the range, while the field two
   * lines down holds 0x7f0c0002. Code that searches these values must not assume that a field's
   * position gives its value or that the values are sorted.
   */
  public static final int abc_background_cache_hint_selector_material_dark=0x7f0c00ec;
  public static final int abc_background_cache_hint_selector_material_light=0x7f0c00ed;
  /**
   * From here the values mostly climb by one per line, 0x02, then 0x03, 0x04, 0x05 and so on.
   * Lines such as the two above and the pair lower down at 0xf5/0xf6 break that pattern.
   */
  public static final int abc_input_method_navigation_guard=0x7f0c0002;
  public static final int abc_primary_text_disable_only_material_dark=0x7f0c00ee;
  public static final int abc_primary_text_disable_only_material_light=0x7f0c00ef;
  public static final int abc_primary_text_material_dark=0x7f0c00f0;
  public static final int abc_primary_text_material_light=0x7f0c00f1;
  public static final int abc_search_url_text=0x7f0c00f2;
  public static final int abc_search_url_text_normal=0x7f0c0003;
  public static final int abc_search_url_text_pressed=0x7f0c0004;
  public static final int abc_search_url_text_selected=0x7f0c0005;
  public static final int abc_secondary_text_material_dark=0x7f0c00f3;
  public static final int abc_secondary_text_material_light=0x7f0c00f4;
  public static final int accent_material_dark=0x7f0c0006;
  public static final int accent_material_light=0x7f0c0007;
  public static final int alpha_black = 0x7f0c0008;
  public static final int alpha_green = 0x7f0c0009;
  /**
   * Holds 0x7f0c000a. It fits between the 0x09 above it and the 0x0b below it, so this stretch of
   * the listing keeps textual and numeric order in step.
   */
  public static final int b=0x7f0c000a;
  public static final int background_floating_material_dark=0x7f0c000b;
  public static final int background_floating_material_light=0x7f0c000c;
  public static final int background_material_dark=0x7f0c000d;
  public static final int background_material_light=0x7f0c000e;
  public static final int bb=0x7f0c000f;
  public static final int bd_wallet_black=0x7f0c0010;
  public static final int bd_wallet_black3=0x7f0c0011;
  public static final int bd_wallet_blue=0x7f0c0012;
  public static final int bd_wallet_blue_sectips=0x7f0c0013;
  public static final int bd_wallet_circle_blue=0x7f0c0014;
  public static final int bd_wallet_circle_gray=0x7f0c0015;
  public static final int bd_wallet_dialog_bg=0x7f0c0016;
  public static final int bd_wallet_dialog_btndisable=0x7f0c0017;
  public static final int bd_wallet_dialog_btnpress_bg=0x7f0c0018;
  public static final int bd_wallet_dialog_contenttext=0x7f0c0019;
  public static final int bd_wallet_dialog_lineblue=0x7f0c001a;
  public static final int bd_wallet_dialog_linegray=0x7f0c001b;
  public static final int bd_wallet_dialog_titletext=0x7f0c001c;
  public static final int bd_wallet_discount_normal=0x7f0c001d;
  public static final int bd_wallet_discount_selected=0x7f0c001e;
  public static final int bd_wallet_fp_text_error=0x7f0c001f;
  public static final int bd_wallet_fp_text_white=0x7f0c0020;
  public static final int bd_wallet_gray=0x7f0c0021;
  public static final int bd_wallet_item_bg_blue=0x7f0c0022;
  public static final int bd_wallet_item_bg_blue_hover=0x7f0c0023;
  public static final int bd_wallet_listitem_bg_grey2=0x7f0c0024;
  public static final int bd_wallet_login_light_gray=0x7f0c0025;
  public static final int bd_wallet_pwdpay_light_gray=0x7f0c0026;
  public static final int bd_wallet_pwdpay_text_before_channel=0x7f0c0027;
  public static final int bd_wallet_pwdpay_text_blue=0x7f0c0028;
  public static final int bd_wallet_pwdpay_title_bg=0x7f0c0029;
  /**
   * Like every field in this class, the value is just the next free slot in the run (0x2a here).
   * The literal in the name is not reflected in the constant's value.
   */
  public static final int bd_wallet_text_e4e4e4=0x7f0c002a;
  public static final int bd_wallet_text_gray=0x7f0c002b;
  public static final int bd_wallet_text_gray2=0x7f0c002c;
  public static final int bd_wallet_text_press_bg_color=0x7f0c002d;
  public static final int bd_wallet_white=0x7f0c002e;
  public static final int bg_list=0x7f0c002f;
  public static final int bg_primary=0x7f0c0030;
  public static final int bg_primary_deep=0x7f0c0031;
  public static final int bg_window=0x7f0c0032;
  public static final int bg_window_deep=0x7f0c0033;
  public static final int black=0x7f0c0034;
  public static final int blue=0x7f0c0035;
  public static final int bright_foreground_disabled_material_dark=0x7f0c0036;
  public static final int bright_foreground_disabled_material_light=0x7f0c0037;
  public static final int bright_foreground_inverse_material_dark=0x7f0c0038;
  public static final int bright_foreground_inverse_material_light=0x7f0c0039;
  public static final int bright_foreground_material_dark=0x7f0c003a;
  public static final int bright_foreground_material_light=0x7f0c003b;
  public static final int button_material_dark=0x7f0c003c;
  public static final int button_material_light=0x7f0c003d;
  /**
   * Holds 0x7f0c003e, between button_material_light at 0x3d and cc at 0x3f. Because every value is
   * distinct, any pair of these fields can serve as separate case labels in one switch statement.
   * Java rejects duplicate case constants, and the table never trips that rule.
   */
  public static final int c=0x7f0c003e;
  public static final int cc = 0x7f0c003f;
  public static final int cd_primary_normal = 0x7f0c0040;
  public static final int cd_primary_pressed = 0x7f0c0041;
  public static final int cd_title_bg = 0x7f0c0042;
  public static final int cmbkb_black = 0x7f0c0043;
  public static final int cmbkb_blue = 0x7f0c0044;
  public static final int cmbkb_category_divider_color = 0x7f0c0045;
  public static final int cmbkb_category_list_bg = 0x7f0c0046;
  public static final int cmbkb_category_name_gray = 0x7f0c0047;
  public static final int cmbkb_category_text_color = 0x7f0c0048;
  public static final int cmbkb_category_vertival_line = 0x7f0c0049;
  public static final int cmbkb_choose_text_color = 0x7f0c004a;
  public static final int cmbkb_contents_text = 0x7f0c004b;
  public static final int cmbkb_crimson = 0x7f0c004c;
  public static final int cmbkb_dark_red = 0x7f0c004d;
  public static final int cmbkb_encode_view = 0x7f0c004e;
  public static final int cmbkb_font_gray = 0x7f0c004f;
  public static final int cmbkb_font_red = 0x7f0c0050;
  public static final int cmbkb_gray = 0x7f0c0051;
  public static final int cmbkb_help_button_view = 0x7f0c0052;
  public static final int cmbkb_help_view = 0x7f0c0053;
  public static final int cmbkb_light_gray = 0x7f0c0054;
  public static final int cmbkb_lightblack = 0x7f0c0055;
  public static final int cmbkb_limit_buy_border_bg = 0x7f0c0056;
  public static final int cmbkb_limit_buy_green = 0x7f0c0057;
  public static final int cmbkb_limit_buy_text_bg = 0x7f0c0058;
  public static final int cmbkb_limit_buy_title_bg = 0x7f0c0059;
  public static final int cmbkb_limit_buy_title_border_bg = 0x7f0c005a;
  public static final int cmbkb_orange_line = 0x7f0c005b;
  public static final int cmbkb_possible_result_points = 0x7f0c005c;
  public static final int cmbkb_product_even_row = 0x7f0c005d;
  public static final int cmbkb_product_odd_row = 0x7f0c005e;
  public static final int cmbkb_product_options_active = 0x7f0c005f;
  public static final int cmbkb_product_options_passive = 0x7f0c0060;
  public static final int cmbkb_red = 0x7f0c0061;
  public static final int cmbkb_result_image_border = 0x7f0c0062;
  public static final int cmbkb_result_minor_text = 0x7f0c0063;
  public static final int cmbkb_result_points = 0x7f0c0064;
  public static final int cmbkb_result_text = 0x7f0c0065;
  public static final int cmbkb_result_view = 0x7f0c0066;
  public static final int cmbkb_sbc_header_text = 0x7f0c0067;
  public static final int cmbkb_sbc_header_view = 0x7f0c0068;
  public static final int cmbkb_sbc_layout_view = 0x7f0c0069;
  public static final int cmbkb_sbc_list_item = 0x7f0c006a;
  public static final int cmbkb_sbc_page_number_text = 0x7f0c006b;
  public static final int cmbkb_sbc_snippet_text = 0x7f0c006c;
  public static final int cmbkb_share_text = 0x7f0c006d;
  public static final int cmbkb_status_text = 0x7f0c006e;
  public static final int cmbkb_status_view = 0x7f0c006f;
  public static final int cmbkb_transparent = 0x7f0c0070;
  public static final int cmbkb_unchoose_text_color = 0x7f0c0071;
  public static final int cmbkb_viewfinder_frame = 0x7f0c0072;
  public static final int cmbkb_viewfinder_laser = 0x7f0c0073;
  public static final int cmbkb_viewfinder_mask = 0x7f0c0074;
  /**
   * Holds 0x7f0c0075, the end of an unbroken run from 0x43 to 0x75 that starts at cmbkb_black.
   * That run is 0x75 - 0x43 + 1 = 51 consecutive values.
   */
  public static final int cmbkb_white = 0x7f0c0075;
  public static final int d=0x7f0c0076;
  public static final int deepgray = 0x7f0c0077;
  public static final int defaultfontcolor = 0x7f0c0078;
  public static final int dim_foreground_disabled_material_dark=0x7f0c0079;
  public static final int dim_foreground_disabled_material_light=0x7f0c007a;
  public static final int dim_foreground_material_dark=0x7f0c007b;
  public static final int dim_foreground_material_light=0x7f0c007c;
  public static final int e=0x7f0c007d;
  public static final int ebpay_black = 0x7f0c007e;
  public static final int ebpay_black_transparent = 0x7f0c007f;
  public static final int ebpay_blue = 0x7f0c0080;
  public static final int ebpay_gray = 0x7f0c0081;
  public static final int ebpay_gray2 = 0x7f0c0082;
  public static final int ebpay_gray3 = 0x7f0c0083;
  public static final int ebpay_gray4 = 0x7f0c0084;
  public static final int ebpay_gray_disable = 0x7f0c0085;
  public static final int ebpay_gray_pressed = 0x7f0c0086;
  public static final int ebpay_list_ffe09f = 0x7f0c0087;
  public static final int ebpay_login_btn_pressed = 0x7f0c0088;
  public static final int ebpay_red = 0x7f0c0089;
  public static final int ebpay_scroll_bar = 0x7f0c008a;
  public static final int ebpay_text_333 = 0x7f0c008b;
  public static final int ebpay_text_blue = 0x7f0c008c;
  public static final int ebpay_text_blue2 = 0x7f0c008d;
  public static final int ebpay_text_blue3 = 0x7f0c008e;
  public static final int ebpay_text_gray = 0x7f0c008f;
  public static final int ebpay_text_hint = 0x7f0c0090;
  public static final int ebpay_text_link_hover = 0x7f0c0091;
  public static final int ebpay_text_link_nomal = 0x7f0c0092;
  public static final int ebpay_text_normal = 0x7f0c0093;
  public static final int ebpay_text_orange = 0x7f0c0094;
  public static final int ebpay_text_orange1 = 0x7f0c0095;
  public static final int ebpay_text_red = 0x7f0c0096;
  public static final int ebpay_title_bg = 0x7f0c0097;
  public static final int ebpay_toast_bg = 0x7f0c0098;
  public static final int ebpay_translucence_color = 0x7f0c0099;
  public static final int ebpay_transparent = 0x7f0c009a;
  /**
   * Holds 0x7f0c009b. This ends the run that began at 0x00 with every value in declaration order.
   * The next few lines swap order: fqlpay_wap_color (0x9d) is declared before f (0x9c), and g
   * (0x9e) comes after guide_s (0xa2).
   */
  public static final int ebpay_white = 0x7f0c009b;
  /**
   * Holds 0x7f0c009d, one above the field on the next line. The two are declared in the reverse of
   * their numeric order.
   */
  public static final int fqlpay_wap_color=0x7f0c009d;
  public static final int f=0x7f0c009c;
  public static final int gold=0x7f0c009f;
  public static final int gray=0x7f0c00a0;
  public static final int guide_n=0x7f0c00a1;
  public static final int guide_s=0x7f0c00a2;
  /**
   * Holds 0x7f0c009e, which fills the gap between f (0x9c), fqlpay_wap_color (0x9d) and gold
   * (0x9f). Placing it after guide_s keeps the 0x9c–0xa2 block free of gaps even though the text
   * order differs.
   */
  public static final int g=0x7f0c009e;
  /**
   * Holds 0x7f0c00a3, which resumes strict one-step growth after the out-of-order block above. The
   * climb continues up to yellow at 0xeb.
   */
  public static final int h=0x7f0c00a3;
  public static final int hh=0x7f0c00a4;
  public static final int highlighted_text_material_dark=0x7f0c00a5;
  public static final int highlighted_text_material_light=0x7f0c00a6;
  public static final int hint_foreground_material_dark=0x7f0c00a7;
  public static final int hint_foreground_material_light=0x7f0c00a8;
  public static final int i=0x7f0c00a9;
  public static final int i_red = 0x7f0c00aa;
  public static final int i_red_s = 0x7f0c00ab;
  public static final int ii=0x7f0c00ac;
  public static final int j=0x7f0c00ad;
  public static final int k=0x7f0c00ae;
  public static final int kk=0x7f0c00af;
  public static final int kprogresshud_default_color=0x7f0c00b0;
  public static final int kprogresshud_grey_color=0x7f0c00b1;
  public static final int l=0x7f0c00b2;
  public static final int line_start_color=0x7f0c00b3;
  public static final int link_text_material_dark=0x7f0c00b4;
  public static final int link_text_material_light=0x7f0c00b5;
  public static final int ll=0x7f0c00b6;
  public static final int m=0x7f0c00b7;
  public static final int map_mark_text_blue=0x7f0c00b8;
  public static final int map_mark_text_red=0x7f0c00b9;
  public static final int map_mark_text_yellow=0x7f0c00ba;
  public static final int material_blue_grey_800=0x7f0c00bb;
  public static final int material_blue_grey_900=0x7f0c00bc;
  public static final int material_blue_grey_950=0x7f0c00bd;
  public static final int material_deep_teal_200=0x7f0c00be;
  public static final int material_deep_teal_500=0x7f0c00bf;
  public static final int mmdpay_wap_color=0x7f0c00c0;
  public static final int money_code_bg_edit = 0x7f0c00c1;
  public static final int money_code_text1 = 0x7f0c00c2;
  public static final int money_code_text3 = 0x7f0c00c3;
  public static final int money_code_text4 = 0x7f0c00c4;
  public static final int money_code_text5 = 0x7f0c00c5;
  public static final int money_code_text6 = 0x7f0c00c6;
  public static final int money_code_yellow = 0x7f0c00c7;
  public static final int n=0x7f0c00c8;
  public static final int orange=0x7f0c00c9;
  public static final int p=0x7f0c00ca;
  public static final int primary_dark_material_dark=0x7f0c00cb;
  public static final int primary_dark_material_light=0x7f0c00cc;
  public static final int primary_material_dark=0x7f0c00cd;
  public static final int primary_material_light=0x7f0c00ce;
  public static final int primary_text_default_material_dark=0x7f0c00cf;
  public static final int primary_text_default_material_light=0x7f0c00d0;
  public static final int primary_text_disabled_material_dark=0x7f0c00d1;
  public static final int primary_text_disabled_material_light=0x7f0c00d2;
  public static final int progresstext=0x7f0c00d3;
  public static final int qgbc_wap_color=0x7f0c00d4;
  public static final int red=0x7f0c00d5;
  public static final int red_deep=0x7f0c00d6;
  public static final int ripple_material_dark=0x7f0c00d7;
  public static final int ripple_material_light=0x7f0c00d8;
  public static final int s=0x7f0c00d9;
  public static final int secondary_text_default_material_dark=0x7f0c00da;
  public static final int secondary_text_default_material_light=0x7f0c00db;
  public static final int secondary_text_disabled_material_dark=0x7f0c00dc;
  public static final int secondary_text_disabled_material_light=0x7f0c00dd;
  public static final int sort_item_txt_normal = 0x7f0c00de;
  public static final int switch_thumb_disabled_material_dark=0x7f0c00df;
  public static final int switch_thumb_disabled_material_light=0x7f0c00e0;
  public static final int switch_thumb_material_dark=0x7f0c00f5;
  public static final int switch_thumb_material_light=0x7f0c00f6;
  public static final int switch_thumb_normal_material_dark=0x7f0c00e1;
  public static final int switch_thumb_normal_material_light=0x7f0c00e2;
  public static final int text_price_red=0x7f0c00e3;
  public static final int text_red=0x7f0c00e4;
  public static final int transparent=0x7f0c00e5;
  public static final int wallet_base_6c=0x7f0c00e6;
  public static final int wallet_base_blue=0x7f0c00e7;
  public static final int wallet_base_text_blue=0x7f0c00e8;
  public static final int wallet_base_window_bg=0x7f0c00e9;
  public static final int white=0x7f0c00ea;
  /**
   * Holds 0x7f0c00eb. The next value in sequence, 0xec, was already used by the
   * abc_background_cache_hint_selector_material_dark field near the top. The values 0xec through
   * 0xf6 are spread across earlier lines.
   */
  public static final int yellow=0x7f0c00eb;
  /**
   * Holds 0x7f0c00f7. Together with the next line (0xf8, the highest in the table), it ends the
   * range. A constant added to this class without clashing would need a value not yet used, such
   * as 0x7f0c00f9. Reusing any value from 0x00 to 0xf8 would make two names equal.
   */
  public static final int wallet_base_click_text_color=0x7f0c00f7;
  /**
   * Holds 0x7f0c00f8, the table's maximum. The count of fields (249) equals 0xf8 + 1, which
   * confirms that every slot from 0x00 up is taken exactly once.
   */
  public static final int wallet_base_dialog_btntext_color_selector=0x7f0c00f8;
}
