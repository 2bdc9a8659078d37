package com.ua.rensatix.customer.ui

/**
 * Order detail click event for an ordered product, by its sku.
 */
data class Product(val sku: String) : OrderDetailClickEvent()
