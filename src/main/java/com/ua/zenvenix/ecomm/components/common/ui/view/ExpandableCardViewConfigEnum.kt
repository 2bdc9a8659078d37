package com.ua.zenvenix.ecomm.components.common.ui.view

/**
 * The display value is shown as the heading; the analytics value is sent on toggle.
 */
public enum class ExpandableCardViewConfigEnum(public val cardSectionDisplayValue: String, public val cardSectionAnalyticsValue: String) {
    PDP_ADVANTAGE("What’s it do?", "advantage"),
    PDP_DNA("Product DNA", "dna");
}
