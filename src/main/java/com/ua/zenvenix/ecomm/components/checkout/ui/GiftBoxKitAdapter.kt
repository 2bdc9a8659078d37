/*
 * Lists gift boxes and keeps a private map of variant id to picked quantity, which a tap on a row
 * changes. The caller reads the result back through updatedGiftBoxQuantities. updateGiftBoxKits
 * replaces both the list and the map at once.
 */
package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO

/**
 * The gift boxes the user can add to a gift order, each with the quantity picked so far (gift box
 * variant id to quantity). A tap on a gift box adds one, up to its available quantity, then starts
 * again at none.
 */
class GiftBoxKitAdapter(
    private val context: Context,
    private var products: List<LineItemProductDTO>,
    quantities: Map<String, Int>,
    private val picasso: Picasso,
) : RecyclerView.Adapter<GiftBoxKitAdapter.GiftBoxViewHolder>() {

    /**
     * A private mutable copy, so taps never change the map the caller passed in.
     */
    private val quantities = quantities.toMutableMap()

    /**
     * Returns a snapshot, so later taps do not change a map that was already read.
     */
    val updatedGiftBoxQuantities: Map<String, Int> get() = quantities.toMap()

    class GiftBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.gift_box_item_product_name)
        val price: TextView = view.findViewById(R.id.gift_box_item_price)
        val quantity: TextView = view.findViewById(R.id.quantity_value)
    }

    fun updateGiftBoxKits(products: List<LineItemProductDTO>, quantities: Map<String, Int>) {
        this.products = products
        // Ids missing from the new map show 0, and old picks are not carried over.
        this.quantities.clear()
        this.quantities.putAll(quantities)
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GiftBoxViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_box_kit, parent, false))

    override fun onBindViewHolder(holder: GiftBoxViewHolder, position: Int) {
        val product = products[position]
        holder.name.text = product.name
        // With no sale prices the row shows 0.0 in the currency string.
        holder.price.text = context.getString(R.string.gift_box_currency_dollar_with_price, product.prices.salePrices?.saleMin ?: 0.0)
        holder.quantity.text = (quantities[product.variantId] ?: 0).toString()
        holder.itemView.setOnClickListener {
            val next = (quantities[product.variantId] ?: 0) + 1
            // With an available quantity of 2, taps go 0, 1, 2, 0; with an available quantity of
            // 0, every tap gives 0.
            quantities[product.variantId] = if (next > product.availableQuantity) 0 else next
            // Uses the holder's current position rather than the captured one, which may have
            // shifted since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
