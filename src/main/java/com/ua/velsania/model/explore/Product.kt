package com.ua.velsania.model.explore

import com.google.gson.annotations.SerializedName

/**
 * Type defaults to null and may be null; "product_href" maps to productHrefs.
 */
data class Product(
    val type: String? = null,
    val search: List<String> = emptyList(),
    val list: List<String> = emptyList(),

    @SerializedName("product_href")
    val productHrefs: List<String> = emptyList()
)
