/*
 * The outcome of parsing the page's JSON: a parsed result or a failure.
 */
package com.ua.tordano.tokenization.ui

sealed class TokenizationState {
    data class Success(val result: AurusSessionResult) : TokenizationState()
    object Failure : TokenizationState()
}
