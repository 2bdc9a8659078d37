package com.ua.rensatix.common.ui

import com.ua.velsania.model.common.SFCategory
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.rensatix.search.data.SearchDataManager

import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Activity-scoped, so the bound view and the category subscriptions live as long as one activity.
 */
@ActivityScope
class ProductsModulePresenter @Inject constructor(
    private val searchDataManager: SearchDataManager,
    private val productDataManager: ProductDataManager
) {

    // Used for showing the results
    private var productsModuleView: UacapiProductsModuleContract.View? = null

    // Holds the category search subscriptions
    private val subscriptions = CompositeDisposable()


    /**
     * Delivers a single product to the view, but only once the emitted product's style code
     * matches the one requested.
     */
    private class ProductSubscriber internal constructor(
        private val listener: UacapiProductsModuleContract.View?,
        private val requestedMaterialCode: String?, private val requestedStyleCode: String
    ) : Observer<Notification<ProductDTO>> {

        private var disposable: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        // A notification with no value or a non-matching style yields no callback, and the
        // subscription is kept.
        override fun onNext(productDTONotification: Notification<ProductDTO>) {

            val recentImagesProducts = ArrayList<ProductDTO>()
            val relatedProducts = ArrayList<String>()

            val productDTO = productDTONotification.value
            if (productDTO != null) {
                // Invalid products are dropped, so a matching style can still reach the view with
                // an empty list.
                if (productDTO.isValidProduct()) {
                    productDTO.requestedMaterialCode = requestedMaterialCode
                    recentImagesProducts.add(productDTO)
                }
            }

            // The comparison uses the raw notification value, so a valid match is reported even
            // when the product list is empty.
            if (productDTO?.styleCode == requestedStyleCode) {
                listener?.onSearch(recentImagesProducts, relatedProducts)
                // Disposing after the first match means later emissions for the same request are
                // ignored.
                disposable?.dispose()
            }
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "ProductSubscriber.onError")
            listener?.onError(e)
            disposable?.dispose()
        }

        override fun onComplete() {
            disposable?.dispose()
        }
    }

    fun bindView(view: UacapiProductsModuleContract.View) {
        productsModuleView = view
    }

    fun searchWithCategories(categories: List<SFCategory>) {
        // Only category searches are tracked in the composite; style code searches are not added
        // to it.
        subscriptions.add(
            searchDataManager.getSearchResultsForCategory(
                categories.firstOrNull()?.id ?: "", null, null, null
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A result that is not a SearchResultsDTO is shown as an empty product list
                    // rather than an error.
                    productsModuleView?.let { listener ->
                        listener.onSearch(
                            (it as? SearchResultsDTO)?.products ?: listOf(),
                            listOf()
                        )
                    }
                }, {
                    Timber.e(it, "ProductsModulePresenter.getSearchSubscription:")
                    productsModuleView?.onError(it)
                })
        )
    }

    fun searchWithStyleCode(styleCode: String) {
        // The subscriber captures the view bound at call time, so binding a different view later
        // does not redirect this result.
        productDataManager.getProductUsingStyleCode(styleCode, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ProductSubscriber(productsModuleView, null, styleCode))
    }

    fun searchWithStyleCodes(styleCodes: List<String>) {
        Timber.d("ProductsModulePresenter.searchWithStyleCodes: ")
        // A list that is not an ArrayList is copied into one.
        productDataManager.getProductsUsingStyleCodes(styleCodes as? ArrayList<String> ?: ArrayList(styleCodes))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("ProductsModulePresenter.searchWithStyleCodes: $it")
                // Products without colors are hidden along with invalid ones.
                productsModuleView?.onSearch(
                    it.filter { p -> p.isValidProduct() && p.colors.isNotEmpty() },
                    listOf()
                )
            }, {
                Timber.e(it, "ProductsModulePresenter.searchWithStyleCodes: ")
                // Failure is shown as empty results instead of through onError, unlike the other
                // searches.
                productsModuleView?.onSearch(listOf(), listOf())
            })
    }
}
