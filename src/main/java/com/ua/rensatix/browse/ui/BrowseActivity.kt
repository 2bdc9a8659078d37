package com.ua.rensatix.browse.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.Bind
import butterknife.ButterKnife

import com.adobe.marketing.mobile.MobileCore
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.common.Page
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseNavigationActivity
import com.ua.rensatix.common.ui.view.BrowseProductRecommendationsView
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.util.ShopUtils

import javax.inject.Inject

import timber.log.Timber

@Deprecated(message = "Bottom Nav. Delete this class after regression")
class BrowseActivity : BaseNavigationActivity(), BrowseContract.View,
    BrowseAdapter.LevelListener, BreadcrumbAdapter.BreadcrumbTrailListener {

    private var handler = Handler()
    private val interpolator = LinearInterpolator()
    @Inject lateinit var browsePresenter: BrowsePresenter
    @Bind(com.paypal.pyplcheckout.R.id.toolbar) lateinit var toolbar: Toolbar
    @Bind(R.id.browse_merc_zones_view_pager) lateinit var merchZonesViewPager: ViewPager
    @Bind(R.id.global_message_banner_container) lateinit var globalMessageBannerContainer: RelativeLayout
    @Bind(R.id.global_message_dismiss_icon) lateinit var globalMsgBannerDismissIcon: View
    @Bind(R.id.auto_apply_promo_code_banner) lateinit var autoApplyPromoCodeBanner: ViewGroup
    @Bind(R.id.browse_container) lateinit var browseContainer: View
    @Bind(R.id.browse_recyclerview_container) lateinit var browseRecyclerViewContainer: View
    @Bind(R.id.browse_recyclerview) lateinit var browseRecyclerView: RecyclerView
    @Bind(R.id.browse_tout_container) lateinit var browseToutContainer: LinearLayout
    @Bind(R.id.browse_content_container) lateinit var browseContentContainer: LinearLayout
    @Bind(R.id.breadcrumb_animator_view) lateinit var breadcrumbAnimatorView: RelativeLayout
    @Bind(R.id.breadcrumb_recyclerview) lateinit var breadcrumbRecyclerView: RecyclerView
    @Bind(R.id.breadcrumb_holder) lateinit var breadcrumbHolder: View
    @Bind(R.id.bottom_shadow) lateinit var bottomShadow: View
    @Bind(R.id.top_shadow) lateinit var topShadow: View
    @Bind(R.id.product_recommendations_container) lateinit var productRecommendationsContainer: LinearLayout
    @Bind(R.id.loading_indicator_view) lateinit var loadingIndicatorView: LoadingIndicatorView

    private var merchZonesDisplayed: Boolean = false
    private var merchZonesPagerAdapter: BrowseMercZonesPagerAdapter? = null
    private var merchZonesHeight: Float = 0.toFloat()
    private var browseDataFetched: Boolean = false
    private var branchLevel: Int = 0
    private var browseHolderHeight: Float = 0.toFloat()
    lateinit var browseAdapter: BrowseAdapter
    lateinit var breadcrumbAdapter: BreadcrumbAdapter
    private var verticalAnimationDuration: Int = 0
    private var horizontalAnimationDuration: Int = 0
    private var breadcrumbAnimatorWidth: Float = 0.toFloat()
    private var topCategory: BrowseCategory? = null
    lateinit var res: Resources
    lateinit var inflater: LayoutInflater
    lateinit var displayMetrics: DisplayMetrics
    private var displayProductRecommendations: Boolean = false
    @Inject lateinit var savedItemsPresenter: SavedItemsPresenter
    @Inject lateinit var scene7UrlBuilder: Scene7UrlBuilder
    @Inject lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    private val merchZonesPages = ArrayList<Page>()
    private lateinit var productRecommendationsView: BrowseProductRecommendationsView
    private lateinit var moduleAdapter: ModuleAdapter
    private lateinit var breadcrumbLinearLayoutManager: BrowseLinearLayoutManager

    private val setupHomeButtonListener = object : NavigateCategoryCompleteListener {
        override fun navigationComplete() {
            setupHomeButton()
        }
    }

    private fun saveMerchZonesPages(modules: List<Object>?) {
        if (modules == null || modules.isEmpty()) {
            Timber.e("No merchandising zones for browse - will hide the carousel")
            return
        }

        // An empty or null list returns early, so merchZonesPages stays empty and setupToutContent
        // later hides the carousel.
        Timber.e("No. of modules in the merc. zones for browse - %d", modules.size)

        for (i in modules.indices) {
            val module = modules[i]

            // Only the first module that is a "cta" carousel and has at least one page is used;
            // the break stops the scan, so pages from any later matching modules are never added.
            if (module.type != "carousel") {
                continue
            }
            if (module.subtype == null || module.subtype != "cta") {
                continue
            }
            if (module.content == null) {
                continue
            }
            val content = module.content
            if (content != null) {
                val pages = content.pages
                if (pages != null && !pages.isEmpty()) {
                    Timber.e("Found module with merch. zone pages to be displayed")
                    val modulePages = module.content?.pages
                    if (modulePages != null) {
                        this.merchZonesPages.addAll(modulePages)
                    }
                    break
                }
            }
        }

        Timber.e("No. of merch. zone pages to display on carousel - %d", this.merchZonesPages.size)
    }

    private val windowHeight: Int get() = displayMetrics.heightPixels
    private val windowWidth: Int get() = displayMetrics.widthPixels
    private val toolbarHeight: Int get() = ShopUtils.getActionBarHeight(this)
    private val statusBarHeight: Int
        get() = resources.getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

    private fun getMerchZonesOffset(): Float {
        return if (merchZonesDisplayed) merchZonesHeight else 0f
    }

    private fun populateMerchZones(pages: List<Page>?) {
        merchZonesDisplayed = true

        browseContentContainer.setPadding(0, 0, 0, 0)

        val pageWidthReduceFactor = resources.getDimension(R.dimen.browse_merc_zones_page_width_reduce_factor).toInt()
        // Each page is narrower than the screen by the reduce factor. Together with pageMargin,
        // this is what lets part of the neighbouring pages show.
        val pageWidth = displayMetrics.widthPixels - pageWidthReduceFactor

        // The page height is a fixed fraction of the page width, so all pages share one aspect
        // ratio. For example, a page width of 1000 px gives a page height of 309 px.
        val pageHeight = (pageWidth * 0.3096).toInt()

        merchZonesPagerAdapter = BrowseMercZonesPagerAdapter(
            this,
            pageWidth,
            pageHeight,
            pages.orEmpty(),
            lruCache,
            picasso,
            scene7UrlBuilder
        )
        merchZonesViewPager.adapter = merchZonesPagerAdapter

        val pageMargin = resources.getDimension(R.dimen.browse_merc_zones_view_pager_margin).toInt()
        merchZonesViewPager.pageMargin = pageMargin
        // With a limit of 2, two pages on each side stay attached, so short swipes between nearby
        // pages do not rebind their images.
        merchZonesViewPager.offscreenPageLimit = 2

        val topBottomMargin = resources.getDimension(R.dimen.browse_merc_zones_top_bottom_margin).toInt()
        // The pager height covers the page plus the top and bottom margins. For example, a 309 px
        // page with a 16 px margin gives 341 px. getMerchZonesOffset reads this value, so it must
        // be set before setupCategoriesMainContainer runs.
        merchZonesHeight = (pageHeight + topBottomMargin * 2).toFloat()
        ShopUtils.setViewHeight(merchZonesViewPager, merchZonesHeight.toInt())
    }

    private fun setupProductRecommendationsView() {
        // The "hide_setting" override suppresses the preference and "display_setting" forces the
        // zones on. Any other override value leaves the preference in charge.
        val displayCatRecZones = preferenceManager.displayRecZonesOnCategories() && "hide_setting" != preferenceManager.categoriesRecZonesOverrideValue
        val override = "display_setting" == preferenceManager.categoriesRecZonesOverrideValue
        displayProductRecommendations = displayCatRecZones || override

        Timber.d("Display product recs ? %b", displayProductRecommendations)

        productRecommendationsView = BrowseProductRecommendationsView(this)
        productRecommendationsContainer.addView(productRecommendationsView)

        moduleAdapter = ModuleAdapter(
                ArrayList(),
                picasso,
                null,
                lruCache,
                preferenceManager,
                analyticsManager,
                savedItemsPresenter,
                buttonlessCtaProcessor,
            null,
            null,
            null,
            shopConfig
        )

        ShopUtils.setViewHeight(loadingIndicatorView, productRecommendationsView.recZoneHeight)
    }

    private fun setupCategoriesMainContainer() {
        branchLevel = 0

        browseRecyclerView.layoutManager = BrowseLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        browseAdapter = BrowseAdapter(this, null, analyticsManager)
        browseAdapter.setLevelListener(this)
        browseRecyclerView.adapter = browseAdapter

        // The category holder takes the window height minus the status bar, toolbar, two vertical
        // margins, the breadcrumb row and, when shown, the merch zones pager. populateMerchZones
        // must run first for the offset to be included.
        if (merchZonesDisplayed) {
            browseHolderHeight = (windowHeight.toFloat() - statusBarHeight - toolbarHeight - res.getDimension(R.dimen.activity_vertical_margin) * 2
                - res.getDimension(R.dimen.breadcrumb_height) - getMerchZonesOffset()).toFloat()
        } else {
            browseHolderHeight = (windowHeight.toFloat() - statusBarHeight - toolbarHeight - res.getDimension(R.dimen.activity_vertical_margin) * 2
                - res.getDimension(R.dimen.breadcrumb_height)).toFloat()
        }

        verticalAnimationDuration = res.getInteger(R.integer.breadcrumb_vertical_translation_duration)
    }

    private fun setupBreadcrumbs() {
        breadcrumbLinearLayoutManager = BrowseLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        breadcrumbRecyclerView.layoutManager = breadcrumbLinearLayoutManager
        breadcrumbAdapter = BreadcrumbAdapter(this)
        breadcrumbAdapter.setBreadcrumbTrailListener(this)
        breadcrumbRecyclerView.adapter = breadcrumbAdapter

        breadcrumbAnimatorView.visibility = View.INVISIBLE

        // The breadcrumb area is the window width minus the horizontal margin on each side. All
        // centring and scrolling in the breadcrumb animations is measured against this width.
        breadcrumbAnimatorWidth = windowWidth - 2 * res.getDimension(R.dimen.activity_horizontal_margin)
        horizontalAnimationDuration = res.getInteger(R.integer.breadcrumb_horizontal_translation_duration)
    }

    private fun setupToutContent() {
        if (displayProductRecommendations) {
            refreshProductRecommendationsForRootCategory()
        }

        // Merch zones are hidden whenever product recommendations are wanted. In that case the
        // loading indicator stays on until onRecommendedProducts decides whether recommendations
        // or merch zones fill the tout area.
        if (merchZonesPages.isEmpty() || preferenceManager.hideBrowseMerchZones() || displayProductRecommendations) {
            Timber.e("No navigation merch zones data to display (or) merch. zones display is turned off (or) displaying product recommendations")

            displayMerchandisingZones(false)

            if (!displayProductRecommendations) {
                displayProductRecZones(false)
                stopLoadingIndicator()
            }
        } else {
            populateMerchZones(merchZonesPages)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_browse)

        ButterKnife.bind(this)
        component().inject(this)

        res = resources
        inflater = LayoutInflater.from(this)
        displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        setupToolbar(toolbar)
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout

        drawerLayout?.let { setupDrawer(it, toolbar) }

        toolbar.setNavigationIcon(R.drawable.hamburger_badge_drawable)
        hamburgerBadgeDrawable = toolbar.navigationIcon as LayerDrawable?

        setupGlobalMessageElements(globalMessageBannerContainer, globalMsgBannerDismissIcon)

        // Whenever the category container is laid out again, the breadcrumb holder animates from
        // the old top to the new top instead of jumping.
        val onLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                      oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                setBreadcrumbYPosition(oldTop.toFloat(), top.toFloat()).start()
            }

        }

        browseRecyclerViewContainer.addOnLayoutChangeListener(onLayoutChangeListener)

        browseRecyclerView.addOnItemTouchListener(onItemTouchListener)
        // This must run before any recommendations arrive, because onRecommendedProducts uses
        // productRecommendationsView and moduleAdapter.
        setupProductRecommendationsView()

        analyticsManager.browseScreenViewed()

        startLoadingIndicator()
    }

    // Hides the top shadow while the first or last visible category is touched
    private val onItemTouchListener: RecyclerView.OnItemTouchListener
        get() = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val child = rv.findChildViewUnder(e.x, e.y)
                if (child != null) {
                    val position = rv.getChildLayoutPosition(child)
                    if (position == 0 || position == (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) {
                        if (e.action == MotionEvent.ACTION_DOWN) {
                            topShadow.visibility = View.GONE
                        } else {
                            topShadow.alpha = 0f
                            topShadow.visibility = View.VISIBLE
                            topShadow.animate().alpha(1f).setStartDelay(300).start()
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        }

    private fun displayMerchandisingZones(display: Boolean) {
        if (display) {
            merchZonesViewPager.visibility = View.VISIBLE
        } else {
            merchZonesViewPager.visibility = View.GONE
        }
    }

    override fun onMerchandisingZones(zones: List<Object>) {
        saveMerchZonesPages(zones)
    }

    override fun onRecommendedProducts(products: List<ProductDTO>) {
        Timber.d("No. of recommended products received: %d", products.size)

        stopLoadingIndicator()

        // Recommendations replace the merch zones only when at least five products arrive. With
        // fewer, the merch zones are shown if any pages exist and they are not disabled. Otherwise
        // the whole tout container is collapsed.
        if (products.size >= 5) {
            displayProductRecZones(true)
            displayMerchandisingZones(false)
            displayProductRecommendationsAsNeeded(products)
        } else {
            displayProductRecZones(false)

            if (merchZonesPages.isNotEmpty() && !preferenceManager.hideBrowseMerchZones()) {
                populateMerchZones(merchZonesPages)
                displayMerchandisingZones(true)
            } else {
                browseToutContainer.visibility = View.GONE
            }
        }
    }

    private fun displayProductRecZones(display: Boolean) {
        if (display) {
            productRecommendationsContainer.visibility = View.VISIBLE
            productRecommendationsView.visibility = View.VISIBLE
        } else {
            productRecommendationsContainer.visibility = View.GONE
            productRecommendationsView.visibility = View.GONE
        }
    }

    private fun displayProductRecommendationsAsNeeded(products: List<ProductDTO>?) {
        moduleAdapter.clearAllDataItems()
        productRecommendationsView.populate(products, moduleAdapter)
    }

    private fun startLoadingIndicator() {
        loadingIndicatorView.visibility = View.VISIBLE
    }

    private fun stopLoadingIndicator() {
        loadingIndicatorView.visibility = View.GONE
    }

    override fun onBackPressed() {
        // At the root level, back leaves the screen. Deeper down, back moves the adapter up one
        // branch, which calls back into setLevelUp.
        if (branchLevel == 0) {
            super.onBackPressed()
        } else {
            browseAdapter.goUpBranch()
        }
    }

    /**
     * The level is decremented first, so branchLevel + 1 is the index of the first breadcrumb to
     * drop. For example, going from level 2 to level 1 removes breadcrumbs from index 2 onward.
     */
    override fun setLevelUp(category: BrowseCategory?) {
        branchLevel--
        navigateFromCategory(setupHomeButtonListener, category, branchLevel + 1)
    }

    override fun setLevelDown(category: BrowseCategory?, position: Int) {
        branchLevel++
        navigateToCategory(setupHomeButtonListener, category, position)
    }

    /**
     * The breadcrumb position becomes the new branch level. Jumping to a shallower crumb removes
     * every crumb after it, while any other position is treated as forward navigation.
     */
    override fun jumpToCategory(position: Int, category: BrowseCategory) {
        val oldBranchLevel = branchLevel
        branchLevel = position
        browseAdapter.setCategory(category)

        if (position < oldBranchLevel) {
            navigateFromCategory(setupHomeButtonListener, category, branchLevel + 1)
        } else {
            navigateToCategory(setupHomeButtonListener, category)
        }
    }

    /**
     * The animators run in sequence: the category list clears out first, and then the breadcrumb
     * slides. The listener fires only after both have finished.
     */
    private fun navigateToCategory(navListener: NavigateCategoryCompleteListener, category: BrowseCategory?, position: Int = RecyclerView.NO_POSITION) {
        val animators = ArrayList<Animator>()

        animators.add(browseAdapter.clearOutViews(position))

        val breadcrumbAnimator = animateAddBreadcrumbItem(category)
        animators.add(breadcrumbAnimator)

        val set = AnimatorSet()
        set.addListener(BrowseActivityNavigateToCategoryClosure(navListener))
        set.playSequentially(animators)
        set.start()
    }

    private fun navigateFromCategory(navListener: NavigateCategoryCompleteListener, category: BrowseCategory?, firstPositionToRemove: Int) {
        val animators = ArrayList<Animator>()
        animators.add(browseAdapter.clearOutViews(RecyclerView.NO_POSITION))

        val breadcrumbAnimator = animateRemoveBreadcrumbItems(firstPositionToRemove)

        if (breadcrumbAnimator != null) {
            animators.add(breadcrumbAnimator)
        }

        val set = AnimatorSet()
        set.addListener(BrowseActivityNavigateFromCategoryClosure(navListener))
        set.playSequentially(animators)
        set.start()
    }

    /**
     * The breadcrumb overlay is rebuilt from scratch on every change. ViewItem adds its view to
     * breadcrumbAnimatorView, so the old views must be removed first or they would pile up.
     */
    private fun animateAddBreadcrumbItem(category: BrowseCategory?): Animator {
        breadcrumbAnimatorView.visibility = View.VISIBLE

        breadcrumbAnimatorView.removeAllViews()

        val level: Int

        if (category != null) {
            breadcrumbAdapter.pushBreadcrumb(category)
        }

        // Index of the newest breadcrumb. It is pushed before createViewItems runs, so it is
        // already part of the measured items.
        level = breadcrumbAdapter.categoryList.size - 1

        val viewItems = createViewItems()

        val startXIfVisible = findItemsWidthShort(viewItems, level)
        val totalWidth = findItemsWidthLong(viewItems).toFloat()
        // This is the width of the crumbs at or after the new level. The new items start this far
        // to the left so they slide in from behind the existing crumbs.
        val lastItemWidth = (totalWidth - startXIfVisible).toFloat()

        val startPointAfterInput: Float
        val startPointBeforeInput: Float

        // When the existing crumbs fit, they are centred before the change. After the change the
        // row is centred if it fits, or right-aligned so the new crumb is visible if it does not.
        // For example, in a 1000 px area with 600 px of crumbs, the row starts at x = 200.
        if (startXIfVisible <= breadcrumbAnimatorWidth) {
            startPointBeforeInput = (breadcrumbAnimatorWidth - startXIfVisible) / 2
            startPointAfterInput = if (totalWidth <= breadcrumbAnimatorWidth) {
                (breadcrumbAnimatorWidth - totalWidth) / 2
            } else {
                (breadcrumbAnimatorWidth - totalWidth)
            }
        } else {
            // When the crumbs already overflow, the start point follows the current scroll: it
            // uses the first child's x position, or, with no child, minus the width of the items
            // scrolled past.
            var beforeScroll = 0f
            val firstVisiblePosition = breadcrumbLinearLayoutManager.findFirstVisibleItemPosition()

            for (i in 0 until firstVisiblePosition) {
                beforeScroll += viewItems[i].viewWidth
            }
            var firstItem: View? = breadcrumbLinearLayoutManager.getChildAt(0)

            startPointBeforeInput = firstItem?.x ?: (0 - beforeScroll)
            startPointAfterInput = breadcrumbAnimatorWidth - totalWidth
        }

        val animatorList = addAnimatorList(viewItems, startPointBeforeInput, startPointAfterInput, lastItemWidth, level)

        return createAnimatorSet(animatorList)
    }

    private fun animateRemoveBreadcrumbItems(firstPositionToRemove: Int): Animator {
        breadcrumbAnimatorView.visibility = View.VISIBLE

        breadcrumbAnimatorView.removeAllViews()

        val viewItems = createViewItems()

        val totalWidth = findItemsWidthLong(viewItems)
        // This is the combined width of the crumbs being removed. They slide left by this amount
        // while fading out.
        val lastItemWidth = (totalWidth - findItemsWidthShort(viewItems, firstPositionToRemove)).toFloat()

        val startPointAfterInput: Float
        val startPointBeforeInput: Float

        if (totalWidth <= breadcrumbAnimatorWidth) {
            startPointBeforeInput = (breadcrumbAnimatorWidth - totalWidth) / 2
            startPointAfterInput = (breadcrumbAnimatorWidth - findItemsWidthShort(viewItems, firstPositionToRemove)) / 2
        } else {
            var beforeScroll = 0f
            val firstVisiblePosition = breadcrumbLinearLayoutManager.findFirstVisibleItemPosition()
            (0 until firstVisiblePosition).forEach { beforeScroll += viewItems[it].viewWidth }
            val firstItem: View? = breadcrumbLinearLayoutManager.getChildAt(0)

            startPointBeforeInput = firstItem?.x ?: (0 - beforeScroll)

            startPointAfterInput = if (findItemsWidthShort(viewItems, firstPositionToRemove) <= breadcrumbAnimatorWidth) {
                (breadcrumbAnimatorWidth - findItemsWidthShort(viewItems, firstPositionToRemove)) / 2
            } else {
                breadcrumbAnimatorWidth - findItemsWidthShort(viewItems, firstPositionToRemove)
            }
        }

        // The breadcrumbs are popped only after createViewItems has measured the full trail, so
        // the crumbs being removed still have views to animate.
        breadcrumbAdapter.popBreadcrumb(firstPositionToRemove)

        val animatorList = removeAnimatorList(viewItems, startPointBeforeInput, startPointAfterInput, lastItemWidth, firstPositionToRemove)

        return createAnimatorSet(animatorList)
    }

    /**
     * This builds one measured view per breadcrumb in the adapter's order, so list index k matches
     * breadcrumb level k. It is built from last to first and then reversed.
     */
    private fun createViewItems(): List<ViewItem> {
        val categories = breadcrumbAdapter.categoryList
        val categoryCount = categories.size
        val items = ArrayList<ViewItem>()
        for (k in categoryCount - 1 downTo 0) {
            items.add(ViewItem(categories[k].title, k))
        }
        items.reverse()
        return items
    }

    /**
     * This sums the widths of the items before the given position. For example, widths of 100, 80
     * and 120 with position 2 give 180.
     */
    private fun findItemsWidthShort(items: List<ViewItem>, position: Int): Float {
        val categoryCount = breadcrumbAdapter.categoryList.size - 1
        var widthShort = 0f
        for (k in 0..categoryCount) {
            val item = items[k]
            if (k < position) {
                widthShort += item.viewWidth
            }
        }
        return widthShort
    }

    /**
     * This sums the widths of all breadcrumbs, which is the full length of the trail.
     */
    private fun findItemsWidthLong(items: List<ViewItem>): Float {
        val categoryCount = breadcrumbAdapter.categoryList.size - 1
        var widthLong = 0f
        for (k in 0..categoryCount) {
            widthLong += items[k].viewWidth
        }
        return widthLong
    }

    private fun addAnimatorList(items: List<ViewItem>, startPointBeforeInput: Float, startPointAfterInput: Float, lastItemWidth: Float, level: Int): List<Animator> {
        var startPointBefore = startPointBeforeInput
        var startPointAfter = startPointAfterInput
        val animatorList = ArrayList<Animator>()

        val itemCount = items.size
        for (i in 0 until itemCount) {
            val item = items[i]

            // Items that already existed move from their old x to their new x. Items at or after
            // the level fade in while sliding from lastItemWidth to the left of their slot.
            if (i < level) {
                animatorList.add(animateMove(item.view, startPointBefore, startPointAfter))
            } else {
                animatorList.add(animateMoveAndFadeIn(item.view, startPointBefore - lastItemWidth, startPointAfter))
            }

            startPointBefore += item.viewWidth
            startPointAfter += item.viewWidth
        }
        return animatorList
    }

    private fun removeAnimatorList(items: List<ViewItem>, startPointBeforeInput: Float, startPointAfterInput: Float, lastItemWidth: Float, position: Int): List<Animator> {
        var startPointBefore = startPointBeforeInput
        var startPointAfter = startPointAfterInput
        val animatorList = ArrayList<Animator>()

        val itemCount = items.size
        for (i in 0 until itemCount) {
            val item = items[i]

            // Only kept items move the after-position forward, so the kept crumbs pack together.
            // Removed items slide left by lastItemWidth as they fade.
            if (i < position) {
                animatorList.add(animateMove(item.view, startPointBefore, startPointAfter))
                startPointAfter += item.viewWidth
            } else {
                animatorList.add(animateMoveAndFadeOut(item.view, startPointBefore, startPointBefore - lastItemWidth))
            }

            startPointBefore += item.viewWidth
        }
        return animatorList
    }

    private fun createAnimatorSet(animatorList: List<Animator>): Animator {
        val set = AnimatorSet()
        set.playTogether(animatorList)
        // The overlay is hidden once the animations end, leaving only the real breadcrumb
        // RecyclerView visible.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                breadcrumbAnimatorView.visibility = View.INVISIBLE
            }
        })
        return set
    }

    private fun animateMove(view: View, start: Float, end: Float): Animator {
        // The view's x is set before the animator starts so that the first frame does not draw the
        // view at its inflated position.
        view.x = start

        val positionAnimator = ObjectAnimator.ofFloat(view, "x", *floatArrayOf(start, end))
        positionAnimator.duration = horizontalAnimationDuration.toLong()
        positionAnimator.interpolator = interpolator
        return positionAnimator
    }

    private fun animateMoveAndFadeIn(view: View, start: Float, end: Float): Animator {
        view.alpha = 0f
        val set = AnimatorSet()
        val alpha = animateFade(view, 0f, 1f)
        // The fade lasts half the move duration and starts halfway through it, so the item becomes
        // fully opaque exactly when it reaches its slot.
        alpha.startDelay = (horizontalAnimationDuration / 2).toLong()
        set.playTogether(animateMove(view, start, end), alpha)
        return set
    }

    private fun animateMoveAndFadeOut(view: View, start: Float, end: Float): Animator {
        val set = AnimatorSet()
        set.playTogether(animateMove(view, start, end), animateFade(view, 1f, 0f))
        return set
    }

    private fun animateFade(view: View, startAlpha: Float, endAlpha: Float): Animator {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(startAlpha, endAlpha))
        alphaAnimator.duration = (horizontalAnimationDuration / 2).toLong()
        alphaAnimator.interpolator = interpolator
        return alphaAnimator
    }

    private fun setBreadcrumbYPosition(oldY: Float, y: Float): Animator {
        val positionAnimator = ObjectAnimator.ofFloat(breadcrumbHolder, "translationY", *floatArrayOf(oldY, y))
        positionAnimator.duration = verticalAnimationDuration.toLong()
        positionAnimator.interpolator = interpolator
        return positionAnimator
    }

    private fun setupHomeButton() {
        if (branchLevel == 0) {
            drawerLayout?.let { setupDrawer(it, toolbar) }
            toolbar.setNavigationIcon(R.drawable.hamburger_badge_drawable)
            hamburgerBadgeDrawable = toolbar.navigationIcon as LayerDrawable?
            updateMessageBadgeCount(this, hamburgerBadgeDrawable)
        } else {
            toolbar.setNavigationIcon(R.drawable.appbar_back_white)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are paired with the presenter bind and unbind so that no view callbacks
        // arrive while the screen is paused.
        MobileCore.lifecycleStart(null)
        Timber.e("!")
        browsePresenter.bindView(this, browseDataFetched, false)

        displayGlobalMessageBanner(globalMessageBannerContainer)
        // Once the browse data has been fetched, the promo banner and badge refresh are skipped on
        // later resumes.
        if (browseDataFetched) {
            return
        }
        displayAutoApplyPromoBanner(autoApplyPromoCodeBanner)
        updateMessageBadgeCount(this, hamburgerBadgeDrawable)
    }

    override fun onPause() {
        MobileCore.lifecyclePause()
        browsePresenter.unBindView()
        super.onPause()
    }

    override fun onBrowseResponse(browseCategory: BrowseCategory) {
        // This flag is passed to bindView on resume, so later resumes know the data already
        // exists.
        browseDataFetched = true

        breadcrumbAnimatorView.visibility = View.INVISIBLE

        // setupToutContent must run before setupCategoriesMainContainer, because it may call
        // populateMerchZones, which sets the merchZonesDisplayed flag and the height used there.
        setupToutContent()
        setupCategoriesMainContainer()
        setupBreadcrumbs()

        // The root category is applied only at level 0, so a response that arrives while the user
        // is deeper in the tree does not reset the list.
        if (branchLevel == 0) {
            topCategory = browseCategory

            browseAdapter.setCategory(browseCategory)
            browseAdapter.notifyDataSetChanged()
            // The enter animation is posted after 100 ms, which gives the adapter's
            // notifyDataSetChanged time to lay out its rows first.
            handler.postDelayed({ browseAdapter.runEnterAnimation() }, 100)
            breadcrumbAdapter.initialBreadcrumb(browseCategory)
        }
    }

    override fun onError(e: Throwable) {
        Timber.d(e, "Could not get product categories")
    }

    fun refreshProductRecommendationsForRootCategory() {
        if (!displayProductRecommendations) {
            return
        }

        val targetEnvironment = ShopUtils.getAdobeTargetEnvironmentPropertyValue(preferenceManager)
        browsePresenter.doGetProductRecommendations(targetEnvironment, true, null)
    }

    private inner class ViewItem(title: String?, level: Int) {

        val view: View = inflater.inflate(R.layout.breadcrumb_item, breadcrumbAnimatorView, false)
        val viewWidth: Float

        init {
            val categoryText = view.findViewById<View>(R.id.breadcrumb_item_text) as TextView
            categoryText.text = title
            val divider = view.findViewById<View>(R.id.breadcrumb_item_divider)

            // The level-0 crumb has no leading divider. Every deeper crumb has one separating it
            // from the previous crumb.
            if (level == 0) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }

            breadcrumbAnimatorView.addView(view)
            // Measuring with UNSPECIFIED gives the item's natural width, which is needed because
            // the animations position items by their exact widths.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            viewWidth = view.measuredWidth.toFloat()
        }
    }

    interface NavigateCategoryCompleteListener {
        fun navigationComplete()
    }
}
