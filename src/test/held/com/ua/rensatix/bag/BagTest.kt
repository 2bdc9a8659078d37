package com.ua.rensatix.bag

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ua.rensatix.ShopApp.component
import com.ua.rensatix.ShopApp.session
import com.ua.rensatix.ShopApp.texts
import com.ua.rensatix.ShopApp.until
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.checkout.AddPromoCodeFragmentViewModel
import com.ua.rensatix.checkout.PromoCodeListDomainProvider
import com.ua.rensatix.checkout.StackablePromoCodeListItemData
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.zenvenix.ecomm.models.BasketInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import servers.Store
import java.util.Locale

/**
 * The bag tab of the app as it starts, against the commerce stand-in: items put in the bag through
 * the app's basket repository, read from the bag screen and from the stand-in's store.
 */
// Robolectric's Conscrypt provider breaks the stand-ins' TLS listener (the JDK's named groups fail to load with it).
@ConscryptMode(ConscryptMode.Mode.OFF)
class BagTest : ShopAppTest() {

    companion object {
        const val RUNNER = "3024001-001-9"
        const val COURT = "3024003-001-9"
    }

    @Test
    fun bagShowsItemsChangesQuantityRemovesAndEmpties() {
        val main = bagTab(RUNNER, COURT)
        assertTrue(texts(main).containsAll(listOf("Charged Runner Shoe", "Court Shoe Low")))
        assertShownSubtotal(main)

        // Quantity 2 for the first row: the stand-in recomputes the totals, the screen shows them.
        rows(main).first().findViewById<Spinner>(R.id.quantity).setSelection(1)
        until { basketLines().first { it.sku == RUNNER }.quantity == 2 }
        assertShownSubtotal(main)

        remove(main)
        until { basketLines().size == 1 }
        remove(main)
        until { basketLines().isEmpty() && main.findViewById<View>(R.id.empty_root).isShown }
    }

    @Test
    fun promoCodeAppliedAndInvalidOneRefused() {
        val main = bagTab(RUNNER)
        val promos = AddPromoCodeFragmentViewModel()

        promos.addPromoToBasket("SAVE10", true).blockingAwait()
        until { texts(main).contains("10% off your order") }
        assertEquals("APPLIED", basket().coupons.single()["statusCode"])
        assertShownSubtotal(main)

        // An unknown code stays in the basket unapplied: the app lists it with the criteria message.
        promos.addPromoToBasket("NOPE", true).blockingAwait()
        assertEquals("COUPON_CODE_UNKNOWN", basket().coupons.first { it["code"] == "NOPE" }["statusCode"])
        val listed = PromoCodeListDomainProvider.getInstance().promoCodeListInBasket
            .filter { list -> list.size == 2 }.blockingFirst()
        val refused = listed.filterIsInstance<StackablePromoCodeListItemData>().single { it.couponCode == "NOPE" }
        assertEquals(ComponentsR.string.cart_promo_criteria_not_met, refused.statusMessage)
    }

    @Test
    fun itemMovedToSavedAndBack() {
        val main = bagTab(RUNNER, signedIn = true)
        menu(main, R.id.save)
        until { basketLines().isEmpty() && RUNNER in session().account!!.wishlist }

        // The saved items under the bag: the runner's row puts it back in the bag.
        val list = main.findViewById<ViewGroup>(R.id.saved_items_list)
        until { (0 until list.childCount).any { texts(list.getChildAt(it)).contains("Charged Runner Shoe") } }
        (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("Charged Runner Shoe") }
            .findViewById<View>(R.id.btn_quick_add_to_bag).performClick()
        until { basketLines().singleOrNull()?.sku == RUNNER && RUNNER !in session().account!!.wishlist }
        until { rows(main).size == 1 }
    }

    /** Boots the app (signed in as the stand-in's customer when [signedIn]), puts the skus in its bag and opens the bag tab. */
    private fun bagTab(vararg skus: String, signedIn: Boolean = false): Activity {
        val main = ShopApp.start()
        if (signedIn) component().provideIdentityManager().loginWithCredentialsForOktaToken("ann@example.com", "Secret-123").blockingAwait()
        skus.forEach { BasketRepositoryProvider.getInstance().addToBasket(BasketInput.Add.Product(it)).blockingGet() }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bag
        until { rows(main).size == skus.size }
        return main
    }

    private fun basket() = session().basket

    private fun basketLines() = basket().lines

    /** The subtotal the bag's summary shows is the one the stand-in computed. */
    private fun assertShownSubtotal(main: Activity) {
        val subtotal = Store.totals(basket(), null)["subtotal"] as Double
        until { main.findViewById<TextView>(R.id.cart_subtotal_order_summary_value).text == String.format(Locale.US, "$%,.2f", subtotal) }
    }

    /** The bag's item rows (the rows with a quantity spinner). */
    private fun rows(main: Activity): List<View> {
        val list = main.findViewById<ViewGroup>(R.id.cart_recyclerview) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.quantity) != null }
    }

    /** The first row's menu entry [item]. */
    private fun menu(main: Activity, item: Int) {
        rows(main).first().findViewById<View>(R.id.menu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** The first row's Remove, and the confirmation's positive button. */
    private fun remove(main: Activity) {
        menu(main, R.id.remove)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
