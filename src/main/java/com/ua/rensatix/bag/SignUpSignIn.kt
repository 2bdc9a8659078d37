package com.ua.rensatix.bag

/**
 * A tap on the sign-in card, carrying where to go.
 */
data class SignUpSignIn(val data: Login) : CurrentBagAdapterViewData
