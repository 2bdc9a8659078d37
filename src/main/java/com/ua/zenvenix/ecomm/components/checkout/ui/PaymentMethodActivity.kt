package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.component.UasdkUiComponent
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.PayPalAuthResult
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.PaymentMethodViewModel
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.PrepareBasketForCreditCardResult
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.PrepareBasketForKlarnaResult
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.UpdateBillingAddressAndPaymentCardResult
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.dto.basket.BasketUiHintsDTO
import timber.log.Timber

/**
 * Payment method picker for PayPal, credit/debit cards and Klarna; subclasses supply navigation,
 * the injection component and the VIP and Klarna-disable flags.
 */
abstract class PaymentMethodActivity : AppCompatActivity() {

    protected val viewModel: PaymentMethodViewModel by viewModels()

    private var payPalLayout: RelativeLayout? = null
    private var creditDebitCardsLayout: RelativeLayout? = null
    private var loadingIndicatorView: LoadingIndicatorView? = null
    private var payPalAuthorizedState: ArmourTextView? = null
    private var creditDebitCardTitle: ArmourTextView? = null
    private var creditDebitCardNumber: ArmourTextView? = null
    private var payPalDivider: View? = null
    private var klarnaLayout: RelativeLayout? = null
    private var klarnaDivider: View? = null

    protected abstract fun isVipVisitor(): Boolean
    protected abstract fun doDisableKlarna(): Boolean
    private var klarnaInactiveLayout: RelativeLayout? = null
    private var klarnaInactiveDivider: View? = null
    protected abstract fun goToCheckoutActivity()
    protected abstract fun goToCreditDebitCardsActivity()
    protected abstract fun goToKlarnaPaymentActivity()
    protected abstract fun component(): UasdkUiComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }

        loadingIndicatorView = findViewById(R.id.loading_indicator_view)
        creditDebitCardsLayout = findViewById(R.id.credit_debit_payment_method)
        payPalLayout = findViewById(R.id.paypal_payment_method)
        payPalDivider = findViewById(R.id.paypal_checkout_divider)
        klarnaLayout = findViewById(R.id.klarna_payment_method)
        klarnaDivider = findViewById(R.id.klarna_checkout_divider)
        klarnaInactiveLayout = findViewById(R.id.klarna_payment_method_inactive)
        klarnaInactiveDivider = findViewById(R.id.klarna_checkout_divider_inactive)
        creditDebitCardTitle = findViewById(R.id.credit_debit_cards_title)
        creditDebitCardNumber = findViewById(R.id.card_number)
        payPalAuthorizedState = findViewById(R.id.paypal_authorized_state)
        loadingIndicatorView = findViewById(R.id.loading_indicator_view)

        // The view model must be injected before any click listener or observer below can reach
        // it.
        component().inject(viewModel)

        payPalLayout?.setOnClickListener { onPayPalClicked() }
        creditDebitCardsLayout?.setOnClickListener { onCreditDebitCardClicked() }
        klarnaLayout?.setOnClickListener { onKlarnaPaymentClicked() }

        // Each result handler below resets its LiveData to null once read, so a re-delivered value
        // (for example after re-observing) does not repeat navigation or dialogs; a null value is
        // ignored.
        viewModel.loading.observe(this) {
            setLoadingIndicator(it)
        }

        viewModel.payPalAuthResult.observe(this) {
            onPayPalAuthResult(it)
        }

        viewModel.prepareBasketForCreditCardResult.observe(this) {
            onPrepareBasketForCreditCardResult(it)
        }

        viewModel.updateBillingAddressAndPaymentCardResult.observe(this) {
            onUpdateBillingAddressAndPaymentCardResult(it)
        }

        viewModel.prepareBasketForKlarnaResult.observe(this) {
            onPrepareBasketKlarnaResult(it)
        }
    }

    override fun onPause() {
        super.onPause()

        // Clears the launching intent's data, so a later resume no longer sees it.
        intent.data = null
    }

    override fun onResume() {
        super.onResume()

        // Without basket data nothing on this screen can be shown, so the activity closes instead.
        if (viewModel.basketViewData == null) {
            finish()
        } else {
            // This sets Klarna from the disable flag first; update() may then override it with the
            // VIP rule when the basket total is non-zero.
            showKlarnaState(!doDisableKlarna())
            update()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation behaves exactly like the system back button.
            super.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 720 is the request code of the Klarna payment flow
        if (RESULT_CANCELED == resultCode && 720 == requestCode) {
           // Missing data or a missing extra counts as not cancelled by back.
           val isKlarnaCancelledByBack = data?.getBooleanExtra(
                "EXTRA_KLARNA_CANCELED_BY_BACK",
                false
            ) ?: false
           // Klarna stays active only when the user backed out of the Klarna flow; any other
           // cancellation shows the inactive Klarna row.
           showKlarnaState(isKlarnaCancelledByBack)
        } else if (RESULT_OK == resultCode && 720 == requestCode) {
            // After a successful Klarna flow the basket is prepared with skipUpdate = true.
            viewModel.doPrepareBasketForCreditCard(doRemoveKlarna = true)
        }
    }

    private fun setLoadingIndicator(loading: Boolean = false) {
        loadingIndicatorView?.let {
            if (loading) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

    }

    /**
     * Returns false when there is neither a PayPal method nor a card, or when the card lacks its
     * last four digits or type; otherwise true, including when the total is zero. update() ignores
     * the result.
     */
    private fun setupPaymentMethod(basketViewData: BasketViewData): Boolean {
        var displayPaymentMethod = true

        basketViewData.let { basketVdo ->
            if (basketVdo.total != 0.0) {
                val paypal = basketVdo.nonGiftCardPaymentMethod
                // The card is read from the view model's basket data, not from the basketVdo
                // parameter, although update() passes that same object.
                val creditDebitCard = viewModel.basketViewData
                    ?.basket
                    ?.ccCardPayments
                    ?.firstOrNull()
                    ?.paymentCard

                loadingIndicatorView?.let {
                    if (it.visibility == View.VISIBLE) {
                        setLoadingIndicator(false)
                    }
                }
                // Inside this branch Klarna visibility depends only on the VIP flag, overriding
                // the state set in onResume.
                showKlarnaState(!isVipVisitor())
                if (paypal == null && creditDebitCard == null) {
                    creditDebitCardNumber?.visibility = View.GONE
                    payPalAuthorizedState?.visibility = View.GONE
                    displayPaymentMethod = false
                } else {
                    val payPalPaymentMethod = basketVdo.payPalPaymentMethod
                    // A null method or a null flag counts as not valid.
                    val isPayPalValid = payPalPaymentMethod?.payPal?.valid == true
                    // A valid PayPal authorization takes priority over any saved card number.
                    if (isPayPalValid) {
                        creditDebitCardNumber?.visibility = View.GONE
                        payPalAuthorizedState?.visibility = View.VISIBLE
                    } else {
                        payPalAuthorizedState?.visibility = View.GONE
                        val lastFour = creditDebitCard?.lastFour
                        val cardType = creditDebitCard?.cardType
                        when {
                            lastFour != null && cardType != null -> {
                                creditDebitCardNumber?.visibility = View.VISIBLE
                                // For example, a card whose type maps to the name "Visa" with last
                                // four "1234" shows "Visa *1234".
                                creditDebitCardNumber?.text = String.format(
                                    "%s *%s",
                                    EcommUiUtils.getCreditCardName(cardType),
                                    lastFour
                                )
                            }
                            else -> {
                                creditDebitCardNumber?.visibility = View.GONE
                                displayPaymentMethod = false
                            }
                        }
                    }
                }
            }
            // UI hints can only hide rows; they never make a row visible again.
            processUiHints(basketViewData.basketUiHints)
        }

        return displayPaymentMethod
    }

    private fun displayPayPalError() {
        val title = getString(R.string.paypal_error_title)
        val message = getString(R.string.paypal_error_message)

        ArmourDialog.show(
            this,
            title,
            message,
            false
        )
    }

    private fun displayShippingAddressPreCheckErrorDialog() {
        val title = getString(R.string.shipping_address_pre_check_dialog_title)
        val message = getString(R.string.shipping_address_pre_check_dialog_message)

        ArmourDialog.show(
            this,
            title,
            message,
            false
        )
    }

    private fun displayGiftCardWarning() {
        val paypalGiftCardMessage = getString(R.string.paypal_gift_card_message)
        val paypalGiftCardContinueMessage = getString(R.string.paypal_gift_card_continue_message)
        ArmourDialog.show(
            this,
            null,
            paypalGiftCardMessage,
            true,
            object : ArmourDialog.OkClickListener {
                override fun okClicked() {
                    viewModel.doAuthorizePayPalForBasket()
                }
            },
            null,
            paypalGiftCardContinueMessage,
            null,
            false
        )
    }

    private fun onPayPalClicked() {
        viewModel.basketViewData?.let {
            // A PayPal or Klarna start needs a shipping address on the non-e-gift-card shipment;
            // without one only the pre-check dialog is shown.
            val shippingAddress = it.basket?.nonEGiftCardShipment?.shippingAddress
            if (shippingAddress == null) {
                displayShippingAddressPreCheckErrorDialog()
                return
            }
            // With gift card payments present, the user must confirm the warning before PayPal
            // authorization starts.
            if (it.hasGiftCardPayments()) {
                displayGiftCardWarning()
            } else {
                viewModel.doAuthorizePayPalForBasket()
            }
        }
    }

    private fun onCreditDebitCardClicked() {
        viewModel.basketViewData?.let {
            viewModel.doPrepareBasketForCreditCard(doRemoveKlarna = false)
        }
    }

    private fun onKlarnaPaymentClicked() {
        viewModel.basketViewData?.let {
            val shippingAddress = it.basket?.nonEGiftCardShipment?.shippingAddress
            if (shippingAddress == null) {
                displayShippingAddressPreCheckErrorDialog()
            } else {
                viewModel.doPrepareBasketForKlarna()
            }

        }
    }

    private fun onPayPalAuthResult(payPalAuthResult: PayPalAuthResult?) {
        payPalAuthResult?.let {
            // The result is cleared before acting on it, so that navigation happens once.
            viewModel.payPalAuthResult.value = null
            if (payPalAuthResult == PayPalAuthResult.Success) {
                goToCheckoutActivity()
            } else if (payPalAuthResult is PayPalAuthResult.Failed ) {
                // Both failure and cancellation refresh the billing address and payment card; its
                // success result triggers update() to redraw the screen.
                viewModel.updateBillingAddressOnBasketAndPaymentCard()
                displayPayPalError()
            } else if (payPalAuthResult == PayPalAuthResult.Cancelled) {
                viewModel.updateBillingAddressOnBasketAndPaymentCard()
            }
        }
    }

    private fun onPrepareBasketForCreditCardResult(prepareBasketForCreditCardResult: PrepareBasketForCreditCardResult?) {
        prepareBasketForCreditCardResult?.let {
            viewModel.prepareBasketForCreditCardResult.value = null
            if (it is PrepareBasketForCreditCardResult.Success) {
                goToCreditDebitCardsActivity()
            } else if (it is PrepareBasketForCreditCardResult.Failed) {
                Timber.e("Remove PayPal Auth failed. Cannot continue to credit & debit cards activity")
            }
        }
    }

    private fun onPrepareBasketKlarnaResult(prepareBasketForKlarnaResult: PrepareBasketForKlarnaResult?) {
        prepareBasketForKlarnaResult?.let {
            viewModel.prepareBasketForKlarnaResult.value = null
            if (it is PrepareBasketForKlarnaResult.Success) {
                goToKlarnaPaymentActivity()
            } else if (it is PrepareBasketForKlarnaResult.Failed) {
                Timber.e("Remove PayPal Auth failed. Cannot continue to Klarna activity")
            }
        }
    }

    private fun onUpdateBillingAddressAndPaymentCardResult(updateBillingAddressAndPaymentCardResult: UpdateBillingAddressAndPaymentCardResult?) {
        updateBillingAddressAndPaymentCardResult?.let {
            viewModel.updateBillingAddressAndPaymentCardResult.value = null
            if (it is UpdateBillingAddressAndPaymentCardResult.Success) {
                update()
            }
        }
    }

    private fun processUiHints(uiHints: BasketUiHintsDTO) {
        uiHints.let {
            if (it.paymentPayPalHide) {
                payPalLayout?.visibility = View.GONE
                payPalDivider?.visibility = View.GONE
            }
            if (it.paymentKlarnaHide) {
                klarnaLayout?.visibility = View.GONE
                klarnaDivider?.visibility = View.GONE
            }
        }
    }

    fun update() {
        viewModel.basketViewData?.let {
            setupPaymentMethod(it)
        }
    }

    private fun showKlarnaState(klarnaActive: Boolean) {
        // Active and inactive Klarna rows are shown in opposite states, so exactly one row and its
        // divider are visible at a time.
        klarnaLayout?.visibility = if (klarnaActive) View.VISIBLE else View.GONE
        klarnaDivider?.visibility = if (klarnaActive) View.VISIBLE else View.GONE
        klarnaInactiveLayout?.visibility = if (klarnaActive) View.GONE else View.VISIBLE
        klarnaInactiveDivider?.visibility = if (klarnaActive) View.GONE else View.VISIBLE
    }
}
