/*
 * Exercises the bag tab end to end: bagTab signs out, starts the app, optionally signs in, adds
 * skus through BasketRepositoryProvider and waits for one row per sku, after which each test acts
 * on the bag and its discount screens. Outcomes are read from the server's Store through session()
 * and from the screen, and every check polls with until, because the app and the server update out
 * of step. The private helpers find rows by their quantity spinner, drive the row menu's popup
 * list and fake a finger swipe; they assume bagTab has already opened the bag screen.
 */
package com.ua.rensatix.bag

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.MenuItem
import android.view.MotionEvent
import android.os.SystemClock
import android.widget.ListView
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopApp.component
import com.ua.rensatix.ShopApp.session
import com.ua.rensatix.ShopApp.texts
import com.ua.rensatix.ShopApp.until
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.checkout.AddPromoCodeFragment
import com.ua.rensatix.checkout.DiscountsAndGiftCardsFragment
import com.ua.rensatix.checkout.GiftCardsFragment
import com.ua.rensatix.checkout.ui.payment.idme.IdMeFragment
import me.id.webverifylib.WebVerify
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.find
import com.ua.rensatix.latestDialog
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.text
import com.ua.rensatix.type
import com.ua.zenvenix.ecomm.models.BasketInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.Store
import java.util.Locale

/**
 * The bag tab of the app as it starts, against the commerce stand-in: the test puts items in the bag through
 * the app's basket repository, then works on the bag screen; results are read from it and from the stand-in's store.
 */
// Robolectric's Conscrypt provider breaks the stand-ins' TLS listener (the JDK's named groups fail to load with it).
@ConscryptMode(ConscryptMode.Mode.OFF)
class BagTest : ShopAppTest() {

    companion object {
        /**
         * Skus that the bag's rows show as Charged Runner Shoe at 100.0 and Court Shoe Low at
         * 60.0, as the first test asserts.
         */
        const val RUNNER = "3024001-001-9"
        const val COURT = "3024003-001-9"
    }

    @Test
    fun bagShowsItemsChangesQuantityRemovesAndEmpties() {
        val bag = bagTab(RUNNER, COURT)
        assertShownRow(bag, "Charged Runner Shoe", 100.0, 1)
        assertShownRow(bag, "Court Shoe Low", 60.0, 1)

        // Quantity 2 for the runner's row: the stand-in recomputes the totals, the screen shows them.
        row(bag, "Charged Runner Shoe").findViewById<Spinner>(R.id.quantity).setSelection(1)
        // Spinner position 1 holds quantity 2, since its items start at 1; the server's line must
        // reach 2 before the totals are checked.
        until { basketLines().first { it.sku == RUNNER }.quantity == 2 }
        // Subtotal traced: 2 × 100.0 for the runner plus 1 × 60.0 for the court shoe gives 260.0,
        // which the screen must show as $260.00.
        assertEquals(260.0, Store.totals(basket(), null)["subtotal"])
        assertShownRow(bag, "Charged Runner Shoe", 100.0, 2)
        until("the subtotal") { bag.text(R.id.cart_subtotal_order_summary_value) == "$260.00" }

        // remove acts on the first row and confirms; after each removal both the server's lines
        // and the screen's rows must shrink, and the last one leaves the empty view.
        remove(bag)
        until { basketLines().size == 1 && rows(bag).size == 1 }
        remove(bag)
        until { basketLines().isEmpty() && bag.find(R.id.empty_cart).isShown }
    }

    @Test
    fun promoCodeAppliedAndInvalidOneRefused() {
        val bag = bagTab(RUNNER)
        // Opens the discounts screen, then its promo row; the promo screen is looked up on the
        // activity hosting the bag.
        discountsRow(bag, R.id.apply_promo)
        val promos = bag.requireActivity().screen<AddPromoCodeFragment>()

        promos.type(R.id.promo_code_to_add, "SAVE10")
        promos.tap(R.id.apply)
        // singleOrNull makes a second coupon, or none, fail the wait: the one code must be there
        // with status APPLIED.
        until("SAVE10 applied") { basket().coupons.singleOrNull()?.get("statusCode") == "APPLIED" }
        // Its row shows the promotion's description.
        until("SAVE10 shown") { texts(promos.find(R.id.recycler_view)).contains("10% off your order") }

        // An unknown code must leave the basket as it was, with the refusal shown as the input's
        // helper text.
        promos.type(R.id.promo_code_to_add, "NOPE")
        promos.tap(R.id.apply)
        val helper = promos.find(R.id.input_text) as TextInputLayout
        until { helper.helperText == promos.getString(R.string.code_invalid) }
        // Still only SAVE10: the refused code was never added.
        assertEquals(listOf("SAVE10"), basket().coupons.map { it["code"] })

        // Swiping its row to the left takes the code off the basket.
        swipeLeft(promos.row(R.id.recycler_view, "10% off your order"))
        until("SAVE10 taken off") { basket().coupons.isEmpty() }
    }

    @Test
    fun giftCardApplied() {
        val bag = bagTab(RUNNER)
        discountsRow(bag, R.id.gift_card)
        val cards = bag.requireActivity().screen<GiftCardsFragment>()
        cards.type(R.id.gift_card_number, "6006491234567890")
        cards.type(R.id.pin_number, "1234")
        // Redeem is enabled only once the number and PIN are typed, so the tap waits for that.
        until("redeem enabled") { cards.find(R.id.redeem).isEnabled }
        cards.tap(R.id.redeem)
        // The basket keeps only the typed number's last four digits, and the list shows them after
        // a dash and two stars.
        until("the card on the basket") { basket().payments.any { it["__typename"] == "GiftCardPaymentInstrument" && it["cardNumber"] == "7890" } }
        until("the card shown") { texts(cards.find(R.id.recycler_view)).contains("–**7890") }
    }

    @Test
    fun idMeVerificationDiscountOnlyWhenVerified() {
        val bag = bagTab(RUNNER)
        discountsRow(bag, R.id.idme)
        val idMe = bag.requireActivity().screen<IdMeFragment>()
        // Choosing the military group is what enables the verify button, so the tap waits for it.
        idMe.find(R.id.military).performClick()
        until("verify enabled") { idMe.find(R.id.id_me).isEnabled }

        // The verification service has not verified the shopper: no discount.
        idMe.tap(R.id.id_me)
        // The button enabled again marks the first attempt as over; with no verified token, the
        // basket gets no scope.
        until("the form back") { idMe.find(R.id.id_me).isEnabled }
        assertEquals(null, basket().idMeScope)

        // A verified token for the next attempt only; finally clears it, so no later attempt or
        // test starts verified.
        WebVerify.setVerifiedAccessToken("idme-token")
        try {
            idMe.tap(R.id.id_me)
            until("the discount on the basket") { basket().idMeScope != null }
            // The server's totals must then hold a discount of 10.0, and the verification screen
            // must list it as one row.
            assertEquals(10.0, Store.totals(basket(), null)["discount"])
            until("the discount shown") { (idMe.find(R.id.recycler_view) as ViewGroup).childCount == 1 }
        } finally {
            WebVerify.setVerifiedAccessToken(null)
        }
    }

    @Test
    fun itemMovedToSavedAndBack() {
        // Signed in, since the saved items here are the account's wishlist on the server.
        val bag = bagTab(RUNNER, signedIn = true)
        menu(bag, R.id.save)
        // Saving moves the line: it leaves the basket and its sku joins the account's wishlist.
        until { basketLines().isEmpty() && RUNNER in session().account!!.wishlist }

        // The saved items under the bag: the runner's row puts it back in the bag.
        val list = bag.find(R.id.saved_items_list) as ViewGroup
        // The saved list fills after the move; quick add on the runner's row must undo the move on
        // the server and in the bag.
        until { (0 until list.childCount).any { texts(list.getChildAt(it)).contains("Charged Runner Shoe") } }
        (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("Charged Runner Shoe") }
            .findViewById<View>(R.id.btn_quick_add_to_bag).performClick()
        until { basketLines().singleOrNull()?.sku == RUNNER && RUNNER !in session().account!!.wishlist && rows(bag).size == 1 }
    }

    /** Boots the app (signed in as the stand-in's customer when [signedIn]), puts the skus in its bag and opens the bag tab. */
    private fun bagTab(vararg skus: String, signedIn: Boolean = false): BagFragment {
        // The sign-in is process-wide: an earlier test's session is gone from the reset store.
        component().provideIdentityManager().logout(false).blockingAwait()
        // Started after the sign-out and before any sign-in, so the app comes up signed out; the
        // sign-in then uses the server's customer.
        val main = ShopApp.start()
        if (signedIn) component().provideIdentityManager().loginWithCredentialsForOktaToken("ann@example.com", "Secret-123").blockingAwait()
        // blockingGet waits for each add, so the bag opens on a basket that already holds every
        // sku.
        skus.forEach { BasketRepositoryProvider.getInstance().addToBasket(BasketInput.Add.Product(it)).blockingGet() }
        main.tab(R.id.bag)
        val bag = main.screen<BagFragment>()
        // One row per sku is expected, so the skus passed in must all differ.
        until("the bag's rows") { rows(bag).size == skus.size }
        return bag
    }

    /** The bag's discounts and gift cards, then one of its rows. */
    private fun discountsRow(bag: BagFragment, row: Int) {
        bag.tap(R.id.discounts_and_gift_cards)
        val discounts = bag.requireActivity().screen<DiscountsAndGiftCardsFragment>()
        // The row gets its listener only once the screen is bound; a tap before then would do
        // nothing.
        until("the discounts' rows") { discounts.find(row).hasOnClickListeners() }
        discounts.tap(row)
    }

    /**
     * Read through session() on every call, so each poll sees the server's basket as it is at that
     * moment.
     */
    private fun basket() = session().basket

    private fun basketLines() = basket().lines

    /** The row of [name] shows its price (the stand-in's sale price) and its quantity. */
    private fun assertShownRow(bag: BagFragment, name: String, price: Double, quantity: Int) = until("$name at $price x $quantity") {
        // singleOrNull gives null for a missing or repeated row, and == true turns that into
        // false, so the wait goes on; a price of 100.0 formats as $100.00 with Locale.US.
        rows(bag).singleOrNull { texts(it).contains(name) }?.let { row ->
            texts(row).contains(String.format(Locale.US, "$%.2f", price)) && row.findViewById<Spinner>(R.id.quantity).selectedItem == quantity
        } == true
    }

    /** The bag's item rows (the rows with a quantity spinner). */
    private fun rows(bag: BagFragment): List<View> {
        val list = bag.find(R.id.cart_recyclerview) as ViewGroup
        // Only the children laid out now; headers and summary rows drop out because they have no
        // quantity spinner.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.quantity) != null }
    }

    /**
     * single fails if no row, or more than one, shows the name.
     */
    private fun row(bag: BagFragment, name: String) = rows(bag).single { texts(it).contains(name) }

    /** The first row's menu entry [item]. */
    private fun menu(bag: BagFragment, item: Int) {
        // Always the first row: callers rely on it holding the item they mean.
        rows(bag).first().findViewById<View>(R.id.menu).performClick()
        // The menu is a popup window, found through the application shadow's latest popup once it
        // is showing.
        val popup = ShopApp.waitFor("the row's menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        val list = ShopApp.waitFor("the menu's list") { popup.contentView.list() }
        // Finds the item by its menu id rather than its position, then clicks that position in the
        // list.
        val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }
        list.performItemClick(null, at, list.adapter.getItemId(at))
    }

    /** Drags a list's row to the left across its width, as a finger does. */
    private fun swipeLeft(row: View) {
        // The events go to the list, the row's parent, so its swipe handling sees the drag.
        val list = row.parent as View
        val down = SystemClock.uptimeMillis()
        // x starts at 95% of the row's width and moves left by a tenth of the width per step: for
        // a 1000 px row, 950, 850 and so on down to 50 at step 9, 10 ms apart, at the row's
        // vertical middle.
        fun touch(action: Int, step: Int) = MotionEvent.obtain(down, down + step * 10L, action, row.width * (0.95f - step / 10f), row.top + row.height / 2f, 0)
            .also { list.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..9).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 9)
    }

    /**
     * Depth-first: the view itself if it is a ListView, otherwise the first one found among its
     * children, otherwise null.
     */
    private fun View.list(): ListView? = this as? ListView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    /** The first row's Remove, and the confirmation's positive button. */
    private fun remove(bag: BagFragment) {
        menu(bag, R.id.remove)
        // The removal asks for confirmation, and the positive button confirms it.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
