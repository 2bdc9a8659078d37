package com.ua.rensatix.browse

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopApp.texts
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.categories.NestedCategoriesFragment
import com.ua.rensatix.categories.RootCategoriesFragment
import com.ua.rensatix.common.ui.StoryFragment
import com.ua.rensatix.filtersort.GridFilterSortFragment
import com.ua.rensatix.find
import com.ua.rensatix.navController
import com.ua.rensatix.foryou.ui.ForYouFragment
import com.ua.rensatix.grid.BrowseGridFragment
import com.ua.rensatix.grid.ForYouGridFragment
import com.ua.rensatix.misc.ui.ForYouPreferencesFragment
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.root
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.search.SearchFragmentV2
import com.ua.rensatix.social.ui.SocialShoppingDetailActivity
import com.ua.rensatix.social.ui.SocialShoppingGridActivity
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import com.ua.rensatix.waitShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import servers.Store

/**
 * The browse, search and content jobs through the app as it starts (launcher, bottom bar, taps, typing), against
 * the stand-ins: the CMS (stubs/servers/data/content), the search service and the commerce catalog
 * (data/catalog.json), the social-media stand-in (data/media.json).
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class BrowseJobsTest : ShopAppTest() {

    /** Waits until the texts hold every one wanted, in this order; fails with what they hold instead. */
    private fun shows(what: () -> List<String>, vararg wanted: String): List<String> = try {
        ShopApp.waitFor(wanted.joinToString()) {
            what().takeIf { t -> wanted.all { it in t } && wanted.map(t::indexOf).zipWithNext().all { (a, b) -> a < b } }
        }
    } catch (e: IllegalStateException) {
        throw AssertionError("${wanted.toList()} not shown; the screen shows ${what()}", e)
    }

    private fun Activity.shows(vararg wanted: String) = shows({ texts(this) }, *wanted)

    /** The product names a grid shows, top to bottom. */
    private fun Activity.productNames() = texts(this).filter { name -> Store.products.any { it.name == name } }

    /** The texts of a list's rows from its top to its end, scrolled through as a shopper does. */
    private fun RecyclerView.allTexts(): List<String> {
        val seen = mutableListOf<String>()
        for (position in 0 until (adapter?.itemCount ?: 0)) {
            scrollToPosition(position)
            ShopApp.until { true }
            (0 until childCount).flatMap { texts(getChildAt(it)) }.filter { it.isNotBlank() && it !in seen }.forEach { seen += it }
        }
        return seen
    }

    /** The row of a list that shows this text, the list scrolled to it as a shopper scrolls. */
    private fun RecyclerView.scrolledTo(text: String): View = ShopApp.waitFor("a row with $text") {
        (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            scrollToPosition(position)
            ShopApp.until { true }
            (0 until childCount).map(::getChildAt).firstOrNull { text in texts(it) }
        }
    }

    @Test
    fun socialShoppingShowsThePostsAndAPostWithItsProducts() {
        val main = ShopApp.start()
        val feed = main.screen<ForYouFragment>().find(R.id.for_you_recycler_view) as RecyclerView
        // the social module, last in the feed, under the headline the settings give
        shows({ feed.allTexts() }, "Shop the look")
        main.screen<ForYouFragment>().tapText("Shop the look")
        val grid = ShopApp.started() as SocialShoppingGridActivity
        val posts = grid.findViewById<RecyclerView>(R.id.image_gallery_recycler_view)
        ShopApp.until("the posts") { posts.adapter?.itemCount == 3 && posts.childCount > 0 }
        posts.getChildAt(0).performClick()
        val post = ShopApp.started() as SocialShoppingDetailActivity
        post.shows("@runner42", "Morning miles", "Charged Runner Shoe", "$100.00")
    }
}
