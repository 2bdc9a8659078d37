package com.ua.rensatix.categories

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.dto.product.v2.ProductRecommendation
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * View model for the product recommendation list.
 */
class ProductRecommendationViewModel(
    uacapi: Uacapi = ShopApplication.getApplicationInstance().component().provideUacapi(),
    private val scheduler: Scheduler = Schedulers.io(),
) : ViewModel() {

    /**
     * A BehaviorSubject keeps the latest value, so subscribers to products also receive the most
     * recent emission made before they subscribe.
     */
    private val _products = BehaviorSubject.create<List<ProductRecommendation>>()
    val products: Observable<List<ProductRecommendation>>
        get() = _products.subscribeOn(scheduler)

    /**
     * The request starts when the view model is built; a result emitted before anyone subscribes
     * to products is replayed to later subscribers.
     */
    init {
        uacapi.getProductRecommendationsV3()
            // keep only products that have colors and assets
            .map { result ->
                result.filter {
                    // Products with no colors or no assets are dropped.
                    it.colors.isNotEmpty() && it.colors.any { color -> color.assets.isNotEmpty() }
                }
            }
            .onErrorReturn {
                Timber.e(it, "ProductRecommendationViewModel.uacapi.getProductRecommendations:")
                // On failure an empty list is emitted instead of an error, so products never
                // terminates with an error.
                emptyList()
            }
            .subscribeOn(scheduler)
            .subscribe {
                Timber.d("ProductRecommendationViewModel.uacapi.getProductRecommendations: $it")
                _products.onNext(it)
            }
    }
}
