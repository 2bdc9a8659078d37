/*
 * Validation first runs the inherited required check. Only a value that passes it is trimmed and
 * matched against Android's e-mail address pattern, and a mismatch sets the invalid-e-mail
 * message.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import com.ua.zenvenix.ecomm.components.R

/**
 * An e-mail address field: required, then checked against the e-mail address pattern.
 */
class EmailEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ArmourEditText(context, attrs, defStyleAttr) {

    override fun validate(): Boolean {
        if (!super.validateRequired()) {
            return false
        }
        val email = value.trim()
        if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            setErrorMessage(resources.getString(R.string.email_invalid))
            return false
        }
        clearError()
        return true
    }

    override fun getInputType(): Int =
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
}
