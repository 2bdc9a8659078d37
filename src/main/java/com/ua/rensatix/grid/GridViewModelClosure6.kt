package com.ua.rensatix.grid

import androidx.paging.PagingData
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each paging data emission from the search domain at debug level.
 */
internal object GridViewModelClosure6 : Consumer<PagingData<Product>> {

  override fun accept(t: PagingData<Product>) {
    Timber.d("GridViewModel.searchDomain.pagingDataObservable: $t")
  }
}
