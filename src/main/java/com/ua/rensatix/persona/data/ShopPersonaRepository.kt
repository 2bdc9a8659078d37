package com.ua.rensatix.persona.data

import android.util.LruCache
import com.ua.velsania.CmsContentUtils
import com.ua.velsania.model.common.SFCategory
import com.ua.velsania.model.common.Story
import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.velsania.model.preferences.PreferencesOption
import com.ua.velsania.service.CmsContentApi
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.util.then
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date
import java.util.Locale

internal class ShopPersonaRepository(private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
                            private val lruCache: LruCache<Any, Any> = ShopApplication.applicationInstance.component().provideLruCache(),
                            private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager(),
                            private val shopConfig: ShopConfig = ShopApplication.applicationInstance.component().provideShopConfig(),
                            private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
                            private val feedbackDao: FeedbackDao = FeedbackDatabase.getFeedbackDatabase(ShopApplication.applicationInstance.applicationContext).feedbackDao(),
                            private val cmsContentApi: CmsContentApi = ShopApplication.applicationInstance.component().provideCmsContentApi(),
                            private val scheduler: Scheduler = Schedulers.io()) : ShopPersonaRepo {

    private val storiesSubject: PublishSubject<List<Story>> = PublishSubject.create()
    private val storiesObservable: Observable<List<Story>> = storiesSubject.distinctUntilChanged()

    /**
     * Loads stories as soon as the repository is built; this emission goes nowhere unless someone
     * is already subscribed.
     */
    init {
        refreshContent()
    }

    internal fun addFeedbackItem(feedbackItem: FeedbackItem) {
        feedbackDao.addFeedbackItem(feedbackItem)
    }

    private fun getAllFeedback(): List<FeedbackItem> {
        return feedbackDao.getFeedback()
    }

    // maps string to values that match ContentItem Categories
    internal fun getCategoryId(gender: String): String {
        return when {
            gender.equals("mens", true) -> {
                "men"
            }
            gender.equals("womens", true) -> {
                "women"
            }
            else -> {
                // no current mappings to apply so return it lowercased (could be unisex etc)
                gender.lowercase(Locale.US)
            }
        }
    }

    private fun getSelectedUserPreferences(): List<PreferencesOption> {
        // The cached value is only used if it is a PreferencesGroupResponse; anything else, like a
        // miss, gives no categories and an empty result.
        val preferencesGroup: PreferencesGroupResponse? = lruCache.get("SettingsPreferences") as? PreferencesGroupResponse
        val categories = preferencesGroup?.categories

        if (categories == null) {
            return emptyList()
        }

        // Signed-in users use their account shopping preferences, while guests use the locally
        // stored options.
        val userSelections: List<String> =
                if (identityManager.getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus.AUTHENTICATED) {
                    identityManager.getUserShoppingPreferences().orEmpty()
                } else {
                    preferenceManager.selectedUserPreferenceOptions.toList()
                }

        val allOptions = categories.flatMap { it.options }

        return allOptions.filter { userSelections.contains(it.id) }
    }

    private fun refreshContent() {
        // singleOrError takes the first emission only as long as the stream completes with exactly
        // one item; otherwise it fails into the error handler.
        cmsContentApi.exploreStories()
                .singleOrError()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .map(ShopPersonaRepositoryRefreshContentClosure)
                .doOnSuccess { lruCache.put("Explore", it) }
                .doOnSuccess { preferenceManager.isForYouCardsRefreshed = true }
                .map { storiesModification(it) }
                .doOnSuccess { storiesSubject.onNext(it) }
                .subscribe(ShopPersonaRepositoryRefreshContentClosure6, ShopPersonaRepositoryRefreshContentClosure7)
    }

    private fun storiesModification(allStories: List<Story>): List<Story> {
        return if (preferenceManager.personalizationPreference) {
            // calculate Trending Stories scores
            allStories.forEach { story ->
                story.score = 0.0
            }

            // Trending Stories pins
            val trendingPins: List<Story> = allStories.filter { it.isPin }

            // check if preferences exist for reordering
            val reorderedPreferences = if (getSelectedUserPreferences().isEmpty()) {
                // With no selected options, both pins and non-pinned stories fall back to these
                // same ids.
                listOf("men", "sport-training")
            } else {
                // flattened list of "category Ids"
                val flattenedPreferenceCategoryIds: List<String> =
                        getSelectedUserPreferences().flatMap { option ->
                            option.categories.mapNotNull { it.id }
                        }

                // Only the pin scoring uses this list. When no gender id is selected, "men" is
                // added, so ["sport-training"] becomes ["sport-training", "men"].
                val modifiedPreferenceOptions = if (flattenedPreferenceCategoryIds.none {
                            listOf(
                                    "men",
                                    "women",
                                    "boys",
                                    "girls",
                                    "kids",
                                    "unisex"
                            ).contains(it)
                        }) {
                    // append "men" if no gender category is present
                    val mutList = flattenedPreferenceCategoryIds.toMutableList()
                    mutList.add("men")
                    mutList.toList()
                } else {
                    flattenedPreferenceCategoryIds
                }

                modifiedPreferenceOptions
            }

            // add scores for pinned stories if categories match preferences
            trendingPins.forEach { pin ->
                pin.categories.forEach { category ->
                    if (reorderedPreferences.contains(category.id)) {
                        // this result + points awarded before is to sort by priority if scores match
                        pin.score += 100000.0 - pin.priority
                    }
                }
            }

            // calculate scores for non pinned stories based on users calls to action
            // credit / more recent == higher score
            val nonFeaturedStories = allStories.filter { !it.isPin }

            val feedback = getAllFeedback()

            val latestFeedbackItem = feedback.firstOrNull()?.timeStamp ?: 0L

            // preference category ids for non pinned stories, without the "men" fallback
            val preferenceCategoryIds = if (getSelectedUserPreferences().isEmpty()) {
                listOf("men", "sport-training")
            } else {
                getSelectedUserPreferences().flatMap { option ->
                    option.categories.mapNotNull { it.id }
                }
            }

            for (story in nonFeaturedStories) {
                // each interactionScore can be up to 5 which is a 'buy'
                for (feedbackItem in feedback) {

                    val storyMatchesId = story.id == feedbackItem.storyId

                    // category check, only evaluated where a branch needs it
                    val storyHasFeedbackCategory =
                            ShopPersonaRepositoryStoriesModificationScoredNonPinnedStoriesStoryHasFeedbackCategoryClosure2x1x1x1(story, feedbackItem)

                    val interactionScore: Double? = when (feedbackItem.feedbackType) {
                        "buy" -> {
                            // the buy score is the highest and so considering either a story id match or a category match
                            (storyMatchesId || storyHasFeedbackCategory()).then(5.0)
                        }
                        "addedToCart" -> {
                            // then yields null when the condition is false, and that null becomes
                            // 0 further down.
                            (storyMatchesId || storyHasFeedbackCategory()).then(3.0)
                        }
                        "callToAction" -> {
                            // ensure it is a story with this id that has been interacted with
                            (storyMatchesId).then(3.0)
                        }
                        "categoryView" -> {
                            (storyHasFeedbackCategory()).then(3.0)
                        }
                        "productDetailsView" -> {
                            (storyHasFeedbackCategory()).then(1.0)
                        }
                        else -> 0.0
                    }

                    // unwrap nullable
                    val interactionUnwrapped = interactionScore ?: 0.0

                    // weight by recency: the most recent feedback item gives a multiplier of 1
                    val interactionScoreWeightingMultiplier = feedbackItem.timeStamp.toDouble() / latestFeedbackItem.toDouble()

                    story.score += (interactionUnwrapped * interactionScoreWeightingMultiplier)
                }

                // and add high value if categories match preference options
                story.categories.forEach { category ->
                    if (preferenceCategoryIds.contains(category.id)) {
                        // Each matching category adds 500 minus priority. A story matching two
                        // categories with priority 10 gains 980.
                        story.score += 500.0 - story.priority
                    }
                }
            }

            val returnedList: List<Story> = trendingPins.plus(nonFeaturedStories)
                    .sortedWith(ShopPersonaRepositoryStoriesModificationInlinedSortedByDescendingClosure())
            // filter the list so that we have the highest score from each group key ( if available )

            returnedList.filter { it.groupKey.isNullOrEmpty() }.plus(
                    // get distinct values from list of group keys
                    returnedList.groupBy { it.groupKey }.values.mapNotNull { itemList ->
                        // pick the maximum of the "grouped" values
                        // this will return the highest scored entries
                        itemList.maxByOrNull { it.score }
                    }
            ).run {
                try {
                    // The comparator can throw IllegalArgumentException when it breaks the sort
                    // contract; the unsorted list is then logged with its scores and returned as
                    // is rather than failing the stream.
                    this.sortedWith { l, r -> ShopPersonaRepositoryStoriesModificationClosure3x4x1(l, r) }
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "ShopPersonaRepository.getPersonalizedStories.sortedWith:, ${this.map { it.score }}")
                    this
                }
            }
                    .toSet()
                    .toList()
        } else {
            allStories
        }
                .take(shopConfig.maxForYouStoriesCount.toInt())
    }

    // A PublishSubject replays nothing, so each subscription triggers a refresh, once subscribed,
    // to get a list that the subscriber will then receive.
    override val personalizedStories: Observable<List<Story>>
        get() = storiesObservable
                .mergeWith(Completable.fromAction { refreshContent() })
                .subscribeOn(scheduler)

    override fun trackAddToCart(storyId: String?, gender: String) {
        // Database writes run on the IO scope. Failures are logged and not rethrown, so tracking
        // never reaches the caller.
        scope.launch {
            try {
                addFeedbackItem(FeedbackItem(
                        timeStamp = Date().time,
                        categoryIds = listOf(getCategoryId(gender)),
                        storyId = storyId,
                        feedbackType = "addedToCart"))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "ShopPersonaRepository.trackAddToCart:")
            }
        }
    }

    override fun trackCallToAction(storyId: String) {
        scope.launch {
            try {
                addFeedbackItem(FeedbackItem(
                        timeStamp = Date().time,
                        categoryIds = listOf(),
                        storyId = storyId,
                        feedbackType = "callToAction"))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "ShopPersonaRepository.trackCallToAction:")
            }
        }
    }

    override fun trackCategoryView(categories: List<SFCategory>) {
        scope.launch {
            try {
                addFeedbackItem(FeedbackItem(
                        timeStamp = Date().time,
                        categoryIds = CmsContentUtils.getCategoryIds(categories),
                        storyId = null,
                        feedbackType = "categoryView"))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "ShopPersonaRepository.trackCategoryView:")
            }
        }
    }

    override fun trackProductDetailsView(gender: String) {
        scope.launch {
            try {
                addFeedbackItem(FeedbackItem(
                        timeStamp = Date().time,
                        categoryIds = listOf(getCategoryId(gender)),
                        storyId = null,
                        feedbackType = "productDetailsView"))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "ShopPersonaRepository.trackProductDetailsView:")
            }
        }
    }

    override fun trackPurchase(orderConfirmationDTO: OrderConfirmationDTO) {
        // Purchase tracking runs on the same IO scope as the other track calls.
        scope.launch(block = ShopPersonaRepositoryTrackPurchaseClosure(orderConfirmationDTO, this))
    }

    override fun trackInteracted(storyId: String) {
        // NOP
    }

    override fun trackSearch(searchTerm: String) {
        // NOP
    }

    override fun trackStory(storyId: String) {
        // NOP
    }

    companion object
}
