package com.ua.zenvenix.ecomm.models

/**
 * Sealed hierarchy, so a when over a BasketInput must handle every Add, Remove and Update case
 * with no else branch.
 */
sealed interface BasketInput {

    sealed interface Add : BasketInput {
        /**
         * Quantity defaults to 1; nothing here rejects zero or negative values.
         */
        data class Product(
            val id: String,
            val quantity: Int = 1,
        ) : Add

        data class PromoCode(val code: String) : Add

        data class OneTimeTokenizedCard(
            val cardExpiryDate: String,
            val cardType: String,
            val creditCardLastFour: String,
            val oneTimeToken: String,
        ) : Add

        data class TokenizedCard(
            val cardExpiryDate: String,
            val cardType: String,
            val creditCardLastFour: String,
            val creditCardToken: String,
        ) : Add

        data class Loyalty(
            val rewardId: Int,
        ) : Add

        data class LoyaltyApparelReward(
            val rewardId: Int,
            val productId: String,
        ) : Add

        data class EGiftCard(
            val productId: String,
            val quantity: Int,
            val deliveryDate: String,
            val from: String,
            val message: String,
            val recipientEmail: String,
            val recipientName: String,
            val amount: Int,
        ) : Add

        /**
         * Each subclass redeclares token as an override so that its data class equals, hashCode
         * and copy include it; otherwise they would see only an empty constructor.
         */
        sealed class IdMeDiscount(open val token: String) : Add {
            data class Nurse(override val token: String) : IdMeDiscount(token)
            data class Teacher(override val token: String) : IdMeDiscount(token)
            data class Troop(override val token: String) : IdMeDiscount(token)
            data class Responder(override val token: String) : IdMeDiscount(token)
            data class MedicalProvider(override val token: String) : IdMeDiscount(token)
        }
    }

    sealed interface Remove : BasketInput {
        data class Product(val id: String) : Remove
        data class Promotion(val id: String) : Remove
        data class PaymentInstrument(val id: String) : Remove
        /**
         * Only one IdMeDiscount is removed at a time, so it is an object that carries no token or
         * id.
         */
        object IdMeDiscount : Remove
    }

    sealed interface Update : BasketInput {
        data class CustomerInfo(
            val emailAddress: String,
        ) : Update

        data class Product(
            val productId: String,
            val quantity: Int,
        ) : Update

        /**
         * A null isGift or giftMessage is a state of its own, apart from false or an empty string.
         */
        data class Shipment(
            val shipmentId: String,
            val isGift: Boolean?,
            val giftMessage: String?,
        ) : Update

        data class ShippingAddress(
            val shipmentId: String,
            val useAsBilling: Boolean,
            val customerAddressId: String,
        ) : Update

        data class BillingAddress(
            val customerAddressId: String,
            val useAsShipping: Boolean,
        ) : Update

        data class ShippingMethod(
            val shipmentId: String,
            val shippingMethodId: String,
        ) : Update

        data class IsCommercialPickup(
            val basketId: String,
            val value: Boolean,
        ) : Update

        /**
         * The authToken may be null, so a Klarna update can be built before any token exists.
         */
        data class Klarna(
            val basketId: String,
            val authToken: String?,
        ) : Update

        /**
         * Unlike the other basket-scoped updates, basketId here is nullable.
         */
        data class PayPal(
            val basketId: String?,
            val email: String,
            val payerId: String,
            val token: String,
        ) : Update

        data class GiftCard(
            val cardNumber: String,
            val pin: String,
        ) : Update
    }
}
