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

/**
 * Held (the methods move into the live LegacyProductDetailJobsTest when they pass): the mini product page and the AR
 * product page (ProductDetailActivity's subclasses on activity_product_detail), opened by their intents with a style.
 * Both open (full build, 19:24), load the product through ProductDetailPresenter and show its name. The mini page
 * shows its price too, then times out at "the sizes": its size list (product_size_swatches) holds no swatch tagged "11"
 * with an index listener set. Not yet looked into; a place to start: ProductDetailActivity.displayProductData hands the
 * swatches to the page view in the subscribe of sizePreferencesDataManager.getUserSelectedSizePreferences(), which is
 * subscribed on Schedulers.io() with no observeOn the main thread. The AR page stops earlier: its price stays empty
 * (the screen shows the name, "Add to bag", "Size TBD").
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class LegacyProductDetailJobsTest : ShopAppTest() {

    private fun MainActivity.bagBadge() = findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.bag)?.takeIf { it.isVisible }?.number

    /** Opens a product screen by its intent with a style, as Android starts it. */
    private fun MainActivity.openProductScreen(type: Class<out Activity>, style: String) =
        ShopApp.open(Intent(this, type).putExtra("styleCode", style))

    private fun Activity.waitShows(vararg texts: String) = try {
        ShopApp.until(texts.joinToString()) { ShopApp.texts(this).containsAll(texts.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${texts.toList()} not shown; the screen shows ${ShopApp.texts(this)}", e)
    }

    @Test
    fun miniProductPageAddsTheChosenSizeToTheBag() {
        val main = ShopApp.start()
        val mini = main.openProductScreen(MiniProductDetailActivity::class.java, "3024002")
        mini.waitShows("Trail Hiking Shoe", "$150.00")
        val page = mini.findViewById<ProductDetailPageView>(R.id.product_detail)
        // size 11: the size list reports the swatch it comes to rest on once a shopper's scroll stops
        val sizes = page.findViewById<SnappingRecyclerView>(R.id.product_size_swatches)
        ShopApp.until("the sizes") { sizes.indexListener != null && (0 until sizes.childCount).any { sizes.getChildAt(it).tag == "11" } }
        sizes.indexListener!!.reportIndex("11")
        check(page.findViewById<View>(R.id.click_action_button).performClick())
        ShopApp.until("the basket line") { ShopApp.session().basket.lines.any { it.sku == "3024002-300-11" } }
        ShopApp.until("the bag badge") { main.bagBadge() == 1 }
    }

    @Test
    fun arProductPageOpenedByItsIntentShowsTheProduct() {
        val main = ShopApp.start()
        val ar = main.openProductScreen(ShopArProductDetailActivity::class.java, "3024001")
        ar.waitShows("Charged Runner Shoe", "$100.00")
    }
}
