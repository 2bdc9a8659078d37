/*
 * Being sealed, Success and Error are the only cases, so a when over them needs no else branch.
 */
package com.ua.rensatix.common.auth

import com.okta.authfoundation.credential.Token

/** The outcome of an Okta sign-in: the tokens, or why it failed. */
sealed class OktaLoginResult {
    data class Success(val token: Token) : OktaLoginResult()
    data class Error(val error: OktaError) : OktaLoginResult()
}
