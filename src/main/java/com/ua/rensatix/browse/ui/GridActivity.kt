package com.ua.rensatix.browse.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

import com.adobe.marketing.mobile.MobileCore
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Story
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomRefinementInput
import com.ua.rensatix.common.ui.AutoApplyPromoCodeActivity
import com.ua.rensatix.common.ui.ModuleBuilder
import com.ua.rensatix.common.ui.SortOrderAdapter
import com.ua.rensatix.common.ui.view.EndlessRecyclerViewScrollListener
import com.ua.rensatix.common.ui.view.FilterExpandableListAdapter
import com.ua.rensatix.common.ui.view.LinearLayoutManagerWrapper
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView
import com.ua.rensatix.common.util.SortOrderEnum
import com.ua.rensatix.search.ui.FilterSortButtonsQuickReturnBehavior

import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

import timber.log.Timber

@kotlin.Deprecated(message = "Bottom Nav. Delete this class after regression")
class GridActivity : AutoApplyPromoCodeActivity(), GridsContract.View {
    @Inject
    lateinit var gridsPresenter: GridsPresenter
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var scene7UrlBuilder: Scene7UrlBuilder
    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter
    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    @Bind(R.id.error_message)
    lateinit var errorMessage: ArmourTextView

    @Bind(R.id.error_view)
    lateinit var errorView: View

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @Bind(R.id.toolbar_title)
    lateinit var toolbarTitle: ArmourTextView

    @Bind(R.id.loading_indicator_view)
    lateinit var loadingIndicatorView: LoadingIndicatorView

    @Bind(R.id.filter_recycler_view)
    lateinit var filterRecyclerView: RecyclerView

    @Bind(R.id.sort_recycler_view)
    lateinit var sortRecyclerView: RecyclerView

    @Bind(R.id.filter_sort_toolbar)
    lateinit var filterSortToolbar: ViewGroup

    @Bind(R.id.search_filter)
    lateinit var searchFilter: RelativeLayout

    @Bind(2131363689)
    lateinit var sortActionText: TextView

    @Bind(R.id.filter_applied_icon)
    lateinit var filterAppliedIcon: ImageView

    @Bind(R.id.filter_text)
    lateinit var filterText: TextView

    @Bind(R.id.sort_applied_icon)
    lateinit var sortAppliedIcon: ImageView

    @Bind(R.id.filter_sort_buttons_container)
    lateinit var sortFilterButtonsContainer: ViewGroup

    @Bind(R.id.global_msg_banner_container)
    lateinit var globalMessageBannerContainer: RelativeLayout

    @Bind(R.id.global_msg_banner_dismiss_icon)
    lateinit var globalMsgBannerDismissIcon: View

    @Bind(com.ua.rensatix.R.id.auto_apply_banner)
    lateinit var autoApplyPromoCodeBanner: ViewGroup

    @Bind(R.id.filter_sort_loading_indicator)
    lateinit var filterSortLoadingIndicator: LoadingIndicatorView

    @Bind(R.id.filter_sort_toolbar_title)
    lateinit var filterSortToolbarTitle: ArmourTextView

    @Bind(R.id.filter_sort_toolbar_reset)
    lateinit var filterSortToolbarReset: ArmourTextView

    @Bind(R.id.filter_sort_toolbar_cover)
    lateinit var filterSortToolbarCover: View

    @Bind(R.id.grid_recycler_view)
    lateinit var gridRecyclerView: PullZoomRecyclerView

    private lateinit var layoutManager: LinearLayoutManagerWrapper
    private lateinit var moduleAdapter: ModuleAdapter
    private var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener? = null
    private lateinit var displayMetrics: DisplayMetrics
    private var moduleBuilder: ModuleBuilder? = null
    private var initialGridStory: Story? = null
    private var defaultGridStory: Story? = null
    private var initialSearchResponse: SearchResultsDTO? = null
    private var mostRecentFilterSearchResponse: SearchResultsDTO? = null
    private var categoryId: String? = null
    private var categoryCustomRefinements: List<BrowseCategoryCustomRefinement>? = null
    private var customRefinementInputs: List<CustomRefinementInput>? = null
    private var categoryName: String? = null
    private var titleString: String? = null
    private var filters: List<SearchRefinementAttributeDTO>? = null
    private var latestPageInfo: PageInfoDTO? = null
    private var minPrice: String? = null
    private var maxPrice: String? = null
    private val priceRangeQueryParams = HashMap<String, String>()
    private var filterSortButtonsQuickReturnBehavior: FilterSortButtonsQuickReturnBehavior? = null

    private var currentFilterState: String? = null

    private var filterExpandableListAdapter: FilterExpandableListAdapter? = null
    private val moduleItems = ArrayList<ModuleItem>()
    private var sortOrderAdapter: SortOrderAdapter? = null
    private var lastRequestedSortOrder: String? = null
    private var sortOrdersList: MutableList<SearchSortOptionDTO> = ArrayList()

    private var resetFilter: Boolean = false
    private var resetSort: Boolean = false
    private var sortOptionSelected: Boolean = false

    private val sortOptionsOnClickListener = object : SortOrderAdapter.SortOrderOnClickListener {
        override fun onSortOrderClick(selectedSortOrder: SortOrderEnum) {
            Timber.e("SortOrderOnClickListener User Action|%s|%s|%s", "Sort Option Clicked", "Sort Option", selectedSortOrder.dialogDisplayString)
            sortOptionSelected = true
            hideFilterSortState()
            doSortedSearch(selectedSortOrder)
        }
    }

    // Breadcrumbs for Analytics are passed in as a comma separated String.
    private var browseNavigBreadCrumbsStr: String? = null
    private var browseNavigBreadCrumbsList: List<String>? = null
    private val browseNavBreadcrumbs: List<String>?
        get() {
            // Parsed lazily on first access and cached afterwards
            if (browseNavigBreadCrumbsList == null && browseNavigBreadCrumbsStr != null) {
                // Splits on commas with any surrounding whitespace and drops trailing empty
                // entries, so "men , shoes," becomes ["men", "shoes"]. An empty source string
                // still yields a single empty entry, because only trailing empties after a
                // non-empty one are dropped.
                browseNavigBreadCrumbsList = listOf(*browseNavigBreadCrumbsStr!!.split("\\s*,\\s*".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray())
            }
            return browseNavigBreadCrumbsList
        }

    /**
     * Category custom refinements are sent only while no filter state is applied. Once a filter is
     * chosen, currentFilterState alone describes the refinement, and the category refinements are
     * left out of both paging and sorted searches.
     */
    private val customRefinementsForCategorySearch: List<CustomRefinementInput>?
        get() = if (currentFilterState != null) {
            null
        } else customRefinementInputs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.ua.rensatix.R.layout.activity_grid)

        ButterKnife.bind(this)
        component().inject(this)
        val extras = intent.extras
        categoryId = extras?.getString("product_category_id")
        categoryName = extras?.getString("product_category_name")
        categoryCustomRefinements = extras?.getParcelableArrayList("product_category_custom_refinements")
        customRefinementInputs = categoryCustomRefinements?.filterNotNull()
                ?.mapTo(ArrayList(categoryCustomRefinements?.size ?: 0)) { it.toCustomRefinementInput() }
        minPrice = extras?.getString("min_price")
        minPrice?.let { priceRangeQueryParams["minPrice"] = it }
        maxPrice = extras?.getString("max_price")
        maxPrice?.let { priceRangeQueryParams["maxPrice"] = it }
        browseNavigBreadCrumbsStr = extras?.getString("browse_bread_crumbs")

        // Show back button and hide title
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.ua.rensatix.R.drawable.appbar_back_white)
        }

        displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        setupGlobalMessageElements(globalMessageBannerContainer, globalMsgBannerDismissIcon)

        defaultGridStory = lruCache["DefaultGridV2"] as? Story

        filterSortButtonsQuickReturnBehavior = (sortFilterButtonsContainer.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior as FilterSortButtonsQuickReturnBehavior?

        categoryName?.let {
            // NOT being used for anything other then set the toolbar title.
            setToolbarTitle(it)
        }
    }

    private fun setupGridRecyclerView(story: Story?) {
        layoutManager = LinearLayoutManagerWrapper(this)
        gridRecyclerView.layoutManager = layoutManager

        // Disable item animations
        gridRecyclerView.recyclerView?.itemAnimator = null
        // When there are no breadcrumbs this becomes the literal text "null", because toString()
        // is called on the null result. breadcrumbsAdobe, by contrast, stays null in that case.
        val breadcrumbs = browseNavBreadcrumbs?.let { TextUtils.join("|", it).lowercase() }.toString()
        val breadcrumbsAdobe = browseNavBreadcrumbs?.let { TextUtils.join(">", it).lowercase() }
        moduleAdapter = ModuleAdapter(moduleItems, picasso, displayMetrics, lruCache,
                preferenceManager, analyticsManager, savedItemsPresenter, buttonlessCtaProcessor, "product refinement", breadcrumbs, breadcrumbsAdobe, shopConfig)
        gridRecyclerView.adapter = moduleAdapter
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                moduleBuilder?.fetchNextPageOfSearchResults(currentFilterState , customRefinementsForCategorySearch, "")
            }
        }
        endlessRecyclerViewScrollListener?.let { gridRecyclerView.recyclerView?.addOnScrollListener(it) }
        // The builder exists only once an initial search response is stored. onResume uses a null
        // moduleBuilder as its signal that the grid still has to be loaded.
        moduleBuilder = initialSearchResponse?.let {
            ModuleBuilder(this, story, picasso, displayMetrics, lruCache, categoryId, moduleAdapter, it, usingDefaultGrid(), "product refinement", breadcrumbs, breadcrumbsAdobe)
        }
        moduleBuilder?.buildCardSections()
    }

    private fun usingDefaultGrid(): Boolean {
        try {
            if (initialGridStory != null && preferenceManager.defaultGridId != null) {
                // A grid counts as the default one only when both the loaded story and the stored
                // default id are present and the story's self link id matches. Any exception while
                // reading them is logged and treated as false.
                return initialGridStory?.links?.self?.id == preferenceManager.defaultGridId
            }
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error when trying to identify if default grid is being used!")
        }
        return false
    }

    override fun onBackPressed() {
        // Only call this if the filter/sort is not shown
        if (filterRecyclerView.visibility == View.VISIBLE || sortRecyclerView.visibility == View.VISIBLE) {
            hideFilterSortState()
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        Timber.e("!")
        gridsPresenter.bindView(this)
        // The grid is requested only on the first resume. Later resumes reuse the built grid and
        // do not refetch.
        if (moduleBuilder == null) {
            showLoadingIndicator(true)
            gridsPresenter.getDisplayGridForCategory(categoryId)
        }
        displayGlobalMessageBanner(globalMessageBannerContainer)
        displayAutoApplyPromoBanner(autoApplyPromoCodeBanner)
    }

    override fun onPause() {
        // The view is unbound before super.onPause so presenter callbacks stop arriving while the
        // activity is paused.
        gridsPresenter.unBindView()
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onGrid(story: Story) {
        initialGridStory = story
        // A story with null modules stops the flow here, so no search is started and the loading
        // indicator stays visible.
        if (initialGridStory!!.modules == null) {
            Timber.d("Module list is empty")
            return
        }
        // The category search runs only once per activity, before any result is stored. Later grid
        // callbacks do not re-run it.
        if (initialSearchResponse == null && categoryId != null) {
            gridsPresenter.searchWithCategory(categoryId!!, customRefinementsForCategorySearch,
                    priceRangeQueryParams, latestPageInfo?.endCursor, currentFilterState)
        }
    }

    override fun onSearch(searchResultsHeadline: String?, searchDTO: SearchResultsDTO?, action: Int, overrideInitialSearchResults: Boolean) {
        // action == 0 refers to a filtered result.
        if (searchDTO != null && searchDTO.products.isNotEmpty()) {
            // The first non-empty response builds the grid and becomes the baseline that resets
            // return to. Later responses with action 0 are treated as filter results.
            if (initialSearchResponse == null) {
                // Capture the initial response since when the filter is launched for the very
                // first time, this response will be the default display to revert back to.
                initialSearchResponse = searchDTO
                Timber.d("Setting up recycler view")
                setupGridRecyclerView(initialGridStory)
                analyticsManager.triggerBranchViewListingEvent(searchDTO)
            } else if (action == 0) {
                showFilterAppliedIcon(true)
                mostRecentFilterSearchResponse = searchDTO
            }

            saveAndUpdateFilterStates(searchDTO)

            // The stored list is replaced by the response's sort options and then pruned. The sort
            // adapter is rebuilt from this list each time sort is opened.
            sortOrdersList = searchDTO.sortOptions.toMutableList()
            removeInvalidSortOptions()
            // Only a response arriving after the user picked a sort option is drawn as a sorted
            // grid. showSortedResults clears the flag again afterwards.
            if (sortOptionSelected) {
                showSortedResults(searchDTO)
                analyticsManager.triggerBranchViewListingEvent(searchDTO)
            }

            val breadcrumbs = browseNavBreadcrumbs
            if (breadcrumbs != null) {
                analyticsManager.gridResults(breadcrumbs, searchDTO.totalCount, null, null)
            }
        } else if (action == 0) {            // There were no results for this filtered result
            filterSortLoadingIndicator.visibility = View.GONE
            filterSortToolbarCover.visibility = View.GONE
            resetFilterSortButtonsContainerPosition()
            displayAlertMessage(resources.getString(com.ua.rensatix.R.string.no_products_to_display_for_filters))
            showFilterAppliedIcon(true)
            mostRecentFilterSearchResponse = searchDTO
            if (searchDTO != null) {
                saveAndUpdateFilterStates(searchDTO)
            }
        } else {
            // A response with no products that is not a filter result hides the grid and the
            // filter and sort lists.
            showNoResults()
        }
    }

    /**
     * In case of sortedSearch the sort option list should be hidden, and default page title
     * should be shown.
     */
    private fun hideFilterSortState() {
        filterSortToolbar.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE
        filterRecyclerView.visibility = View.INVISIBLE
        sortRecyclerView.visibility = View.INVISIBLE
        toolbar.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }

    private fun removeInvalidSortOptions() {
        if (sortOrdersList.isEmpty()) {
            Timber.i("Sort orders list is empty, nothing to remove.")
            return
        }
        // Drop sort options with unrecognized Ids
        sortOrdersList.removeIf { SortOrderEnum.fromServerIdString(it.id) == null }
    }

    private fun saveAndUpdateFilterStates(searchDTO: SearchResultsDTO) {
        filters = searchDTO.searchRefinements
        setupFiltering()
        latestPageInfo = searchDTO.pageInfo
        if (filterExpandableListAdapter == null) {
            setupFilterUI()
        } else {
            filters?.let { filterExpandableListAdapter!!.refreshFilters(it, resetFilter) }
        }
        // Results are redrawn here only while the filter list is open. Responses arriving when it
        // is hidden update only the filter data.
        if (filterRecyclerView.visibility == View.VISIBLE) {
            showFilteredResults(searchDTO)
            analyticsManager.triggerBranchViewListingEvent(searchDTO)
        }
    }

    private fun setupFilterUI() {
        filterRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        filterExpandableListAdapter = FilterExpandableListAdapter(filters, this,
                ImageRequestFactory(), picasso, null)
        filterRecyclerView.adapter = filterExpandableListAdapter
    }

    private fun setupFiltering() {
        if (filters == null || filters!!.isEmpty()) {
            searchFilter.isEnabled = false
            filterText.setTextColor(ContextCompat.getColor(baseContext, com.ua.rensatix.R.color.tertiary_foreground))
        } else {
            searchFilter.isEnabled = true
            filterText.setTextColor(ContextCompat.getColor(baseContext, com.ua.rensatix.R.color.filter_sort_action_text))
        }
    }

    private fun showFilteredResults(searchDTO: SearchResultsDTO?) {
        if (searchDTO == null) {
            return
        }
        val story: Story?
        if (resetFilter) {
            story = initialGridStory
            filters = initialSearchResponse?.searchRefinements
        } else {
            story = defaultGridStory
        }

        filters?.let { filterExpandableListAdapter?.refreshFilters(it, resetFilter) }

        moduleBuilder?.filterSortGrid(story, searchDTO)
        // resetFilter is cleared only after refreshFilters has used it, so the adapter sees the
        // reset exactly once.
        resetFilter = false
        filterSortLoadingIndicator.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE
        resetFilterSortButtonsContainerPosition()
        layoutManager.scrollToPosition(0)
    }

    private fun resetFilterSortButtonsContainerPosition() {
        filterSortButtonsQuickReturnBehavior?.resetAnimationPosition(sortFilterButtonsContainer)
    }

    private fun showSortedResults(searchDTO: SearchResultsDTO?) {
        Timber.e("!")
        val story: Story?
        if (resetSort) {
            story = initialGridStory
        } else {
            story = defaultGridStory
        }

        // resetSort is a one-shot flag that is consumed as soon as it picks the story.
        resetSort = false
        moduleBuilder?.filterSortGrid(story, searchDTO)
        loadingIndicatorView.visibility = View.GONE
        sortOptionSelected = false
        resetFilterSortButtonsContainerPosition()
        layoutManager.scrollToPosition(0)
    }

    private fun showNoResults() {
        loadingIndicatorView.visibility = View.GONE
        filterSortLoadingIndicator.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE
        filterRecyclerView.visibility = View.GONE
        sortRecyclerView.visibility = View.GONE
        gridRecyclerView.visibility = View.GONE
        errorMessage.text = getString(com.ua.rensatix.R.string.no_products_to_display)
        errorView.visibility = View.VISIBLE
        showFilterAppliedIcon(false)
    }

    private fun doSortedSearch(selectedSortOrderEnum: SortOrderEnum) {
        // Picking the order that is already applied does nothing. Picking DEFAULT when no order
        // was ever requested also does nothing.
        if (lastRequestedSortOrder == null
                || lastRequestedSortOrder != selectedSortOrderEnum.idFromServer) {
            if (selectedSortOrderEnum === SortOrderEnum.DEFAULT) {
                if (lastRequestedSortOrder == null) {
                    return
                }
                // Returning to DEFAULT needs no request. It redraws from the latest filter
                // response if one exists, otherwise from the initial response.
                loadingIndicatorView.visibility = View.VISIBLE
                resetSortActionState()
                resetSort = true
                showSortedResults(if (mostRecentFilterSearchResponse == null)
                    initialSearchResponse
                else
                    mostRecentFilterSearchResponse)
            } else {
                sortAppliedIcon.setImageDrawable(ContextCompat.getDrawable(this, selectedSortOrderEnum.appliedIconResourceId))
                sortAppliedIcon.visibility = View.VISIBLE
                // The order is recorded before the request is sent, so tapping the same order
                // again while a request is pending does not send another.
                lastRequestedSortOrder = selectedSortOrderEnum.idFromServer
                sortActionText.text = selectedSortOrderEnum.actionTextString
                loadingIndicatorView.visibility = View.VISIBLE
                if (categoryId != null) {
                    // Page 1 restarts paging for the new order. Without a category id nothing is
                    // sent, but the loading indicator remains shown.
                    gridsPresenter.sortedSearchWithCategory(categoryId!!, selectedSortOrderEnum.idFromServer, currentFilterState, customRefinementsForCategorySearch, 1)
                }
            }
        }
    }

    private fun resetSortActionState() {
        lastRequestedSortOrder = null
        sortActionText.text = SortOrderEnum.DEFAULT.actionTextString
        sortAppliedIcon.setImageDrawable(null)
        sortAppliedIcon.visibility = View.GONE
    }

    private fun resetFilterSort() {
        // Reset acts on whichever panel is open. A filter reset also clears the sort state and the
        // filter response, then redraws from the initial response.
        if (filterRecyclerView.visibility == View.VISIBLE) {                // Reset for Filter
            filterSortLoadingIndicator.visibility = View.VISIBLE
            filterSortToolbarCover.visibility = View.VISIBLE
            resetFilter = true
            showFilterAppliedIcon(false)
            resetSortActionState()
            currentFilterState = null
            mostRecentFilterSearchResponse = null
            showFilteredResults(initialSearchResponse)
        } else if (sortRecyclerView.visibility == View.VISIBLE) {        // Reset for Sort Search
            hideFilterSortState()
            doSortedSearch(SortOrderEnum.DEFAULT)
        }
        Timber.e("Grid Title: %s", if (toolbarTitle.text == null) "" else toolbarTitle.text.toString())
    }

    private fun showFilterAppliedIcon(show: Boolean) {
        if (show) {
            filterAppliedIcon.visibility = View.VISIBLE
        } else {
            filterAppliedIcon.visibility = View.GONE
        }
    }

    private fun displayAlertMessage(message: String) {
        ArmourDialog.show(this, resources.getString(com.ua.rensatix.R.string.oops), message, false)
    }

    /**
     * Filter (click methods)
     */
    @OnClick(R.id.search_filter)
    fun onSearchFilter() {
        filterSortToolbarTitle.text = getString(com.ua.rensatix.R.string.filter)
        filterSortToolbarReset.text = getString(com.ua.rensatix.R.string.reset)
        filterRecyclerView.visibility = View.VISIBLE
        toolbar.visibility = View.GONE
        filterSortToolbar.visibility = View.VISIBLE
        Timber.e("Grid Title: %s", if (toolbarTitle.text == null) "" else toolbarTitle.text.toString())
    }

    /**
     * Sort (click methods)
     */
    @OnClick(R.id.search_sort)
    fun onSearchSort() {
        val productList = if (mostRecentFilterSearchResponse == null) {
            initialSearchResponse?.products
        } else {
            mostRecentFilterSearchResponse?.products
        }
        // Sorting is offered only when the current result set, the filter result if any or else
        // the initial one, has products.
        if (productList == null || productList.isEmpty()) {
            displayAlertMessage(resources.getString(com.ua.rensatix.R.string.no_products_to_sort))
        } else {
            Timber.e("Grid Title: %s", if (toolbarTitle.text == null) "" else toolbarTitle.text.toString())
            filterSortToolbarTitle.text = getString(com.ua.rensatix.R.string.sort_by)
            filterSortToolbarReset.text = getString(com.ua.rensatix.R.string.reset)
            sortRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // The adapter is recreated on every open so it reflects the latest pruned options and
            // the currently applied order.
            sortOrderAdapter = SortOrderAdapter(this, sortOrdersList, lastRequestedSortOrder)
            sortOrderAdapter!!.setSortOrderOnClickListener(sortOptionsOnClickListener)
            sortRecyclerView.adapter = sortOrderAdapter
            sortRecyclerView.visibility = View.VISIBLE
            toolbar.visibility = View.GONE
            filterSortToolbar.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.filter_sort_back)
    fun onFilterSortBack() {
        filterRecyclerView.visibility = View.INVISIBLE
        sortRecyclerView.visibility = View.INVISIBLE
        filterSortToolbar.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE
        errorView.visibility = View.GONE
        gridRecyclerView.visibility = View.VISIBLE
        toolbar.visibility = View.VISIBLE
    }

    @OnClick(R.id.filter_sort_toolbar_reset)
    fun onResetFilterSort() {
        resetFilterSort()
    }

    override fun onError(e: Throwable) {
        Timber.d(e, "Error while loading grid")
        loadingIndicatorView.visibility = View.GONE
        filterRecyclerView.visibility = View.GONE
        sortRecyclerView.visibility = View.GONE
        gridRecyclerView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        // titleString may still be null here if no category name was passed in the extras.
        errorMessage.text = getString(com.ua.rensatix.R.string.page_error_message, titleString)
    }

    fun setToolbarTitle(toolbarTitleText: String) {
        titleString = toolbarTitleText
        toolbarTitle.text = toolbarTitleText
        errorMessage.text = getString(com.ua.rensatix.R.string.page_error_message, toolbarTitleText)
    }

    fun showLoadingIndicator(show: Boolean) {
        if (show) {
            loadingIndicatorView.visibility = View.VISIBLE
        } else {
            loadingIndicatorView.visibility = View.GONE
        }
    }
}
