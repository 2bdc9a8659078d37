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

    // The helpers (shows, allTexts, ...) are the live BrowseJobsTest's: this method moves there once it runs.
    // It runs to the post's detail and its product thumbnails; the detail's image pager then needs
    // product_detail_image_carousel's image_placeholder and loading_indicator inside viewpager_container
    // (ProductDetailImageAdapter looks them up there) and the pdp_image_half / pdp_image_full layouts.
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
