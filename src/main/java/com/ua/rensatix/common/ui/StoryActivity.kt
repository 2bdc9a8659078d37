package com.ua.rensatix.common.ui

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Story
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.common.ui.view.NotificationSettingsResponseHandler
import com.ua.rensatix.common.ui.view.PreCachingLayoutManager
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.databinding.ActivityStoryBinding
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity

import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

class StoryActivity : BaseActivity() {
    private var displayMetrics: DisplayMetrics? = null

    private var storyId: String? = null
    private var fromForYouFeed: Boolean = false

    private var notificationSettingsResponseHandler: NotificationSettingsResponseHandler? = null

    private lateinit var binding: ActivityStoryBinding

    @Inject
    lateinit var picasso: Picasso

    private lateinit var moduleAdapter: ModuleAdapter
    private var moduleBuilder: ModuleBuilder? = null

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    /**
     * Finishes the flow started by launchSettingsActivityForApp, which saves the handler before
     * opening the settings screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the app notification settings screen
        if (requestCode == PushNotificationPromptActivity.REQUEST_DETAILS_SETTINGS) {
            // The permission state is read again here, because the user may or may not have
            // changed it on the settings screen.
            val arePushNotificationsEnabled = ShopUtils.arePushNotificationsEnabled(this)
            if (arePushNotificationsEnabled) {
                Timber.d("Push Notifications are enabled now, will report settings to server!")
            } else {
                Timber.d("Notifications are still disabled.")
            }

            // The handler is called once and then cleared, so a later result with the same request
            // code does nothing.
            notificationSettingsResponseHandler?.notificationsEnabled(
                arePushNotificationsEnabled
            )
            notificationSettingsResponseHandler = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        component().inject(this)

        // A missing StoryId leaves storyId null, and displayStoryCard then shows the error page.
        storyId = intent.getStringExtra("StoryId")
        fromForYouFeed = intent.getBooleanExtra("fromForYouFeed", false)
        // Read before setupRecyclerView, which uses these metrics for extra layout space and for
        // building ModuleBuilder.
        displayMetrics = resources.displayMetrics
        setupToolbar()
        setupRecyclerView()
        displayStoryCard(storyId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The super call is used so that the back press does not run this class's
                // override, which would apply the slide-out transition a second time.
                super.onBackPressed()
                overridePendingTransition(0, R.anim.slide_out)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_out)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        with(supportActionBar) {
            this?.setDisplayShowTitleEnabled(false)
            this?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        val layoutManager =
            PreCachingLayoutManager(
                this
            )
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        if (displayMetrics != null) {
            // Asks the layout manager to lay out one extra screen height, so cards below the fold
            // are prepared ahead of scrolling.
            layoutManager.setExtraLayoutSpace(displayMetrics!!.heightPixels)
        }
        binding.recyclerView?.layoutManager = layoutManager
        val cards =
            ArrayList<ModuleItem>()
        moduleAdapter = ModuleAdapter(cards, picasso, displayMetrics, lruCache, preferenceManager, analyticsManager, savedItemsPresenter, buttonlessCtaProcessor, null, null, null, shopConfig)
        binding.recyclerView?.adapter = moduleAdapter
        // If displayMetrics is null, moduleBuilder stays null and the story's card sections are
        // never built.
        moduleBuilder = displayMetrics?.let {
            ModuleBuilder(
                this,
                null,
                null,
                picasso,
                it,
                lruCache,
                moduleAdapter,
                null,
                true,
                false,
                null,
                null,
                null
            )
        }
    }

    /**
     * The spinner is shown first and hidden on every path, either after the cards are built or by
     * unableToLoadStory.
     */
    private fun displayStoryCard(storyId: String?) {
        binding.loadingIndicatorView?.visibility = View.VISIBLE

        // A story is found only if the Explore list is already in lruCache; a missing entry or a
        // value of another type shows the error page.
        val stories = lruCache.get("Explore") as? List<Story>

        if (storyId != null && stories != null) {
            val story = stories.firstOrNull { it.id == storyId }
            if (story != null) {

                var sectionName = story.title
                // The exploreCardViewed event is sent only when the screen was opened from the For
                // You feed and the title is not null, using the title with " fullstory" appended.
                if (fromForYouFeed && sectionName != null) {
                    sectionName += " fullstory"
                    analyticsManager.exploreCardViewed(sectionName, 1)
                }

                moduleAdapter.setAnalyticsAttributes(
                    "story",
                    "story|${story.title}"
                )
                moduleBuilder?.setAnalyticsAttributes(
                    "story",
                    "story|${story.title}"
                )
                moduleBuilder?.initStoryInfo(story, sectionName)
                // initStoryInfo must run first so the sections are built from this story and its
                // section name.
                moduleBuilder?.buildCardSections()
                if (story.title != null) {
                    binding.toolbarTitle?.text = story.title
                }
                binding.loadingIndicatorView?.visibility = View.GONE
            } else {
                unableToLoadStory()
            }
        } else {
            unableToLoadStory()
        }
    }

    private fun unableToLoadStory() {
        binding.loadingIndicatorView?.visibility = View.GONE
        binding.errorPage?.root?.visibility = View.VISIBLE
    }

    fun launchSettingsActivityForApp(handler: NotificationSettingsResponseHandler) {
        notificationSettingsResponseHandler = handler
        ShopUtils.startInstalledAppDetailsActivity(this)
    }
}
