package com.ua.rensatix.returns

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO

data class ReturnItemsFragmentArgs(
  val orderNumber: String,
  val orderDetails: Array<OrderProductDTO>
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnItemsFragmentArgs {
      // The class loader is set first so that getParcelableArray can rebuild the OrderProductDTO
      // objects.
      bundle.classLoader = ReturnItemsFragmentArgs::class.java.classLoader
      val __orderNumber : String?
      if (bundle.containsKey("order_number")) {
        __orderNumber = bundle.getString("order_number")
        if (__orderNumber == null) {
          throw IllegalArgumentException("Argument \"order_number\" is marked as non-null but was passed a null value.")
        }
       } else {
        throw IllegalArgumentException("Required argument \"order_number\" is missing and does not have an android:defaultValue")
      }
      val __orderDetails : Array<OrderProductDTO>?
      if (bundle.containsKey("order_details")) {
        val __array = bundle.getParcelableArray("order_details")
        if (__array != null) {
          // The Parcelable[] is copied into a typed array; any element that is not an
          // OrderProductDTO throws ClassCastException here.
          __orderDetails = Array<OrderProductDTO>(__array.size) {
            __array[it] as OrderProductDTO
          }
        } else {
          __orderDetails = null
        }
        // A missing key and a null value are both rejected, so orderDetails is never null.
        if (__orderDetails == null) {
          throw IllegalArgumentException("Argument \"order_details\" is marked as non-null but was passed a null value.")
        }
       } else {
        throw IllegalArgumentException("Required argument \"order_details\" is missing and does not have an android:defaultValue")
      }
      return ReturnItemsFragmentArgs(__orderNumber, __orderDetails)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReturnItemsFragmentArgs) return false
    if (orderNumber != other.orderNumber) return false
    // Arrays are compared by reference here, while hashCode uses contentHashCode, so two arguments
    // with equal contents are not equal unless they share one array.
    if (orderDetails != other.orderDetails) return false
    return true
  }

  override fun hashCode(): Int {
    var result = orderNumber.hashCode()
    // With orderNumber hash 5 and content hash 7, the result is 31*5+7 = 162.
    result = 31 * result + orderDetails.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "ReturnItemsFragmentArgs(orderNumber=$orderNumber, orderDetails=${orderDetails.contentToString()})"
  }
}
