package com.ua.rensatix.checkout

/**
 * Equality and hashing depend only on rawValue.
 */
class IdMePromoCodeListItemData protected constructor() : PromoCodeListItemData() {
    var rawValue: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdMePromoCodeListItemData) return false

        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode(): Int {
        return rawValue?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "IdMePromoCodeListItemData(rawValue=$rawValue)"
    }
}
