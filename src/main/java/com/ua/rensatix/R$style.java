package com.ua.rensatix;

/**
 * Resource IDs for style resources in this package. Each value is the identifier the Android
 * resource system uses to look up a style or theme. Pass it to a view, dialog or setTheme call;
 * don't compare it to a hard-coded number.
 */
public final class R$style {
    /**
     * The fields are public static but not final, so uses read the current field value instead of
     * copying a constant into the caller. Treat each value as valid only for the resources it was
     * built with.
     */
    public static int AlertButton = 2132082688;
    public static int AlertDialogTheme = 2132082692;
    public static int AppTheme = 2132082703;
    public static int AppTheme_AppBarOverlay = 2132082704;
    /**
     * Names with underscores stand for dotted style names, so this is the style
     * AppTheme.MaterialComponents.DayNight. A dotted name inherits from the style named by its
     * prefix unless another parent is declared.
     */
    public static int AppTheme_MaterialComponents_DayNight = 2132082705;
    public static int AppTheme_MaterialComponents_NoActionBar_StatusBar = 2132082706;
    public static int AppTheme_NoActionBar = 2132082707;
    public static int AppTheme_NoActionBar_Cart = 2132082708;
    public static int AppTheme_NoActionBar_StatusBar = 2132082709;
    public static int AppTheme_NoActionBar_TranslucentFullScreen = 2132082710;
    public static int AppTheme_PopupOverlay = 2132082711;
    public static int AppTheme_TextInputLayout = 2132082712;
    public static int BadgeIndicatorText = 2132082716;
    public static int BadgeIndicatorText_Dark = 2132082717;
    public static int BadgeIndicatorText_Light = 2132082718;
    public static int BlackButton = 2132082995;
    public static int BlackFlatButton = 2132082996;
    public static int BorderedButton = 2132082997;
    public static int BorderedButtonLight = 2132082998;
    public static int BorderlessButton = 2132082999;
    /**
     * Fields are ordered by name, not by ID, so neighbouring IDs need not be consecutive.
     * BottomSheet_Transparent here has a lower ID than the line above it.
     */
    public static int BottomSheetDialog_Rounded_Corners = 2132083002;
    public static int BottomSheet_Transparent = 2132083001;
    public static int Bottom_Nav_TextAppearance = 2132083000;
    public static int CartButtonLayout = 2132083009;
    public static int CartButtonSeparator = 2132083010;
    public static int CartDiscountText = 2132083011;
    public static int CartOrderSummaryText = 2132083012;
    public static int CartSubheadingTextBold = 2132083013;
    public static int CartSubtotalText = 2132083014;
    public static int CartSubtotalTextBold = 2132083015;
    public static int CartSubtotalTextLight = 2132083016;
    public static int CheckoutSectionText = 2132083018;
    public static int CountableHelperText = 2132083019;
    public static int DatePicker = 2132083020;
    public static int ExtendedFloatingActionButton = 2132083055;
    public static int IdMeRadioButton = 2132083061;
    public static int ImageFlatRoundButton = 2132083062;
    public static int ImageFlatRoundButtonAlwaysLight = 2132083063;
    public static int LineItemButton = 2132083064;
    public static int LineItemSwitch = 2132083065;
    public static int MoreOutlineButton = 2132083119;
    public static int NumericEditTextInput = 2132083120;
    public static int OutlineButton = 2132083121;
    public static int OutlinedButton = 2132083122;
    public static int PopUpMenuTheme = 2132083171;
    public static int ProductModule_OverScroll_Overlay = 2132083172;
    public static int PromoBadgeIndicatorText = 2132083173;
    public static int PromptDialog = 2132083174;
    public static int RadioButton_Default = 2132083177;
    public static int RadioButton_Default_TitleTextAppearance = 2132083178;
    public static int RedButton = 2132083179;
    public static int RedFlatButton = 2132083180;
    public static int RedFlatButton2 = 2132083181;
    public static int RoundedCornerImage = 2132083182;
    public static int SectionHeader = 2132083200;
    public static int SettingSwitch = 2132083201;
    public static int ShapeAppearance_App_SmallComponent = 2132083202;
    public static int StarRatingBar = 2132083265;
    public static int StarRatingBar_Small = 2132083266;
    public static int TextButton = 2132083405;
    public static int TextInputLayout_Hint = 2132083406;
    public static int TextInputLayout_HintTextAppearance = 2132083408;
    /**
     * TextInputLayout_Hint_Countable sorts after HintTextAppearance but has the smaller ID. Look a
     * style up by name; never by counting from a neighbour.
     */
    public static int TextInputLayout_Hint_Countable = 2132083407;
    public static int TextInputLayout_Outlined = 2132083409;
    public static int TextInputLayout_OverlayTheme = 2132083410;
    public static int TextLarge = 2132083411;
    public static int TextLargeBlack = 2132083412;
    public static int TextLargeBold = 2132083413;
    public static int TextLargeSemiBold = 2132083414;
    public static int TextSmall = 2132083415;
    public static int TextSmallBold = 2132083416;
    public static int TextStandard = 2132083417;
    public static int TextStandardBlack = 2132083418;
    public static int TextStandardBoldHeader = 2132083419;
    public static int TextStandardExtraBoldHeader = 2132083420;
    public static int TextStandardSemiBold = 2132083421;
    public static int TextViewHeader = 2132083422;
    public static int ThemeOverlay_App_FloatingActionButton = 2132083534;
    public static int ThemeOverlay_BottomSheetDialog = 2132083544;
    public static int Theme_Transparent = 2132083533;
    public static int Toolbar = 2132083653;
    public static int Toolbar_Theme = 2132083654;
    public static int Toolbar_TitleTextAppearance = 2132083656;
    public static int TransparentIconButton = 2132083659;
    public static int Transparent_Toolbar_Style = 2132083657;
    public static int Transparent_Toolbar_Theme = 2132083658;
    public static int VideoPlayerDialog = 2132083660;
    public static int WhiteButton = 2132083661;
    public static int WhiteFlatButton = 2132083662;
    public static int Widget_BottomSheet = 2132083736;
    /**
     * Lowercase names are styles declared with lowercase names, and are referenced the same way as
     * the capitalised ones above.
     */
    public static int about_support_divider = 2132084042;
    public static int account_context_message = 2132084043;
    public static int account_error_message = 2132084044;
    public static int accounts_tab_style = 2132084045;
    public static int accounts_tab_text_appearance = 2132084046;
    public static int bag_item_e_gc_details = 2132084057;
    public static int bag_item_title_price = 2132084058;
    public static int bag_start_shopping_button = 2132084059;
    public static int bag_tab_style = 2132084060;
    public static int bag_tab_text_appearance = 2132084061;
    public static int bite_sized_cta_text = 2132084062;
    public static int bite_sized_module_description = 2132084063;
    public static int bite_sized_module_title = 2132084064;
    public static int block = 2132084065;
    public static int cart_banner_text = 2132084070;
    public static int cms_bite_sized_cta_item_container = 2132084098;
    public static int cms_bite_sized_module_description = 2132084099;
    public static int cms_bite_sized_module_title = 2132084100;
    public static int cms_carousel_module_headLine = 2132084101;
    public static int cms_carousel_module_subHeadLine = 2132084102;
    public static int cms_carousel_product_card_headLine = 2132084103;
    public static int cms_carousel_product_card_original_price = 2132084104;
    public static int cms_carousel_product_card_price = 2132084105;
    public static int cms_carousel_teaser_card_body = 2132084106;
    public static int cms_carousel_teaser_card_headLine = 2132084107;
    public static int color_chip_additional_colors = 2132084108;
    public static int color_chip_strike_thru = 2132084109;
    public static int color_chip_thumb_additional_colors = 2132084110;
    public static int color_chips_container = 2132084111;
    public static int color_chips_thumb = 2132084112;
    public static int cta2_product_category_layout = 2132084114;
    public static int cta_1a = 2132084115;
    public static int dev_tools_switch = 2132084123;
    public static int dev_tools_text = 2132084124;
    public static int dynamic_preferences_subtitle_text = 2132084125;
    public static int dynamic_preferences_title_text = 2132084126;
    public static int error_message = 2132084128;
    public static int for_you_pref_option_text = 2132084129;
    public static int guest_sub_header_info = 2132084141;
    public static int logged_in_user_info = 2132084167;
    public static int login_button = 2132084168;
    public static int login_forgot_password = 2132084169;
    public static int match = 2132084172;
    public static int mini_module_subtitle = 2132084175;
    public static int mini_module_title = 2132084176;
    public static int more_menu_button_arrow = 2132084177;
    public static int more_menu_button_icon = 2132084178;
    public static int more_menu_button_label = 2132084179;
    public static int more_menu_button_layout = 2132084180;
    public static int more_menu_button_separator = 2132084181;
    public static int nav_footer_text = 2132084182;
    public static int navigation_footer_style = 2132084183;
    public static int navigation_header_text = 2132084184;
    public static int navigation_module_container = 2132084185;
    public static int navigation_module_item_text = 2132084186;
    public static int no_network_message = 2132084188;
    public static int no_network_title = 2132084189;
    public static int onboarding_header = 2132084190;
    public static int onboarding_subtext = 2132084191;
    public static int opt_in_button = 2132084192;
    public static int opt_in_checkmark = 2132084193;
    public static int opt_in_loading_indicator = 2132084194;
    public static int order_details_footer = 2132084198;
    public static int order_details_footer_bottom = 2132084199;
    public static int order_details_header = 2132084200;
    public static int order_details_header_itemtitle = 2132084201;
    public static int order_details_header_itemvalue = 2132084202;
    public static int order_details_item_field = 2132084203;
    public static int order_details_item_price = 2132084204;
    public static int order_details_item_title = 2132084205;
    public static int order_details_item_value = 2132084206;
    public static int order_details_shipment_title = 2132084207;
    public static int order_list_base = 2132084208;
    public static int order_list_date = 2132084209;
    public static int order_list_more_items = 2132084210;
    public static int order_list_number = 2132084211;
    public static int order_list_status = 2132084212;
    public static int order_separator = 2132084213;
    public static int order_tracking_button = 2132084214;
    public static int order_tracking_description = 2132084215;
    public static int order_tracking_error_message = 2132084216;
    public static int order_tracking_header = 2132084217;
    public static int orders_empty_button = 2132084218;
    public static int orders_empty_message = 2132084219;
    public static int pop_up_menu = 2132084231;
    public static int prod_summary_color_chips = 2132084232;
    public static int prod_summary_description_text = 2132084233;
    public static int product_category_caret = 2132084234;
    public static int product_category_container = 2132084235;
    public static int product_category_left_container = 2132084236;
    public static int product_category_right_container = 2132084237;
    public static int product_category_subtitle = 2132084238;
    public static int product_category_text_button = 2132084239;
    public static int product_category_text_button_base = 2132084240;
    public static int product_category_title = 2132084241;
    public static int product_summary_1up_container = 2132084277;
    public static int product_summary_2up_container = 2132084278;
    public static int product_summary_2up_outer_container = 2132084279;
    public static int product_summary_color_chip = 2132084280;
    public static int product_summary_price_base_text = 2132084282;
    public static int product_summary_price_text = 2132084283;
    public static int product_summary_price_treatment_text = 2132084284;
    public static int product_thumb_price = 2132084287;
    public static int recent_search_header = 2132084291;
    public static int recent_search_item_text = 2132084292;
    public static int returns_empty_message = 2132084295;
    public static int roundedImageView = 2132084296;
    public static int search_edit = 2132084297;
    public static int search_no_results = 2132084298;
    public static int search_results = 2132084299;
    public static int snackbar_msg = 2132084321;
    public static int social_shopping_detail_text = 2132084322;
    public static int social_shopping_for_you_header = 2132084323;
    public static int splash_image = 2132084324;
    public static int support_text = 2132084325;
    public static int thumb_color_chip = 2132084331;
    public static int version_info = 2132084332;
    public static int wrap = 2132084333;

    /**
     * Private constructor: this class only holds static IDs and is never instantiated.
     */
    private R$style() {
    }
}
