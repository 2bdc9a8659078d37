package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.ua.zenvenix.ecomm.components.R
import timber.log.Timber

class EGiftCardAmountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ArmourEditText(context, attrs, defStyleAttr) {

    /**
     * Length after the last call, so a shorter text is read as a deletion and skips the formatting
     * below.
     */
    private var previousCharCount = 0

    private var minAmount: Int = 0
    private var maxAmount: Int = 0

    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER

    init {
        // Besides digits, "$" and "." must be allowed, or the "$" and "." that afterTextChanged
        // inserts would be rejected.
        editText.keyListener = DigitsKeyListener.getInstance("\$0123456789.")

        // Seven characters including "$" and ".", so "$123.45" fits exactly.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
        isRequired = false
    }

    @Suppress("MagicNumber")
    override fun afterTextChanged(s: Editable) {
        // Deletions are not reformatted, so the user can erase the inserted "$" or "."; a lone "$"
        // left behind is cleared.
        if (previousCharCount > s.length) {
            if (s.toString() == "\$") {
                s.clear()
            }
            previousCharCount = s.length
            return
        }

        val decimalCharacterIndex = s.toString().indexOf(".")
        val lastDecimalIndex = s.toString().lastIndexOf(".")
        if (decimalCharacterIndex != lastDecimalIndex) {
            // remove the newest added decimal if a decimal already exists
            s.delete(lastDecimalIndex, lastDecimalIndex + 1)
            previousCharCount = s.length
            return
        }

        if (s.length > 1 && s.toString().indexOf('.') != -1) {
            val decimalIndex = s.toString().indexOf('.')
            // Keeps at most two digits after the decimal: "$1.234" has length 6 > 2 + 3, so its
            // last digit is dropped.
            if (s.length > decimalIndex + 3) {
                s.delete(s.length - 1, s.length)
                previousCharCount = s.length
                return
            }
        }

        if (s.length >= 1 && s.toString().indexOf('$') == -1) {
            s.insert(0, "$")
        } else if (s.length > 4 && s.toString().indexOf('.') == -1) {
            s.insert(4, ".")
        }

        previousCharCount = s.length
    }

    fun setAmountRange(minAmount: Int, maxAmount: Int) {
        this.minAmount = minAmount
        this.maxAmount = maxAmount
    }

    override fun validate(): Boolean {
        // setAmountRange must be called with non-zero values before validate, or this throws.
        if (minAmount == 0 || maxAmount == 0) {
            throw IllegalArgumentException("Min and Max amounts not set to proper values.")
        }

        val errorMessage = String.format(
            resources.getString(R.string.e_gift_card_amount_required),
            "$$minAmount",
            "$$maxAmount")

        if (editText.text.toString().trim { it <= ' ' }.isEmpty()) {
            setErrorMessage(errorMessage)
            return false
        }

        // "$25.50" parses as 25.5; the range check is inclusive.
        val trimmedText = editText.text.toString().trim { it <= ' ' }.replace("$", "")

        try {
            val enteredAmount = trimmedText.toDouble()
            if (enteredAmount < minAmount || enteredAmount > maxAmount) {
                setErrorMessage(errorMessage)
                return false
            }
        } catch (e: Exception) {
            Timber.i("Unexpected error when converting amount string into double value - %s", trimmedText)
            setErrorMessage(errorMessage)
            return false
        }

        clearError()
        return true
    }

}
