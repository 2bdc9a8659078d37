package com.ua.rensatix.common.auth

/**
 * Closed set of auth states: loading, tokens available, or an error carrying its cause.
 */
sealed interface OktaAuthState {
    data object Loading : OktaAuthState
    data object Tokens : OktaAuthState
    data class Error(val error: OktaError) : OktaAuthState
}
