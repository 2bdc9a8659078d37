package com.ua.rensatix;

/**
 * Resource IDs for the app's drawables, one static int per drawable, for use anywhere a drawable
 * ID is expected. Each value has the 0x7f package prefix, 0x08 as the drawable type byte, and an
 * entry index in the low 16 bits. For example, 0x7f0800eb splits into 7f, 08 and 00eb. The fields
 * are not final, so their values are not inlined into callers at compile time and can be set when
 * the resource table is built. Code should therefore read the field rather than copy the number.
 */
public final class R$drawable {
    /**
     * Entry indexes rise with the names in alphabetical order but leave gaps, such as 0x00ec to
     * 0x00ed and then 0x00f1. Nothing should assume that neighbouring fields differ by one or that
     * IDs can be walked with arithmetic.
     */
    public static int about_support_ripple = 0x7f0800eb;
    public static int account_background = 0x7f0800ec;
    public static int account_tabs_shadow = 0x7f0800ed;
    public static int add_to_cart_checkmark = 0x7f0800f1;
    /**
     * The two Google Wallet button fields are a background shape and a foreground, which take
     * consecutive entries 0x00f2 and 0x00f3. Renaming either one changes the field name that
     * callers compile against, not just the resource.
     */
    public static int add_to_google_wallet_button_background_shape = 0x7f0800f2;
    public static int add_to_google_wallet_button_foreground = 0x7f0800f3;
    public static int alert_icon = 0x7f0800f4;
    public static int animated_ic_hotspot = 0x7f0800fc;
    public static int arrow_down = 0x7f0800fe;
    public static int arrow_up = 0x7f0800ff;
    public static int background_box_grey_300 = 0x7f080103;
    public static int bag_badge_background_selector = 0x7f080105;
    public static int bag_badge_text_selector = 0x7f080106;
    public static int bag_quantity_background = 0x7f080107;
    public static int bag_selector = 0x7f080108;
    public static int bag_tab_text_badge_off = 0x7f080109;
    public static int bag_tab_text_badge_on = 0x7f08010a;
    public static int big_speech = 0x7f08010b;
    public static int black_badge = 0x7f08010c;
    public static int black_box = 0x7f08010d;
    public static int black_button_selector = 0x7f08010e;
    public static int black_rounded_square = 0x7f08010f;
    public static int border_bottom_top = 0x7f080110;
    public static int bordered_button_bg = 0x7f080111;
    public static int bordered_button_light_bg = 0x7f080112;
    public static int bordered_button_selector = 0x7f080113;
    public static int bordered_item_bg = 0x7f080114;
    public static int camera_prompt_bg = 0x7f080122;
    public static int cancel_order_failure = 0x7f080123;
    public static int cancel_order_success = 0x7f080124;
    public static int cart_item_overflow_menu_background = 0x7f080129;
    public static int cart_sign_in_alert = 0x7f08012a;
    public static int categories_selector = 0x7f08012b;
    public static int check_icon_white = 0x7f08012c;
    public static int checkbox_checked = 0x7f08012e;
    /**
     * Checkbox state drawables sit next to the transition drawables between them. The checked and
     * unchecked states get separate IDs, as do the transitions in each direction, so code must ask
     * for the one it needs.
     */
    public static int checkbox_checked_to_unchecked = 0x7f08012f;
    public static int checkbox_heart = 0x7f080131;
    public static int checkbox_selector = 0x7f080136;
    public static int checkbox_unchecked = 0x7f080137;
    public static int checkbox_unchecked_error = 0x7f080138;
    public static int checkbox_unchecked_to_checked = 0x7f080139;
    public static int checkout_circle_badge_bg = 0x7f08013f;
    public static int circle_black = 0x7f080144;
    public static int circle_gray = 0x7f080145;
    public static int circle_green = 0x7f080146;
    public static int circle_inverted = 0x7f080147;
    public static int circle_white = 0x7f080149;
    public static int circular_foreground = 0x7f08014a;
    public static int circular_foreground_light = 0x7f08014b;
    public static int color_filter_selected = 0x7f080150;
    public static int color_filter_unselected = 0x7f080151;
    public static int color_swatch_highlight = 0x7f080152;
    public static int corner_white = 0x7f080166;
    public static int cta_black_text = 0x7f080169;
    public static int cta_red_caret = 0x7f08016a;
    public static int cta_white_box = 0x7f08016b;
    public static int dark_cursor = 0x7f080170;
    public static int dialog_background = 0x7f080179;
    public static int divider = 0x7f08017a;
    public static int done_check = 0x7f08017b;
    public static int drag_handle = 0x7f08017c;
    public static int edit_text_border = 0x7f08017d;
    public static int empty_cart_bag_icon = 0x7f08017e;
    public static int empty_cart_heart_icon = 0x7f08017f;
    /**
     * Between empty_cart_heart_icon at 0x017f and for_you_selector at 0x01d4 the index jumps by
     * 0x55, which is 85 entries. IDs are not dense, so they are not suitable as array indexes.
     */
    public static int for_you_selector = 0x7f0801d4;
    public static int globalmsg_dismiss_x = 0x7f0801db;
    public static int gray_rounded_square = 0x7f0801de;
    public static int grey_box = 0x7f0801df;
    public static int grey_rectangle = 0x7f0801e0;
    public static int heart_icon_filled = 0x7f0801e2;
    public static int hero_logo_tag = 0x7f0801e4;
    public static int ic_4way_stretch = 0x7f0801e5;
    public static int ic_adaptable3in1 = 0x7f0801e6;
    public static int ic_add_to_bag_saved_items = 0x7f0801e7;
    public static int ic_alert = 0x7f0801e8;
    public static int ic_amex_cc = 0x7f0801e9;
    public static int ic_anim_check = 0x7f0801ea;
    public static int ic_anti_glare = 0x7f0801eb;
    public static int ic_anti_odor = 0x7f0801ec;
    public static int ic_bag = 0x7f0801f2;
    public static int ic_bag_inactive = 0x7f0801f3;
    public static int ic_cart_delete = 0x7f0801fb;
    public static int ic_cart_favorite = 0x7f0801fc;
    public static int ic_categories = 0x7f0801fd;
    public static int ic_categories_inactive = 0x7f0801fe;
    public static int ic_chafe_free = 0x7f0801ff;
    public static int ic_chevron_right = 0x7f080205;
    public static int ic_clear_end_edit = 0x7f080207;
    public static int ic_color_swatch = 0x7f08020d;
    public static int ic_color_swatch_secondary = 0x7f08020e;
    public static int ic_coupon = 0x7f08020f;
    public static int ic_credit_card = 0x7f080210;
    public static int ic_delete = 0x7f080211;
    public static int ic_discover_cc = 0x7f080212;
    public static int ic_down_cheveron = 0x7f080213;
    public static int ic_easy_access_pockets = 0x7f080214;
    public static int ic_fast_drying = 0x7f080217;
    public static int ic_filter = 0x7f080218;
    public static int ic_fit_scale = 0x7f080219;
    public static int ic_fit_scale_indicator = 0x7f08021a;
    public static int ic_for_you = 0x7f08021b;
    public static int ic_for_you_inactive = 0x7f08021c;
    public static int ic_gift = 0x7f08021d;
    public static int ic_gift_card = 0x7f08021e;
    public static int ic_heart_active = 0x7f080222;
    public static int ic_heart_inactive = 0x7f080223;
    public static int ic_help = 0x7f080224;
    public static int ic_hotspot = 0x7f080225;
    public static int ic_image_color_swatch_background = 0x7f080226;
    public static int ic_image_empty = 0x7f080227;
    public static int ic_insulated = 0x7f080228;
    public static int ic_join_ua_reward = 0x7f080229;
    public static int ic_keeps_you_cool = 0x7f08022a;
    public static int ic_keeps_you_warm = 0x7f08022b;
    public static int ic_klarna = 0x7f08022d;
    public static int ic_lock = 0x7f080232;
    public static int ic_low_inventory = 0x7f080234;
    public static int ic_loyalty_reward = 0x7f080235;
    public static int ic_loyalty_reward_red = 0x7f080236;
    public static int ic_mastercard = 0x7f08023a;
    public static int ic_moisture_wicking = 0x7f08023b;
    public static int ic_more = 0x7f08023c;
    public static int ic_more_icon_account = 0x7f08023d;
    public static int ic_more_icon_for_you = 0x7f08023e;
    public static int ic_more_icon_messages = 0x7f08023f;
    public static int ic_more_icon_order_history = 0x7f080240;
    public static int ic_more_icon_saved_items = 0x7f080241;
    public static int ic_more_inactive = 0x7f080242;
    public static int ic_moretab_forward_arrow = 0x7f080243;
    public static int ic_out_of_stock = 0x7f080249;
    public static int ic_packable = 0x7f08024a;
    public static int ic_pause = 0x7f08024b;
    public static int ic_payment_method_visa = 0x7f08024c;
    public static int ic_paypal = 0x7f08024d;
    public static int ic_play = 0x7f080250;
    public static int ic_play_video = 0x7f080251;
    public static int ic_promo_coupon = 0x7f080252;
    public static int ic_quick_add_to_bag = 0x7f080253;
    public static int ic_rating_star = 0x7f080255;
    public static int ic_rating_star_empty = 0x7f080256;
    public static int ic_reactive_insulation = 0x7f080257;
    public static int ic_reflective_details = 0x7f080258;
    public static int ic_removable_sockliner = 0x7f080259;
    public static int ic_rewards_locker = 0x7f08025d;
    public static int ic_rewards_locker_bottom_left = 0x7f08025e;
    public static int ic_rewards_locker_locked = 0x7f08025f;
    public static int ic_rewards_locker_mobile_pass = 0x7f080260;
    public static int ic_rewards_locker_top_right = 0x7f080261;
    public static int ic_rewards_locker_ua_logo = 0x7f080262;
    public static int ic_rewards_locker_ua_logo_brackets = 0x7f080263;
    public static int ic_rewards_locker_ua_logo_small = 0x7f080264;
    public static int ic_rewards_locker_ua_logo_small_dark = 0x7f080265;
    public static int ic_rewards_locker_unlocked = 0x7f080266;
    public static int ic_right_chevron = 0x7f080267;
    public static int ic_ruler = 0x7f080268;
    public static int ic_scan = 0x7f080269;
    public static int ic_scent_control = 0x7f08026a;
    public static int ic_search = 0x7f08026b;
    public static int ic_search_inactive = 0x7f08026d;
    public static int ic_shop_this_outfit = 0x7f08026e;
    public static int ic_size_preference = 0x7f08026f;
    public static int ic_sm_black_exchange = 0x7f080270;
    public static int ic_sm_black_star = 0x7f080271;
    public static int ic_sm_rating_star = 0x7f080272;
    public static int ic_sm_rating_star_empty = 0x7f080273;
    public static int ic_square_swatch_unavailable = 0x7f080276;
    public static int ic_square_swatch_unavailable_short = 0x7f080277;
    public static int ic_stop_video = 0x7f080278;
    public static int ic_store = 0x7f080279;
    public static int ic_stretchy_upper = 0x7f08027a;
    public static int ic_sweepstakes = 0x7f08027b;
    public static int ic_text_hide = 0x7f08027c;
    public static int ic_text_show = 0x7f08027d;
    public static int ic_text_show_hide = 0x7f08027e;
    public static int ic_trash = 0x7f08027f;
    public static int ic_truck = 0x7f080280;
    public static int ic_ua_share = 0x7f080281;
    public static int ic_ultra_cushioned = 0x7f080282;
    public static int ic_upf30 = 0x7f080284;
    public static int ic_upf45_plus = 0x7f080285;
    public static int ic_upf50_plus = 0x7f080286;
    public static int ic_ventilated = 0x7f080287;
    public static int ic_video_series_play = 0x7f080288;
    public static int ic_visa = 0x7f080289;
    public static int ic_water_resistant = 0x7f08028b;
    public static int ic_waterproof = 0x7f08028c;
    public static int ic_windproof = 0x7f08028d;
    public static int icn_pref_selected = 0x7f08028e;
    public static int ig_glyph_fill = 0x7f08028f;
    public static int interests_ua_logo_placeholder = 0x7f080292;
    public static int location_icon_white = 0x7f08029e;
    public static int menu_more = 0x7f0802bc;
    public static int menu_more_three_dots = 0x7f0802bd;
    public static int mobile_pass_background_dialog = 0x7f0802bf;
    public static int more_selector = 0x7f0802c0;
    public static int notification_icon = 0x7f0802ee;
    public static int page_indicator_default = 0x7f0802f7;
    public static int page_indicator_selected = 0x7f0802f8;
    public static int page_indicator_selector = 0x7f0802f9;
    public static int pause = 0x7f0802fa;
    /**
     * Here the index jumps from pause at 0x02fa to 0x043d, a gap of 0x143, which is 323 entries.
     * Both values still carry the same 0x7f08 prefix, so the type is unchanged across the gap.
     */
    public static int pdp_prompt_heart_filled = 0x7f08043d;
    public static int play = 0x7f080441;
    public static int play_icon = 0x7f080442;
    public static int popup_background = 0x7f080444;
    public static int product_ua_logo_placeholder_1up = 0x7f080449;
    public static int product_ua_logo_placeholder_2up = 0x7f08044a;
    public static int product_ua_logo_placeholder_cart = 0x7f08044b;
    public static int promo_code = 0x7f08044e;
    public static int promo_reward_gift_ripple = 0x7f08044f;
    public static int rating_bar_progress = 0x7f080455;
    public static int rating_bar_sm_progress = 0x7f080456;
    public static int rectangle_gray = 0x7f080459;
    public static int red_box = 0x7f08045a;
    public static int red_button_selector = 0x7f08045b;
    public static int rewards_locker_points_background = 0x7f08045d;
    public static int ripple_effect = 0x7f08045e;
    public static int scan_gradient = 0x7f080462;
    public static int search_selector = 0x7f080465;
    public static int shipment_tracking_multi_bg = 0x7f080466;
    public static int shipment_tracking_single_bg = 0x7f080467;
    public static int size_group_background_selector = 0x7f080472;
    public static int spark = 0x7f080474;
    public static int splashscreen_ua_logo = 0x7f080475;
    public static int star_black_outline = 0x7f080476;
    public static int star_rating_bar = 0x7f080477;
    public static int star_red = 0x7f080478;
    public static int strikethrough = 0x7f080479;
    public static int subtotal_shadow = 0x7f08047a;
    public static int tab_indicator_text_selector = 0x7f08047b;
    public static int triangle = 0x7f080487;
    public static int ua_anim = 0x7f080488;
    public static int ua_logo = 0x7f080489;
    public static int ua_logo_anim = 0x7f08048a;
    public static int ua_logo_blue = 0x7f08048b;
    public static int ua_logo_onboard_video = 0x7f08048c;
    public static int ua_logo_placeholder = 0x7f08048d;
    public static int ua_logo_red = 0x7f08048e;
    public static int ua_logo_rewards = 0x7f08048f;
    public static int ua_logo_rewards_dark_mode_aware = 0x7f080490;
    public static int ua_logo_small = 0x7f080491;
    public static int ua_logo_white = 0x7f080492;
    public static int ua_mark_white = 0x7f080493;
    public static int ua_notification = 0x7f080494;
    /**
     * This field points to the foreground layer of the launcher icon. It is only a drawable
     * reference and does not make the icon itself.
     */
    public static int ua_shop_appicon_foreground = 0x7f080495;
    public static int uashop_alert_icon = 0x7f080496;
    public static int unsupported_module_bg = 0x7f080497;
    public static int white_box = 0x7f08049a;

    /**
     * The private constructor means this holder is never instantiated, so callers use the static
     * fields directly.
     */
    private R$drawable() {
    }
}
