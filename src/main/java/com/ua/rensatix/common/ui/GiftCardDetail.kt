package com.ua.rensatix.common.ui

/**
 * The two gift card flags are independent; nothing here stops both from being true.
 */
data class GiftCardDetail(
    val styleCode: String,
    val colorCode: String,
    val isGiftCard: Boolean,
    val isEGiftCard: Boolean
) : DeeplinkNavigation
