/*
 * Exercises the kept size preferences, the product page's preselected size, and the e-gift card
 * page. Each test starts from ShopApp.start() and waits on screen state with ShopApp.until or
 * ShopApp.waitFor. Two tests recreate the activity part-way through, to check what survives the
 * screen turning: the old size list must get no updates, and the date picker must reopen and
 * deliver its date. openEGiftCard must run before the gift-card tests touch the page, since it
 * waits for the add-to-bag label that marks the page as loaded.
 */
package com.ua.rensatix.pdp

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.find
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.openLink
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.productPage
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.tapRow
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.size.SizePreferenceSelectionFragment
import com.ua.rensatix.size.SizePreferenceSelectionViewModel
import com.ua.rensatix.size.SizePreferencesFragment
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import com.ua.rensatix.text
import com.ua.rensatix.type
import com.ua.rensatix.waitShown
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.DatePickerEditText
import com.ua.zenvenix.ecomm.components.product.detail.ui.UAEGiftCardProductDetailFragment
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The size preferences a shopper keeps and the product page's preselected size; the gift cards' page, against the stand-ins. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class SizeAndGiftCardJobsTest : ShopAppTest() {

    @Test
    fun aShoeSizeChosenInSizePreferencesIsPreselectedOnTheProductPage() {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_size_preferences)
        val preferences = main.screen<SizePreferencesFragment>()
        preferences.row(R.id.size_preferences_recyclerview, "Shoe size").performClick()
        val sheet = main.screen<SizePreferenceSelectionFragment>()
        sheet.tapText("10")
        // Save is tapped only once the radio button in the 10 row is checked.
        ShopApp.until("10 picked") { (sheet.row(R.id.preference_selections, "10").findViewById<RadioButton>(R.id.selection_indicator)).isChecked }
        sheet.tap(R.id.save)
        // Confirms the preference list row now reads 10 before leaving the screen.
        ShopApp.until("10 kept") {
            preferences.row(R.id.size_preferences_recyclerview, "Shoe size").findViewById<TextView>(R.id.size_type_selection).text == "10"
        }
        main.onSupportNavigateUp()

        // the shoe offers 9, 10 and 11: its page opens on the preferred 10
        val pdp = main.productPage("3024001")
        ShopApp.until("the preferred size") { pdp.text(R.id.size_selected).contains("10") }
        pdp.waitShown(R.id.preferred)
        // another size can be set as the preferred one
        pdp.tapRow(R.id.size_selector_carousel, 2)
        pdp.tap(R.id.set_as_preferred)
        pdp.waitShown(R.id.preferred)
    }

    @Test
    fun theSizeSheetsOldListFollowsNoSizesOnceTheScreenTurns() {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_size_preferences)
        main.screen<SizePreferencesFragment>().row(R.id.size_preferences_recyclerview, "Shoe size").performClick()
        val sheet = main.screen<SizePreferenceSelectionFragment>()
        // The old adapter is captured before the turn, while the sheet's view still exists.
        val old = (sheet.row(R.id.preference_selections, "10").parent as RecyclerView).adapter!!
        // Taken before recreate, so the test keeps this instance afterwards.
        val viewModel = ViewModelProvider(sheet)[SizePreferenceSelectionViewModel::class.java]
        // the screen turns: the sheet's old list lets go of the sizes, so a change reaches it no more
        main.recreate()
        // The observer below is registered only after the old sheet's view is destroyed.
        ShopApp.until("the old sheet's view gone") { sheet.view == null }
        var updates = 0
        // Counts every onChanged the old adapter receives from now on.
        old.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { updates++ } })
        // The TestObserver collects every list the view model emits, delivered on the main thread.
        val lists = viewModel.sizeOptionSelectionListObservable.observeOn(AndroidSchedulers.mainThread()).test()
        // One list arrives on subscribing, so a second one can only come from the clear.
        ShopApp.until("the sizes") { lists.values().size == 1 }
        viewModel.clearSelection()
        ShopApp.until("the cleared sizes") { lists.values().size == 2 }
        // The clear emitted a new list, yet the old adapter was never notified.
        assertEquals(0, updates)
    }

    /**
     * Opens the gift card through its link and returns the started activity with its e-gift
     * fragment. It waits until the action button shows the add-to-bag string, which marks the
     * e-gift page as ready.
     */
    private fun openEGiftCard(): Pair<ShopGiftCardsProductDetailActivity, UAEGiftCardProductDetailFragment> {
        val main = ShopApp.start()
        main.openLink("uashop://pdp?productId=GC-0001-ALL")
        val cards = ShopApp.started() as ShopGiftCardsProductDetailActivity
        val egift = cards.screen<UAEGiftCardProductDetailFragment>()
        ShopApp.until("the e-gift card") { egift.text(R.id.e_gc_click_action_button) == cards.getString(R.string.product_detail_add_to_bag) }
        return cards to egift
    }

    @Test
    fun theDeliveryDatePickedOnceTheScreenTurnsReachesThePage() {
        val (cards, egift) = openEGiftCard()
        // The click goes to the inner container view, identified through the components library's
        // R.
        egift.find(R.id.e_gift_card_delivery_date).findViewById<View>(com.ua.zenvenix.ecomm.components.R.id.container).performClick()
        // waitFor keeps polling until the latest dialog is a DatePickerDialog that is showing, and
        // returns it.
        val shown = ShopApp.waitFor("the date picker") { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing } }
        cards.recreate()
        // the picker shows again over the turned page, and the date picked there reaches the page
        val turned = ShopApp.waitFor("the turned date picker") { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing && it !== shown } }
        // DatePickerDialog months are zero-based, so 2 appears as Mar in the field value checked
        // below.
        turned.updateDate(2031, 2, 14)
        turned.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The page is reached through the dialog's owner, because cards is the activity from
        // before the turn.
        val page = (turned.ownerActivity as ShopGiftCardsProductDetailActivity).screen<UAEGiftCardProductDetailFragment>()
        ShopApp.until("the date picked") { (page.find(R.id.e_gift_card_delivery_date) as DatePickerEditText).value == "Mar 14, 2031" }
    }

    @Test
    fun anEGiftCardNeedsItsRecipientAndGoesToTheBag() {
        val (cards, egift) = openEGiftCard()

        egift.type(R.id.e_gift_card_amount, "50")
        egift.type(R.id.e_gift_card_to, "Sam")
        egift.type(R.id.e_gift_card_from, "Casey")
        // no recipient e-mail: refused, the field says so
        egift.tap(R.id.e_gc_click_action_button)
        val email = egift.find(R.id.e_gift_card_email) as ArmourEditText
        assertTrue(email.findViewById<TextView>(R.id.error_text_view).isShown)
        // The refusal leaves the basket with no lines.
        assertEquals(emptyList<Any>(), ShopApp.session().basket.lines)

        egift.type(R.id.e_gift_card_email, "sam@example.com")
        egift.tap(R.id.e_gc_click_action_button)
        val line = ShopApp.waitFor("the e-gift card in the basket") { ShopApp.session().basket.lines.firstOrNull() }
        // The amount was typed as "50" but is stored as the Double 50.0.
        assertEquals(listOf("Casey", "Sam", "sam@example.com", 50.0),
            listOf(line.egift!!["from"], line.egift!!["recipientName"], line.egift!!["recipientEmail"], line.egift!!["amount"]))
    }
}
