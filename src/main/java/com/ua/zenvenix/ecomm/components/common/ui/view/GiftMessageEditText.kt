/*
 * Hooks the inherited input filter. Every edit first asks hasReachedLimit about the text as it
 * stands, and only then falls through to the inherited filtering.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import com.ua.zenvenix.ecomm.components.common.util.GiftMessageUtil

/**
 * A gift message field: once the message has reached its limit, further typing is dropped (deletions still
 * pass).
 */
open class GiftMessageEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ArmourEditText(context, attrs, defStyleAttr) {

    /** The gift message limit of [GiftMessageUtil]. */
    open fun hasReachedLimit(input: String): Boolean = GiftMessageUtil.hasReachedGiftMessageCharacterLimit(input)

    override fun editTextFilter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // end > start means characters are being inserted; a deletion has an empty source and
        // always passes. Returning an empty string drops the insertion, including one that
        // replaces a selection.
        if (end > start && hasReachedLimit(dest.toString())) {
            return ""
        }
        return super.editTextFilter(source, start, end, dest, dstart, dend)
    }

    fun setEditTextEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }
}
