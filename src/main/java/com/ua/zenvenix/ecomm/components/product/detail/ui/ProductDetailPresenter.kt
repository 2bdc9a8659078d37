package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.util.LruCache

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceTypeDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.NoSuchElementException

import javax.inject.Inject

import timber.log.Timber

@ActivityScope
class ProductDetailPresenter @Inject constructor(
    private val lruCache: LruCache<Any, Any>,
    private val productDataManager: ProductDataManager,
    private val sizePreferencesDataManager: SizePreferencesDataManager,
): ProductDetailContract.Presenter {

    private var viewListener: ProductDetailContract.View? = null
    private val subscriptions = CompositeDisposable()

    /**
     * Takes the view at subscription time rather than reading the presenter's field, so it still
     * calls the view bound when the request started.
     */
    private class ProductDetailSubscriber(
        private val listener: ProductDetailContract.View?
    ) : Observer<Notification<ProductDTO>> {

        private var disposable: Disposable? = null

        override fun onError(e: Throwable) {
            Timber.e(e, "ProductDetailSubscriber.onError")
            listener?.onProductError()
            disposable?.dispose()
        }

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        override fun onComplete() {
            disposable?.dispose()
        }

        override fun onNext(productNotification: Notification<ProductDTO>) {
            // Only a value notification with a product counts as success; an error or completion
            // notification inside the stream is shown as a product error.
            if (productNotification.isOnNext && productNotification.value != null) {
                productNotification.value?.let {
                    listener?.onProduct(it)
                }
            } else {
                listener?.onProductError()
            }
            // The result is treated as single-shot: the subscription is disposed after the first
            // item.
            disposable?.dispose()
        }
    }

    private class ProductRecommendationsSubscriber(
        private val listener: ProductDetailContract.View?,
    ): SingleObserver<List<ProductDTO>> {

        private var disposable: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        override fun onSuccess(t: List<ProductDTO>) {
            Timber.i("No. of Recommended Products: %d", t.size)
            // Recommendations with no colors or no assets are dropped before the view gets them,
            // so the view may get fewer items than were fetched, or an empty list.
            val validProducts = t.filter { it.colors.isNotEmpty() && it.hasAssets()}
            Timber.i("No. of Valid Recommended Products: %d", validProducts.size)
            listener?.onRecommendedProducts(validProducts)
            disposable?.dispose()
        }

        override fun onError(e: Throwable) {
            Timber.w(e, "Unexpected error when fetching product recommendations")
            listener?.onProductRecommendationsError()
            disposable?.dispose()
        }
    }

    private fun addToBasket(
        sku: String,
        sizePreferenceType: SizePreferenceTypeDTO? = null,
        sizePreferenceOption: SizePreferenceOptionDTO? = null,
    ): Consumer<Notification<BasketDTO>> {
        return Consumer { notification: Notification<BasketDTO> ->
            Timber.d("ProductDetailPresenter.addToBasket.success:$notification")
            if (notification.isOnNext && notification.value != null) {
                // The basket is cached before the view is told, so getBasketViewData returns the
                // new basket as soon as onBasket or onItemNotAvailable runs.
                val basket = cacheBasket(notification.value!!)
                // Size preferences are saved only when both the type and the option are given;
                // e-gift card adds never pass them, so they never touch saved preferences.
                if (sizePreferenceType != null && sizePreferenceOption != null) {
                    updateSizePreferenceSelection(sizePreferenceType, sizePreferenceOption)
                }
                val item = getItem(basket, sku)

                if (item != null) {
                    viewListener?.onBasket(basket, item)
                } else {
                    viewListener?.onItemNotAvailable()
                }

            } else {
                Timber.w("ProductDetailPresenter.addToBasket.notification.error:$notification")
                // An error notification may carry no throwable, so a fallback error is built to
                // keep handleAddToBasketError and onAddToCartError always getting a non-null
                // error.
                handleAddToBasketError(sku, notification.error ?: UnknownError("ProductDetailPresenter.addToBasket:$notification"))
            }
        }
    }

    @Deprecated(
        "remove after the pdp has been removed",
        ReplaceWith("SizePreferencesRepo.updateSizePreferenceSelection")
    )
    private fun updateSizePreferenceSelection(
        sizePreferenceType: SizePreferenceTypeDTO,
        sizePreferenceOption: SizePreferenceOptionDTO
    ) {
        sizePreferencesDataManager
            .getUserSelectedSizePreferences()
            .map(ProductDetailPresenterUpdateSizePreferenceSelectionClosure(sizePreferenceType, sizePreferenceOption))
            .flatMapCompletable { sizePreferencesDataManager.saveSelectedPreferences(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("ProductDetailActivity.sizePreferencesDataManager.getSelectedSizePreferences.onSuccess:")
                },
                {
                    Timber.w(it, "ProductDetailActivity.sizePreferencesDataManager.getSelectedSizePreferences")
                    viewListener?.sizePreferenceSaveError(it.message ?: "Unknown error")
                }
            )
    }

    override fun bindView(viewListener: ProductDetailContract.View) {
        this.viewListener = viewListener
    }

    override fun unBindView() {
        // Cancels the basket add requests so no result reaches a view that has been unbound;
        // product fetches and payment removal are not held here and still complete.
        subscriptions.clear()
        viewListener = null
    }

    override fun doProduct(styleCode: String) {
        getProductDetailForStyleSubscription(styleCode)
    }

    /**
     * Fetches the product based on the selected SKU
     * This uses the upc of the sku and fetches the product details
     *
     * @param upc The upc of the product
     * @param isFromPdp Whether the request is from Product detail page
     */
    override fun doProductWithUpc(upc: String, isFromPdp: Boolean) {
        getProductDetailForUpcSubscription(upc, isFromPdp)
    }

    override fun doAddProductToBasket(
        sku: String, variantProductId: String, sizePreferenceType: SizePreferenceTypeDTO?,
        sizePreferenceOption: SizePreferenceOptionDTO?
    ) {
        Timber.d("ProductDetailPresenter.doAddProductToBasket: sizePreferenceType:$sizePreferenceType, sizePreferenceOption:$sizePreferenceOption")
        getAddToBasketSubscription(sku, variantProductId, sizePreferenceType, sizePreferenceOption)
    }

    override fun doAddEGiftCardToBasket(
        sku: String,
        variantProductId: String,
        eGiftCardDetailsDTO: EGiftCardDetailsDTO
    ) {
        getAddEGiftCardToBasketSubscription(sku, variantProductId, eGiftCardDetailsDTO)
    }

    override fun doRemoveKlarnaPaymentMethodFromBasket(
        paymentInstrumentId: String,
        product: ProductDTO,
        swatch: ProductDetailSwatch?,
        currentSwatchIndex: Int,
        currentSizeIndex: Int,
        eGiftCardInfo: EGiftCardDetailsDTO?
    ) {
        getRemoveBasketPaymentInstrumentSubscription(
            paymentInstrumentId,
            product,
            swatch,
            currentSwatchIndex,
            currentSizeIndex,
            eGiftCardInfo,
        )
    }

    /**
     * Fetches the products recommended for [styleCode] for the view; the Adobe Target environment
     * is not sent, the recommendations come from the commerce API.
     */
    fun doGetProductRecommendations(styleCode: String, adobeTargetEnvPropertyValue: String) {
        productDataManager.getRecommendedProducts(styleCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductRecommendationsSubscriber(viewListener))
    }

    override fun getBasketViewData(): BasketViewData? {
        return EcommUtils.getCachedBasketViewData(lruCache)
    }

    private fun handleAddToBasketError(sku: String, e: Throwable) {
        Timber.d("AddToBasketSubscriber.handleAddToBasketError:")
        if (e is UacapiApolloException) {
            val type = e.apiError?.type

            var isNotAvailableError = false

            // These API error types mean the item itself can't be added, so the view shows
            // item-not-available instead of a generic add-to-cart error. Any other type, a null
            // type or a non-Apollo error falls through to onAddToCartError.
            when (type) {
                "InvalidProductItemException",
                "InvalidProductIdException",
                "InvalidProductTypeException",
                "InvalidProductOptionValueItemException",
                "ProductItemNotAvailableException" -> isNotAvailableError = true

            }

            if (isNotAvailableError) {
                viewListener?.onItemNotAvailable()
                // Returning here keeps onAddToCartError from also firing for the same failure.
                return
            }
        }
        viewListener?.onAddToCartError(sku, e)
    }

    private fun cacheBasket(basketDTO: BasketDTO): BasketViewData {
        val basketViewData = BasketViewData(basketDTO)
        EcommUtils.updateCachedBasketViewData(lruCache, basketViewData)
        return basketViewData
    }

    private fun getAddToBasketSubscription(
        sku: String, variantProductId: String, sizePreferenceType: SizePreferenceTypeDTO?,
        sizePreferenceOption: SizePreferenceOptionDTO?
    ) {
        subscriptions.add(
            productDataManager
                .addToBasket(variantProductId, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(addToBasket(sku, sizePreferenceType, sizePreferenceOption),
                    Consumer { error -> handleAddToBasketError(sku, error) })
        )

    }

    private fun getAddEGiftCardToBasketSubscription(
        sku:String,
        variantProductId: String,
        eGiftCardDetailsDTO: EGiftCardDetailsDTO) {
        subscriptions.add(
            productDataManager
                .addEGiftCardToBasket(variantProductId, eGiftCardDetailsDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(addToBasket(sku),
                    Consumer { error -> handleAddToBasketError(sku, error) })
        )
    }

    private fun getProductDetailForStyleSubscription(styleCode: String) {
        Timber.d("ProductDetailPresenter.getProductDetailForStyleSubscription:$styleCode")
            // This subscription is not added to subscriptions, so unBindView does not cancel it;
            // the subscriber holds the view captured at call time, which may be null if no view
            // was bound.
            productDataManager.getProductUsingStyleCode(styleCode, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ProductDetailSubscriber(viewListener))
    }

    private fun getProductDetailForUpcSubscription(upcCode: String, isFromPdp: Boolean) {
        if (isFromPdp) {
            productDataManager.getProductUsingUpcCodeForPDP(upcCode)
                .flatMap { productNotification ->
                    val product = productNotification.value
                    // From the product page the UPC lookup only resolves the style code; the full
                    // product is then fetched by style code with the requested SKU so the same SKU
                    // stays selected.
                    productDataManager.getProductUsingStyleCode(
                        product?.styleCode ?: throw NoSuchElementException("No product found"),
                        product.requestedSku
                    )
                        ?: throw NoSuchElementException("No product found")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ProductDetailSubscriber(viewListener))
        } else {
            // Outside the product page the UPC lookup result is passed to the view as is, with no
            // second fetch.
            productDataManager.getProductUsingUpcCodeForPDP(upcCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ProductDetailSubscriber(viewListener))
        }
    }

    // The basket line item for the sku, unless it is out of stock and not an e-gift card
    private fun getItem(basketViewData: BasketViewData, sku: String?): LineItemProductDTO? {
        val item = basketViewData.items.find { sku == it.product.sku }
        // The item is returned only if it still has stock or is an e-gift card; a line item with
        // zero available quantity is reported to the view as not available even though the basket
        // call succeeded.
        return item?.takeIf {
            item.product.availableQuantity > 0 || item.product.isEGiftCard
        }?.product
    }

    private fun getRemoveBasketPaymentInstrumentSubscription(
        paymentInstrumentId: String,
        product: ProductDTO,
        swatch: ProductDetailSwatch?,
        currentSwatchIndex: Int,
        currentSizeIndex: Int,
        eGiftCardInfo: EGiftCardDetailsDTO?,
    ) {
        productDataManager
            .removePaymentInstrumentOnBasket(paymentInstrumentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                RemovePaymentInstrumentOnBasketSubscriber(
                    viewListener,
                    product,
                    swatch,
                    currentSwatchIndex,
                    currentSizeIndex,
                    eGiftCardInfo,
                )
            )
    }

    /**
     * Inner so it can reach presenter state, but it reports to the listener passed in, which was
     * the one bound when the removal started.
     */
    private inner class RemovePaymentInstrumentOnBasketSubscriber(
        private val listener: ProductDetailContract.View?,
        private val product: ProductDTO,
        private val swatch: ProductDetailSwatch?,
        private val currentSwatchIndex: Int,
        private val currentSizeIndex: Int,
        private val eGiftCardInfo: EGiftCardDetailsDTO?,
    ) : Observer<Notification<BasketViewData>> {

        private var disposable: Disposable? = null

        override fun onError(error: Throwable) {
            Timber.e(error, "ProductDetailPresenter: Unexpected error when removing payment instrument")
            disposable?.dispose()
        }

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        override fun onComplete() {
            disposable?.dispose()
        }

        override fun onNext(basketViewDataNotification: Notification<BasketViewData>) {
            // An error notification is only logged; the view gets no callback, so it must not wait
            // on onKlarnaPaymentRemoved to recover.
            if (basketViewDataNotification.isOnError) {
                Timber.e("ProductDetailPresenter: Error when removing payment instrument from basket")
            } else {
                val basket = basketViewDataNotification.value
                // The view's product, swatch, size index and gift card details are handed back
                // unchanged so it can restore its selection after the Klarna payment is removed;
                // the basket value itself is not passed.
                basket?.let {
                    listener?.onKlarnaPaymentRemoved(
                            product,
                            swatch,
                            currentSwatchIndex,
                            currentSizeIndex,
                            eGiftCardInfo
                    )
                }
            }
            disposable?.dispose()
        }
    }
}
