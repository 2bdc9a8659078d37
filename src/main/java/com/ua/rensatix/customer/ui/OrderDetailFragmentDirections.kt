package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.review.WriteAReviewFormFragment
import java.io.Serializable

class OrderDetailFragmentDirections private constructor() {
    companion object {
        /**
         * initialTab defaults to 1 both here and in the direction class, so callers may omit it.
         */
        fun orderDetailToAccountDialog(initialTab: Int = 1): NavDirections =
                OrderDetailToAccountDialog(initialTab)

        fun orderDetailToCancelOrder(orderNumber: String): NavDirections =
                OrderDetailToCancelOrder(orderNumber)

        fun orderDetailToReturnItems(orderNumber: String, orderDetails: Array<OrderProductDTO>): NavDirections =
                OrderDetailToReturnItems(orderNumber, orderDetails)

        /**
         * This action carries no arguments, so no direction class is needed.
         */
        fun orderDetailToReturnPolicy(): NavDirections =
                ActionOnlyNavDirections(R.id.order_detail_to_return_policy)

        fun toMiniProductDetailDialog(navArg: ProductDetailNavArg): NavDirections =
                ToMiniProductDetailDialog(navArg)

        fun toWriteAReview(
                navArg: ProductDetailNavArg,
                fromSiteSection: String,
                analytics: WriteAReviewFormFragment.WriteAReviewAnalyticData?
        ): NavDirections = ToWriteAReview(navArg, fromSiteSection, analytics)
    }

    /**
     * Each direction pairs a navigation action id with a Bundle of its arguments, built fresh on
     * every call to getArguments().
     */
    private data class OrderDetailToAccountDialog(
        private val initialTab: Int = 1
    ) : NavDirections {
        override val actionId: Int get() = R.id.order_detail_to_account_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("initialTab", this.initialTab)
            return result
        }
    }

    private data class OrderDetailToCancelOrder(
        private val orderNumber: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.order_detail_to_cancel_order

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderNumber", this.orderNumber)
            return result
        }
    }

    private data class OrderDetailToReturnItems(
        private val orderNumber: String,
        private val orderDetails: Array<OrderProductDTO>
    ) : NavDirections {
        override val actionId: Int get() = R.id.order_detail_to_return_items

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("order_number", this.orderNumber)
            // The OrderProductDTO array is passed directly as a Parcelable array, so its elements
            // must be Parcelable.
            result.putParcelableArray("order_details", this.orderDetails)
            return result
        }
    }

    private data class ToMiniProductDetailDialog(
        private val navArg: ProductDetailNavArg
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_mini_product_detail_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // This check runs against the class, not the instance, so the branch taken is the same
            // for every call; if ProductDetailNavArg implements neither Parcelable nor
            // Serializable, every navigation through this action throws.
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
    }

    private data class ToWriteAReview(
        private val navArg: ProductDetailNavArg,
        private val fromSiteSection: String,
        private val analytics: WriteAReviewFormFragment.WriteAReviewAnalyticData?
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_write_a_review

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The navArg argument is required, so the type check throws here, unlike the optional
            // analytics argument below.
            if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                result.putParcelable("nav_arg", this.navArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                result.putSerializable("nav_arg", this.navArg as Serializable)
            } else {
                throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The analytics argument is nullable and is cast with a nullable type, so a null value
            // is stored under the key rather than failing the cast. If the type implements neither
            // interface, the key is silently left out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(WriteAReviewFormFragment.WriteAReviewAnalyticData::class.java)) {
                result.putParcelable("analytics", this.analytics as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WriteAReviewFormFragment.WriteAReviewAnalyticData::class.java)) {
                result.putSerializable("analytics", this.analytics as Serializable?)
            }
            // The key names must match those the destination reads; "order_number" and
            // "orderNumber" are distinct keys in a Bundle.
            result.putString("fromSiteSection", this.fromSiteSection)
            return result
        }
    }
}
