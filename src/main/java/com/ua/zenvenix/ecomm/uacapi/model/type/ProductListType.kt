package com.ua.zenvenix.ecomm.uacapi.model.type

enum class ProductListType(val rawValue: String) {
  /**
   * Wish List (product list type)
   */
  WISHLIST("WishList"),

  /**
   * Gift registry list (product list type)
   */
  GIFTREGISTRY("GiftRegistry"),

  /**
   * Shopping List (product list type)
   */
  SHOPPINGLIST("ShoppingList"),

  /**
   * Custom list (product list type)
   */
  CUSTOM1("Custom1"),

  /**
   * Custom list (product list type)
   */
  CUSTOM2("Custom2"),

  /**
   * Custom list (product list type)
   */
  CUSTOM3("Custom3"),

  /**
   * Fallback constant for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Raw values match the server's names exactly and are case-sensitive, so "wishlist" does not map
   * to WISHLIST.
   */
  companion object {
    fun safeValueOf(rawValue: String): ProductListType {
      // Any unmatched raw value, including an empty string, maps to UNKNOWN__ instead of throwing
      // as valueOf would.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
