package com.ua.zenvenix.ecomm.components.common.util

import android.content.Context

/**
 * Navigation callbacks supplied by the host; setContext is expected before any navigation call
 * that uses it.
 */
interface CtaNavigationHelper {
  fun setContext(context: Context)

  fun startInternalWebViewActivity(url: String?)
  fun goToStoryActivity(storyId: String?, fromForYouFeed: Boolean)
  fun goToProductDetailActivity(styleCode: String, colorCode: String?)
  fun startWebViewWithUrl(url: String?)
  fun goToLoyaltyPilot(context: Context)
}
