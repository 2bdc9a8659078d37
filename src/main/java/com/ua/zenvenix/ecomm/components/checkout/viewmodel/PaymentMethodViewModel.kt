package com.ua.zenvenix.ecomm.components.checkout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager
import com.ua.zenvenix.ecomm.components.checkout.data.PayPalSdkException
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class PaymentMethodViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var checkoutDataManager: CheckoutDataManager

    val loading = MutableLiveData<Boolean>(false)
    val payPalAuthResult = MutableLiveData<PayPalAuthResult>()
    val prepareBasketForCreditCardResult = MutableLiveData<PrepareBasketForCreditCardResult>()
    val updateBillingAddressAndPaymentCardResult = MutableLiveData<UpdateBillingAddressAndPaymentCardResult>()
    val prepareBasketForKlarnaResult = MutableLiveData<PrepareBasketForKlarnaResult>()

    /**
     * Returns the manager's cached basket, which may be null before any basket is loaded.
     */
    val basketViewData: BasketViewData?
        get() = checkoutDataManager.cachedBasketViewData

    /**
     * perform PayPal auth for the basket and post the result
     */
    fun doAuthorizePayPalForBasket() {
        loading.postValue(true)
        checkoutDataManager.authorizePayPalForBasket()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<BasketViewData> {

                private var disposable: Disposable? = null

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    // A user cancel is kept apart from other errors, so the UI can tell an
                    // abandoned PayPal flow from a failure.
                    if (e is PayPalSdkException.Cancelled) {
                        payPalAuthResult.postValue(PayPalAuthResult.Cancelled)
                    } else {
                        payPalAuthResult.postValue(PayPalAuthResult.Failed(e))
                    }
                    disposable?.dispose()
                }

                override fun onSuccess(t: BasketViewData) {
                    payPalAuthResult.postValue(PayPalAuthResult.Success)
                    disposable?.dispose()
                }

            })
    }

    /**
     * - clear any selected payment (a PayPal payment takes precedence over a Klarna one)
     */
    fun doPrepareBasketForCreditCard(doRemoveKlarna: Boolean) {
        // The PayPal id is read second, so when both a Klarna and a PayPal payment are saved, the
        // PayPal one is removed.
        var savedPaymentId: String? = null
        basketViewData?.klarnaPaymentMethod?.savedPaymentId?.let {
            savedPaymentId = it
        }
        basketViewData?.payPalPaymentMethod?.savedPaymentId?.let {
            savedPaymentId = it
        }

        loading.postValue(true)
        // Removal only runs when a saved payment exists. Otherwise there is nothing to clear and
        // success is posted at once.
        if (savedPaymentId != null) {
            checkoutDataManager.removePaymentInstrumentOnBasket(savedPaymentId!!)
                .subscribe(object : Observer<Notification<BasketViewData>> {

                    private var disposable: Disposable? = null

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(result: Notification<BasketViewData>) {
                                                if (result.isOnNext) {
                            // When doRemoveKlarna is true, a successful removal posts no result,
                            // so observers of prepareBasketForCreditCardResult hear nothing.
                            if (!doRemoveKlarna) {
                                prepareBasketForCreditCardResult.postValue(PrepareBasketForCreditCardResult.Success)
                            }
                        }
                        else if (result.isOnError) {
                            // A failed notification with a null error posts no result, though
                            // loading is still cleared below.
                            result.error?.let { e ->
                                Timber.e(e, "PaymentMethodViewModel.doPrepareBasketForCreditCard.onNext:")
                                prepareBasketForCreditCardResult.postValue(PrepareBasketForCreditCardResult.Failed(e))
                            }
                        }
                        // Loading is cleared after any notification, whether or not a result was
                        // posted.
                        loading.postValue(false)
                        // Only the first notification is handled, because the subscription is
                        // disposed here.
                        disposable?.dispose()
                    }

                    override fun onComplete() {
                        Timber.e("PaymentMethodViewModel.removePaymentInstrumentOnBasket.onComplete:")
                        disposable?.dispose()
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e, "PaymentMethodViewModel.removePaymentInstrumentOnBasket.onError:")
                        disposable?.dispose()
                    }

                })
        }
        else {
            prepareBasketForCreditCardResult.postValue(PrepareBasketForCreditCardResult.Success)
        }
    }

    /**
     * Klarna needs no basket call here, so success is posted right away between the two loading
     * updates.
     */
    fun doPrepareBasketForKlarna() {
        loading.postValue(true)
        prepareBasketForKlarnaResult.postValue(PrepareBasketForKlarnaResult.Success)
        loading.postValue(false)
    }

    fun updateBillingAddressOnBasketAndPaymentCard() {
        val customerViewData = checkoutDataManager.getCachedCustomerViewData()
        var defaultBillingAddressId = customerViewData?.defaultBillingAddressId
        // With no default billing address, the first saved address is used. An empty or missing
        // list leaves the id null.
        if (defaultBillingAddressId == null
            && customerViewData?.addresses.isNullOrEmpty().not()
            ) {
            customerViewData?.addresses?.getOrNull(0)?.let {
                defaultBillingAddressId = it.id
            }
        }
        // With no address id at all, nothing is sent, no result is posted and loading stays
        // untouched.
        defaultBillingAddressId?.let {billingAddressId ->
            loading.postValue(true)
            checkoutDataManager.updateBillingAddressByIdOnBasket(billingAddressId, false)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(object :  Observer<Notification<BasketViewData>> {

                    private var disposable: Disposable? = null

                    override fun onNext(basketViewData: Notification<BasketViewData>) {
                        Timber.d("PaymentMethodViewModel.updateBillingAddressOnBasketAndPaymentCard.onNext:$basketViewData")
                        updateBillingAddressAndPaymentCardResult.postValue(UpdateBillingAddressAndPaymentCardResult.Success)
                        // The first value is taken as the outcome. Calling onComplete clears
                        // loading and disposes, so later values are ignored.
                        onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                       disposable = d
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e, "PaymentMethodViewModel.updateBillingAddressOnBasketAndPaymentCard.onError:")
                        disposable?.dispose()
                    }

                    override fun onComplete() {
                        loading.postValue(false)
                        disposable?.dispose()
                    }

                })
        }
    }
}
