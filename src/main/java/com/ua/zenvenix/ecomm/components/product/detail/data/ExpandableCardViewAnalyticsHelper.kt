package com.ua.zenvenix.ecomm.components.product.detail.data

/**
 * ExpandableCardViewAnalyticsHelper can be observed to handle on CardView expansions/collapses
 */
interface ExpandableCardViewAnalyticsHelper {
    /**
     * cardSection names the card that changed state.
     */
    fun cardExpanded(cardSection: String)
    fun cardCollapsed(cardSection: String)
}
