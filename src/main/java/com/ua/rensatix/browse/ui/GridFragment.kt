package com.ua.rensatix.browse.ui

import com.shop.scene7.ImageRequestFactory
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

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
import com.ua.rensatix.common.ui.AutoApplyPromoCodeFragment
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.ModuleBuilder
import com.ua.rensatix.common.ui.SortOrderAdapter
import com.ua.rensatix.common.ui.view.EndlessRecyclerViewScrollListener
import com.ua.rensatix.common.ui.view.FilterExpandableListAdapter
import com.ua.rensatix.common.ui.view.LinearLayoutManagerWrapper
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.SortOrderEnum
import com.ua.rensatix.search.ui.FilterSortButtonsQuickReturnBehavior

import javax.inject.Inject

import timber.log.Timber

class GridFragment : AutoApplyPromoCodeFragment(),
        GridsContract.View,
        GridListener,
        FilterSortGridListener {

    @Inject
    lateinit var gridsPresenter: GridsPresenter

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Bind(R.id.toolbar_title)
    lateinit var toolbarTitle: ArmourTextView

    @Bind(com.ua.rensatix.R.id.global_message_banner_container)
    lateinit var globalMessageBannerContainer: RelativeLayout

    @Bind(com.ua.rensatix.R.id.global_message_dismiss_icon)
    lateinit var globalMsgBannerDismissIcon: View

    @Bind(com.ua.rensatix.R.id.auto_promo_code_banner)
    lateinit var autoApplyPromoCodeBanner: ViewGroup

    @Bind(com.ua.rensatix.R.id.grid_recyclerview)
    lateinit var gridRecyclerView: PullZoomRecyclerView

    @Bind(com.ua.rensatix.R.id.loading_indicator_view)
    lateinit var loadingIndicatorView: LoadingIndicatorView

    @Bind(com.ua.rensatix.R.id.error_view)
    lateinit var errorView: View

    @Bind(R.id.error_message)
    lateinit var errorMessage: ArmourTextView

    @Bind(com.ua.rensatix.R.id.filter_sort_buttons_container)
    lateinit var sortFilterButtonsContainer: ViewGroup

    @Bind(com.ua.rensatix.R.id.filter_sort_toolbar)
    lateinit var filterSortToolbar: ViewGroup

    @Bind(com.ua.rensatix.R.id.reset)
    lateinit var filterSortToolbarReset: ArmourTextView

    @Bind(com.ua.rensatix.R.id.title)
    lateinit var filterSortToolbarTitle: ArmourTextView

    @Bind(com.ua.rensatix.R.id.loading_indicator_view_filter_sort)
    lateinit var filterSortLoadingIndicator: LoadingIndicatorView

    @Bind(com.ua.rensatix.R.id.filter_sort_toolbar_cover)
    lateinit var filterSortToolbarCover: View

    @Bind(com.ua.rensatix.R.id.search_filter)
    lateinit var searchFilter: RelativeLayout

    @Bind(com.ua.rensatix.R.id.filter_text)
    lateinit var filterText: TextView

    @Bind(com.ua.rensatix.R.id.filter_applied_icon)
    lateinit var filterAppliedIcon: ImageView

    @Bind(com.ua.rensatix.R.id.search_sort_action_text)
    lateinit var sortActionText: TextView

    @Bind(2131363690)
    lateinit var sortRecyclerView: RecyclerView

    @Bind(com.ua.rensatix.R.id.filter)
    lateinit var filterRecyclerView: RecyclerView

    @Bind(com.ua.rensatix.R.id.sort_applied_icon)
    lateinit var sortAppliedIcon: ImageView

    private lateinit var layoutManager: LinearLayoutManagerWrapper

    /**
     * The default grid story, read from the LRU cache when the view is created.
     */
    private var defaultGridStory: Story? = null
    private var initialGridStory: Story? = null
    private var initialSearchResponse: SearchResultsDTO? = null

    private val priceRangeQueryParams = HashMap<String, String>()

    private var categoryId: String? = null
    private var categoryName: String? = null
    private var categoryCustomRefinements: List<BrowseCategoryCustomRefinement?>? = null
    private var customRefinementInputs: List<CustomRefinementInput>? = null
    private var browseNavigBreadCrumbsStr: String? = null
    private var browseNavigBreadCrumbsList: List<String>? = null

    private var titleString: String? = null
    private var minPrice: String? = null
    private var maxPrice: String? = null
    private var moduleBuilder: ModuleBuilder? = null
    private lateinit var displayMetrics: DisplayMetrics
    private lateinit var moduleAdapter: ModuleAdapter
    private val moduleItems = ArrayList<ModuleItem>()
    private var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener? = null
    private var filters: List<SearchRefinementAttributeDTO>? = null
    private var filterRecyclerViewState: Parcelable? = null
    private var productsRecyclerViewState: Parcelable? = null
    private var sortRecyclerViewState: Parcelable? = null
    private var currentFilterState: String? = null
    private var filterExpandableListAdapter: FilterExpandableListAdapter? = null
    private var filterSortButtonsQuickReturnBehavior: FilterSortButtonsQuickReturnBehavior? = null
    private var resetFilter: Boolean = false
    private var resetSort: Boolean = false
    private var lastRequestedSortOrder: String? = null
    private var latestPageInfo: PageInfoDTO? = null
    private var mostRecentFilterSearchResponse: SearchResultsDTO? = null
    private var totalProductCount: Int = 0
    private var sortOptionSelected: Boolean = false
    private var sortOrdersList: MutableList<SearchSortOptionDTO> = ArrayList()
    private var sortOrderAdapter: SortOrderAdapter? = null
    private var currentSortOption: SortOrderEnum = SortOrderEnum.DEFAULT
    private var mostRecentAction: Int = -1

    @Inject
    lateinit var scene7UrlBuilder: Scene7UrlBuilder

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    private val sortOptionsOnClickListener = object : SortOrderAdapter.SortOrderOnClickListener {
        override fun onSortOrderClick(selectedSortOrder: SortOrderEnum) {
            Timber.e("SortOrderOnClickListener User Action|%s|%s|%s", "Sort Option Clicked", "Sort Option", selectedSortOrder.dialogDisplayString)
            sortOptionSelected = true
            // The panel is closed before the search starts so the loading indicator is shown over
            // the grid.
            hideFilterSortState()
            currentSortOption = selectedSortOrder
            doSortedSearch(selectedSortOrder)
        }
    }


    private fun displayAlertMessage(message: String) {
        ArmourDialog.show(requireContext(), resources.getString(com.ua.rensatix.R.string.oops), message, false)
    }

    private fun doSortedSearch(selectedSortOrderEnum: SortOrderEnum) {
        val selectedSortId = selectedSortOrderEnum.idFromServer
        // A request goes ahead when no sort was requested before, when the id differs from the
        // last one, or when a non-default option is current. Choosing DEFAULT with no earlier sort
        // request returns early, so no search runs.
        val noSortOrderSelectedPreviously = lastRequestedSortOrder == null
        val newSortOrderSelected = lastRequestedSortOrder != selectedSortId
        val sortOrderRemoved = currentSortOption != SortOrderEnum.DEFAULT

        if (noSortOrderSelectedPreviously || newSortOrderSelected || sortOrderRemoved) {
            if (selectedSortOrderEnum == SortOrderEnum.DEFAULT) {
                if (lastRequestedSortOrder == null) {
                    return
                }
                loadingIndicatorView.visibility = View.VISIBLE
                resetSortActionState()

                // Choosing DEFAULT does not fetch again. It re-renders the latest filtered
                // response, or the initial one if there is none, and resetSort makes
                // showSortedResults use initialGridStory.
                resetSort = true
                showSortedResults(mostRecentFilterSearchResponse ?: initialSearchResponse)
            } else {
                sortAppliedIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), selectedSortOrderEnum.appliedIconResourceId))
                sortAppliedIcon.visibility = View.VISIBLE

                lastRequestedSortOrder = selectedSortId

                sortActionText.text = selectedSortOrderEnum.actionTextString
                loadingIndicatorView.visibility = View.VISIBLE

                categoryId?.let {
                    // The sorted search needs a category. With a null categoryId the icon and text
                    // still change, but no request is made and the loading indicator stays
                    // visible.
                    gridsPresenter.sortedSearchWithCategory(it, selectedSortOrderEnum.idFromServer, currentFilterState, getCustomRefinementsForCategorySearch(), 1)
                }
            }
        }
    }

    /**
     * Note: this method caches the breadcrumbs as lists, so changes to the breadcrumbs variable will NOT be reflected
     * @return the breadcrumbs as a list of Strings
     */
    private fun getBrowseNavBreadcrumbs(): List<String>? {
        if (browseNavigBreadCrumbsList == null) {
            // Example: "Men, Shoes ,Running" gives ["Men", "Shoes", "Running"]. Empty trailing
            // entries from a trailing comma are dropped. The list is built once, so later changes
            // to browseNavigBreadCrumbsStr are not seen.
            browseNavigBreadCrumbsList = browseNavigBreadCrumbsStr?.split("\\s*,\\s*".toRegex())
                    ?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()
                    ?.let { listOf(*it) }
        }
        return browseNavigBreadCrumbsList
    }

    private fun getCustomRefinementsForCategorySearch(): List<CustomRefinementInput>? {
        // Category custom refinements are sent only while no filter state is active. Once the user
        // picks a filter, currentFilterState replaces them, so the two are never sent together.
        return if (currentFilterState == null) customRefinementInputs else null
    }

    private fun hideFilterSortState() {
        filterSortToolbar.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE
        filterRecyclerView.visibility = View.INVISIBLE
        sortRecyclerView.visibility = View.INVISIBLE
        toolbar.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }

    private fun removeInvalidSortOptions() {
        sortOrdersList.isEmpty().let {
            if (it) {
                Timber.i("Sort orders list is empty, nothing to remove.")
            } else {
                sortOrdersList.removeIf(GridFragmentRemoveInvalidSortOptionsClosure)
            }
        }
    }

    private fun resetFilterSortButtonsContainerPosition() {
        filterSortButtonsQuickReturnBehavior?.resetAnimationPosition(sortFilterButtonsContainer)
    }

    /**
     * Reset the current filter to nothing and re run the search. Reloads whole grid
     */
    private fun resetFilters() {
        // With the filter panel open, a reset clears the filter state and re-renders the initial
        // response. With the sort panel open, it only hides the panel and returns the sort to
        // DEFAULT. In both cases doSortedSearch then applies currentSortOption.
        if (filterRecyclerView.visibility == View.VISIBLE) {
            filterSortLoadingIndicator.visibility = View.VISIBLE
            filterSortToolbarCover.visibility = View.VISIBLE
            resetFilter = true
            showFilterAppliedIcon(false)
            currentFilterState = null
            mostRecentFilterSearchResponse = null
            showFilteredResults(initialSearchResponse)
        } else {
            if (sortRecyclerView.visibility == View.VISIBLE) {
                hideFilterSortState()
                currentSortOption = SortOrderEnum.DEFAULT
            }
        }

        filterRecyclerViewState = null

        doSortedSearch(currentSortOption)

        Timber.e("Grid Title: %s", toolbarTitle.text?.toString() ?: "")
    }

    private fun resetSortActionState() {
        currentSortOption = SortOrderEnum.DEFAULT
        lastRequestedSortOrder = null

        sortActionText.text = currentSortOption.actionTextString

        sortAppliedIcon.setImageDrawable(null)
        sortAppliedIcon.visibility = View.GONE
    }

    private fun saveAndUpdateFilterStates(searchDTO: SearchResultsDTO) {
        filters = searchDTO.searchRefinements
        setupFiltering()

        totalProductCount = searchDTO.totalCount
        latestPageInfo = searchDTO.pageInfo

        // The filter adapter is created on first use. After that its filters are refreshed in
        // place, passing resetFilter so a reset can clear its selections.
        if (filterExpandableListAdapter == null) {
            setupFilterUI()
        } else {
            filters?.let {
                filterExpandableListAdapter?.refreshFilters(it, resetFilter)
            }
        }

        // Filtered results are rendered here only while the filter panel is open. A response that
        // arrives while the panel is hidden only updates the stored state.
        if (filterRecyclerView.visibility == View.VISIBLE) {
            showFilteredResults(searchDTO)

            // Branch - View Listing Event
            analyticsManager.triggerBranchViewListingEvent(searchDTO)
        }
    }

    private fun setupFilterUI() {
        filterRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        filterExpandableListAdapter = FilterExpandableListAdapter(
                filters,
                requireContext(),
                ImageRequestFactory(), picasso,
                this)

        filterRecyclerView.adapter = filterExpandableListAdapter
    }

    /**
     * Enable or disable filtering capability based on the availability of
     * search refinements.
     */
    private fun setupFiltering() {
        // Disable filtering capability if there are no refinements available
        if (filters.isNullOrEmpty()) {
            searchFilter.isEnabled = false

            filterText.setTextColor(ContextCompat.getColor(requireContext(), com.ua.rensatix.R.color.tertiary_foreground))

        } else {
            searchFilter.isEnabled = true

            filterText.setTextColor(ContextCompat.getColor(requireContext(), com.ua.rensatix.R.color.filter_sort_action_text))
        }
    }

    private fun setupGridRecyclerView(story: Story?) {
        val browseNavBreadcrumbsS = getBrowseNavBreadcrumbs()
        // Example: ["Men","Shoes"] gives subCategoryNames "men|shoes" and gcids "men>shoes". With
        // no breadcrumbs, toString() of null yields the text "null", not an empty string.
        val subCategoryNames = browseNavBreadcrumbsS?.joinToString("|")?.lowercase()
        val subCategoryNamesList = subCategoryNames.toString()
        val gcids = browseNavBreadcrumbsS?.joinToString(">")?.lowercase()

        layoutManager = LinearLayoutManagerWrapper(requireContext())
        gridRecyclerView.layoutManager = layoutManager
        productsRecyclerViewState?.let {
            gridRecyclerView.recyclerView?.layoutManager?.onRestoreInstanceState(it)
        }

        gridRecyclerView.recyclerView?.itemAnimator = null

        // Items already built are kept only when the previous total was 30 or more; smaller grids
        // start from an empty list.
        if (totalProductCount < 30) {
            moduleItems.clear()
        }

        moduleAdapter = ModuleAdapter(moduleItems,
                picasso,
                displayMetrics,
                lruCache,
                preferenceManager,
                analyticsManager,
                savedItemsPresenter,
                buttonlessCtaProcessor,
                "product refinement",
                subCategoryNamesList,
                gcids,
                shopConfig)
        gridRecyclerView.adapter = moduleAdapter

        // The endless-scroll listener fetches the next page using the same filter, refinement and
        // sort as the current view, so added pages match what is on screen.
        endlessRecyclerViewScrollListener?.let { gridRecyclerView.recyclerView?.removeOnScrollListener(it) }
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemCount: Int) {
                moduleBuilder?.fetchNextPageOfSearchResults(currentFilterState, getCustomRefinementsForCategorySearch(), currentSortOption.idFromServer)
            }
        }

        gridRecyclerView.recyclerView?.addOnScrollListener(endlessRecyclerViewScrollListener!!)

        // A ModuleBuilder exists only after an initial search response exists. Until then
        // moduleBuilder stays null, and paging and filter/sort rendering do nothing.
        moduleBuilder = initialSearchResponse?.let {
            ModuleBuilder(requireActivity(), story, picasso, displayMetrics, lruCache, categoryId, moduleAdapter, it, usingDefaultGrid(), "product refinement", subCategoryNamesList, gcids, this)
        }
        moduleBuilder?.buildCardSections()
    }

    private fun setupToolbar() {
        (activity as MainActivity).setSupportActionBar(toolbar)

        (activity as MainActivity).supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationIcon(com.ua.rensatix.R.drawable.appbar_back_white)
    }

    private fun showFilterAppliedIcon(show: Boolean) {
        if (show) {
            filterAppliedIcon.visibility = View.VISIBLE
        } else {
            filterAppliedIcon.visibility = View.GONE
        }
    }

    /**
     * Shows filtered search results and update UI to display results.
     *
     * @param searchDTO to show results from
     */
    private fun showFilteredResults(searchDTO: SearchResultsDTO?) {
        if (searchDTO == null) return
        // On a reset, the filter list is put back to the refinements from the initial response and
        // the grid is rebuilt with initialGridStory. Otherwise the cached default grid story is
        // used.
        val story = if (resetFilter) {
            filters = initialSearchResponse?.searchRefinements
            initialGridStory
        } else {
            defaultGridStory
        }

        filters?.let {
            filterExpandableListAdapter?.refreshFilters(it, resetFilter)
        }

        moduleBuilder?.filterSortGrid(story, searchDTO)

        // resetFilter is cleared after use, so only the one rebuild that follows a reset uses the
        // initial refinements.
        resetFilter = false
        filterSortLoadingIndicator.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE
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
        errorView.visibility = View.VISIBLE
        errorMessage.text = getString(com.ua.rensatix.R.string.no_products_to_display)
        showFilterAppliedIcon(false)
    }

    /**
     * Shows sorted search results and update UI to display results.
     *
     * @param searchDTO to show results from
     */
    private fun showSortedResults(searchDTO: SearchResultsDTO?) {

        Timber.e("!")
        val story = if (resetSort) {
            initialGridStory
        } else {
            defaultGridStory
        }

        // resetSort is a one-shot flag, like resetFilter. It is cleared before rendering so later
        // sorts use defaultGridStory.
        resetSort = false

        moduleBuilder?.filterSortGrid(story, searchDTO)

        loadingIndicatorView.visibility = View.GONE
        sortOptionSelected = false
        resetFilterSortButtonsContainerPosition()
        layoutManager.scrollToPosition(0)
    }

    /**
     *
     * @return true if currently using the default grid.
     */
    private fun usingDefaultGrid(): Boolean {
        try {

            // If no grid stories have yet been identified or there is no prior
            // default grid id saved, then it means nothing is available to match
            // against, so automatically return false.
            if (initialGridStory == null
                    || preferenceManager.defaultGridId == null) {
                return false
            }

            val defaultGridId = initialGridStory?.links?.self?.id
            return defaultGridId == preferenceManager.defaultGridId

        } catch (ex: Exception) {
            Timber.w(ex, "Unexpected error when trying to identify if default grid is being used!")
            return false
        }
    }

    override fun gridLoadingCompleted() {
        showLoadingIndicator(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.ua.rensatix.R.layout.fragment_grid, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onError(e: Throwable) {
        Timber.d(e, "Error while loading grid")

        loadingIndicatorView.visibility = View.GONE
        filterRecyclerView.visibility = View.GONE
        sortRecyclerView.visibility = View.GONE
        gridRecyclerView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorMessage.text = getString(com.ua.rensatix.R.string.page_error_message, titleString)
    }

    override fun onFilterItemSelected(filterState: String?) {
        filterSortLoadingIndicator.visibility = View.VISIBLE
        filterSortToolbarCover.visibility = View.VISIBLE
        // The filter adapter sends the literal string "null" to mean that every filter was
        // cleared. That is handled as a reset, which is different from a Kotlin null; a Kotlin
        // null state is ignored here.
        if (filterState == "null") {
            resetFilters()
        } else {
            categoryId?.let {
                if (filterState != null) {
                    currentFilterState = filterState
                    // The filtered search is requested from cursor 0 with the active sort, so the
                    // sort order survives a filter change. The result comes back through onSearch,
                    // where action 0 marks it as a filter result.
                    gridsPresenter.filteredSearchWithCategory(it, filterState, 0, currentSortOption.idFromServer)
                }
            }
        }
    }

    @OnClick(com.ua.rensatix.R.id.filter_sort_back)
    fun onFilterSortBack() {
        filterRecyclerView.visibility = View.INVISIBLE
        sortRecyclerView.visibility = View.INVISIBLE
        filterSortToolbar.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE

        errorView.visibility = View.GONE
        gridRecyclerView.visibility = View.VISIBLE
        toolbar.visibility = View.VISIBLE
    }

    override fun onGrid(story: Story) {
        initialGridStory = story
        // The stored initial response is cleared whenever a grid story arrives, so the next
        // onSearch treats its result as the first load and rebuilds the recycler view.
        initialSearchResponse = null
        if (story.modules == null) {
            Timber.i("Module list is empty")
            return
        }
        if (initialSearchResponse == null) {
            var pageCursor: String? = null
            // The cursor from the last page is reused only when more than 30 products were counted
            // before; otherwise the search starts from the first page.
            if (totalProductCount > 30) {
                pageCursor = latestPageInfo?.endCursor
            }
            categoryId?.let {
                gridsPresenter.searchWithCategory(it, getCustomRefinementsForCategorySearch(), priceRangeQueryParams, pageCursor, currentFilterState)
            }
        }
    }

    fun onNextError(e: Throwable) {
        Timber.d(e, "Error while loading next product results")

        ShopUtils.showSnackBarMessage(requireActivity(), requireView(), getString(com.ua.rensatix.R.string.unable_to_load_products))
    }

    override fun onNextPageError(e: Throwable) {
        onNextError(e)
    }

    override fun onPause() {
        // The presenter is unbound before pausing so its callbacks do not reach views that are not
        // in use. onResume binds it again and reloads the grid for the category.
        gridsPresenter.unBindView()
        super.onPause()

        // Scroll positions are saved here so the product list can be put back when the recycler
        // view is rebuilt.
        productsRecyclerViewState = gridRecyclerView.recyclerView?.layoutManager?.onSaveInstanceState()
        filterRecyclerViewState = filterRecyclerView.layoutManager?.onSaveInstanceState()
        sortRecyclerViewState = sortRecyclerView.layoutManager?.onSaveInstanceState()
    }

    @OnClick(com.ua.rensatix.R.id.reset)
    fun onResetFilterSort() {
        resetFilters()
    }

    override fun onResume() {
        super.onResume()
        Timber.e("!")
        gridsPresenter.bindView(this)
        showLoadingIndicator(true)
        gridsPresenter.getDisplayGridForCategory(categoryId)
        displayGlobalMessageBanner(globalMessageBannerContainer)
        displayAutoApplyPromoBanner(autoApplyPromoCodeBanner)
    }

    // Event callbacks
    /**
     * Triggers to set the filtered results to cache and show filter
     * success icon
     */
    override fun onSearch(searchResultsHeadline: String?, searchDTO: SearchResultsDTO?,
                          action: Int, overrideInitialSearchResults: Boolean) {
        mostRecentAction = action

        // A later response replaces the initial one when overrideInitialSearchResults is set.
        // Otherwise only the first non-empty response becomes initialSearchResponse.
        val initialSearchResultsArePresent = (initialSearchResponse != null
                && !overrideInitialSearchResults)

        // An empty or null result from a filter search (action 0) keeps the grid on screen. It
        // shows an alert and keeps the filter marked as applied. An empty result from any other
        // action replaces the grid with the no-products view.
        if (searchDTO == null || searchDTO.products.isEmpty()) {
            if (action == 0) {
                filterSortLoadingIndicator.visibility = View.GONE
                filterSortToolbarCover.visibility = View.GONE
                resetFilterSortButtonsContainerPosition()
                val errorMessage = resources.getString(com.ua.rensatix.R.string.no_products_to_display_for_filters)
                displayAlertMessage(errorMessage)
                showFilterAppliedIcon(true)
                mostRecentFilterSearchResponse = searchDTO
                searchDTO?.let {
                    saveAndUpdateFilterStates(searchDTO)
                }
            } else {
                showNoResults()
            }

            return
        }

        if (!initialSearchResultsArePresent) {
            initialSearchResponse = searchDTO

            // If true, this is the first search call loading up the grid view
            Timber.i("Setting up recycler view")
            // Only the first response builds the grid and filter UI. If a filter or sort was
            // active before the rebuild, its applied icon is shown again.
            setupGridRecyclerView(initialGridStory)

            Timber.i("Setting up Filter UI")
            setupFilterUI()

            if (currentFilterState != null) {
                showFilterAppliedIcon(true)
            }
            if (currentSortOption != SortOrderEnum.DEFAULT) {
                sortAppliedIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), currentSortOption.appliedIconResourceId))
                sortAppliedIcon.visibility = View.VISIBLE
            }

            analyticsManager.triggerBranchViewListingEvent(searchDTO)
        } else if (action == 0) {
            showFilterAppliedIcon(true)
            mostRecentFilterSearchResponse = searchDTO
        }

        saveAndUpdateFilterStates(searchDTO)

        // Sort options are replaced by each response and then pruned by the shared closure, so the
        // sort sheet lists only what the latest search returned.
        sortOrdersList = searchDTO.sortOptions.toMutableList()
        removeInvalidSortOptions()

        // sortOptionSelected is set by a sort click and cleared in showSortedResults. Only the
        // response to that sort request re-renders the grid as sorted.
        if (sortOptionSelected) {
            showSortedResults(searchDTO)

            // Branch - View Listing Event
            analyticsManager.triggerBranchViewListingEvent(searchDTO)
        }

        // Triggers analytics event
        getBrowseNavBreadcrumbs()?.let { analyticsManager.gridResults(it, searchDTO.totalCount, null, null) }
    }

    @OnClick(com.ua.rensatix.R.id.search_filter)
    fun onSearchFilter() {
        filterSortToolbarTitle.text = getString(com.ua.rensatix.R.string.filter)
        filterSortToolbarReset.text = getString(com.ua.rensatix.R.string.reset)
        filterRecyclerView.visibility = View.VISIBLE
        toolbar.visibility = View.GONE
        filterSortToolbar.visibility = View.VISIBLE
        Timber.e("Grid Title: %s", toolbarTitle.text?.toString() ?: "")
    }

    @OnClick(com.ua.rensatix.R.id.search_sort)
    fun onSearchSort() {
        val searchResultsToSort = mostRecentFilterSearchResponse ?: initialSearchResponse
        // The sort sheet opens only when the latest filtered results, or else the initial results,
        // have products. Otherwise an alert is shown.
        if (searchResultsToSort?.products?.isNotEmpty() == true) {
            Timber.e("Grid Title: %s", toolbarTitle.text?.toString() ?: "")
            filterSortToolbarTitle.text = getString(com.ua.rensatix.R.string.sort_by)
            filterSortToolbarReset.text = getString(com.ua.rensatix.R.string.reset)

            sortRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // A new adapter is built on each open, so it shows the current sortOrdersList and
            // marks lastRequestedSortOrder as selected.
            sortOrderAdapter = SortOrderAdapter(requireActivity(), sortOrdersList, lastRequestedSortOrder)
            sortOrderAdapter?.setSortOrderOnClickListener(sortOptionsOnClickListener)
            sortRecyclerView.adapter = sortOrderAdapter

            sortRecyclerView.visibility = View.VISIBLE
            toolbar.visibility = View.GONE
            filterSortToolbar.visibility = View.VISIBLE
        } else {
            displayAlertMessage(resources.getString(com.ua.rensatix.R.string.no_products_to_sort))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component().inject(this)
        setupFragmentToolbarOnActivity(toolbar)

        val mzrArgs: GridFragmentArgs by navArgs()
        categoryId = mzrArgs.categoryId
        categoryName = mzrArgs.categoryName
        minPrice = mzrArgs.minPrice
        // Only price bounds that are present go into the query map; a missing bound sends no key
        // at all.
        minPrice?.let {
            priceRangeQueryParams["minPrice"] = it
        }
        maxPrice = mzrArgs.maxPrice
        maxPrice?.let {
            priceRangeQueryParams["maxPrice"] = it
        }
        browseNavigBreadCrumbsStr = mzrArgs.breadcrumbs
        categoryCustomRefinements = mzrArgs.categoryCustomRefinements?.asList()
        // Null entries in the custom refinement array are dropped before they are converted to
        // request inputs.
        customRefinementInputs = categoryCustomRefinements?.filterNotNull()?.map { it.toCustomRefinementInput() }

        setupToolbar()

        displayMetrics = DisplayMetrics()

        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        setupGlobalMessageElements(globalMessageBannerContainer, globalMsgBannerDismissIcon)

        // Get default grid from cache
        defaultGridStory = lruCache.get("DefaultGridV2") as? Story

        val botParams = sortFilterButtonsContainer.layoutParams
        // This is the quick-return behavior attached to the filter/sort bar through its
        // CoordinatorLayout params. It is used to bring the bar back into view after results
        // change.
        filterSortButtonsQuickReturnBehavior = (botParams as CoordinatorLayout.LayoutParams).behavior as FilterSortButtonsQuickReturnBehavior?

        categoryName?.let {
            setToolbarTitle(it)
        }
    }

    override fun setToolbarTitle(toolbarTitleText: String) {
        titleString = toolbarTitleText
        toolbarTitle.text = toolbarTitleText
        errorMessage.text = getString(com.ua.rensatix.R.string.page_error_message, toolbarTitleText)
    }

    fun showFetchLoadingIndicator(show: Boolean) {
        if (show) {
            moduleAdapter.addLoadingIndicatorToLastRow()
        } else {
            moduleAdapter.removeLoadingIndicatorFromLastRow()
        }
    }

    override fun showFilterSort(show: Boolean) {
        if (show) {
            sortFilterButtonsContainer.visibility = View.VISIBLE
        } else {
            sortFilterButtonsContainer.visibility = View.GONE
            // When the filter/sort bar is hidden, the grid's padding is cleared so no empty space
            // is left at the bottom.
            gridRecyclerView.recyclerView?.setPadding(0, 0, 0, 0)
        }
    }

    override fun showGridFetchLoadingIndicator(show: Boolean) {
        showFetchLoadingIndicator(show)
    }

    fun showLoadingIndicator(show: Boolean) {
        if (show) {
            loadingIndicatorView.visibility = View.VISIBLE
        } else {
            loadingIndicatorView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
