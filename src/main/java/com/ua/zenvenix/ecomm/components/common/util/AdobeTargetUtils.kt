package com.ua.zenvenix.ecomm.components.common.util

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetRequest

object AdobeTargetUtils {

  /**
   * Builds the request parameters; a null styleCode leaves out the "entity.id" key instead of
   * sending it empty.
   */
  private fun getAdobeTargetParams(
    styleCode: String?,
    adobePropertyValue: String
  ): Map<String, String> {
    return HashMap<String, String>().apply {
      put("at_property", adobePropertyValue)
      styleCode?.let { put("entity.id", it) }
      put("site", "US")
    }
  }

  @JvmStatic
  fun getForYouRedesignConfig(
    targetCallback: AdobeCallback<String>,
    adobePropertyValue: String
  ) {
    // Requests one location's content; the callback receives its content string, and a null
    // default keeps no fallback value.
    Target.retrieveLocationContent(
      arrayListOf(
        TargetRequest(
          "ua-shop-android-foryou-redesign",
          TargetParameters.Builder().parameters(getAdobeTargetParams(null, adobePropertyValue)).build(),
          null,
          targetCallback
        )
      ),
      null
    )
  }

  @JvmStatic
  fun getStickyAddToBagConfig(
    targetCallback: AdobeCallback<String>,
    adobePropertyValue: String
  ) {
    // Same request shape as the redesign config, only the location name differs.
    Target.retrieveLocationContent(
      arrayListOf(
        TargetRequest(
          "ua-shop-android-sticky-atc",
          TargetParameters.Builder().parameters(getAdobeTargetParams(null, adobePropertyValue)).build(),
          null,
          targetCallback
        )
      ),
      null
    )
  }
}
