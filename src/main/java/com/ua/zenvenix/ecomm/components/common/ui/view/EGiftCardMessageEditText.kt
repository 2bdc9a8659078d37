package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet
import com.ua.zenvenix.ecomm.EcommConstants

class EGiftCardMessageEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftMessageEditText(context, attrs, defStyleAttr) {

    /**
     * The limit counts as reached at 300 characters.
     */
    override fun hasReachedLimit(input: String): Boolean {
        return input.length >= EcommConstants.E_GIFT_CARD_MESSAGE_MAX_CHAR_LIMIT
    }


}
