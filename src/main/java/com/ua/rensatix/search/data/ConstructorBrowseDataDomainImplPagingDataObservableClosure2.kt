package com.ua.rensatix.search.data

import androidx.paging.PagingData
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.rensatix.customer.CustomerRepos
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the observable behind [ConstructorBrowseDataDomainImpl.pagingDataObservable].
 */
internal class ConstructorBrowseDataDomainImplPagingDataObservableClosure2(
    private val customerRepos: CustomerRepos,
    private val impl: ConstructorBrowseDataDomainImpl
) : () -> Observable<PagingData<Product>> {
    /**
     * Emits only after both the customer and the paging data have produced a value, then re-emits
     * on either; distinctUntilChanged stops a repeated identical customer from rebuilding the page
     * stream.
     */
    override fun invoke(): Observable<PagingData<Product>> =
        Observable.combineLatest(
            customerRepos.customerObservable.distinctUntilChanged(),
            impl.searchRepos.pagingDataObservable,
            ConstructorBrowseDataDomainImplPagingDataObservableClosure2x1(impl)
        )
            .subscribeOn(impl.scheduler)
            .doOnNext(ConstructorBrowseDataDomainImplPagingDataObservableClosure2x2)
            .doOnError(ConstructorBrowseDataDomainImplPagingDataObservableClosure2x3)
}
