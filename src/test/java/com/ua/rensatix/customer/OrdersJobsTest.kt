/*
 * Exercises the order screens through the running app against Store's data. It covers a signed-in
 * history listing a freshly placed order and a shipped one. It also covers the shipped order's
 * detail with its tracking, return and review actions and its product sheet. Cancellation is
 * tested both when the server accepts it and when it refuses it, and a guest looks up an order by
 * number and email. The companion places orders directly on Store and supplies list helpers that
 * scroll a RecyclerView until a wanted row is bound. The private cancel helper walks the
 * cancellation flow that both cancelling tests share.
 */
package com.ua.rensatix.customer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.customer.AccountJobsTest.Companion.signIn
import com.ua.rensatix.customer.cancelorder.CancelOrderReasonDialogFragment
import com.ua.rensatix.customer.cancelorder.CancelOrderResultFragment
import com.ua.rensatix.customer.cancelorder.CancelOrderSubmissionFragment
import com.ua.rensatix.customer.ui.GuestOrderDetailFragment
import com.ua.rensatix.customer.ui.GuestOrderLookupFragment
import com.ua.rensatix.customer.ui.OrderDetailFragment
import com.ua.rensatix.customer.ui.OrderHistoryFragment
import com.ua.rensatix.customer.viewmodel.OrderDetailFragmentViewModel
import com.ua.rensatix.find
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.pdp.MiniProductDetailDialogFragment
import com.ua.rensatix.returns.ReturnItemsFragment
import com.ua.rensatix.review.WriteAReviewFormFragment
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.text
import com.ua.rensatix.type
import com.ua.rensatix.waitShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import servers.Line
import servers.Order
import servers.Store
import java.time.Duration

/** The order jobs: the history with a placed order, its detail, tracking, cancelling; a guest's order lookup. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrdersJobsTest : ShopAppTest() {
    companion object {
        /** An order the customer placed (a basket of one item, paid). */
        fun placeOrder(email: String = "ann@example.com", sku: String = "1361379-001-MD"): Order {
            // The order is built on Store without the app: a session for the account, one basket
            // line, one payment, then placeOrder on that basket. The returned Order is what the
            // tests later read the status from.
            val session = Store.newSession(Store.account(email))
            session.basket.lines += Line("l0", sku, 1)
            session.basket.payments += mapOf("id" to "pi-card")
            return Store.placeOrder(session, session.basket.id)
        }

        /** The row of a list that shows [text], the list scrolled down to it as a shopper does when it runs past the screen. */
        fun Fragment.scrolledRow(listId: Int, text: String): View = scrolledTo(listId, text) { row -> row.takeIf { text in ShopApp.texts(it) } }

        /** Taps the first view with this id in a row of a list, scrolled down to it. */
        fun Fragment.scrolledTap(listId: Int, id: Int) =
            check(scrolledTo(listId, resources.getResourceEntryName(id)) { row -> row.findViewById<View>(id)?.takeIf(View::isShown) }.performClick())

        /**
         * Polls until found returns non-null for one of the list's current children. Each miss
         * scrolls down by half the list's height, so rows past the screen get bound; a 1000 px
         * list moves 500 px per try. Since it only scrolls down, a row above the current position
         * is never reached.
         */
        private fun <T : Any> Fragment.scrolledTo(listId: Int, what: String, found: (View) -> T?): T = ShopApp.waitFor("$what in the list") {
            // The list is looked up again on every poll, so a view rebuilt between polls is still
            // seen.
            val list = find(listId) as RecyclerView
            (0 until list.childCount).firstNotNullOfOrNull { found(list.getChildAt(it)) } ?: run { list.scrollBy(0, list.height / 2); null }
        }
    }

    @Test
    fun theHistoryListsAPlacedOrderAndAShippedOrderIsTracked() {
        // The order is placed before the app starts, so the history's first load already includes
        // it.
        val placed = placeOrder()
        val main = ShopApp.start()
        main.signIn().tap(R.id.more_orderHistory)
        val orders = main.screen<OrderHistoryFragment.TabFragment.OrdersFragment>()
        orders.row(R.id.recycler_view, placed.orderNo)
        // ORD-1001 is a shipped order already in Store's data. It may sit below the visible rows,
        // hence the scrolling lookup.
        val shipped = orders.scrolledRow(R.id.recycler_view, "ORD-1001")
        assertEquals(main.getString(R.string.shipped), shipped.findViewById<TextView>(R.id.order_status).text.toString())
        // performClick returns false when the row has no click listener, and check then fails the
        // test.
        check(shipped.performClick())

        val detail = main.screen<OrderDetailFragment>()
        detail.row(R.id.order_list_recyclerview, "ORD-1001")
        detail.scrolledTap(R.id.order_list_recyclerview, R.id.order_shipment_tracking_button)
        // The tracking button starts an outside VIEW activity. Robolectric records it instead of
        // launching it, and nextStartedActivity takes the latest one from that record.
        val tracking = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tracking.action)
        assertEquals("https://www.shop.example/track/ORD-1001", tracking.dataString)
        // back from the detail, a row opens it again
        main.onSupportNavigateUp()
        check(main.screen<OrderHistoryFragment.TabFragment.OrdersFragment>().scrolledRow(R.id.recycler_view, "ORD-1001").performClick())
        main.screen<OrderDetailFragment>().row(R.id.order_list_recyclerview, "ORD-1001")
        // Return items, then Back: the detail shows the order again and opens Return items again
        main.screen<OrderDetailFragment>().scrolledTap(R.id.order_list_recyclerview, R.id.return_item)
        main.screen<ReturnItemsFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        main.screen<OrderDetailFragment>().scrolledTap(R.id.order_list_recyclerview, R.id.return_item)
        main.screen<ReturnItemsFragment>()
        // once the products' ratings have loaded, Write a review opens the review form
        main.onBackPressedDispatcher.onBackPressed()
        val detail2 = main.screen<OrderDetailFragment>()
        // The view model is taken from the fragment's own store, so it is the instance the screen
        // uses. test() subscribes a TestObserver that records each emission of
        // reviewStatisticsSubject.
        val ratings = ViewModelProvider(detail2)[OrderDetailFragmentViewModel::class.java].reviewStatisticsSubject.test()
        ShopApp.until("the ratings") { ratings.values().isNotEmpty() }
        (detail2.find(R.id.order_list_recyclerview) as RecyclerView).scrollToPosition(0)
        detail2.scrolledTap(R.id.order_list_recyclerview, R.id.write_a_review)
        main.screen<WriteAReviewFormFragment>()
        // the order's product row opens its sheet with the product's name and price, and its heart saves the item
        main.onBackPressedDispatcher.onBackPressed()
        check(main.screen<OrderDetailFragment>().scrolledRow(R.id.order_list_recyclerview, "Tech Training Tee").performClick())
        val sheet = main.screen<MiniProductDetailDialogFragment>()
        // The sheet fills its name and price after loading, so both texts are polled together
        // until they match.
        ShopApp.until("the product's name and price") { sheet.text(R.id.name) == "Tech Training Tee" && sheet.text(R.id.price) == "$25.00" }
        sheet.tap(R.id.favorite)
        // The heart's effect is checked by SKU in the Store account's wishlist, not on the screen.
        ShopApp.until("the item saved") { "1361379-001-MD" in Store.account("ann@example.com")!!.wishlist }
    }

    /** Cancels [placed] from its detail with a reason; [beforeContinue] runs before Continue is tapped. */
    private fun cancel(placed: Order, beforeContinue: () -> Unit = {}): CancelOrderResultFragment {
        val main = ShopApp.start()
        main.signIn().tap(R.id.more_orderHistory)
        // Opens the order's own row by its number. It is expected among the visible rows, so row
        // is used rather than the scrolling lookup.
        check(main.screen<OrderHistoryFragment.TabFragment.OrdersFragment>().row(R.id.recycler_view, placed.orderNo).performClick())
        // The cancel button sits in a row further down the detail list, hence the scrolling tap.
        main.screen<OrderDetailFragment>().scrolledTap(R.id.order_list_recyclerview, R.id.button_cancel_order)

        main.screen<CancelOrderSubmissionFragment>().tap(R.id.button_choose_reason)
        main.screen<CancelOrderReasonDialogFragment>().apply {
            // performClick on the option selects the changed-mind reason before save confirms the
            // dialog.
            find(R.id.cancel_reason_changed_mind).performClick()
            tap(R.id.save)
        }
        main.screen<CancelOrderSubmissionFragment>().apply {
            // Waiting for the chosen reason text makes sure the dialog's choice has reached the
            // form before the hook or Continue runs.
            waitShown(R.id.text_chosen_reason)
            // The hook runs just before Continue submits the request. A change made here, such as
            // a new order status, is what the server sees when it handles the cancellation.
            beforeContinue()
            tap(R.id.button_continue)
        }
        return main.screen<CancelOrderResultFragment>()
    }

    @Test
    fun aPlacedOrderIsCancelledWithAReason() {
        val placed = placeOrder()
        val result = cancel(placed)
        assertEquals(result.getString(R.string.cancel_order_result_header_success), result.text(R.id.header))
        // The Order returned by placeOrder is read directly, so the cancellation shows in its
        // status without a fresh lookup.
        assertEquals("CANCELED", placed.status)
    }

    @Test
    fun aCancellationThatTheServerRefusesShowsTheFailureAndLeavesTheOrder() {
        val placed = placeOrder()
        // the order ships while the shopper picks a reason, so the server refuses to cancel it
        val result = cancel(placed) { placed.status = "SHIPPED" }
        assertEquals(result.getString(R.string.cancel_order_result_header_failure), result.text(R.id.header))
        assertEquals("SHIPPED", placed.status)
        // Continue goes back to try again: the form shows the chosen reason and stays
        result.tap(R.id.continue_button)
        // The result fragment's activity is the main one, so the form is looked up there after
        // Continue.
        val form = result.requireActivity().screen<CancelOrderSubmissionFragment>()
        form.waitShown(R.id.text_chosen_reason)
        // Advancing the main looper by a second lets any delayed work run. isResumed then shows
        // that the form stayed on screen afterward instead of closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(form.isResumed)
    }

    @Test
    fun aGuestLooksUpAnOrderByNumberAndEmailAndAWrongEmailIsRefused() {
        // No sign-in happens here: the lookup is the guest path from the More tab.
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_orderTracking)
        val lookup = main.screen<GuestOrderLookupFragment>()
        lookup.type(R.id.input_order_number, "ORD-1001")
        lookup.type(R.id.input_email, "someone@example.com")
        lookup.tap(R.id.order_tracking_button)
        // The wrong email makes the lookup fail, so the error text must appear before its message
        // is compared.
        lookup.waitShown(R.id.order_tracking_error_text)
        assertEquals(main.getString(R.string.order_tracking_error_message), lookup.text(R.id.order_tracking_error_text))

        // Only the email is retyped; the order number typed earlier stays in its field.
        lookup.type(R.id.input_email, "ann@example.com")
        lookup.tap(R.id.order_tracking_button)
        main.screen<GuestOrderDetailFragment>().row(R.id.order_list_recyclerview, "ORD-1001")
        // Write a review on the order's product opens the review form
        main.screen<GuestOrderDetailFragment>().scrolledTap(R.id.order_list_recyclerview, R.id.write_a_review)
        main.screen<WriteAReviewFormFragment>()
    }
}
