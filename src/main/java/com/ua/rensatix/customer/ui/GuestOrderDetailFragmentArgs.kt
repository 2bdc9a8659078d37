package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import java.io.Serializable

data class GuestOrderDetailFragmentArgs(
  val orderDetail: OrderDetailDTO
) : NavArgs {
  companion object {
    @Suppress("deprecation")
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuestOrderDetailFragmentArgs {
      // The bundle class loader is set so that the DTO can be unparcelled from this class's
      // loader.
      bundle.classLoader = GuestOrderDetailFragmentArgs::class.java.classLoader
      val __orderDetail : OrderDetailDTO?
      if (bundle.containsKey("orderDetail")) {
        // Bundle.get can return the DTO only when it is Parcelable or Serializable. Any other type
        // fails fast with an exception.
        if (Parcelable::class.java.isAssignableFrom(OrderDetailDTO::class.java) ||
          Serializable::class.java.isAssignableFrom(OrderDetailDTO::class.java)) {
          __orderDetail = bundle.get("orderDetail") as OrderDetailDTO?
        } else {
          throw UnsupportedOperationException(OrderDetailDTO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may be present but hold a null value. The argument is non-null, so both a null
        // value and a missing key throw.
        if (__orderDetail == null) {
          throw IllegalArgumentException("Argument \"orderDetail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDetail\" is missing and does not have an android:defaultValue")
      }
      return GuestOrderDetailFragmentArgs(__orderDetail)
    }
  }
}
