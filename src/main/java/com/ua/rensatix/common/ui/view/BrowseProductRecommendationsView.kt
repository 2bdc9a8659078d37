/*
 * populate feeds the given products into the caller's ModuleAdapter and then attaches it. The
 * horizontal layout manager is set at construction, so the items line up in one row.
 */
package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R

/**
 * The browse screen's recommendation zone: one mini product module (view type 20) per
 * recommended product, in a horizontal row.
 */
class BrowseProductRecommendationsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /** The zone's height: one product image. */
    val recZoneHeight: Int = resources.getDimensionPixelSize(R.dimen.browse_product_rec_image_height)

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun populate(products: List<ProductDTO>?, moduleAdapter: ModuleAdapter) {
        // Each product becomes its own ModuleItem with a one-element list. A null list adds
        // nothing but still attaches the adapter.
        products?.forEach { moduleAdapter.addDataItem(ModuleItem(null, mutableListOf(it), 20)) }
        adapter = moduleAdapter
    }
}
