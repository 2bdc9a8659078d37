package com.ua.zenvenix.ecomm.components.common.util

/**
 * Analytics hooks the host implements for card and blog interactions.
 */
interface EcommAnalyticsManager {
  fun exploreCardGoToGridAction(
    cardName: String,
    moduleTypeSubType: String,
    gridNavPath: String,
    storyPosition: Int
  )

  fun exploreCardGoToArExperienceAction(cardName: String)

  fun exploreCardProductClicked(
    cardName: String,
    moduleTypeSubType: String,
    productId: String
  )

  fun logCFBlogClicked(articleUrl: String?)
  fun blogLinkClicked(articleUrl: String?)
}
