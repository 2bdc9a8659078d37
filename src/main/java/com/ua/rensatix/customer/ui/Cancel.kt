package com.ua.rensatix.customer.ui

/**
 * Singleton click event; it carries no data, so one instance serves all.
 */
object Cancel : OrderDetailClickEvent()
