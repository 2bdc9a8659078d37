package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

sealed class WalletDevicePlatform(override val rawValue: String) : EnumValue {
  object IOS : WalletDevicePlatform("IOS")

  object ANDROID : WalletDevicePlatform("ANDROID")

  /**
   * Holds raw values that match no known platform
   */
  class UNKNOWN__(rawValue: String) : WalletDevicePlatform(rawValue)

  companion object {
    /**
     * Unrecognised strings map to a new UNKNOWN__ holding the raw value instead of throwing, so
     * new server values still parse.
     */
    fun safeValueOf(rawValue: String): WalletDevicePlatform = when (rawValue) {
      "IOS" -> IOS
      "ANDROID" -> ANDROID
      else -> UNKNOWN__(rawValue)
    }
  }
}
