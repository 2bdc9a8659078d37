package com.ua.rensatix.checkout

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import com.ua.rensatix.R
import com.ua.rensatix.checkout.shippingmethod.ShippingMethodFragment
import com.ua.rensatix.checkout.ui.addressInput.AddressInputFragment
import com.ua.rensatix.checkout.ui.payment.KlarnaPaymentFragment
import com.ua.rensatix.checkout.ui.payment.PaymentMethodFragment
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.paypal.pyplcheckout.di.SdkComponent
import com.ua.rensatix.checkout.ui.payment.cards.CardListFragment
import com.ua.rensatix.checkout.ui.shippingAddressList.ShippingAddressListFragment
import com.ua.rensatix.find
import com.ua.rensatix.latestDialog
import com.ua.rensatix.tapText
import com.ua.tordano.tokenization.ui.AurusActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import servers.PayPal
import servers.Store
import servers.Tokens
import java.util.Locale
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopApp.component
import com.ua.rensatix.ShopApp.session
import com.ua.rensatix.ShopApp.until
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.bag.BagFragment
import com.ua.rensatix.checkout.orderconfirmation.OrderConfirmationFragment
import com.ua.rensatix.checkout.ui.CheckoutFragment
import com.ua.rensatix.checkout.ui.UAIdMeWebViewActivity
import com.ua.rensatix.checkout.ui.giftOrder.GiftOrderFragment
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.text
import com.ua.rensatix.type
import com.ua.rensatix.waitShown
import com.ua.zenvenix.ecomm.models.BasketInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/**
 * Checkout of the app as it starts, signed in as the commerce stand-in's customer with an item in the bag:
 * from the bag tab to checkout and its screens, to the order confirmation; results read from the screens
 * and from the stand-in's store.
 */
// Robolectric's Conscrypt provider breaks the stand-ins' TLS listener (the JDK's named groups fail to load with it).
@ConscryptMode(ConscryptMode.Mode.OFF)
class CheckoutTest : ShopAppTest() {

    private lateinit var main: MainActivity
    private val instrumentation get() = InstrumentationRegistry.getInstrumentation()

    @Before
    fun signedInWithAnItem() {
        // The sign-in is process-wide: an earlier test's session is gone from the reset store.
        component().provideIdentityManager().logout(false).blockingAwait()
        main = ShopApp.start()
        component().provideIdentityManager().loginWithCredentialsForOktaToken("ann@example.com", "Secret-123").blockingAwait()
        BasketRepositoryProvider.getInstance().addToBasket(BasketInput.Add.Product("3024003-001-9")).blockingGet()
    }

    /** The bag tab, then its checkout button: the checkout screen. */
    private fun checkout(): CheckoutFragment {
        main.tab(R.id.bag)
        val bag = main.screen<BagFragment>()
        until("the bag's total") { bag.text(R.id.cart_subtotal_order_summary_value).isNotEmpty() }
        bag.tap(R.id.checkout)
        return main.screen()
    }

    @Test
    fun addressMissingFieldRefusedSuggestionPickedAndShippingMethodChangesTotals() {
        val checkout = checkout()
        checkout.tap(R.id.delivery)
        main.screen<ShippingAddressListFragment>().tap(R.id.add_new_address)
        val form = main.screen<AddressInputFragment>()
        // The form comes with the shopper's name.
        until("the shopper's name") { form.text(R.id.first_name_edit) == "Ann" }
        form.type(R.id.address_line1_edit, "5 Elm Street")
        form.type(R.id.city_edit, "Baltimore")
        form.type(R.id.state_edit, "MD")
        form.type(R.id.zip_code_edit, "21201")
        // The last name typed, then deleted.
        form.type(R.id.last_name_edit, "Lee")
        form.type(R.id.last_name_edit, "")
        form.tap(R.id.save)
        val lastName = form.find(R.id.last_name) as TextInputLayout
        until("the last name refused") { lastName.error == form.getString(R.string.last_name_error_msg) }
        assertEquals(1, session().account!!.addresses.size)

        // The stand-in's verification suggests the standard street suffix; the suggestion is taken.
        form.type(R.id.last_name_edit, "Lee")
        form.tap(R.id.save)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("the suggested address saved") { session().basket.shippingAddress?.get("address1") == "5 Elm St" }
        assertTrue(session().account!!.addresses.any { it["address1"] == "5 Elm St" })

        // Back on the address list, its save returns to checkout.
        main.screen<ShippingAddressListFragment>().tap(R.id.save)
        // The court shoe (60.00) ships for 7.00 by standard, 20.00 by express: the order total follows.
        val back = main.screen<CheckoutFragment>()
        back.tap(R.id.shipping_method)
        val methods = main.screen<ShippingMethodFragment>()
        methods.tapText("Express")
        until("express shown chosen") { methods.row(R.id.shipping_method_list, "Express").findViewById<CompoundButton>(R.id.radio_button).isChecked }
        methods.tap(R.id.save)
        until("express chosen") { session().basket.shippingMethod == "express" }
        val total = Store.totals(session().basket, session().account)["orderTotal"] as Double
        assertEquals(20.0, Store.totals(session().basket, session().account)["shipping"])
        val shown = main.screen<CheckoutFragment>()
        until("the order total") { shown.text(R.id.order_total_amount) == String.format(Locale.US, "$%,.2f", total) }
    }

    /** The hosted card page's answer for a card, as its script hands it to the card screen (Robolectric's web view runs no script). */
    private fun hostedCardAnswer(url: String, number: String): String {
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        val approved = Regex("var result = (true|false) \\?").find(page)!!.groupValues[1].toBoolean()
        val token = Regex("one_time_token: '([^']+)'").find(page)!!.groupValues[1]
        return if (!approved) """{"error":"DECLINED"}"""
        else """{"one_time_token":"$token","masked_card_num":"************${number.takeLast(4)}","card_expiry_date":"12/30","card_type":"VISA"}"""
    }

    /** Payment, then the card list's add-new-card: the hosted card page opens; the card number is typed there. */
    private fun enterCard(cards: CardListFragment): Boolean {
        cards.waitShown(R.id.loading_indicator, false)
        cards.tap(R.id.add_new_card)
        val page = ShopApp.started() as AurusActivity
        val url = page.intent.getStringExtra("AURUS_SESSION_URL")!!
        page.observe(hostedCardAnswer(url, "4111111111111111"))
        until("the card page's outcome") { page.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
        if (!page.isFinishing) {
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            until { page.isFinishing }
        }
        val result = shadowOf(page)
        // The card page's result goes back to the screen that launched it.
        shadowOf(main).receiveResult(page.intent, result.resultCode, result.resultIntent)
        return result.resultCode == Activity.RESULT_OK
    }

    @Test
    fun cardDeclinedUnlessThePaymentServiceApprovesThenAddedToTheBasket() {
        val checkout = checkout()
        checkout.tap(R.id.payment_container)
        main.screen<PaymentMethodFragment>().tap(R.id.credit_card_item)
        val cards = main.screen<CardListFragment>()

        assertFalse(enterCard(cards))
        assertTrue(session().basket.payments.none { it["__typename"] == "AurusCreditCardPaymentInstrument" })

        Tokens.approve = true
        try {
            assertTrue(enterCard(cards))
            until("the card in the basket") { session().basket.payments.any { it["__typename"] == "AurusCreditCardPaymentInstrument" } }
        } finally {
            Tokens.approve = false
        }
    }

    /** The shopper's saved address on the basket's shipment (and as its billing address). */
    private fun savedAddressOnTheBasket() {
        val basket = BasketRepositoryProvider.getInstance().basketDtoObservable.blockingFirst().orNull!!
        BasketRepositoryProvider.getInstance()
            .updateBasket(BasketInput.Update.ShippingAddress(basket.nonEGiftCardShipment!!.id, true, "a1")).blockingAwait()
    }

    @Test
    fun payOverTimeUnpaidUntilTheProviderApproves() {
        savedAddressOnTheBasket()
        val checkout = checkout()
        checkout.tap(R.id.payment_container)
        main.screen<PaymentMethodFragment>().tap(R.id.klarna_item)
        until("pay over time on the basket") { session().basket.payments.any { it["__typename"] == "KlarnaPaymentInstrument" } }
        val back = main.screen<CheckoutFragment>()
        until("place order enabled") { back.find(R.id.place_order).isEnabled }
        back.tap(R.id.place_order)

        // The provider's view answers unpaid: no order, the pay button back.
        val klarna = main.screen<KlarnaPaymentFragment>()
        klarna.tap(R.id.pay_with_klarna)
        klarna.waitShown(R.id.loading_indicator, false)
        assertEquals(1, session().account!!.orders.size)

        (klarna.find(R.id.klarna_payment_view) as KlarnaPaymentView).setApprovedAuthToken("klarna-auth-1")
        klarna.tap(R.id.pay_with_klarna)
        val confirmation = main.screen<OrderConfirmationFragment>()
        until("the order") { session().account!!.orders.size == 2 }
        val order = session().account!!.orders.first { it.orderNo != "ORD-1001" }
        until("the order number") { confirmation.text(R.id.order_number) == order.orderNo }
    }

    @Test
    fun giftOrderPlacedWithItsNumberAndInTheOrderHistory() {
        // The saved address and a card on the basket already.
        savedAddressOnTheBasket()
        BasketRepositoryProvider.getInstance()
            .addToBasket(BasketInput.Add.TokenizedCard("12/30", "VISA", "1111", "tok-ann")).blockingGet()
        val checkout = checkout()

        checkout.tap(R.id.make_order_gift)
        val gift = main.screen<GiftOrderFragment>()
        // the form opens empty, with no error and Save enabled
        until("the empty form's Save enabled") { gift.find(R.id.save).isEnabled }
        val field = gift.find(R.id.gift_message) as TextInputLayout
        assertFalse(field.isErrorEnabled)
        // the count shows from 40 characters left, and goes below zero past 140
        gift.type(R.id.gift_message_edit, "a".repeat(150))
        until("the count past the limit") { field.helperText == gift.getString(R.string.gift_remaining_chars, "-10") }
        gift.type(R.id.gift_message_edit, "Happy birthday")
        until("no count far from the limit") { field.helperText == null }
        gift.tap(R.id.save)
        until { session().basket.giftMessage == "Happy birthday" && session().basket.isGift }

        val back = main.screen<CheckoutFragment>()
        until("place order enabled") { back.requireView().findViewById<android.view.View>(R.id.place_order).isEnabled }
        back.tap(R.id.place_order)
        val confirmation = main.screen<OrderConfirmationFragment>()
        until("the order") { session().account!!.orders.size == 2 }
        val order = session().account!!.orders.first { it.orderNo != "ORD-1001" }
        until("the order number") { confirmation.text(R.id.order_number) == order.orderNo }
        assertTrue(session().basket.lines.isEmpty())
    }

    /** PayPal picked at the payment step: the SDK's activity, its paysheet over it, then PayPal's web checkout in a browser
     * tab over that (each covered activity paused, as Android does); returns the two and where the tab's page sends the
     * browser (the app's return link), if anywhere. */
    private fun payPal(payment: PaymentMethodFragment): Triple<Activity, Activity, String?> {
        // PayPal's SDK reads the device's id and the app's version name (Robolectric's device and package have none).
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        payment.tap(R.id.paypal_item)
        val start = ShopApp.started()
        val sheet = ShopApp.started()
        // Paused once its paysheet shows (on a device the paysheet is up before PayPal's answers open the tab).
        instrumentation.callActivityOnPause(start)
        val tab = ShopApp.waitFor("the browser tab") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        instrumentation.callActivityOnPause(sheet)
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(tab.dataString!!).build()).execute()
        return Triple(start, sheet, page.use { it.header("Location") })
    }

    @Test
    fun payPalApprovedInItsWebCheckoutThenTheOrderPlaced() {
        savedAddressOnTheBasket()
        checkout().tap(R.id.payment_container)
        val payment = main.screen<PaymentMethodFragment>()
        PayPal.approve = true
        val (start, _, location) = try { payPal(payment) } finally { PayPal.approve = false }
        // The page sends the browser to the app's return link, which Android hands to the SDK's activity.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(location!!))
        assertEquals(start.javaClass.name, start.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        instrumentation.callActivityOnNewIntent(start, back)
        until("PayPal on the basket") { session().basket.payments.any { it["__typename"] == "PayPalPaymentInstrument" } }
        val paid = session().basket.payments.single { it["__typename"] == "PayPalPaymentInstrument" }
        assertEquals(PayPal.payerId(paid["payPalToken"] as String), paid["payPalPayerId"])

        main.onSupportNavigateUp()
        val checkout = main.screen<CheckoutFragment>()
        until("PayPal as the payment") { checkout.text(R.id.payment) == checkout.getString(R.string.paypal) }
        until("place order enabled") { checkout.find(R.id.place_order).isEnabled }
        checkout.tap(R.id.place_order)
        val confirmation = main.screen<OrderConfirmationFragment>()
        until("the order") { session().account!!.orders.size == 2 }
        until("the order number") { confirmation.text(R.id.order_number) == session().account!!.orders.first().orderNo }
    }

    @Test
    fun payPalCancelledInItsWebCheckoutLeavesThePaymentStepUnpaidAndQuiet() {
        savedAddressOnTheBasket()
        checkout().tap(R.id.payment_container)
        val payment = main.screen<PaymentMethodFragment>()
        val (_, sheet, location) = payPal(payment)
        // Unapproved, the page sends the browser nowhere: the shopper closes the tab and the paysheet shows again.
        assertNull(location)
        // The shopper is on the page longer than PayPal takes to give the SDK the checkout's cancel link.
        until("PayPal's cancel link") { SdkComponent.getInstance().repository.getCancelUrl() != null }
        instrumentation.callActivityOnResume(sheet)
        until("PayPal closed") { sheet.isFinishing }
        payment.waitShown(R.id.loading_indicator, false)
        assertFalse(payment.find(R.id.paypal_authorized).isShown)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(session().basket.payments.isEmpty())
    }

    @Test
    fun idMeVerificationSendsItsTokenBack() {
        val intent = Intent(main, UAIdMeWebViewActivity::class.java)
            .putExtra("clientID", "idme-client").putExtra("redirectURI", "https://shop.example/idme")
        val page = ShopApp.open(intent)
        val web = page.findViewById<WebView>(R.id.webview)
        web.webViewClient.onPageFinished(web, "https://shop.example/idme#access_token=tok-1&expires_in=300")
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("tok-1", shadowOf(page).resultIntent.getStringExtra("response"))
    }
}
