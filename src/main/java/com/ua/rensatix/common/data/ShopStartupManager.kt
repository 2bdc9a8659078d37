package com.ua.rensatix.common.data

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.LruCache

import com.google.firebase.iid.FirebaseInstanceId
import com.ua.velsania.CmsContentUtils
import com.ua.velsania.model.browse.BrowseCategoryNavigation
import com.ua.velsania.model.buttonstyle.ButtonStyle
import com.ua.velsania.model.buttonstyle.ButtonStyles
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.common.Story
import com.ua.velsania.model.common.Zone
import com.ua.velsania.model.common.Zones
import com.ua.velsania.model.elevatedcontent.ElevatedProductContent
import com.ua.velsania.model.explore.Explore
import com.ua.velsania.model.grid.Grid
import com.ua.velsania.model.grid.Grids
import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.velsania.model.textstyle.TextColor
import com.ua.velsania.model.textstyle.TextStyles
import com.ua.velsania.service.CmsContentApi
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.customer.data.CustomerDataManager
import com.ua.rensatix.social.data.CaldetorRepo

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

@Singleton
class ShopStartupManager @Inject constructor(
    private val lruCache: LruCache<Any, Any>,
    private val cmsContentApi: CmsContentApi,
    private val uacapiCustomerDataManager: CustomerDataManager,
    private val preferenceManager: ShopPreferenceManager,
    private val identityManager: IdentityManager,
    private val caldetorRepo: CaldetorRepo
) {

    /**
     * Delay in milliseconds between checks of whether the identity user has been refreshed.
     */
    private val repeatedCheckInterval = 200L
    private val handlerThread: HandlerThread = HandlerThread("StartUpManagerThread")

    private lateinit var identityUserRefreshHandler: Handler
    private lateinit var looper: Looper

    /**
     * Polls every repeatedCheckInterval (200 ms) on the handler thread until the identity user is
     * refreshed, then starts the same flow with CMS refresh enabled. Each run either finishes or
     * reposts itself, so at most one pending check follows from each post.
     */
    private val checkForIdentityUserRefreshRunnable = object : Runnable {
        override fun run() {
            if (preferenceManager.isIdentityUserRefreshed) {
                fetchAndCacheData(false)
            } else {
                identityUserRefreshHandler.postDelayed(this, repeatedCheckInterval)
            }
        }
    }

    /**
     * Completion handler for re-authentication. On error nothing else runs: the token is not
     * marked validated and no start-up data is fetched.
     */
    private inner class AuthenticationSubscriber(private val skipCmsDataRefresh: Boolean) : CompletableObserver {

        override fun onSubscribe(d: Disposable) {
            Timber.d("AuthResponseSubscriber.onSubscribe: $skipCmsDataRefresh")
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "AuthResponseSubscriber.onError: $skipCmsDataRefresh")
        }

        /**
         * The order matters: the token is flagged as validated before CMS and ecomm calls start,
         * so those calls see a validated token.
         */
        override fun onComplete() {
            Timber.d("AuthResponseSubscriber.onComplete: $skipCmsDataRefresh")
            preferenceManager.setUacapiAuthTokenValidated(true)

            if (!skipCmsDataRefresh) {
                Timber.i("Refreshing CMS & other app start-up data")

                // Cache CMS Data
                cacheContentStartupData()
            }
            // Ecomm data and preferences are synced whether or not the CMS refresh was skipped.
            syncEcommStartupData()
        }
    }

    /**
     * The handler thread is started before its looper is read. HandlerThread.getLooper blocks
     * until the thread is running, and the polling handler must be bound to this background looper
     * rather than the main one.
     */
    init {
        handlerThread.start()
        looper = handlerThread.looper
        identityUserRefreshHandler = Handler(looper)
    }

    /**
     * Each fetch below is skipped when its lruCache entry already holds a value of the expected
     * type, so only missing or evicted content is requested again. The requests run independently
     * and may finish in any order.
     */
    private fun cacheContentStartupData() {
        fetchExploreStoriesV2()                // Explore Stories(v2)
        fetchGridMappingsV2()                  // Grid(Forms) Mapping(v2)
        fetchDefaultGridV2()
        fetchBrowseCategoryNavigationV2()
        fetchElevatedProductContentV2()
        fetchTextStyles()
        fetchButtonStyles()
        fetchMerchandisingZones()
    }

    private fun cacheFcmToken() {
        Timber.d("Trying to save FCM Token...")

        // The token is read asynchronously. On failure nothing is cached, so lookups of
        // "FirebaseFcmToken" keep the previous value or return null.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "Retrieving FCM Token failed")
                return@addOnCompleteListener
            }

            val token = task.result?.token
            // The token may be null here, even when the task succeeded.
            if (token != null) lruCache.put("FirebaseFcmToken", token)
            Timber.d("FCM Token saved %s", token)
        }
    }

    private fun fetchExploreStoriesV2() {
        // The screen-load and load-time traces start here, before the cache check, so they start
        // even when cached stories are reused.
        PerformanceMonitoringCustomTraces.fyfScreenLoadTraceStart()
        PerformanceMonitoringCustomTraces.fyfLoadTimeStart()

        // A type check rather than a null check decides whether to fetch, so an entry of the wrong
        // type also triggers a new request.
        val cachedStories = lruCache["Explore"]
        if (cachedStories !is List<*>) {
            cmsContentApi.exploreStories()
                .subscribeOn(Schedulers.io())
                .subscribe(exploreV2Subscriber)
        }
    }

    private fun fetchGridMappingsV2() {
        val cachedGridMappings = lruCache["GridsV2"]
        if (cachedGridMappings !is Map<*, *>) {
            cmsContentApi.grids()
                .subscribeOn(Schedulers.io())
                .subscribe(gridMappingsV2Subscriber)
        }
    }

    private fun fetchDefaultGridV2() {
        val cachedDefaultGrid = lruCache["DefaultGridV2"]
        if (cachedDefaultGrid !is Story) {
            cmsContentApi.defaultGrid()
                .subscribeOn(Schedulers.io())
                .subscribe(defaultGridV2Subscriber)
        }
    }

    private fun fetchBrowseCategoryNavigationV2() {
        val cachedBrowseCategoryNavigation = lruCache["BrowseCategoryNavigation"]
        if (cachedBrowseCategoryNavigation !is BrowseCategoryNavigation) {
            cmsContentApi.browseNavigation()
                .subscribeOn(Schedulers.io())
                .subscribe(browseCategoryNavigationV2Subscriber)
        }
    }

    private fun fetchElevatedProductContentV2() {
        val cachedElevatedProductContent = lruCache["ElevatedProducts"]
        if (cachedElevatedProductContent !is Map<*, *>) {
            cmsContentApi.elevatedProductContents()
                .subscribeOn(Schedulers.io())
                .subscribe(elevatedProductContentV2Subscriber)
        }
    }

    private fun fetchTextStyles() {
        val cachedTextStyles = lruCache["TextStyles"]
        if (cachedTextStyles !is Map<*, *>) {
            cmsContentApi.textStyles()
                .subscribeOn(Schedulers.io())
                .subscribe(textStylesSubscriber)
        }
    }

    private fun fetchButtonStyles() {
        val cachedButtonStyles = lruCache["ButtonStyles"]
        if (cachedButtonStyles !is Map<*, *>) {
            cmsContentApi.buttonStyles()
                .subscribeOn(Schedulers.io())
                .subscribe(buttonStylesSubscriber)
        }
    }

    /**
     * The group name "onboarding" selects which preference set the CMS returns. The fetch is
     * skipped when a PreferencesGroupResponse is already cached.
     */
    private fun fetchOnboardingPreferences() {
        val cachedPreferences = lruCache["OnboardingPreferences"]
        if (cachedPreferences !is PreferencesGroupResponse) {
            cmsContentApi.preferencesForGroup("onboarding")
                .subscribeOn(Schedulers.io())
                .subscribe(onboardingPreferencesGroupResponseSubscriber)
        }
    }

    /**
     * Same as the onboarding fetch but for the "settings" group, cached under its own key.
     */
    private fun fetchSettingsPreferences() {
        val cachedPreferences = lruCache["SettingsPreferences"]
        if (cachedPreferences !is PreferencesGroupResponse) {
            cmsContentApi.preferencesForGroup("settings")
                .subscribeOn(Schedulers.io())
                .subscribe(settingsPreferencesGroupResponseSubscriber)
        }
    }

    private fun fetchMerchandisingZones() {
        val cachedZones = lruCache["Zones"]
        if (cachedZones !is Map<*, *>) {
            cmsContentApi.zones()
                .subscribeOn(Schedulers.io())
                .subscribe(zonesSubscriber)
        }
    }

    /**
     * Each read of this property builds a new observer, so every subscription gets its own
     * disposable.
     */
    private val exploreV2Subscriber: Observer<Explore>
        get() = object : Observer<Explore> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(exploreCards: Explore) {
                // An empty story list leaves any earlier cache entry untouched, but the refreshed
                // flag is still set so waiting screens do not block.
                if (exploreCards.stories.isNotEmpty()) {
                    val env = preferenceManager.cmsUrl

                    // Gets Stories for platform
                    val storiesForPlatform = getStoriesForPlatform(exploreCards.stories)

                    // Only a non-production CMS that is not the test branch gets stories sorted by
                    // modification date. Otherwise the stories keep the order the server sent.
                    if (!ShopUtils.usingCmsProd(env) && !ShopUtils.isYourCmsTestBranch(preferenceManager)) {
                        // Non-production CMS: sort the platform stories by modification date
                        Collections.sort(storiesForPlatform, Story.modificationDateComparator)
                        Timber.i("[Non-PROD CMS] No. of platform stories placed in the lruCache %d", storiesForPlatform.size)
                        lruCache.put("Explore", storiesForPlatform)
                    } else {
                        Timber.i("No. of platform stories placed in the lruCache %d", storiesForPlatform.size)
                        lruCache.put("Explore", storiesForPlatform)
                    }
                    Timber.d("Explore stories(V2 cards) from the server has been cached")
                }
                preferenceManager.setForYouCardsRefreshed(true)
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving explore stories V2 from CMS")

                // The refreshed flag is set on failure as well, so the flag means "attempt
                // finished", not "data present".
                preferenceManager.setForYouCardsRefreshed(true)
                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching explore stories from CMS"),
                                "Explore Stories(v2)",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
                mDisposable?.dispose()
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    /**
     * Keeps stories whose platforms list contains "android" or is empty; an empty list counts as
     * all platforms. A null or empty input gives an empty list, never null. Example: platforms
     * ["ios"] is dropped; [] and ["android","ios"] are kept.
     */
    private fun getStoriesForPlatform(storiesFromCms: List<Story>?): List<Story> {
        val storiesForPlatform = ArrayList<Story>()

        // Filters out Stories/cards not for the Android Platform
        if (!storiesFromCms.isNullOrEmpty()) {
            Timber.i("No. of stories from CMS: %d", storiesFromCms.size)
            for (story in storiesFromCms) {
                if (story.platforms.contains("android") || story.platforms.isEmpty()) {
                    storiesForPlatform.add(story)
                }
            }
            Timber.i("No. of CMS stories for platform: %d", storiesForPlatform.size)
        }
        return storiesForPlatform
    }

    private val gridMappingsV2Subscriber: Observer<Grids>
        get() = object : Observer<Grids> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(grids: Grids) {
                // Only a non-empty grid list replaces the cache entry. The refreshed flag is set
                // either way.
                if (!grids.grids.isNullOrEmpty()) {
                    val gridMappingsV2 = getCategoryIdListGridNameMap(grids.grids)
                    lruCache.put("GridsV2", gridMappingsV2)
                    Timber.d("Grid mappings(v2) from the server has been cached(as a Map<category-Ids-String, Json Url>)")
                }
                preferenceManager.setAllGridsRefreshed(true)
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving grid mappings(v2) from CMS - %s", t.toString())
                preferenceManager.setAllGridsRefreshed(true)
                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching grid mappings from CMS"),
                                "Get All Grids(v2)",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
                mDisposable?.dispose()
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    /**
     * Generates Grid Mappings List, using [Grid]'s SFCategory Ids as the HashMap key
     * and Grid href Link as the HashMap value.
     *
     * @param gridList List containing all Grids retrieved from CMS
     * @return A Map containing all Grid Mappings
     */
    private fun getCategoryIdListGridNameMap(gridList: List<Grid>): Map<String, String> {
        // Two grids with the same category-id string collide, and the later one in the list wins.
        val categoryIdsListJsonMap = HashMap<String, String>()

        for (grid in gridList) {
            if (!grid.categories.isNullOrEmpty()) {
                val sfCategories = grid.categories
                val sfCategoryIds = CmsContentUtils.getCommaSeparatedCategoryIds(sfCategories)

                // Grids whose category ids render as an empty string are left out, so an empty key
                // is never stored.
                // A grid without an href has nothing to map to and is left out too.
                val href = grid.href
                if (sfCategoryIds.toString().isNotEmpty() && href != null) {
                    categoryIdsListJsonMap[sfCategoryIds.toString()] = href
                }
            }
        }

        Timber.d("V2 Grid Mappings: %s", categoryIdsListJsonMap)

        return categoryIdsListJsonMap
    }

    private val defaultGridV2Subscriber: Observer<Story>
        get() = object : Observer<Story> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            // The story is cached before the default grid id is updated. The stored id only
            // changes when the server supplies one, and the previous id is kept otherwise.
            override fun onNext(story: Story) {
                lruCache.put("DefaultGridV2", story)
                Timber.d("Default Grid(v2) from the server has been cached")

                // Refresh Default Grid Id
                if (story.links?.self?.id != null) {
                    preferenceManager.setDefaultGridId(story.links?.self?.id)
                    Timber.d("Default Grid Id(v2) %s set in shared prefs", preferenceManager.defaultGridId)
                }
                preferenceManager.setDefaultGridRefreshed(true)
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving default grid from CMS - %s", t.toString())
                preferenceManager.setDefaultGridRefreshed(true)
                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching default grid from CMS"),
                                "Default Grid(v2)",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
                mDisposable?.dispose()
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    private val browseCategoryNavigationV2Subscriber: Observer<BrowseCategoryNavigation>
        get() = object : Observer<BrowseCategoryNavigation> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(navigation: BrowseCategoryNavigation) {
                // Unlike most handlers here, the refreshed flag is only set once data has actually
                // been cached, or on error.
                lruCache.put("BrowseCategoryNavigation", navigation)
                Timber.d("BrowseCategoryNavigation(V2) structure from the server has been cached")
                preferenceManager.setBrowseCategoryNavigationRefreshed(true)
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving Browse Navigation(V2) from CMS - %s", t.toString())
                preferenceManager.setBrowseCategoryNavigationRefreshed(true)
                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching browse navigation from CMS"),
                                "Browse Category Navigation(V2)",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
                mDisposable?.dispose()
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    private val elevatedProductContentV2Subscriber: Observer<ElevatedProductContent>
        get() = object : Observer<ElevatedProductContent> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(elevatedProductContentData: ElevatedProductContent) {
                // An empty or null product list leaves the cache untouched, so the next start-up
                // asks again.
                if (!(elevatedProductContentData.elevatedProducts.isNullOrEmpty())) {
                    processElevatedProductContent(elevatedProductContentData)
                }
            }

            override fun onError(t: Throwable) {
                Timber.w("Error retrieving Elevated Product Content(V2) data from CMS - %s", t.message)
                // On error an empty map is cached. Because a Map passes the cache check, this
                // stops refetching until the entry is evicted.
                lruCache.put("ElevatedProducts", HashMap<Any, Any>())
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    /**
     * Keys are the styleCodes values of each product, so two products with equal styleCodes keep
     * only the later one.
     */
    private fun processElevatedProductContent(elevatedProductContentData: ElevatedProductContent) {
        val elevatedProductsMap = HashMap<Any, Any>()
        // A failure partway through keeps the entries added so far, and that partial map is still
        // cached below.
        try {
            val elevatedProductsList = elevatedProductContentData.elevatedProducts

            for (elevatedProduct in elevatedProductsList) {
                elevatedProductsMap[elevatedProduct.styleCodes] = elevatedProduct
            }
        } catch (e: Exception) {
            Timber.w(e, "Error parsing Elevated Product data from CMS - %s", e.message)
        }

        Timber.d("No. of elevated product sets from CMS - %d", elevatedProductsMap.keys.size)

        lruCache.put("ElevatedProducts", elevatedProductsMap)
        Timber.i("Elevated Product data from the server has been cached(as a Map<List<String>, ElevatedContent>)")
    }

    private val textStylesSubscriber: Observer<TextStyles>
        get() = object : Observer<TextStyles> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(textStyles: TextStyles) {
                // Only non-empty text colour lists are cached. The refreshed flag is set either
                // way.
                if (!textStyles.textColors.isNullOrEmpty()) {
                    val idTextColorsMap = getIdTextColorMap(textStyles)
                    lruCache.put("TextStyles", idTextColorsMap)
                    Timber.d("Text Styles from the server has been cached(as a Map<Id, TextColor>)")
                }
                preferenceManager.setTextStylesRefreshed(true)
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving Text Styles from CMS - %s", t.toString())
                preferenceManager.setTextStylesRefreshed(true)
                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching text styles from CMS"),
                                "Get Text Styles",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
                mDisposable?.dispose()
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    private fun getIdTextColorMap(textStyles: TextStyles): Map<String, TextColor> {
        val idTextColorsMap = HashMap<String, TextColor>()

        for (i in textStyles.textColors.indices) {
            val textColor = textStyles.textColors[i]
            val textColorId = textColor.getId()

            // Colours with a null id cannot be looked up and are dropped. A duplicate id keeps the
            // last colour in the list.
            if (textColorId != null) {
                idTextColorsMap[textColorId] = textColor
            }
        }

        return idTextColorsMap
    }

    private val buttonStylesSubscriber: Observer<ButtonStyles>
        get() = object : Observer<ButtonStyles> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(buttonStyles: ButtonStyles) {
                if (!buttonStyles.buttonStyles.isNullOrEmpty()) {
                    val idButtonStylesMap = getIdButtonStyleMap(buttonStyles)
                    lruCache.put("ButtonStyles", idButtonStylesMap)
                    Timber.d("Button Styles from the server has been cached(as a Map<Id, ButtonStyle>)")
                }
                preferenceManager.setButtonStylesRefreshed(true)
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving Button Styles from CMS - %s", t.toString())
                preferenceManager.setButtonStylesRefreshed(true)
                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching button styles from CMS"),
                                "Get Button Styles",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    private fun getIdButtonStyleMap(buttonStyles: ButtonStyles): Map<String, ButtonStyle> {
        val idButtonStylesMap = HashMap<String, ButtonStyle>()

        for (i in buttonStyles.buttonStyles.indices) {
            val buttonStyle = buttonStyles.buttonStyles[i]
            // The id comes from links.self.id. Styles without it are dropped, and a duplicate id
            // keeps the later style.
            val buttonStyleId = buttonStyle.links?.self?.id

            if (buttonStyleId != null) {
                idButtonStylesMap[buttonStyleId] = buttonStyle
            }
        }
        return idButtonStylesMap
    }

    private val zonesSubscriber: Observer<Zones>
        get() = object : Observer<Zones> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(zones: Zones) {
                // An empty zone list leaves the cache as it was. No refreshed flag is kept for
                // zones.
                if (!zones.zones.isNullOrEmpty()) {
                    val zonesMap = getZoneKeyModulesMap(zones.zones)

                    lruCache.put("Zones", zonesMap)
                    Timber.d("Zones from the server has been cached(as a Map<Zone-Key, list of modules>)")
                }
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving zones from CMS - %s", t.toString())
                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching Merch Zones from CMS"),
                                "Get Zones",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
                mDisposable?.dispose()
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    /**
     * Zones are keyed by zone.key. A zone is skipped when it has no key, no modules, or an empty
     * objects list. When objects is null, the zone is stored with an empty list. A duplicate key
     * keeps the later zone.
     */
    private fun getZoneKeyModulesMap(zonesList: List<Zone>): Map<String, List<Object>> {
        val zoneModulesMap = HashMap<String, List<Object>>()

        for (i in zonesList.indices) {
            val zone = zonesList[i]

            if (zone.key != null && zone.modules != null) {
                // A zone whose objects list is explicitly empty is skipped, not stored as an empty
                // entry.
                if (zone.modules?.objects?.isEmpty() == true) {
                    continue
                }

                val modulesList = zone.modules?.objects
                        ?: ArrayList()

                if (zone.key != null) {
                    zoneModulesMap[zone.key as String] = modulesList
                }
            }
        }

        return zoneModulesMap
    }

    private val onboardingPreferencesGroupResponseSubscriber: Observer<PreferencesGroupResponse>
        get() = object : Observer<PreferencesGroupResponse> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(preferencesGroupResponse: PreferencesGroupResponse) {
                lruCache.put("OnboardingPreferences", preferencesGroupResponse)
                Timber.i("Onboarding preferences cached.")
                preferenceManager.setOnboardingPreferencesRefreshed(true)
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving Onboarding Preferences from CMS - %s", t.toString())
                preferenceManager.setOnboardingPreferencesRefreshed(true)

                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching keyword zones from CMS"),
                                "Get Onboarding Preferences",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    private val settingsPreferencesGroupResponseSubscriber: Observer<PreferencesGroupResponse>
        get() = object : Observer<PreferencesGroupResponse> {
            private var mDisposable: Disposable? = null

            override fun onSubscribe(disposable: Disposable) {
                mDisposable = disposable
            }

            override fun onNext(preferencesGroupResponse: PreferencesGroupResponse) {
                lruCache.put("SettingsPreferences", preferencesGroupResponse)
                Timber.i("Settings preferences cached.")
                preferenceManager.setSettingsPreferencesRefreshed(true)
            }

            override fun onError(t: Throwable) {
                Timber.e("Error retrieving Settings Preferences from CMS - %s", t.toString())
                preferenceManager.setSettingsPreferencesRefreshed(true)

                Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                                getErrorMessageToLog(t, "Unexpected error when fetching keyword zones from CMS"),
                                "Get Settings Preferences",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                        )
                )
            }

            override fun onComplete() {
                mDisposable?.dispose()
            }
        }

    /**
     * The authentication status decides the branch. Guests get guest customer data and a userType
     * of "guest", while authenticated users get customer plus basket data. Both then refresh
     * onboarding and settings preferences.
     */
    private fun syncEcommStartupData() {
        // Fetch Customer and Basket Data if the user is an AUTHENTICATED USER
        // Else only fetch the basket data for guest users
        if (identityManager.getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus
                        .AUTHENTICATED) {
            Timber.i("Fetching and caching Customer Data and Basket")
            uacapiCustomerDataManager.getCustomerAndBasketData(true)
        } else {
            Timber.i("Fetching and caching Basket for Guest")
            uacapiCustomerDataManager.cacheGuestCustomerData()
            preferenceManager.userType = "guest"
        }

        Timber.i("Refreshing onboarding & settings preferences data.")
        fetchOnboardingPreferences()
        fetchSettingsPreferences()
    }

    /**
     * Caches the FCM token, then waits until the identity user has been refreshed and
     * re-authenticates before refreshing the start-up data.
     *
     * @param skipContentDataRefresh - True if CMS & other app start-up data should not be refreshed
     */
    fun fetchAndCacheData(skipContentDataRefresh: Boolean) {

        // Cache FCM Token if any
        cacheFcmToken()

        // When the identity user is not yet refreshed, the work is deferred to the polling
        // runnable, which later calls fetchAndCacheData(false). The caller's
        // skipContentDataRefresh value is not carried into that deferred call, so a deferred start
        // always refreshes CMS data.
        if (!preferenceManager.isIdentityUserRefreshed) {
            identityUserRefreshHandler.postDelayed(checkForIdentityUserRefreshRunnable, repeatedCheckInterval)

        } else {
            Timber.i("Identity User Info(including bearer token) has been refreshed.")
            // Re-authentication must complete before any start-up data is synced.
            // AuthenticationSubscriber marks the token as validated and only then fires the CMS
            // and ecomm requests.
            identityManager.reauthenticate()
                    .subscribe(AuthenticationSubscriber(skipContentDataRefresh))
        }
    }

    /**
     * Returns cached platform stories when present. Otherwise it fetches, filters, sorts them as
     * the startup path does, and caches them. An empty response gives an empty list and is not
     * cached, so the next call fetches again.
     */
    fun getExploreStoriesV2(): Observable<List<Story>> {
        val cachedExploreStories = lruCache["Explore"] as? List<Story>

        return if (cachedExploreStories != null) {
            Observable.just(cachedExploreStories)
        } else {
            cmsContentApi.exploreStories()

                    // Explore Stories error logging.
                    .doOnError(getErrorAction("Explore Stories", "Unexpected error when fetching explore stories from CMS"))
                    .map(Function { exploreCards: Explore? ->
                        if (exploreCards != null && !exploreCards.stories.isNullOrEmpty()) {
                            val env = preferenceManager.cmsUrl
                            // Gets Stories for platform
                            val storiesForPlatform = getStoriesForPlatform(exploreCards.stories)

                            if (!ShopUtils.usingCmsProd(env) && !ShopUtils.isYourCmsTestBranch(preferenceManager)) {
                                // Non-production CMS: sort the platform stories by modification date
                                Collections.sort(storiesForPlatform, Story.modificationDateComparator)
                                lruCache.put("Explore", storiesForPlatform)
                                Timber.i("[Non-PROD CMS] No. of platform stories placed in the lruCache %d", storiesForPlatform.size)
                            } else {
                                lruCache.put("Explore", storiesForPlatform)
                                Timber.i("No. of platform stories placed in the lruCache %d", storiesForPlatform.size)
                            }
                            storiesForPlatform
                        } else {
                            // The flag is set here only for the empty case. The non-empty path
                            // caches stories without touching it.
                            preferenceManager.setForYouCardsRefreshed(true)
                            emptyList<Story>()
                        }
                    })
        }
    }

    /**
     * The browse category tree: the one the start-up fetch cached, else fetched and cached.
     */
    val browseNavigationCategoriesV2: Observable<BrowseCategoryNavigation>
        get() = (lruCache["BrowseCategoryNavigation"] as? BrowseCategoryNavigation)?.let { Observable.just(it) }
            ?: cmsContentApi.browseNavigation().doOnNext { lruCache.put("BrowseCategoryNavigation", it) }

    /** A curated grid, by the path the grid mappings give for its category. */
    fun getGridWithUrl(gridApiPath: String): Observable<Story> = cmsContentApi.gridWithUrlSuffix(gridApiPath)

    fun getDefaultGrid(): Observable<Story> = cmsContentApi.defaultGrid()

    /**
     * A cached value that is not a Map is treated as missing and refetched. An empty server list
     * gives a new empty map that is not cached.
     */
    fun getMerchandisingZones(): Observable<Map<String, List<Object>>> {
        val zones = lruCache["Zones"]
        val zonesMap = zones as? Map<String, List<Object>>

        return if (zonesMap != null) {
            Observable.just(zonesMap)
        } else {
            cmsContentApi.zones()

                    // Merch Zones error logging.
                    .doOnError(getErrorAction("Zones", "Unexpected error when fetching merchandising zones from CMS"))
                    .map(Function { merchandisingZones: Zones ->
                        val zones = if (merchandisingZones.zones.isEmpty()) null else merchandisingZones.zones

                        if (zones != null) {
                            val zonesMapResult = getZoneKeyModulesMap(zones)
                            lruCache.put("Zones", zonesMapResult)
                            zonesMapResult
                        } else {
                            HashMap<String, List<Object>>()
                        }
                    })
        }
    }

    /**
     * A cached response is returned directly. A fetched one is cached and marks the refreshed flag
     * on success. On error the flag is still set before the error reaches the subscriber.
     */
    fun getOnboardingPreferences(): Observable<PreferencesGroupResponse> {
        val preferencesGroupResponse = lruCache["OnboardingPreferences"] as? PreferencesGroupResponse

        return if (preferencesGroupResponse != null) {
            Observable.just(preferencesGroupResponse)
        } else {
            cmsContentApi.preferencesForGroup("onboarding")
                    .doOnError { throwable: Throwable ->
                        preferenceManager.setOnboardingPreferencesRefreshed(true)

                        Timber.e(throwable, "Unexpected error when fetching onboarding preferences from AWS.")

                        Timber.e(
                                LoggingAnalyticEvent.CmsContentError(
                                        getErrorMessageToLog(throwable, "Unexpected error when fetching onboarding preferences from AWS."),
                                        "Onboarding Preferences",
                                        preferenceManager.cmsUrl,
                                        preferenceManager.cloudCmsPreferences?.batchTitle
                                )
                        )

                        Observable.error<Any>(throwable)
                    }.doOnNext { response ->
                        lruCache.put("OnboardingPreferences", response)
                        Timber.i("Onboarding preferences cached.")
                        preferenceManager.setOnboardingPreferencesRefreshed(true)
                    }
        }
    }

    /**
     * Works like getOnboardingPreferences but for the "settings" group and its own cache key and
     * flag.
     */
    fun getSettingsPreferences(): Observable<PreferencesGroupResponse> {
        val preferencesGroupResponse = lruCache["SettingsPreferences"] as? PreferencesGroupResponse

        return if (preferencesGroupResponse != null) {
            Observable.just(preferencesGroupResponse)
        } else {
            cmsContentApi.preferencesForGroup("settings")
                    .doOnError { throwable: Throwable ->
                        preferenceManager.setSettingsPreferencesRefreshed(true)

                        Timber.e(throwable, "Unexpected error when fetching setting preferences from AWS.")

                        Timber.e(
                                LoggingAnalyticEvent.CmsContentError(
                                        getErrorMessageToLog(throwable, "Unexpected error when fetching setting preferences from AWS."),
                                        "Settings Preferences",
                                        preferenceManager.cmsUrl,
                                        preferenceManager.cloudCmsPreferences?.batchTitle
                                )
                        )
                    }
                    .doOnNext { preferencesGroupResponse1 ->
                        lruCache.put("SettingsPreferences", preferencesGroupResponse1)
                        Timber.i("Settings preferences cached.")
                        preferenceManager.setSettingsPreferencesRefreshed(true)
                    }
        }
    }

    /**
     * Builds a side-effect consumer for doOnError. It logs locally and as a CmsContentError event,
     * and the error still passes on to the subscriber.
     */
    private fun getErrorAction(
            apiCall: String,
            errorMessage: String
    ): Consumer<Throwable> {
        return Consumer {
            Timber.e(it, errorMessage)

            Timber.e(LoggingAnalyticEvent
                    .CmsContentError(
                            getErrorMessageToLog(it, errorMessage),
                            apiCall,
                            preferenceManager.cmsUrl,
                            preferenceManager.cloudCmsPreferences?.batchTitle))

            Observable.error<Any>(it)
        }
    }

    /**
     * Prefers the throwable's own message. The default text is used when the throwable or its
     * message is null.
     */
    private fun getErrorMessageToLog(t: Throwable?, defaultErrorMessage: String): String {
        return if (t?.message != null) t.message.toString() else defaultErrorMessage
    }

}
