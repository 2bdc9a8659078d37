/*
 * Shows each PromoDiscount as one text-only row, with its description as the label and its
 * discount as the value. ListAdapter diffs each list passed to submitList against the current one
 * using the Diff callback before applying it.
 */
package com.ua.rensatix.bag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemCartOrderSummaryPromoBinding

/**
 * The promotions of the bag's order summary: each one's description and its discount.
 */
class OrderSummaryPromosAdapter : ListAdapter<PromoDiscount, OrderSummaryPromosAdapter.PromoViewHolder>(Diff) {

    class PromoViewHolder(val binding: ItemCartOrderSummaryPromoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PromoViewHolder(ItemCartOrderSummaryPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        /**
         * getItem reads from the list most recently applied through submitList.
         */
        val promo = getItem(position)
        holder.binding.label.text = promo.description
        holder.binding.value.text = promo.discountPrice
    }

    private object Diff : DiffUtil.ItemCallback<PromoDiscount>() {
        /**
         * Promotions match by description: a changed discount under the same description is a
         * content update, and two promos with equal descriptions count as the same row.
         */
        override fun areItemsTheSame(oldItem: PromoDiscount, newItem: PromoDiscount) = oldItem.description == newItem.description
        override fun areContentsTheSame(oldItem: PromoDiscount, newItem: PromoDiscount) = oldItem == newItem
    }
}
