package com.ua.rensatix.checkout

class GiftListItemData(val id: String, val cardNumber: String, private val cardAmount: String)
    : PromoCodeListItemData() {
    /**
     * Value equality lets distinctUntilChanged skip re-emitting an unchanged list of cards.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftListItemData) return false

        if (id != other.id) return false
        if (cardNumber != other.cardNumber) return false
        if (cardAmount != other.cardAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cardNumber.hashCode()
        // Uses the same three fields as equals, combined with factor 31, so equal items hash
        // alike.
        result = 31 * result + cardAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "GiftListItemData(id=$id, cardNumber=$cardNumber, cardAmount=$cardAmount)"
    }

}
