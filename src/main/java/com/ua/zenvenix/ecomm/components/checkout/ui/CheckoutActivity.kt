package com.ua.zenvenix.ecomm.components.checkout.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.LruCache
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.component.UasdkUiComponent
import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataError
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.CheckoutViewModel
import com.ua.zenvenix.ecomm.components.checkout.viewmodel.OrderResult
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.EllipsisTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.basket.BasketUiHintsDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.CheckoutUacapiError
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException

import javax.inject.Inject

import timber.log.Timber

/** [AppCompatActivity] for the "Checkout" screen. */
abstract class CheckoutActivity : AppCompatActivity(), EllipsisTextView.EllipsisVisibleListener,
    CheckoutContract.View {
    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    @Inject
    lateinit var presenter: CheckoutPresenter

    /* Views */
    lateinit var buttonContainer: View
    lateinit var checkoutEmployeeTermsCheckbox: AppCompatCheckBox

    // Employee Terms
    lateinit var checkoutEmployeeTermsText: ArmourTextView
    lateinit var checkoutMakeOrderGift: View
    lateinit var checkoutMakeOrderGiftDivider: View
    lateinit var checkoutPaymentMethod: View
    lateinit var checkoutPaymentMethodError: TextView
    lateinit var checkoutPaymentMethodHint: TextView

    // Payment instrument data
    lateinit var checkoutPaymentMethodShown: TextView
    lateinit var checkoutPlaceOrderButton: Button
    lateinit var checkoutPromoGiftCard: View
    lateinit var checkoutPromoGiftCardDivider: View
    lateinit var checkoutPromoGiftCardMessage: TextView
    lateinit var checkoutShippingAddress: View
    lateinit var checkoutShippingAddressHint: TextView
    lateinit var checkoutShippingAddressShown: View

    // Shipping address data
    lateinit var checkoutShippingAddressShownName: TextView
    lateinit var checkoutShippingAddressShownPlace: TextView
    lateinit var checkoutShippingMethod: View
    lateinit var checkoutShippingMethodDivider: View

    // Shipping method
    lateinit var checkoutShippingMethodHint: TextView
    lateinit var checkoutShippingMethodShown: View
    lateinit var checkoutShippingMethodShownArrival: TextView
    lateinit var checkoutShippingMethodShownCompany: TextView
    lateinit var checkoutSubtotalLayout: CheckoutSubtotalLayout
    lateinit var giftCardsNote: TextView

    lateinit var giftMessage: EllipsisTextView
    protected lateinit var giftMessageQuote: ArmourTextView
    lateinit var klarnaPaymentMethod: LinearLayout
    lateinit var loadingIndicatorView: LoadingIndicatorView
    lateinit var makeOrderGiftIcon: ImageView
    lateinit var paypalPaymentMethod: LinearLayout
    lateinit var res: Resources
    lateinit var toolbar: Toolbar
    private var currentPaymentCard: PaymentMethodDTO? = null

    private var dialog: AlertDialog? = null

    // Whether the gift options section has been set up
    private var giftInfoSectionInitialized = false
    private var prevSubtotalAmount = 0.0
    private var prevTotalAmount = 0.0

    protected val viewModel: CheckoutViewModel by viewModels()

    private val privacyClickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPlaceOrderPrivacyPolicyClicked(widget)
            }
        }

    private val termsClickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPlaceOrderTermsClicked(widget)
            }
        }

    /** Returns the "user account email" used for the checkout. */
    abstract val customerEmailAddress: String?

    /** Returns a reference to the [UasdkUiComponent]. */
    abstract fun component(): UasdkUiComponent

    abstract fun goToGiftCardActivity()
    abstract fun goToGiftOptionsActivity()
    abstract fun goToKlarnaCheckoutActivity()

    /** Navigates to New Address screen. */
    abstract fun goToNewAddressActivity()

    /** Navigates to Order Confirmation screen. */
    abstract fun goToOrderConfirmationActivity()
    abstract fun goToPaymentMethodActivity()
    abstract fun goToShippingAddressListActivity()
    abstract fun goToShippingMethodActivity()
    abstract fun hasGiftBoxesInBag(basketViewData: BasketViewData?): Boolean
    abstract fun onPlaceOrderPrivacyPolicyClicked(view: View?)
    abstract fun onPlaceOrderTermsClicked(view: View?)
    abstract fun showErrorNoShippingAddress()

    private fun displayErrorDialog(errorMsg: CharSequence) {
        AlertDialog.Builder(this, R.style.AlertDialogThemeUi)
            .setTitle(R.string.oops)
            .setMessage(errorMsg)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Each known error type supplies its own message. A null message, or an unknown type, falls
     * back to the generic text.
     */
    private fun getErrorMessage(e: Throwable?): String {
        val errorMessage: String? =
            if (e is UacapiApolloException) {
                e.errorMessage
            } else if (e is CheckoutUacapiError) {
                e.uacapiMessage
            } else if (e is CheckoutDataError) {
                e.cause?.message
            } else {
                getString(R.string.unknown_error_has_occurred)
            }

        return errorMessage ?: getString(R.string.unknown_error_has_occurred)
    }

    private fun hidePaymentMethodSection(hide: Boolean) {
        checkoutPaymentMethod.visibility = if (hide) View.GONE else View.VISIBLE
    }

    private fun onOrderResult(result: OrderResult?) {
        if (result != null) {
            // Clearing the LiveData value before handling it means a re-delivery to a new
            // observer, such as after a configuration change, finds null and does not repeat
            // navigation or the error dialog.
            viewModel.orderResult.value = null
            when (result) {
                is OrderResult.Success -> onPlaceOrder(result.orderConfirmation)
                is OrderResult.PayPalInvalid -> onPayPalInvalid()
                is OrderResult.OrderFailed -> onPlaceOrderError(result.error)
            }
        }
    }

    /**
     * For commercial-pickup baskets, a dialog is shown while no load is in progress. On OK, the
     * basket switches to the preferred address, or failing that the first saved address, or else
     * the user goes to the new-address screen.
     */
    private fun processCommercialPickupBasket(basketViewData: BasketViewData) {
        if (basketViewData.isCommercialPickup) {
            if (loadingIndicatorView.visibility != View.VISIBLE) {
                // We show the error dialog, and if its acknowledged, we set the default shipping
                // address
                dialog =
                    ArmourDialog.show(
                        this@CheckoutActivity,
                        null,
                        resources.getString(R.string.commercial_pickup_unsupported_message),
                        false,
                        object : ArmourDialog.OkClickListener {
                            override fun okClicked() {
                                val customerViewData = presenter.customerViewData
                                val addresses = customerViewData?.addresses
                                if (customerViewData != null && !addresses.isNullOrEmpty()) {
                                    // The loading indicator is shown before the update, and the
                                    // next non-pickup basket hides it. This also stops the dialog
                                    // being raised again while the update is running.
                                    loadingIndicatorView.visibility = View.VISIBLE

                                    if (presenter.customerViewData?.preferredAddressId != null) {
                                        basketViewData
                                            .basket
                                            ?.nonEGiftCardShipment
                                            ?.id
                                            ?.let { generalShipmentId ->
                                                presenter.customerViewData
                                                    ?.preferredAddressId
                                                    ?.let { preferredAddressId ->
                                                        presenter.doUpdateShippingAddressByIdOnBasket(
                                                            generalShipmentId,
                                                            preferredAddressId,
                                                            false,
                                                            true,
                                                        )
                                                    }
                                            }
                                    } else {
                                        basketViewData.basket?.nonEGiftCardShipment?.id?.let { generalShipmentId ->
                                            presenter.customerViewData
                                                ?.addresses
                                                ?.get(0)
                                                ?.id
                                                ?.let { newPreferredId ->
                                                    presenter.doUpdateShippingAddressByIdOnBasket(
                                                        generalShipmentId,
                                                        newPreferredId,
                                                        false,
                                                        true,
                                                    )
                                                }
                                        }
                                    }
                                } else {
                                    goToNewAddressActivity()
                                }
                            }
                        },
                    )
            }
        } else if (!basketViewData.isCommercialPickup && loadingIndicatorView.visibility == View.VISIBLE) {
            loadingIndicatorView.visibility = View.GONE
        } else if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    private fun processUiHints(basketViewData: BasketViewData) {
        val hints: BasketUiHintsDTO = basketViewData.basketUiHints
        // With gift cards hidden or Klarna selected, the row is relabelled to promo or discount
        // only.
        if (hints.giftcardsHide || basketViewData.isCurrentPaymentMethodKlarna) {
            checkoutPromoGiftCardMessage.text =
                resources.getString(R.string.checkout_promo_or_discount)
        }

        // The promo/gift-card row is removed only when both promo codes and gift cards are hidden.
        if (hints.promoCodeHide && hints.giftcardsHide) {
            checkoutPromoGiftCard.visibility = View.GONE
            checkoutPromoGiftCardDivider.visibility = View.GONE
        }

        if (!basketViewData.hasShippableProduct()) {
            checkoutMakeOrderGift.visibility = View.GONE
            checkoutMakeOrderGiftDivider.visibility = View.GONE
        }

        if (hints.shippingAddressesHide) {
            checkoutShippingMethod.visibility = View.GONE
            checkoutShippingMethodDivider.visibility = View.GONE
            checkoutShippingAddress.visibility = View.GONE
        }
    }

    private fun setLoadingIndicator(loading: Boolean = false) {
        loadingIndicatorView.visibility = if (loading == true) View.VISIBLE else View.GONE
    }

    private fun setupGiftCardNote(basketViewData: BasketViewData) {
        if (basketViewData.hasGiftCardProducts()) {
            giftCardsNote.visibility = View.VISIBLE
        } else {
            giftCardsNote.visibility = View.GONE
        }
    }

    /** Gift Options Section */
    private fun setupGiftOptionsSection(basketViewData: BasketViewData) {
        var giftMessage = getString(R.string.checkout_make_this_order_a_gift)
        setGiftMessage(giftMessage, hasGiftBoxesInBag(basketViewData))

        // For a gift shipment, the stored message is shown in quotes and the icon is filled. A
        // null message falls back to the default text.
        val isGift = basketViewData.basket?.nonEGiftCardShipment?.isGift == true
        if (isGift) {
            val giftMessageValue: String? = basketViewData.basket?.nonEGiftCardShipment?.giftMessage
            giftMessage = giftMessageValue ?: getString(R.string.checkout_make_this_order_a_gift)
            setGiftMessage("\"$giftMessage\"", true)
        } else {
            giftMessage = getString(R.string.checkout_make_this_order_a_gift)
            setGiftMessage(giftMessage, hasGiftBoxesInBag(basketViewData))
        }

        giftInfoSectionInitialized = true
    }

    private fun setupOnClickListeners() {
        checkoutShippingAddress.setOnClickListener { v -> goToShippingAddressListActivity() }
        // Choosing a method needs an address, so without one an error is shown instead.
        checkoutShippingMethod.setOnClickListener { v ->
            if (viewModel.basketViewData?.shippingAddress != null) {
                goToShippingMethodActivity()
            } else {
                showErrorNoShippingAddress()
            }
        }
        checkoutPaymentMethod.setOnClickListener { v -> goToPaymentMethodActivity() }
        checkoutMakeOrderGift.setOnClickListener { v -> goToGiftOptionsActivity() }
        checkoutPromoGiftCard.setOnClickListener { v -> goToGiftCardActivity() }
        checkoutPlaceOrderButton.setOnClickListener { v -> onPlaceOrderButtonClicked(v) }
    }

    /**
     * Every payment view is hidden first, and each branch then shows only its own view. The method
     * returns whether a payment is selected, which gates the place-order button.
     */
    private fun setupPaymentMethod(basketViewData: BasketViewData): Boolean {
        val basket = basketViewData.basket
        val hasBillingAddress = (basket?.billingAddress != null)
        // For a non-zero total, the billing address only sets the starting value. The PayPal, VIP
        // points and card branches override it, while the Klarna and unsupported branches set it
        // to true.
        var hasPaymentMethodSelected = hasBillingAddress
        paypalPaymentMethod.visibility = View.GONE
        klarnaPaymentMethod.visibility = View.GONE
        checkoutPaymentMethodShown.visibility = View.GONE
        checkoutPaymentMethodHint.visibility = View.GONE
        checkoutPaymentMethodError.visibility = View.GONE
        var isPaymentMethodOk = false

        // The total is compared with exact double equality, so a total such as 0.0000001 takes the
        // paid-payment path.
        if (basketViewData.total == 0.0) {
            // Nothing is left to pay, so let the user place the order
            isPaymentMethodOk = true
            hasPaymentMethodSelected = true
            checkoutPaymentMethodHint.visibility = View.VISIBLE
        } else if (basketViewData.unsupportedPaymentMethod == null) {
            val paymentMethod = basketViewData.nonGiftCardPaymentMethod
            checkoutPlaceOrderButton.text = res.getString(R.string.checkout_place_order)
            if (paymentMethod?.type == PaymentInstrumentType.PAY_PAL ||
                paymentMethod?.type == PaymentInstrumentType.AURUSPAY_PAYPAL
            ) {
                val validPayPal = paymentMethod?.payPal?.valid == true
                hasPaymentMethodSelected = validPayPal
                if (validPayPal) {
                    paypalPaymentMethod.visibility = View.VISIBLE
                } else {
                    checkoutPaymentMethodError.visibility = View.VISIBLE
                }
            } else if (paymentMethod?.type == PaymentInstrumentType.VIP_POINTS) {
                checkoutPaymentMethodHint.visibility = View.VISIBLE
                // VIP points count only when they cover the whole total exactly. For example, a
                // total of 40.0 with 40.0 in points passes, but 40.0 with 30.0 in points does not.
                isPaymentMethodOk = basketViewData.total == paymentMethod?.amount
                hasPaymentMethodSelected = isPaymentMethodOk
            } else if ((
                    paymentMethod?.type == PaymentInstrumentType.KLARNA_PAYMENTS ||
                        paymentMethod?.type == PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS
                    )
            ) {
                hasPaymentMethodSelected = true
                klarnaPaymentMethod.visibility = View.VISIBLE
                checkoutPlaceOrderButton.text = res.getString(R.string.klarna_checkout_cta_text)
            } else {
                // The card comes from the ViewModel's basket and not from the basketViewData
                // argument, so the two must refer to the same basket.
                currentPaymentCard = viewModel.basketViewData?.basket?.ccCardPayments?.firstOrNull()
                if (currentPaymentCard == null) {
                    hasPaymentMethodSelected =
                        !basketViewData.basket?.giftCardPayments.isNullOrEmpty()
                    if (hasPaymentMethodSelected) {
                        // With no card, gift cards alone are enough only when they cover the full
                        // total. For example, a total of 25.0 with gift cards covering 25.0
                        // passes.
                        hasPaymentMethodSelected =
                            (
                                basketViewData.total ==
                                    basketViewData.basket?.orderTotalCoveredByGiftCards
                                )
                    }
                    checkoutPaymentMethodHint.visibility = View.VISIBLE
                } else {
                    val lastFour = currentPaymentCard?.paymentCard?.lastFour
                    val cardName = currentPaymentCard?.paymentCard?.cardType
                    // A card is shown only when both its type and last four digits are present.
                    // Otherwise it is treated as not selected.
                    if (cardName != null && lastFour != null) {
                        checkoutPaymentMethodShown.visibility = View.VISIBLE
                        checkoutPaymentMethodShown.text =
                            String.format("%s *%s", EcommUiUtils.getCreditCardName(cardName), lastFour)
                    } else {
                        hasPaymentMethodSelected = false
                        checkoutPaymentMethodHint.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // While the total is more than zero, and the payment is unsupported, just show an error
            // and remove the unsupported payment instrument from the basket.
            ArmourDialog.show(
                this@CheckoutActivity,
                null,
                resources.getString(R.string.unsupported_payment_method_message),
                false,
            )
            // The unsupported instrument is removed by its saved id. If there is no id, nothing is
            // removed, but the button state still treats payment as selected.
            basketViewData.unsupportedPaymentMethod?.savedPaymentId?.let {
                presenter.doRemovePaymentInstrumentFromBasket(
                    it,
                    CheckoutContract.ACTION_REMOVE_PAYMENT_INSTRUMENT,
                )
            }
            hasPaymentMethodSelected = true
        }

        // The section is hidden when nothing is owed, when VIP points exactly cover the total, or
        // when the hints ask to hide payments.
        hidePaymentMethodSection(basketViewData.total == 0.0 || isPaymentMethodOk || basketViewData.basketUiHints.paymentsHide)

        return hasPaymentMethodSelected
    }

    private fun setupPlaceOrder(enableButton: Boolean) {
        checkoutPlaceOrderButton.isEnabled = enableButton
    }

    /**
     * Returns whether a shipping address is set. Returns true when addresses are hidden by the
     * hints, so the button is not blocked.
     */
    private fun setupShippingAddress(basketViewData: BasketViewData): Boolean {
        val hints = basketViewData.basketUiHints
        if (hints.shippingAddressesHide) {
            // If not needed return true so that the place order button can be enabled
            return true
        }

        var hasShippingAddressSet = false
        val shippingAddress = basketViewData.shippingAddress
        if (shippingAddress != null) {
            hasShippingAddressSet = true
            val firstName = shippingAddress.firstName
            val lastName = shippingAddress.lastName
            val completeName = String.format("%s %s", firstName, lastName)
            val address1 = shippingAddress.address1
            val address2 = shippingAddress.address2
            val city = shippingAddress.city
            val stateCode = shippingAddress.stateCode
            val postalCode = shippingAddress.postalCode
            // Address2 is appended only when it is non-empty. For example, "1 Main St" with "Apt
            // 4" gives "1 Main St, Apt 4, City, ST, 12345".
            val addressLabel =
                address1 + if (address2 != null && address2.isNotEmpty()) ", $address2" else ""
            val completePlace = "$addressLabel, $city, $stateCode, $postalCode"
            checkoutShippingAddressShownName.text = completeName
            checkoutShippingAddressShownPlace.text = completePlace
        }
        showShippingAddress(hasShippingAddressSet)
        return hasShippingAddressSet
    }

    /**
     * The place-order button is enabled only when address, method and payment all report ready.
     * Sections hidden by UI hints report ready.
     */
    private fun setupShippingAndPaymentData(basketViewData: BasketViewData) {
        checkoutPaymentMethod.isEnabled = true
        val addressOk = setupShippingAddress(basketViewData)
        // The shipping method counts only if an address is set, so a method left over from a
        // removed address does not enable ordering.
        val methodOk = setupShippingMethod(basketViewData, addressOk)
        val paymentOk = setupPaymentMethod(basketViewData)
        setupPlaceOrder(addressOk && methodOk && paymentOk)
    }

    private fun setupShippingMethod(
        basketViewData: BasketViewData,
        hasShippingAddressSet: Boolean,
    ): Boolean {
        val hints = basketViewData.basketUiHints
        if (hints.shippingOptionsHide) {
            // If not needed return true so that the place order button can be enabled
            return true
        }
        var hasShippingMethodSelected = false
        val shippingMethod = basketViewData.shippingMethod
        if (hasShippingAddressSet && shippingMethod != null) {
            hasShippingMethodSelected = true
            val estimatedArrival = shippingMethod.estimatedArrival
            checkoutShippingMethodShownCompany.text = shippingMethod.name
            // The arrival line is shown only when estimates can be determined. Otherwise it is
            // hidden, so no stale date stays visible.
            if (estimatedArrival != null && estimatedArrival.canDetermineShippingEstimates()) {
                checkoutShippingMethodShownArrival.visibility = View.VISIBLE
                checkoutShippingMethodShownArrival.text =
                    res.getString(R.string.checkout_arrival) +
                        " " +
                        EcommUiUtils.getEstimatedArrivalString(estimatedArrival)
            } else {
                checkoutShippingMethodShownArrival.visibility = View.GONE
            }
        }
        showShippingMethod(hasShippingMethodSelected)
        return hasShippingMethodSelected
    }

    private fun showShippingAddress(show: Boolean) {
        // INVISIBLE rather than GONE keeps the hint and the shown address occupying the same
        // space, so the row height does not jump.
        checkoutShippingAddressHint.visibility = if (show) View.INVISIBLE else View.VISIBLE
        checkoutShippingAddressShown.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun showShippingMethod(show: Boolean) {
        // Unlike the address row, the method row uses GONE, so its height changes with the
        // content.
        checkoutShippingMethodHint.visibility = if (show) View.GONE else View.VISIBLE
        checkoutShippingMethodShown.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Updates the basket's shipping address with the address selected by the user. The third
     * argument is set when the basket has no billing address and the selected address is not an
     * office address.
     */
    private fun updateBasketShippingAddress(addressSelection: AddressDTO) {
        // The spinner is shown only when a non-pickup basket still has the dialog open.
        val basketViewData: BasketViewData? = presenter.basketViewData
        if (basketViewData?.isCommercialPickup == false && (dialog?.isShowing == true)) {
            loadingIndicatorView.visibility = View.VISIBLE
        }
        val hasBillingAddress = basketViewData?.basket?.billingAddress != null
        // Shipping is deleted on empty credit cards only when there is no billing address and the
        // address is not an office address.
        val deleteShippingOnEmptyCreditCards = !hasBillingAddress && !addressSelection.isUaHosted
        basketViewData?.basket?.nonEGiftCardShipment?.let { shipment ->
            addressSelection.id?.let { addressSelectionId ->
                presenter.doUpdateShippingAddressByIdOnBasket(
                    shipment.id,
                    addressSelectionId,
                    deleteShippingOnEmptyCreditCards,
                    true,
                )
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any open dialog is dismissed before results are handled, because the returning flow may
        // replace its purpose.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        when (requestCode) {
            // Klarna checkout
            721 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.placeOrder(customerEmailAddress)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A Klarna cancel shows an error only when result data exists and the cancel was
                // not caused by pressing back.
                if (data != null && !data.getBooleanExtra("EXTRA_KLARNA_CANCELED_BY_BACK", false)) {
                    val errorMessage = res.getString(R.string.klarna_checkout_error_message)
                    displayErrorDialog(errorMessage)
                }
            }

            ShippingAddressListActivity.REQUEST_CODE_NEW_ADDRESS -> {
                val newAddressSelection: AddressDTO? =
                    data?.takeIf { resultCode == Activity.RESULT_OK }
                        ?.getParcelableExtra("address")
                newAddressSelection?.let { updateBasketShippingAddress(it) }
            }

            else -> if (resultCode == Activity.RESULT_CANCELED) {
                loadingIndicatorView.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is injected before any observer or basket access, because viewModels()
        // creates it lazily on first use here.
        component().inject(viewModel)
        setContentView(R.layout.activity_checkout)
        res = resources
        toolbar = findViewById(R.id.toolbar)
        loadingIndicatorView = findViewById(R.id.loading_indicator_checkout)
        checkoutSubtotalLayout = findViewById(R.id.checkout_subtotal_layout)
        checkoutShippingAddress = findViewById(R.id.checkout_shipping_address)
        checkoutShippingAddressHint = findViewById(R.id.checkout_hint_shipping_address)
        checkoutShippingAddressShown = findViewById(R.id.checkout_shown_shipping_address)
        checkoutShippingAddressShownName =
            findViewById(R.id.checkout_shown_shipping_address_name)
        checkoutShippingAddressShownPlace =
            findViewById(R.id.checkout_shown_shipping_address_place)
        checkoutShippingMethod = findViewById(R.id.checkout_shipping_method)
        checkoutShippingMethodDivider = findViewById(R.id.checkout_shipping_method_divider)
        checkoutShippingMethodHint = findViewById(R.id.checkout_hint_shipping_method)
        checkoutShippingMethodShown = findViewById(R.id.checkout_shown_shipping_method)
        checkoutShippingMethodShownCompany =
            findViewById(R.id.checkout_shown_shipping_method_company)
        checkoutShippingMethodShownArrival =
            findViewById(R.id.checkout_shown_shipping_method_arrival)
        checkoutPaymentMethod = findViewById(R.id.checkout_payment_method)
        checkoutPaymentMethodHint = findViewById(R.id.checkout_hint_payment_method)
        checkoutPaymentMethodShown = findViewById(R.id.checkout_shown_payment_method)
        paypalPaymentMethod = findViewById(R.id.paypal_payment_method)
        klarnaPaymentMethod = findViewById(R.id.klarna_payment_method_icon)
        checkoutPaymentMethodError = findViewById(R.id.checkout_error_payment_method)
        checkoutPromoGiftCard = findViewById(R.id.checkout_promo_gift_card)
        checkoutPromoGiftCardMessage = findViewById(R.id.checkout_promo_gift_card_message)
        checkoutPromoGiftCardDivider = findViewById(R.id.checkout_promo_gift_card_divider)
        checkoutMakeOrderGift = findViewById(R.id.checkout_make_order_gift)
        checkoutMakeOrderGiftDivider = findViewById(R.id.checkout_make_order_gift_divider)
        checkoutEmployeeTermsCheckbox = findViewById(R.id.checkout_employee_terms_checkbox)
        checkoutEmployeeTermsText = findViewById(R.id.checkout_employee_terms_text)
        checkoutPlaceOrderButton = findViewById(R.id.checkout_place_order)
        val checkoutPlaceOrderTerms = findViewById<ArmourTextView>(
            R.id.checkout_place_order_terms_text,
        )
        val spannableString = SpannableString(checkoutPlaceOrderTerms.text)

        // Adding link for "Privacy Policy"
        var startPosition = checkoutPlaceOrderTerms.text.indexOf("Privacy Policy")
        // The span length 14 matches the length of "Privacy Policy". If the layout text does not
        // contain that phrase, indexOf returns -1 and no span is set.
        if (startPosition >= 0) spannableString.setSpan(
            privacyClickableSpan,
            startPosition,
            startPosition + 14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // Adding link for "Terms & Conditions"
        startPosition = checkoutPlaceOrderTerms.text.indexOf("Terms & Conditions")
        // The span length 18 matches the length of "Terms & Conditions". Both phrases must appear
        // verbatim in the resource text for a span to be set.
        if (startPosition >= 0) spannableString.setSpan(
            termsClickableSpan,
            startPosition,
            startPosition + 18,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        checkoutPlaceOrderTerms.text = spannableString

        // Make the TextView clickable
        checkoutPlaceOrderTerms.movementMethod = LinkMovementMethod.getInstance()
        buttonContainer = findViewById(R.id.checkout_place_order_container)
        giftMessage = findViewById(R.id.gift_message)
        giftMessageQuote = findViewById(R.id.gift_message_quote)
        giftMessageQuote.text = "\""
        giftMessage.setListener(this)
        makeOrderGiftIcon = findViewById(R.id.make_order_gift_icon)
        giftCardsNote = findViewById(R.id.gift_cards_note)
        setupOnClickListeners()
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        // Observers are tied to this activity's lifecycle, so results that arrive while stopped
        // are delivered on the next start.
        viewModel.orderResult.observe(this@CheckoutActivity) { onOrderResult(it) }
        viewModel.orderInProgress.observe(this@CheckoutActivity) { setLoadingIndicator(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // Home acts as back and consumes the event.
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        presenter.unBindView()
        super.onPause()
        if (intent != null) {
            intent.extras
        }
    }

    fun onPayPalInvalid() {
        Timber.i("The PayPal payment instrument was no longer valid")
        // The basket is re-rendered first, so the invalid PayPal state shows behind the dialog.
        viewModel.basketViewData?.let { onUpdatedBasket(it, 0) }
        val errorMessage: CharSequence = getText(R.string.paypal_expired_dialog_message)
        displayErrorDialog(errorMessage)
    }

    open fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO) {
        // The confirmation is stored before navigation so the confirmation screen can read it when
        // it starts.
        OrderConfirmationTempCache.orderConfirmationDetail = orderConfirmation
        goToOrderConfirmationActivity()
    }

    open fun onPlaceOrderButtonClicked(view: View) {
        // Klarna orders go through the Klarna flow first. The order is placed when that flow
        // returns OK.
        val isKlarnaSelected = presenter?.basketViewData?.isCurrentPaymentMethodKlarna ?: false
        if (isKlarnaSelected) {
            goToKlarnaCheckoutActivity()
        } else {
            viewModel.placeOrder(customerEmailAddress)
        }
    }

    open fun onPlaceOrderError(e: Throwable?) {
        Timber.d("CheckoutActivity.onPlaceOrderError: ")
        displayErrorDialog(getErrorMessage(e))
    }

    /**
     * The view is bound in onResume and unbound in onPause, so presenter callbacks only reach a
     * visible screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
        val basketViewData = viewModel.basketViewData
        // Without a basket there is nothing to check out, so the screen closes instead of
        // rendering empty sections.
        if (basketViewData == null || basketViewData.basket == null) {
            finish()
        } else if (intent.getBooleanExtra("gift_info_update", false)) {
            Timber.d("Skipping updates as they should have taken place as part of onActivityResult()")
        } else {
            onUpdatedBasket(basketViewData, 0)
        }
    }

    protected fun onUpdatedBasket(
        basketViewData: BasketViewData,
        action: Int,
    ) {
        val totalAmounts = BasketViewData.TotalAmounts(basketViewData)

        val shouldShowSubtotalAnimation: Boolean
        val shouldShowTotalAnimation: Boolean

        // Amount animations only run for ACTION_UPDATE_GIFT_INFO and only for values that changed
        // since the previous render. For example, if the subtotal goes from 50.0 to 45.0 and the
        // total stays at 55.0, only the subtotal animates.
        if (action == CheckoutContract.ACTION_UPDATE_GIFT_INFO) {
            shouldShowSubtotalAnimation = totalAmounts.subtotalAmount != prevSubtotalAmount
            shouldShowTotalAnimation = totalAmounts.totalAmount != prevTotalAmount
        } else {
            shouldShowSubtotalAnimation = false
            shouldShowTotalAnimation = shouldShowSubtotalAnimation
        }

        val checkoutPreloadSubtotalLayout = checkoutSubtotalLayout
        val basket = basketViewData.basket
        checkoutPreloadSubtotalLayout.setupAmounts(
            totalAmounts,
            shouldShowSubtotalAnimation,
            shouldShowTotalAnimation,
            basketViewData.isCurrentPaymentMethodKlarna,
            basket?.hasValidNonAppliedPromoCode() == true,
            EcommUtils.isEnrolledLoyalty(lruCache),
            EcommUtils.isLoyaltyEnabled(lruCache),
        )

        // The previous amounts are stored after every render, whatever the action, so the next
        // comparison is always against what is on screen.
        prevSubtotalAmount = totalAmounts.subtotalAmount
        prevTotalAmount = totalAmounts.totalAmount
        // Shipping and payment are set up before the UI hints, because processUiHints may then
        // hide sections that this step made visible.
        setupShippingAndPaymentData(basketViewData)

        // Options Section
        setupGiftOptionsSection(basketViewData)
        processUiHints(basketViewData)
        setupGiftCardNote(basketViewData)
        // This runs last so it can read the loading indicator state left by the earlier steps.
        processCommercialPickupBasket(basketViewData)
    }

    private fun setGiftMessage(
        giftMsgStr: String,
        giftOptionsSelected: Boolean,
    ) {
        giftMessage.text = giftMsgStr
        if (giftOptionsSelected) {
            makeOrderGiftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gift_icon_fill))
        } else {
            makeOrderGiftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gift_icon_outline))
        }
    }
}
