package com.ua.rensatix.customer.ui

/**
 * Order detail click event for the cancel-order button.
 */
object Cancel : OrderDetailClickEvent()
