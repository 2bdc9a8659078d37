package com.ua.zenvenix.ecomm.uacapi.apollo

object UacapiConstants {
    /**
     * Sort values are passed as strings, so they must match the server's accepted names exactly.
     */
    const val CHECKOUT_ADDRESS_TYPE_BASKET_SELECTION = "selectedOnBasket"

    /**
     * Loyalty enrolment codes compared against LoyaltyUacapiError.errorCode values.
     */
    const val LOYALTY_ALREADY_ENROLLED_USER_ERROR_CODE = "API-LYL-001EN-ERR72"
    const val LOYALTY_ENROLL_VIP_USER_ERROR_CODE = "API-LYL-001EN-ERR88"

    const val EXTENDED_SIZE_REGULAR_CODE = "R"
    const val EXTENDED_SIZE_REGULAR_NAME = "REGULAR"

    const val LOW_TO_HIGH_PRICE_SORT_ORDER = "price-low-high"
    const val HIGH_TO_LOW_PRICE_SORT_ORDER = "price-high-low"
    const val NOW_TRENDING_SORT_ORDER = "now-trending"
    const val HIGHEST_RATED_SORT_ORDER = "top-rated"
    const val BEST_SELLING_SORT_ORDER = "top-sellers"
    const val NEWEST_SORT_ORDER = "newest"

    /**
     * Grid listings fetch 20 items per page; other lists fetch 10.
     */
    const val GRID_PAGING_SIZE = 20
    const val PAGING_SIZE = 10

    const val REQ_HEADER_AUTHORIZATION = "Authorization"
    /**
     * Auth types: UASSO for a signed-in customer, guest otherwise.
     */
    const val AUTH_TYPE_CUSTOMER = "UASSO"
    const val AUTH_TYPE_GUEST = "guest"


    /**
     * Exception names used to match product error types.
     */
    const val INVALID_PRODUCT_ID_ERROR = "InvalidProductIdException"
    const val INVALID_PRODUCT_ITEM_ERROR = "InvalidProductItemException"
    const val INVALID_PRODUCT_TYPE_ERROR = "InvalidProductTypeException"
    const val PRODUCT_ITEM_NOT_AVAILABLE_ERROR = "ProductItemNotAvailableException"
    const val INVALID_PRODUCT_OPTION_VALUE_ITEM_ERROR = "InvalidProductOptionValueItemException"

    const val GENDER_GIRLS = "Girls"
    const val GENDER_BOYS = "Boys"
}
