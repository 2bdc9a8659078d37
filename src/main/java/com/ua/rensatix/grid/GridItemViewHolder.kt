/*
 * A sealed holder type for the product grid, so the adapter can branch with when over its holders.
 * Each subclass keeps its view binding and hands that binding's root view to RecyclerView.
 */
package com.ua.rensatix.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemEditorialModuleBinding
import com.ua.rensatix.databinding.ItemGridProductBinding

/**
 * The product grid's two cells: the editorial mini module and a product.
 */
sealed class GridItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class EditorialProductMiniViewHolder(val binding: ItemEditorialModuleBinding) : GridItemViewHolder(binding.root)

    class ProductViewHolder(val binding: ItemGridProductBinding) : GridItemViewHolder(binding.root)
}
