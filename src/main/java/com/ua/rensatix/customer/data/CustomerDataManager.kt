package com.ua.rensatix.customer.data

import android.util.LruCache
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.util.ShopUtils
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Single instance, so every caller shares one basket subject and one set of subscriptions; a call
 * from one screen also emits to observers on others.
 */
@Singleton
class CustomerDataManager
    @Inject constructor(
        private val uacapi: Uacapi,
        private val checkoutDataManager: CheckoutDataManager,
        private val identityManager: IdentityManager,
        private val preferenceManager: ShopPreferenceManager,
        private val lruCache: LruCache<Any, Any>
    ) {

    private val subscriptions = CompositeDisposable()

    // Errors are wrapped in Notification and sent with onNext, so the subject never terminates and
    // later fetches can still emit after a failure. A late subscriber first receives the last
    // value.
    private val basketViewDataSubject: BehaviorSubject<Notification<BasketViewData>> = BehaviorSubject.create()

    private fun cacheBasket(basket: BasketDTO?): BasketViewData {
        return BasketViewData(basket).also { viewData ->
            EcommUtils.updateCachedBasketViewData(lruCache, viewData)
        }
    }

    private fun cacheCustomerData(customer: CustomerDTO?): CustomerViewData {
        return CustomerViewData(customer).also { viewData ->
            EcommUtils.updateCachedCustomerViewData(lruCache, viewData)
        }
    }

    // Guest data is only cached here and nothing is sent to the subject on success. A failure is
    // still sent to basket observers as an error notification.
    fun cacheGuestCustomerData() {
        uacapi.getCustomer()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ guestData ->
                if (guestData is CustomerDTO) {
                    cacheCustomerData(guestData)
                } else {
                    Timber.d("CustomerDataManager.cacheGuestCustomerData")
                }

            }, {
                Timber.e(it, "CustomerDataManager.cacheGuestCustomerData:")
                basketViewDataSubject.onNext(Notification.createOnError(it))
            })
    }

    // Both the customer and the basket view data are cached before any address update starts, so
    // the cache is filled even when a follow-up update fails.
    private fun getCustomerAndBasketDataSubscription(updateVisitorType: Boolean): Disposable {
        return uacapi.getCustomerAndBasketData()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ (customer, basket) ->
                val customerDTO = customer as? CustomerDTO
                cacheCustomerData(customerDTO)
                val basketViewData = cacheBasket(basket?.getOrNull())

                if (updateVisitorType) {
                    val customerId = identityManager.getCurrentUserCustomerId()
                    customerId?.let {
                        ShopUtils.updateVisitorType(it, preferenceManager, customerDTO)
                    }
                }

                val addresses = customerDTO?.addresses
                val basketDTO = basketViewData.basket
                // True only for a basket whose sole shipment is the e-gift card one. A null basket
                // gives false, because the second check fails.
                val hasEShippmentOnly = basketDTO?.nonEGiftCardShipment == null && basketDTO?.eGiftCardShipment != null

                // The first branch emits nothing itself; the update it starts emits the updated
                // basket later. The other branches emit the basket fetched here at once.
                when {
                    (basketDTO != null && basketDTO.nonEGiftCardShipment != null &&
                        (basketViewData.shippingAddress == null || basketDTO.billingAddress == null) && (customerDTO != null &&
                        !addresses.isNullOrEmpty())) -> updateShippingBillingAddressOnBasket(basketViewData, customerDTO)

                    (hasEShippmentOnly && basketDTO?.billingAddress == null &&
                        (customerDTO?.defaultBillingAddress != null || !addresses.isNullOrEmpty())) -> {
                        // The default billing address id wins, and the first saved address is the
                        // fallback. With neither, no update is made but the basket is still
                        // emitted.
                        val addressId = customerDTO?.defaultBillingAddress ?: addresses?.firstOrNull()?.id
                        addressId?.let {
                            Timber.i("Updating Billing address on eGC only basket")
                            checkoutDataManager.updateBillingAddressByIdOnBasket(addressId, false)
                        }
                        basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                    }

                    else -> basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
                }
            }, {
                Timber.e(it, "CustomerDataManager.getCustomerAndBasketDataSubscription:")
                basketViewDataSubject.onNext(Notification.createOnError(it))
            })
    }

    /**
     * Get the Customer and basket data objects in a BasketViewData object by pushing a Notification of
     * BasketViewData in RxJava Observable.
     *
     * @return The customer and basket objects in a BasketViewData object wrapped in a Notification and RxJava Observable
     */
    fun getCustomerAndBasketData(updateVisitorType: Boolean): io.reactivex.rxjava3.core.Observable<Notification<BasketViewData>> {
        // Each call adds a new fetch to the shared subscriptions and returns the same subject, so
        // repeated calls give repeated emissions on one stream.
        subscriptions.add(getCustomerAndBasketDataSubscription(updateVisitorType))
        return basketViewDataSubject
    }

    private fun getUpdateShippingAddressSubscription(shipmentId: String, addressId: String, useAsBillingAddress: Boolean): Disposable {
        val shippingAddressInput = BasketInput.Update.ShippingAddress(shipmentId, useAsBillingAddress, addressId)
        return uacapi.updateBasket(shippingAddressInput)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ basketUpdate ->
                val basketViewData = cacheBasket(basketUpdate.getOrNull())
                basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
            }, {
                // Only the log level and fields differ by error type. Every failure reaches
                // observers as an error notification.
                when (it) {
                    is UacapiApolloException ->
                        Timber.i("UACAPI exception - type: %s, errorMessage: %s", it.type, it.errorMessage)
                    is HttpException ->
                        Timber.i("Http error code: %d - message %s", it.code(), it.message())
                    else -> Timber.w(it, "Updating billing address on Basket Data call failed")
                }
                basketViewDataSubject.onNext(Notification.createOnError(it))
            })
    }

    private fun getUpdateShippingBillingAddressesSubscription(
        shipmentId: String,
        shippingAddressId: String,
        billingAddressId: String
    )
        : Disposable {
        val shippingAddressInput = BasketInput.Update.ShippingAddress(shipmentId, false, shippingAddressId)
        val billingAddressInput = BasketInput.Update.BillingAddress(billingAddressId, false)
        // The billing update runs only after the shipping update succeeds. Only the second
        // response is cached and emitted, and a failure in either step ends the chain with one
        // error.
        return uacapi.updateBasket(shippingAddressInput).flatMap {
            uacapi.updateBasket(billingAddressInput)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ basketUpdate ->
                val basketViewData = cacheBasket(basketUpdate.getOrNull())
                basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
            }, {
                when (it) {
                    is UacapiApolloException ->
                        Timber.i("UACAPI exception - type: %s, errorMessage: %s", it.type, it.errorMessage)
                    is HttpException ->
                        Timber.i("Http error code: %d - message %s", it.code(), it.message())
                    else -> Timber.w(it, "Updating shipping address on Basket Data call failed")
                }
                basketViewDataSubject.onNext(Notification.createOnError(it))
            })
    }

    private fun updateShippingAddressOnBasket(shipmentId: String, addressId: String, useAsBillingAddress: Boolean)
        : Observable<Notification<BasketViewData>> {
        subscriptions.add(getUpdateShippingAddressSubscription(shipmentId, addressId, useAsBillingAddress))
        return basketViewDataSubject
    }

    // Branch order matters: an existing shipping address is copied to billing first, before any
    // saved customer address is tried. Every branch that matches but lacks an id returns silently,
    // with no emission.
    private fun updateShippingBillingAddressOnBasket(basketViewData: BasketViewData, customerDTO: CustomerDTO) {
        val basketDTO = basketViewData.basket
        val shipmentId = basketDTO?.nonEGiftCardShipment?.id

        var addressIdToUse: String? = null
        when {
            // The caller may also get here when billing is set but shipping is null. This branch
            // does not match that case, so the address preferences below decide instead.
            basketViewData.shippingAddress != null && basketViewData.basket?.billingAddress == null -> {
                val shippingAddressId = basketViewData.shippingAddress?.id
                Timber.i("Setting Billing address to the selected shipping address on basket")
                basketViewData.basket?.nonEGiftCardShipment?.let {
                    shippingAddressId?.let {
                        updateShippingAddressOnBasket(
                            basketViewData.basket!!.nonEGiftCardShipment!!.id,
                            shippingAddressId,
                            useAsBillingAddress = true
                        )
                    }
                }

                return
            }

            // With no preferred shipping and no default billing address, the first saved address
            // is used for both, through the shipment's use-as-billing flag.
            customerDTO.preferredShippingAddress.isNullOrEmpty() && customerDTO.defaultBillingAddress.isNullOrEmpty() -> {
                addressIdToUse = customerDTO.addresses?.firstOrNull()?.id
                Timber.i("Setting Shipping and Billing addresses to first address from customer addresses")
                shipmentId?.let {
                    addressIdToUse?.let {
                        updateShippingAddressOnBasket(shipmentId, addressIdToUse!!, useAsBillingAddress = true)
                    }
                }
                return
            }

            !customerDTO.preferredShippingAddress.isNullOrEmpty() &&
                customerDTO.defaultBillingAddress.isNullOrEmpty() -> {
                addressIdToUse = customerDTO.preferredShippingAddress
                Timber.i("Setting Shipping and Billing addresses to preferred shipping address")
                shipmentId?.let {
                    addressIdToUse?.let {
                        updateShippingAddressOnBasket(shipmentId, addressIdToUse!!, useAsBillingAddress = true)
                    }
                }
                return
            }

            // With only a default billing address, that address is also used as the shipping
            // address.
            customerDTO.preferredShippingAddress.isNullOrEmpty() && !customerDTO.defaultBillingAddress.isNullOrEmpty() -> {
                addressIdToUse = customerDTO.defaultBillingAddress
                Timber.i("Setting Shipping and Billing addresses to default billing address")
                shipmentId?.let {
                    addressIdToUse?.let {
                        updateShippingAddressOnBasket(shipmentId, addressIdToUse!!, useAsBillingAddress = true)
                    }
                }
                return
            }
        }

        // Reached only when both the preferred shipping and the default billing address are
        // non-empty, so the two are set with separate calls.
        val shippingAddressId = customerDTO.preferredShippingAddress
        val billingAddressId = customerDTO.defaultBillingAddress

        Timber.i("Setting Shipping to preferred address and Billing addresses to default billing address")
        shipmentId?.let {
            shippingAddressId?.let {
                billingAddressId?.let {
                    updateShippingBillingAddressesOnBasket(shipmentId, shippingAddressId, billingAddressId)
                }
            }
        }
    }

    private fun updateShippingBillingAddressesOnBasket(
        shipmentId: String,
        shippingAddressId: String,
        billingAddressId: String
    ): Observable<Notification<BasketViewData>> {
        subscriptions.add(getUpdateShippingBillingAddressesSubscription(shipmentId, shippingAddressId, billingAddressId))
        return basketViewDataSubject
    }
}
