/*
 * Runs one signed-in saved-items flow. A product is saved from its page and then removed from the
 * saved list. Then a style saved earlier without a size is moved to the bag, and the quick-add
 * sheet asks for the size. Each step is checked against both the account's wishlist in Store and
 * the app's session basket, waiting with ShopApp.until for every change. Sign-in is process-wide,
 * so the test logs out before starting and signs out at the end, and later tests do not inherit
 * the account.
 */
package com.ua.rensatix.pdp

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.find
import com.ua.rensatix.navController
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.images
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.productPage
import com.ua.rensatix.review.AthleteTypeSelectionFragment
import com.ua.rensatix.review.ConfirmReviewFragment
import com.ua.rensatix.review.SizeSelectionFragment
import com.ua.rensatix.review.WriteAReviewFormFragment
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import com.ua.rensatix.text
import com.ua.rensatix.waitShown
import android.content.DialogInterface
import androidx.appcompat.widget.Toolbar
import com.ua.rensatix.bag.BagFragment
import com.ua.rensatix.bag.SavedBagFragment
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.latestDialog
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.rowTexts
import com.ua.rensatix.customer.AccountJobsTest.Companion.signIn
import com.ua.rensatix.tab
import servers.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * Saved items through the app (sign in, save from the product page, the saved items list, remove one, move a saved
 * style to the bag through the quick-add sheet's size prompt), against the commerce stand-in's wishlist and basket.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class SavedItemsJobsTest : ShopAppTest() {
    @Test
    fun savedItemsSaveFromThePageRemoveOneAndMoveOneToTheBagThroughTheSizePrompt() {
        // Starts signed out, whatever state an earlier test left behind.
        ShopApp.component().provideIdentityManager().logout(false).blockingAwait()
        val main = ShopApp.start()
        main.signIn()
        // The account record whose wishlist is read directly to see saves and removals; !! fails
        // if the account is absent.
        val ann = Store.account("ann@example.com")!!
        val pdp = main.productPage("3024001")
        // Sizes being loaded means the page has a size to save with; the saved entry below carries
        // size 9.
        ShopApp.until("the sizes") { pdp.rowTexts(R.id.size_selector_carousel, R.id.size).isNotEmpty() }
        (pdp.find(R.id.toolbar) as Toolbar).menu.performIdentifierAction(R.id.save, 0)
        ShopApp.until("the saved item on the account") { "3024001-001-9" in ann.wishlist }
        // Saving shows a prompt, which is dismissed before the bag tab is used.
        main.screen<SavedItemsPromptFragment>().tap(R.id.button_ok)

        // the saved items: the page's and the one saved before (a style, no size)
        main.tab(R.id.bag)
        main.screen<BagFragment>().tap(R.id.view_all_saved_items)
        val saved = main.screen<SavedBagFragment>()
        saved.row(R.id.cart_recyclerview, "Charged Runner Shoe").findViewById<View>(R.id.remove).performClick()
        // Confirms the removal with the dialog's positive button.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShopApp.until("the removed item gone from the account") { "3024001-001-9" !in ann.wishlist }
        // Removal is checked both in the account and in the texts the saved list still shows.
        ShopApp.until("the removed item gone from the list") { "Charged Runner Shoe" !in ShopApp.texts(saved.find(R.id.cart_recyclerview)) }

        // moved to the bag without a size: the quick-add sheet asks for one
        saved.row(R.id.cart_recyclerview, "Trail Hiking Shoe").findViewById<View>(R.id.move_to_bag).performClick()
        val quickAdd = main.screen<QuickAddToBagDialogFragment>()
        // The sheet closes when its added-to-bag animation ends: Robolectric runs no render-thread animations, so it
        // runs on the UI thread, as on a device drawing in software.
        val done = quickAdd.requireDialog().findViewById<ImageView>(R.id.add_to_bag_complete).drawable
        // getMethod looks the method up on the drawable's runtime class and throws if that class
        // has no such public method.
        done.javaClass.getMethod("forceAnimationOnUI").invoke(done)
        quickAdd.tapText("12")
        ShopApp.until("size 12") { quickAdd.text(R.id.size_selected) == "12" }
        quickAdd.tap(R.id.add_to_bag)
        // Sku 3024002-300-12 carries the size 12 picked in the sheet.
        ShopApp.until("the basket line") { ShopApp.session().basket.lines.any { it.sku == "3024002-300-12" } }
        // Moving the item also takes it off the wishlist; since the other item was already
        // removed, the wishlist ends empty.
        ShopApp.until("the moved item gone from the saved items") { ann.wishlist.isEmpty() }
        // Signing out keeps the process-wide sign-in from carrying into later tests.
        main.signOut()
    }
}

/** Signs out (the sign-in is process-wide). */
private fun MainActivity.signOut() = ShopApp.component().provideIdentityManager().logout(false).blockingAwait()
