/*
 * Hosts the gift box list in a vertical RecyclerView. populate attaches the given adapter and
 * hides the whole view when there are no products.
 */
package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO

/**
 * The list of gift boxes on the gift options screen.
 */
class GiftBoxKitProductsView(context: Context) : LinearLayout(context) {
    private val recyclerView: RecyclerView

    init {
        inflate(context, R.layout.gift_box_kit_products, this)
        recyclerView = findViewById(R.id.gift_box_kits_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun populate(products: List<LineItemProductDTO>, adapter: GiftBoxKitAdapter) {
        // The adapter is set even when the view is hidden.
        visibility = if (products.isEmpty()) GONE else VISIBLE
        recyclerView.adapter = adapter
    }
}
