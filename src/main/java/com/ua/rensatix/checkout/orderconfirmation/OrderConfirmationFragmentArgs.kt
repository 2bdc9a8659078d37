package com.ua.rensatix.checkout.orderconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import java.io.Serializable

data class OrderConfirmationFragmentArgs(
    val orderConfirmation: OrderConfirmationDTOV2
): NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
            // The class loader must be set before reading, or unparcelling the DTO can fail to
            // find its class.
            bundle.classLoader = OrderConfirmationFragmentArgs::class.java.classLoader
            val __orderConfirmation : OrderConfirmationDTOV2?
            if (bundle.containsKey("orderConfirmation")) {
                // Only Parcelable or Serializable types can be read back from a Bundle; any other
                // type is rejected here.
                if (Parcelable::class.java.isAssignableFrom(OrderConfirmationDTOV2::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderConfirmationDTOV2::class.java)) {
                    __orderConfirmation =
                            bundle.get("orderConfirmation") as OrderConfirmationDTOV2?
                } else {
                    throw UnsupportedOperationException(OrderConfirmationDTOV2::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected too, since the argument is non-null.
                if (__orderConfirmation == null) {
                    throw IllegalArgumentException("Argument \"orderConfirmation\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so an absent key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"orderConfirmation\" is missing and does not have an android:defaultValue")
            }
            return OrderConfirmationFragmentArgs(__orderConfirmation)
        }
    }
}
