/*
 * Shows the category tree one level at a time, with a horizontal breadcrumb trail for the levels
 * above it. branchLevel counts how deep the list is: a tap on a category pushes a crumb and
 * animates the list down one level, while going up or tapping a crumb pops the crumbs past the
 * target and animates back. Both animations end by scrolling the trail to its last crumb. The
 * fragment is bound to the presenter only between onResume and onPause.
 */
package com.ua.rensatix.browse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.data.NewRelicEventManager
import com.ua.rensatix.common.ui.AutoApplyPromoCodeFragment
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.util.ShopUtils
import javax.inject.Inject
import timber.log.Timber

/**
 * The category tree as a fragment: one level of the browse presenter's tree at a time, the
 * breadcrumb trail of the levels above it, and a tap on a crumb going back to that level. The
 * adapters call back into it for the analytics crumbs, the social shopping grid and the root
 * category's recommendations.
 */
class BrowseFragment : AutoApplyPromoCodeFragment(), BrowseContract.View,
    BrowseAdapter.LevelListener, BreadcrumbAdapter.BreadcrumbTrailListener {

    /**
     * Filled by component().inject in onViewCreated, so none of these may be read before the view
     * exists.
     */
    @Inject lateinit var browsePresenter: BrowsePresenter
    @Inject lateinit var savedItemsPresenter: SavedItemsPresenter
    @Inject lateinit var scene7UrlBuilder: Scene7UrlBuilder
    @Inject lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor
    @Inject lateinit var newRelicEventManager: NewRelicEventManager

    // Set by BrowseFragment$$ViewBinder, cleared by its unbind.
    var browseContentContainer: LinearLayout? = null
    /**
     * Nullable because the views exist only between the bind in onCreateView and the unbind in
     * onDestroyView; every use goes through ?., so a call outside that window does nothing.
     */
    var browseRecyclerView: RecyclerView? = null
    var breadcrumbHolder: View? = null
    var breadcrumbRecyclerView: RecyclerView? = null
    var breadcrumbAnimatorView: RelativeLayout? = null
    var browseContainer: View? = null
    var globalMessageBannerContainer: RelativeLayout? = null
    var autoApplyPromoCodeBanner: ViewGroup? = null
    var globalMsgBannerDismissIcon: View? = null
    var merchZonesViewPager: ViewPager? = null
    var productRecommendationsContainer: LinearLayout? = null
    var bottomShadow: View? = null
    var topShadow: View? = null
    var browseRecyclerViewContainer: View? = null
    var loadingIndicatorView: LoadingIndicatorView? = null
    var browseToutContainer: LinearLayout? = null

    /**
     * Depth of the level shown, with 0 for the root: setLevelDown adds one, setLevelUp takes one
     * away, and jumpToCategory sets it to the tapped crumb's position.
     */
    private var branchLevel = 0
    /**
     * Becomes true on the first onBrowseResponse and is handed to the presenter on every resume.
     */
    private var browseDataFetched = false
    private lateinit var browseAdapter: BrowseAdapter
    private lateinit var breadcrumbAdapter: BreadcrumbAdapter

    /**
     * The one completion action of both navigation animations: it brings the newest crumb into
     * view after a push or a pop.
     */
    private val scrollBreadcrumbsToEnd = object : NavigateCategoryCompleteListener {
        override fun navigationComplete() {
            breadcrumbRecyclerView?.scrollToPosition(breadcrumbAdapter.itemCount - 1)
        }
    }

    /**
     * The view fields are bound right after inflation, before onViewCreated uses them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_browse, container, false).also { ButterKnife.bind(this, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, after the view exists, so the injected fields are ready only
        // from this point on.
        component().inject(this)
        // The fragment goes to each adapter twice: as the host it calls back into and as its level
        // or crumb listener.
        browseAdapter = BrowseAdapter(requireContext(), this, analyticsManager).also { it.setLevelListener(this) }
        // Both lists use BrowseLinearLayoutManager: vertical for the categories and horizontal for
        // the breadcrumb trail.
        browseRecyclerView?.layoutManager = BrowseLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        browseRecyclerView?.adapter = browseAdapter
        breadcrumbAdapter = BreadcrumbAdapter(requireContext(), this).also { it.setBreadcrumbTrailListener(this) }
        breadcrumbRecyclerView?.layoutManager = BrowseLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        breadcrumbRecyclerView?.adapter = breadcrumbAdapter
        // The global message banner is wired up only when both its container and its dismiss icon
        // are bound.
        globalMessageBannerContainer?.let { banner -> globalMsgBannerDismissIcon?.let { setupGlobalMessageElements(banner, it) } }
    }

    override fun onResume() {
        super.onResume()
        // browseDataFetched tells the presenter whether a tree already reached this fragment.
        browsePresenter.bindView(this, browseDataFetched, false)
        globalMessageBannerContainer?.let { displayGlobalMessageBanner(it) }
        autoApplyPromoCodeBanner?.let { displayAutoApplyPromoBanner(it) }
    }

    override fun onPause() {
        // The unbind runs on every pause and pairs with the bind in onResume.
        browsePresenter.unBindView()
        super.onPause()
    }

    override fun onDestroyView() {
        // Nulls the bound view fields, so later ?. uses of them do nothing.
        ButterKnife.unbind(this)
        super.onDestroyView()
    }

    override fun onBrowseResponse(category: BrowseCategory) {
        // Marked as fetched even when a deeper level keeps the new tree from being shown, so later
        // resumes report it.
        browseDataFetched = true
        loadingIndicatorView?.visibility = View.GONE
        // A tree that arrives while a deeper level is shown leaves that level in place.
        if (branchLevel == 0) {
            // The whole list rebinds, since the new tree may differ in every row, and the trail is
            // started again from this root.
            browseAdapter.setCategory(category)
            browseAdapter.notifyDataSetChanged()
            breadcrumbAdapter.initialBreadcrumb(category)
        }
    }

    override fun onMerchandisingZones(zoneList: List<Object>) {
        Timber.d("Merchandising zones for browse: %d", zoneList.size)
    }

    /**
     * Recommendations only end the loading state; this method shows none of the products.
     */
    override fun onRecommendedProducts(products: List<ProductDTO>) {
        loadingIndicatorView?.visibility = View.GONE
    }

    /**
     * Errors are only logged, and the list keeps what it showed.
     */
    override fun onError(error: Throwable) {
        loadingIndicatorView?.visibility = View.GONE
        Timber.d(error, "Could not get product categories")
    }

    /**
     * Called by BrowseAdapter on a category tap; a null category still deepens branchLevel but
     * adds no crumb.
     */
    override fun setLevelDown(category: BrowseCategory?, position: Int) {
        branchLevel++
        category?.let { breadcrumbAdapter.pushBreadcrumb(it) }
        // clearOutViews gives back the animation that leaves the level at the tapped position; its
        // listener gets scrollBreadcrumbsToEnd and the animation starts at once.
        browseAdapter.clearOutViews(position).apply {
            addListener(BrowseFragmentNavigateToCategoryClosure(scrollBreadcrumbsToEnd))
            start()
        }
    }

    /**
     * Example: at level 2, branchLevel becomes 1 and popBreadcrumb is given 2, the first position
     * past the new level.
     */
    override fun setLevelUp(category: BrowseCategory?) {
        branchLevel--
        navigateFromCategory(branchLevel + 1)
    }

    /**
     * The tapped crumb's position becomes the new depth; for example, tapping position 0 (the
     * root) sets branchLevel to 0, sets the root as the adapter's category and asks popBreadcrumb
     * to remove from position 1.
     */
    override fun jumpToCategory(clickedPositionInBreadcrumbTrail: Int, category: BrowseCategory) {
        branchLevel = clickedPositionInBreadcrumbTrail
        browseAdapter.setCategory(category)
        navigateFromCategory(clickedPositionInBreadcrumbTrail + 1)
    }

    private fun navigateFromCategory(firstPositionToRemove: Int) {
        breadcrumbAdapter.popBreadcrumb(firstPositionToRemove)
        // Unlike setLevelDown, no row is passed here, only RecyclerView.NO_POSITION.
        browseAdapter.clearOutViews(RecyclerView.NO_POSITION).apply {
            addListener(BrowseFragmentNavigateFromCategoryClosure(scrollBreadcrumbsToEnd))
            start()
        }
    }

    /**
     * The titles from [category] up to, and without, the root (with it when [includeRoot]), added
     * to [crumbs] leaf first.
     */
    fun getBreadCrumbsForAnalytics(crumbs: ArrayList<String>, category: BrowseCategory?, includeRoot: Boolean): ArrayList<String> {
        // Recurses from the leaf towards the root; for example, with root R above Men above Shoes,
        // a call with Shoes and includeRoot false returns [Shoes, Men], and with includeRoot true
        // it returns [Shoes, Men, R's title].
        if (category == null || (category.parent == null && !includeRoot)) {
            return crumbs
        }
        // A category without a title adds nothing, but its parents are still visited.
        category.title?.let { crumbs.add(it) }
        return getBreadCrumbsForAnalytics(crumbs, category.parent, includeRoot)
    }

    fun goToSocialShoppingGrid() {
        (activity as? BaseActivity)?.goToSocialShoppingGrid()
    }

    fun refreshProductRecommendationsForRootCategory() {
        // Asks for the root category's recommendations, passing the Adobe Target environment value
        // read from preferences.
        browsePresenter.doGetProductRecommendations(ShopUtils.getAdobeTargetEnvironmentPropertyValue(preferenceManager), true, null)
    }

    /**
     * Implemented here only by scrollBreadcrumbsToEnd, which both navigation closures receive.
     */
    interface NavigateCategoryCompleteListener {
        fun navigationComplete()
    }
}
