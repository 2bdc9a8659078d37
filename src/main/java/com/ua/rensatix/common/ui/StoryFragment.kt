package com.ua.rensatix.common.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ua.velsania.model.common.Story
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.rensatix.R
import com.ua.rensatix.common.data.StoriesPresenter
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.common.ui.view.NotificationSettingsResponseHandler
import com.ua.rensatix.common.ui.view.PreCachingLayoutManager
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.databinding.FragmentStoryBinding
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity
import timber.log.Timber
import javax.inject.Inject

/**
 * Shows one story from a list of stories. The list comes from the shared LRU cache under "Explore"
 * when it is cached, otherwise from StoriesPresenter. If the id is missing or unknown, the error
 * page is shown instead.
 */
open class StoryFragment : BaseFragment(), StoriesContract.View {

    private lateinit var moduleAdapter: ModuleAdapter
    private var fragmentStoryBinding: FragmentStoryBinding? = null
    private var displayMetrics: DisplayMetrics? = null
    private var recyclerViewState: Parcelable? = null
    private var notificationSettingsResponseHandler: NotificationSettingsResponseHandler? = null
    private var moduleBuilder: ModuleBuilder? = null
    private var awaitingStories = false
    private var rebindStoriesOnResume = false

    private val safeArgs: StoryFragmentArgs by navArgs()

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    @Inject
    lateinit var storiesPresenter: StoriesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before onViewCreated, which reads all three injected presenters
        // and processors.
        component().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("StoryFragment.onViewCreated: args:%s", safeArgs)

        displayMetrics = resources.displayMetrics

        val binding = FragmentStoryBinding.bind(view).apply {
            toolbar.setupWithNavController(findNavController())
        }
        fragmentStoryBinding = binding

        // This has to run before displayStoryCard, which uses moduleAdapter and moduleBuilder.
        // Calling displayStoryCard first would hit an uninitialized lateinit.
        setupRecyclerView()

        // If the entry is missing or is not a List, this falls back to an empty list, so the
        // presenter fetches the stories instead.
        val cachedStories = lruCache.get("Explore") as? List<Story> ?: emptyList()
        Timber.d("StoryFragment.onViewCreated: cachedStories:%s", cachedStories)
        rebindStoriesOnResume = false
        if (cachedStories.isNotEmpty()) {
            displayStoryCard(cachedStories, safeArgs.storyId)
        } else {
            // The presenter is bound only when the cache misses. Its result arrives in
            // onCmsStories or onError.
            awaitingStories = true
            storiesPresenter.bindView(this)
        }
    }

    override fun onDestroy() {
        fragmentStoryBinding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Unbinding here keeps presenter callbacks from touching the view while the fragment is
        // paused.
        storiesPresenter.unBindView()
        rebindStoriesOnResume = awaitingStories
        // The scroll position is kept in a field and restored by setupRecyclerView when the view
        // is rebuilt.
        recyclerViewState = fragmentStoryBinding?.recyclerView?.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        if (rebindStoriesOnResume) {
            rebindStoriesOnResume = false
            storiesPresenter.bindView(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the notification settings request
        if (requestCode == PushNotificationPromptActivity.REQUEST_DETAILS_SETTINGS) {
            // If the fragment is no longer attached to an activity, the result is ignored and the
            // handler is kept.
            activity?.let { context ->
                val isNotificationsEnabled = ShopUtils.arePushNotificationsEnabled(context)
                if (!isNotificationsEnabled) {
                    Timber.d("Notifications are still disabled.")
                } else {
                    Timber.d("Push Notifications are enabled now, will report settings to server!")
                }
                // The handler is told the current setting, then cleared, so it gets at most one
                // answer per request.
                notificationSettingsResponseHandler?.let {
                    it.notificationsEnabled(isNotificationsEnabled)
                    notificationSettingsResponseHandler = null
                }
            }
        }
    }

    override fun onCmsStories(stories: List<Story>) {
        Timber.d("StoryFragment.onCmsStories:%s", stories)
        awaitingStories = false
        displayStoryCard(stories, safeArgs.storyId)
    }

    override fun onError() {
        awaitingStories = false
        unableToLoadStory()
    }

    private fun setupRecyclerView() {
        activity?.let { activity ->
            val layoutManager = PreCachingLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
                displayMetrics?.let {
                    // Lays out one extra screen height beyond the viewport, so cards are prepared
                    // before they scroll into view.
                    setExtraLayoutSpace(it.heightPixels)
                }
            }
            fragmentStoryBinding?.recyclerView?.layoutManager = layoutManager
            // This only works because onPause saved the state earlier. On a first creation the
            // field is null and nothing is restored.
            recyclerViewState?.let {
                fragmentStoryBinding?.recyclerView?.layoutManager?.onRestoreInstanceState(it)
            }

            moduleAdapter = ModuleAdapter(
                arrayListOf<ModuleItem>(),
                picasso,
                displayMetrics,
                lruCache,
                preferenceManager,
                analyticsManager,
                savedItemsPresenter,
                buttonlessCtaProcessor,
                null,
                null,
                null,
                shopConfig,
                LoyaltyStoreInformation(channel = safeArgs.channel, subChannel = safeArgs.subChannel)
            )
            fragmentStoryBinding?.recyclerView?.adapter = moduleAdapter
            // If displayMetrics is null, moduleBuilder stays null and no card sections are ever
            // built.
            moduleBuilder = displayMetrics?.let {
                ModuleBuilder(
                    activity,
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
    }

    private fun displayStoryCard(cachedStories: List<Story>, storyId: String?) {
        Timber.d("StoryFragment.displayStoryCard: storyId:%s, cachedStories:%s", storyId, cachedStories)
        // The indicator is hidden again on success, or by unableToLoadStory on failure.
        fragmentStoryBinding?.loadingIndicatorView?.visibility = View.VISIBLE
        // Generated args declare storyId non-null, so this check is only defensive.
        if (storyId == null) {
            unableToLoadStory()
            return
        }
        val story = cachedStories.firstOrNull { storyId == it.id }
        if (story == null) {
            unableToLoadStory()
            return
        }

        var analyticsTag = story.title

        // The view is reported only for stories opened from the For You feed that have a title,
        // e.g. "Run Club" becomes "Run Club fullstory".
        if(safeArgs.fromForYouFeed && analyticsTag != null) {
            analyticsTag += " fullstory"
            analyticsManager.exploreCardViewed(analyticsTag, 1)
        }

        // A null title appears here as the text "story|null".
        moduleAdapter.setAnalyticsAttributes("story", "story|${story.title}")
        moduleBuilder?.setAnalyticsAttributes("story", "story|${story.title}")
        moduleBuilder?.initStoryInfo(story, analyticsTag)
        moduleBuilder?.buildCardSections()

        story.title?.let {
            fragmentStoryBinding?.toolbar?.title = it
        }
        fragmentStoryBinding?.loadingIndicatorView?.visibility = View.GONE
    }

    /**
     * Does nothing once the binding is gone, so a late presenter error after onDestroy is
     * harmless.
     */
    private fun unableToLoadStory() {
        fragmentStoryBinding?.let {
            it.loadingIndicatorView.visibility = View.GONE
            it.errorPage.root.visibility = View.VISIBLE
        }
    }
}
