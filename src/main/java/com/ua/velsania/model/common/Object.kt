package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName

data class Object(
    val type: String? = null,
    val key: String? = null,
    val content: Content? = null,
    val subtype: String? = null,
    val options: Options? = null,
    @SerializedName("_links")
    val links: Links? = null,
    val modules: Modules? = null,
    val categories: List<SFCategory> = listOf()
) {
    /**
     * This is a body property, not a constructor parameter, so it is left out of equals, hashCode
     * and copy.
     */
    var isDefinesOwnProducts = false

    /**
     * True when the flag is set, or when content declares categories or styles; null content or
     * products gives false.
     */
    fun definesProducts(): Boolean {
        if (isDefinesOwnProducts) {
            return true
        }
        content?.products?.let { return it.definesProducts() }
        return false
    }
}
