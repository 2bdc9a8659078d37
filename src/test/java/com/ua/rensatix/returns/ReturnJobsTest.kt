/*
 * Walks a signed-in customer through returning an item from order ORD-1001. The customer chooses
 * the item, is refused without a reason, picks a reason, confirms the e-mail and submits. The
 * return is then checked in two places: the account's returns in Store, by item sku, and the
 * Returns tab of the order history, whose row is found by the RMA number the account recorded. The
 * OrdersJobsTest helpers scrolledTap and scrolledRow reach views inside long order lists.
 */
package com.ua.rensatix.returns

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.customer.AccountJobsTest.Companion.signIn
import com.ua.rensatix.customer.OrdersJobsTest.Companion.scrolledRow
import com.ua.rensatix.customer.OrdersJobsTest.Companion.scrolledTap
import com.ua.rensatix.customer.ui.OrderDetailFragment
import com.ua.rensatix.customer.ui.OrderHistoryFragment
import com.ua.rensatix.customer.ui.ReturnDetailFragment
import com.ua.rensatix.find
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.root
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import com.ua.rensatix.tapInList
import com.ua.rensatix.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import servers.Store

/** A return of a shipped order: the item chosen with its reason, the label's e-mail confirmed, then the return in the history. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReturnJobsTest : ShopAppTest() {

    @Test
    fun anItemIsReturnedAndTheReturnShowsInTheHistory() {
        val main = ShopApp.start()
        // signIn's result is tapped directly to open order history.
        main.signIn().tap(R.id.more_orderHistory)
        check(main.screen<OrderHistoryFragment.TabFragment.OrdersFragment>().row(R.id.recycler_view, "ORD-1001").performClick())
        main.screen<OrderDetailFragment>().scrolledTap(R.id.order_list_recyclerview, R.id.return_item)

        val items = main.screen<ReturnItemsFragment>()
        // Ticks the item's checkbox in the returnable items list.
        items.tapInList(R.id.recyclerview, R.id.checkbox)
        // a chosen item (its reason button shows) without its reason is refused
        ShopApp.until("the item chosen") { items.root.findViewById<View>(R.id.choose_reason)?.isShown == true }
        items.tap(R.id.continue_btn)
        // The error text must equal the please_choose_return string from resources.
        ShopApp.until("the reason asked for") { items.text(R.id.returns_error) == main.getString(R.string.please_choose_return) }
        items.tapInList(R.id.recyclerview, R.id.choose_reason)
        main.screen<ReturnReasonSelectionFragment>().apply {
            tapText(main.getString(R.string.size_too_big))
            // Waits for save to become enabled after the reason tap, before pressing it.
            ShopApp.until("the reason chosen") { find(R.id.save).isEnabled }
            tap(R.id.save)
        }
        items.tap(R.id.continue_btn)

        val confirm = main.screen<ReturnConfirmEmailFragment>()
        // takeIf yields null until the field shows the account's e-mail, so waitFor keeps
        // retrying.
        ShopApp.waitFor("the customer's e-mail") { (confirm.find(R.id.email) as TextView).text.toString().takeIf { it == "ann@example.com" } }
        confirm.tap(R.id.submit_return)
        val confirmation = main.screen<ReturnConfirmationFragment>()
        assertEquals("ann@example.com", confirmation.text(R.id.confirmed_email))
        // single fails unless the account holds exactly one return.
        val rma = Store.account("ann@example.com")!!.returns.single()
        // The return's items hold exactly one sku, 1361379-001-MD.
        assertEquals(listOf("1361379-001-MD"), (rma["items"] as List<Map<String, Any?>>).map { it["sku"] })

        confirmation.tap(R.id.continue_shopping)
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_orderHistory)
        // Tab index 1 is the returns list.
        main.screen<OrderHistoryFragment>().find(R.id.tabLayout).let { (it as TabLayout).getTabAt(1)!!.select() }
        // The row is found by the rmaNumber the account recorded, which ties the list to the
        // submitted return.
        check(main.screen<OrderHistoryFragment.TabFragment.ReturnsFragment>().row(R.id.recycler_view, rma["rmaNumber"] as String).performClick())
        main.screen<ReturnDetailFragment>().scrolledRow(R.id.order_list_recyclerview, "1361379-001-MD")
    }
}
