package com.ua.zenvenix.ecomm.components.checkout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutBadResponseError
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutInvalidResponseError
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutViewStateError
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.CheckoutUacapiError
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Drives order placement for checkout and reports the outcome through orderResult, while
 * orderInProgress guards against placing a second order at the same time.
 */
class CheckoutViewModel : ViewModel() {

    @Inject
    lateinit var checkoutDataManager: CheckoutDataManager

    val orderResult = MutableLiveData<OrderResult?>()
    val orderInProgress = MutableLiveData(false)

    /**
     * Collects every order request so onCleared can dispose of them all together.
     */
    private val compositeDisposable = CompositeDisposable()

    val basketViewData: BasketViewData?
        get() = checkoutDataManager.cachedBasketViewData

    fun placeOrder(emailAddress: String?) {
        // A second call during an order reports a failure and starts nothing, so only one order is
        // ever placed at a time.
        if (orderInProgress.value == true) {
            orderResult.postValue(OrderResult.OrderFailed(
                CheckoutViewStateError("CheckoutViewModel.placeOrder: Ignoring placeOrder call because an order is already in progress.")
            ))
            return
        }

        // These checks run before orderInProgress is set to true, so an early failure never leaves
        // the flag stuck on.
        if (emailAddress == null) {
            setOrderResult(OrderResult.OrderFailed(
                CheckoutViewStateError("CheckoutViewModel.placeOrder: emailAddress is null")
            ))
            return
        }

        val basketViewData = checkoutDataManager.cachedBasketViewData
        if (basketViewData == null) {
            setOrderResult(OrderResult.OrderFailed(
                CheckoutViewStateError("CheckoutViewModel.placeOrder: basketViewData is null")
            ))
            return
        }

        val basketId: String? = basketViewData.basket?.id
        if (basketId == null) {
            setOrderResult(OrderResult.OrderFailed(
                CheckoutViewStateError("CheckoutViewModel.placeOrder: basketId is null")
            ))
            return
        }

        // A basket without a billing address is rejected here, before any request is made.
        if (basketViewData.basket?.billingAddress == null) {
            setOrderResult(OrderResult.OrderFailed(
                CheckoutViewStateError("CheckoutViewModel.placeOrder: billingAddress is null")
            ))
            return
        }

        // This sets the value at once, so a quick second call on the main thread already reads
        // true.
        orderInProgress.value = true

        // The payment methods are checked in a fixed order: PayPal first, then Klarna, then VIP
        // points or full gift-card coverage, then the default path.
        if (basketViewData.isCurrentPaymentMethodPaypal) {
            Timber.d("CheckoutViewModel.placeOrder.payPalPaymentMethod:")
            val paypalValid = basketViewData.payPalPaymentMethod?.payPal?.valid == true
            if (paypalValid) {
                updateCustomerInfoInBasketAndPlaceOrder(basketId, emailAddress)
            } else {
                // An invalid PayPal authorization is reported as its own result and not as
                // OrderFailed, so callers can handle it separately.
                setOrderResult(OrderResult.PayPalInvalid)
            }
        } else if (basketViewData.isCurrentPaymentMethodKlarna) {
            // When the Klarna method object is null, the order is reported as failed.
            if (basketViewData.klarnaPaymentMethod?.klarna != null) {
                Timber.d("CheckoutViewModel.placeOrder.klarnaPaymentMethod:")
                // Klarna orders are placed from the basket without updating the customer info
                doPlaceOrderWithBasket(basketId)
            } else {
                setOrderResult(OrderResult.OrderFailed(
                    CheckoutViewStateError("CheckoutViewModel.placeOrder: klarnaPaymentMethod is null")
                ))
            }
        } else if (basketViewData.hasVIPPointsPaymentMethod() || basketViewData.isOrderTotalCoveredByGiftCards) {
            Timber.d("CheckoutViewModel.placeOrder.vipPointsPaymentMethod:")
            updateCustomerInfoInBasketAndPlaceOrder(basketId, emailAddress)
        } else {
            Timber.d("CheckoutViewModel.placeOrder.useAurus:" + basketViewData.basketUiHints.useAurus)
            updateCustomerInfoInBasketAndPlaceOrder(basketId, emailAddress)
        }
    }

    private fun updateCustomerInfoInBasketAndPlaceOrder(basketId: String, customerEmailAddress: String) {
        val disposable = checkoutDataManager.updateCustomerInfoInBasketAndPlaceOrder(
            basketId, customerEmailAddress
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ orderConfirmationDto: OrderConfirmationDTO -> onPlaceOrderSuccess(orderConfirmationDto) }) { e: Throwable ->
                if (e is CheckoutUacapiError) {
                    setOrderResult(OrderResult.OrderFailed(e))
                } else {
                    setOrderResult(OrderResult.OrderFailed(
                        CheckoutBadResponseError("CheckoutViewModel.updateCustomerInfoInBasketAndPlaceOrder: Unexpected error when placing order.", e)
                    ))
                }
            }
        compositeDisposable.add(disposable)
    }

    private fun doPlaceOrderWithBasket(basketId: String) {
        val disposable = checkoutDataManager.placeOrderUsingBasket(basketId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ orderConfirmationDto: OrderConfirmationDTO -> onPlaceOrderSuccess(orderConfirmationDto) }) { e: Throwable ->
                if (e is CheckoutUacapiError) {
                    setOrderResult(OrderResult.OrderFailed(e))
                } else {
                    setOrderResult(OrderResult.OrderFailed(
                        CheckoutBadResponseError("CheckoutViewModel.doPlaceOrderWithBasket: Unexpected error when placing order.", e)
                    ))
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * The cached basket is cleared only after the order succeeds, so a failed order keeps the
     * basket for a retry.
     */
    private fun onPlaceOrderSuccess(orderConfirmationDTO: OrderConfirmationDTO) {
        Timber.i("Order Placed: %s", orderConfirmationDTO.orderNo)
        checkoutDataManager.clearCachedBasketViewData()
        setOrderResult(OrderResult.Success(orderConfirmationDTO))
    }

    /**
     * Every result sent through here is logged and also clears orderInProgress.
     */
    private fun setOrderResult(result: OrderResult) {
        if (result is OrderResult.OrderFailed) {
            Timber.e(result.error)
        } else if (result is OrderResult.PayPalInvalid) {
            Timber.e(CheckoutInvalidResponseError("CheckoutViewModel.setOrderResult: OrderResult.PaypalInvalid"))
        } else if (result is OrderResult.Success) {
            Timber.i("CheckoutViewModel.setOrderResult: OrderResult.Success")
        }
        orderResult.postValue(result)
        orderInProgress.postValue(false)
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
