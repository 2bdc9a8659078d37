package com.ua.rensatix.checkout.ui

/**
 * Marker error carrying no message or cause; only its type is meaningful.
 */
class InvalidCardInput : Throwable()
