/*
 * Covers product page features beyond adding to the bag: the expanded image viewer and the page it
 * returns to, the reviews list and writing a review, a members' early access product, and
 * shop-the-look. It reuses productPage and images from ProductPageJobsTest. tapUp leaves a screen
 * through its toolbar's back arrow, and reviewsOf reaches a product's reviews list through the
 * page's summary. Each flow moves between fragments with main.screen and waits with ShopApp.until
 * wherever the next step depends on loaded data or on the previous screen having reacted.
 */
package com.ua.rensatix.pdp

import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.find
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
import com.ua.rensatix.type
import com.ua.rensatix.waitShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Taps the back arrow of the screen's toolbar. */
private fun androidx.fragment.app.Fragment.tapUp() {
    // The fragment's view must contain a Toolbar with the toolbar id; the cast fails otherwise.
    val toolbar = find(R.id.toolbar) as androidx.appcompat.widget.Toolbar
    // The first ImageButton child is taken as the back arrow; first throws if there is none, and
    // check fails if it has no click listener.
    check((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick())
}

/** The product page's other jobs (expanded images, reviews, ...), from a product link, against the stand-ins. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProductPageMoreJobsTest : ShopAppTest() {

    @Test
    fun anImageOpensExpandedAndThePageChosenThereShowsBack() {
        val main = ShopApp.start()
        val pdp = main.productPage("3024001")
        // More than one image is needed so that the second page can be chosen in the expanded
        // viewer.
        ShopApp.until("the images") { pdp.images().size > 1 }
        // ViewPager2's first child is its inner RecyclerView, whose first child is the current
        // page; the ?. lets the lambda yield null until that page is laid out.
        val image = ShopApp.waitFor("the first image") {
            ((pdp.find(R.id.image_carousel_view_pager) as ViewPager2).getChildAt(0) as RecyclerView).getChildAt(0)
                ?.findViewById<View>(R.id.slider_item_image)
        }
        // Captured before the click so that the expanded viewer's list can be compared with what
        // the page showed.
        val images = pdp.images()
        check(image.performClick())

        val expanded = main.screen<ProductDetailExpandedImageFragment>()
        val pager = expanded.find(R.id.image_carousel_view_pager) as ViewPager2
        // The expanded viewer must show the same images in the same order.
        assertEquals(images, (pager.adapter as com.ua.rensatix.pdp.adapter.ImagePagerAdapter).currentList.map { it.toString() })
        (expanded.find(R.id.image_carousel_tab_layout) as TabLayout).getTabAt(1)!!.select()
        // Selecting tab 1 must move the pager to page 1.
        ShopApp.until("the second page") { pager.currentItem == 1 }

        expanded.tapUp()
        val back = main.screen<ProductDetailFragment>()
        // The product page must come back on the image chosen in the expanded viewer, index 1.
        ShopApp.until("the product page on the second image") { (back.find(R.id.image_carousel_view_pager) as ViewPager2).currentItem == 1 }
    }

    @Test
    fun reviewsListShowsTheReviewsAndANewReviewIsWritten() {
        val main = ShopApp.start()
        val reviews = main.reviewsOf("3024001")
        // Rows are found in the review list by the text they show.
        reviews.row(R.id.product_review_list, "Great for long runs")
        reviews.row(R.id.product_review_list, "runner42")
        // a short review with a fit rating still offers View more
        ShopApp.until("View more on the fit-rated review") {
            reviews.row(R.id.product_review_list, "Runs a bit small").findViewById<View>(R.id.product_review_view_more).isShown
        }
        // The average 4.5 is checked both as text and as the RatingBar's value.
        assertEquals("4.5", reviews.text(R.id.product_review_average_rating))
        assertEquals(4.5f, (reviews.find(R.id.product_review_average_rating_indicator) as RatingBar).rating)

        reviews.tap(R.id.write_a_review)
        val form = main.screen<WriteAReviewFormFragment>()
        // athlete type and size from their sheets
        form.tap(R.id.athlete_type)
        val athlete = main.screen<AthleteTypeSelectionFragment>()
        // Picks the avid option; saving returns to the form, where the chosen athlete type view
        // then shows.
        athlete.find(R.id.avid).performClick()
        athlete.tap(R.id.save)
        ShopApp.until("the athlete type") { form.find(R.id.selected_athlete_type).isShown }
        form.tap(R.id.size)
        val size = main.screen<SizeSelectionFragment>()
        size.tapText("10")
        // Runs the tasks posted to the main looper so the size tap is applied before save is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle()
        size.tap(R.id.save)
        ShopApp.until("the size") { form.text(R.id.selected_size) == "10" }

        // an empty required field (the title) is refused
        (form.find(R.id.rating_bar) as RatingBar).rating = 5f
        form.type(R.id.review_body, "Light, fast and comfortable from the first run; I wear them every day now.")
        form.type(R.id.display_name, "Casey")
        form.type(R.id.email, "casey@example.com")
        form.find(R.id.terms_checkbox).performClick()
        form.find(R.id.rating_terms_checkbox).performClick()
        form.tap(R.id.submit)
        // The refusal shows as helper text on the title's TextInputLayout, and the form stays
        // open.
        ShopApp.until("the title's error") { form.find(R.id.review_title_layout).let { it as com.google.android.material.textfield.TextInputLayout }.helperText != null }

        form.type(R.id.review_title, "Fast and light")
        form.tap(R.id.submit)
        // With the title filled in, submit reaches ConfirmReviewFragment.
        main.screen<ConfirmReviewFragment>()

        // the new review is on the product's reviews
        main.reviewsOf("3024001").row(R.id.product_review_list, "Fast and light")
    }

    @Test
    fun aMembersEarlyAccessProductOffersTheEarlyAccessModal() {
        val main = ShopApp.start()
        val pdp = main.productPage("3025001")
        // Style 3025001 is the early access product; its page must offer unlock_access.
        pdp.waitShown(R.id.unlock_access)
        // Add to bag must stay hidden on that page.
        assertFalse(pdp.find(R.id.add_to_bag).isShown)
        pdp.tap(R.id.unlock_access)
        val modal = main.screen<EarlyAccessModalFragment>()
        // The join button's text is compared with the app's own string resource, not with a
        // literal.
        assertEquals(main.getString(R.string.join_and_create_account), modal.text(R.id.join))
    }

    @Test
    fun shopTheLookListsTheOutfitsProductsAndOpensOne() {
        val main = ShopApp.start()
        val pdp = main.productPage("3024001")
        // The outfit button appears only after loading, so the test waits for it before tapping.
        pdp.waitShown(R.id.shop_this_outfit_button)
        pdp.tap(R.id.shop_this_outfit_button)
        val look = main.screen<ShopThisLookDialogFragment>()
        look.row(R.id.product_list, "Tech Training Tee")
        // Both the tee and the cap are listed; the cap's row opens that product's own page.
        look.row(R.id.product_list, "Running Cap").performClick()
        val cap = main.screen<ProductDetailFragment>()
        ShopApp.until("the cap's page") { cap.text(R.id.name) == "Running Cap" }
    }
}

/** The reviews list that a product page's reviews summary opens. */
private fun MainActivity.reviewsOf(style: String): ProductReviewsFragment {
    val pdp = productPage(style)
    // Non-empty summary text means the reviews have loaded, so the tap does not land on an empty
    // summary.
    ShopApp.until("the reviews summary") { pdp.find(R.id.product_reviews).isShown && pdp.text(R.id.product_reviews).isNotEmpty() }
    pdp.tap(R.id.product_reviews)
    // screen() returns ProductReviewsFragment, inferred from the return type.
    return screen()
}
