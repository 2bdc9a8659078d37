package com.ua.rensatix.checkout

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.ua.rensatix.AppDriver.component
import com.ua.rensatix.AppDriver.mainScreen
import com.ua.rensatix.AppDriver.session
import com.ua.rensatix.AppDriver.until
import com.ua.rensatix.R
import com.ua.rensatix.checkout.shippingmethod.ShippingMethodViewModel
import com.ua.rensatix.checkout.ui.CheckoutViewModelV2
import com.ua.rensatix.checkout.ui.addressInput.AddressInputViewModel
import com.ua.rensatix.checkout.ui.addressInput.ShippingAddressInputViewModel
import com.ua.rensatix.checkout.ui.giftOrder.GiftOrderViewModel
import com.ua.rensatix.checkout.ui.payment.idme.IdMeViewModel
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.zenvenix.ecomm.models.BasketInput
import me.id.webverifylib.WebVerify
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.Running
import servers.StandIns
import servers.Store

/**
 * Checkout of the app as it starts, signed in as a customer of the commerce stand-in: the address
 * and shipping method forms and the order placed, read from the app's view state and the
 * stand-in's store.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    companion object {
        private lateinit var servers: Running

        @BeforeClass @JvmStatic
        fun startServers() { servers = StandIns.start() }

        @AfterClass @JvmStatic
        fun stopServers() = StandIns.stop(servers)
    }

    private lateinit var main: Activity

    @Before
    fun signedInWithAnItem() {
        Store.reset()
        main = mainScreen()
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
}
