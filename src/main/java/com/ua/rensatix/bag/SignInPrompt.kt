package com.ua.rensatix.bag

/**
 * Bag row whose content depends on whether the user is signed in.
 */
data class SignInPrompt(val isUserLoggedIn: Boolean) : BasketItems
