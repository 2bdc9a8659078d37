package app.res;

/**
 * Helper class that contains constants for referencing resource identifier values assigned to
 * elements of type {@code color}.
 */
public final class ColorRes {

  /**
   * Holds only identifiers, so it is never instantiated.
   */
  private ColorRes() {
  }

  /**
   * Each value follows the Android resource id layout 0xPPTTEEEE. PP is the package byte (0x7f for
   * the app), TT is the type byte (0x06 for every color here) and EEEE is the entry index. For
   * example, 0x7f060052 is entry 0x0052 of type 0x06. The fields are not final, so javac cannot
   * inline them as compile-time constants at call sites. An id can therefore change without
   * recompiling the classes that read it, but these values cannot be used as switch case labels.
   * Every field in this class must keep type byte 0x06. A value with a different type byte would
   * resolve to a resource of another kind, or to none at all. Two fields must never share a value,
   * because a lookup by id would then return the same color for both names. The _dark and _light
   * pairs sit on adjacent entry indices, for example 0x7f06002f and 0x7f060030. Code that picks a
   * theme variant should still go through the named field and never add or subtract from an id,
   * since adjacency does not hold across the whole table.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  public static int abc_background_cache_hint_selector_material_light = 0x7f060001;

  public static int abc_btn_colored_borderless_text_material = 0x7f060002;

  public static int abc_btn_colored_text_material = 0x7f060003;

  public static int abc_color_highlight_material = 0x7f060004;

  public static int abc_hint_foreground_material_dark = 0x7f060007;

  public static int abc_hint_foreground_material_light = 0x7f060008;

  public static int abc_primary_text_disable_only_material_dark = 0x7f060009;

  public static int abc_primary_text_disable_only_material_light = 0x7f06000a;

  public static int abc_primary_text_material_dark = 0x7f06000b;

  public static int abc_primary_text_material_light = 0x7f06000c;

  public static int abc_search_url_text = 0x7f06000d;

  public static int abc_search_url_text_normal = 0x7f06000e;

  public static int abc_search_url_text_pressed = 0x7f06000f;

  public static int abc_search_url_text_selected = 0x7f060010;

  public static int abc_secondary_text_material_dark = 0x7f060011;

  public static int abc_secondary_text_material_light = 0x7f060012;

  public static int abc_tint_btn_checkable = 0x7f060013;

  public static int abc_tint_default = 0x7f060014;

  public static int abc_tint_edittext = 0x7f060015;

  public static int abc_tint_seek_thumb = 0x7f060016;

  public static int abc_tint_spinner = 0x7f060017;

  public static int abc_tint_switch_track = 0x7f060018;

  public static int accent_material_dark = 0x7f06001c;

  public static int accent_material_light = 0x7f06001d;

  public static int background_floating_material_dark = 0x7f06002d;

  public static int background_floating_material_light = 0x7f06002e;

  public static int background_material_dark = 0x7f06002f;

  public static int background_material_light = 0x7f060030;

  /**
   * Ids are only handles. The actual color is resolved at runtime through the platform resources,
   * so reading this int gives no RGB value.
   */
  public static int blue = 0x7f060052;

  public static int bright_foreground_disabled_material_dark = 0x7f060056;

  public static int bright_foreground_disabled_material_light = 0x7f060057;

  public static int bright_foreground_inverse_material_dark = 0x7f060058;

  public static int bright_foreground_inverse_material_light = 0x7f060059;

  public static int bright_foreground_material_dark = 0x7f06005a;

  public static int bright_foreground_material_light = 0x7f06005b;

  public static int button_material_dark = 0x7f060063;

  public static int button_material_light = 0x7f060064;

  public static int colorAccent = 0x7f060079;

  public static int colorBlack = 0x7f06007a;

  public static int colorPrimary = 0x7f06007b;

  public static int colorPrimaryDark = 0x7f06007c;

  public static int colorWhite = 0x7f06007d;

  public static int common_google_signin_btn_text_dark = 0x7f060083;

  public static int common_google_signin_btn_text_dark_default = 0x7f060084;

  public static int common_google_signin_btn_text_dark_disabled = 0x7f060085;

  public static int common_google_signin_btn_text_dark_focused = 0x7f060086;

  public static int common_google_signin_btn_text_dark_pressed = 0x7f060087;

  public static int common_google_signin_btn_text_light = 0x7f060088;

  public static int common_google_signin_btn_text_light_default = 0x7f060089;

  public static int common_google_signin_btn_text_light_disabled = 0x7f06008a;

  public static int common_google_signin_btn_text_light_focused = 0x7f06008b;

  public static int common_google_signin_btn_text_light_pressed = 0x7f06008c;

  public static int common_google_signin_btn_tint = 0x7f06008d;

  public static int dim_foreground_disabled_material_dark = 0x7f0600ba;

  public static int dim_foreground_disabled_material_light = 0x7f0600bb;

  public static int dim_foreground_material_dark = 0x7f0600bc;

  public static int dim_foreground_material_light = 0x7f0600bd;

  public static int edit_text_border_selected = 0x7f0600bf;

  public static int edit_text_border_unselected = 0x7f0600c0;

  public static int edit_text_default_color = 0x7f0600c1;

  public static int error_color_material_dark = 0x7f0600c2;

  public static int error_color_material_light = 0x7f0600c3;

  public static int foreground_material_dark = 0x7f0600cf;

  public static int foreground_material_light = 0x7f0600d0;

  public static int grey = 0x7f0600d8;

  public static int highlighted_text_material_dark = 0x7f0600e1;

  public static int highlighted_text_material_light = 0x7f0600e2;

  public static int lightGrey = 0x7f0600ed;

  public static int material_blue_grey_800 = 0x7f0602a6;

  public static int material_blue_grey_900 = 0x7f0602a7;

  public static int material_blue_grey_950 = 0x7f0602a8;

  public static int material_deep_teal_200 = 0x7f0602aa;

  public static int material_deep_teal_500 = 0x7f0602ab;

  public static int material_grey_100 = 0x7f0602f6;

  public static int material_grey_300 = 0x7f0602f7;

  public static int material_grey_50 = 0x7f0602f8;

  public static int material_grey_600 = 0x7f0602f9;

  public static int material_grey_800 = 0x7f0602fa;

  public static int material_grey_850 = 0x7f0602fb;

  public static int material_grey_900 = 0x7f0602fc;

  public static int notification_action_color_filter = 0x7f06038a;

  public static int notification_icon_bg_color = 0x7f06038b;

  public static int notification_material_background_media_default_color = 0x7f06038c;

  public static int primary_dark_material_dark = 0x7f0603e0;

  public static int primary_dark_material_light = 0x7f0603e1;

  public static int primary_material_dark = 0x7f0603e3;

  public static int primary_material_light = 0x7f0603e4;

  public static int primary_text_default_material_dark = 0x7f0603e6;

  public static int primary_text_default_material_light = 0x7f0603e7;

  public static int primary_text_disabled_material_dark = 0x7f0603e8;

  public static int primary_text_disabled_material_light = 0x7f0603e9;

  public static int ripple_material_dark = 0x7f06040c;

  public static int ripple_material_light = 0x7f06040d;

  public static int secondary_text_default_material_dark = 0x7f060416;

  public static int secondary_text_default_material_light = 0x7f060417;

  public static int secondary_text_disabled_material_dark = 0x7f060418;

  public static int secondary_text_disabled_material_light = 0x7f060419;

  public static int switch_thumb_disabled_material_dark = 0x7f060427;

  public static int switch_thumb_disabled_material_light = 0x7f060428;

  public static int switch_thumb_material_dark = 0x7f060429;

  public static int switch_thumb_material_light = 0x7f06042a;

  public static int switch_thumb_normal_material_dark = 0x7f06042b;

  public static int switch_thumb_normal_material_light = 0x7f06042c;

  public static int tooltip_background_dark = 0x7f060442;

  public static int tooltip_background_light = 0x7f060443;
}
