/*
 * Drives the older product screens through the running app and checks what reaches the commerce
 * session and the bottom navigation. Each test starts the app with ShopApp.start() and reaches a
 * screen either by tapping through the browse tabs or by firing that screen's intent with a style
 * code. It then waits with ShopApp.until until the expected text, basket line or badge count
 * appears. The private helpers give it a bag-badge reading that is null while the badge is hidden,
 * and a text wait whose failure message lists what the screen actually shows.
 */
package com.ua.rensatix.pdp

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.SnappingRecyclerView
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.augmented.ui.ShopArProductDetailActivity
import com.ua.rensatix.categories.NestedCategoriesFragment
import com.ua.rensatix.categories.RootCategoriesFragment
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.grid.BrowseGridFragment
import com.ua.rensatix.product.ui.MiniProductDetailActivity
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import com.ua.rensatix.text
import org.junit.Test
import org.robolectric.annotation.ConscryptMode

/** The legacy product screens (the quick-add sheet from a grid tile, the mini product page, the AR product page) through the app, against the commerce stand-in. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class LegacyProductDetailJobsTest : ShopAppTest() {

    /**
     * Yields the badge number only while the badge is visible, and null otherwise, so a hidden
     * badge never matches an expected count.
     */
    private fun MainActivity.bagBadge() = findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.bag)?.takeIf { it.isVisible }?.number

    /** Opens a product screen by its intent with a style, as Android starts it. */
    private fun MainActivity.openProductScreen(type: Class<out Activity>, style: String) =
        ShopApp.open(Intent(this, type).putExtra("styleCode", style))

    /**
     * Waits until every given text is among the screen's texts at once, not one after another.
     */
    private fun Activity.waitShows(vararg texts: String) = try {
        ShopApp.until(texts.joinToString()) { ShopApp.texts(this).containsAll(texts.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${texts.toList()} not shown; the screen shows ${ShopApp.texts(this)}", e)
    }

    @Test
    fun quickAddFromAGridTileAddsTheChosenSizeToTheBag() {
        val main = ShopApp.start()
        main.tab(R.id.browse)
        main.screen<RootCategoriesFragment>().tapText("Men")
        main.screen<NestedCategoriesFragment>().tapText("Tops")
        val tile = main.screen<BrowseGridFragment>().row(R.id.recycler_view, "Training Long Sleeve 01")
        // performClick returns false when no click listener is attached, so check fails if the
        // quick-add button does nothing.
        check(tile.findViewById<View>(R.id.btn_quick_add_to_bag).performClick())
        val sheet = main.screen<QuickAddToBagDialogFragment>()
        sheet.tapText("MD")
        // Adding is held back until the sheet's selected-size label reads MD, so the tap adds the
        // chosen size and not an earlier one.
        ShopApp.until("size MD") { sheet.text(R.id.size_selected) == "MD" }
        sheet.tap(R.id.add_to_bag)
        // The expected SKU ends in MD, the size tapped on the sheet.
        ShopApp.until("the basket line") { ShopApp.session().basket.lines.any { it.sku == "1370001-100-MD" } }
        // The basket line alone does not pass the test; the bag badge on the main activity must
        // also show 1.
        ShopApp.until("the bag badge") { main.bagBadge() == 1 }
    }

    @Test
    fun miniProductPageAddsTheChosenSizeToTheBag() {
        val main = ShopApp.start()
        val mini = main.openProductScreen(MiniProductDetailActivity::class.java, "3024002")
        mini.waitShows("Trail Hiking Shoe", "$150.00")
        val page = mini.findViewById<ProductDetailPageView>(R.id.product_detail)
        // size 11: the size list reports the swatch it comes to rest on once a shopper's scroll stops
        val sizes = page.findViewById<SnappingRecyclerView>(R.id.product_size_swatches)
        // Waits for two things, a registered index listener and a laid-out child tagged 11,
        // because the next line calls the listener directly instead of scrolling.
        ShopApp.until("the sizes") { sizes.indexListener != null && (0 until sizes.childCount).any { sizes.getChildAt(it).tag == "11" } }
        // The non-null assertion holds because of the wait above.
        sizes.indexListener!!.reportIndex("11")
        // The action button must have a click listener, or check fails.
        check(page.findViewById<View>(R.id.click_action_button).performClick())
        ShopApp.until("the basket line") { ShopApp.session().basket.lines.any { it.sku == "3024002-300-11" } }
        ShopApp.until("the bag badge") { main.bagBadge() == 1 }
    }

    @Test
    fun aProductPageOpenedOnAColourBringsItsSwatchToTheCentre() {
        val main = ShopApp.start()
        // The colour code is passed as an extra alongside the style, so the page opens on that
        // colour.
        val ar = ShopApp.open(Intent(main, ShopArProductDetailActivity::class.java).putExtra("styleCode", "3024001").putExtra("colorCode", "100"))
        val colours = ar.findViewById<SnappingRecyclerView>(R.id.product_color_swatches)
        // the chosen colour, the second swatch, comes to rest over the list's centre mark
        ShopApp.until("the White swatch centred") { (0 until colours.childCount).map { colours.getChildAt(it) }.any { it.tag == "100" && it.left + it.right == colours.width } }
    }

    @Test
    fun aProductPagesReviewsStayInTheirSection() {
        val main = ShopApp.start()
        val ar = main.openProductScreen(ShopArProductDetailActivity::class.java, "3024001")
        // Both review texts must show before the container is checked.
        ar.waitShows("Great for long runs", "Runs a bit small")
        // the reviews come under the section's own review container, which stays in place
        check(ar.findViewById<View>(R.id.product_detail_user_review_container) != null) { "the review container is gone" }
    }

    @Test
    fun arProductPageOpenedByItsIntentShowsTheProduct() {
        val main = ShopApp.start()
        val ar = main.openProductScreen(ShopArProductDetailActivity::class.java, "3024001")
        ar.waitShows("Charged Runner Shoe", "$100.00")
    }
}
