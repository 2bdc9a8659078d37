package com.ua.rensatix.common.ui

/**
 * Used to go directly to a detail page, data used to fetch product is provided for direct navigation
 *
 * @param upcCode variable set when navigating to new product
 */
data class ProductDetailUPC(val upcCode: String) : DeeplinkNavigation
