package com.ua.rensatix.customer.viewmodel

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.R

class SignUpViewModel : ViewModel() {

    // The password regex here only does length, lower-case, number, capital, and special character
    // checks, not the email user name check.
    private val passwordRegex = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}")

    private val emailDelimiter = "@"

    fun isEmailUserNameInPassword(inputPassword: String, inputEmail: String): Boolean {
        // Only the text before the first "@" is used; an input without "@" uses the whole string.
        val localPart = inputEmail.split(emailDelimiter)
        var containsEmailUserName = false
        // An empty local part would match every password, so it is skipped.
        if (localPart.first().isNotEmpty())
            containsEmailUserName = inputPassword.contains(localPart.first())
        return containsEmailUserName
    }

    fun isValidPassword(inputPassword: String): Boolean {
        return passwordRegex.matches(inputPassword)
    }

    /**
     * Returns a string resource id for the first failing rule, or null when the password is
     * acceptable; the format check runs before the email check.
     */
    fun validatePassword(inputPassword: String, inputEmail: String): Int? {
        return when {
            !isValidPassword(inputPassword) -> {
                R.string.password_error
            }
            isEmailUserNameInPassword(inputPassword, inputEmail) -> {
                R.string.password_contains_email_error
            }
            else -> null
        }
    }
}
