package com.ua.rensatix.customer.ui

/**
 * Callbacks for the outcome of a reset-password request.
 */
interface ResetPasswordContract {
    interface View {
        fun onSuccess()
        fun onError()
    }
}
