/*
 * Validation runs the inherited required check. Then, unless enableValidation(false) was called,
 * it matches the trimmed value against PASSWORD_RULE and sets the password error on failure.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.ua.zenvenix.ecomm.components.R

/**
 * A password field: required, and while validation is enabled (sign-up), at least eight characters with a
 * lower-case letter, a capital, a digit and a special character. Sign-in turns the rule off.
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ArmourEditText(context, attrs, defStyleAttr) {

    private var validationEnabled = true

    fun enableValidation(enabled: Boolean) {
        validationEnabled = enabled
    }

    override fun validate(): Boolean {
        if (!super.validateRequired()) {
            return false
        }
        if (validationEnabled && !PASSWORD_RULE.matches(value.trim())) {
            setErrorMessage(resources.getString(R.string.password_error))
            return false
        }
        clearError()
        return true
    }

    override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

    companion object {
        /**
         * The lookaheads demand one of each class. The body allows only letters, digits and
         * @$!%*?&, and matches() must cover the whole value, so "Abcdef1!" passes but "Abcdef1#"
         * and "abcdef1!" fail.
         */
        private val PASSWORD_RULE = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}")
    }
}
