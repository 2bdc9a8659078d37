package com.ua.zenvenix.ecomm.components.checkout.data

import android.util.LruCache
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckoutDataManager @Inject constructor(
    internal val uacapi: Uacapi,
    private val lruCache: LruCache<Any, Any>,
    private val payPalManager: PayPalManager
) {
    /**
     * This holds the disposables of in-flight basket calls started through the public update
     * methods.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Every basket call emits into this one subject, so all callers see all basket results. Errors
     * are wrapped in Notification and sent as onNext, so the subject never terminates and stays
     * reusable after a failed call. As a BehaviorSubject it replays the latest value to new
     * subscribers.
     */
    internal val basketViewDataSubject = BehaviorSubject.create<Notification<BasketViewData>>()

    /**
     * Fetch Basket and while fetching the basket, update cached basketViewData.
     */
    fun getBasketViewData(): Observable<Notification<BasketViewData>> {
        // Each call starts a new fetch and returns the shared subject. A subscriber may first get
        // the previously cached emission, which can be an earlier error Notification, before this
        // fetch's result arrives.
        subscriptions.add(getBasketDataSubscription())
        return basketViewDataSubject
    }

    private fun getBasketDataSubscription(): Disposable {
        // Both the subscription and the emissions run on io, so subject observers receive values
        // off the main thread unless they switch threads themselves.
        return uacapi.getBasket()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basket ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basket.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e ->
                    handleBasketUpdatesErrors(e, "Fetch Basket call failed")
                }
            )
    }

    /**
     * This reads the shared LruCache and returns null when no basket view data is cached.
     */
    val cachedBasketViewData: BasketViewData?
        get() = EcommUtils.getCachedBasketViewData(lruCache)

    fun getCachedCustomerViewData(): CustomerViewData? {
        return EcommUtils.getCachedCustomerViewData(lruCache)
    }

    /**
     * Places the order directly through the API, with no caching or subject emission.
     */
    fun placeOrderUsingBasket(basketId: String): Single<OrderConfirmationDTO> =
        uacapi.placeOrder(basketId)

    /**
     * Update the commercial pickup flag on the basket. Will update the basket view data subject
     * to inform view of the modified basket.
     */
    fun updateBasket(
        basketId: String,
        isCommercialPickup: Boolean
    ): Observable<Notification<BasketViewData>> {
        // The result arrives through the shared subject rather than as a per-call stream.
        subscriptions.add(getUpdateBasketMutationSubscription(basketId, isCommercialPickup))
        return basketViewDataSubject
    }

    /**
     * Update the gift options on the basket shipment. If gift boxes have been added to the basket,
     * then will update the basket view data subject to inform view of newly added gift box
     * quantities. If only gift box quantity updates, then basketViewDataSubject will be
     * notified of those quantity updates
     *
     * @param shipmentId The id of the given shipment on the basket.
     * @param isGift The true or false gift boolean selected for the given basket shipment.
     * @param giftMessage The gift message to update on the given shipment.
     * @param giftBoxesToAdd The gift boxes that are being added to the basket and their quantity.
     * @param giftBoxesToUpdateQuantity The gift boxes that are already present in the basket and
     * that need their quantities updated.
     */
    fun updateGiftOptionsOnBasket(
        shipmentId: String,
        isGift: Boolean,
        giftMessage: String?,
        giftBoxesToAdd: Map<String, Int>,
        giftBoxesToUpdateQuantity: Map<String, Int>,
        giftBoxesToRemove: ArrayList<String>
    ): Observable<Notification<BasketViewData>> {
        subscriptions.add(
            getUpdateGiftOptionsOnShipmentMutationSubscription(
                shipmentId,
                isGift,
                giftMessage,
                giftBoxesToAdd,
                giftBoxesToUpdateQuantity,
                giftBoxesToRemove
            )
        )
        return basketViewDataSubject
    }

    /**
     * Update the shipping address on the basket shipment. Will update the basket view data subject
     * to inform view of modified address.
     */
    fun updateShippingAddressByIdOnBasket(
        shipmentId: String,
        shippingAddressId: String,
        useAsBillingAddress: Boolean
    ): Observable<Notification<BasketViewData>> {

        subscriptions.add(
            getUpdateShippingAddressByIdMutationSubscription(
                shipmentId,
                shippingAddressId,
                useAsBillingAddress
            )
        )
        return basketViewDataSubject
    }

    /**
     * Update the billing address on the basket. Will update the basket view data subject to inform
     * view of modified address.
     */
    fun updateBillingAddressByIdOnBasket(
        billingAddressId: String,
        useAsShippingAddress: Boolean
    ): Observable<Notification<BasketViewData>> {
        subscriptions.add(
            getUpdateBillingAddressByIdMutationSubscription(
                billingAddressId,
                useAsShippingAddress
            )
        )
        return basketViewDataSubject
    }

    /**
     * Update the shipping method on the basket shipment. Will update the basket view data subject
     * to inform view of modified shipping method.
     */
    fun updateShippingMethodOnBasket(
        shipmentId: String,
        shippingMethodId: String
    ): Observable<Notification<BasketViewData>> {
        subscriptions.add(getUpdateShippingMethodMutationSubscription(shipmentId, shippingMethodId))
        return basketViewDataSubject
    }

    fun updateKlarnaPaymentInstrument(
        basketId: String,
        authToken: String?
    ): Observable<Notification<BasketViewData>> {
        // A null authToken is passed through to the Klarna update unchanged.
        subscriptions.add(getUpdateKlarnaPaymentInstrumentSubscription(basketId, authToken))
        return basketViewDataSubject
    }

    fun removePaymentInstrumentOnBasket(paymentInstrumentId: String): Observable<Notification<BasketViewData>> {
        subscriptions.add(getRemovePaymentInstrumentOnBasketSubscription(paymentInstrumentId))
        return basketViewDataSubject
    }

    fun addPromotionToBasket(promoCode: String): Observable<Notification<BasketViewData>> {
        subscriptions.add(
            uacapi.addToBasket(BasketInput.Add.PromoCode(promoCode))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { basketSession ->
                        basketViewDataSubject.onNext(Notification.createOnNext(cacheBasketWithCachedSavedItems(basketSession.getOrNull())))
                    },
                    { e -> handleBasketUpdatesErrors(e, "Adding a promo code to the basket failed") }
                )
        )
        return basketViewDataSubject
    }

    fun updateCustomerInfoOnBasket(emailAddress: String): Observable<Notification<BasketViewData>> {
        subscriptions.add(getUpdateCustomerInfoOnBasketSubscription(emailAddress))
        return basketViewDataSubject
    }

    internal fun updateGiftBoxQuantitiesOnBasket(
        giftBoxesToUpdateQuantity: Map<String, Int>,
        giftBoxesToRemove: ArrayList<String>
    ): Observable<Notification<BasketViewData>> {
        // Each map entry becomes one product update of id and quantity. For example, {"a" to 2}
        // gives Product("a", 2). An empty map yields an empty update list.
        val productsToUpdate = giftBoxesToUpdateQuantity.map {
            BasketInput.Update.Product(it.key, it.value)
        }

        // Results of this chain are observed on the main thread, unlike the single-mutation
        // helpers, which stay on io.
        uacapi.updateBasketProducts(productsToUpdate)
            .flatMap(CheckoutDataManagerUpdateGiftBoxQuantitiesOnBasketClosure3(giftBoxesToRemove, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e ->
                    handleBasketUpdatesErrors(e, "Update product item quantities failed.")
                }
            )

        return basketViewDataSubject
    }

    private fun getUpdateBasketMutationSubscription(
        basketId: String,
        isCommercialPickup: Boolean
    ): Disposable {
        // The mutation result replaces the cached basket and is emitted on the shared subject, not
        // returned from here.
        return uacapi.updateBasket(
            BasketInput.Update.IsCommercialPickup(basketId, isCommercialPickup)
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e -> handleBasketUpdatesErrors(e, "Update shipping address on basket call failed") }
            )
    }

    private fun getUpdateGiftOptionsOnShipmentMutationSubscription(
        shipmentId: String,
        isGift: Boolean,
        giftMessage: String?,
        giftBoxesToAdd: Map<String, Int>,
        giftBoxesToUpdateQuantity: Map<String, Int>,
        giftBoxesToRemove: ArrayList<String>
    ): Disposable {
        return uacapi.updateBasket(
            BasketInput.Update.Shipment(
                shipmentId = shipmentId,
                isGift = isGift,
                giftMessage = giftMessage
            )
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())

                    // With no gift box changes, the shipment result is emitted right away.
                    // Otherwise the emission is left to the chained gift box call, so observers
                    // get a single basket state after the follow-up call instead of an
                    // intermediate one.
                    if (giftBoxesToAdd.isEmpty() &&
                        giftBoxesToUpdateQuantity.isEmpty() &&
                        giftBoxesToRemove.isEmpty()
                    ) {
                        basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                    } else {
                        // Adding takes precedence. The quantity and removal maps are handed on to
                        // the add step, so they are not dropped when both adds and updates are
                        // requested.
                        if (giftBoxesToAdd.isNotEmpty()) {
                            addGiftBoxesToBasket(
                                giftBoxesToAdd, giftBoxesToUpdateQuantity, giftBoxesToRemove
                            )
                        } else {
                            updateGiftBoxQuantitiesOnBasket(
                                giftBoxesToUpdateQuantity, giftBoxesToRemove
                            )
                        }
                    }
                },
                { e ->
                    handleBasketUpdatesErrors(
                        e, "Update shipment by id(gift flag and message) on basket call failed"
                    )
                }
            )
    }

    private fun getUpdateShippingAddressByIdMutationSubscription(
        shipmentId: String,
        shippingAddressId: String,
        useAsBillingAddress: Boolean
    ): Disposable {
        return uacapi.updateBasket(
            BasketInput.Update.ShippingAddress(
                shipmentId = shipmentId,
                useAsBilling = useAsBillingAddress,
                customerAddressId = shippingAddressId
            )
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e -> handleBasketUpdatesErrors(e, "Update shipping address on basket call failed") }
            )
    }

    private fun getUpdateBillingAddressByIdMutationSubscription(
        billingAddressId: String,
        useAsShippingAddress: Boolean
    ): Disposable {
        return uacapi.updateBasket(
            BasketInput.Update.BillingAddress(
                customerAddressId = billingAddressId,
                useAsShipping = useAsShippingAddress
            )
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e -> handleBasketUpdatesErrors(e, "Update billing address on basket call failed.") }
            )
    }

    private fun getUpdateShippingMethodMutationSubscription(
        shipmentId: String,
        shippingMethodId: String
    ): Disposable {
        return uacapi.updateBasket(
            BasketInput.Update.ShippingMethod(
                shipmentId = shipmentId,
                shippingMethodId = shippingMethodId
            )
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e -> handleBasketUpdatesErrors(e, "Update shipping method on basket call failed.") }
            )
    }

    private fun getUpdateKlarnaPaymentInstrumentSubscription(
        basketId: String,
        authToken: String?
    ): Disposable {
        return uacapi.updateBasket(
            BasketInput.Update.Klarna(
                basketId = basketId,
                authToken = authToken
            )
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e -> handleBasketUpdatesErrors(e, "Removing a payment instrument on basket failed") }
            )
    }

    private fun getRemovePaymentInstrumentOnBasketSubscription(
        paymentInstrumentId: String
    ): Disposable {
        return uacapi.removeFromBasket(
            BasketInput.Remove.PaymentInstrument(
                id = paymentInstrumentId
            )
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e ->
                    handleBasketUpdatesErrors(
                        e,
                        "Removing a payment instrument on basket failed"
                    )
                }
            )
    }

    private fun getUpdateCustomerInfoOnBasketSubscription(
        emailAddress: String
    ): Disposable {
        return uacapi.updateBasket(
            BasketInput.Update.CustomerInfo(
                emailAddress = emailAddress
            )
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { basketSession ->
                    val basketViewData = cacheBasketWithCachedSavedItems(basketSession.getOrNull())
                    basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                },
                { e ->
                    handleBasketUpdatesErrors(
                        e,
                        "Update customer info on basket call failed."
                    )
                }
            )
    }

    fun deleteCustomerAddress(addressId: String): Single<CustomerViewData> =
        uacapi.deleteCustomerAddress(addressId)
            .subscribeOn(Schedulers.io())
            .map {
                // The safe cast turns any result that is not a CustomerDTO into a null customer
                // instead of throwing.
                cacheCustomerData(customerDTO = it as? CustomerDTO?)
            }
            .doOnError(CheckoutDataManagerDeleteCustomerAddressClosure2)

    /**
     * The pair from the call supplies the customer and the address passed into the cached view
     * data.
     */
    fun updateCustomerAddress(addressIdToUpdate: String, updatedAddress: AddressDTO): Single<CustomerViewData> =
        uacapi.updateCustomerAddress(addressIdToUpdate, updatedAddress)
            .subscribeOn(Schedulers.io())
            .map { cacheCustomerData(it.first, it.second) }
            .doOnError(CheckoutDataManagerUpdateCustomerAddressClosure2)

    /**
     * doOnError sits before map here, so it only sees failures from the address call, not from
     * caching the result.
     */
    fun createCustomerAddress(shippingAddress: AddressDTO): Single<CustomerViewData> =
        uacapi.createCustomerAddress(shippingAddress)
            .subscribeOn(Schedulers.io())
            .doOnError(CheckoutDataManagerCreateCustomerAddressClosure)
            .map { cacheCustomerData(it.first, it.second) }

    /**
     * Sets the customer email and places the order in a single API call. The basket cache and
     * subject are not touched.
     */
    fun updateCustomerInfoInBasketAndPlaceOrder(basketId: String, emailAddress: String): Single<OrderConfirmationDTO> =
        uacapi.updateCustomerInfoInBasketAndPlaceOrder(basketId, emailAddress)

    /**
     * A null basket still produces and caches a BasketViewData built from null, replacing whatever
     * basket was cached before.
     */
    private fun cacheBasketWithCachedSavedItems(basketDTO: BasketDTO?): BasketViewData {
        return cacheBasket(basketDTO)
    }

    /**
     * The cache is written before the value is returned, so by the time the subject emits,
     * getCachedBasketViewData already reflects the new basket.
     */
    private fun cacheBasket(basketDTO: BasketDTO?): BasketViewData {
        val basketViewData = BasketViewData(basketDTO)
        EcommUtils.updateCachedBasketViewData(lruCache, basketViewData)
        return basketViewData
    }

    /**
     * addressDTO defaults to null for calls that only return a customer.
     */
    private fun cacheCustomerData(customerDTO: CustomerDTO?, addressDTO: AddressDTO? = null): CustomerViewData {
        val customerViewData = CustomerViewData(customerDTO, addressDTO)
        EcommUtils.updateCachedCustomerViewData(lruCache, customerViewData)
        return customerViewData
    }

    /**
     * Typed API errors and HTTP errors are logged at info level with their details. Any other
     * error is logged as a warning with the given message. All three then reach observers through
     * the subject.
     */
    private fun handleBasketUpdatesErrors(e: Throwable, message: String) {
        when {
            e is UacapiApolloException -> {
                Timber.i(
                    "UACAPI exception - type: %s, errorMessage: %s", e.type.toString(), e.errorMessage
                )
            }
            e is HttpException -> {
                Timber.i("Http error code: %d - message %s", e.code(), e.message())
            }
            else -> Timber.w(e, message)
        }
        // Failures are pushed as an onError Notification through onNext rather than as onError on
        // the subject, because a terminal onError would end the shared subject for every later
        // call.
        basketViewDataSubject.onNext(Notification.createOnError(e))
    }

    /*******************************
     * --PAYPAL support methods-- *
     *******************************/

    fun authorizePayPalForBasket(): Single<BasketViewData> {
        // The basket from beginning PayPal checkout is cached before authorization, so the cache
        // holds it even if the PayPal step later fails.
        return uacapi.beginBasketCheckoutPayPal()
            .doOnSuccess { (basket, _) -> cacheBasketWithCachedSavedItems(basket.getOrNull()) }
            .flatMap { (basket, token) ->
                payPalManager.authorizeWithPayPal(
                    getCachedCustomerViewData()?.customer?.email.orEmpty(),
                    basket.getOrNull()?.id,
                    token.token
                )
            }
            .flatMap(CheckoutDataManagerAuthorizePayPalForBasketClosure3(uacapi))
            .map { basketSession ->
                basketSession.getOrNull()?.let {
                    // A session without a basket is turned into an error, so the Single never
                    // succeeds with an empty basket.
                    cacheBasketWithCachedSavedItems(it)
                } ?: throw UacapiApolloException.unexpectedError(null, null, "PayPal Instrumentation update did not succeed")
            }
    }

    fun clearCachedBasketViewData() {
        // Clearing stores an empty BasketViewData built from null rather than evicting the entry,
        // so readers get a value, not a missing key.
        val basketViewData = BasketViewData(null)
        EcommUtils.updateCachedBasketViewData(lruCache, basketViewData)
    }

    private fun addGiftBoxesToBasket(
        giftBoxesToAdd: Map<String, Int>,
        giftBoxesToUpdateQuantity: Map<String, Int>,
        giftBoxesToRemove: ArrayList<String>
    ): Observable<Notification<BasketViewData>> {
        val productsToAdd = giftBoxesToAdd.map { BasketInput.Add.Product(it.key, it.value) }
        // The disposable is kept in subscriptions, like the other mutation calls.
        subscriptions.add(
            uacapi.addProductsToBasket(productsToAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { basket -> cacheBasketWithCachedSavedItems(basket.getOrNull()) }
                .subscribe(
                    CheckoutDataManagerAddGiftBoxesToBasketClosure2(giftBoxesToUpdateQuantity, giftBoxesToRemove, this),
                    { e -> handleBasketUpdatesErrors(e, "Add To Bag call failed.") }
                )
        )

        return basketViewDataSubject
    }
}
