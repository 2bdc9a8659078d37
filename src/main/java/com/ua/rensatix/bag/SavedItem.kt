package com.ua.rensatix.bag

/**
 * Plain saved product row; equal when product and image URL both match.
 */
class SavedItem(val product: Product, val scene7Url: String?) : SavedItems {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedItem) return false

        if (product != other.product) return false
        if (scene7Url != other.scene7Url) return false

        return true
    }

    /**
     * Uses the same fields as equals, keeping hashCode consistent with it.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + (scene7Url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedItem(product=$product, scene7Url=$scene7Url)"
    }
}
