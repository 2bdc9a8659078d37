package com.ua.rensatix.social.ui

import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * One instance per activity scope; the view must unbind to drop its reference.
 */
@ActivityScope
class SocialShoppingDetailPresenter @Inject constructor(
    private val productDataManager: ProductDataManager
) {

    private var viewListener: SocialShoppingDetailContract.View? = null

    fun bindView(view: SocialShoppingDetailContract.View) {
        viewListener = view
    }

    fun unBindView() {
        viewListener = null
    }

    /**
     * Results go to whichever view is bound when they arrive, and are dropped if none is.
     */
    fun searchWithStyleCodes(styleCodes: ArrayList<String>) {
        Timber.d("SocialShoppingDetailPresenter.searchWithStyleCodes: ")
        productDataManager.getProductsUsingStyleCodes(styleCodes)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ products ->
                Timber.d("SocialShoppingDetailPresenter.searchWithStyleCodes: $products")
                // keep only valid products that have at least one color
                viewListener?.onSearchProducts(
                    products.filter(ProductDTO::isValidProduct).filter { it.colors.isNotEmpty() }
                )
            }, {
                Timber.e(it, "SocialShoppingDetailPresenter.searchWithStyleCodes: ")
                // Errors report an empty list so the view can hide product sections rather than
                // wait.
                viewListener?.onSearchProducts(emptyList())
            })
    }
}
