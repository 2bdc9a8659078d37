package com.ua.rensatix.customer.ui

/**
 * Singleton click event with no payload.
 */
object LearnMore: OrderDetailClickEvent()
