package com.ua.rensatix.bag

import androidx.navigation.NavDirections

/**
 * Checkout outcome that carries the navigation target needed before checkout continues.
 */
data class Login(val navDirection: NavDirections) : CheckoutProgress
