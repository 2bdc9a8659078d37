package com.ua.rensatix.foryou.ui

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.Bind
import butterknife.ButterKnife

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.content.ui.view.EditorialCopyModuleView
import com.ua.zenvenix.content.ui.view.HeroMiniModuleView
import com.ua.zenvenix.content.ui.view.HeroModuleView
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.rensatix.common.data.SalesForceMarketingCloudManager
import com.ua.rensatix.common.prompt.PromptManager
import com.ua.rensatix.common.ui.BaseNavigationActivity
import com.ua.rensatix.common.ui.ModuleBuilder
import com.ua.rensatix.common.ui.view.DynamicOutfitModuleView
import com.ua.rensatix.common.ui.view.EditorialProductMiniModuleView
import com.ua.rensatix.common.ui.view.EditorialProductModuleView
import com.ua.rensatix.common.ui.view.EditorialVideoModuleView
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.common.ui.view.NavigationModuleView
import com.ua.rensatix.common.ui.view.NotificationSettingsResponseHandler
import com.ua.rensatix.common.ui.view.OneUpProductModuleView
import com.ua.rensatix.common.ui.view.OutfitModuleView
import com.ua.rensatix.common.ui.view.ProductCategoryModuleView
import com.ua.rensatix.common.ui.view.TwoUpProductModuleView
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.firebase.data.ParticleEffectLocation
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity

import javax.inject.Inject

import timber.log.Timber

/**
 * @deprecated Bottom Nav. Delete this class after regression
 */
@Deprecated("Bottom Nav. Delete this class after regression")
class ForYouActivity : BaseNavigationActivity() {
    @Inject
    lateinit var promptManager: PromptManager

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    @Inject
    lateinit var scene7UrlBuilder: Scene7UrlBuilder

    @Bind(R.id.header_container)
    lateinit var headerContainer: LinearLayout

    @Bind(R.id.toolbar)
    lateinit var activityToolbar: Toolbar

    @Bind(R.id.error_container)
    lateinit var errorContainer: LinearLayout

    @Bind(R.id.loading_indicator)
    lateinit var loadingIndicator: LoadingIndicatorView

    @Bind(R.id.global_message_banner_container)
    lateinit var globalMessageBannerContainer: RelativeLayout

    @Bind(R.id.auto_apply_promo_code_banner)
    lateinit var autoApplyPromoCodeBanner: ViewGroup

    @Bind(R.id.global_msg_banner_dismiss_icon)
    lateinit var globalMsgBannerDismissIcon: View

    @Bind(R.id.for_you_module_recycler_view)
    lateinit var forYouRecyclerView: RecyclerView

    @Bind(R.id.ua_toolbar_logo)
    lateinit var uaToolbarLogo: ImageView

    private var appLaunch = false

    private var notificationSettingsResponseHandler: NotificationSettingsResponseHandler? = null

    // determine if the for You loading has already been done
    private var forYouLoadingCompleted = false
    // determine if the global message banner is displayed
    private var globalMessageBannerDisplayed = false
    // determine if the auto apply promo banner is displayed
    private var autoApplyPromoBannerDisplayed = false
    private var uploadPersonalizationPreferences = false

    private lateinit var displayMetrics: DisplayMetrics

    // Story Landing Related
    private var requestedCardId: String? = null

    private var lastStoryIdViewed: String? = null
    private var lastStoryIdBlogViewed: String? = null

    private var particleEffectLocation: ParticleEffectLocation? = null

    private var triggerParticleEffectLocationAlways: Boolean = false

    private var cartMenuItem: MenuItem? = null

    /**
     * Set up the params for the particle effect of the for you page
     */
    private fun setUpParticleEffectParams() = with(shopConfig) {
        particleEffectLocation = particleEffectLocations?.forYou
        // isAlways is nullable, so only an explicit true sets the flag; a missing or false value
        // leaves any earlier true in place, because the flag is never reset here.
        particleEffectLocation?.let {
            triggerParticleEffectLocationAlways = it.isAlways == true
        }
    }

    private fun setupRecyclerViewScrollListener() {
        forYouRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // determine the last recyclerview item visible to users during list scrolling
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                // NO_POSITION (-1) comes back when nothing is laid out yet, such as an empty
                // adapter; indexing the adapter with it would fail, so the listener stops early.
                if (lastPosition == RecyclerView.NO_POSITION) return

                // The cast assumes the list is always backed by a ModuleAdapter and a
                // LinearLayoutManager; any other adapter or layout manager throws
                // ClassCastException on the first scroll.
                val adapter = recyclerView.adapter as ModuleAdapter
                // The view holder can be null even for a visible position, for instance while a
                // layout is pending, so the item view is kept nullable and module analytics are
                // skipped in that case.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(lastPosition)
                val itemView = viewHolder?.itemView
                val moduleItem = adapter.getDataItem(lastPosition)
                val viewType = moduleItem.viewType
                val storyId = moduleItem.storyId

                // Analytics API hook for the story card viewed analytics
                if (storyId != null && storyId != lastStoryIdViewed) {
                    // Only the last story id is remembered, so scrolling A, B, A reports A twice;
                    // staying on one story reports it once.
                    lastStoryIdViewed = storyId
                    // A story position of zero or less never reports a card view, even though the
                    // id above is still recorded as seen.
                    if (moduleItem.storyPosition > 0) {
                        val storyTitle = moduleItem.storyTitleText
                        if (storyTitle != null) {
                            analyticsManager.exploreCardViewed(storyTitle, moduleItem.storyPosition)
                        }
                    }
                }

                // Analytics API hook for the module viewed analytics
                /**
                 * to avoid module viewed analytics get triggered during the completed loading of
                 * for you modules, we start recording module viewed analytics in scrolling only
                 * when the modules have been completely loaded, otherwise the module viewed analytics
                 * could be recorded during the init loading of for you modules.
                 */
                if (forYouLoadingCompleted) itemView?.let { view ->
                    recordViewedEventForModule(view, moduleItem, viewType)
                }

                // Analytics API hook for the blog module viewed analytics
                val links = moduleItem.cardSection?.content?.links
                // Only the first CTA is checked, and only when its type is exactly "url".
                if (links != null && !links.ctas.isNullOrEmpty()) {
                    val cta = moduleItem.cardSection?.content?.links?.ctas?.get(0)
                    if (cta != null && ("url" == cta.type)) {
                        // only when the cta url contains "blog" and the storyId is not duplicated
                        val url = cta.url
                        // The match is a plain substring test, so any URL containing "blog"
                        // anywhere counts. Blog views are deduplicated separately from card views,
                        // so one story can report both.
                        if (url != null && url.contains("blog") && storyId != null && storyId != lastStoryIdBlogViewed) {
                            lastStoryIdBlogViewed = storyId
                            analyticsManager.blogModuleViewed(url)
                        }
                    }
                }
            }
        })
    }

    /**
     * The numeric view types must match the ones ModuleAdapter assigns to each module view class.
     * A mismatch raises ClassCastException, and a null itemView raises NullPointerException on the
     * cast. Unlisted types are only logged.
     */
    fun recordViewedEventForModule(itemView: View?, moduleItem: ModuleItem, moduleViewType: Int) {
        // pick the module view matching the adapter's module view type
        when (moduleViewType) {
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_COPY_MODULE -> (itemView as EditorialCopyModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_PRODUCT_MODULE -> (itemView as EditorialProductModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_DYNAMIC_OUTFIT_MODULE -> (itemView as OutfitModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_HERO_MINI -> (itemView as HeroMiniModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_PRODUCT_MINI -> (itemView as EditorialProductMiniModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_OUTFIT_FACETS -> (itemView as DynamicOutfitModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_VIDEO_MODULE -> (itemView as EditorialVideoModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_HERO -> (itemView as HeroModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_NAVIGATION -> (itemView as NavigationModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_TWO_UP_PRODUCT_MODULE -> (itemView as TwoUpProductModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_PRODUCT_CATEGORY_MODULE -> (itemView as ProductCategoryModuleView).recordModuleViewedEvent()
            ModuleBuilder.CARD_VIEW_TYPE_FEATURED_PRODUCT -> (itemView as OneUpProductModuleView).recordModuleViewedEvent()
            else -> Timber.i("Unsupported view type %s for recording module viewed analytics", moduleItem.viewType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the notification settings request
        if (requestCode == PushNotificationPromptActivity.REQUEST_DETAILS_SETTINGS) {
            // Pass the current Push Notification enabled value to the waiting handler.
            val pushEnabled = ShopUtils.arePushNotificationsEnabled(this)
            if (!pushEnabled) Timber.d("Notifications are still disabled.")
            else Timber.d("Push Notifications are enabled now, will report settings to server!")

            // The handler is notified once and then cleared, so a second result with the same code
            // notifies no one.
            notificationSettingsResponseHandler?.let { handler ->
                handler.notificationsEnabled(pushEnabled)

                notificationSettingsResponseHandler = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_for_you)

        // Views must be bound before injection and toolbar setup, since the steps below read the
        // bound fields right away.
        ButterKnife.bind(this)

        component().inject(this)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        displayMetrics = DisplayMetrics()
        // The display metrics are captured once, at creation; later configuration changes do not
        // refresh them here.
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        super.setupToolbar(activityToolbar)

        drawerLayout?.let { setupDrawer(it, activityToolbar) }

        activityToolbar.setNavigationIcon(R.drawable.hamburger_badge_drawable)

        uaToolbarLogo.visibility = View.VISIBLE

        // The cast works only because the navigation icon set just above is expected to inflate to
        // a LayerDrawable; a different drawable would throw.
        hamburgerBadgeDrawable = activityToolbar.navigationIcon as LayerDrawable

        activityToolbar.bringToFront()

        setupGlobalMessageElements(globalMessageBannerContainer, globalMsgBannerDismissIcon)

        // Check whether it's a clean start or a warm start
        appLaunch = intent.extras?.getBoolean("app_launch", false) ?: false
        // Preference upload is armed only on an app-launch start and disarmed in onPause, so it
        // cannot carry over to a later resume.
        uploadPersonalizationPreferences = appLaunch
        requestedCardId = intent.getStringExtra("requested_card_id")

        loadingIndicator.visibility = View.VISIBLE

        setupRecyclerViewScrollListener()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.for_you_menu, menu)
        cartMenuItem = menu.findItem(R.id.menu_select_cart)
        return true
    }

    override fun onPause() {
        super.onPause()
        uploadPersonalizationPreferences = false
        MobileCore.lifecyclePause()
    }

    override fun onPostResume() {
        super.onPostResume()

        if (preferenceManager.getAppTag() != null && !preferenceManager.isSfmcAppTagUploaded()) {
            if (SalesForceMarketingCloudManager.saveAttributeForUser("App Platform",
                            preferenceManager.getAppTag()))
                // The uploaded flag is set only when the save succeeds, so a failed save is
                // retried on the next resume. The log line below runs either way.
                preferenceManager.setSfmcAppTagUploaded(true)
            Timber.e("App tag has been pushed up to SFMC for user.")
        }
    }

    override fun onResume() {
        super.onResume()

        MobileCore.lifecycleStart(null)

        // The reload flag is cleared only when the preferences were also modified; otherwise it
        // stays set.
        if (preferenceManager.getReloadForYouFeed() &&
                preferenceManager.getPreferencesModified()) {
            preferenceManager.setReloadForYouFeed(false)
        }

        // Show loading indicator if the forYou feed
        // hasn't been completely loaded
        if (!forYouLoadingCompleted) loadingIndicator.visibility = View.VISIBLE

        globalMessageBannerDisplayed = displayGlobalMessageBanner(globalMessageBannerContainer)
        autoApplyPromoBannerDisplayed = displayAutoApplyPromoBanner(autoApplyPromoCodeBanner)

        updateMessageBadgeCount(this, hamburgerBadgeDrawable)

        // The particle settings are read again on every resume, so config changes are picked up
        // without recreating the activity.
        setUpParticleEffectParams()
    }

}
