package com.ua.rensatix.checkout.ui.models

/**
 * promoCodeId is null for stackable and gift items and equals rawValue for IdMe items.
 */
sealed class PromoCodeListItem(val promoCodeId: String?) {

    /**
     * With a protected constructor and private fields that nothing here assigns, instances keep
     * all fields null unless built elsewhere.
     */
    class StackablePromoCodeListItem protected constructor() : PromoCodeListItem(null) {

        private var id: String? = null
        private var couponCode: String? = null
        private var description: String? = null
        private var statusMessage: Int? = null

        /**
         * Equality and hashing use id, couponCode, statusMessage and description, so two items
         * with equal fields compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StackablePromoCodeListItem) return false
            if (id != other.id) return false
            if (couponCode != other.couponCode) return false
            if (statusMessage != other.statusMessage) return false
            if (description != other.description) return false
            return true
        }

        override fun hashCode(): Int {
            // hashCode on a null String? returns 0 in Kotlin, so null id and couponCode hash
            // safely.
            var result = id.hashCode()
            result = 31 * result + couponCode.hashCode()
            result = 31 * result + (statusMessage?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StackablePromoCodeListItem(id=$id, couponCode=$couponCode, statusMessage=$statusMessage, description=$description)"
        }

        /**
         * The displayed promo code
         */
        fun getCouponCode(): String? = couponCode

        /**
         * The error message id, if there is one
         */
        fun getStatusMessage(): Int? = statusMessage

        /**
         * The description, if there is one
         */
        fun getDescription(): String? = description
    }

    /**
     * Gift items compare by id, cardNumber and cardAmount; cardNumber is readable but only
     * settable inside the class.
     */
    class GiftListItem protected constructor() : PromoCodeListItem(null) {

        private var id: String? = null

        /**
         * The number of the gift card
         */
        var cardNumber: String? = null
            private set
        private var cardAmount: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GiftListItem) return false
            if (id != other.id) return false
            if (cardNumber != other.cardNumber) return false
            if (cardAmount != other.cardAmount) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + cardNumber.hashCode()
            result = 31 * result + cardAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "GiftListItem(id=$id, cardNumber=$cardNumber, cardAmount=$cardAmount)"
        }
    }

    /**
     * Equality and hash depend only on rawValue, which also serves as promoCodeId.
     */
    class IdMePromoCodeListItem(val rawValue: String) : PromoCodeListItem(rawValue) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdMePromoCodeListItem) return false
            if (rawValue != other.rawValue) return false
            return true
        }

        override fun hashCode(): Int {
            return rawValue.hashCode()
        }

        override fun toString(): String {
            return "IdMePromoCodeListItem(rawValue=$rawValue)"
        }
    }
}
