package com.ua.rensatix.product

import android.util.LruCache

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.GiftBoxesDTO
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.models.GetProductInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider

import retrofit2.HttpException

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

class ProductDataManagerImpl(
    private val uacapi: Uacapi,
    private val lruCache: LruCache<Any, Any>,
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance()
) : ProductDataManager {

    /**
     * Holds every in-flight request started here, so they can be disposed together.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Every product lookup pushes into this one subject and returns it, so callers see results
     * from all calls made on this instance, not just their own request.
     */
    internal val productDetailSubject = PublishSubject.create<Notification<ProductDTO>>()
    private val basketSubject = PublishSubject.create<Notification<BasketDTO>>()
    /**
     * Values are wrapped in Notification so a failure reaches observers as an item; calling
     * onError on the subject itself would end it for every later call.
     */
    private val basketViewDataSubject =
        PublishSubject.create<Notification<BasketViewData>>()

    private fun getRemovePaymentInstrumentOnBasketSubscription(paymentInstrumentId: String): Disposable {
        val removePaymentInstrument = BasketInput.Remove.PaymentInstrument(paymentInstrumentId)
        return uacapi.removeFromBasket(removePaymentInstrument)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ basketSession ->
                val basketViewData = BasketViewData(basketSession.orNull)
                // The cache is updated before observers are notified, so anything reading the
                // cache after the event sees the new basket.
                EcommUtils.updateCachedBasketViewData(lruCache, basketViewData)
                basketViewDataSubject.onNext(Notification.createOnNext(basketViewData)) // will have basket view data
            }, { throwable ->
                Timber.e(throwable, "ProductDataManager.getRemovePaymentInstrumentOnBasketSubscription:")
                basketViewDataSubject.onNext(Notification.createOnError(throwable))
            })
    }

    override fun addEGiftCardToBasket(
        variantProductId: String,
        eGiftCardDetails: EGiftCardDetailsDTO
    ): Observable<Notification<BasketDTO>> {
        val eGiftCard =
            BasketInput.Add.EGiftCard(
                productId = variantProductId,
                quantity = 1,
                deliveryDate = eGiftCardDetails.deliveryDate.orEmpty(),
                from = eGiftCardDetails.from.orEmpty(),
                message = eGiftCardDetails.message,
                recipientEmail = eGiftCardDetails.recipientEmail.orEmpty(),
                recipientName = eGiftCardDetails.recipientName.orEmpty(),
                amount = (eGiftCardDetails.amount ?: 0.0).toInt()
            )
        subscriptions.add(
            basketRepos.addToBasket(eGiftCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ basketResponse ->
                    val updatedBasket = basketResponse.orNull
                    // A response with no basket emits nothing, so observers get neither a value
                    // nor an error for that call.
                    updatedBasket?.let {
                        val notification = Notification.createOnNext(it)
                        notification?.let { successCase ->
                            basketSubject.onNext(successCase)
                        }
                    }
                }, { throwable ->
                    if (throwable is UacapiApolloException) {
                        Timber.i(
                            "UACAPI exception - type: %s, errorMessage: %s",
                            throwable.type.toString(),
                            throwable.errorMessage
                        )
                    } else if (throwable is HttpException) {
                        Timber.i(
                            "Http error code: %d - message %s",
                            throwable.code(),
                            throwable.message()
                        )
                    } else {
                        Timber.w(throwable, "Add E-Gift Card To Bag call failed")
                    }
                    // Sent as an item rather than via onError so basketSubject stays open for
                    // later add calls.
                    basketSubject.onNext(Notification.createOnError(throwable))
                })
        )
        // The returned subject is shared with addToBasket, so gift card and product results arrive
        // on the same stream.
        return basketSubject
    }

    override fun addToBasket(
        variantProductId: String,
        quantity: Int
    ): Observable<Notification<BasketDTO>> {
        val product = BasketInput.Add.Product(variantProductId, quantity)
        subscriptions.add(
            basketRepos.addToBasket(product)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ basketResponse ->
                    val updatedBasket = basketResponse.orNull
                    updatedBasket?.let {
                        val notification = Notification.createOnNext(it)
                        notification?.let { successCase ->
                            basketSubject.onNext(successCase)
                        }
                    }
                }, { throwable ->
                    if (throwable is UacapiApolloException) {
                        Timber.i(
                            "UACAPI exception - type: %s, errorMessage: %s",
                            throwable.type.toString(),
                            throwable.errorMessage
                        )
                    } else if (throwable is HttpException) {
                        Timber.i(
                            "Http error code: %d - message %s",
                            throwable.code(),
                            throwable.message()
                        )
                    } else {
                        Timber.w(throwable, "Add To Bag call failed")
                    }
                    // Sent as an item rather than via onError so basketSubject stays open for
                    // later add calls.
                    basketSubject.onNext(Notification.createOnError(throwable))
                })
        )
        return basketSubject
    }

    override fun getGiftBoxes(): Single<GiftBoxesDTO> {
        return uacapi.getAllGiftBoxes()
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                Timber.w("ProductDataManager.getGiftBoxes:$it")

                // An empty product list leaves any earlier cached map in place instead of
                // overwriting it.
                it.products.takeIf { products -> products.isNotEmpty() }?.let { lineItemProductDTOs ->
                    val selectedSizes = lineItemProductDTOs.associateBy { lineItemProductDTO ->
                        lineItemProductDTO.variantId
                    }
                    // Keyed by variantId; when two products share one, the later entry wins. put
                    // returns the previous value, so the log runs only when an entry is replaced.
                    lruCache.put("GiftBoxProducts", selectedSizes)?.let { oldCachedValue ->
                        Timber.d("ProductDataManager.getGiftBoxes:GiftBoxProducts:$oldCachedValue")
                    }
                }
            }
    }

    override fun getProductUsingStyleCode(
        styleCode: String,
        requestedSku: String?
    ): Observable<Notification<ProductDTO>> {
        subscriptions.add(
            uacapi.getProduct(GetProductInput.StyleCode(styleCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ productDTO: ProductDTO ->
                    if (productDTO.isValidProduct()) {
                        // A null requestedSku keeps whatever value the product already carries.
                        if (requestedSku != null) productDTO.requestedSku = requestedSku
                        productDetailSubject.onNext(Notification.createOnNext(productDTO))
                    } else {
                        // A product that fails isValidProduct is reported as an error, so
                        // observers handle it like a failed call.
                        productDetailSubject.onNext(
                            Notification.createOnError(
                                IllegalStateException(
                                    "Invalid Product : $productDTO"
                                )
                            )
                        )
                    }
                }, { throwable: Throwable ->
                    when (throwable) {
                        is UacapiApolloException -> {
                            Timber.i(
                                "UACAPI exception - type: %s, errorMessage: %s",
                                throwable.type.toString(),
                                throwable.errorMessage
                            )
                        }
                        is HttpException -> {
                            Timber.i(
                                "Http error code: %d - message %s",
                                throwable.code(),
                                throwable.message()
                            )
                        }
                        else -> {
                            Timber.w(throwable, "Product Detail call failed")
                        }
                    }
                    productDetailSubject.onNext(Notification.createOnError(throwable))
                })
        )
        return productDetailSubject
    }

    /**
     * Unlike the style code lookup, this path does no isValidProduct check and passes the product
     * on as received.
     */
    override fun getProductUsingUpcCodeForPDP(upc: String): Observable<Notification<ProductDTO>> {
        subscriptions.add(
            uacapi.getProduct(GetProductInput.UpcCode(upc))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ productDTO: ProductDTO ->
                    productDetailSubject.onNext(Notification.createOnNext(productDTO))
                }, { throwable: Throwable ->
                    when (throwable) {
                        is UacapiApolloException -> {
                            Timber.i(
                                "UACAPI exception - type: %s, errorMessage: %s",
                                throwable.type.toString(),
                                throwable.errorMessage
                            )
                        }
                        is HttpException -> {
                            Timber.i(
                                "Http error code: %d - message %s",
                                throwable.code(),
                                throwable.message()
                            )
                        }
                        else -> {
                            Timber.w(throwable, "Product Detail call failed")
                        }
                    }
                    productDetailSubject.onNext(Notification.createOnError(throwable))
                })
        )
        return productDetailSubject
    }

    override fun getRecommendedProducts(styleCode: String): Single<List<ProductDTO>> =
        uacapi.getProductRecommendationsByStyleCodeV3(styleCode)
            .flatMap { recommendations -> getProductsUsingStyleCodes(recommendations.map { it.style }) }

    override fun getProductsUsingStyleCodes(styleCodes: List<String>): Single<List<ProductDTO>> {
        Timber.d("ProductDataManagerImpl.getProductsUsingStyleCodes: ")
        return uacapi.getProductListByStyleCodes(styleCodes)
            .map { it.filterNotNull() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                Timber.d("ProductDataManagerImpl.getProductsUsingStyleCodes: $it")
            }.onErrorReturn { throwable ->
                Timber.e(throwable, "ProductDataManagerImpl.getProductsUsingStyleCodes: ")
                // Errors become an empty list, so an empty result can mean either no products or a
                // failed call.
                emptyList()
            }
    }

    /**
     * Results arrive on basketViewDataSubject, which every call shares; failures are logged
     * and sent to observers as error items.
     */
    override fun removePaymentInstrumentOnBasket(paymentInstrumentId: String): Observable<Notification<BasketViewData>> {
        subscriptions.add(
            getRemovePaymentInstrumentOnBasketSubscription(paymentInstrumentId)
        )
        return basketViewDataSubject
    }
}
