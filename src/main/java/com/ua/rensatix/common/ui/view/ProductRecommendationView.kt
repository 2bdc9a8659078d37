package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils

/**
 * A view showing a title and a horizontal list of recommended products.
 */
class ProductRecommendationView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val displayMetrics: DisplayMetrics
    private val widthPixels: Int
    private var title: TextView?
    private var productsRecyclerView: RecyclerView?

    init {
        inflate(context, R.layout.product_recommendations, this)
        orientation = LinearLayout.VERTICAL
        displayMetrics = context.resources.displayMetrics
        widthPixels = displayMetrics.widthPixels

        title = findViewById(R.id.prod_recomm_title) as TextView
        productsRecyclerView = findViewById(R.id.products_recycler_view) as RecyclerView
        // The list height is fixed up front to the shared recommendation module height, so the
        // horizontal row does not resize as items load.
        ShopUtils.setViewHeight(
            productsRecyclerView,
            ProductRecommendationModuleView.calculateProductRecModuleHeight(context)
        )
        val productsLayoutManager = LinearLayoutManager(context)
        productsLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        productsRecyclerView?.setLayoutManager(productsLayoutManager)
    }

    // Adds one adapter item per product, then attaches the adapter. An empty list attaches the
    // adapter without adding items.
    fun populate(
        products: List<ProductDTO>,
        moduleAdapter: ModuleAdapter,
        headerText: String?
    ) {
        title?.text = headerText
        val size = products.size
        // Each product gets its own ModuleItem holding a one-element list, so one item means one
        // card in the horizontal row.
        for (i in 0 until size) {
            val recommendedProducts = ArrayList<ProductDTO>()
            recommendedProducts.add(products[i])
            val moduleItem = ModuleItem(
                null,
                recommendedProducts,
                14,
                null,
                null,
                0
            )
            // Items are appended to the given adapter, so calling this twice with one adapter adds
            // the products twice.
            moduleAdapter.addDataItem(moduleItem)
        }
        productsRecyclerView?.setAdapter(moduleAdapter)
    }
}
