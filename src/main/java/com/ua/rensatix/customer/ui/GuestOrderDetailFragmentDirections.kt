package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable
import java.util.Arrays

/**
 * Holds the navigation actions that start at the guest order detail screen; instances are never
 * created, only the companion factories are used.
 */
public class GuestOrderDetailFragmentDirections private constructor() {
  private data class GuestOrderDetailToReturnItems(
    private val orderNumber: String,
    private val orderDetails: Array<OrderProductDTO>
  ) : NavDirections {
    public override val actionId: Int = R.id.guest_order_detail_to_return_items

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("order_number", this.orderNumber)
        // The array goes in as a Parcelable array under "order_details", so each OrderProductDTO
        // must be Parcelable for this Bundle to be written.
        result.putParcelableArray("order_details", this.orderDetails)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GuestOrderDetailToReturnItems) return false
      if (this.orderNumber != other.orderNumber) return false
      // Arrays compare by reference here, so two directions with equal but separate arrays are not
      // equal, even though hashCode and toString use the contents.
      if (this.orderDetails != other.orderDetails) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = orderNumber.hashCode()
      // Combines both fields in the usual 31-multiplier way, hashing the array by its contents.
      result = 31 * result + Arrays.hashCode(orderDetails)
      return result
    }

    public override fun toString(): String = "GuestOrderDetailToReturnItems(orderNumber=$orderNumber, orderDetails=${orderDetails.contentToString()})"
  }

  private data class ToMiniProductDetailDialog(
    private val navArg: ProductDetailNavArg
  ) : NavDirections {
    public override val actionId: Int = R.id.to_mini_product_detail_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime; Parcelable wins when both interfaces apply, and a type
        // with neither throws when the arguments are read, not when the direction is built.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putParcelable("nav_arg", this.navArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
          result.putSerializable("nav_arg", this.navArg as Serializable)
        } else {
          throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToMiniProductDetailDialog) return false
      if (this.navArg != other.navArg) return false
      return true
    }

    public override fun hashCode(): Int = navArg.hashCode()

    public override fun toString(): String = "ToMiniProductDetailDialog(navArg=$navArg)"
  }

  public companion object {
    public fun guestOrderDetailToReturnItems(orderNumber: String,
        orderDetails: Array<OrderProductDTO>): NavDirections =
        GuestOrderDetailToReturnItems(orderNumber, orderDetails)

    /**
     * The return policy action carries no arguments.
     */
    public fun guestOrderDetailToReturnPolicy(): NavDirections =
        ActionOnlyNavDirections(R.id.guest_order_detail_to_return_policy)

    public fun toMiniProductDetailDialog(navArg: ProductDetailNavArg): NavDirections =
        ToMiniProductDetailDialog(navArg)
  }
}
