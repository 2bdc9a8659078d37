package com.ua.rensatix.browse

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopApp.texts
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.common.ui.StoryFragment
import com.ua.rensatix.find
import com.ua.rensatix.foryou.ui.ForYouFragment
import com.ua.rensatix.screen
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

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

    @Test
    fun theForYouFeedShowsItsModulesInOrder() {
        val main = ShopApp.start()
        val feed = main.screen<ForYouFragment>().find(R.id.for_you_recycler_view) as RecyclerView
        // the CMS modules before the stories, the stories (explore), the modules after them, then the social posts
        shows({ feed.allTexts() }, "New running shoes", "Trail days", "Court work", "Train hard", "On the track",
            "Charged Runner Shoe", "Tech Training Tee", "Shop the look")
        // a teaser opens its story: the story's modules, its video among them
        feed.scrollToPosition(0)
        main.screen<ForYouFragment>().tapText("Trail days")
        val story = main.screen<StoryFragment>()
        shows({ texts(story.requireView()) }, "Train hard", "On the track")
        story.tap(R.id.video_module_play_icon)
        val video = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://media.store.example/is/content/Store/run-video-AVS.m3u8" to "video/*", video.data.toString() to video.type)
    }
}
