package com.ua.zenvenix.ecomm.uacapi.model.type

/**
 * rawValue must match the server's enum names exactly, since lookups compare it by string
 * equality.
 */
enum class ChannelTypeCode(val rawValue: String) {
  /**
   * A storefront channel type.
   */
  STOREFRONT("STOREFRONT"),
  /**
   * A call center channel type.
   */
  CALLCENTER("CALLCENTER"),
  /**
   * A marketplace channel type.
   */
  MARKETPLACE("MARKETPLACE"),
  /**
   * A DSS channel type.
   */
  DSS("DSS"),
  /**
   * A brick and mortar channel type.
   */
  STORE("STORE"),
  PINTEREST("PINTEREST"),
  TWITTER("TWITTER"),
  /**
   * A Facebook ads type.
   */
  FACEBOOKADS("FACEBOOKADS"),
  /**
   * A subscription type.
   */
  SUBSCRIPTIONS("SUBSCRIPTIONS"),
  /**
   * A reservation type.
   */
  ONLINERESERVATION("ONLINERESERVATION"),
  /**
   * A Customer Service Center type.
   */
  CUSTOMERSERVICECENTER("CUSTOMERSERVICECENTER"),
  /**
   * A Instagram channel type.
   */
  INSTAGRAMCOMMERCE("INSTAGRAMCOMMERCE"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unrecognized or newly added server values map to UNKNOWN__ instead of throwing, unlike
     * valueOf; matching is case-sensitive.
     */
    fun safeValueOf(rawValue: String): ChannelTypeCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
