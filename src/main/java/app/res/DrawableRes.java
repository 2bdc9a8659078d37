package app.res;

/**
 * Helper class that contains constants for referencing resource identifier values assigned to
 * elements of type {@code drawable}.
 */
public final class DrawableRes {

  /**
   * Holds only identifiers, so it is never instantiated.
   */
  private DrawableRes() {
  }

  /**
   * Same 0xPPTTEEEE layout as the color ids, with type byte 0x08 for every drawable here. For
   * example, 0x7f08009c is entry 0x009c of type 0x08, in package 0x7f. The fields are non-final
   * static ints. javac therefore reads them at run time instead of inlining them, and they cannot
   * appear as switch case labels. A value copied from the color table (type byte 0x06) would not
   * resolve as a drawable. Entry indices rise in name order within a run but skip values, so an id
   * must never be computed from a neighbour. Always refer to the named field instead. Each name
   * must map to a distinct value, or two drawables would become indistinguishable when looked up
   * by id.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08009c;

  public static int abc_action_bar_item_background_material = 0x7f08009d;

  public static int abc_btn_borderless_material = 0x7f08009e;

  public static int abc_btn_check_material = 0x7f08009f;

  /**
   * The _000 and _015 suffixes belong to the names and are kept as they stand. Their ids,
   * 0x7f0800a1 and 0x7f0800a2, are consecutive, but that is a property of this table, not a rule.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f0800a1;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f0800a2;

  public static int abc_btn_colored_material = 0x7f0800a3;

  public static int abc_btn_default_mtrl_shape = 0x7f0800a4;

  public static int abc_btn_radio_material = 0x7f0800a5;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800a7;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800a8;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800a9;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800aa;

  public static int abc_cab_background_internal_bg = 0x7f0800ab;

  public static int abc_cab_background_top_material = 0x7f0800ac;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f0800ad;

  public static int abc_control_background_material = 0x7f0800ae;

  public static int abc_dialog_material_background = 0x7f0800af;

  public static int abc_edit_text_material = 0x7f0800b0;

  public static int abc_ic_ab_back_material = 0x7f0800b1;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0800b2;

  public static int abc_ic_clear_material = 0x7f0800b3;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800b4;

  public static int abc_ic_go_search_api_material = 0x7f0800b5;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800b6;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800b7;

  public static int abc_ic_menu_overflow_material = 0x7f0800b8;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800b9;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800ba;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800bb;

  public static int abc_ic_search_api_material = 0x7f0800bc;

  public static int abc_ic_voice_search_api_material = 0x7f0800bd;

  public static int abc_item_background_holo_dark = 0x7f0800be;

  public static int abc_item_background_holo_light = 0x7f0800bf;

  public static int abc_list_divider_material = 0x7f0800c0;

  public static int abc_list_divider_mtrl_alpha = 0x7f0800c1;

  public static int abc_list_focused_holo = 0x7f0800c2;

  public static int abc_list_longpressed_holo = 0x7f0800c3;

  public static int abc_list_pressed_holo_dark = 0x7f0800c4;

  public static int abc_list_pressed_holo_light = 0x7f0800c5;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f0800c6;

  public static int abc_list_selector_background_transition_holo_light = 0x7f0800c7;

  public static int abc_list_selector_disabled_holo_dark = 0x7f0800c8;

  public static int abc_list_selector_disabled_holo_light = 0x7f0800c9;

  public static int abc_list_selector_holo_dark = 0x7f0800ca;

  public static int abc_list_selector_holo_light = 0x7f0800cb;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800cc;

  public static int abc_popup_background_mtrl_mult = 0x7f0800cd;

  public static int abc_ratingbar_indicator_material = 0x7f0800ce;

  public static int abc_ratingbar_material = 0x7f0800cf;

  public static int abc_ratingbar_small_material = 0x7f0800d0;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800d1;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800d2;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800d3;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800d4;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f0800d5;

  public static int abc_seekbar_thumb_material = 0x7f0800d6;

  public static int abc_seekbar_tick_mark_material = 0x7f0800d7;

  public static int abc_seekbar_track_material = 0x7f0800d8;

  public static int abc_spinner_mtrl_am_alpha = 0x7f0800d9;

  public static int abc_spinner_textfield_background_material = 0x7f0800da;

  public static int abc_switch_thumb_material = 0x7f0800dd;

  public static int abc_switch_track_mtrl_alpha = 0x7f0800de;

  public static int abc_tab_indicator_material = 0x7f0800df;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f0800e0;

  public static int abc_text_cursor_material = 0x7f0800e1;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f0800e5;

  public static int abc_textfield_default_mtrl_alpha = 0x7f0800e6;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800e7;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800e8;

  public static int abc_textfield_search_material = 0x7f0800e9;

  public static int abc_vector_test = 0x7f0800ea;

  /**
   * App-specific entries begin here, after the abc_ run, and share the same type byte 0x08.
   */
  public static int card_network = 0x7f080126;

  public static int color_cursor = 0x7f08014f;

  public static int common_full_open_on_phone = 0x7f080153;

  public static int common_google_signin_btn_icon_dark = 0x7f080154;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f080155;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f080156;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080157;

  public static int common_google_signin_btn_icon_disabled = 0x7f080158;

  public static int common_google_signin_btn_icon_light = 0x7f080159;

  public static int common_google_signin_btn_icon_light_focused = 0x7f08015a;

  public static int common_google_signin_btn_icon_light_normal = 0x7f08015b;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f08015c;

  public static int common_google_signin_btn_text_dark = 0x7f08015d;

  public static int common_google_signin_btn_text_dark_focused = 0x7f08015e;

  public static int common_google_signin_btn_text_dark_normal = 0x7f08015f;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f080160;

  public static int common_google_signin_btn_text_disabled = 0x7f080161;

  public static int common_google_signin_btn_text_light = 0x7f080162;

  public static int common_google_signin_btn_text_light_focused = 0x7f080163;

  public static int common_google_signin_btn_text_light_normal = 0x7f080164;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f080165;

  public static int edit_text_border = 0x7f08017d;

  public static int googleg_disabled_color_18 = 0x7f0801dc;

  public static int googleg_standard_color_18 = 0x7f0801dd;

  public static int ic_check_circle = 0x7f080201;

  public static int ic_checked_box = 0x7f080203;

  public static int ic_radio_button_unchecked = 0x7f080254;

  public static int ic_uncheck_box = 0x7f080283;

  public static int minus = 0x7f0802be;

  public static int notification_action_background = 0x7f0802e7;

  public static int notification_bg = 0x7f0802e8;

  public static int notification_bg_low = 0x7f0802e9;

  public static int notification_bg_low_normal = 0x7f0802ea;

  public static int notification_bg_low_pressed = 0x7f0802eb;

  public static int notification_bg_normal = 0x7f0802ec;

  public static int notification_bg_normal_pressed = 0x7f0802ed;

  public static int notification_icon_background = 0x7f0802ef;

  public static int notification_template_icon_bg = 0x7f0802f1;

  public static int notification_template_icon_low_bg = 0x7f0802f2;

  public static int notification_tile_bg = 0x7f0802f3;

  public static int notify_panel_notification_icon_bg = 0x7f0802f4;

  /**
   * This id, 0x7f080443, is far from minus at 0x7f0802be. The two are unrelated by value, so code
   * must not rely on any ordering between paired icons.
   */
  public static int plus = 0x7f080443;

  public static int tooltip_frame_dark = 0x7f080484;

  public static int tooltip_frame_light = 0x7f080485;

  public static int warning = 0x7f080499;
}
