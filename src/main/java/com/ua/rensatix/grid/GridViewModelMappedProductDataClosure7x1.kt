package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.velsania.model.commonV2.TwoUp
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import java.util.concurrent.atomic.AtomicReference

/**
 * Picks a two-up or one-up grid item for each product by walking the content
 * modules in order, starting over once they run out.
 */
internal class GridViewModelMappedProductDataClosure7x1(
  private val listIterator: AtomicReference<ListIterator<ModuleV2>?>,
  private val modulesList: List<ModuleV2>,
  private val viewModel: GridViewModel,
) : suspend (Product) -> GridItem {

  override suspend fun invoke(product: Product): GridItem {
    // The shared iterator starts over at the first module once exhausted, so with modules [TwoUp,
    // other], products alternate two-up, one-up, two-up. An empty modules list makes next() throw.
    if (!listIterator.get()!!.hasNext()) {
      listIterator.set(modulesList.listIterator())
    }
    // Anything that is not a TwoUp module, whatever its type, yields a one-up item.
    return when (listIterator.get()!!.next()) {
      is TwoUp -> GridItem.TwoUp(
        viewModel.toGridItemProduct(
          product = product,
          imageWidthForChip = viewModel.twoUpImageWidth,
          imageHeightForChip = viewModel.twoUpImageHeight,
        )
      )
      else -> GridItem.OneUp(
        viewModel.toGridItemProduct(
          product = product,
          imageWidthForChip = viewModel.oneUpImageWidth,
          imageHeightForChip = viewModel.oneUpImageHeight,
        )
      )
    }
  }
}
