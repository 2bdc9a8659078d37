package com.ua.rensatix.customer.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.GiftMessageEditText
import com.ua.rensatix.R

import java.text.NumberFormat

/**
 * Splits rows into the selected return item layout and a totals footer; getItemCount returns 0, so
 * as shown no row is ever created or bound.
 */
class ReturnReasonsAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * A row whose type equals this value gets the item layout; every other type, including any
     * unknown one, falls to the footer.
     */
    private var viewTypeSelectedReturnItem = 0

    /**
     * Never assigned in the code shown, so reading context, inflater or adapterItems throws
     * UninitializedPropertyAccessException until they are set.
     */
    private lateinit var context: Context
    private lateinit var inflater: LayoutInflater
    private lateinit var adapterItems: MutableList<AdapterItem>

    /**
     * Reads adapterItems, which must be initialized and at least as long as getItemCount, or this
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return adapterItems[position].type
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adapterItem = adapterItems[position]
        // Uses the device default locale's currency, so the same total renders differently per
        // locale.
        val formatter = NumberFormat.getCurrencyInstance()

        when (holder) {
            is HeaderViewHolder -> {
            }
            is FooterViewHolder -> {
                // Label joins the subtotal string, the item-count string and a colon; with the
                // count fixed at 0 it always shows zero items.
                holder.subtotal.text = context.getString(R.string.order_details_subtotal) + getReturnedItemsQtyString() +":"
                holder.subtotalValue.text = formatter.format(getSubtotalValue())
                holder.taxes.text = formatter.format(getTaxAmountValue())
                // Summed as Double before formatting; both parts are 0.00 here, so total shows the
                // formatted zero, e.g. "$0.00" in a US locale.
                holder.total.text = formatter.format(getSubtotalValue() + getTaxAmountValue())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The selected return item type gets the item layout, every other type the footer
        return if (viewType == viewTypeSelectedReturnItem) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so layout params resolve.
            val view = inflater.inflate(R.layout.item_return_item_reason_container, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_return_reasons_footer, parent, false)
            FooterViewHolder(view)
        }
    }

    private fun getSubtotalValue(): Double {
        // Always 0.00 for now, so subtotal and total both show a zero amount.
        return 0.00
    }

    private fun getTaxAmountValue(): Double {
        return 0.00
    }


    private fun getReturnedItemsQtyString(): String {
        val formattedString = context.getString(R.string.return_details_items)
        // The resource string must contain one integer placeholder such as %d for the Long
        // argument, or String.format throws. Uses the default locale.
        return String.format(formattedString, 0L)
    }



    private class FooterViewHolder(itemView: View) : ViewHolder(itemView) {

        val subtotal : ArmourTextView
        val subtotalValue : ArmourTextView
        val taxes : ArmourTextView
        val total : ArmourTextView

        init {
            subtotal = itemView.findViewById(R.id.return_details_footer_subtotal)
            subtotalValue = itemView.findViewById(R.id.return_details_footer_subtotal_value)
            taxes = itemView.findViewById(R.id.return_details_footer_taxes)
            total = itemView.findViewById(R.id.return_details_footer_total)
        }
    }


    /**
     * Always 0, so RecyclerView never calls onCreateViewHolder or onBindViewHolder whatever
     * adapterItems holds.
     */
    override fun getItemCount(): Int {
        return 0
    }

    /**
     * Inner, so each item keeps a reference to the adapter instance.
     */
    private inner class AdapterItem (val type: Int)


    /**
     * Looks up the item row's views once per holder, so later binds need no findViewById.
     */
    private class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {

        private val productImageView: ImageView
        private val titleTextView: TextView
        private val sizeAndColorTextView: TextView
        private val skuTextView: TextView
        private val quantitySpinner: Spinner
        private val priceTextView: TextView
        private val moveCartItem: TextView
        private val saveForLaterPriceInfo: RelativeLayout
        private val saveForLaterOriginalPrice: ArmourTextView
        private val saveForLaterPrice: ArmourTextView
        private val productUnavailableInfo: ViewGroup
        private val commentEditText: GiftMessageEditText
        private val reasonSelectionContainer: RelativeLayout
        private val selectReasonHint: ArmourTextView
        private val selectedReturnReason: ArmourTextView
        private val returnCommentCountTextView: TextView
        private val removeReturnItem: TextView

        /**
         * Every ID must be in item_return_item_reason_container; findViewById returns null for a
         * missing one, which fails on assignment to these non-null fields.
         */
        init {
            productImageView = itemView.findViewById(R.id.cart_item_product_image)
            titleTextView = itemView.findViewById(R.id.cart_item_product_title)
            sizeAndColorTextView = itemView.findViewById(R.id.cart_item_color_and_size)
            skuTextView = itemView.findViewById(R.id.cart_item_sku)
            quantitySpinner = itemView.findViewById(R.id.cart_item_quantity)
            priceTextView = itemView.findViewById(R.id.cart_item_price)
            moveCartItem = itemView.findViewById(R.id.cart_item_move_action)
            saveForLaterPriceInfo = itemView.findViewById(R.id.save_for_later_price_info)
            saveForLaterOriginalPrice = itemView.findViewById(R.id.save_for_later_item_original_price)
            saveForLaterPrice = itemView.findViewById(R.id.save_for_later_item_price)
            productUnavailableInfo = itemView.findViewById(R.id.product_unavailable_info)
            commentEditText = itemView.findViewById(R.id.return_reason_comment_edit_text)
            reasonSelectionContainer = itemView.findViewById(R.id.return_reasons_selector_container)
            selectedReturnReason = itemView.findViewById(R.id.selected_return_reason)
            selectReasonHint = itemView.findViewById(R.id.return_reason_hint)
            returnCommentCountTextView = itemView.findViewById(R.id.return_comment_count_text)
            removeReturnItem = itemView.findViewById(R.id.cart_item_remove_action)
        }


    }
}
