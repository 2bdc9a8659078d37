package com.ua.rensatix.checkout

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.ApprovalData
import com.paypal.checkout.config.Environment
import com.paypal.pyplcheckout.data.model.DebugConfigManager
import com.paypal.pyplcheckout.di.SdkComponent
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.ua.rensatix.ShopApp.component
import com.ua.rensatix.ShopApp.session
import com.ua.rensatix.ShopApp.until
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.checkout.discounts.RedeemGiftCardViewModel
import com.ua.rensatix.checkout.shippingmethod.ShippingMethodViewModel
import com.ua.rensatix.checkout.ui.CheckoutViewModelV2
import com.ua.rensatix.checkout.ui.addressInput.AddressInputViewModel
import com.ua.rensatix.checkout.ui.addressInput.ShippingAddressInputViewModel
import com.ua.rensatix.checkout.ui.giftOrder.GiftOrderViewModel
import com.ua.rensatix.checkout.ui.payment.PaymentMethodViewModel
import com.ua.rensatix.checkout.ui.payment.cards.CardListViewModel
import com.ua.rensatix.checkout.ui.payment.idme.IdMeViewModel
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.tordano.tokenization.ui.AurusActivity
import com.ua.tordano.tokenization.ui.AurusSessionResult
import com.ua.zenvenix.ecomm.models.BasketInput
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import servers.Tokens
import me.id.webverifylib.WebVerify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import servers.Store

/**
 * Checkout of the app as it starts, signed in as a customer of the commerce stand-in: the address
 * and shipping method forms and the order placed, read from the app's view state and the
 * stand-in's store.
 */
// Robolectric's Conscrypt provider breaks the stand-ins' TLS listener (the JDK's named groups fail to load with it).
@ConscryptMode(ConscryptMode.Mode.OFF)
class CheckoutTest : ShopAppTest() {

    private lateinit var main: Activity

    @Before
    fun signedInWithAnItem() {
        main = ShopApp.start()
        component().provideIdentityManager().loginWithCredentialsForOktaToken("ann@example.com", "Secret-123").blockingAwait()
        BasketRepositoryProvider.getInstance().addToBasket(BasketInput.Add.Product("3024003-001-9")).blockingGet()
    }

    @Test
    fun addressMissingFieldRefusedSuggestionPickedAndShippingMethodChangesTotals() {
        val form = ShippingAddressInputViewModel.Factory().create(AddressInputViewModel::class.java)
        until { !form.viewStateFlow.value.isLoading }
        form.updateFirstName("Ann")
        form.updateAddressLine1("5 Elm Street")
        form.updateCity("Baltimore")
        form.updateState("MD")
        form.updateZipCode("21201")

        form.saveAddress()
        until { form.viewStateFlow.value.viewEvent == AddressInputViewModel.ViewEvent.ShowSnackbar(R.string.error_in_form_try_again) }
        assertEquals(1, session().account!!.addresses.size)

        // The stand-in's verification suggests the standard street suffix; the suggestion is taken.
        form.clearViewEvent()
        form.updateLastName("Lee")
        form.saveAddress()
        until { form.viewStateFlow.value.viewEvent is AddressInputViewModel.ViewEvent.InvalidAddressSuggestion }
        val suggestion = form.viewStateFlow.value.viewEvent as AddressInputViewModel.ViewEvent.InvalidAddressSuggestion
        assertEquals("5 Elm St", suggestion.suggestedAddress.address1)
        form.clearViewEvent()
        form.useSuggestedAddress(suggestion.enteredAddress, suggestion.suggestedAddress)
        until { form.viewStateFlow.value.viewEvent == AddressInputViewModel.ViewEvent.AddressSaved }
        assertTrue(session().account!!.addresses.any { it["address1"] == "5 Elm St" })
        assertEquals("5 Elm St", session().basket.shippingAddress?.get("address1"))

        // The court shoe (60.00) ships for 7.00 by standard, 20.00 by express.
        val methods = ShippingMethodViewModel()
        until { methods.viewStateFlow.value.shippingMethods.isNotEmpty() }
        methods.onSelected(methods.viewStateFlow.value.shippingMethods.first { it.id == "express" })
        methods.save()
        until { methods.viewStateFlow.value.viewEvent == ShippingMethodViewModel.ViewEvent.SaveSuccess }
        assertEquals("express", session().basket.shippingMethod)
        assertEquals(20.0, Store.totals(session().basket, session().account)["shipping"])
    }

    @Test
    fun giftOrderPlacedWithItsNumberAndInTheOrderHistory() {
        val basket = BasketRepositoryProvider.getInstance().basketDtoObservable.blockingFirst().orNull!!
        BasketRepositoryProvider.getInstance()
            .updateBasket(BasketInput.Update.ShippingAddress(basket.nonEGiftCardShipment!!.id, true, "a1")).blockingAwait()
        BasketRepositoryProvider.getInstance()
            .addToBasket(BasketInput.Add.TokenizedCard("12/30", "VISA", "1111", "tok-ann")).blockingGet()

        val gift = GiftOrderViewModel()
        gift.onMessageTextChanged("Happy birthday")
        gift.saveGiftMessage()
        until { session().basket.giftMessage == "Happy birthday" }
        assertTrue(session().basket.isGift)

        val checkout = CheckoutViewModelV2.Factory(summaryImagesSizeInPixel = CheckoutViewModelV2.SummaryImageSize(10, 10))
            .create(CheckoutViewModelV2::class.java)
        until { checkout.viewStateFlow.value.paymentInfo is CheckoutViewModelV2.PaymentInfo.Credit }
        checkout.onPlaceOrderClicked()
        until { checkout.viewStateFlow.value.viewEvent is CheckoutViewModelV2.ViewEvent.OrderSuccess }

        val placed = checkout.viewStateFlow.value.viewEvent as CheckoutViewModelV2.ViewEvent.OrderSuccess
        val order = session().account!!.orders.first()
        assertEquals(order.orderNo, placed.orderConfirmation.orderNumber)
        assertTrue(session().basket.lines.isEmpty())
    }

    @Test
    fun idMeDiscountOnlyOnceVerified() {
        val idMe = IdMeViewModel()
        idMe.onOptionSelected(R.id.military)
        val scope = idMe.viewStateFlow.value.selectedScope!!
        val verify = { done: (Result<String>) -> Unit ->
            // What the ID.me screen does with the verification's outcome.
            WebVerify.getInstance().login(main, scope, object : WebVerify.Callback {
                override fun onSuccess(accessToken: String) = done(Result.success(accessToken))
                override fun onError(throwable: Throwable) = done(Result.failure(throwable))
            })
        }

        var outcome: Result<String>? = null
        verify { outcome = it }
        assertTrue(outcome!!.isFailure)
        assertEquals(null, session().basket.idMeScope)

        WebVerify.setVerifiedAccessToken("idme-ann")
        verify { outcome = it }
        idMe.addToBasket(outcome!!.getOrThrow(), false)
        until { session().basket.idMeScope != null && !idMe.viewStateFlow.value.isLoading }
        assertTrue((Store.totals(session().basket, session().account)["discount"] as Double) > 0.0)
        WebVerify.setVerifiedAccessToken(null)
    }

    @Test
    fun payOverTimeUnpaidUntilTheViewApproves() {
        val basketId = session().basket.id
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.klarna_payment_fragment, Bundle().apply {
            putString("basketId", basketId)
            putString("klarnaToken", "klarna-$basketId")
            putString("klarnaSavedPaymentId", "none")
            putBoolean("shouldAuthorizeKlarna", true)
        })
        until { main.findViewById<View>(R.id.pay_with_klarna)?.isShown == true }
        val view = main.findViewById<KlarnaPaymentView>(R.id.klarna_payment_view)

        main.findViewById<View>(R.id.pay_with_klarna).performClick()
        until { !main.findViewById<View>(R.id.loading_indicator).isShown }
        assertTrue(session().basket.payments.none { it["__typename"] == "KlarnaPaymentInstrument" })

        view.setApprovedAuthToken("klarna-auth")
        main.findViewById<View>(R.id.pay_with_klarna).performClick()
        until { session().basket.payments.any { it["__typename"] == "KlarnaPaymentInstrument" } }
    }

    @Test
    fun giftCardApplied() {
        val giftCards = RedeemGiftCardViewModel()
        giftCards.setGiftCardNumber("6006491234567890")
        giftCards.setGiftCardPin("1234")
        giftCards.addGiftCardToBasket()
        until { session().basket.payments.any { it["__typename"] == "GiftCardPaymentInstrument" } }
        assertEquals("7890", session().basket.payments.single { it["__typename"] == "GiftCardPaymentInstrument" }["cardNumber"])
    }

    /** The hosted card page's answer for a card, as its script hands it to the card screen. */
    private fun hostedCardAnswer(url: String, number: String): String {
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        val approved = Regex("var result = (true|false) \\?").find(page)!!.groupValues[1].toBoolean()
        val token = Regex("one_time_token: '([^']+)'").find(page)!!.groupValues[1]
        return if (!approved) """{"error":"DECLINED"}"""
        else """{"one_time_token":"$token","masked_card_num":"************${number.takeLast(4)}","card_expiry_date":"12/30","card_type":"VISA"}"""
    }

    @Test
    fun cardTokenizedOnTheHostedPageAndAddedToTheBasket() {
        val url = component().provideUacapi().getAurusSessionUrl().blockingGet()

        val declined = Robolectric.buildActivity(AurusActivity::class.java, AurusActivity.createIntent(main, url)).setup()
        declined.get().observe(hostedCardAnswer(url, "4111111111111111"))
        until { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until { declined.get().isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined.get()).resultCode)

        Tokens.approve = true
        try {
            val card = Robolectric.buildActivity(AurusActivity::class.java, AurusActivity.createIntent(main, url)).setup()
            card.get().observe(hostedCardAnswer(url, "4111111111111111"))
            until { card.get().isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(card.get()).resultCode)
            @Suppress("DEPRECATION")
            val result = shadowOf(card.get()).resultIntent.getParcelableExtra<AurusSessionResult>(AurusActivity.KEY_RESULT)!!
            CardListViewModel().addOneTimeTokenizedCardToBasket(result)
            until { session().basket.payments.any { it["__typename"] == "AurusCreditCardPaymentInstrument" } }
            @Suppress("UNCHECKED_CAST")
            val paid = session().basket.payments.single { it["__typename"] == "AurusCreditCardPaymentInstrument" }["paymentCard"] as Map<String, Any?>
            assertEquals(result.oneTimeToken, paid["creditCardToken"])
        } finally {
            Tokens.approve = false
        }
    }

    @Test
    fun payPalApprovedAfterItsReturnUrl() {
        // The app's PayPal set-up (at its start) returns to its own scheme; the SDK's own calls go to a local server.
        assertEquals("com.ua.rensatix://paypalpay", SdkComponent.getInstance().merchantConfigRepository.getMerchantConfig().getOrThrow().returnUrl)
        val payPal = MockWebServer().apply {
            dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}") }
            start()
        }
        val config = DebugConfigManager.getInstance()
        config.checkoutEnvironment.currentMerchantPayPalEnvironment = Environment.LOCAL.toRunTimeEnvironment()
        config.checkoutEnvironment.port = payPal.port.toString()
        try {
            val payment = PaymentMethodViewModel()
            until { payment.viewStateFlow.value.displayPaypal }
            payment.authorizePayPal()
            // The token the commerce stand-in began the PayPal checkout with, and PayPal's approval of it.
            until { config.checkoutToken?.startsWith("EC-") == true && config.onApprove != null }
            val approval = SdkComponent.getInstance().merchantActions.approval
            Approval::class.java.getMethod("setInternalApprovalData\$pyplcheckout_externalThreedsRelease", ApprovalData::class.java)
                .invoke(approval, ApprovalData("payer-1", config.checkoutToken, null, null, null, null, null, null, null))
            config.onApprove!!.onApprove(approval)
            until { session().basket.payments.any { it["__typename"] == "PayPalPaymentInstrument" } }
            assertEquals("payer-1", session().basket.payments.single { it["__typename"] == "PayPalPaymentInstrument" }["payPalPayerId"])
        } finally {
            payPal.shutdown()
        }
    }
}
