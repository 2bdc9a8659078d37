package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import com.ua.tordano.tokenization.ui.AurusActivity
import com.ua.tordano.tokenization.ui.AurusSessionResult
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutContract
import com.ua.zenvenix.ecomm.components.checkout.ui.PaymentCardsActivity
import com.ua.zenvenix.ecomm.components.checkout.ui.ShippingAddressListActivity
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.rensatix.R as ShopR
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.AddressInterimActivity
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.util.then
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * A custom checkout payment cards activity.
 */
class ShopPaymentCardsActivity : PaymentCardsActivity() {

    private val viewModel by viewModels<ShopPaymentCardsActivityViewModel>()
    private val compositeDisposable = CompositeDisposable()

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val aurusSessionResult = activityResult.data
            ?.getParcelableExtra<AurusSessionResult>("AURUS_SESSION_RESULT")
            ?.also { aurusSessionResult ->
                Timber.d("ShopPaymentCardsActivity.ActivityResultCallback:${activityResult?.resultCode}, $aurusSessionResult")
                // The tokenized card is only added when the basket id is known. Without it, a
                // valid session result is dropped with no log, because the warning below only
                // fires when no result was parsed.
                presenter.basketViewData?.basket?.id?.let { basketId ->
                    viewModel.addOneTimeTokenizedCardToBasket(basketId, aurusSessionResult)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("ShopPaymentCardsActivity.viewModel.addOneTimeTokenizedCardToBasket:")
                            // The token is refreshed on success and again on failure, so it is
                            // renewed after every add attempt.
                            viewModel.refreshToken()
                        }, {
                            Timber.e(it, "ShopPaymentCardsActivity.viewModel.addOneTimeTokenizedCardToBasket:$aurusSessionResult")
                            showError()
                            viewModel.refreshToken()
                        })
                }
            }
        // Reached when the launched activity returned no data or no AURUS_SESSION_RESULT extra,
        // for example when the user backs out.
        if (null == aurusSessionResult) {
            Timber.w("ShopPaymentCardsActivity.ActivityResultCallback:${activityResult.data}")
        }
    }

    /**
     * Subscriptions held in the composite are released here. Streams not added to it are not
     * affected.
     */
    override fun onDestroy() {
        // Disposing first stops the loading and basket streams from delivering to the activity
        // while it is being torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject dependencies.
        DaggerActivityComponent.builder()
            .shopComponent(ShopApplication.applicationInstance.component())
            .build()
            .inject(this)

        // Logged after injection so the presenter's basket data can be read. It may still be null
        // at this point.
        Timber.d("ShopPaymentCardsActivity.onCreate:${presenter.basketViewData?.basket}")

        // Observe the loading state.
        viewModel.loadingState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("ShopPaymentCardsActivity.onCreate.loadingState:$it")
                it.then(startLoadingIndicator()) ?: run {
                    stopLoadingIndicator()
                }
            }, {
                Timber.e(it, "ShopPaymentCardsActivity.onCreate.loadingState:")
            }).also {
                compositeDisposable.add(it)
            }

        // Observe the basket.
        viewModel.basketObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each basket emission carries a customer and basket pair that refreshes the list.
                Timber.d("ShopPaymentCardsActivity.onCreate.basketObservable:$it")
                // The adapter may be null, and then the update is skipped. The pair's first value
                // is passed as the customer and the second as the basket.
                paymentCardsListAdapter?.updateCustomerAndBasketData(
                    it.first, it.second
                )
            }, {
                Timber.e(it, "ShopPaymentCardsActivity.onCreate.basketObservable:")
            }).also {
                compositeDisposable.add(it)
            }
    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
    }

    override fun onGiftBoxesError() {
    }

    override fun reviewOrder() {
        Timber.d("ShopPaymentCardsActivity.reviewOrder:")
        val intent = Intent(this, ShopCheckoutActivity::class.java)
        // CLEAR_TOP brings an existing checkout instance in the task to the front and finishes the
        // activities above it, instead of stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(intent, 7597)
    }

    override fun showError() {
        Timber.d("ShopPaymentCardsActivity.showError:")
        showErrorDialog(ShopR.string.payment_method_data_error)
    }

    override fun showError(action: Int) {
        Timber.d("ShopPaymentCardsActivity.showError:$action")
        // Any other action falls back to the generic payment error.
        when (action) {
            CheckoutContract.ACTION_PAYMENT_METHOD_SELECTION -> {
                showErrorDialog(ShopR.string.payment_method_data_error)
            }
            CheckoutContract.ACTION_ADDRESS_SELECTION -> {
                showErrorDialog(ShopR.string.shipping_address_error)
            }
            else -> {
                showError()
            }
        }
    }

    override fun addNewCard() {
        // The expression is evaluated only so the flag can be logged. Its value does not affect
        // whether the Aurus screen is launched.
        @Suppress("UNUSED_EXPRESSION")
        presenter.basketViewData?.basketUiHints?.useAurus
            .also {
                Timber.d("ShopPaymentCardsActivity.addNewCard.useAurus:$it")
            }
        // A null or blank iFrame URL launches nothing and only logs an error, so the user sees no
        // screen change.
        viewModel.iFrameUrl
            ?.takeIf { it.isNotBlank() }
            ?.also {
                Timber.d("ShopPaymentCardsActivity.addNewCard:$it")
                activityResultLauncher.launch(
                    AurusActivity.createIntent(this, it),
                    ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        ShopR.anim.slide_in_right,
                        ShopR.anim.slide_out_left
                    )
                )
            }
            ?: Timber.e("ShopPaymentCardsActivity.addNewCard:${viewModel.iFrameUrl}")
    }

    override fun removePaymentCard(paymentCardToRemove: PaymentMethodDTO, position: Int) {
        // A payment method without a card is ignored. Otherwise the loading indicator starts on
        // subscription and stops on both success and failure.
        paymentCardToRemove.paymentCard?.let {
            viewModel.removePaymentCard(it)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe { startLoadingIndicator() }
                ?.subscribe({
                    Timber.d("ShopPaymentCardsActivity.removePaymentCard:${paymentCardToRemove.paymentCard}")
                    stopLoadingIndicator()
                }, {
                    Timber.e(
                        it,
                        "ShopPaymentCardsActivity.removePaymentCard:${paymentCardToRemove.paymentCard}"
                    )
                    stopLoadingIndicator()
                    showError()
                })
        }
    }

    override fun addNewAddress() {
        // The new billing address is collected in a separate screen.
        Timber.d("ShopPaymentCardsActivity.addNewAddress:")
        startActivityForResult(
            AddressInterimActivity.createIntent(
                this,
                AddressInterimActivity.NewBilling
            ),
            ShippingAddressListActivity.REQUEST_CODE_NEW_ADDRESS
        )
    }

    override fun editBillingAddress(addressSelection: AddressDTO?) {
        Timber.d("ShopPaymentCardsActivity.editBillingAddress:")
        // A null address selection starts no editor.
        addressSelection?.let {
            AddressInterimActivity.createIntent(
                this,
                AddressInterimActivity.EditBilling(it)
            )
        }?.let {
            // An edit returns under the update-address request code, which keeps it apart from
            // new-address results.
            startActivityForResult(it, ShippingAddressListActivity.REQUEST_CODE_UPDATE_ADDRESS)
        }
    }

    override fun clickedPaymentMethodSelection(paymentSelection: PaymentMethodDTO) {
        Timber.d("ShopPaymentCardsActivity.clickedPaymentMethodSelection:$paymentSelection")

        // With a temporary payment present, the selected card is added only after the user
        // confirms the dialog. Cancelling keeps the current basket payment unchanged.
        if (isTempPaymentPresent()) {
            ArmourDialog.show(
                this,
                getString(R.string.remove_payment_title),
                getString(R.string.remove_payment_message),
                true,
                {
                    // Runs only from the dialog's confirm action.
                    addPaymentCardToBasket(paymentSelection)
                },
                {
                    Timber.d("ShopPaymentCardsActivity.clickedPaymentMethodSelection.cancel:")
                },
                null
            )
        } else {
            addPaymentCardToBasket(paymentSelection)
        }
    }

    private fun addPaymentCardToBasket(paymentSelection: PaymentMethodDTO) {
        // A selection without a card does nothing. On failure the indicator stops before the error
        // dialog is shown.
        paymentSelection.paymentCard
            ?.let { viewModel.addPaymentCardToBasket(it) }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { startLoadingIndicator() }
            ?.subscribe({
                Timber.d("ShopPaymentCardsActivity.clickedPaymentMethodSelection:$paymentSelection")
                stopLoadingIndicator()

            }, {
                Timber.e(it, "ShopPaymentCardsActivity.clickedPaymentMethodSelection:")
                stopLoadingIndicator()
                showError()
            })
    }

    private fun showErrorDialog(@StringRes messageId: Int) {
        ArmourDialog.show(
            this,
            getString(ShopR.string.dialog_error_title),
            getString(messageId),
            false
        )
    }
}
