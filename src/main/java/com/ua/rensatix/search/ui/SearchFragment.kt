package com.ua.rensatix.search.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.gson.Gson
import com.shop.scene7.ImageRequestFactory
import com.ua.velsania.model.keywordzone.KeywordZone
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.FilterSortGridListener
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.ui.BaseFragment
import com.ua.rensatix.common.ui.SortOrderAdapter
import com.ua.rensatix.common.ui.view.FilterExpandableListAdapter
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.SortOrderEnum
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentSearchBinding
import com.ua.rensatix.misc.ui.BarcodeScanActivity
import com.ua.rensatix.misc.ui.CameraPromptActivity
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class SearchFragment :
    BaseFragment(),
    SearchContract.View,
    FilterSortGridListener {
    @Inject
    lateinit var searchPresenter: SearchPresenter

    @Inject
    lateinit var scene7UrlBuilder: ImageRequestFactory

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Bind(R.id.filter_sort_toolbar)
    lateinit var filterSortToolbar: ViewGroup

    @Bind(R.id.search_filter)
    lateinit var searchFilter: RelativeLayout

    @Bind(R.id.sort)
    lateinit var sortView: RelativeLayout

    @Bind(R.id.filter_text)
    lateinit var filterText: TextView

    @Bind(R.id.sort_order_applied_icon)
    lateinit var sortAppliedIcon: ImageView

    @Bind(R.id.filter_applied_icon)
    lateinit var filterAppliedIcon: ImageView

    @Bind(R.id.products_recycler_view)
    lateinit var productsListRecyclerView: PullZoomRecyclerView

    @Bind(R.id.sort_order_text_view)
    lateinit var sortActionText: TextView

    @Bind(R.id.root_layout)
    lateinit var rootLayout: CoordinatorLayout

    @Bind(R.id.loading_indicator)
    lateinit var loadingIndicatorView: LoadingIndicatorView

    @Bind(R.id.filter_sort_toolbar_cover)
    lateinit var filterSortToolbarCover: View

    @Bind(R.id.filter_sort_loading_indicator)
    lateinit var filterSortLoadingIndicator: LoadingIndicatorView

    @Bind(R.id.filter_recycler_view)
    lateinit var filterRecyclerView: RecyclerView

    @Bind(R.id.sort_recycler_view)
    lateinit var sortRecyclerView: RecyclerView

    @Bind(R.id.filter_reset)
    lateinit var filterSortToolbarReset: ArmourTextView

    @Bind(R.id.filter_sort_toolbar_title)
    lateinit var filterSortToolbarTitle: ArmourTextView

    @Bind(R.id.global_message_banner)
    lateinit var globalMessageBannerContainer: LinearLayoutCompat

    @Bind(R.id.global_msg_dismiss_action)
    lateinit var globalMsgBannerDismissIcon: AppCompatImageButton

    @Bind(R.id.search_toolbar_container)
    lateinit var searchToolbarContainer: ViewGroup

    @Bind(R.id.empty_search_results)
    lateinit var emptySearchResultsView: LinearLayout

    @Bind(R.id.search_no_result_text)
    lateinit var searchNoResultText: TextView

    @Bind(R.id.recent_searches)
    lateinit var recentSearchesView: RelativeLayout

    @Bind(R.id.recent_search_list_recycler_view)
    lateinit var recentSearchListRecyclerView: RecyclerView

    @Bind(R.id.recent_search_header)
    lateinit var recentSearchHeader: ViewGroup

    @Bind(R.id.search_edittext)
    lateinit var searchEditText: EditText

    @Bind(R.id.filter_sort_buttons_container)
    lateinit var buttonsContainer: ViewGroup

    private var buttonContainerLayoutParams: CoordinatorLayout.LayoutParams? = null

    @Bind(R.id.recent_search_header_text)
    lateinit var recentSearchHeaderText: TextView

    @Bind(R.id.recent_search_clear_btn)
    lateinit var recentSearchClearBtn: TextView

    @Bind(R.id.searches_message)
    lateinit var searchesMessage: TextView

    private var searchMenuItem: MenuItem? = null

    private var clearMenuItem: MenuItem? = null

    private var scanMenuItem: MenuItem? = null

    /**
     * The show* methods set these three flags together, so at most one of them is true.
     */
    private var showingRecentSearchesState: Boolean = true

    private var showingEmptyResultsState: Boolean = false

    private var showingResultsState: Boolean = false

    private val searchTermMaxChars = 80

    private var recentSearchTermsLayoutManager: LinearLayoutManager? = null

    private var searchResultsLayoutManager: LinearLayoutManager? = null

    private var filters: List<SearchRefinementAttributeDTO>? = null

    private var totalItemCount: Int = 0

    private var lastVisibleItemPosition: Int = 0

    private var previousTotal: Int = 0

    private var loading: Boolean = true

    private var abortPaginationDataUpdate = false

    private var previousTotalBeforePaginationCall: Int = 0

    private var loadingStateBeforePaginationCall = false

    private var totalItemCountBeforePaginationCall: Int = 0

    private var lastVisibleItemPositionBeforePaginationCall: Int = 0

    private var latestPageInfo: PageInfoDTO? = null

    private val recentSearchStrings = ArrayList<String>()

    private var sortOrdersList = mutableListOf<SearchSortOptionDTO>()

    private var sortOrderAdapter: SortOrderAdapter? = null

    private var recentSearchTermsAdapter: RecentSearchRecyclerAdapter? = null

    private var searchResultsAdapter: RecyclerView.Adapter<*>? = null

    private var searchString: String? = null

    private var suggestedSearchesSearchInput: String? = null

    private var suggestedSearches: List<String> = ArrayList()

    private var resetFilter: Boolean = false

    private var originalSearchResponse: SearchResultsDTO? = null

    private var originalKeywordZone: KeywordZone? = null

    private var currentFilterState: String? = null

    private var currentSortOption: SortOrderEnum = SortOrderEnum.DEFAULT

    private var lastRequestedSortOrder: String? = null

    private var defaultSortOrderId: String? = null

    private var mostRecentSuccessfulSearchString: String? = null

    private var filterExpandableListAdapter: FilterExpandableListAdapter? = null

    private var filterSortButtonsQuickReturnBehavior: FilterSortButtonsQuickReturnBehavior? = null

    /**
     * Stays -1 until the first non-empty response arrives.
     */
    private var totalNumberOfProducts = -1

    private var fromSearchResultsPDP = false

    private var ignoreSearchEditTextUpdate: Boolean = false

    private var keepSuggestedSearchesSearchInput: Boolean = false

    private var searchInput: String? = null

    private val sortOptionsOnClickListener =
        object : SortOrderAdapter.SortOrderOnClickListener {
            override fun onSortOrderClick(selectedSortOrder: SortOrderEnum) {
                Timber.i(
                    "SortOrderOnClickListener User Action|%s|%s|%s",
                    "Sort Option Clicked",
                    "Sort Option",
                    selectedSortOrder.dialogDisplayString,
                )

                hideFilterSortState()
                currentSortOption = selectedSortOrder
                doSortedSearch(selectedSortOrder)
            }
        }

    // OnTouch listener listens to touch events sent from the Search recycler view so that when
    // we touch the background (whitespace) the keyboard will hide.
    private val backgroundTouchListener =
        View.OnTouchListener { view, motionEvent ->
            hideKeyboard()

            false
        }

    private val recentSearchItemClickListener =
        object : RecentSearchRecyclerAdapter.RecentSearchOnClickListener {
            // A suggestion tap keeps the typed input in suggestedSearchesSearchInput, so returning
            // to edit restores what was typed rather than the tapped suggestion. When the adapter
            // is null, the suggestion branch is taken.
            override fun onRecentSearchItemClick(item: String) {
                if (recentSearchTermsAdapter?.isSuggestedSearches() == false) {
                    // user tapped recent search item so populate that text into searchEditText view
                    searchEditText.setText(item)
                } else {
                    // user tapped suggested search item, so we don't want to update searchEditText text
                    // we only want search to be called using pressed item
                    keepSuggestedSearchesSearchInput = true
                    suggestedSearchesSearchInput = searchInput
                }
                Timber.i(
                    "RecentSearchOnClickListener User Action|%s|%s|%s",
                    "Recent searches",
                    "Search String",
                    item,
                )
                doSearch(item)
            }
        }

    /**
     * The text watcher runs for typed input and for every setText call. ignoreSearchEditTextUpdate
     * lets one call that restores text skip a new suggestion request.
     */
    private val searchTextWatcher =
        object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                clearMenuItem?.isVisible = s.isNotEmpty()

                searchInput = s.toString()

                // Suggestions are requested only from three characters up. Shorter input,
                // including empty, shows the saved history instead.
                if (s.isNotEmpty() && s.length >= 3) {
                    if (!ignoreSearchEditTextUpdate) {
                        searchPresenter.doSuggestedSearch(s.toString())
                    } else {
                        // show the last suggested searches without requesting them again
                        recentSearchTermsAdapter?.setSearchResults(suggestedSearches, true, searchInput)
                        ignoreSearchEditTextUpdate = false
                    }
                } else {
                    // display recent searches
                    recentSearchTermsAdapter?.setSearchResults(
                        getSavedRecentSearchList(),
                        false,
                        searchInput,
                    )
                    updateSearchHeader(true)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable) = Unit
        }

    /**
     * Both launchers are registered as property initializers, because registerForActivityResult
     * must be called before the fragment is created.
     */
    private val cameraPromptResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result?.resultCode == Activity.RESULT_CANCELED) {
                activity?.let { activity ->
                    barcodeScanResult.launch(Intent(activity, BarcodeScanActivity::class.java))
                }
            }
        }

    private val barcodeScanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK &&
                result?.data?.action == "ACTION_GO_TO_PDP"
            ) {
                result.data?.getStringExtra("STYLE_CODE_EXTRA")?.let { styleCode ->
                    val nav = ProductDetailNavArg.StyleColorSizeCode(styleCode)

                    findSafeNavController(R.id.search_home)?.let { navController ->
                        navController.navigate(SearchFragmentDirections.toPdp(nav))
                    }
                }
            }
        }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        ButterKnife.bind(this, view)

        setHasOptionsMenu(true)

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentSearchBinding.bind(view)

        binding.globalMessageBanner.globalMsgDismissAction.setOnClickListener {
            Timber.d("SearchFragment.onViewCreated.globalMsgDismissAction: ")
            dismissViewExitLeft(binding.globalMessageBanner.root)
            // The dismissal time is stored in preferences.
            preferenceManager.globalMessageDismissedTime = Date().time
        }

        setupFragmentToolbarOnActivity(toolbar)

        initSearchTextView()
        setupProductListRecylerView()
        setupRecentSearchListRecyclerView()

        // load recent search from the preferences manager
        updateRecentSearchList(getSavedRecentSearchList())
        updateSearchHeader(true)
        showRecentSearchesListState()

        // Hide the keyboard when the recent search list background is touched.
        recentSearchListRecyclerView.setOnTouchListener(backgroundTouchListener)

        analyticsManager.searchPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)

        setHasOptionsMenu(true)
        Timber.i(LoggingAnalyticEvent.SearchFragmentLifecycle.Created())
    }

    override fun onStart() {
        super.onStart()
        Timber.i(LoggingAnalyticEvent.SearchFragmentLifecycle.Started())
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 20 from a launched activity finishes the host activity.
        if (resultCode == 20) {
            requireActivity().finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        menuInflater.inflate(R.menu.search_fragment_menu, menu)

        clearMenuItem = menu.findItem(R.id.clear_x)
        scanMenuItem = menu.findItem(R.id.scan)
        // An item with an action view does not route its clicks through onOptionsItemSelected, so
        // the click is forwarded here by hand.
        scanMenuItem?.actionView?.setOnClickListener {
            scanMenuItem?.let { item -> this.onOptionsItemSelected(item) }
        }
        searchMenuItem = menu.findItem(R.id.search)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    @Suppress("DEPRECATION")
    override fun onPrepareOptionsMenu(menu: Menu) {
        refreshToolbarMenu()
    }

    /**
     * The presenter is unbound so that its callbacks do not reach the view while it is paused.
     */
    override fun onPause() {
        searchPresenter.unBindView()
        hideKeyboard()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Result code 10 is set only when the activity was opened with "pdp_from_search".
        // searchString is never null after onResume, because it is taken from the edit text there.
        if (fromSearchResultsPDP && searchString != null) {
            requireActivity().setResult(10)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        searchPresenter.bindView(this)
        fromSearchResultsPDP = activity?.intent?.getBooleanExtra("pdp_from_search", false) ?: false

        searchString = searchEditText.text.toString()

        // Drops any cancellation state left from before the pause, so the next page request starts
        // from a clean snapshot.
        abortPaginationDataUpdate = false
        previousTotalBeforePaginationCall = 0
        loadingStateBeforePaginationCall = false
        totalItemCountBeforePaginationCall = 0
        lastVisibleItemPositionBeforePaginationCall = 0

        // Keeps the keyboard hidden when returning to a result or empty-result screen.
        if (showingResultsState || showingEmptyResultsState) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        displayGlobalMessageBanner(globalMessageBannerContainer)
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.search -> {
                Timber.i("User Action|%s", "Search for Products")
                onSearchMenuClicked()
                true
            }

            R.id.clear_x -> {
                Timber.i("User Action|%s", "Clear Search Field")
                onClearMenuClicked()
                true
            }

            R.id.scan -> {
                Timber.i("User Action|%s", "Scan Product")
                goToBarcodeScan()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    ///////////////////////////////////////////////////////////////////////////
    // Callback
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.sort)
    @Suppress("UNUSED_PARAMETER")
    fun onSearchSort() {
        filterSortToolbarTitle.text = getString(R.string.sort_by)
        filterSortToolbarReset.text = getString(R.string.reset)

        val context = requireContext()
        sortRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // A new adapter is built each time the panel opens, so the last requested sort is marked
        // from its current value.
        sortOrderAdapter =
            SortOrderAdapter(requireActivity(), sortOrdersList, lastRequestedSortOrder)
        sortOrderAdapter?.setSortOrderOnClickListener(sortOptionsOnClickListener)
        sortRecyclerView.adapter = sortOrderAdapter
        sortRecyclerView.setVisibility(View.VISIBLE)
        searchToolbarContainer.setVisibility(View.GONE)
        filterSortToolbar.setVisibility(View.VISIBLE)
    }

    @OnClick(R.id.search_edittext)
    @Suppress("UNUSED_PARAMETER")
    fun onSearchEditTextClick() {
        if (showingRecentSearchesState) {
            return
        }
        displayRecentSearchesState()
    }

    @OnClick(R.id.search_icon)
    @Suppress("UNUSED_PARAMETER")
    fun searchIconClicked() {
        if (showingRecentSearchesState) {
            return
        }
        displayRecentSearchesState()
    }

    @OnClick(R.id.search_filter)
    @Suppress("UNUSED_PARAMETER")
    fun onSearchFilter() {
        filterSortToolbarTitle.text = getString(R.string.filter)
        filterSortToolbarReset.text = getString(R.string.reset)

        filterRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // A new adapter is built each time the panel opens from the latest filters, with this
        // fragment receiving filter selections.
        filterExpandableListAdapter =
            FilterExpandableListAdapter(
                filters,
                requireContext(),
                scene7UrlBuilder,
                picasso,
                this,
            )
        filterRecyclerView.adapter = filterExpandableListAdapter
        filterRecyclerView.setVisibility(View.VISIBLE)
        searchToolbarContainer.setVisibility(View.GONE)
        filterSortToolbar.setVisibility(View.VISIBLE)
    }

    /**
     * The last successful term is cleared so that a failed search does not enter the history.
     */
    override fun onError() {
        mostRecentSuccessfulSearchString = null
        showNoResults()
        PerformanceMonitoringCustomTraces.searchLoadTraceEnd()
    }

    /**
     * Forced cancellation rolls back the paging state even when loading is already false, then
     * reports the failure.
     */
    override fun onNextError() {
        cancelPaginationLoadingState(true)
        val message = getString(R.string.search_unable_to_load)
        ShopUtils.showSnackBarMessage(requireContext(), rootLayout, message)
    }

    /**
     * A reply that arrives after the field was cleared is ignored. If no input was ever recorded,
     * the reply is still shown.
     */
    override fun onSuggestedSearches(suggestedSearches: List<String>) {
        // if user deleted all the search once call is returned then suggested searches result is not relevant
        searchInput?.let {
            if (it.isEmpty()) {
                return
            }
        }
        updateSuggestedSearches(suggestedSearches)
    }

    override fun onSearch(
        searchDTO: SearchResultsDTO?,
        action: Int,
        keywordZone: KeywordZone?,
    ) {
        Timber.d("SearchFragment.onSearch:searchDTO:$searchDTO, action:$action, keywordZone:$keywordZone")
        // Action 0 appends a next page and action 1 refreshes the filter panel. Any other action
        // is only logged.
        when (action) {
            0 -> showNextPageResults(searchDTO)
            1 -> {
                if (searchDTO != null) {
                    showFilteredResults(searchDTO)
                }
            }
            else -> Timber.d("SearchFragment.onSearch:$action")
        }
    }

    override fun onSearch(
        searchDTO: SearchResultsDTO?,
        keywordZone: KeywordZone?,
    ) {
        // Only the first response after doSearch is kept, because doSearch clears
        // originalSearchResponse. Later sorted or filtered responses do not overwrite it, so
        // resetFilters can replay the unfiltered result.
        if (originalSearchResponse == null) {
            originalSearchResponse = searchDTO
            originalKeywordZone = keywordZone
        }

        var numOfResultsSent: Long = 0

        // A null response, a count of zero or less, and an empty product list are all treated as
        // no results. In that case the analytics call below reports 0.
        if (searchDTO == null ||
            searchDTO.totalCount <= 0 ||
            searchDTO.products.isEmpty()
        ) {
            showNoResults()
        } else {
            Timber.i(
                "Received total results count: %d; count in page: %d; end cursor: %s",
                searchDTO.totalCount,
                searchDTO.countInPage,
                searchDTO.pageInfo?.endCursor,
            )

            numOfResultsSent = searchDTO.totalCount.toLong()

            sortOrdersList = searchDTO.sortOptions.toMutableList()
            removeInvalidSortOptions()
            filters = searchDTO.searchRefinements
            setupFiltering()
            // A visible filter list means the filter panel is open. Its groups are refreshed from
            // this response so that they match the new product set.
            if (filterRecyclerView.visibility == View.VISIBLE) {
                showFilteredResults(searchDTO)
                analyticsManager.triggerBranchViewListingEvent(searchDTO)
            }

            // This must be set before updateRecentSearchList, which moves the term to the top of
            // the history. Characters at or below a space, meaning spaces and control characters,
            // are trimmed from both ends.
            mostRecentSuccessfulSearchString = searchString?.trim { it <= ' ' }

            updateRecentSearchList(getSavedRecentSearchList())

            latestPageInfo = searchDTO.pageInfo
            productsListRecyclerView.setNestedScrollingEnabled(true)

            // Results are shown only when a search term is known. Otherwise the list keeps its
            // previous contents.
            mostRecentSuccessfulSearchString?.let { mostRecentSearch ->
                showResults(
                    searchDTO = searchDTO,
                    keywordZone = keywordZone,
                    searchTerm = mostRecentSearch,
                )
            }

            // This must run after showResults. setViewVisibility inside it makes buttonsContainer
            // visible for every result set, and this line then hides it again for a single result.
            totalNumberOfProducts = searchDTO.totalCount

            // Remove sort/filter if verbiage only displays one result.
            buttonsContainer.isVisible = totalNumberOfProducts != 1
            // Remove extra padding when sort/filter is hidden
            val padding =
                activity
                    ?.resources
                    ?.getDimensionPixelSize(R.dimen.pull_zoom_recycler_view_default_padding_top) ?: 0
            productsListRecyclerView.setPaddingTop(if (totalNumberOfProducts != 1) padding else 0)

            analyticsManager.triggerBranchViewListingEvent(searchDTO)
        }

        PerformanceMonitoringCustomTraces.searchLoadTraceEnd()
        analyticsManager.searchResult(
            searchString,
            numOfResultsSent,
            null,
            null,
        )
    }

    /**
     * Persists an empty JSON array, so getSavedRecentSearchList returns an empty list afterwards.
     */
    @OnClick(R.id.recent_search_clear_btn)
    @Suppress("UNUSED_PARAMETER")
    fun clearRecentSearches() {
        recentSearchTermsAdapter?.clearSearchResults()
        updateSearchHeader(true)
        recentSearchStrings.clear()
        mostRecentSuccessfulSearchString = null

        preferenceManager.shopSearchPreferences?.let { shopSearchPreferences ->
            shopSearchPreferences.recentSearch = Gson().toJson(recentSearchStrings)
            preferenceManager.setPersonalizationPreferences(shopSearchPreferences)
        }
    }

    /**
     * Returns null when no preferences or no stored history exist, because Gson returns null for
     * null JSON input. updateRecentSearchList then keeps the in-memory list instead of replacing
     * it.
     */
    private fun getSavedRecentSearchList(): List<String>? {
        val shopSearchPreferences = preferenceManager.shopSearchPreferences
        return Gson()
            .fromJson(
                shopSearchPreferences?.recentSearch,
                Array<String>::class.java,
            )?.toList()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helper
    ///////////////////////////////////////////////////////////////////////////

    private fun refreshToolbarMenu() {
        if (showingResultsState && !showingEmptyResultsState) {
            // Have search results displayed
            scanMenuItem?.let {
                searchMenuItem?.isVisible = false
                clearMenuItem?.isVisible = false
            }
        } else {
            scanMenuItem?.let {
                searchMenuItem?.isVisible = false
                searchString?.let { searchString ->
                    clearMenuItem?.isVisible = searchString.isNotEmpty()
                } ?: run {
                    clearMenuItem?.isVisible = false
                }
            }
        }
    }

    @Suppress("ComplexCondition")
    private fun removeInvalidSortOptions() {
        if (sortOrdersList.isEmpty()) {
            Timber.w("Sort orders list is empty, nothing to remove.")
            return
        }

        sortOrdersList.removeIf {
            it.id.equals("null", true) ||
                it.id == null ||
                it.label.equals("null", true) ||
                it.label == null
        }
    }

    /**
     * The filter and sort lists are open one at a time; a visible list marks which panel is open.
     * With the filter panel open, the first unfiltered response is replayed through onSearch to
     * restore its filters. With the sort panel open, the sort goes back to DEFAULT. Both paths
     * then run doSortedSearch.
     */
    private fun resetFilters() {
        if (filterRecyclerView.visibility == View.VISIBLE) {
            filterSortLoadingIndicator.setVisibility(View.VISIBLE)
            filterSortToolbarCover.setVisibility(View.VISIBLE)
            resetFilter = true
            currentFilterState = null
            showFilterAppliedIcon(showIcon = false)

            originalSearchResponse?.let {
                onSearch(it, originalKeywordZone)
            }
        } else if (sortRecyclerView.visibility == View.VISIBLE) {
            hideFilterSortState()
            currentSortOption = SortOrderEnum.DEFAULT
        }

        doSortedSearch(currentSortOption)
    }

    private fun resetSortActionState() {
        currentSortOption = SortOrderEnum.DEFAULT
        sortActionText.text =
            EcommUiUtils.toTitleCase(currentSortOption.actionTextString)
        sortAppliedIcon.setImageDrawable(null)
        sortAppliedIcon.visibility = View.GONE
        defaultSortOrderId = null
    }

    private fun hideFilterSortState() {
        filterSortLoadingIndicator.setVisibility(View.GONE)
        filterSortToolbarCover.setVisibility(View.GONE)
        filterSortToolbar.visibility = View.GONE
        filterRecyclerView.visibility = View.INVISIBLE
        sortRecyclerView.visibility = View.INVISIBLE
        searchToolbarContainer.setVisibility(View.VISIBLE)
    }

    /**
     * itemCount is the last adapter index. For example, with 2 items it is 1, and a last fully
     * visible position of 0 is counted as 1, so the list counts as fully shown. When that is true
     * and there is no next page, nested scrolling is turned off.
     */
    @Suppress("NestedBlockDepth", "ComplexCondition")
    private fun disableRecyclerViewScrollingIfNeeded() {
        val itemCount = searchResultsAdapter?.itemCount?.minus(1)
        var lastVisible = searchResultsLayoutManager?.findLastCompletelyVisibleItemPosition()

        // If we have all results, we can visually see the end of the list
        if (lastVisible == 0) {
            lastVisible = 1
        }
        if (itemCount == 0 || itemCount == lastVisible) {
            if (latestPageInfo == null || !latestPageInfo!!.hasNextPage) {
                productsListRecyclerView.setNestedScrollingEnabled(false)
            }
        }
    }

    private fun initSearchTextView() {
        searchEditText.typeface =
            Typeface.createFromAsset(
                activity?.assets,
                getString(R.string.neue_plak_ua_text),
            )

        searchEditText.clearComposingText()
        searchEditText.setText("")
        searchEditText.setSelection(0)
        searchEditText.setOnEditorActionListener(editorActionListener)
        searchEditText.addTextChangedListener(searchTextWatcher)
    }

    private fun setupProductListRecylerView() {
        val layoutParams = buttonsContainer.layoutParams as CoordinatorLayout.LayoutParams
        buttonContainerLayoutParams = layoutParams
        filterSortButtonsQuickReturnBehavior =
            buttonContainerLayoutParams!!.behavior as FilterSortButtonsQuickReturnBehavior?

        val context = requireContext()
        searchResultsLayoutManager =
            LinearLayoutManager(context)

        productsListRecyclerView.layoutManager = searchResultsLayoutManager

        searchResultsAdapter =
            SearchResultsAdapter(
                context = requireContext(),
                picasso = picasso,
                scene7UrlBuilder = scene7UrlBuilder,
                lruCache = lruCache,
                shopPreferenceManager = preferenceManager,
                searchResultsProductsList = ArrayList<ProductDTO>(),
                showProductCountHeader = true,
                buttonsContainer = buttonsContainer,
                buttonContainerLayoutParams = null,
                searchButtonsQuickReturnBehavior = filterSortButtonsQuickReturnBehavior,
                analyticsManager = analyticsManager,
                savedItemsPresenter = savedItemsPresenter,
                pullZoomRecyclerView = productsListRecyclerView,
            )
        productsListRecyclerView.adapter = (searchResultsAdapter)

        productsListRecyclerView.recyclerView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only look for the next page while scrolling down.
                    if (dy > 0) {
                        fetchNextPageOfSearchResults()
                    }
                }
            },
        )
    }

    private fun setupFiltering() {
        // Filtering is disabled and its label is dimmed when the response has no refinements.
        if (filters?.isNotEmpty() == true) {
            searchFilter.isEnabled = true
            filterText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.filter_sort_action_text,
                ),
            )
        } else {
            searchFilter.isEnabled = false
            filterText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tertiary_foreground,
                ),
            )
        }
    }

    private fun setupRecentSearchListRecyclerView() {
        recentSearchTermsLayoutManager = LinearLayoutManager(requireContext())
        recentSearchListRecyclerView.layoutManager =
            recentSearchTermsLayoutManager

        recentSearchTermsAdapter =
            RecentSearchRecyclerAdapter(
                recentSearchListRecyclerView,
                recentSearchStrings,
                recentSearchHeader,
            )

        recentSearchTermsAdapter?.setClickListeners(recentSearchItemClickListener, backgroundTouchListener)

        recentSearchListRecyclerView.adapter = recentSearchTermsAdapter
    }

    /**
     * From results, the field is refilled with either the typed input kept from a suggestion tap
     * or the last successful term. The ignore flag makes the watcher show the cached suggestions.
     * Outside results, the current search string is restored.
     */
    private fun displayRecentSearchesState() {
        if (showingResultsState) {
            if (keepSuggestedSearchesSearchInput) {
                keepSuggestedSearchesSearchInput = false
                ignoreSearchEditTextUpdate = true
                suggestedSearchesSearchInput.let { searchEditText.setText(it) }
                suggestedSearchesSearchInput?.let { searchEditText.setSelection(it.length) }
            } else {
                ignoreSearchEditTextUpdate = true
                searchEditText.setText(mostRecentSuccessfulSearchString)
                mostRecentSuccessfulSearchString?.let { searchEditText.setSelection(it.length) }
            }
        } else {
            // Restore the current search string.
            searchString?.let {
                searchEditText.setText(it)
                searchEditText.setSelection(it.length)
            }
        }

        searchEditText.isCursorVisible = true
        searchEditText.isEnabled

        showRecentSearchesListState()
    }

    private val editorActionListener =
        TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            var handled = false

            // Only the search key is handled. Returning false for any other action leaves it to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Remove any leading and trailing whitespace from search string.
                searchString = searchEditText.text.toString().trim { it <= ' ' }

                Timber.i(
                    "OnEditorActionListener User Action|%s|%s|%s",
                    "Search for Products",
                    "Search String",
                    searchString,
                )

                searchString?.let { doSearch(it) }
                handled = true
            }

            handled
        }

    /**
     * Rolls the paging counters back to the snapshot taken when the last page request was
     * accepted. It sets abortPaginationDataUpdate, so that a page which still arrives afterwards
     * is dropped in showNextResults instead of being appended. The presenter's next cursor is
     * cleared only when the cancellation is not forced.
     */
    private fun cancelPaginationLoadingState(forceCancellation: Boolean) {
        if (loading || forceCancellation) {
            abortPaginationDataUpdate = true
            // count is loading, so show the previous total, but
            // data set that triggered the loading will already be filled in view,
            // so reset the total.
            previousTotal = previousTotalBeforePaginationCall

            // Return to the state before pagination was triggered.
            loading = loadingStateBeforePaginationCall
            totalItemCount = totalItemCountBeforePaginationCall
            lastVisibleItemPosition = lastVisibleItemPositionBeforePaginationCall

            (searchResultsAdapter as SearchResultsAdapter).hideLoadingMoreState()

            if (!forceCancellation) {
                searchPresenter.clearNextSearchCursor()
            }
        }
    }

    /**
     * Empty strings are ignored. A new search resets the sort, the filter icon and the paging
     * counters, and it clears the saved first response so that the next reply is captured.
     */
    private fun doSearch(searchString: String) {
        if (searchString.isNotEmpty()) {
            Timber.d("Searching for %s", searchString)

            // Save the search string.
            this.searchString = searchString
            hideKeyboard()
            // A new search will always use the search default sort order from the server.
            resetSortActionState()
            showFilterAppliedIcon(showIcon = false)
            currentFilterState = null

            // Clear text cursor in the edit text view once search request has been submitted.
            searchEditText.isCursorVisible = false

            // Show loading indicator while search results are retrieved.
            loadingIndicatorView.visibility = View.VISIBLE

            resetPaginationAttributes()

            originalSearchResponse = null
            searchPresenter.doSearch(searchString)

            PerformanceMonitoringCustomTraces.searchLoadTraceStart()
        }
    }

    private fun resetPaginationAttributes() {
        previousTotal = 0
        loading = true
        totalItemCount = 0
        lastVisibleItemPosition = 0
    }

    /**
     * Sorted searches reuse the current filter state, so changing the sort keeps any applied
     * filters. The search is sent only when a search string exists.
     */
    private fun doSortedSearch(selectedSortOrderEnum: SortOrderEnum) {
        // Returns without a request when the id matches the last request and the current option is
        // DEFAULT.
        if (lastRequestedSortOrder != null &&
            lastRequestedSortOrder == selectedSortOrderEnum.idFromServer &&
            (currentSortOption == SortOrderEnum.DEFAULT)
        ) {
            // User tapped the same sort order option ...
            return
        }

        // Choosing DEFAULT before any sort was requested returns without a request. Otherwise it
        // clears the applied sort icon and label.
        if (selectedSortOrderEnum === SortOrderEnum.DEFAULT) {
            // Nothing to reset when no sort order has been requested yet.
            if (lastRequestedSortOrder == null) {
                return
            }
            resetSortActionState()
        } else {
            sortAppliedIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    selectedSortOrderEnum.appliedIconResourceId,
                ),
            )
            sortAppliedIcon.visibility = View.VISIBLE
        }

        lastRequestedSortOrder = selectedSortOrderEnum.idFromServer

        sortActionText.text = selectedSortOrderEnum.actionTextString

        Timber.d(
            "Searching(sorted) for %s, sorted by %s",
            mostRecentSuccessfulSearchString,
            lastRequestedSortOrder,
        )

        loadingIndicatorView.visibility = View.VISIBLE

        resetPaginationAttributes()
        searchString?.let {
            searchPresenter.doSortedSearch(
                it,
                currentFilterState,
                selectedSortOrderEnum.idFromServer,
            )
        }
    }

    /**
     * Paging is driven by scroll position. After a new search, loading is true and previousTotal
     * is 0. When the first page lays out, say 20 rows, itemCount 20 is above 0, so loading clears
     * and previousTotal becomes 20. The next request fires only when row 19 is the last visible
     * row, there is a next page and there is an end cursor. The following scroll that sees more
     * than 20 rows clears loading again.
     */
    @Suppress("ComplexCondition")
    private fun fetchNextPageOfSearchResults() {
        searchString?.let {
            totalItemCount = searchResultsLayoutManager?.itemCount ?: 0
            lastVisibleItemPosition = searchResultsLayoutManager?.findLastVisibleItemPosition() ?: 0

            /*
             * If loading is set to true after the data was requested due to reaching the end page
             * or the scrolling was upwards, then:
             * 1. If the current total is greater than the previous total the program is no longer loading
             * 2. But if the current total is still the previous total then we still loading and the loading
             *    indicator is shown at the bottom of the screen
             *
             * Also note, head must be above or same as the last visible index
             */
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false
                    previousTotal = totalItemCount
                }
            }

            // If we are not loading and the end of the last visible index is the end
            // fetch more content
            if (!loading &&
                latestPageInfo?.hasNextPage == true &&
                latestPageInfo?.endCursor != null &&
                lastVisibleItemPosition == totalItemCount - 1
            ) {
                // Set before the request so that scroll events arriving while it is in flight do
                // not start a second request for the same cursor.
                loading = true
                latestPageInfo?.endCursor?.let { endCursor ->
                    if (searchPresenter.doSearchNextPage(
                            it,
                            endCursor,
                            currentFilterState,
                            currentSortOption.idFromServer,
                        )
                    ) {
                        /*
                         * Save the state before pagination was triggered.
                         * This ensures that if pagination is cancelled,
                         * we can return to this state.
                         */
                        abortPaginationDataUpdate = false
                        // These snapshots are what cancelPaginationLoadingState restores. They are
                        // taken only when the presenter accepted the request.
                        previousTotalBeforePaginationCall = previousTotal
                        // Saved as false rather than as loading, because loading was false when
                        // this branch was entered and was only set to true just above. Restoring
                        // false lets a cancelled page be requested again.
                        loadingStateBeforePaginationCall = false
                        totalItemCountBeforePaginationCall = totalItemCount
                        lastVisibleItemPositionBeforePaginationCall = lastVisibleItemPosition

                        (searchResultsAdapter as SearchResultsAdapter).showLoadingMoreState()
                    }
                }
            }
        }
    }

    /**
     * Without camera permission, the prompt activity is shown first. With permission, the scanner
     * opens directly.
     */
    private fun goToBarcodeScan() {
        activity?.let { activity ->
            if (ShopUtils.getPermissionStatus(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                cameraPromptResult.launch(Intent(activity, CameraPromptActivity::class.java))
            } else {
                barcodeScanResult.launch(Intent(activity, BarcodeScanActivity::class.java))
            }
        }
    }

    /**
     * From results, the field is refilled with the last successful term. While still editing, it
     * is refilled with the current search string. The cursor is placed after the text.
     */
    private fun onSearchMenuClicked() {
        // Set the edit text field so then user can search again.
        if (showingResultsState) {
            searchEditText.setText(mostRecentSuccessfulSearchString)
            mostRecentSuccessfulSearchString?.let {
                searchEditText.setSelection(
                    it.length,
                )
            } // must set here to ensure cursor is placed after the current string.
        } else /* still in edit mode, but manually hit back */ {
            searchEditText.setText(searchString)
            searchString?.let { searchEditText.setSelection(it.length) }
        }

        // Make sure cursor visible
        searchEditText.isCursorVisible = true

        searchEditText.isEnabled

        // Show list and actions buttons.
        showRecentSearchesListState()

        showingResultsState = false

        refreshToolbarMenu()

        // Make sure keyboard is shown so user can edit the search string.
        showKeyboard()
    }

    /**
     * Clearing the text already triggers the watcher, which shows the history. The rest is skipped
     * when the history is already on screen.
     */
    private fun onClearMenuClicked() {
        // Clear text field.
        searchEditText.setText("")
        searchEditText.setSelection(0)

        if (showingRecentSearchesState) {
            return
        }

        // Make sure cursor visible
        searchEditText.isCursorVisible = true

        searchEditText.isEnabled

        // Show list and actions buttons.
        showRecentSearchesListState()
        showingResultsState = false

        // Make sure keyboard is shown so user can edit the search string.
        showKeyboard()
    }

    private fun showEmptyResultsState() {
        showingEmptyResultsState = true
        showingRecentSearchesState = false
        showingResultsState = false

        setViewVisibility(false, false, false, true, false)
    }

    private fun showNoResults() {
        Timber.d("showNoResults")

        showEmptyResultsState()

        // The stored term is trimmed, but the message uses the untrimmed text. Terms longer than
        // 80 characters are cut to 80, trimmed and followed by "...". A 100-character term
        // therefore shows at most 83 characters.
        searchString?.let { currentSearch ->
            // Remove any leading and trailing whitespace from search string.
            searchString = currentSearch.trim { it <= ' ' }

            val displayString =
                if (currentSearch.length > searchTermMaxChars) {
                    // Result text will have ellipsis at the end
                    currentSearch.substring(0, searchTermMaxChars).trim { it <= ' ' } + "..."
                } else {
                    currentSearch
                }

            val noResultsFormattedString =
                String.format(getString(R.string.search_no_results_response), displayString)
            searchNoResultText.text = noResultsFormattedString
        }
    }

    private fun showFilteredResults(searchDTO: SearchResultsDTO) {
        filters = searchDTO.searchRefinements
        filters?.let {
            filterExpandableListAdapter?.refreshFilters(it, resetFilter)
        }
        resetFilter = false
        filterSortLoadingIndicator.setVisibility(View.GONE)
        filterSortToolbarCover.setVisibility(View.GONE)
    }

    /**
     * A null response or a count of zero or less means there are no more pages, so only the
     * loading row is removed. Otherwise the sort options and page info are updated before the rows
     * are appended.
     */
    private fun showNextPageResults(searchDTO: SearchResultsDTO?) {
        // Note: No results here is when no more pages to load.
        if (searchDTO == null || searchDTO.totalCount <= 0) {
            (searchResultsAdapter as SearchResultsAdapter).hideLoadingMoreState()
        } else {
            Timber.d("Search next sort order count: %d", searchDTO.sortOptions.size)

            sortOrdersList = searchDTO.sortOptions.toMutableList()
            removeInvalidSortOptions()

            latestPageInfo = searchDTO.pageInfo
            showNextResults(searchDTO)
        }
    }

    private fun showNextResults(searchDTO: SearchResultsDTO) {
        // Set by cancelPaginationLoadingState. A page that returns after cancellation is not
        // appended, so rows are not added twice when the user scrolls again. Cleared again in
        // onResume and when a new page request is accepted.
        if (abortPaginationDataUpdate) {
            return
        }

        // The plural form is picked from the total count, so 1 uses the singular string.
        val totalResourceString =
            resources.getQuantityString(
                R.plurals.search_results_found,
                searchDTO.totalCount,
                searchDTO.totalCount,
            )

        (searchResultsAdapter as SearchResultsAdapter).hideLoadingMoreState()

        searchDTO.products?.let { products ->
            (searchResultsAdapter as SearchResultsAdapter).appendData(
                products,
                totalResourceString,
            )
        }
    }

    private fun showRecentSearchesListState() {
        showingEmptyResultsState = false
        showingRecentSearchesState = true
        showingResultsState = false

        setViewVisibility(false, true, false, false, false)
    }

    /**
     * When the text differs from the last successful term, it is replaced. The flag is set first
     * so the text watcher reuses the cached suggestions instead of requesting new ones.
     */
    private fun showNonEmptyResultsState() {
        // Make sure we remove focus from the search edit text view
        // and that the keyboard is not shown.
        if (searchEditText.text != null &&
            mostRecentSuccessfulSearchString != null &&
            searchEditText.text.toString() != mostRecentSuccessfulSearchString
        ) {
            ignoreSearchEditTextUpdate = true
            searchEditText.setText(mostRecentSuccessfulSearchString)
        }
        searchEditText.isCursorVisible = false
        searchEditText.clearComposingText()
        showingEmptyResultsState = false
        showingRecentSearchesState = false
        showingResultsState = true

        setViewVisibility(false, false, true, false, true)

        hideKeyboard()
    }

    private fun showResults(
        searchDTO: SearchResultsDTO?,
        keywordZone: KeywordZone?,
        searchTerm: String,
    ) {
        Timber.d("showResults")

        val totalResultsResource =
            if (searchDTO != null) searchDTO.totalCount else 0

        val totalResourceString =
            resources.getQuantityString(
                R.plurals.search_results_found,
                totalResultsResource,
                totalResultsResource,
            )

        (searchResultsAdapter as SearchResultsAdapter).updateData(
            products = searchDTO?.products as MutableList<ProductDTO>,
            resultCountString = totalResourceString,
            keywordZone = keywordZone,
            searchTerm = searchTerm,
            hasFilters = searchDTO!!.searchRefinements.isNotEmpty(),
        )
        searchResultsLayoutManager?.scrollToPosition(0)

        showNonEmptyResultsState()

        disableRecyclerViewScrollingIfNeeded()
    }

    /**
     * The arguments are in order: loading indicator, recent searches, results, empty results, and
     * new search. The button container follows the results flag.
     */
    private fun setViewVisibility(
        loadingIndicatorVisible: Boolean,
        recentSearchesViewVisible: Boolean,
        searchResultsViewVisible: Boolean,
        emptySearchResultsViewVisible: Boolean,
        isNewSearch: Boolean,
    ) {
        /*
         * Reset the bottom button animation any time the search button is tapped so when the UI updates
         * the user does not spot the button in an unexpected position until they scroll.
         */
        if (isNewSearch) {
            filterSortButtonsQuickReturnBehavior?.resetAnimationPosition(buttonsContainer)
        }
        loadingIndicatorView.setVisibility(
            if (loadingIndicatorVisible) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
        recentSearchesView.setVisibility(
            if (recentSearchesViewVisible) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
        emptySearchResultsView.setVisibility(
            if (emptySearchResultsViewVisible) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
        buttonsContainer.setVisibility(
            if (searchResultsViewVisible) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
        productsListRecyclerView.isVisible = searchResultsViewVisible

        refreshToolbarMenu()
    }

    private fun updateRecentSearchList(historyList: List<String>?) {
        historyList?.let {
            recentSearchStrings.clear()
            recentSearchStrings.addAll(it)

            // Get rid of duplicates
            mostRecentSuccessfulSearchString?.let {
                if (it.isNotEmpty() && recentSearchStrings.contains(it)) {
                    recentSearchStrings.remove(it)
                }
            }
        }

        // Manually update mostRecentSuccessfulSearchString
        // in the search history list; add to top of list.
        mostRecentSuccessfulSearchString?.let {
            if (it.isNotEmpty()) {
                recentSearchStrings.add(0, it)
            }
        }

        // Adding one term can bring the list to 16 entries. Removing index 15 drops the oldest and
        // brings it back to 15. Only one entry is removed per call.
        if (recentSearchStrings.size > 15) {
            recentSearchStrings.removeAt(15)
        }

        recentSearchTermsAdapter?.notifyDataSetChanged()

        // The list is stored as a JSON array of strings, which is the same format
        // getSavedRecentSearchList reads back.
        preferenceManager.shopSearchPreferences?.let { shopSearchPreferences ->
            shopSearchPreferences.recentSearch = Gson().toJson(recentSearchStrings)
            preferenceManager.setPersonalizationPreferences(shopSearchPreferences)
        }
    }

    /**
     * The suggestions are cached so that the watcher can show them again without a new request.
     */
    private fun updateSuggestedSearches(suggestedSearches: List<String>) {
        this.suggestedSearches = suggestedSearches
        updateSearchHeader(false)
        recentSearchTermsAdapter?.setSearchResults(suggestedSearches, true, searchInput)
        if (recentSearchTermsAdapter?.isSearchResultsEmpty == true) {
            searchesMessage.setText(R.string.no_suggested_searches)
            searchesMessage.setVisibility(View.VISIBLE)
        } else {
            searchesMessage.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * With the history shown, the clear button is hidden and a message appears when the list is
     * empty. Suggestions never show the clear button.
     */
    private fun updateSearchHeader(showRecentSearches: Boolean) {
        if (showRecentSearches) {
            recentSearchHeaderText.setText(R.string.recent_searches)
            if (recentSearchTermsAdapter != null && recentSearchTermsAdapter!!.isSearchResultsEmpty) {
                recentSearchClearBtn.visibility = View.INVISIBLE
                searchesMessage.setText(R.string.no_recent_searches)
                searchesMessage.visibility = View.VISIBLE
            } else {
                recentSearchClearBtn.visibility = View.VISIBLE
                searchesMessage.visibility = View.INVISIBLE
            }
        } else {
            recentSearchHeaderText.setText(R.string.suggested_searches)
            recentSearchClearBtn.visibility = View.INVISIBLE
        }
    }

    private fun showFilterAppliedIcon(showIcon: Boolean) {
        if (showIcon) {
            filterAppliedIcon.visibility = View.VISIBLE
        } else {
            filterAppliedIcon.visibility = View.GONE
        }
    }

    @OnClick(R.id.filter_sort_toolbar_back)
    @Suppress("UNUSED_PARAMETER")
    fun onFilterBack() {
        // The lists are set to INVISIBLE rather than GONE. Other code treats only VISIBLE as
        // meaning a panel is open.
        filterSortToolbar.visibility = View.GONE
        filterRecyclerView.visibility = View.INVISIBLE
        sortRecyclerView.visibility = View.INVISIBLE
        searchToolbarContainer.setVisibility(View.VISIBLE)
    }

    @OnClick(R.id.filter_reset)
    @Suppress("UNUSED_PARAMETER")
    fun onResetFilters() {
        resetFilters()
    }

    override fun onFilterItemSelected(filterState: String?) {
        filterSortLoadingIndicator.setVisibility(View.VISIBLE)
        filterSortToolbarCover.setVisibility(View.VISIBLE)
        // The literal string "null", not a null reference, marks that every filter was cleared.
        // That case goes through resetFilters.
        if (filterState == "null") {
            showFilterAppliedIcon(showIcon = false)
            resetFilters()
        } else {
            showFilterAppliedIcon(showIcon = true)
            searchString?.let {
                if (filterState != null) {
                    // The filter state is stored so that later sort and page requests keep it.
                    currentFilterState = filterState
                    searchPresenter.doSortedSearch(
                        it,
                        filterState,
                        currentSortOption.idFromServer,
                    )
                }
            }
        }
    }
}
