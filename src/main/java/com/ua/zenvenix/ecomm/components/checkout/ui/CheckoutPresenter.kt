package com.ua.zenvenix.ecomm.components.checkout.ui

import android.util.LruCache

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutBadResponseError
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException

import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

@ActivityScope
public class CheckoutPresenter @Inject constructor(
    private val checkoutDataManager: CheckoutDataManager,
    private val uacapiProductDataManager: ProductDataManager,
    private val lruCache: LruCache<Any, Any>
) : CheckoutContract.Presenter {

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    private var viewListener: CheckoutContract.View? = null

// ************************************************************************************************
// Private Functions
// ************************************************************************************************

    private fun doUpdateBasket(basketId: String) {
        checkoutDataManager.updateBasket(basketId, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, CheckoutContract.ACTION_UPDATE_BASKET))
    }

    private fun getBasketSubscription() {
        checkoutDataManager.getBasketViewData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(BasketViewDataSubscriber(viewListener, CheckoutContract.ACTION_CHECKOUT))
    }

    private fun getRemoveBasketPaymentInstrumentSubscription(
        paymentInstrumentId: String,
        action: Int
    ) {
        checkoutDataManager.removePaymentInstrumentOnBasket(paymentInstrumentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, action))
    }

    private fun getUpdateBillingAddressSubscription(
        billingAddressId: String,
        useAsSameAsShipping: Boolean,
        action: Int
    ) {
        checkoutDataManager.updateBillingAddressByIdOnBasket(billingAddressId, useAsSameAsShipping)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, action))
    }

    private fun getUpdateCustomerInfoOnBasketSubscription(emailAddress: String) {
        checkoutDataManager.updateCustomerInfoOnBasket(emailAddress)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, CheckoutContract.ACTION_UPDATE_CUSTOMER_INFO_ON_BASKET))
    }

    private fun getUpdateGiftOptionsSubscription(
        shippingId: String,
        IsGift: Boolean,
        giftMessage: String?,
        giftBOxesAddition: HashMap<String, Int>,
        giftBoxesQuantityUpdate: HashMap<String, Int>,
        giftBoxesRemoval: ArrayList<String>
    ) {
        checkoutDataManager.updateGiftOptionsOnBasket(
            shippingId,
            IsGift,
            giftMessage,
            giftBOxesAddition,
            giftBoxesQuantityUpdate,
            giftBoxesRemoval
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, CheckoutContract.ACTION_UPDATE_GIFT_INFO))
    }

    private fun getUpdateKlarnaPaymentInstrumentSubscription(
        basketId: String,
        authToken: String?,
        action: Int
    ) {
        checkoutDataManager.updateKlarnaPaymentInstrument(basketId, authToken)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, action))
    }

    private fun getUpdateShippingAddressByIdSubscription(
        shippingId: String,
        addressId: String,
        useAsSameAsShipping: Boolean,
        updateBasket: Boolean
    ) {
        // ACTION_UPDATE_COMMERCIAL_PICKUP_ON_BASKET refreshes the whole basket once the address is
        // updated, ACTION_UPDATE_ADDRESS reports the address update directly
        val action = if (updateBasket) {
            CheckoutContract.ACTION_UPDATE_COMMERCIAL_PICKUP_ON_BASKET
        } else {
            CheckoutContract.ACTION_UPDATE_ADDRESS
        }
        checkoutDataManager.updateShippingAddressByIdOnBasket(shippingId, addressId, useAsSameAsShipping)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, action))
    }

    private fun getUpdateShippingMethodSubscription(shippingId: String, shippingMethodId: String, action: Int) {
        checkoutDataManager.updateShippingMethodOnBasket(shippingId, shippingMethodId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, action))
    }


    /**
     * Compares the gift box quantities kept in GiftBoxTempCache with the gift boxes of the current
     * basketViewData and sorts the differences into additions, quantity updates and removals.
     *
     *
     * AddedGiftBoxes - will contain entries which are present in the temp cache but absent in the basket,
     * keyed by the gift box variant id.
     *
     *
     * RemovedGiftBoxes - will contain basket_item_ids of entries which are present in the basket but are
     * absent in the temp cache or have a quantity of '0' there.
     *
     *
     * UpdatedGiftBoxes - will contain entries, keyed by basket_item_id, whose quantity in the temp cache
     * differs from the quantity in the basket.
     *
     * @param viewData View data for current checkout view.
     * @param inGiftBoxesToAdd HashMap for Gift Box products id and quantity which needs to be added.
     * @param inGiftBoxesToUpdateQuantity HashMap for Gift Box basket item ids and quantity which needs to be updated in basket.
     * @param inGiftBoxesToRemove List of basket item ids for gift box products which needs to be removed.
     * @param tempCacheItemMap Temp Cache Data holding the gift box quantities to apply.
     *
     */
    private fun collectGiftBoxDataToUpdate(
        viewData: BasketViewData,
        inGiftBoxesToAdd: HashMap<String, Int>,
        inGiftBoxesToUpdateQuantity: HashMap<String, Int>,
        inGiftBoxesToRemove: MutableList<String>,
        tempCacheItemMap: Map<String, Int>?
    ) {
        // Runs only when the "GiftBoxProducts" entry is cached and the temp-cache map is non-null;
        // otherwise nothing is collected and the three output collections stay empty, so the later
        // gift options update is sent with no gift box changes.
        if (lruCache.get("GiftBoxProducts") != null && tempCacheItemMap != null) {
            val giftBoxVariantIdMap = GiftBoxTempCache.getGiftBoxVariantIdQuantityMap()
            val basketItemIdMap: Map<String, Int> = viewData.getGiftBoxVariantIdQuantityMap(lruCache)
            val giftVariantIdAndBasketItemId: Map<String, String> = viewData.getGiftBoxVariantIdBasketItemIdMap(lruCache)
            // If the cached entry is not a Map, the method returns early without logging, leaving
            // the output collections as they were.
            val giftBoxProductIdList = lruCache.get("GiftBoxProducts") as? Map<String, Any?> ?: return
            // The loop walks every known gift box product id, not just the basket items or
            // temp-cache entries, so an id missing from the cached product list is never added,
            // updated or removed.
            for (giftBoxUacapiId in giftBoxProductIdList.keys) {

                // An addition needs the id to be in the temp cache and absent from the basket; the
                // amount added is the temp-cache quantity, or 0 if that quantity is null.
                if (giftBoxVariantIdMap?.containsKey(giftBoxUacapiId) == true &&
                    !basketItemIdMap.containsKey(giftBoxUacapiId) && tempCacheItemMap.containsKey(giftBoxUacapiId)
                ) {
                    val valueForKey = tempCacheItemMap[giftBoxUacapiId]
                    inGiftBoxesToAdd[giftBoxUacapiId] = valueForKey ?: 0
                } else if (basketItemIdMap.containsKey(giftBoxUacapiId) &&
                    giftBoxVariantIdMap != null &&
                    (!giftBoxVariantIdMap.containsKey(giftBoxUacapiId) || giftBoxVariantIdMap[giftBoxUacapiId] == 0) &&
                    giftVariantIdAndBasketItemId.containsKey(
                        giftBoxUacapiId
                    )
                ) {
                    inGiftBoxesToRemove.add(giftVariantIdAndBasketItemId[giftBoxUacapiId]!!)
                } else if (giftBoxVariantIdMap != null &&
                    giftBoxVariantIdMap.containsKey(giftBoxUacapiId) &&
                    basketItemIdMap.containsKey(giftBoxUacapiId) &&
                    giftBoxVariantIdMap[giftBoxUacapiId] != basketItemIdMap[giftBoxUacapiId] &&
                    giftVariantIdAndBasketItemId.containsKey(giftBoxUacapiId)
                ) {
                    val basketItemId = giftVariantIdAndBasketItemId[giftBoxUacapiId]!!
                    val valueForKey = tempCacheItemMap[giftBoxUacapiId]
                    inGiftBoxesToUpdateQuantity[basketItemId] = valueForKey ?: 0
                }
            }
        } else {
            Timber.w("No GiftBox Product data found in the cache, cannot process updates on Gift Box data.")
        }
    }

    private fun processGiftBoxDataUpdates(viewData: BasketViewData, isGift: Boolean, giftMessage: String?) {
        val giftBoxesToAdd = HashMap<String, Int>()
        val giftBoxesToUpdateQuantity = HashMap<String, Int>()
        val giftBoxesToRemove = ArrayList<String>()
        // The temp-cache map is read once here and passed in; collectGiftBoxDataToUpdate fetches
        // the same getter again, so both views are meant to match.
        val tempCacheDataForGiftBox = GiftBoxTempCache.getGiftBoxVariantIdQuantityMap()
        collectGiftBoxDataToUpdate(
            viewData,
            giftBoxesToAdd,
            giftBoxesToUpdateQuantity,
            giftBoxesToRemove,
            tempCacheDataForGiftBox
        )

        // With no non-e-gift-card shipment, no request is sent and the view gets no callback,
        // including for the gift box changes collected above.
        viewData.basket?.nonEGiftCardShipment?.let {
            getUpdateGiftOptionsSubscription(
                it.id,
                isGift,
                giftMessage,
                giftBoxesToAdd,
                giftBoxesToUpdateQuantity,
                giftBoxesToRemove
            )
        }
    }

    /**
     * The error is always logged together with the cached basket id, which may be null.
     */
    private fun handleBasketError(e: Throwable, listener: CheckoutContract.View?, action: Int) {
        val viewData = EcommUtils.getCachedBasketViewData(lruCache)
        Timber.e(CheckoutBadResponseError("CheckoutPresenter.handleBasketError: basketViewData:${viewData?.basket?.id}", e))
        if (e is UacapiApolloException) {
            val typeName = e.type
            // Only CANCELLED and HTTP failures pass the cached basket and the action to the view,
            // so it can restore state. All other errors, or a missing cache, use the
            // single-argument onError.
            if (typeName == UacapiApolloException.Type.CANCELLED ||
                typeName == UacapiApolloException.Type.HTTP
            ) {
                if (viewData != null) {
                    listener?.onError(e, viewData, action)
                } else {
                    listener?.onError(e)
                }
            } else {
                listener?.onError(e)
            }
        } else {
            listener?.onError(e)
        }
    }

    /**
     * This observer consumes one notification, then disposes its upstream. It is not added to
     * subscriptions, so unBindView does not cancel it, and it holds the listener captured when the
     * request started.
     */
    private class BasketViewDataSubscriber(private val listener: CheckoutContract.View?, private val action: Int) :
        Observer<Notification<BasketViewData>> {

        private var upstream: Disposable? = null

        override fun onComplete() {
            upstream?.dispose()
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Unexpected error when retrieving basket for user.")
            upstream?.dispose()
        }

        override fun onSubscribe(d: Disposable) {
            upstream = d
        }

        override fun onNext(newBasketViewDataNotification: Notification<BasketViewData>) {
            // If the notification is not the one reading .e(), nothing reaches the view; errors
            // only get logged in onError, unlike UpdateBasketResponseSubscriber.
            if (!newBasketViewDataNotification.isOnError) {
                newBasketViewDataNotification.value?.let {
                    listener?.onBasket(it, action)
                }
            }
            upstream?.dispose()
        }
    }

    /**
     * This is an inner class so that ACTION_UPDATE_COMMERCIAL_PICKUP_ON_BASKET can start a
     * follow-up basket update on the outer presenter. Like the other subscribers, it is not
     * tracked in subscriptions.
     */
    private inner class UpdateBasketResponseSubscriber(
        private val listener: CheckoutContract.View?,
        private val action: Int,
        private val promoCode: String? = null
    ) :
        Observer<Notification<BasketViewData>> {

        private var upstream: Disposable? = null

        override fun onComplete() {
            upstream?.dispose()
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Unexpected error when updating basket for user.")
            upstream?.dispose()
            handleBasketError(e, listener, action)
        }

        override fun onSubscribe(d: Disposable) {
            upstream = d
        }

        override fun onNext(newBasketViewDataNotification: Notification<BasketViewData>) {
            // It disposes before handling, so only the first emission is processed.
            upstream?.dispose()
            if (!newBasketViewDataNotification.isOnError) {
                newBasketViewDataNotification.value?.let {
                    // Action codes missing from this list, such as ACTION_REMOVE_ADDRESS and any
                    // caller-supplied value not listed, are dropped silently on success.
                    when (action) {
                        CheckoutContract.ACTION_CHECKOUT,
                        CheckoutContract.ACTION_UPDATE_ADDRESS,
                        CheckoutContract.ACTION_UPDATE_GIFT_INFO,
                        CheckoutContract.ACTION_UPDATE_CUSTOMER_INFO_ON_BASKET,
                        CheckoutContract.ACTION_REMOVE_PAYMENT_INSTRUMENT,
                        CheckoutContract.ACTION_UPDATE_BASKET,
                        CheckoutContract.ACTION_KLARNA_PAYMENT_SELECTION,
                        CheckoutContract.ACTION_KLARNA_PAYMENT_AUTHORIZATION -> listener?.onBasket(it, action)
                        5 -> listener?.onPromoSuccess(it, action, promoCode)
                        // ACTION_UPDATE_COMMERCIAL_PICKUP_ON_BASKET chains into doUpdateBasket, which
                        // reports back as ACTION_UPDATE_BASKET. No callback fires if the basket id
                        // is null.
                        CheckoutContract.ACTION_UPDATE_COMMERCIAL_PICKUP_ON_BASKET -> it.basket?.id?.let { basketId -> this@CheckoutPresenter.doUpdateBasket(basketId) }
                    }
                }
            } else {
                // An error delivered inside a notification takes the same path as an onError
                // failure.
                newBasketViewDataNotification.error?.let { handleBasketError(it, listener, action) }
            }
        }
    }

// ************************************************************************************************
// Public/Override Functions
// ************************************************************************************************

    /**
     * Use to bind the given view and start listening for view events, i.e. listening to the users
     * selection and clicks and process them.
     *
     * @param view to bind.
     */
    override fun bindView(view: CheckoutContract.View) {
        viewListener = view
    }

    /**
     * Will create a new address on customer information.
     *
     * @param userEnteredAddress the address we need to add to customer information to user
     */
    override fun doCreateCustomerAddress(userEnteredAddress: AddressDTO) {
        // Only these disposables are tracked, so unBindView cancels them. Success always reports
        // ACTION_UPDATE_ADDRESS with position 0.
        subscriptions
            .add(checkoutDataManager.createCustomerAddress(userEnteredAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        viewListener?.onAddressUpdate(response, CheckoutContract.ACTION_UPDATE_ADDRESS, 0)
                    },
                    { t ->
                        Timber.e(t, "CheckoutPresenter.doCreateCustomerAddress:")
                        handleBasketError(t, viewListener, CheckoutContract.ACTION_UPDATE_ADDRESS)
                    }
                )
            )
    }

    /**
     * Will delete an address from the stored customer information.
     *
     * @param addressId id of address to be deleted from customerDTO
     * @param position position of the deleted address item
     */
    override fun doDeleteCustomerAddress(addressId: String, position: Int) {
        subscriptions
            .add(checkoutDataManager.deleteCustomerAddress(addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        viewListener?.onAddressUpdate(response, CheckoutContract.ACTION_REMOVE_ADDRESS, position)
                    },
                    { t ->
                        Timber.e(t, "CheckoutPresenter.doDeleteCustomerAddress:")
                        handleBasketError(t, viewListener, CheckoutContract.ACTION_REMOVE_ADDRESS)
                    }
                )
            )
    }

    /**
     * Will query the basket viewItems for the current logged in user.
     */
    override fun doGetBasket() {
        getBasketSubscription()
    }

    /**
     * Will request the list of uacapi gift box products.
     */
    override fun doAddPromoCodeToBasket(promoCode: String) {
        checkoutDataManager.addPromotionToBasket(promoCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(viewListener, 5, promoCode))
    }

    override fun doGetUacapiGiftBoxes() {
        subscriptions
            .add(uacapiProductDataManager.getGiftBoxes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        Timber.d("CheckoutPresenter.doGetUacapiGiftBoxes:$response")
                        // An empty product list is treated like a missing one and raises
                        // onGiftBoxesError instead of showing an empty list.
                        val list = if (response.products?.isEmpty() == true) null else response.products
                        if (list != null) {
                            viewListener?.onUacapiGiftBoxes(list)
                        } else {
                            viewListener?.onGiftBoxesError()
                        }
                    },
                    { throwable ->
                        Timber.e(throwable, "CheckoutPresenter.doGetUacapiGiftBoxes:")
                        viewListener?.onGiftBoxesError()
                    }
                )
            )
    }

    /**
     * Remove a payment instruments from the current basket for the current logged in user.
     */
    override fun doRemovePaymentInstrumentFromBasket(paymentInstrumentId: String, action: Int) {
        getRemoveBasketPaymentInstrumentSubscription(paymentInstrumentId, action)
    }

    /**
     * Update checkoutDataManager's billing address with one from stored customer available addresses.
     * addressId should match one of customer's available addresses.
     *
     * @param billingAddressId id of one of the addresses in customer
     * @param useAsShippingAddress use the new billing address and apply it as shipping address also
     */
    override fun doUpdateBillingAddressByIdOnBasket(billingAddressId: String, useAsShippingAddress: Boolean, action: Int) {
        getUpdateBillingAddressSubscription(billingAddressId, useAsShippingAddress, action)
    }

    /**
     * Will update one address on the stored customer information.
     *
     * @param addressIdToUpdate id of address to be updated from customerDTO
     * @param updatedAddress new address to be added to customerDTO
     */
    override fun doUpdateCustomerAddress(addressIdToUpdate: String, updatedAddress: AddressDTO) {
        subscriptions
            .add(checkoutDataManager.updateCustomerAddress(addressIdToUpdate, updatedAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        viewListener?.onAddressUpdate(response, CheckoutContract.ACTION_UPDATE_ADDRESS, 0)
                    },
                    { t ->
                        Timber.e(t, "CheckoutPresenter.doUpdateCustomerAddress:")
                        handleBasketError(t, viewListener, CheckoutContract.ACTION_UPDATE_ADDRESS)
                    }
                )
            )
    }

    /**
     * Update current basket with customer information, like email address.
     */
    override fun doUpdateCustomerInfoOnBasket(emailAddress: String) {
        getUpdateCustomerInfoOnBasketSubscription(emailAddress)
    }

    /**
     * Update the gift options, including gift box changes, of checkoutDataManager's current basket.
     */
    override fun doUpdateGiftOptionsOnBasket(view: CheckoutContract.View, basketViewData: BasketViewData, isGift: Boolean, giftMessage: String?) {
        // This replaces the bound view, so later callbacks from every request go to this view.
        this.viewListener = view
        processGiftBoxDataUpdates(basketViewData, isGift, giftMessage)
    }

    /**
     * Update checkoutDataManager's current basket with Klarna Payment Instrument information for the current
     * logged in user's basket.
     *
     * @param basketId : basket id which will be used to perform update for basket
     */
    override fun doUpdateKlarnaPaymentInstrument(basketId: String, authToken: String?, action: Int) {
        getUpdateKlarnaPaymentInstrumentSubscription(basketId, authToken, action)
    }

    /**
     * Update checkoutDataManager's shipment with one from stored customer available addresses.
     * addressId should match one of customer's available addresses.
     *
     * @param shipmentId the shipment id
     * @param shippingAddressId id of one of the addresses in customer
     * @param useAsBillingAddress use the new shipping address and apply it as billing address also
     * @param updateBasket specifies if the whole basket is refreshed after the address update.
     */
    override fun doUpdateShippingAddressByIdOnBasket(shipmentId: String, shippingAddressId: String, useAsBillingAddress: Boolean, updateBasket: Boolean) {
        getUpdateShippingAddressByIdSubscription(
            shipmentId,
            shippingAddressId,
            useAsBillingAddress,
            updateBasket
        )
    }

    /**
     * Update checkoutDataManager's shipment method selection.
     *
     * @param shipmentId
     *            method is defined in relationship to a specific shipment.
     * @param shippingMethodId the chosen shipping method's id.
     */

    override fun doUpdateShippingMethodOnBasket(shipmentId: String, shippingMethodId: String, action: Int) {
        getUpdateShippingMethodSubscription(shipmentId, shippingMethodId, action)
    }

    override val basketViewData: BasketViewData? get() = EcommUtils.getCachedBasketViewData(lruCache)

    override val customerViewData: CustomerViewData? get() = EcommUtils.getCachedCustomerViewData(lruCache)

    override fun shouldHidePaymentMethod(): Boolean {
        val viewData = basketViewData
        return if (viewData?.basket != null) {
            // Payment is hidden when the order total is 0 or less, or when a VIP points payment
            // method is present. A missing basket keeps it shown.
            !(viewData.basket.amounts.orderTotal > 0.0) || viewData.hasVIPPointsPaymentMethod()
        } else {
            false
        }
    }

    /**
     * Use to un-bind the currently bind view. View and Presenter will no longer respond to any events
     * until they are re-bound to each other.
     */
    override fun unBindView() {
        // This cancels only the requests added to subscriptions. The basket Observer requests
        // still run, but they keep the listener they captured, which may be the view being
        // unbound.
        subscriptions.clear()
        viewListener = null
    }

}
