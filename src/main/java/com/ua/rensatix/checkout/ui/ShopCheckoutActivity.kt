package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.adobe.marketing.mobile.MobileCore
import com.google.android.material.snackbar.Snackbar
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutActivity
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutContract
import com.ua.zenvenix.ecomm.components.checkout.ui.GiftBoxTempCache
import com.ua.zenvenix.ecomm.components.checkout.ui.ShippingAddressListActivity
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R.anim
import com.ua.rensatix.R.string
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.app.SingleUsePromoCodesPreferences
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.MelvalorProvider
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.ui.AddressInterimActivity
import com.ua.rensatix.common.ui.DiscountsInterimActivity
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.misc.ui.PrivacyActivity
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity
import com.ua.rensatix.persona.data.ShopPersonaProvider
import javax.inject.Inject
import timber.log.Timber

class ShopCheckoutActivity : CheckoutActivity() {
    private var activityComponent: ActivityComponent? = null

    private val analyticsViewModel by viewModels<ShopCheckoutAnalyticsViewModel>()

    /**
     * Clicking the span cancels pending input events so the tap does not also toggle the checkbox;
     * without configured employee terms it does nothing.
     */
    private val employeeTermsClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            val employeeOrderTerms = shopConfig.employeeOrderTermsAndConditions
            if (employeeOrderTerms != null) {
                val activity: FragmentActivity = this@ShopCheckoutActivity
                val fragment = EmployeeTermsDialogFragment()
                fragment.arguments = Bundle().apply {
                    putParcelable("EMPLOYEE_ORDER_TERMS", employeeOrderTerms)
                }
                fragment.show(activity.supportFragmentManager, "EMPLOYEE_ORDER_TERMS")
            }
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl

    @Inject
    lateinit var shopConfig: ShopConfig

    @Inject
    lateinit var identityManager: IdentityManager

    @Inject
    lateinit var persistentPreferenceManager: ShopPersistentPreferenceManager

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    @Inject
    lateinit var sfmcManager: SFMCManager

    public override fun onBasket(basketViewData: BasketViewData, action: Int) {
        onUpdatedBasket(basketViewData, action)
    }

    override fun onGiftBoxesError() {
    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
    }

    override fun hasGiftBoxesInBag(basketViewData: BasketViewData?): Boolean {
        // A null basket counts as having no gift boxes.
        return basketViewData != null && basketViewData.getGiftBoxVariantIdQuantityMap(lruCache).isNotEmpty()
    }

    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
    }

    override fun goToNewAddressActivity() {
        val intent =
            AddressInterimActivity.createIntent(this, AddressInterimActivity.NewShipping)

        startActivityForResult(intent, ShippingAddressListActivity.REQUEST_CODE_NEW_ADDRESS)
    }


    override fun goToShippingAddressListActivity() {
        startActivity(Intent(this, ShopShippingAddressListActivity::class.java))
    }

    override fun goToGiftOptionsActivity() {
        val basketViewData = viewModel.basketViewData
        if (basketViewData == null) {
            Timber.e("User trying to set gift message on order but basketViewData is null.")
            return
        }
        val basket = basketViewData.basket
        if (basket == null) {
            Timber.e("User trying to set gift message on order but basket is null.")
            return
        }

        val giftOptionsIntent = Intent(this, ShopGiftOptionsActivity::class.java)
        // Gift extras are added only for a non-e-gift-card shipment; otherwise the gift options
        // screen starts with none.
        if (basket.nonEGiftCardShipment != null) {
            giftOptionsIntent.putExtra(
                "include_gift_receipt",
                basket.nonEGiftCardShipment?.isGift
            )
            giftOptionsIntent.putExtra(
                "gift_message",
                basket.nonEGiftCardShipment?.giftMessage
            )
        }
        // The gift box map is handed over through a static cache rather than the intent.
        GiftBoxTempCache.setGiftBoxVariantIdQuantityMap(basketViewData.getGiftBoxVariantIdQuantityMap(lruCache))

        startActivityForResult(giftOptionsIntent, 90)
    }

    override fun goToGiftCardActivity() {
        startActivity(Intent(this, DiscountsInterimActivity::class.java))
        this.overridePendingTransition(anim.enter_from_left, anim.leave_right)
    }

    override fun goToPaymentMethodActivity() {
        // The cards screen is used only when both PayPal and Klarna are hidden; a missing basket
        // or hint falls through to the general payment screen.
        if (viewModel.basketViewData?.basketUiHints?.paymentPayPalHide == true
            && viewModel.basketViewData?.basketUiHints?.paymentKlarnaHide == true
        ) {
            startActivity(Intent(this, ShopPaymentCardsActivity::class.java))
        } else {
            startActivity(Intent(this, ShopPaymentMethodActivity::class.java))
        }
    }

    override fun goToShippingMethodActivity() {
        // Navigation needs a shipping address on the non-e-gift-card shipment; when that shipment
        // is absent the address check fails and only a log is written.
        if ((viewModel.basketViewData?.basket?.nonEGiftCardShipment != null || viewModel.basketViewData?.basket?.eGiftCardShipment == null)
            && viewModel.basketViewData?.basket?.nonEGiftCardShipment?.shippingAddress != null
        ) {
            startActivity(Intent(this, ShopShippingMethodListActivity::class.java))
        } else {
            Timber.i("User trying to select shipping method but conditions were not met.")
        }
    }

    override fun goToKlarnaCheckoutActivity() {
        analyticsManager.klarnaCheckoutStart()

        val intent = Intent(this, ShopKlarnaPaymentActivity::class.java)
        intent.putExtra("go_to_klarna_checkout", true)
        startActivityForResult(intent, 721)
    }

    override fun goToOrderConfirmationActivity() {
        // end trace for Placing an Order ( Execution )
        PerformanceMonitoringCustomTraces.checkoutExecutionTraceEnd()

        startActivityForResult(
            Intent(this, ShopOrderConfirmationActivity::class.java),
            7597
        )
        overridePendingTransition(anim.fade_in, 0)
    }

    override fun finish() {
        // end trace for Checkout Flow
        PerformanceMonitoringCustomTraces.checkoutFlowTraceEnd()
        super.finish()
    }

    override val customerEmailAddress: String?
        get() = identityManager.getCurrentUserEmail()

    override fun component(): ActivityComponent {
        // The component is built once on first use and then reused for this activity instance.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return activityComponent!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any injected field is read below, which is why it directly
        // follows super.onCreate.
        component().inject(this)

        // start Trace: Checkout Screen Load
        PerformanceMonitoringCustomTraces.checkoutScreenLoadTraceStart()
        // start trace for Checkout flow
        PerformanceMonitoringCustomTraces.checkoutFlowTraceStart()

        analyticsManager.checkoutRootPage()

        // This is an identity comparison, so the employee checkbox and terms appear only when the
        // profile is that exact constant instance.
        if (identityManager.getCustomerProfile() === EcommConstants.CustomerProfiles.EMPLOYEE) {
            checkoutEmployeeTermsCheckbox.visibility = View.VISIBLE
            checkoutEmployeeTermsText.visibility = View.VISIBLE

            with(checkoutEmployeeTermsCheckbox) {
                val spannableString = SpannableString(this.text).apply {
                    // If the checkbox text lacks this phrase, indexOf gives -1 and no span is set.
                    val startIndexOfTerms = text.indexOf("Terms and Conditions")
                    if (startIndexOfTerms >= 0) setSpan(
                        employeeTermsClickableSpan,
                        startIndexOfTerms,
                        startIndexOfTerms + "Terms and Conditions".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannableString
                // Without a link movement method the span inside the checkbox text would not
                // receive clicks.
                movementMethod = LinkMovementMethod.getInstance()
                setOnCheckedChangeListener { buttonView, isChecked ->
                    // Update checkbox drawable to remove error indication
                    if (isChecked) {
                        buttonDrawable = ContextCompat.getDrawable(buttonView.context, R.drawable.checkbox_light)
                    }
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.d("ShopCheckoutActivity.handleOnBackPressed:")

                // Back always finishes checkout, which also ends the checkout flow trace in
                // finish().
                finish()
                overridePendingTransition(anim.enter_from_right, anim.leave_left)
            }
        })
    }


    override fun ellipsisVisible(isEllipsisVisible: Boolean) {
        if (isEllipsisVisible) {
            giftMessageQuote.visibility = View.VISIBLE
        } else {
            giftMessageQuote.visibility = View.GONE
        }
        // The screen-load trace ends the first time the ellipsis state is reported, the same point
        // an error would end it.
        PerformanceMonitoringCustomTraces.checkoutScreenLoadTraceEnd()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("ShopCheckoutActivity.onOptionsItemSelected:$item")

        // For the home item the superclass result is ignored and true is returned so only the exit
        // animation is added here.
        return if (item.itemId == android.R.id.home) {
            Timber.d("ShopCheckoutActivity.onOptionsItemSelected.home:")
            super.onOptionsItemSelected(item)
            overridePendingTransition(anim.enter_from_right, anim.leave_left)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {
    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO) {
        // Only applied coupons that are also current single-use auto codes are kept, then added to
        // codes saved from earlier orders; an empty result yields null so stored preferences are
        // left untouched. Codes already saved are not de-duplicated.
        val promoCodes = orderConfirmation.appliedCoupons
            .filter { it.couponCode in preferenceManager.currentSingleUseAutoPromoCodes }
            .map { it.couponCode }
            .plus(persistentPreferenceManager.singleUsePromoCodesPreferences?.promoCodes.orEmpty())
            .takeIf { it.isNotEmpty() }

        if (promoCodes != null) {
            SingleUsePromoCodesPreferences(promoCodes).also {
                Timber.d("ShopCheckoutActivity.persistentPreferenceManager.singleUsePromoCodesPreferences:$it")
                persistentPreferenceManager.singleUsePromoCodesPreferences = it
                // The current auto codes are cleared only once they are saved, so they are never
                // lost between the two steps.
                preferenceManager.clearCurrentSingleUseAutoPromoCode()
            }
        }
        sfmcManager.saveCartStatusAttributes(true)
            .subscribe(
                { Timber.d("ShopCheckoutActivity.onPlaceOrder: sfmcManager.saveCartStatusAttributes") },
                ShopCheckoutActivityOnPlaceOrderClosure7
            )

        with(MelvalorProvider) { setScreen() }
        MelvalorProvider.purchase(orderConfirmation)
        analyticsManager.purchase(this, orderConfirmation)
        analyticsViewModel.trackProductsPurchased(orderConfirmation)

        // The newsletter subscription runs only when the identity manager has an email for the
        // current user.
        customerEmailAddress?.let { email ->
            val subscribeMarketingOriginator = SfmcSourceCode(
                SfmcSourceCode.Originator.Default,
                SfmcSourceCode.AccountOperation.ExistingAccount,
                false
            )
            ShopApplication.applicationInstance.component().provideCustomerRepository()
                .subscribeCustomerToNewsletter(email, subscribeMarketingOriginator.value)
                .doOnSubscribe(ShopCheckoutActivityOnPlaceOrderClosure8x1)
                .subscribe(
                    { Timber.i("ShopCheckoutActivity.subscribeCustomerToNewsletter") },
                    ShopCheckoutActivityOnPlaceOrderClosure8x3
                )
        }

        ShopPersonaProvider.shopPersonaRepo.trackPurchase(orderConfirmation)

        // The superclass call comes last, after promo codes, marketing and analytics have all seen
        // this confirmation.
        super.onPlaceOrder(orderConfirmation)
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
    }

    override fun onPlaceOrderError(e: Throwable?) {
        // end trace for Placing an Order
        PerformanceMonitoringCustomTraces.checkoutExecutionTraceEnd()
        super.onPlaceOrderError(e)
    }

    override fun onPlaceOrderPrivacyPolicyClicked(view: View?) {
        startActivity(Intent(this, PrivacyActivity::class.java))
    }

    override fun onPlaceOrderTermsClicked(view: View?) {
        startActivity(Intent(this, TermsAndConditionsActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    override fun showErrorNoShippingAddress() {
        val view = window.decorView.findViewById<View>(android.R.id.content)
        Snackbar.make(view, getString(string.checkout_error_select_shipping_address), Snackbar.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // The confirmation result is checked before the null-data branch, so finishing after a
            // placed order does not depend on extras; any action other than the rewards-locker one
            // is replaced by a browse intent for the caller.
            requestCode == 7597 && resultCode == RESULT_OK -> {

                val returnIntent = if (data?.action == "ACTION_GOTO_REWARDS_LOCKER")
                    data
                else
                    Intent("ACTION_GOTO_BROWSE")

                setResult(RESULT_OK, returnIntent)
                finish()
            }
            // Every later branch needs result data, so any other request that returns without an
            // intent stops here and only reaches the superclass.
            data == null -> {
                Timber.i("Intent data is null, nothing to process")
            }
            requestCode == 90 && resultCode == RESULT_OK -> {
                // refresh the basket shortly after the gift options were changed
                viewModel.basketViewData?.let {
                    // The refresh runs 500 ms later on the main thread with the basket captured
                    // now, so a basket replaced in between is not the one passed on.
                    Handler(Looper.getMainLooper()).postDelayed({
                        onUpdatedBasket(it, CheckoutContract.ACTION_UPDATE_GIFT_INFO)
                    }, 500)
                }
                // This flag is written onto the activity's own launch intent, not the returned
                // data, so it stays set for the rest of this activity's life.
                intent.putExtra("gift_info_update", true)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onError(e: Throwable) {
        // end Trace: Checkout Screen Load
        PerformanceMonitoringCustomTraces.checkoutScreenLoadTraceEnd()
    }

    override fun onError(
        ex: UacapiApolloException,
        basketViewData: BasketViewData,
        action: Int
    ) {
        Timber.e("Error while removing unsupported payment instrument on Basket")
        // The basket is still applied after this error so the screen shows the current state.
        onUpdatedBasket(basketViewData, action)

        // end Trace: Checkout Screen Load
        PerformanceMonitoringCustomTraces.checkoutScreenLoadTraceEnd()
    }

    override fun onPlaceOrderButtonClicked(view: View) {
        // start trace for Placing an Order(Execution)
        PerformanceMonitoringCustomTraces.checkoutExecutionTraceStart()

        val isEmployeeProfile = identityManager.getCustomerProfile() === EcommConstants.CustomerProfiles.EMPLOYEE
        val termsAndConditionsAccepted = checkoutEmployeeTermsCheckbox.isChecked
        // Employees who have not ticked the terms get the error drawable and the order is not
        // placed, but the execution trace started above is still running.
        if (isEmployeeProfile && !termsAndConditionsAccepted) {
            checkoutEmployeeTermsCheckbox.apply {
                buttonDrawable = ContextCompat.getDrawable(view.context, R.drawable.checkbox_light_error)
            }
        } else {
            super.onPlaceOrderButtonClicked(view)
        }
    }
}
