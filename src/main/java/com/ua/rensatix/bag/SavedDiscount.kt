package com.ua.rensatix.bag

/**
 * Saved product shown at sale price; equal when product and image URL both match.
 */
class SavedDiscount(val product: Product, val scene7Url: String?) : SavedItems {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedDiscount) return false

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
        return "SavedDiscount(product=$product, scene7Url=$scene7Url)"
    }
}
