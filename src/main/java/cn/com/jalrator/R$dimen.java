/*
 * Holds a second table of named integer constants, this one with the shared upper half 0x7f08 and
 * no methods or state. The values cover 0x7f080000 through 0x7f08007f with every slot used once:
 * 128 fields for 128 values. Fields are declared largely in name order, while their values follow
 * a different order, so the two don't match. Like the other constants table, each value is inlined
 * into the classes that use it at compile time.
 */
package cn.com.jalrator;

/**
 * Every member is a public static final int literal, so reading a field costs nothing at run time.
 * Changing one only reaches callers after they are recompiled.
 */
public final class R$dimen {
  /**
   * The first field declared holds 0x7f080015, not the lowest value. The 0x00 slot belongs to
   * abc_alert_dialog_button_bar_height further down, so position in the listing says nothing about
   * the value.
   */
  public static final int abc_action_bar_content_inset_material=0x7f080015;
  /**
   * Holds 0x7f08000a. The values 0x0a, 0x0b and 0x0c go to the three abc fields declared here and
   * a few lines on. 0x0d and 0x0e go to the two toolbar text sizes near the end of the abc group.
   */
  public static final int abc_action_bar_default_height_material=0x7f08000a;
  public static final int abc_action_bar_default_padding_material=0x7f08000b;
  public static final int abc_action_bar_icon_vertical_padding_material=0x7f08001a;
  public static final int abc_action_bar_navigation_padding_start_material=0x7f080016;
  public static final int abc_action_bar_overflow_padding_end_material=0x7f080017;
  public static final int abc_action_bar_overflow_padding_start_material=0x7f08001b;
  public static final int abc_action_bar_progress_bar_size=0x7f08000c;
  public static final int abc_action_bar_stacked_max_height=0x7f08001c;
  public static final int abc_action_bar_stacked_tab_max_width=0x7f08001d;
  public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f08001e;
  public static final int abc_action_bar_subtitle_top_margin_material=0x7f08001f;
  public static final int abc_action_button_min_height_material=0x7f080020;
  public static final int abc_action_button_min_width_material=0x7f080021;
  public static final int abc_action_button_min_width_overflow_material=0x7f080022;
  /**
   * Holds 0x7f080000, the smallest value in this table. The low values 0x00 to 0x14 are scattered
   * across the listing rather than grouped at the top.
   */
  public static final int abc_alert_dialog_button_bar_height=0x7f080000;
  /**
   * Holds 0x7f080023, right after abc_action_button_min_width_overflow_material at 0x22. From here
   * the abc block mostly climbs by one per line, skipping slots taken elsewhere, until
   * abc_text_size_title_material reaches 0x49.
   */
  public static final int abc_button_inset_horizontal_material=0x7f080023;
  public static final int abc_button_inset_vertical_material=0x7f080024;
  public static final int abc_button_padding_horizontal_material=0x7f080025;
  public static final int abc_button_padding_vertical_material=0x7f080026;
  public static final int abc_config_prefDialogWidth=0x7f08000f;
  public static final int abc_control_corner_material=0x7f080027;
  public static final int abc_control_inset_material=0x7f080028;
  public static final int abc_control_padding_material=0x7f080029;
  public static final int abc_dialog_list_padding_vertical_material=0x7f08002a;
  public static final int abc_dialog_min_width_major=0x7f08002b;
  public static final int abc_dialog_min_width_minor=0x7f08002c;
  public static final int abc_dialog_padding_material=0x7f08002d;
  public static final int abc_dialog_padding_top_material=0x7f08002e;
  public static final int abc_disabled_alpha_material_dark=0x7f08002f;
  public static final int abc_disabled_alpha_material_light=0x7f080030;
  public static final int abc_dropdownitem_icon_width=0x7f080031;
  public static final int abc_dropdownitem_text_padding_left=0x7f080032;
  public static final int abc_dropdownitem_text_padding_right=0x7f080033;
  public static final int abc_edit_text_inset_bottom_material=0x7f080034;
  public static final int abc_edit_text_inset_horizontal_material=0x7f080035;
  public static final int abc_edit_text_inset_top_material=0x7f080036;
  public static final int abc_floating_window_z=0x7f080037;
  public static final int abc_list_item_padding_horizontal_material=0x7f080038;
  public static final int abc_panel_menu_list_width=0x7f080039;
  public static final int abc_search_view_preferred_width=0x7f08003a;
  public static final int abc_search_view_text_min_width=0x7f080010;
  public static final int abc_switch_padding=0x7f080018;
  public static final int abc_text_size_body_1_material=0x7f08003b;
  public static final int abc_text_size_body_2_material=0x7f08003c;
  public static final int abc_text_size_button_material=0x7f08003d;
  public static final int abc_text_size_caption_material=0x7f08003e;
  public static final int abc_text_size_display_1_material=0x7f08003f;
  public static final int abc_text_size_display_2_material=0x7f080040;
  public static final int abc_text_size_display_3_material=0x7f080041;
  public static final int abc_text_size_display_4_material=0x7f080042;
  public static final int abc_text_size_headline_material=0x7f080043;
  public static final int abc_text_size_large_material=0x7f080044;
  public static final int abc_text_size_medium_material=0x7f080045;
  public static final int abc_text_size_menu_material=0x7f080046;
  public static final int abc_text_size_small_material=0x7f080047;
  public static final int abc_text_size_subhead_material=0x7f080048;
  /**
   * Holds 0x7f08000d, which sits between 0x48 and 0x49 in the listing. Code that maps values back
   * to names cannot assume a neighbour's value is one step away.
   */
  public static final int abc_text_size_subtitle_material_toolbar=0x7f08000d;
  public static final int abc_text_size_title_material=0x7f080049;
  public static final int abc_text_size_title_material_toolbar=0x7f08000e;
  public static final int activity_horizontal_margin=0x7f080019;
  /**
   * Holds 0x7f08004a, while activity_horizontal_margin on the line above holds 0x19. The paired
   * fields are far apart in value. The next value, 0x4b, starts the bd_wallet run that climbs one
   * per line to 0x5e.
   */
  public static final int activity_vertical_margin=0x7f08004a;
  public static final int bd_wallet_contact_name_width=0x7f080001;
  public static final int bd_wallet_dialog_bottombutton_height=0x7f08004b;
  public static final int bd_wallet_dialog_title_height=0x7f08004c;
  public static final int bd_wallet_empty_view_logo_height=0x7f08004d;
  public static final int bd_wallet_empty_view_logo_width=0x7f08004e;
  public static final int bd_wallet_footer_height=0x7f08004f;
  public static final int bd_wallet_header_max_padding=0x7f080050;
  public static final int bd_wallet_item_padding_left=0x7f080051;
  public static final int bd_wallet_menu_item_margin=0x7f080052;
  public static final int bd_wallet_menu_item_width=0x7f080053;
  public static final int bd_wallet_pwdpay_item_height=0x7f080054;
  public static final int bd_wallet_pwdpay_select_payment_title_height=0x7f080055;
  public static final int bd_wallet_text_size_large=0x7f080056;
  public static final int bd_wallet_text_size_largest=0x7f080057;
  public static final int bd_wallet_text_size_medium=0x7f080058;
  public static final int bd_wallet_text_size_normal=0x7f080059;
  public static final int bd_wallet_text_size_small=0x7f08005a;
  public static final int bd_wallet_text_size_xsmall=0x7f08005b;
  public static final int bd_wallet_text_size_xxxlarge=0x7f08005c;
  public static final int bd_wallet_transfer_item_height=0x7f08005d;
  public static final int bd_wallet_transfer_item_margin_horizontal=0x7f08005e;
  public static final int bottom_btn_textsize=0x7f08005f;
  public static final int cd_round_cornor_radius_bg=0x7f080060;
  public static final int cd_round_cornor_radius_btn=0x7f080061;
  public static final int cmbkb_key_height=0x7f080062;
  public static final int cmbkb_key_height_qwerty=0x7f080063;
  /**
   * Holds 0x7f080011. The four dialog_fixed fields take 0x11 through 0x14, the low block declared
   * here in the middle of the listing. These four slots sit just below
   * abc_action_bar_content_inset_material at 0x15.
   */
  public static final int dialog_fixed_height_major=0x7f080011;
  public static final int dialog_fixed_height_minor=0x7f080012;
  public static final int dialog_fixed_width_major=0x7f080013;
  public static final int dialog_fixed_width_minor=0x7f080014;
  public static final int disabled_alpha_material_dark=0x7f080064;
  public static final int disabled_alpha_material_light=0x7f080065;
  public static final int ebpay_bt_height=0x7f080066;
  /**
   * Holds 0x7f080002. This and the next two lines take 0x02, 0x03 and 0x04, right after
   * bd_wallet_contact_name_width at 0x01. The ebpay_dimen and line_margin fields above them hold
   * 0x67 to 0x6d instead.
   */
  public static final int ebpay_dialog_img_height=0x7f080002;
  public static final int ebpay_dialog_img_width=0x7f080003;
  public static final int ebpay_dialog_width=0x7f080004;
  public static final int ebpay_dimen_20dp=0x7f080067;
  public static final int ebpay_dimen_30dp=0x7f080068;
  public static final int ebpay_dimen_50dp=0x7f080069;
  public static final int ebpay_fast_max_width=0x7f08006a;
  public static final int ebpay_line_margin_10=0x7f08006b;
  public static final int ebpay_line_margin_15=0x7f08006c;
  public static final int ebpay_line_margin_20=0x7f08006d;
  public static final int ebpay_logo_height=0x7f08006e;
  public static final int ebpay_logo_width=0x7f08006f;
  public static final int ebpay_order_padding_bottom=0x7f080005;
  public static final int ebpay_order_padding_top=0x7f080006;
  public static final int ebpay_order_text_pitch=0x7f080007;
  public static final int ebpay_result_success_benefit_height=0x7f080070;
  public static final int ebpay_result_success_benefit_width=0x7f080071;
  public static final int ebpay_text_size_12=0x7f080072;
  public static final int ebpay_text_size_15=0x7f080073;
  public static final int ebpay_text_size_16=0x7f080074;
  public static final int ebpay_text_size_18=0x7f080075;
  public static final int ebpay_text_size_20=0x7f080076;
  public static final int ebpay_text_size_25=0x7f080077;
  public static final int ebpay_text_spacing_7sp=0x7f080078;
  public static final int ebpay_title_heigth=0x7f080079;
  public static final int ebpay_white_line_height=0x7f08007a;
  public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f08007b;
  public static final int notification_bar_height=0x7f08007c;
  public static final int notification_large_icon_height=0x7f08007d;
  public static final int notification_large_icon_width=0x7f08007e;
  /**
   * Holds 0x7f08007f, the highest value here. Any new field must pick an unused value such as
   * 0x7f080080 to avoid two names sharing one constant.
   */
  public static final int notification_subtext_size=0x7f08007f;
  public static final int security_text_margin_top=0x7f080008;
  /**
   * Holds 0x7f080009, which closes the low block 0x00–0x09. The last field declared is therefore
   * not the largest value, and the two tables differ in range: this one ends at 0x7f, the other at
   * 0xf8.
   */
  public static final int security_text_padding_btm=0x7f080009;
}
