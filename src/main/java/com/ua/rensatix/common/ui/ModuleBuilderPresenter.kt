package com.ua.rensatix.common.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.ua.velsania.model.common.SFCategory
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.rensatix.search.data.SearchDataManager

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

import javax.inject.Inject

/**
 * Presenter for the Module Builder.  Deals with loading and presenting the
 * data using the provided data managers.
 */
@ActivityScope
class ModuleBuilderPresenter @Inject constructor(
    private val searchDataManager: SearchDataManager,
    private val productDataManager: ProductDataManager
) {

    /**
     * Held as nullable so results that arrive before bindView or after the view is gone are
     * dropped by the safe calls below.
     */
    private var moduleBuilder: ModuleBuilderContract.View? = null

    private val subscriptions = CompositeDisposable()

    /**
     * Links the view with the presenter.
     */
    fun bindView(view: ModuleBuilderContract.View) {
        moduleBuilder = view
    }

    /**
     * Query for products in the first of the given categories using the data manager
     * and pass the results to the view.
     *
     * @param action - Passed back to the view together with the results.
     * @param categories - The categories we want to search for.
     * @return always true.
     */
    fun searchWithCategories(action: Int, categories: List<SFCategory>): Boolean {
        // An empty list gives no category, and a category without an id searches with an empty id.
        val category = categories.firstOrNull()
        val categoryId = category?.id.orEmpty()

        // Added to the shared container so the request can be tied to the presenter's lifetime.
        subscriptions.add(
            searchDataManager.getSearchResultsForCategory(
                categoryId,
                null,
                null,
                null
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { results ->
                        moduleBuilder?.onSearch(
                            action,
                            results as? SearchResultsDTO
                        )
                    },
                    { throwable ->
                        Timber.e(
                            throwable,
                            "ModuleBuilderPresenter.getSearchSubscription:"
                        )
                        moduleBuilder?.onError(throwable)
                    }
                )
        )
        // The result does not depend on the search; failures reach the view through onError
        // instead.
        return true
    }

    /** The category's page after [endCursor], with the grid's refinements and filter state. */
    fun searchNextPageWithCategory(action: Int, categoryId: String, customRefinements: List<CustomRefinementDTO>?, endCursor: String, filterState: String?) {
        subscriptions.add(
            searchDataManager.getSearchResultsForCategory(categoryId, customRefinements, endCursor, filterState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ moduleBuilder?.onSearch(action, it as? SearchResultsDTO) }, { moduleBuilder?.onError(it) })
        )
    }

    fun searchWithStyleCodes(action: Int, styleCodes: List<String>) {
        Timber.d("ModuleBuilderPresenter.searchWithStyleCodes: ")
        // Like searchWithCategories, this request is added to the container so it can be
        // cancelled.
        subscriptions.add(productDataManager.getProductsUsingStyleCodes(styleCodes)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { products ->
                    Timber.d("ModuleBuilderPresenter.searchWithStyleCodes: $products")
                    val filteredList = mutableListOf<ProductDTO>()
                    for (product in products) {
                        // Only valid products with at least one color reach the view; every other
                        // product is dropped.
                        if (product.isValidProduct() && product.colors.isNotEmpty()) {
                            filteredList.add(product)
                        }
                    }
                    moduleBuilder?.onSearch(filteredList)
                },
                { throwable ->
                    Timber.e(throwable, "ModuleBuilderPresenter.searchWithStyleCodes: ")
                    // The view gets the same callback on failure, so it sees an empty result
                    // rather than an error.
                    moduleBuilder?.onSearch(emptyList()) // Posts an empty list on error.
                }
            ))
    }
}
