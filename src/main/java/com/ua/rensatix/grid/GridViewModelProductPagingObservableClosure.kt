package com.ua.rensatix.grid

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import io.reactivex.rxjava3.functions.Function

/**
 * Puts the editorial item, when there is one, at the beginning of the list.
 */
internal object GridViewModelProductPagingObservableClosure :
    Function<Pair<GridItem.EditorialProductMini?, PagingData<GridItem>>, PagingData<GridItem>> {

  override fun apply(
    pair: Pair<GridItem.EditorialProductMini?, PagingData<GridItem>>,
  ): PagingData<GridItem> {
    // A null editorial item leaves the paging data unchanged; otherwise it becomes the first item,
    // ahead of all products.
    val (editorialProductMini, pagingData) = pair
    if (editorialProductMini == null) return pagingData
    return pagingData.insertHeaderItem(item = editorialProductMini)
  }
}
