/*
 * The field listens to its own text. The constructor limits input to digits and to MAX_LENGTH
 * characters, and each edit is checked in afterTextChanged. The caller registers the listener and
 * calls forceValidation for a full check.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The gift card number field. A number of [MIN_LENGTH] to [MAX_LENGTH] digits is valid: typing the last
 * possible digit reports it at once, and [forceValidation] (Next, Done) reports valid or invalid.
 */
class GiftCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {

    interface CreditCardListener {
        fun onCreditCardValid()
        fun onCreditCardInvalid()
    }

    private var listener: CreditCardListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        keyListener = DigitsKeyListener.getInstance("0123456789")
        // Replaces any filters set before, including a maxLength from XML.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        addTextChangedListener(this)
    }

    fun setCreditCardListener(listener: CreditCardListener) {
        this.listener = listener
    }

    /**
     * Computed from the current text on every call; nothing is cached.
     */
    val isValid: Boolean
        get() = text.toString().let { it.length in MIN_LENGTH..MAX_LENGTH && it.all(Char::isDigit) }

    fun forceValidation() {
        if (isValid) listener?.onCreditCardValid() else listener?.onCreditCardInvalid()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Only the exact maximum length reports at once. A valid 16-digit number stays silent
        // until forceValidation, and invalid text is never reported from here. Each further edit
        // that keeps 19 digits reports again.
        if (s.length == MAX_LENGTH && isValid) {
            listener?.onCreditCardValid()
        }
    }

    companion object {
        const val MIN_LENGTH = 16
        const val MAX_LENGTH = 19
    }
}
