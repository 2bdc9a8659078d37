package com.ua.rensatix.search.data

import androidx.paging.PagingData
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each combined paging emission for debugging; it does not change the data.
 */
internal object ConstructorBrowseDataDomainImplPagingDataObservableClosure2x2 : Consumer<PagingData<Product>> {
    override fun accept(it: PagingData<Product>) {
        Timber.d("ConstructorBrowseDataDomainImpl.domainPagingDataObservable.combineLatest: $it")
    }
}
