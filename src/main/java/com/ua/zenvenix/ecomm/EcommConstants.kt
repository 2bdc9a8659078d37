package com.ua.zenvenix.ecomm

object EcommConstants {

    enum class CustomerProfiles {
        EMPLOYEE, ATHLETE, DEFAULT
    }

    const val CHECKOUT_ADDRESS_TYPE_USE_SHIPPING_ADDRESS = "UseShippingAddress"
    const val CHECKOUT_ADDRESS_TYPE_NEW_BILLING = "BillingAddressInput"
    const val CHECKOUT_ADDRESS_TYPE_PAYPAL = "PAYPAL"

    /**
     * Clearance and regular style codes are told apart by these prefixes; the gift card style code
     * below starts with the regular prefix.
     */
    const val CLEARANCE_STYLE_CODE_PREFIX = "pcid"
    const val REGULAR_STYLE_CODE_PREFIX = "pid"
    const val MASTER_PRODUCT_TYPE = "MasterProduct"
    const val GIFT_CARD = "GIFT CARD"
    const val FOOTWEAR = "Footwear"
    /**
     * Total gift message length; the per-line limit below is half of it, so at most two full lines
     * fit.
     */
    const val MAX_CHAR_LIMIT_FOR_GIFT_MSG = 140
    const val MAX_CHAR_LIMIT_FOR_GIFT_MSG_PER_LINE = 70

    const val GIFT_CARD_STYLE_CODE = "pidGC00001"
    const val VIP_ALLOTMENT_POINTS = "ALLOTMENT POINTS"
    /*
     *  Component Specific Cache Keys
     */
    const val CACHE_KEY_BASKET_VIEW_DATA = "BasketViewData"
    const val CACHE_KEY_CUSTOMER_VIEW_DATA = "CustomerViewData"
    const val CACHE_KEY_GIFT_BOX_PRODUCTS = "GiftBoxProducts"
    const val CACHE_KEY_CUSTOMER_PROFILE = "CustomerProfile"
    const val CACHE_KEY_DISABLE_KLARNA_PAYMENT = "DisableKlarnaPayment"

    // Saved Items
    const val CACHE_KEY_SAVED_ITEMS_CACHE = "SavedItemsCache"

    /**
     * Kept only until the saved-items count moves off this cache key.
     */
    @Deprecated(message = "Remove with clean up on https://issues.example/browse/SHOP-10859")
    const val CACHE_KEY_TOTAL_NUMBER_OF_SAVED_ITEMS = "TotalNumberOfSavedItems"

    const val ONBOARDING_PREFERENCES_GROUP = "onboarding"
    const val SETTINGS_PREFERENCES_GROUP = "settings"
    const val UNAUTHENTICATED_USER = "Unauthenticated-User"
    const val SIZE_PREFS_SIZE_EXTENSION = "SizeExtension"
    const val PROD_MODULE_DISP_TREAT_COMING_SOON = "Coming Soon"
    const val PROD_MODULE_DISP_TREAT_SOLD_OUT = "Sold Out"

    const val KLARNA_PAYMENT_METHOD = "klarna"

    /**
     * The trailing space is part of the prefix, so the token is appended directly after it.
     */
    const val BEARER_TOKEN_PREFIX = "Bearer "

    const val COMING_SOON_EXCLUSIVE_TYPE = "COMING_SOON"
    const val OUT_OF_STOCK_EXCLUSIVE_TYPE = "OUT_OF_STOCK"
    const val NONE_EXCLUSIVE_TYPE = "NONE"

    // <<<<<<<<<<<<<<<  Adobe Target Constants >>>>>>>>>>>>>>>>>>>
    const val ADOBE_TARGET_SITE_VALUE = "US"
    const val ADOBE_TARGET_ENVIRONMENT_DEV = "dev"
    const val ADOBE_TARGET_ENVIRONMENT_PROD = "prod"
    const val ADOBE_TARGET_PROPERTY_VALUE_DEV = "<ADOBE_TARGET_PROPERTY_VALUE_DEV>"
    const val ADOBE_TARGET_PROPERTY_VALUE_PROD = "<ADOBE_TARGET_PROPERTY_VALUE_PROD>"
    const val ADOBE_TARGET_PROPERTY_KEY = "at_property"
    const val ADOBE_TARGET_SITE_KEY = "site"
    const val ADOBE_TARGET_ENTITY_ID_KEY = "entity.id"

    /**
     * Adobe Target sticky add-to-bag location ID.
     */
    const val ADOBE_TARGET_PDP_STICKY_ADD_TO_BAG_MBOX_NAME = "ua-shop-android-sticky-atc"

    /**
     * Adobe Target For-You-Redesign (FYR) location ID.
     */
    const val ADOBE_TARGET_FOR_YOU_REDESIGN_MBOX_NAME = "ua-shop-android-foryou-redesign"

    const val FOR_YOU_REDESIGN_DEFAULT_TEST_GROUP = "default"

    /**
     * Milliseconds in one day: 24 * 60 * 60 * 1000 = 86,400,000, which fits in Int.
     */
    const val ONE_DAY_MIL = 24 * 60 * 60 * 1000
    /**
     * 86,400,000 * 7 = 604,800,000 ms, still within Int range.
     */
    const val ONE_WEEK_MIL = ONE_DAY_MIL * 7
    /**
     * One millisecond past a week (604,800,001), for checks that need to land strictly after the
     * week boundary.
     */
    const val ONE_WEEK_MIL_EXTRA = ONE_WEEK_MIL + 1

    /**
     *  Personalization Visitor Types:
     * **/
    const val VISITOR_TYPE_VIP = "vip"
    const val VISITOR_TYPE_LOGGED_IN_NEW = "logged in new"
    const val VISITOR_TYPE_LOGGED_IN_RETURNING = "logged in returning"
    const val VISITOR_TYPE_GUEST = "guest"
    const val VISITOR_TYPE_EMPLOYEE = "employee"

    /**
     * Country Code
     * */
    const val US_SITE_CODE = "US"

    const val E_GIFT_CARD_MESSAGE_MAX_CHAR_LIMIT = 300

    const val INCLUDE_INACTIVE_PARAM_NAME = "includeInactive"
    const val INCLUDE_SEARCH_INACTIVE_PARAM_NAME = "includeSearchInactive"

    const val INCLUDE_COMING_SOON_PARAM_NAME = "includeComingSoon"

    const val EXTENDED_SIZE_REGULAR = "REGULAR"
    const val EXTENDED_SIZE_TALL = "TALL"
    const val EXTENDED_SIZE_SHORT = "SHORT"
}
