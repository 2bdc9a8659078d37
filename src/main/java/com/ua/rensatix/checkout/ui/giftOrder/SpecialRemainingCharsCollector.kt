package com.ua.rensatix.checkout.ui.giftOrder

import com.ua.zenvenix.ecomm.EcommConstants
import kotlinx.coroutines.flow.FlowCollector

class SpecialRemainingCharsCollector(
    private val downstream: FlowCollector<Pair<Boolean, Int?>>,
    private val viewModel: GiftOrderViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        value as String
        // Blank text, including empty, never counts as having special characters, whatever the
        // regex says.
        val hasSpecialCharacters = value.isNotBlank() && !value.matches(viewModel.giftMessageRegex)
        // Limit is 140 characters; a 150-character message gives -10, so the count can go
        // negative.
        val remainingCharCount = EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG - value.length
        // The remaining count is only reported once 40 or fewer characters are left.
        @Suppress("MagicNumber")
        val remainingCharCountOrNull = remainingCharCount.takeIf { it <= 40 }
        downstream.emit(hasSpecialCharacters to remainingCharCountOrNull)
    }
}
