/*
 * Holds int constants named after dialog, service-phone and view-state texts; as static final
 * primitives they are inlined into any code that reads them.
 */
package cn.com.jalrator;

/**
 * 字符串：代码里以数字直接引用的字符串
 */
public final class R$string {
  public static final int dialog_cancel = 0x7f07000f;
  public static final int dialog_call_title = 0x7f070012;
  public static final int dialog_register_title = 0x7f070015;
  public static final int service_phone = 0x7f07001b;
  public static final int view_state_empty = 0x7f07001e;
  public static final int view_state_error = 0x7f07001f;
  public static final int view_state_loading = 0x7f070020;
}
