package com.ua.zenvenix.ecomm.dto.size

/**
 * A size preference option, grouping product types under one gender and title.
 */
data class SizePreferenceOption(val id: String, val gender: String, val title: String, val productTypes: List<ProductType>) {
    companion object
}
