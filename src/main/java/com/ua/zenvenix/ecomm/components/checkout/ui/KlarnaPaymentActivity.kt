package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.databinding.ActivityKlarnaPaymentBinding
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import javax.inject.Inject
import timber.log.Timber

/**
 * Base screen that hosts the payment view, gets a client token through the presenter and reports
 * the outcome to the caller via setResult. Subclasses supply the review step and how errors are
 * shown.
 */
abstract class KlarnaPaymentActivity : AppCompatActivity(), KlarnaPaymentViewCallback, CheckoutContract.View {

    // region Variables

    // Read from the launching intent; the review button then updates the customer info instead of reviewing the order
    private var doGoToCheckoutFlow = false

    var binding : ActivityKlarnaPaymentBinding? = null

    private val paymentCategory : String = "pay_over_time"
    private var basketViewData: BasketViewData? = null
    private var customerViewData : CustomerViewData? = null

    private var initializeKlarna = true

    // endregion

    // region Inject

    @Inject lateinit var presenter: CheckoutPresenter

    // endregion

    // region AppCompatActivity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityKlarnaPaymentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initToolbar()
        initReviewOrderButton()
        binding?.klarnaPaymentView?.category = paymentCategory
        // Read after initReviewOrderButton has already run, so at that point the label check still
        // sees false. onResume sets the label again.
        doGoToCheckoutFlow = intent.getBooleanExtra("go_to_klarna_checkout", false)
        startLoadingIndicator()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
        binding?.klarnaPaymentView?.registerPaymentViewCallback(this)

        // This local shadows the field. The field is only set in onBasket.
        val basketViewData = presenter.basketViewData
        customerViewData = presenter.customerViewData

        if (doGoToCheckoutFlow) {
            binding?.reviewOrder?.text = resources.getString(R.string.klarna_continue)
        }

        // Without both basket and customer the token request has nothing to use, so the screen
        // closes instead.
        if (basketViewData == null || customerViewData == null) {
            // Klarna methods will not function without a basket or customer
            finish()
        } else {
            // Stays true until onPause has seen the payment view visible, so returning to the
            // screen does not ask for a new client token.
            if (initializeKlarna) {
                getKlarnaClientToken(basketViewData.basket?.id)
            }
        }
    }

    override fun onPause() {
        presenter.unBindView()
        binding?.klarnaPaymentView?.unregisterPaymentViewCallback(this)
        // Avoid re-initializing klarna once its view has been shown
        if (binding?.klarnaPaymentView?.visibility == View.VISIBLE) {
            initializeKlarna = false
        }
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
    override fun onDestroy() {
        // Released so the layout is not held after destroy. Later callbacks see null and do
        // nothing.
        binding = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The same result as onBackPressed, so both exits tell the caller the user backed
                // out.
                val intent = Intent()
                intent.putExtra("EXTRA_KLARNA_CANCELED_BY_BACK", true)
                setResult(RESULT_CANCELED, intent)
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Method called by the system when a click to the back button was made
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("EXTRA_KLARNA_CANCELED_BY_BACK", true)
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    // endregion

    // region Views

    private fun initToolbar() {
        binding?.let {
            setSupportActionBar(binding?.toolbar)
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun initReviewOrderButton() {
        if (doGoToCheckoutFlow) {
            binding?.reviewOrder?.text = resources.getString(R.string.klarna_continue)
        }
        binding?.reviewOrder?.setOnClickListener {
            if (doGoToCheckoutFlow) {
                // Does nothing when the customer has no email.
                customerViewData?.customer?.email?.let { presenter.doUpdateCustomerInfoOnBasket(it) }
            } else {
                reviewOrder()
            }
        }
    }

    protected abstract fun reviewOrder()

    private fun startLoadingIndicator() {
        binding?.paymentSplitLoadingIndicatorView?.visibility = View.VISIBLE
    }

    private fun stopLoadingIndicator() {
        binding?.let {
            it.paymentSplitLoadingIndicatorView.visibility = View.INVISIBLE
            it.paymentMethodView.visibility = View.VISIBLE
        }
    }

    // endregion

    // region functions

    private fun getKlarnaClientToken(basketId : String?) {
        // ACTION_KLARNA_PAYMENT_SELECTION asks for a client token with no auth token, and the reply
        // comes back through onBasket.
        basketId?.let { presenter.doUpdateKlarnaPaymentInstrument(it, null, CheckoutContract.ACTION_KLARNA_PAYMENT_SELECTION) }
    }

    // endregion

    // region KlarnaPaymentViewCallback

    override fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?) {
        Timber.i("klarna is authorized")
        // The result is only forwarded when it is approved and has a non-empty token. A denied or
        // empty result leaves the screen open.
        if (!authToken.isNullOrEmpty() && approved) {
            // Uses the basket kept by onBasket. If no basket has arrived yet, nothing is sent.
            basketViewData?.basket?.id?.let { presenter.doUpdateKlarnaPaymentInstrument(it, authToken, CheckoutContract.ACTION_KLARNA_PAYMENT_AUTHORIZATION) }
        }
    }

    /**
     * The basket in the error is passed to onBasket with ACTION_CHECKOUT, which takes the
     * token-loading branch.
     */
    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        stopLoadingIndicator()
        showError(action)
        onBasket(basketViewData, CheckoutContract.ACTION_CHECKOUT)
    }

    abstract fun onKlarnaAuthError()

    protected abstract fun showError()

    protected abstract fun showError(action: Int)

    override fun onError(e: Throwable) {
        stopLoadingIndicator()
        showError()
    }

    // endregion

    // region CheckoutContract.View

    override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        // An Initialize or Load failure removes the saved payment instrument, and its
        // ACTION_REMOVE_PAYMENT_INSTRUMENT reply then closes the screen.
        if ("Initialize" == error.action || "Load" == error.action) {
            startLoadingIndicator()
            val klarnaPaymentId = basketViewData?.klarnaPaymentMethod?.savedPaymentId
            klarnaPaymentId?.let { presenter.doRemovePaymentInstrumentFromBasket(it, CheckoutContract.ACTION_REMOVE_PAYMENT_INSTRUMENT) }
        }
        // An Authorize failure ends the screen at once, with an extra naming the failed step.
        if ("Authorize" == error.action) {
            onKlarnaAuthError()
            val resultIntent = Intent()
            resultIntent.putExtra("ACTION_KLARNA_AUTHORIZATION_FAIL", "Authorize")
            setResult(RESULT_CANCELED, resultIntent)
            finish()
        }
        Timber.e("KlarnaPaymentActivity: A Klarna error occurred: ${error.name} - ${error.message}")
    }

    override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) {
        //not implemented
    }

    override fun onLoaded(view: KlarnaPaymentView) {
        //not implemented
    }

    override fun onInitialized(view: KlarnaPaymentView) {
        binding?.klarnaPaymentView?.visibility = View.VISIBLE
        // Loads the view right after it initializes, with no extra data.
        view.load(null)
    }

    override fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        // not implemented
    }

    override fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        // not implemented
    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {
        // not implemented
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
        // not implemented
    }

    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
        // not implemented
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {
        this.basketViewData = basketViewData

        // ACTION_UPDATE_CUSTOMER_INFO_ON_BASKET with an email already on the basket authorizes the
        // payment view and returns early, so the token-loading branch below is skipped.
        if (action == CheckoutContract.ACTION_UPDATE_CUSTOMER_INFO_ON_BASKET) {
            val email = basketViewData.basket?.customerInfo?.email
            if (!email.isNullOrEmpty()) {
                binding?.klarnaPaymentView?.authorize(true, null)
                return
            }
        }

        // ACTION_KLARNA_PAYMENT_AUTHORIZATION is the update that carries the auth token from
        // onAuthorized, so the payment is complete and the launching intent is returned as the OK
        // result.
        if (action == CheckoutContract.ACTION_KLARNA_PAYMENT_AUTHORIZATION) {
            setResult(RESULT_OK, intent)
            finish()
        } else if (action == CheckoutContract.ACTION_REMOVE_PAYMENT_INSTRUMENT) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            // Nothing is handed to the view if the basket has no payment method list. Every method
            // that carries a token is handed to the view, so with two such methods the second one wins.
            basketViewData.basket?.paymentMethods?.forEach { dto : PaymentMethodDTO? ->
                stopLoadingIndicator()
                val klarnaClientToken = dto?.klarna?.token
                if (klarnaClientToken != null) {
                    // Return scheme handed to the view together with the token.
                    val scheme = "uashop://"
                    binding?.klarnaPaymentView?.initialize(klarnaClientToken, scheme)
                }
            }
        }
    }

    // endregion
}
