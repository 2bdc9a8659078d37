package com.ua.velsania.model.common

data class Products(
    val type: String? = null,
    val categories: List<SFCategory> = listOf(),
    val styles: List<String> = listOf()
) {
    /**
     * An empty categories list and an empty styles list together mean no products are defined.
     */
    fun definesProducts() = categories.isNotEmpty() || styles.isNotEmpty()
}
