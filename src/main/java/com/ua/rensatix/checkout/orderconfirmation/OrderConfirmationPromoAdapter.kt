/*
 * Lists an order's promotions as rows of a label and an amount, with rows diffed by title.
 */
package com.ua.rensatix.checkout.orderconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemOrderConfirmationPromoBinding

/**
 * The promotions of the order confirmation's summary.
 */
class OrderConfirmationPromoAdapter :
    ListAdapter<OrderConfirmationPromo, OrderConfirmationPromoAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: ItemOrderConfirmationPromoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemOrderConfirmationPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promo = getItem(position)
        /**
         * Both strings are shown as given; nothing is formatted here.
         */
        holder.binding.label.text = promo.title
        holder.binding.price.text = promo.discount
    }

    private object Diff : DiffUtil.ItemCallback<OrderConfirmationPromo>() {
        /**
         * The title is the row key: two promotions with the same title count as one row, and a
         * changed discount under the same title rebinds that row in place.
         */
        override fun areItemsTheSame(oldItem: OrderConfirmationPromo, newItem: OrderConfirmationPromo) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: OrderConfirmationPromo, newItem: OrderConfirmationPromo) = oldItem == newItem
    }
}
