package com.ua.rensatix.bag

import androidx.annotation.StringRes
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData

/**
 * Both string fields are resource ids, not text.
 */
data class SubtotalData(
    @StringRes val promoCode: Int,
    val promoCodeCount: Int,
    @StringRes val giftCardMessage: Int,
    val isGiftCardMessageVisible: Boolean,
    val totals: BasketViewData.TotalAmounts,
    val isPromoCodeNotApplied: Boolean,
    val isLoyaltyEnabled: Boolean,
    val isKlarnaHintVisible: Boolean,
    val viewState: OrderSummaryViewState
) : SubtotalViewData()
