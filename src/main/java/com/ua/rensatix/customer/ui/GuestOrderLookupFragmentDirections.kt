package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.rensatix.R
import java.io.Serializable

/**
 * Holds the navigation actions that start at the guest order lookup screen.
 */
public class GuestOrderLookupFragmentDirections private constructor() {
  private data class OrderTrackingToOrderDetail(
    private val orderDetail: OrderDetailDTO
  ) : NavDirections {
    public override val actionId: Int = R.id.orderTracking_to_orderDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument type is checked at runtime: Parcelable is preferred, then Serializable, and
        // any other type throws when the arguments are read.
        if (Parcelable::class.java.isAssignableFrom(OrderDetailDTO::class.java)) {
          result.putParcelable("orderDetail", this.orderDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetailDTO::class.java)) {
          result.putSerializable("orderDetail", this.orderDetail as Serializable)
        } else {
          throw UnsupportedOperationException(OrderDetailDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrderTrackingToOrderDetail) return false
      if (this.orderDetail != other.orderDetail) return false
      return true
    }

    /**
     * Equality and hash rest on OrderDetailDTO's own equals and hashCode.
     */
    public override fun hashCode(): Int = orderDetail.hashCode()

    public override fun toString(): String = "OrderTrackingToOrderDetail(orderDetail=$orderDetail)"
  }

  public companion object {
    public fun orderTrackingToOrderDetail(orderDetail: OrderDetailDTO): NavDirections =
        OrderTrackingToOrderDetail(orderDetail)
  }
}
