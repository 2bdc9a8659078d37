package com.ua.rensatix.checkout.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.rensatix.R

import java.io.Serializable

/**
 * Holds only factories; the private constructor keeps it from being instantiated.
 */
class CheckoutFragmentDirections private constructor() {
  private data class ToKlarnaPayment(
    val klarnaToken: String,
    val klarnaSavedPaymentId: String,
    val basketId: String,
    val shouldAuthorizeKlarna: Boolean
  ) : NavDirections {
    /**
     * Arguments go under the keys the destination reads; renaming a key loses that argument at the
     * destination.
     */
    override val actionId: Int = R.id.to_klarna_payment

    /**
     * Builds a new Bundle on every read, so changing the returned Bundle does not change the
     * directions.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("klarnaToken", this.klarnaToken)
        result.putString("klarnaSavedPaymentId", this.klarnaSavedPaymentId)
        result.putString("basketId", this.basketId)
        result.putBoolean("shouldAuthorizeKlarna", this.shouldAuthorizeKlarna)
        return result
      }
  }

  private data class ToMinihub(
    val isFromCheckout: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_minihub

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromCheckout", this.isFromCheckout)
        return result
      }
  }

  private data class ToOrderConfirmation(
    val orderConfirmation: OrderConfirmationDTOV2
  ) : NavDirections {
    override val actionId: Int = R.id.to_order_confirmation

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both travels as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderConfirmationDTOV2::class.java)) {
          result.putParcelable("orderConfirmation", this.orderConfirmation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderConfirmationDTOV2::class.java)) {
          result.putSerializable("orderConfirmation", this.orderConfirmation as Serializable)
        } else {
          // Thrown when the arguments are read, not when the directions are created, if the DTO is
          // neither Parcelable nor Serializable.
          throw UnsupportedOperationException(OrderConfirmationDTOV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toOrderConfirmation(orderConfirmation: OrderConfirmationDTOV2): NavDirections = ToOrderConfirmation(orderConfirmation)

    /**
     * Action-only directions carry no arguments; only the action id is used.
     */
    fun toShippingMethods(): NavDirections = ActionOnlyNavDirections(R.id.to_shipping_methods)

    fun toGiftOrder(): NavDirections = ActionOnlyNavDirections(R.id.to_gift_order)

    fun toShippingAddressListFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_shipping_address_list_fragment)

    fun toPaymentMethodFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_payment_method_fragment)

    fun toDiscounts(): NavDirections = ActionOnlyNavDirections(R.id.to_discounts)

    /**
     * isFromCheckout is always written to the Bundle, so the destination gets a value even when it
     * is false.
     */
    fun toMinihub(isFromCheckout: Boolean): NavDirections = ToMinihub(isFromCheckout)

    fun toCheckoutSummary(): NavDirections = ActionOnlyNavDirections(R.id.to_checkout_summary)

    /**
     * Every string is required and non-null; an empty string is still written as given.
     */
    fun toKlarnaPayment(
      klarnaToken: String,
      klarnaSavedPaymentId: String,
      basketId: String,
      shouldAuthorizeKlarna: Boolean
    ): NavDirections = ToKlarnaPayment(klarnaToken, klarnaSavedPaymentId, basketId, shouldAuthorizeKlarna)
  }
}
