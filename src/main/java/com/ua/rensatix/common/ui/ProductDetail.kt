package com.ua.rensatix.common.ui

/**
 * Used to go directly to a detail page, data used to fetch product is provided for direct navigation
 *
 * @param styleCode variable set when navigating to new product
 * @param colorCode variable set when navigating to new product
 */
data class ProductDetail(val styleCode: String, val colorCode: String) : DeeplinkNavigation
