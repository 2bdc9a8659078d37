package com.ua.rensatix.customer.ui

/**
 * Data class, so two events with the same sku compare equal.
 */
data class GiftCard(val sku: String) : OrderDetailClickEvent()
