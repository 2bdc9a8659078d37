package com.ua.rensatix.bag.ui

import android.util.LruCache

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager
import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.bag.data.BasketDataManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.NewRelicEventManager
import com.ua.rensatix.common.log.LogUtil
import com.ua.rensatix.customer.data.CustomerDataManager

import javax.inject.Inject

import rx.Notification
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@ActivityScope
class BagPresenter @Inject constructor(
    private val basketDataManager: BasketDataManager,
    private val savedItemsDataManager: SavedItemsDataManager,
    private val checkoutDataManager: CheckoutDataManager,
    private val lruCache: LruCache<Any, Any>,
    private val preferenceManager: ShopPreferenceManager,
    private val identityManager: IdentityManager,
    private val customerDataManager: CustomerDataManager,
    @Suppress("unused") private val newRelicEventManager: NewRelicEventManager
) {

    private val subscriptions = CompositeSubscription()
    private var viewListener: BagContract.View? = null

    /**
     * Promo code currently being added to the basket; it is saved as used once the update succeeds.
     */
    private var singleUsePromoCode : String? = null

    val basketViewData: BasketViewData?
        get() = EcommUtils.getCachedBasketViewData(lruCache)

    fun bindView(view: BagContract.View) {
        viewListener = view
    }

    fun unBindView() {
        // clear() unsubscribes every pending request but keeps the composite usable, so the next
        // bindView can start new ones. Without it, callbacks would reach a detached view.
        subscriptions.clear()
        viewListener = null
        singleUsePromoCode = null
    }

    fun doCustomerBagSavedItemsData() {
        // Authenticated users get customer data together with the basket.
        if (identityManager.userAuthenticationStatus == IdentityManager.AuthenticationStatus.AUTHENTICATED) {
            subscriptions.add(customerBagAndSavedItemsSubscription)
        } else {
            subscriptions.add(getBasketSubscription())
        }
    }

    /**
     * previousEndCursor marks where the last page ended, and the next page starts after it.
     */
    fun doGetSavedItemsNextPage(previousEndCursor: String) {
        subscriptions.add(getSavedItemsSubscription(previousEndCursor))
    }

    fun doUpdateBagItemQuantity(
        bagItemPosition: Int,
        basketLineItemId: String,
        updatedQuantity: Int,
        promoCode: String?
    ) {
        subscriptions.add(
            getUpdateBasketItemSubscription(
                bagItemPosition, basketLineItemId, updatedQuantity, promoCode
            )
        )
    }

    fun doRemoveBagItem(basketLineItemId: String, bagItemPosition: Int) {
        subscriptions.add(getRemoveBasketItemSubscription(bagItemPosition, basketLineItemId))
    }

    fun doMoveBagItemToSavedItems(basketLineItemId: String, bagItemPosition: Int) {
        subscriptions.add(getMoveBagItemToSavedItemsSubscription(basketLineItemId, bagItemPosition))
    }

    fun doRemoveSavedItem(
        savedItemId: String,
        savedItemPosition: Int,
        numOfSavedItemsToFetch: Int
    ) {
        subscriptions.add(
            getRemoveSavedItemSubscription(
                savedItemPosition, savedItemId, numOfSavedItemsToFetch
            )
        )
    }

    fun doMoveSavedItemToBag(savedItemId: String, savedItemPosition: Int) {
        subscriptions.add(getMoveSavedItemToBasketSubscription(savedItemPosition, savedItemId))
    }

    fun doConfigureAuth() {
        Timber.e("Refreshing auth configuration...")
        subscriptions.add(authConfiguration)
    }

    fun doAddPromoCodeToBasket(promoCode: String, isSilentUpdate: Boolean) {
        // Set before subscribing so the result handler for action 2 can save it as used.
        singleUsePromoCode = promoCode
        subscriptions.add(getAddPromoCodeToBasketSubscription(promoCode, isSilentUpdate))
    }

    /**
     * Provides subscription to add a promo code to the basket
     */
    private fun getAddPromoCodeToBasketSubscription(promoCodeString: String, isSilentUpdate: Boolean): Subscription {
        return checkoutDataManager.addPromotionToBasket(promoCodeString)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateBasketResponseSubscriber(
                listener = this.viewListener,
                itemPosition = 0,
                action = 2,
                promoCodeToApply = null,
                skipCallBack = isSilentUpdate))
    }

    /**
     * Provides subscription to get a refreshed auth configuration
     */
    private val authConfiguration: Subscription
        get() {
            return identityManager.createAuthConfiguration()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(AuthConfigurationSubscriber(viewListener))
        }

    private fun getBasketSubscription(): Subscription {
        // The first load asks the basket for 20 saved items.
        return basketDataManager.basketViewData(20)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(BasketViewDataSubscriber(viewListener, lruCache))
    }

    private fun getMoveBagItemToSavedItemsSubscription(basketLineItemId: String, bagItemPosition: Int): Subscription {
        return basketDataManager.moveBasketItemToSavedItems(basketLineItemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            // Removing bag item(s) should not cause a promotion re-application check
            .subscribe(
                UpdateBasketResponseSubscriber(
                    viewListener, bagItemPosition, 3, null, false
                )
            )
    }

    private fun getMoveSavedItemToBasketSubscription(bagItemPosition: Int, savedItemId: String): Subscription {
        return basketDataManager.moveSavedItemToBasket(savedItemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                UpdateBasketResponseSubscriber(
                    viewListener, bagItemPosition, 4, null, false
                )
            )
    }

    private fun getRemoveSavedItemSubscription(savedItemPosition: Int, savedItemId: String, numOfSavedItemsToFetch: Int): Subscription {
        return savedItemsDataManager.removeSavedItemFromWishList(savedItemId, numOfSavedItemsToFetch)
            .flatMap { notification ->
                if (notification.isOnError) {
                    Timber.i("Saved Item - Remove Saved Item on Bag - Unexpected error trying to remove saved item in Bag.")
                    return@flatMap Observable.error<Notification<BasketViewData>>(notification.throwable)
                } else {
                    // After removal, the whole basket is reloaded with the same page size, so the
                    // view receives fresh saved items along with the bag.
                    return@flatMap basketDataManager.basketViewData(numOfSavedItemsToFetch)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                UpdateBasketResponseSubscriber(
                    viewListener, savedItemPosition, 5, null, false
                )
            )
    }

    private fun getSavedItemsSubscription(previousEndCursor: String): Subscription {
        return savedItemsDataManager.getSavedItemsData(previousEndCursor)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(SavedItemsSubscriber(viewListener, lruCache))
    }

    private fun getRemoveBasketItemSubscription(cartPosition: Int, basketLineItemId: String): Subscription {

        // The remove API takes a list of IDs, and a single-element list removes one line item.
        val lineItemIds = ArrayList<String>()
        lineItemIds.add(basketLineItemId)

        return basketDataManager.removeBasketLineItem(lineItemIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            // Removing bag item(s) should not cause a promotion re-application check
            .subscribe(
                UpdateBasketResponseSubscriber(
                    viewListener, cartPosition, 1, null, false
                )
            )
    }

    private fun getUpdateBasketItemSubscription(
        cartPosition: Int,
        basketLineItemId: String,
        updatedQuantity: Int,
        promoCode: String?
    ): Subscription {
        // Maps the line item ID to its new absolute quantity, not a change in quantity.
        val lineIdInts = HashMap<String, Int>()
        lineIdInts[basketLineItemId] = updatedQuantity

        return basketDataManager.updateBasketLineItem(lineIdInts)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                UpdateBasketResponseSubscriber(
                    viewListener, cartPosition, 0, promoCode, false
                )
            )
    }

    private val customerBagAndSavedItemsSubscription: Subscription
        get() {
            return customerDataManager
                .getCustomerAndBasketData(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BasketViewDataSubscriber(viewListener, lruCache))
        }

    /**
     * Shared by the guest basket load and the authenticated customer-plus-basket load. Each result
     * refreshes the cached BasketViewData that basketViewData reads.
     */
    private class BasketViewDataSubscriber(private val listener: BagContract.View?, private val lruCache: LruCache<Any, Any>) : Subscriber<Notification<BasketViewData>>() {

        override fun onCompleted() {
            this.unsubscribe()
        }

        override fun onError(e: Throwable) {
            Timber.d(e, "Unexpected error when retrieving basket for user.")
            if (e is UacapiApolloException) {
                listener?.onError(e)
            } else {
                listener?.onError(
                    UacapiApolloException.unexpectedError(
                        null,
                        e,
                        "Unexpected error when retrieving basket/customer info"
                    )
                )
            }
            this.unsubscribe()
        }

        override fun onNext(basketViewDataNotification: Notification<BasketViewData>) {
            val basketViewData = basketViewDataNotification.value
            // A notification without a value leaves both the cache and the view untouched, but the
            // subscriber still unsubscribes.
            if (basketViewData!= null) {
                EcommUtils.updateCachedBasketViewData(lruCache, basketViewData)
                listener?.onBasket(basketViewData)
            }
            this.unsubscribe()
        }

    }

    private class SavedItemsSubscriber(
        private val listener: BagContract.View?,
        private val lruCache: LruCache<Any, Any>
    ) : Subscriber<Notification<SavedItemsResultDTO>>() {

        override fun onCompleted() {

        }

        override fun onError(e: Throwable) {
            Timber.d(e, "Unexpected error when retrieving next page of saved items.")
            if (e is UacapiApolloException) {
                listener?.onError(e)
            } else {
                listener?.onError(
                    UacapiApolloException.unexpectedError(
                        null,
                        e,
                        "Unexpected error when retrieving next page of saved items"
                    )
                )
            }
            this.unsubscribe()
        }

        override fun onNext(savedItemsNotification: Notification<SavedItemsResultDTO>) {
            // Error notifications are reported with a new empty Throwable, so the original cause
            // is not passed to the view. This subscriber never unsubscribes in onNext, so later
            // pages can keep arriving.
            if (savedItemsNotification.isOnError) {
                listener?.onError(
                    UacapiApolloException.unexpectedError(
                        null,
                        Throwable(),
                        "Unexpected error when retrieving next page of saved items"
                    )
                )
            } else {
                val savedItems = savedItemsNotification.value
                savedItems?.let { listener?.onSavedItemsNextPage(it) }
            }
        }
    }

    /**
     * Handles the response of a basket update and notifies the view according to the action.
     */

    private inner class UpdateBasketResponseSubscriber(
        private val listener: BagContract.View?,
        private val itemPosition: Int,
        private val action: Int,
        private val promoCodeToApply: String?,
        private val skipCallBack: Boolean
    ) : Subscriber<Notification<BasketViewData>>() {

        override fun onCompleted() {
            this.unsubscribe()
        }

        override fun onError(e: Throwable) {
            // Clears the pending code on any failure, so a later success for another request
            // cannot record a promo code that never applied.
            singleUsePromoCode = null
            handleBasketUpdateErrors(e, skipCallBack)
            this.unsubscribe()
        }
        override fun onNext(basketViewDataNotification: Notification<BasketViewData>) {
            // Unsubscribes on the first notification, so each basket update delivers at most one
            // result to the view even if the source emits more.
            this.unsubscribe()
            if (basketViewDataNotification.isOnNext && basketViewDataNotification.hasValue()) {
                val updatedBasketViewData = basketViewDataNotification.value
                if (updatedBasketViewData!= null) {
                    when (action) {
                        // bag item quantity updated
                        0 -> {
                            listener?.onBagItemQuantityUpdated(updatedBasketViewData, itemPosition)
                            // Re-applies the promo only when the cached basket lacks it. A false
                            // from containsPromoCode triggers a silent add, while a null basket or
                            // basket skips it. The cached basket is read here, not
                            // updatedBasketViewData, so the check reflects whatever the cache
                            // holds at this moment.
                            if (promoCodeToApply != null && basketViewData?.basket?.containsPromoCode(promoCodeToApply) == false) {
                                // Passes true so the follow-up add neither calls onBasket nor
                                // reports errors to the view. It also sets singleUsePromoCode, so
                                // a success in action 2 records this code as used.
                                doAddPromoCodeToBasket(promoCodeToApply, true)
                            } else {
                                Timber.d("No Promo Code to apply during an update (or) promo to apply is already in the user's basket")
                            }
                        }
                        // bag item removed
                        1 -> {
                            listener?.onBagItemRemoved(updatedBasketViewData, itemPosition)
                        }
                        // promo code applied
                        2 -> {
                            // The code comes from the presenter field, not promoCodeToApply. It is
                            // null when unBindView ran or an earlier error cleared it, and then
                            // nothing is saved.
                            if(singleUsePromoCode != null) {
                                saveSingleUsePromoCodeAsUsed(singleUsePromoCode)
                            }
                            singleUsePromoCode = null
                            Timber.e("Auto Apply promo has been applied to the bag.")

                            if(skipCallBack.not()){
                                listener?.onBasket(updatedBasketViewData)
                            } else{
                                Timber.d("Promo update callback has been skipped")
                            }
                        }
                        // bag item moved to saved items
                        3 -> {
                            listener?.onBagItemRemoved(updatedBasketViewData, itemPosition)
                        }

                        // saved item moved to bag
                        4 -> {
                            listener?.onSavedItemRemoved(updatedBasketViewData, itemPosition)
                        }

                        // saved item removed
                        5 -> listener?.onSavedItemRemoved(updatedBasketViewData, itemPosition)

                        // shipping method selected
                        6 -> listener?.onShippingMethodSelectionUpdated()

                        else -> {
                        }
                    }
                }
            } else {
                // A Notification that is not onNext or carries no value is treated as a failure.
                // If it has no throwable, the update is dropped without telling the view.
                val exception = basketViewDataNotification.throwable
                if(exception!= null) {
                    handleBasketUpdateErrors(exception, skipCallBack)
                }
            }
        }

        private fun handleBasketUpdateErrors(e: Throwable, skipCallBack: Boolean) {
            Timber.d(e, "Unexpected error when updating basket for user.")

            // Silent updates never surface errors, so a failed background promo re-apply does not
            // show an error for an action the user did not take.
            if(skipCallBack.not()) {
                if (e is UacapiApolloException) {
                    listener?.onError(e)
                } else {
                    listener?.onError(
                        UacapiApolloException.unexpectedError(
                            null,
                            e,
                            "Unexpected error when updating basket for user"
                        )
                    )
                }
            }
        }

        private fun saveSingleUsePromoCodeAsUsed(promoCode: String?) {
            preferenceManager.setCurrentSingleUseAutoPromoCode(promoCode)
            Timber.e("Saved single use promo code - %s - in shared prefs", promoCode)
        }
    }

    /**
     * Auth Configuration subscriber.
     *
     * @param listener a reference to View layer that wants this data.
     */
     private class AuthConfigurationSubscriber
    /**
     * Construct a new subscriber object.
     *
     * @param listener a reference to View layer that wants this data.
     */
    internal constructor(private val listener: BagContract.View?) : Subscriber<AuthConfiguration>() {

        override fun onCompleted() {
            this.unsubscribe()
        }

        // Does not unsubscribe here, unlike the other subscribers. The error goes to
        // onAuthenticationError, not onError.
        override fun onError(e: Throwable) {
            handleError(e, listener)
        }

        override fun onNext(authConfiguration: AuthConfiguration) {
            Timber.e("Auth configuration refreshed: %s", authConfiguration.type.toString())
            listener?.onAuthConfigured(authConfiguration)
        }
    }


    companion object {

        /**
         * Non-UacapiApolloException errors are wrapped so the view always receives one type. The
         * raw throwable is what gets logged.
         */
        private fun handleError(e: Throwable, view: BagContract.View?) {
            val uacapiApolloException = if (e is UacapiApolloException) {
                e
            } else {
                UacapiApolloException.unexpectedError(null, e, "Unexpected Error!")
            }
            LogUtil.logUacapiApolloException(e)
            view?.onAuthenticationError(uacapiApolloException)
        }
    }
}
