package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

class EGiftCardNameEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ArmourEditText(context, attrs, defStyleAttr) {

    /**
     * Each word is capitalised and keyboard suggestions are turned off.
     */
    override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_CAP_WORDS or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

}
