package com.ua.rensatix.foryou.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ua.velsania.model.common.Story
import com.ua.velsania.model.commonV2.EGiftCardCta
import com.ua.velsania.model.commonV2.ExperienceCta
import com.ua.velsania.model.commonV2.ExternalUrlCta
import com.ua.velsania.model.commonV2.GiftCardCta
import com.ua.velsania.model.commonV2.GridCta
import com.ua.velsania.model.commonV2.ProductCta
import com.ua.velsania.model.commonV2.QuickAddToBagCta
import com.ua.velsania.model.commonV2.StoryCta
import com.ua.velsania.model.preferences.PreferencesOption
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.content.ui.ForYouFeedCompletionListener
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.rensatix.R
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.FYFLogin
import com.ua.rensatix.common.prompt.PromptManager
import com.ua.rensatix.common.ui.BaseFragment
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.ModuleBuilder
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.NotificationSettingsResponseHandler
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.navigateToDestinationWithId
import com.ua.rensatix.common.util.screenWidth
import com.ua.rensatix.databinding.FragmentForYouBinding
import com.ua.rensatix.foryou.CmsViewModel
import com.ua.rensatix.foryou.CoreMediaDataDomain
import com.ua.rensatix.foryou.CoreMediaDataDomainImpl
import com.ua.rensatix.foryou.data.CmsConfig
import com.ua.rensatix.misc.data.GetPreferencesListener
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.social.ui.SocialShoppingGridActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment that displays the home feed of the application.
 *
 */
class ForYouFragment :
    BaseFragment(),
    ForYouFeedCompletionListener {

    private lateinit var topCmsAdapter: CmsListAdapter

    private lateinit var bottomCmsAdapter: CmsListAdapter

    private var moduleAdapter: ModuleAdapter? = null
    private var moduleBuilder: ModuleBuilder? = null

    @Inject
    lateinit var personalizationPreferencesDataManager: PersonalizationPreferencesDataManager

    @Inject
    lateinit var sfmcManager: SFMCManager

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    private var notificationSettingsResponseHandler: NotificationSettingsResponseHandler? = null

    private val cmsViewModel by viewModels<CmsViewModel> {
        CmsViewModel.Factory(coreMediaDataDomain)
    }

    /**
     * Lazy, so it is built on first use by the view model factory. If the fragment has no activity
     * at that moment, the screen width and colour fall back to 0.
     */
    private val coreMediaDataDomain: CoreMediaDataDomain by lazy {
        CoreMediaDataDomainImpl(
            CmsConfig.FOR_YOU,
            activity?.screenWidth() ?: 0,
            activity?.getColor(R.color.primary_foreground) ?: 0
        )
    }

    private val analyticsViewModel by viewModels<ForYouAnalyticsViewmodel>()

    private val forYouFragmentViewModel by viewModels<ForYouFragmentViewModel>()

    /**
     * Cleared in onDestroyView so it can be reused for the next view, and disposed only in
     * onDestroy, after which any add is disposed at once.
     */
    internal val compositeDisposable = CompositeDisposable()

    /**
     * Counts stories whose cards have finished building. Stories are built one at a time, and each
     * completion callback starts the next story.
     */
    private var storyCompletedCount = 0
    private var stories: List<Story>? = null

    private var appLaunch = false

    private var reachedBottom = false

    private var forYouLoadingCompleted = false

    // need to upload Personalization tags only when app launch to SFMC
    private var uploadPersonalizationPreferences = false

    @Inject
    lateinit var promptManager: PromptManager

    var binding: FragmentForYouBinding? = null

    lateinit var concatAdapter: ConcatAdapter

    /**
     * Attached to the back stack entry for for_you_home rather than to the fragment, so pause and
     * resume follow the navigation destination. It is added in onViewCreated and removed only in
     * onDestroy.
     */
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Cleared on every pause, so the SFMC preference upload in uploadTagsToSfmc runs
                // on the first resume after an app launch and not on later resumes.
                uploadPersonalizationPreferences = false
                manageVideoPlayersInBackground(true)
                // Clearing the reload flag and the fetch trigger on pause means a later return to
                // this screen reuses the built feed instead of refreshing it, unless something
                // sets them again.
                preferenceManager.setReloadForYouFeed(false)
                cmsViewModel.setContentFetchTriggered(false)
            }

            Lifecycle.Event.ON_RESUME -> {
                binding?.run {
                    controlVideoPlayback(forYouRecyclerView)
                }
            }

            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        component().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentForYouBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        // Disposed for good here, as opposed to the clear in onDestroyView, because the fragment
        // itself is going away.
        compositeDisposable.dispose()
        findSafeNavController(R.id.for_you_home)?.run {
            getBackStackEntry(R.id.for_you_home).lifecycle.removeObserver(observer)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Nested layout manager states are kept in the view model so horizontal scroll positions
        // survive view recreation. createCmsAdapter reads them back.
        topCmsAdapter.saveState()
        cmsViewModel.topCmsNestedLayoutManagerStates = topCmsAdapter.layoutManagerStates
        manageVideoPlayersInBackground(false)
        // clear rather than dispose, so the subscriptions added in the next onViewCreated still
        // work.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // When a reload was requested and the preferences were modified, the reload flag is
        // dropped here on resume.
        if (preferenceManager.getReloadForYouFeed() && preferenceManager.getPreferencesModified()) {
            preferenceManager.setReloadForYouFeed(false)
        }

        uploadTagsToSfmc()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentForYouBinding.bind(view).apply {
            secondaryMsg.setFactory {
                AppCompatTextView(ContextThemeWrapper(secondaryMsg.context, R.style.TextStandard)).apply {
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 1
                }
            }
            secondaryMsg.inAnimation = AnimationUtils.loadAnimation(
                secondaryMsg.context,
                R.anim.slide_in_up_slow
            )

            secondaryMsg.outAnimation = AnimationUtils.loadAnimation(
                secondaryMsg.context,
                R.anim.slide_out_up
            )

            compositeDisposable.add(
                forYouFragmentViewModel.primaryMsgObservable.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    ForYouFragmentOnViewCreatedClosure1x2(this),
                    ForYouFragmentOnViewCreatedClosure1x3
                )
            )

            compositeDisposable.add(
                forYouFragmentViewModel.secondaryMsgObservable.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    ForYouFragmentOnViewCreatedClosure1x5(this),
                    ForYouFragmentOnViewCreatedClosure1x6
                )
            )
        }

        topCmsAdapter = createCmsAdapter()
        bottomCmsAdapter = createCmsAdapter()

        setupModuleAdapter()

        // The order fixes the feed layout: top CMS content, then the story modules, then bottom
        // CMS content. Adapter positions used for analytics depend on this order.
        @Suppress("KotlinConstantConditions")
        concatAdapter = ConcatAdapter(topCmsAdapter, moduleAdapter, bottomCmsAdapter).also {
            binding?.run {
                forYouRecyclerView.adapter = it
            }
        }

        binding?.run {
            forYouRecyclerView.addOnScrollListener(analyticsScrollListener())
        }

        binding?.run {
            forYouRecyclerView.addOnScrollListener(videoPlayBackScrollListener())
        }

        // combineLatest emits only after both sources have emitted at least once.
        // distinctUntilChanged keeps an unchanged value from rebuilding the feed.
        compositeDisposable.add(
            Observable.combineLatest(
                cmsViewModel.cmsViewModelObservable.distinctUntilChanged(),
                cmsViewModel.contentFetchTriggeredObservable.distinctUntilChanged(),
                ForYouFragmentOnViewCreatedClosure3
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The spinner shows from subscription until the first combined value or an
                    // error arrives.
                    binding?.loadingIndicator?.isVisible = true
                }.subscribe(
                    { (cmsContent, isContentFetchTriggered) ->

                        Timber.d("ForYouFragment.combineLatest: contentList=$cmsContent, isContentFetchTriggered=$isContentFetchTriggered")

                        topCmsAdapter.submitList(cmsContent.topCoreMediaCmsContent)
                        bottomCmsAdapter.submitList(cmsContent.bottomCoreMediaCmsContent)
                        onExploreStories(cmsContent.cloudCmsContent, isContentFetchTriggered)
                        binding?.loadingIndicator?.isVisible = false
                    },
                    {
                        Timber.e(it, "ForYouFragment.cmsViewModel.cmsViewModelObservable: ")
                        binding?.loadingIndicator?.isVisible = false
                    }
                )
        )

        // An explicit fetch only when a reload is requested. Otherwise the view model's current
        // content feeds the subscription above.
        if (preferenceManager.getReloadForYouFeed()) {
            binding?.loadingIndicator?.isVisible = true
            cmsViewModel.getCmsContent()
        }

        binding?.searchButton?.setOnClickListener {
            findSafeNavController(R.id.for_you_home)?.navigateToDestinationWithId(R.id.search)
        }

        findSafeNavController(R.id.for_you_home)?.run {
            getBackStackEntry(R.id.for_you_home).lifecycle.addObserver(observer)
        }

        // Once the feed has finished loading, a recreated view skips reading app_launch again, so
        // the slide-up animation and SFMC upload are not repeated.
        if (forYouLoadingCompleted) {
            return
        }

        activity?.intent?.extras?.run {
            appLaunch = getBoolean("app_launch", false)
        }

        // A launch with app_launch set schedules one preference upload for the next resume.
        uploadPersonalizationPreferences = appLaunch
    }

    private fun displayOnboardingPrefsSaveFailureAlert() {
        if (preferenceManager.getOnboardingPreferencesUpdateFailure() &&
            !preferenceManager.getOnboardingPrefUpdateFailureAlertDisplayed()
        ) {
            // The flag is set before the dialog is shown, so the alert appears at most once even
            // if showing it fails or there is no context.
            preferenceManager.setOnboardingPrefUpdateFailureAlertDisplayed(true)
            context?.let { context ->
                AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(R.string.onboarding_update_error_title)
                    .setMessage(R.string.onboarding_update_error_message)
                    .setPositiveButton(R.string.onboarding_update_error_positive_button_name, null)
                    .show()
            }
        }
    }

    private fun forYouLoadingCompleted() {
        // Marks the first full load. onViewCreated checks this flag to avoid repeating launch-only
        // work.
        forYouLoadingCompleted = true
        PerformanceMonitoringCustomTraces.apply {
            fyfLoadTimeEnd()
            fyfScreenLoadTraceEnd()
        }

        // appLaunch is reset before animating, so the slide-up runs only once per launch.
        if (appLaunch) {
            appLaunch = false
            slideUpRecyclerView()
        }
        analyticsManager.personalizingProductsScreenViewed()
        promptManager.displayPromptIfNeeded(
            listOf(PromptManager.PromptType.ONBOARDING),
            activity as MainActivity,
            R.anim.fade_in,
            R.anim.fade_out
        )
    }

    /**
     * Only the first story is handed to ModuleBuilder here. The remaining stories are built one by
     * one from feedLoadingCompleted. An empty list leaves moduleBuilder null, so the next emission
     * tries again.
     */
    private fun buildForYouContent(stories: List<Story>) {
        if (stories.isEmpty()) {
            Timber.w("Platform stories is empty, no cards to display!")
            return
        }

        // moduleBuilder stays null if the activity or moduleAdapter is missing, and the next call
        // then tries to build again.
        moduleBuilder = activity?.resources?.displayMetrics?.let { displayMetrics ->
            moduleAdapter?.let { moduleAdapter ->
                activity?.let { activity ->
                    ModuleBuilder(
                        activity,
                        this,
                        stories[0],
                        picasso,
                        displayMetrics,
                        lruCache,
                        moduleAdapter,
                        null,
                        true,
                        false,
                        "explore",
                        "explore",
                        "null"
                    )
                }
            }
        }

        moduleBuilder?.buildCardSections()
    }

    override fun feedLoadingCompleted() {
        Timber.i(
            "%s, %s",
            storyCompletedCount,
            "ExtraTag: ModuleBuilder"
        )

        // Incremented before comparing, so with 3 stories the callbacks after stories 1 and 2
        // build stories 2 and 3 (indexes 1 and 2). The third callback reaches 3 >= 3 and finishes
        // loading.
        storyCompletedCount++

        stories?.let {
            // If stories is null the callback is ignored and loading never completes from here.
            if (storyCompletedCount >= it.count()) {
                Timber.d(
                    "Number Stories completed: %s, %s",
                    storyCompletedCount,
                    "ExtraTag: ModuleBuilder"
                )

                forYouLoadingCompleted()
            } else {
                Timber.d("Building card sections for %s", it[storyCompletedCount].title)

                moduleBuilder?.initStoryInfo(it[storyCompletedCount], null)
                moduleBuilder?.buildCardSections()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        activity?.run {
            // The response handler is dropped after one report so it fires at most once.
            if (requestCode == PushNotificationPromptActivity.REQUEST_DETAILS_SETTINGS) {
                val enabled = ShopUtils.arePushNotificationsEnabled(this)

                if (!enabled) {
                    Timber.d("Notifications are still disabled.")
                } else {
                    Timber.d("Push Notifications are enabled now, will report settings to server!")
                }

                notificationSettingsResponseHandler?.run {
                    notificationsEnabled(enabled)
                    notificationSettingsResponseHandler = null
                }
            }
        }
    }

    /**
     * Each story gets a storyPosition one higher than its position: the first story gets 1, the
     * second 2.
     */
    private fun onExploreStories(stories: List<Story>, isContentFetchTriggered: Boolean) {
        // Stories are renumbered starting at 1
        this.stories = stories.mapIndexed { index, story ->
            story.copy(storyPosition = index.inc())
        }

        if (activity == null) {
            return
        }

        // The first content builds the feed from scratch. Later content either refreshes it or
        // just marks loading complete.
        if (moduleBuilder == null) {
            buildForYouContent(stories)
        } else {
            // A refresh happens only when a reload was requested and this emission came from an
            // explicit fetch. It scrolls back to the top and resets the counter so the sequential
            // build starts again.
            if (preferenceManager.getReloadForYouFeed() && isContentFetchTriggered) {
                binding?.forYouRecyclerView?.scrollToPosition(0)

                storyCompletedCount = 0

                moduleBuilder?.refreshForYouFeed(stories[0], null)
            } else {
                forYouLoadingCompleted()
            }
        }
    }

    private fun setupModuleAdapter() {
        // The module adapter is created once and reused across view recreations, keeping its
        // cards. The scroll listener below is attached to each new RecyclerView.
        if (moduleAdapter == null) {
            moduleAdapter = ModuleAdapter(
                ArrayList(),
                picasso,
                activity?.resources?.displayMetrics,
                lruCache,
                preferenceManager,
                analyticsManager,
                savedItemsPresenter,
                buttonlessCtaProcessor,
                "explore",
                "explore",
                "explore",
                shopConfig
            ).apply {
                // Scroll position is restored only after the adapter has items, so an empty
                // adapter does not consume the saved state.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }

        binding?.forYouRecyclerView?.let { rv ->
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) being false means the list is at its bottom. The flag
                    // limits tracking to one event per arrival there.
                    if (!recyclerView.canScrollVertically(1) && !reachedBottom) {
                        reachedBottom = true // only track once
                        analyticsManager.scrolledToForYouBottom()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any upward scroll re-arms the bottom event.
                    if (dy < 0) {
                        reachedBottom = false // can track again when user scrolls back down
                    }
                }
            })
        }
    }

    private fun analyticsScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager

                if (layoutManager is LinearLayoutManager) {
                    val lastCompletelyVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()

                    // Maps the global position back to the wrapped adapter and its local position.
                    // The check below skips positions that do not resolve.
                    // (ConcatAdapter of recyclerview 1.2 has no getWrappedAdapterAndPosition.)
                    var localPosition = lastCompletelyVisibleItemPosition
                    concatAdapter.adapters.firstOrNull { adapter ->
                        (localPosition < adapter.itemCount).also { if (!it) localPosition -= adapter.itemCount }
                    }?.let { it to localPosition }?.run {
                        if (second == RecyclerView.NO_POSITION) {
                            return
                        }

                        // Each adapter supplies its own title. An unknown adapter is logged and
                        // produces no tracking event.
                        val title = when (first) {
                            is CmsListAdapter ->
                                (first as CmsListAdapter).getContentItem(
                                    second
                                ).title

                            is ModuleAdapter ->
                                (first as ModuleAdapter).getDataItem(
                                    second
                                ).storyTitleText ?: ""

                            else -> {
                                Timber.e(
                                    MalformedAdapterInForYouFeed(
                                        "ForYouFragment: onScrolled: $this"
                                    )
                                )
                                null
                            }
                        }

                        title?.let {
                            cmsViewModel.trackListScrolledForBiteSizedContent(
                                it,
                                lastCompletelyVisibleItemPosition
                            )
                        }
                    }
                } else {
                    Timber.d("ForYouFragment.onScrolled: ")
                }
            }
        }
    }

    private fun videoPlayBackScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                controlVideoPlayback(recyclerView)
            }
        }
    }

    /**
     * Runs on the Default dispatcher within the fragment lifecycle scope, so the work is cancelled
     * when the fragment is destroyed.
     */
    private fun controlVideoPlayback(recyclerView: RecyclerView) {
        lifecycleScope.launch(
            Dispatchers.Default +
                ForYouFragmentControlVideoPlaybackInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key),
            block = ForYouFragmentControlVideoPlaybackClosure2(recyclerView, this)
        )
    }

    /**
     * With no binding there are no players to manage, and nothing is launched.
     */
    private fun manageVideoPlayersInBackground(pause: Boolean) {
        binding?.let { binding ->
            lifecycleScope.launch(
                Dispatchers.Default +
                    ForYouFragmentManageVideoPlayersInBackgroundLambdaInlinedCoroutineExceptionHandlerClosure32x1(
                        CoroutineExceptionHandler.Key
                    ),
                block = ForYouFragmentManageVideoPlayersInBackgroundClosure1x2(binding, pause, this)
            )
        }
    }

    private fun uploadTagsToSfmc() {
        // The upload only happens when the flag was set from an app launch and has not yet been
        // cleared by a pause.
        if (uploadPersonalizationPreferences) {
            personalizationPreferencesDataManager.getSelectedPreferences(
                object :
                    GetPreferencesListener {
                    override fun onSuccess(selections: List<PreferencesOption>) {
                        Timber.i("Sending up preferences(tags) to SFMC")

                        cmsViewModel.sendUserShoppingPreferenceAttributesToSFMC(selections)

                        val tags = ShopUtils.getTagsForPreferences(selections)
                        compositeDisposable.add(
                            sfmcManager.savePersonalizationPreferencesTags(
                                true,
                                *tags.toTypedArray()
                            ).subscribe(
                                { Timber.d("ForYouFragment.uploadTagsToSfmc:") },
                                ForYouFragmentUploadTagsToSfmcOnSuccessClosure1x1x2
                            )
                        )
                    }
                }
            )
        }

        // The app tag is uploaded only while it is not yet marked as uploaded. The mark is set
        // only on success, so a failed upload is retried on a later resume.
        val stamp =
            preferenceManager.getAppTag()?.takeUnless {
                preferenceManager.isSfmcAppTagUploaded()
            }

        stamp?.let {
            // saveAppPlatformAttribute may return null, and then nothing is subscribed or tracked.
            sfmcManager.saveAppPlatformAttribute(it)?.subscribe(
                {
                    Timber.d(
                        "ForYouFragment.saveAppPlatformAttribute: "
                    )

                    preferenceManager.setSfmcAppTagUploaded(true)
                },
                ForYouFragmentUploadTagsToSfmcClosure5
            )?.let { disposable -> compositeDisposable.add(disposable) }
        }
    }

    /**
     * Both the top and bottom adapters are restored from topCmsNestedLayoutManagerStates.
     */
    private fun createCmsAdapter(): CmsListAdapter {
        return CmsListAdapter().apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            layoutManagerStates = cmsViewModel.topCmsNestedLayoutManagerStates

            // The subscription is registered in compositeDisposable through the final argument, so
            // it ends with the view.
            cmsContentClickObservable.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                {
                    Timber.d("ForYouFragment.cmsContentClickObservable: $it")
                    when (it) {
                        is Content -> {
                            Timber.d(
                                "SearchFragmentV2.ctaClickObservable: ${it.ctaContent}"
                            )

                            when (val navData = it.ctaContent.navData) {
                                is ExperienceCta -> {
                                    findSafeNavController(R.id.for_you_home)?.run {
                                        navigateToDestinationWithId(R.id.a_more)?.navigate(R.id.rewards_locker)
                                    }
                                }

                                is StoryCta ->
                                    findSafeNavController(R.id.for_you_home)?.run {
                                        navigate(
                                            ForYouFragmentDirections.forYouToStoryScreen(
                                                storyId = navData.storyId,
                                                fromForYouFeed = true
                                            )
                                        )
                                    }

                                is ProductCta -> {
                                    // A UPC code takes precedence. Without one, the product is
                                    // opened by style code alone.
                                    val productArg =
                                        navData.upcCode?.let { upcCode ->
                                            ProductDetailNavArg.UniversalProductCode(
                                                upcCode = upcCode
                                            )
                                        } ?: ProductDetailNavArg.StyleColorSizeCode(
                                            styleCode = navData.styleCode
                                        )

                                    findSafeNavController(R.id.for_you_home)?.run {
                                        navigate(ForYouFragmentDirections.toPdp(productArg))
                                        analyticsViewModel.trackExploreCardProductClicked(
                                            it.ctaContent
                                        )
                                    }
                                }

                                is ExternalUrlCta -> {
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        navData.uri
                                    ).apply {
                                        // NO_HISTORY keeps the external viewer activity out of the
                                        // back stack once the user leaves it.
                                        flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                                    }

                                    Timber.d("ForYouFragment.cmsContentClickObservable: ${navData.uri}")

                                    startActivity(intent)
                                }

                                is GiftCardCta -> {
                                    // Physical gift card: isGiftCard true and isEGiftCard false.
                                    // The e-gift branch below swaps both.
                                    findSafeNavController(R.id.for_you_home)?.run {
                                        navigate(
                                            ForYouFragmentDirections.forYouToGiftCard(
                                                styleCode = navData.styleCode,
                                                colorCode = null,
                                                isGiftCard = true,
                                                isEGiftCard = false
                                            )
                                        )
                                    }
                                }

                                is EGiftCardCta -> {
                                    findSafeNavController(R.id.for_you_home)?.run {
                                        navigate(
                                            ForYouFragmentDirections.forYouToGiftCard(
                                                styleCode = navData.styleCode,
                                                colorCode = null,
                                                isGiftCard = false,
                                                isEGiftCard = true
                                            )
                                        )
                                    }
                                }

                                is GridCta -> {
                                    findSafeNavController(R.id.for_you_home)?.run {
                                        navigate(
                                            ForYouFragmentDirections.forYouToGrid(
                                                categoryId = navData.categoryId,
                                                categoryName = navData.categoryName
                                            )
                                        )
                                        analyticsViewModel.trackExploreCardGoToGridAction(
                                            ctaContent = it.ctaContent,
                                            position = it.position
                                        )
                                    }
                                }

                                is QuickAddToBagCta -> {
                                    // Quick add opens by style and colour, with no size.
                                    val productArg = ProductDetailNavArg.StyleColorSizeCode(
                                        styleCode = navData.styleCode,
                                        colorCode = navData.colorCode
                                    )

                                    findSafeNavController(R.id.for_you_home)?.run {
                                        navigate(ForYouFragmentDirections.toQuickAddToBagDialog(productArg))
                                        Timber.d(
                                            "ForYouFragment.cmsContentClickObservable: ${navData.styleCode}"
                                        )
                                    }
                                }

                                else ->
                                    Timber.w("ForYouFragment.cmsContentClickObservable: $navData")
                            }
                        }

                        is SocialContent -> {
                            activity?.run {
                                startActivity(
                                    Intent(
                                        this,
                                        SocialShoppingGridActivity::class.java
                                    )
                                )

                                analyticsManager.socialShoppingModuleClicked()
                            }
                        }

                        SignIn -> {
                            findSafeNavController(R.id.for_you_home)?.run {
                                // The log-in tab (1) and the Default originator are the values sent
                                // for a sign-in started from this feed.
                                navigate(
                                    ForYouFragmentDirections.toLogin(
                                        originator = "Default",
                                        initialTab = 1,
                                        showLoyaltyCheckbox =
                                        forYouFragmentViewModel.isLoyaltyEnabled
                                    )
                                )

                                AnalyticEvent.logEvent(FYFLogin())
                            }
                        }
                    }
                },
                ForYouFragmentCreateCmsAdapterClosure1x2,
                {
                    Timber.w("ForYouFragment.cmsContentClickObservable: ")
                },
                compositeDisposable
            )

            onMediaClickObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (timeStamp, content) ->
                        Timber.d("ForYouFragment.onMediaClickObservable: timeStamp:$timeStamp, content:$content")
                        findSafeNavController(R.id.for_you_home)?.navigate(
                            ForYouFragmentDirections.toVideoPlayerDialog(
                                timeStamp,
                                content
                            )
                        )
                    },
                    ForYouFragmentCreateCmsAdapterClosure1x5,
                    {
                        Timber.w("ForYouFragment.onMediaClickObservable: ")
                    },
                    compositeDisposable
                )

            videoClickAnalyticsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("ForYouFragment.videoClickAnalyticsObservable: $it")
                        analyticsViewModel.trackVideoClickAnalytics(it)
                    },
                    ForYouFragmentCreateCmsAdapterClosure1x8,
                    {
                        Timber.w("ForYouFragment.videoClickAnalyticsObservable: ")
                    },
                    compositeDisposable
                )
        }
    }

    private fun slideUpRecyclerView() {
        binding?.run {
            // The list starts one screen height below its place and animates to 0 over 750 ms. For
            // example, on a 2400 px tall display it slides up 2400 px.
            forYouRecyclerView.translationY =
                root.context.resources.displayMetrics.heightPixels.toFloat()

            ObjectAnimator.ofFloat(forYouRecyclerView, "translationY", 0f).apply {
                duration = 750L
                start()
                // The listener is added right after start, while the 750 ms animation is still
                // running, so its end still reaches it. The onboarding failure alert waits until
                // the list has settled.
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            displayOnboardingPrefsSaveFailureAlert()
                        }
                    }
                )
            }
        }
    }

    /**
     * Used only to log an unexpected adapter type found in the concat adapter.
     */
    class MalformedAdapterInForYouFeed(message: String) : Throwable(message)
}
