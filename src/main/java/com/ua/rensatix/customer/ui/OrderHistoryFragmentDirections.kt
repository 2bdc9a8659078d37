package com.ua.rensatix.customer.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ua.rensatix.R

public class OrderHistoryFragmentDirections private constructor() {
    public companion object {
        /**
         * The argument keys differ in style ("rmaNumber", "order_number", "is_order_history");
         * each must match the name the destination reads.
         */
        public fun toReturnDetail(rmaNumber: String): NavDirections = ToReturnDetail(rmaNumber)

        public fun orderHistoryToOrderDetail(orderNumber: String): NavDirections =
                OrderHistoryToOrderDetail(orderNumber)

        /**
         * Defaults open the dialog on tab 1 flagged as coming from order history; callers override
         * either value explicitly.
         */
        public fun orderHistoryToAccountDialog(initialTab: Int = 1,
                isOrderHistory: Boolean = true): NavDirections =
                OrderHistoryToAccountDialog(initialTab, isOrderHistory)
    }

    private class ToReturnDetail(
        private val rmaNumber: String
    ) : NavDirections {
        public override val actionId: Int = R.id.to_return_detail

        /**
         * A fresh Bundle is built on every read, so callers never share or mutate a previous copy.
         */
        public override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("rmaNumber", this.rmaNumber)
                return bundle
            }

        /**
         * Equality covers only the argument value, so two directions with the same RMA number
         * compare equal and hash alike.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToReturnDetail) return false
            if (rmaNumber != other.rmaNumber) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = rmaNumber.hashCode()
            return result
        }

        public override fun toString(): String = "ToReturnDetail(rmaNumber=$rmaNumber)"
    }

    private class OrderHistoryToOrderDetail(
        private val orderNumber: String
    ) : NavDirections {
        public override val actionId: Int = R.id.order_history_to_order_detail

        public override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Stored under "order_number", not the property name; renaming this key breaks the
                // detail screen's argument lookup.
                bundle.putString("order_number", this.orderNumber)
                return bundle
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderHistoryToOrderDetail) return false
            if (orderNumber != other.orderNumber) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = orderNumber.hashCode()
            return result
        }

        public override fun toString(): String =
                "OrderHistoryToOrderDetail(orderNumber=$orderNumber)"
    }

    private class OrderHistoryToAccountDialog(
        private val initialTab: Int = 1,
        private val isOrderHistory: Boolean = true
    ) : NavDirections {
        public override val actionId: Int = R.id.order_history_to_account_dialog

        public override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("initialTab", this.initialTab)
                bundle.putBoolean("is_order_history", this.isOrderHistory)
                return bundle
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderHistoryToAccountDialog) return false
            if (initialTab != other.initialTab) return false
            if (isOrderHistory != other.isOrderHistory) return false
            return true
        }

        /**
         * Combines both fields with the usual 31 multiplier, consistent with equals comparing
         * initialTab and isOrderHistory.
         */
        public override fun hashCode(): Int {
            var result = initialTab.hashCode()
            result = 31 * result + isOrderHistory.hashCode()
            return result
        }

        public override fun toString(): String =
                "OrderHistoryToAccountDialog(initialTab=$initialTab, isOrderHistory=$isOrderHistory)"
    }
}
