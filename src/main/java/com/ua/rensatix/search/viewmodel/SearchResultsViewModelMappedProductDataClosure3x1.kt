package com.ua.rensatix.search.viewmodel

import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.velsania.model.commonV2.TwoUp
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.rensatix.grid.GridItem
import java.util.concurrent.atomic.AtomicReference

/**
 * Maps products to grid items by cycling through the module layout list; the iterator is shared
 * across calls.
 */
internal class SearchResultsViewModelMappedProductDataClosure3x1(
    private val listIterator: AtomicReference<ListIterator<ModuleV2>?>,
    private val modulesList: List<ModuleV2>,
    private val model: SearchResultsViewModel
) : suspend (Product) -> GridItem {
    override suspend fun invoke(product: Product): GridItem = with(model) {
        // When the iterator is exhausted it is reset to the start, so layouts repeat; e.g. modules
        // [TwoUp, OneUp] give products TwoUp, OneUp, TwoUp, OneUp.
        if (!listIterator.get()!!.hasNext()) {
            // Restart from the first module once all modules have been used
            listIterator.set(modulesList.listIterator())
            // An empty modulesList makes this next() throw NoSuchElementException.
            when (listIterator.get()!!.next()) {
                is TwoUp -> {
                    GridItem.TwoUp(
                        toGridItemProduct(product, twoUpImageWidth, twoUpImageHeight)
                    )
                }
                else -> {
                    GridItem.OneUp(
                        toGridItemProduct(product, oneUpImageWidth, oneUpImageHeight)
                    )
                }
            }
        } else {
            // Any module that is not TwoUp gets the one-up layout and image size.
            when (listIterator.get()!!.next()) {
                is TwoUp -> {
                    GridItem.TwoUp(
                        toGridItemProduct(product, twoUpImageWidth, twoUpImageHeight)
                    )
                }
                else -> {
                    GridItem.OneUp(
                        toGridItemProduct(product, oneUpImageWidth, oneUpImageHeight)
                    )
                }
            }
        }
    }
}
