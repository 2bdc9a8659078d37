package com.ua.rensatix.common.ui

/**
 * Sealed so that a when over states covers every subclass in this package.
 */
sealed class PromoCodeState
