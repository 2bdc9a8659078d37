package com.ua.zenvenix.ecomm.dto.product

/**
 * The texts shown on a product tile's corners; isNew when the flame icon says "new".
 */
data class BadgesDTO(
    val upperLeft: String? = null,
    val bottomLeft: String? = null,
    val isNew: Boolean = false,
) {
    /** The badge text the screens show: the upper-left corner's. */
    val badgeText: String? get() = upperLeft

    /** The screens show the flame ("new") icon for a new product. */
    val isFlameBadgeShown: Boolean get() = isNew
}
