/*
 * Exercises the product page fragment opened from a product link: name, price, colours, sizes,
 * images, adding to the bag, benefit icons, editorial content, recommendations, the reviews
 * summary and the size chart. The companion's extensions are shared with the other product-page
 * tests. openLink hands the running MainActivity a VIEW intent, productPage builds the link and
 * returns the fragment shown, and rowTexts, tapRow and images read or drive the page's lists.
 * Catalog data arrives after the fragment appears, so each check that needs it goes through
 * ShopApp.until.
 */
package com.ua.rensatix.pdp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.find
import com.ua.rensatix.row
import com.ua.rensatix.waitShown
import com.ua.rensatix.product.ui.ShopSizeChartActivity
import com.ua.rensatix.screen
import com.ua.rensatix.tap
import com.ua.rensatix.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.ConscryptMode

/** The product page of the app as it starts, opened from a product link, against the commerce stand-in's catalog. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProductPageJobsTest : ShopAppTest() {
    /**
     * These helpers sit in a companion so that ProductPageMoreJobsTest, SavedItemsJobsTest and
     * SizeAndGiftCardJobsTest can import them as extensions.
     */
    companion object {
        /** Opens a link in the running main screen, as Android hands it a link the app's filters take. */
        fun MainActivity.openLink(url: String) {
            // onNewIntent is protected, so it is reached by reflection with access forced; the
            // link goes through the same handler a running activity gets, without restarting it.
            MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
                .invoke(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /** The product page a product link opens. */
        fun MainActivity.productPage(style: String, color: String? = null): ProductDetailFragment {
            // Style 3024001 gives the path /p/3024001.html; a colour adds a color query parameter,
            // and null adds nothing.
            openLink("https://www.shop.example/p/$style.html" + (color?.let { "?color=$it" } ?: ""))
            // screen() infers ProductDetailFragment from the return type.
            return screen()
        }

        /** The texts of a list's rows, at the given child id. */
        fun ProductDetailFragment.rowTexts(listId: Int, id: Int): List<String> {
            // Only rows the RecyclerView has attached are read, so rows scrolled out of view are
            // left out of the result.
            val list = find(listId) as RecyclerView
            // Each attached row must contain a TextView with the given id; otherwise reading its
            // text throws.
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
        }

        fun ProductDetailFragment.tapRow(listId: Int, index: Int) {
            // getChildAt returns null for an index not yet laid out, so the tap waits until more
            // than index rows are attached.
            ShopApp.until("row $index") { (find(listId) as RecyclerView).childCount > index }
            (find(listId) as RecyclerView).getChildAt(index).performClick()
        }

        /**
         * Items of the carousel adapter's current list as strings; tests look for a style and
         * colour code such as 3024001-001 inside them.
         */
        fun ProductDetailFragment.images(): List<String> =
            (find(R.id.image_carousel_view_pager) as ViewPager2).adapter.let { it as com.ua.rensatix.pdp.adapter.ImagePagerAdapter }
                .currentList.map { it.toString() }
    }

    @Test
    fun productPageShowsTheCatalogProductAndAddsItToTheBag() {
        val main = ShopApp.start()
        // Name, colours, sizes and images each load on their own, so each is awaited separately.
        val pdp = main.productPage("3024001")
        ShopApp.until("the product's name") { pdp.text(R.id.name) == "Charged Runner Shoe" }
        assertEquals("$100.00", pdp.text(R.id.price))
        // Two colour swatches, counted from the adapter rather than from laid-out rows.
        ShopApp.until("colours") { (pdp.find(R.id.color_swatch_carousel) as RecyclerView).adapter!!.itemCount == 2 }
        // Sizes appear in the order 9, 10, 11, so row index 1 below is size 10.
        ShopApp.until("sizes") { pdp.rowTexts(R.id.size_selector_carousel, R.id.size) == listOf("9", "10", "11") }
        ShopApp.until("images") { pdp.images().any { "3024001-001" in it } }

        // White: its images
        pdp.tapRow(R.id.color_swatch_carousel, 1)
        // Both the image codes switching to 3024001-100 and the colour name naming White are
        // awaited, so a tap that changes only one of them fails.
        ShopApp.until("the white images") { pdp.images().any { "3024001-100" in it } && pdp.text(R.id.selected_color_name).contains("White") }

        // size 10, then add to bag: the stand-in's basket holds it and the bag badge counts it
        pdp.tapRow(R.id.size_selector_carousel, 1)
        // Adding only after size 10 shows keeps the add from going out without that size.
        ShopApp.until("size 10") { pdp.text(R.id.size_selected).contains("10") }
        pdp.tap(R.id.add_to_bag)
        // Sku 3024001-100-10 joins the style, the white colour code and size 10.
        ShopApp.until("the basket line") { ShopApp.session().basket.lines.any { it.sku == "3024001-100-10" } }
        // The same visible-badge count as in the legacy tests, written inline.
        ShopApp.until("the bag badge") { main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.bag)?.takeIf { it.isVisible }?.number == 1 }

        // its benefit icons, its elevated content (hero image, editorial line, two carousel pages) and You may also like
        ShopApp.until("the benefit icons") { pdp.find(R.id.benefit_icons_group).isShown && pdp.text(R.id.benefit_icon_1) == "Waterproof" }
        assertEquals("Reflective details", pdp.text(R.id.benefit_icon_3))
        // waitShown returns the view once it is shown; here only its appearance matters.
        pdp.waitShown(R.id.hero_mini_module)
        assertEquals("Built to run", pdp.text(R.id.editorial_copy))
        // Two carousel pages, counted from the adapter.
        assertEquals(2, (pdp.waitShown(R.id.elevated_content_carousel_view_pager) as ViewPager2).adapter!!.itemCount)
        pdp.waitShown(R.id.product_recommendations_header)
        pdp.row(R.id.product_recommendations, "Trail Hiking Shoe").performClick()
        // Opening a recommendation shows a new ProductDetailFragment, so the fragment is looked up
        // again rather than reusing pdp.
        val recommended = main.screen<ProductDetailFragment>()
        ShopApp.until("the recommended product's page") { recommended.text(R.id.name) == "Trail Hiking Shoe" }
    }

    @Test
    fun reviewsSummaryShowsTheReviewsStandInsStatistics() {
        val pdp = ShopApp.start().productPage("3024001")
        // Waits until the summary is shown and its text contains 2, since a shown but unfilled
        // summary would otherwise pass.
        ShopApp.until("the reviews summary") { pdp.find(R.id.product_reviews).isShown && pdp.text(R.id.product_reviews).contains("2") }
        assertEquals("4.5", pdp.text(R.id.product_review_average_star_rating))
        pdp.tap(R.id.product_reviews)
        // The screen lookup is the check that tapping the summary opened the reviews list.
        pdp.requireActivity().screen<ProductReviewsFragment>()
    }

    @Test
    fun sizeChartOpensFromTheProductPage() {
        val pdp = ShopApp.start().productPage("3024001")
        val chart = pdp.waitShown(R.id.product_size_chart)
        // The chart view can show before its click listener is attached, so the click waits for
        // one.
        ShopApp.until("the size chart's link") { chart.hasOnClickListeners() }
        check(chart.performClick())
        // started gives the activity the click launched; the class comparison proves it is the
        // size chart activity.
        val screen = ShopApp.started()
        assertEquals(ShopSizeChartActivity::class.java, screen.javaClass)
        ShopApp.until("the chart's name") { "Men's Footwear" in ShopApp.texts(screen) }
    }
}
