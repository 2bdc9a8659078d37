package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet

class EGiftCardMessageEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftMessageEditText(context, attrs, defStyleAttr) {

    /**
     * The limit counts as reached at 300 characters.
     */
    override fun hasReachedLimit(input: String): Boolean {
        return input.length >= 300
    }


}
