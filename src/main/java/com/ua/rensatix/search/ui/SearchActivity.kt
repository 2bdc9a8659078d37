package com.ua.rensatix.search.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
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

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

import com.adobe.marketing.mobile.MobileCore
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.ua.velsania.model.keywordzone.KeywordZone
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.search.SearchRefinementAttributeDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionDTO
import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.FilterSortGridListener
import com.ua.rensatix.common.prompt.PromptManager
import com.ua.rensatix.common.ui.AutoApplyPromoCodeActivity
import com.ua.rensatix.common.ui.SortOrderAdapter
import com.ua.rensatix.common.ui.view.FilterExpandableListAdapter
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.SortOrderEnum

import java.util.Arrays

import javax.inject.Inject

import timber.log.Timber

/**
 * This is the root search page for the shop.
 */
@Deprecated(message = "Bottom Nav. Delete this class after regression")
class SearchActivity : AutoApplyPromoCodeActivity(), SearchContract.View, FilterSortGridListener {

    private var showingResultsState = false

    private var searchInput: String? = null
    private var suggestedSearchesSearchInput: String? = null
    private var keepSuggestedSearchesSearchInput = false

    @Bind(R.id.toolbar) lateinit var toolbar: Toolbar
    @Bind(R.id.searchEditText) lateinit var searchEditText: EditText
    @Bind(R.id.searchFilter) lateinit var searchFilter: RelativeLayout
    @Bind(R.id.rootLayout) lateinit var rootLayout: CoordinatorLayout
    @Bind(R.id.recentSearchListRecyclerView) lateinit var recentSearchListRecyclerView: RecyclerView
    @Bind(R.id.recentSearchHeader) lateinit var recentSearchHeader: ViewGroup
    @Bind(R.id.recentSearchHeaderText) lateinit var recentSearchHeaderText: TextView
    @Bind(R.id.searchesMessage) lateinit var searchesMessage: TextView
    @Bind(R.id.recentSearchClearBtn) lateinit var recentSearchClearBtn: TextView
    @Bind(R.id.searchNoResultText) lateinit var searchNoResultText: TextView
    @Bind(R.id.loadingIndicatorView) lateinit var loadingIndicatorView: LoadingIndicatorView
    @Bind(R.id.filterSortLoadingIndicator) lateinit var filterSortLoadingIndicator: LoadingIndicatorView
    @Bind(R.id.recentSearchesView) lateinit var recentSearchesView: RelativeLayout
    @Bind(R.id.emptySearchResultsView) lateinit var emptySearchResultsView: LinearLayout
    @Bind(R.id.productsListRecyclerView) lateinit var productsListRecyclerView: PullZoomRecyclerView
    @Bind(R.id.buttonsContainer) lateinit var buttonsContainer: ViewGroup
    @Bind(R.id.filterText) lateinit var filterText: TextView
    @Bind(R.id.sortActionText) lateinit var sortActionText: TextView
    @Bind(R.id.sortAppliedIcon) lateinit var sortAppliedIcon: ImageView
    @Bind(R.id.filterSortToolbar) lateinit var filterSortToolbar: ViewGroup
    @Bind(R.id.filterSortToolbarTitle) lateinit var filterSortToolbarTitle: ArmourTextView
    @Bind(R.id.filterSortToolbarReset) lateinit var filterSortToolbarReset: ArmourTextView
    @Bind(R.id.filterSortToolbarCover) lateinit var filterSortToolbarCover: View
    @Bind(R.id.filterRecyclerView) lateinit var filterRecyclerView: RecyclerView
    @Bind(R.id.sortRecyclerView) lateinit var sortRecyclerView: RecyclerView
    @Bind(R.id.searchToolbarContainer) lateinit var searchToolbarContainer: ViewGroup
    @Bind(R.id.filterAppliedIcon) lateinit var filterAppliedIcon: ImageView
    @Bind(R.id.globalMessageBannerContainer) lateinit var globalMessageBannerContainer: RelativeLayout
    @Bind(R.id.globalMsgBannerDismissIcon) lateinit var globalMsgBannerDismissIcon: View
    @Inject lateinit var promptManager: PromptManager

    @Inject lateinit var searchPresenter: SearchPresenter
    @Inject lateinit var savedItemsPresenter: SavedItemsPresenter
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var scene7UrlBuilder: Scene7UrlBuilder

    //main menu items
    private var searchMenuItem: MenuItem? = null
    private var clearMenuItem: MenuItem? = null
    private var cartMenuItem: MenuItem? = null
    private var scanMenuItem: MenuItem? = null

    @Bind(R.id.promoCodeBannerView) lateinit var promoCodeBannerView: ViewGroup

    private var ignoreSearchEditTextUpdate = false
    private var showingRecentSearchesState = true
    private val searchTermMaxChars = 80

    private var recentSearchTermsLayoutManager: LinearLayoutManager? = null
    private var recentSearchTermsAdapter: RecentSearchRecyclerAdapter? = null
    private var suggestedSearches: List<String> = ArrayList()
    private val recentSearchStrings = ArrayList<String>()

    private var searchString: String? = null
    private var searchResultsAdapter: RecyclerView.Adapter<*>? = null
    private var searchResultsLayoutManager: LinearLayoutManager? = null

    private var originalSearchResponse: SearchResultsDTO? = null
    private var originalKeywordZone: KeywordZone? = null

    private var sortOrdersList: MutableList<SearchSortOptionDTO> = ArrayList()
    private var mostRecentSuccessfulSearchString: String? = null
    private var lastRequestedSortOrder: String? = null

    private var showingEmptyResultsState = false

    private var fromSearchResultsPDP: Boolean = false

    //pagination
    private var previousTotal = 0
    private var previousTotalBeforePaginationCall = 0
    private var loading = true
    private var totalItemCount = 0
    private var totalItemCountBeforePaginationCall = 0
    private var lastVisibleItemPosition = 0
    private var lastVisibleItemPositionBeforePaginationCall = 0
    private var latestPageInfo: PageInfoDTO? = null
    private var filterSortButtonsQuickReturnBehavior: FilterSortButtonsQuickReturnBehavior? = null
    private lateinit var buttonContainerLayoutParams: CoordinatorLayout.LayoutParams
    private var abortPaginationDataUpdate = false
    private var loadingStateBeforePaginationCall = false
    private var filters: List<SearchRefinementAttributeDTO>? = null
    private var filterExpandableListAdapter: FilterExpandableListAdapter? = null
    private var currentFilterState: String? = null
    private var defaultSortOrderId: String? = null
    private var resetFilter = false
    private var sortOrderAdapter: SortOrderAdapter? = null

    /**
     * Restores the pagination state saved before the last next page request.
     */
    private fun cancelPaginationLoadingState(forceCancellation: Boolean) {
        // Without a page request in flight there is nothing to undo, unless the caller forces it.
        // Setting abortPaginationDataUpdate makes showNextResults drop a page that still arrives
        // later. The counters go back to the snapshot taken when the request was made.
        if (!loading && !forceCancellation) return

        abortPaginationDataUpdate = true
        previousTotal = previousTotalBeforePaginationCall
        loading = loadingStateBeforePaginationCall
        totalItemCount = totalItemCountBeforePaginationCall
        lastVisibleItemPosition = lastVisibleItemPositionBeforePaginationCall
        (searchResultsAdapter as SearchResultsAdapter).hideLoadingMoreState()

        // Only a non-forced cancel clears the presenter's next cursor. The forced path from
        // onNextError leaves it as it is.
        if (!forceCancellation) {
            searchPresenter.clearNextSearchCursor()
        }
    }

    /**
     * This method will disable the nested scrolling of the recycler view if on server responds that there is no more data to populate
     * the search request
     */
    private fun disableRecyclerViewScrollingIfNeeded() {
        // Compares one less than the adapter item count with the last completely visible position.
        // For example, 11 adapter items give totalItems 10, which matches when position 10 is
        // fully visible.
        val totalItems = searchResultsAdapter?.let { it.itemCount - 1 }
        var lastVisibleItem = searchResultsLayoutManager?.findLastCompletelyVisibleItemPosition()

        // A last visible position of 0 is treated as 1, so with an adapter count of 2 the first
        // row being visible still counts as the end.
        lastVisibleItem = lastVisibleItem?.let { if (lastVisibleItem == 0) 1 else lastVisibleItem }

        if (totalItems == 0 || totalItems == lastVisibleItem) {
            // Nested scrolling is turned off only when the server reports no next page. onSearch
            // turns it back on for every new result set.
            if (latestPageInfo != null && latestPageInfo?.hasNextPage == false) {
                productsListRecyclerView.setNestedScrollingEnabled(false)
            }
        }
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            clearMenuItem?.setVisible(s.length > 0)
            searchInput = s.toString()
            // Suggestions are requested only from 3 characters up. Shorter input, including an
            // empty field, shows the saved recent searches again.
            if (s.length >= 3) {
                // The flag is set just before a programmatic setText, so that echoed text shows
                // the cached suggestions instead of asking the server. It is cleared after one
                // use.
                if (!ignoreSearchEditTextUpdate) {
                    searchPresenter.doSuggestedSearch(s.toString())
                } else {
                    recentSearchTermsAdapter?.setSearchResults(suggestedSearches, true, searchInput)
                    ignoreSearchEditTextUpdate = false
                }
            } else {
                recentSearchTermsAdapter?.setSearchResults(savedRecentSearchList, false, searchInput)
                updateSearchHeader(true)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Pagination processing method invoked when next results page is to be fetched
     */
    private fun fetchNextPageOfSearchResults() {
        searchString?.let { searchTerm ->

            totalItemCount = searchResultsLayoutManager?.itemCount ?:0
            lastVisibleItemPosition = searchResultsLayoutManager?.findLastVisibleItemPosition() ?:0

            // While loading, the page counts as arrived only once the adapter has grown past
            // previousTotal. For example, with previousTotal 20, a count of 40 clears loading and
            // stores 40.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false
                    previousTotal = totalItemCount
                }
            }

            // The next page is requested only when the very last item position is visible.
            if (!loading && lastVisibleItemPosition == totalItemCount - 1) {
                // End has been reached
                latestPageInfo?.let {

                    // Only pursue next page of results, if it exists
                    if (latestPageInfo!!.hasNextPage && latestPageInfo!!.endCursor != null) {
                        // Setting loading before the request stops further scroll events from
                        // sending duplicate page requests.
                        loading = true

                        var hasResultBeenRequested = latestPageInfo?.endCursor?.let {
                            searchPresenter.doSearchNextPage(searchTerm, it, currentFilterState, "")
                        } ?: false

                        // The snapshot is taken only when the presenter accepted the request. It
                        // stores loading as false, so a cancel leaves pagination ready to retry.
                        if (hasResultBeenRequested) {
                            // saving variable values to be modified in case the request is cancelled or no data is received
                            abortPaginationDataUpdate = false
                            previousTotalBeforePaginationCall = previousTotal
                            loadingStateBeforePaginationCall = false
                            totalItemCountBeforePaginationCall = totalItemCount
                            lastVisibleItemPositionBeforePaginationCall = lastVisibleItemPosition
                            (searchResultsAdapter as SearchResultsAdapter).showLoadingMoreState()
                        }
                    }
                }
            }
        }
    }

    private val backgroundTouchListener = View.OnTouchListener { view, motionEvent ->
        hideKeyboard()
        // Returning false lets the touch continue to the list after the keyboard is hidden.
        false
    }

    private val savedRecentSearchList: List<String>?
        get() {
            val shopSearchPreferences = preferenceManager.shopSearchPreferences
            // A missing stored value gives null from Gson, and the getter then returns null rather
            // than an empty list. Arrays.asList returns a fixed-size list.
            val ss = Gson().fromJson<Array<String>>(shopSearchPreferences?.recentSearch, Array<String>::class.java)
            return if (ss != null) Arrays.asList(*ss) else null
        }

    private fun goToBarcodeScan() {
        // Without camera permission the permission prompt is shown instead of opening the scanner.
        if (ShopUtils.getPermissionStatus(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request for permission
            val promptList = ArrayList<PromptManager.PromptType>()
            promptList.add(PromptManager.PromptType.CAMERA)
            promptManager.displayPromptIfNeeded(promptList, this, R.anim.fade_in, R.anim.fade_out)
        } else {
            goToBarcodeScanActivity()
        }
    }

    /**
     * Hides the filter/sort views and shows the search toolbar again.
     */
    private fun hideFilterSortState() {
        filterSortLoadingIndicator.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE
        filterSortToolbar.visibility = View.GONE
        filterRecyclerView.visibility = View.INVISIBLE
        sortRecyclerView.visibility = View.INVISIBLE
        searchToolbarContainer.visibility = View.VISIBLE
    }

    /**
     * Set up the search text view properly and add in the editor action and text change listeners
     */
    private fun initSearchTextView() {
        val typeface = Typeface.createFromAsset(assets, getString(R.string.neue_plak_ua_text))
        searchEditText.typeface = typeface
        searchEditText.clearComposingText()
        // The field is cleared before the text watcher is added, so this reset does not trigger
        // suggestion or recent-search updates.
        searchEditText.setText("")
        searchEditText.setSelection(0)

        //editor action listener
        searchEditText.setOnEditorActionListener(onEditorActionListener)

        searchEditText.addTextChangedListener(searchTextWatcher)
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        if (EcommUiUtils.isInDarkUIMode(baseContext)) {
            toolbar.setNavigationIcon(R.drawable.appbar_back_white)
        } else {
            toolbar.setNavigationIcon(R.drawable.appbar_back_dark)
        }
    }

    private val onEditorActionListener: TextView.OnEditorActionListener
        get() = TextView.OnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // make sure we don't have dangling whitespace
                searchString = searchEditText.text.toString().trim { it <= ' ' }
                Timber.e("OnEditorActionListener User Action|%s|%s|%s", "Search for Products",
                        "Search String", searchString)
                searchString?.let { doSearch(it) }
                // Returning true consumes the search action so the keyboard does not handle it
                // further.
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        }

    /**
     * Handle menu clicks in the toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> return onHomeMenuClicked(item)
            R.id.clear -> {
                Timber.e("User Action|%s", "Clear Search Field")
                onClearMenuClicked()
                true
            }
            R.id.search -> {
                Timber.e("User Action|%s", "Search for Products")
                onSearchMenuClicked()
                true
            }
            R.id.scan_action -> {
                Timber.e("User Action|%s", "Scan Product")
                goToBarcodeScan()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onHomeMenuClicked(item: MenuItem): Boolean {
        // When opened from a product page with results or empty results showing, the caller gets
        // result code 10 and this screen closes.
        if (fromSearchResultsPDP) {
            if (showingResultsState || showingEmptyResultsState) {
                setResult(10)
                finish()
            } else {
                super.onBackPressed()
            }
            return super.onOptionsItemSelected(item)
        }

        // If no search has succeeded yet, home leaves with result code 80.
        if (mostRecentSuccessfulSearchString == null) {
            setResult(80)
            finish()
            return super.onOptionsItemSelected(item)
        }

        // With results showing, home goes back to the recent searches list instead of leaving the
        // screen.
        if (showingResultsState) {
            displayRecentSearchesState()
        } else {
            super.onBackPressed()
        }

        return true
    }

    private fun onClearMenuClicked() {
        searchEditText.setText("")
        searchEditText.setSelection(0)

        // In the recent searches state, only the text is cleared.
        if (showingRecentSearchesState) {
            // No need to do anything
            return
        }

        searchEditText.isCursorVisible = true
        searchEditText.isEnabled

        showRecentSearchesListState()
        showingResultsState = false
        showKeyboard()
    }

    private fun onSearchMenuClicked() {
        // With results showing, the field is refilled with the last successful term; otherwise
        // with the current search string. The cursor goes to the end.
        if (showingResultsState) {
            searchEditText.setText(mostRecentSuccessfulSearchString)
            mostRecentSuccessfulSearchString?.let { searchEditText.setSelection(it.length) }
        } else {
            searchEditText.setText(searchString)
            searchString?.let { searchEditText.setSelection(it.length) }
        }

        searchEditText.isCursorVisible = true
        searchEditText.isEnabled

        showRecentSearchesListState()
        showingResultsState = false
        refreshToolbarMenu()
        showKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 20 from a started activity closes this screen too.
        if (resultCode == 20) {
            finish()
        }
    }

    /**
     * Display the empty results state if empty results are found for the user's search
     */
    private fun showEmptyResultsState() {
        // The three state flags are set before setViewVisibility, because refreshToolbarMenu reads
        // them there.
        showingEmptyResultsState = true
        showingRecentSearchesState = false
        showingResultsState = false

        setViewVisibility(false, false, false, true, false)
    }

    private fun showFilteredResults(searchDTO: SearchResultsDTO) {
        filters = searchDTO.searchRefinements
        filters?.let {
            // resetFilter is passed once to the filter adapter and then cleared, so only the first
            // response after a reset resets the filters.
            filterExpandableListAdapter?.refreshFilters(it, resetFilter)
        }
        resetFilter = false

        filterSortLoadingIndicator.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE
    }

    /**
     * Display next 'n' search results; where n = product list page size decided by the server
     */
    private fun showNextPageResults(searchDTO: SearchResultsDTO?) {
        // A null response or a total of zero only hides the loading-more row. The list and page
        // info stay unchanged.
        if (searchDTO == null || searchDTO.totalCount <= 0) {
            (searchResultsAdapter as SearchResultsAdapter).hideLoadingMoreState()
            return
        }

        Timber.d("Search next sort order count: %d", searchDTO.sortOptions.size)
        // Sort options are taken again from each page response and filtered the same way as for a
        // new search.
        sortOrdersList = searchDTO.sortOptions.toMutableList()
        removeInvalidSortOptions()
        latestPageInfo = searchDTO.pageInfo

        showNextResults(searchDTO)
    }

    /**
     * Display the results from the server based on the user's search criteria
     */
    private fun showNextResults(searchDTO: SearchResultsDTO) {
        // Page data is dropped if pagination was cancelled after the request was sent.
        if (abortPaginationDataUpdate) return

        val totalCount = searchDTO.totalCount
        // totalCount is used both to pick the plural form and as the format argument.
        val headerText = resources.getQuantityString(R.plurals.search_results_found, totalCount, totalCount)

        (searchResultsAdapter as SearchResultsAdapter).hideLoadingMoreState()
        searchDTO.products?.let {
            (searchResultsAdapter as SearchResultsAdapter).appendData(it, headerText)
        }
    }

    /**
     * Hide all views and display an error if there were no results for the user's search
     */
    private fun showNoResults() {
        Timber.d("showNoResults")
        filterSortLoadingIndicator.visibility = View.GONE
        filterSortToolbarCover.visibility = View.GONE

        // The empty state is shown even when there is no search term to put in the message.
        showEmptyResultsState()
        val originalSearchTerm = searchString ?: return
        // searchString is stored trimmed, but the message uses the untrimmed term.
        searchString = originalSearchTerm.trim { it <= ' ' }

        var displayedSearchTerm = originalSearchTerm
        // A 100-character term becomes its first 80 characters, with trailing whitespace trimmed,
        // plus "...", so at most 83 characters.
        if (displayedSearchTerm.length > searchTermMaxChars) {
            // truncate search result to a max of searchTermMaxChars
            displayedSearchTerm = displayedSearchTerm.substring(0, searchTermMaxChars).trim { it <= ' ' } + "..."
        }

        val searchResponse = getString(R.string.search_no_results_response)
        val formattedNoResultResponse = String.format(searchResponse, displayedSearchTerm)

        searchNoResultText.text = formattedNoResultResponse
    }

    /**
     * Display the results state if some results are returned from the server based on the user's criteria
     */
    private fun showNonEmptyResultsState(isNewSearch: Boolean) {
        // The field is brought back to the last successful term. The flag set before setText keeps
        // that change from starting a new suggestion request.
        if (searchEditText.text != null && mostRecentSuccessfulSearchString != null) {
            if (searchEditText.text.toString() != mostRecentSuccessfulSearchString) {
                // disable auto-suggested search request from server
                ignoreSearchEditTextUpdate = true
                searchEditText.setText(mostRecentSuccessfulSearchString)
            }
        }

        searchEditText.isCursorVisible = false
        searchEditText.clearComposingText()
        showingEmptyResultsState = false
        showingRecentSearchesState = false
        showingResultsState = true

        // The buttons' quick-return position is reset only on a new search; returning from the
        // empty state keeps it.
        setViewVisibility(false, false, true, false, isNewSearch)

        hideKeyboard()
    }

    /**
     * Returns the search view to default state and populate it with recent searches
     */
    private fun displayRecentSearchesState() {
        // When leaving results, the field shows the text the user had typed if the search came
        // from a tapped suggestion, otherwise the last successful term.
        if (showingResultsState) {
            if (keepSuggestedSearchesSearchInput) {
                keepSuggestedSearchesSearchInput = false

                // disable auto-suggested search request from server
                ignoreSearchEditTextUpdate = true
                searchEditText.setText(suggestedSearchesSearchInput)

                if (suggestedSearchesSearchInput != null) {
                    searchEditText.setSelection(suggestedSearchesSearchInput!!.length)
                }
            } else {
                // disable auto-suggested search request from server
                ignoreSearchEditTextUpdate = true
                searchEditText.setText(mostRecentSuccessfulSearchString)
                if (mostRecentSuccessfulSearchString != null) {
                    searchEditText.setSelection(mostRecentSuccessfulSearchString!!.length)
                }
            }
        } else if (searchString != null) {
            searchEditText.setText(searchString)
            searchString?.let {
                searchEditText.setSelection(it.length)
            }
        }

        searchEditText.isCursorVisible = true
        searchEditText.isEnabled

        showRecentSearchesListState()
    }

    /**
     * Display the recent searches and allow the user to make a selection from among them.
     * Also, support clearing the recent searches.
     */
    private fun showRecentSearchesListState() {
        showingEmptyResultsState = false
        showingRecentSearchesState = true
        showingResultsState = false

        setViewVisibility(false, true, false, false, false)
    }

    private fun showResults(searchDTO: SearchResultsDTO?, keywordZone: KeywordZone?, searchTerm: String?) {
        Timber.d("showResults")
        val totalCount = searchDTO?.totalCount ?: 0
        val headerText = resources.getQuantityString(R.plurals.search_results_found, totalCount, totalCount)

        (searchResultsAdapter as SearchResultsAdapter).updateData(searchDTO?.products as MutableList<ProductDTO>, headerText,
                keywordZone, searchTerm, false)
        searchResultsLayoutManager?.scrollToPosition(0)

        showNonEmptyResultsState(true)

        disableRecyclerViewScrollingIfNeeded()
    }

    /**
     * Keeps the most recent successful search first in the recent searches and stores at most 15 of them
     * @param historyList : recent searches saved on the device
     */
    private fun updateRecentSearchList(historyList: List<String>?) {
        // If there is no stored history, the in-memory list is kept as it is. The most recent term
        // is removed here so that re-adding it below moves it to the front without a duplicate.
        if (historyList != null) {
            recentSearchStrings.clear()
            recentSearchStrings.addAll(historyList)
            // make sure the most recent search result is first
            val most = mostRecentSuccessfulSearchString
            if (!TextUtils.isEmpty(most) && most != null && recentSearchStrings.contains(most)) {
                recentSearchStrings.remove(most)
            }
        }

        // keep the recent searches to 15
        val most = mostRecentSuccessfulSearchString
        // An empty or null most recent term is never added.
        if (most != null && !TextUtils.isEmpty(most)) {
            recentSearchStrings.add(0, most)
        }
        // One removal is enough because each call adds at most one entry. For example, 15 stored
        // terms plus a new one gives 16, and the 16th is dropped.
        if (recentSearchStrings.size > 15) {
            recentSearchStrings.removeAt(15)
        }

        recentSearchTermsAdapter?.notifyDataSetChanged()

        //update user preferences
        val shopSearchPreferences = preferenceManager.shopSearchPreferences
        // The list is saved as a JSON array. Without search preferences, nothing is saved.
        shopSearchPreferences?.let {
            val searchHistoryJson = Gson().toJson(recentSearchStrings)
            shopSearchPreferences.recentSearch = searchHistoryJson
            preferenceManager.setPersonalizationPreferences(shopSearchPreferences)
        }
    }

    private fun updateSearchHeader(showDefault: Boolean) {
        if (showDefault) {
            recentSearchHeaderText.setText(R.string.recent_searches)
            // With no recent searches, the clear button is hidden and the empty message is shown
            // in its place.
            if (recentSearchTermsAdapter != null && recentSearchTermsAdapter!!.isSearchResultsEmpty) {
                // there are no recent searches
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

    override fun onError() {
        // Clearing the last successful term makes back and home leave with result code 80
        // afterwards.
        mostRecentSuccessfulSearchString = null
        showNoResults()
    }

    override fun onNextError() {
        // A forced cancel runs even when loading is already false, and keeps the presenter's next
        // cursor.
        cancelPaginationLoadingState(true)

        val errorMessage = getString(R.string.search_unable_to_load)
        ShopUtils.showSnackBarMessage(this, rootLayout, errorMessage)
    }

    /**
     * This method acquires the server suggested searches and processes them to be displayed to the user in the UI
     * @param suggestedSearches : suggested search string from the server
     */
    private fun updateSuggestedSearches(suggestedSearches: List<String>) {
        // The list is cached so the text watcher can show it again without a server request.
        this.suggestedSearches = suggestedSearches
        updateSearchHeader(false)
        recentSearchTermsAdapter?.setSearchResults(suggestedSearches, true, searchInput)
        if (recentSearchTermsAdapter != null && recentSearchTermsAdapter!!.isSearchResultsEmpty) {
            // there are no suggested searches to show
            searchesMessage.setText(R.string.no_suggested_searches)
            searchesMessage.visibility = View.VISIBLE
        } else {
            searchesMessage.visibility = View.INVISIBLE
        }
    }

    //Main filter selected method
    override fun onFilterItemSelected(filterState: String?) {}

    @OnClick(R.id.recentSearchClearBtn)
    fun clearRecentSearches() {
        recentSearchTermsAdapter?.clearSearchResults()
        updateSearchHeader(true)
        recentSearchStrings.clear()
        // After clearing, back and home treat the screen as if no search had succeeded.
        mostRecentSuccessfulSearchString = null

        //update user preferences
        val preferences = preferenceManager.shopSearchPreferences
        preferences?.let {
            val searchHistoryJson = Gson().toJson(recentSearchStrings)
            preferences.recentSearch = searchHistoryJson
            preferenceManager.setPersonalizationPreferences(preferences)
        }
    }

    @OnClick(R.id.sortAction)
    fun onSearchSort() {
        Timber.e("Clicked")

        /**
         * Rest the search toolbar and display the sort recycler view.
         */
        filterSortToolbarTitle.text = getString(R.string.sort_by)
        filterSortToolbarReset.text = getString(R.string.reset)
        sortRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The sort adapter is rebuilt on every open, so it shows the current options and
        // highlights the last requested order.
        sortOrderAdapter = SortOrderAdapter(this, sortOrdersList, lastRequestedSortOrder)
        sortOrderAdapter?.setSortOrderOnClickListener(sortOptionsOnClickListener)
        sortRecyclerView.adapter = sortOrderAdapter
        sortRecyclerView.visibility = View.VISIBLE
        searchToolbarContainer.visibility = View.GONE
        filterSortToolbar.visibility = View.VISIBLE
    }

    /**
     * This method shows the image within the search icon.
     *
     * @param show boolean to decide whether to show or hide the icon
     */
    fun showFilterAppliedIcon(show: Boolean) {
        if (show) {
            filterAppliedIcon.visibility = View.VISIBLE
        } else {
            filterAppliedIcon.visibility = View.GONE
        }
    }

    @OnClick(R.id.filterSortToolbarReset)
    fun onResetFilterSort() {
        Timber.e("Clicked")
        resetFilterSort()
    }

    @OnClick(2131362568)
    fun onFilterBack() {
        filterSortToolbar.visibility = View.GONE
        filterRecyclerView.visibility = View.INVISIBLE
        sortRecyclerView.visibility = View.INVISIBLE
        searchToolbarContainer.visibility = View.VISIBLE
    }

    @OnClick(R.id.searchFilter)
    fun onSearchFilter() {
        Timber.e("Clicked")

        /**
         * Reset the search toolbar and load the filters in the filter recycler view.
         */

        filterSortToolbarTitle.text = getString(R.string.filter)
        filterSortToolbarReset.text = getString(R.string.reset)
        filterRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The filter adapter is rebuilt on every open from the filters of the latest response.
        filterExpandableListAdapter = FilterExpandableListAdapter(filters, this, ImageRequestFactory(), picasso, this)
        filterRecyclerView.adapter = filterExpandableListAdapter

        filterRecyclerView.visibility = View.VISIBLE
        searchToolbarContainer.visibility = View.GONE
        filterSortToolbar.visibility = View.VISIBLE
    }

    /**
     * Drops the sort options from the server that have no matching sort order in the app
     */
    private fun removeInvalidSortOptions() {
        if (sortOrdersList.isEmpty()) {
            Timber.i("Sort orders list is empty, nothing to remove.")
            return
        }

        // Keeps only the options whose id matches the idFromServer of some SortOrderEnum.
        sortOrdersList.removeIf { sortOption -> SortOrderEnum.values().none { it.idFromServer == sortOption.id } }
    }

    /**
     * Resets the sort action text and icon to the default sort order
     */
    private fun resetSortActionState() {
        lastRequestedSortOrder = null
        sortActionText.text = EcommUiUtils.toTitleCase(SortOrderEnum.DEFAULT.actionTextString)
        sortAppliedIcon.setImageDrawable(null)
        sortAppliedIcon.visibility = View.GONE
        defaultSortOrderId = null
    }

    /**
     * This method reset the filter the sort by options chosen by the user from the app.
     */
    private fun resetFilterSort() {
        // In the filter view, reset clears the filter and sort and shows the first response of the
        // current search again. In the sort view, it only falls back to the default order.
        if (filterRecyclerView.visibility == View.VISIBLE) {
            filterSortLoadingIndicator.visibility = View.VISIBLE
            filterSortToolbarCover.visibility = View.VISIBLE

            resetFilter = true
            currentFilterState = null
            showFilterAppliedIcon(false)

            resetSortActionState()

            // If there is no stored first response, only the local state is reset.
            originalSearchResponse?.let {
                onSearch(it, originalKeywordZone)
            }
        } else if (sortRecyclerView.visibility == View.VISIBLE) {
            hideFilterSortState()
            doSortedSearch(SortOrderEnum.DEFAULT)
        }
    }

    /**
     * Enables the filter action only if the search returned any filters
     */
    private fun setupFiltering() {
        if (!filters.isNullOrEmpty()) {
            searchFilter.isEnabled = true
            filterText.setTextColor(ContextCompat.getColor(baseContext, R.color.filter_sort_action_text))
        } else {
            searchFilter.isEnabled = false
            filterText.setTextColor(ContextCompat.getColor(baseContext, R.color.tertiary_foreground))
        }
    }

    override fun onSearch(searchDTO: SearchResultsDTO?, keywordZone: KeywordZone?) {
        // Only the first response after doSearch is kept, because doSearch nulls it. Filter reset
        // goes back to this response.
        if (originalSearchResponse == null) {
            originalSearchResponse = searchDTO
            originalKeywordZone = keywordZone
        }

        var totalResults = 0L
        // A response counts as results only with a positive total and a non-empty product page;
        // anything else shows the no-results state.
        if (searchDTO != null && searchDTO.totalCount > 0 && !searchDTO.products.isEmpty()) {
            Timber.e("Received total results count: %d; count in page: %d; end cursor: %s",
                    searchDTO.totalCount, searchDTO.countInPage, searchDTO.pageInfo?.endCursor)
            totalResults = searchDTO.totalCount.toLong()
            sortOrdersList = searchDTO.sortOptions.toMutableList()
            removeInvalidSortOptions()
            filters = searchDTO.searchRefinements
            setupFiltering()

            // An open filter panel means this response follows a filter change, so the panel is
            // refreshed with the new refinements.
            if (filterRecyclerView.visibility == View.VISIBLE) {
                showFilteredResults(searchDTO)
                analyticsManager.triggerBranchViewListingEvent(searchDTO)
            }

            // The term is set before updateRecentSearchList, which puts it first in the history.
            mostRecentSuccessfulSearchString = searchString?.trim { it <= ' ' }
            updateRecentSearchList(savedRecentSearchList)
            latestPageInfo = searchDTO.pageInfo
            // Turns nested scrolling back on after disableRecyclerViewScrollingIfNeeded may have
            // turned it off for an earlier result set.
            productsListRecyclerView.setNestedScrollingEnabled(true)

            mostRecentSuccessfulSearchString?.let {
                showResults(searchDTO, keywordZone, it)
            }
            analyticsManager.triggerBranchViewListingEvent(searchDTO)
        } else {
            showNoResults()
        }

        // Reports zero results when no results were found.
        analyticsManager.searchResult(searchString, totalResults, null, null)
    }

    override fun onSearch(searchDTO: SearchResultsDTO?, action: Int, keywordZone: KeywordZone?) {
        Timber.e("Received(with action) total results count: %d; count in page: %d; end cursor: %s",
                searchDTO?.totalCount, searchDTO?.countInPage, searchDTO?.pageInfo?.endCursor)

        // Action 0 appends the next page and action 1 refreshes the filter panel. Any other action
        // is ignored.
        when (action) {

            0 -> showNextPageResults(searchDTO)

            1 -> {
                if (searchDTO != null) {
                    showFilteredResults(searchDTO)
                }
            }
        }
    }

    /**
     * Set the visibility of the main views
     *
     * @param loadingIndicatorVisible loading indicator visibility
     * @param recentSearchesViewVisible recent searches view visibility
     * @param searchResultsViewVisible search results view visibility
     * @param emptySearchResultsViewVisible empty search results view visibility
     * @param isNewSearch true if this is a new product search
     */
    private fun setViewVisibility(
            loadingIndicatorVisible: Boolean,
            recentSearchesViewVisible: Boolean,
            searchResultsViewVisible: Boolean,
            emptySearchResultsViewVisible: Boolean,
            isNewSearch: Boolean
    ) {

        // Only a new search puts the filter/sort buttons back in their start position.
        filterSortButtonsQuickReturnBehavior?.let {
            if (isNewSearch) {
                it.resetAnimationPosition(buttonsContainer)
            }
        }

        loadingIndicatorView.visibility = if (loadingIndicatorVisible) View.VISIBLE else View.GONE
        recentSearchesView.visibility = if (recentSearchesViewVisible) View.VISIBLE else View.GONE
        emptySearchResultsView.visibility = if (emptySearchResultsViewVisible) View.VISIBLE else View.GONE
        buttonsContainer.visibility = if (searchResultsViewVisible) View.VISIBLE else View.GONE
        productsListRecyclerView.visibility = if (searchResultsViewVisible) View.VISIBLE else View.GONE

        // The menu follows the state flags, so callers must set the flags before this call.
        refreshToolbarMenu()
    }

    /**
     * Method invoked when we'd like to make a sort based search. This is called only when a user clicks on the UA in-app sort options
     * or resets the sort order.
     */
    private fun doSortedSearch(sortOrder: SortOrderEnum) {

        /**
         * No need to process the UI or reset anything if the search is made with the same sort order as before.
         */
        if (lastRequestedSortOrder == null || lastRequestedSortOrder != sortOrder.idFromServer) {

            /**
             * If we do get a different sort order applied let's initate the search from the default sort order display and make modifications
             * to the state of the app like sort title, sort icon and order id.
             */
            if (sortOrder == SortOrderEnum.DEFAULT) {
                // Asking for the default order when no order was requested sends no request.
                if (lastRequestedSortOrder == null) {
                    return
                } else {
                    resetSortActionState()
                }
            } else {
                sortAppliedIcon.setImageDrawable(ContextCompat.getDrawable(this, sortOrder.appliedIconResourceId))
                sortAppliedIcon.visibility = View.VISIBLE
            }

            // After a reset to default, the default id is stored, so asking for default again is
            // skipped.
            lastRequestedSortOrder = sortOrder.idFromServer

            sortActionText.text = sortOrder.actionTextString
            Timber.d("Searching(sorted) for %s, sorted by %s", mostRecentSuccessfulSearchString, lastRequestedSortOrder)

            loadingIndicatorView.visibility = View.VISIBLE

            // The counters are reset because the sorted results replace the list.
            resetPaginationAttributes()

            searchString?.let {
                searchPresenter.doSortedSearch(it, currentFilterState, sortOrder.idFromServer)
            }
        }
    }

    /**
     * Reset the pagination attributes to default state.
     */
    private fun resetPaginationAttributes() {
        // Only the live counters are reset. The snapshot taken before a page request stays as it
        // was.
        previousTotal = 0
        loading = true
        totalItemCount = 0
        lastVisibleItemPosition = 0
    }

    private val sortOptionsOnClickListener = object : SortOrderAdapter.SortOrderOnClickListener {
        override fun onSortOrderClick(selectedSortOrder: SortOrderEnum) {
            Timber.e("SortOrderOnClickListener User Action|%s|%s|%s", "Sort Option Clicked",
                    "Sort Option", selectedSortOrder.dialogDisplayString)
            hideFilterSortState()
            doSortedSearch(selectedSortOrder)
        }
    }

    private fun doSearch(searchTerm: String) {
        // An empty term is ignored.
        if (searchTerm.isNotEmpty()) {
            Timber.d("Searching for %s", searchTerm)
            searchString = searchTerm

            hideKeyboard()

            resetSortActionState()
            showFilterAppliedIcon(false)

            searchEditText.isCursorVisible = false
            loadingIndicatorView.visibility = View.VISIBLE

            resetPaginationAttributes()
            // Nulled so that the next onSearch stores the new search as the base response for
            // filter reset.
            originalSearchResponse = null

            searchPresenter.doSearch(searchTerm)
        }
    }

    /**
     * Receives the server suggested searches and shows them unless the search input is empty.
     */
    override fun onSuggestedSearches(suggestedSearches: List<String>) {
        // With empty input, late suggestions are dropped so the recent searches stay visible. A
        // null input still shows them.
        if (searchInput != null && searchInput!!.isEmpty()) {
            // Always show RecentSearches in this case
            return
        } else {
            updateSuggestedSearches(suggestedSearches)
        }
    }

    private fun setupRecentSearchListRecyclerView() {
        recentSearchTermsLayoutManager = LinearLayoutManager(this)

        recentSearchListRecyclerView.setLayoutManager(recentSearchTermsLayoutManager)
        recentSearchTermsAdapter = RecentSearchRecyclerAdapter(
                recentSearchListRecyclerView, recentSearchStrings, recentSearchHeader)

        recentSearchTermsAdapter?.setClickListeners(recentSearchItemClickListener, backgroundTouchListener)
        recentSearchListRecyclerView.setAdapter(recentSearchTermsAdapter)
    }

    private val recentSearchItemClickListener = object : RecentSearchRecyclerAdapter.RecentSearchOnClickListener {
        override fun onRecentSearchItemClick(item: String) {

            // Tapping a suggestion remembers the typed input so it can be restored later. Tapping
            // a recent search puts the item into the field instead.
            if (recentSearchTermsAdapter == null || recentSearchTermsAdapter!!.isSuggestedSearches()) {
                keepSuggestedSearchesSearchInput = true
                suggestedSearchesSearchInput = searchInput
            } else {
                searchEditText.setText(item)
            }

            Timber.e("RecentSearchOnClickListener User Action|%s|%s|%s", "Recent searches",
                    "Search String", item)
            doSearch(item)
        }
    }

    @OnClick(R.id.searchEditText)
    fun onSearchEditTextClick() {
        if (showingRecentSearchesState) {
            // No need to do anything
            return
        }

        displayRecentSearchesState()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        Timber.e("!")

        searchPresenter.bindView(this)

        // The product-page flag is read again from the intent on every resume.
        fromSearchResultsPDP = intent.getBooleanExtra("pdp_from_search", false)

        // searchString is synced from the field on every resume.
        searchString = searchEditText.getText().toString()

        // The pagination snapshot is reset, so a cancel right after resume restores zeroed
        // counters.
        abortPaginationDataUpdate = false
        previousTotalBeforePaginationCall = 0
        loadingStateBeforePaginationCall = false
        totalItemCountBeforePaginationCall = 0
        lastVisibleItemPositionBeforePaginationCall = 0

        // keep the keyboard hidden while results are shown
        if (showingResultsState || showingEmptyResultsState) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        displayGlobalMessageBanner(globalMessageBannerContainer)

        /**
         * Displays the auto applied promo code if any related view
         */
        displayAutoApplyPromoBanner(promoCodeBannerView)
    }

    override fun onPause() {
        // The presenter is bound in onResume and unbound here, so the two calls stay paired.
        searchPresenter.unBindView()

        hideKeyboard()
        // The visible soft input mode is set back, undoing the hidden mode set in onResume.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // When opened from a product page, result code 10 is set on every pause once a search
        // string exists.
        if (fromSearchResultsPDP && searchString != null) {
            setResult(10)
        }

        super.onPause()

        MobileCore.lifecyclePause()
    }

    @OnClick(R.id.searchBtn)
    fun searchIconClicked() {
        if (showingRecentSearchesState) {
            // No need to do anything
            return
        }

        displayRecentSearchesState()
    }

    /**
     * Toggle the visibility of action bar menu options based on current state
     */
    private fun refreshToolbarMenu() {
        // Nothing changes until the menu has been inflated; scanMenuItem stands for that.
        if (showingResultsState && !showingEmptyResultsState) {
            if (scanMenuItem != null) {
                searchMenuItem?.isVisible = false
                cartMenuItem?.isVisible = true
                clearMenuItem?.isVisible = false
            }
        } else {
            if (scanMenuItem != null) {
                searchMenuItem?.isVisible = false
                cartMenuItem?.isVisible = false

                if (searchString != null) {
                    clearMenuItem?.isVisible = searchString!!.isNotEmpty()
                } else {
                    clearMenuItem?.isVisible = false
                }
            }
        }
    }

    override fun onBackPressed() {
        // back will cancel out of the filter/sort state
        if (filterRecyclerView.visibility == View.VISIBLE || sortRecyclerView.visibility == View.VISIBLE) {
            hideFilterSortState()
            return
        }

        if (fromSearchResultsPDP) {
            if (showingResultsState) {
                setResult(10)
                finish()
            } else if (showingEmptyResultsState) {
                // From a product page, back from the empty state shows the result views again with
                // the adapter's existing data.
                showNonEmptyResultsState(false)
            } else {
                super.onBackPressed()
            }
            return
        }

        // With no successful search, back passes result code 80 to the caller.
        if (mostRecentSuccessfulSearchString == null) {
            setResult(80)
            super.onBackPressed()
            return
        }

        if (showingResultsState) {
            displayRecentSearchesState()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // remove the default activity animations
        overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move)

        setContentView(R.layout.activity_search)
        // Views must be bound and dependencies injected before the setup calls below use them.
        ButterKnife.bind(this)
        component().inject(this)

        initToolbar()
        initSearchTextView()
        setupGlobalMessageElements(globalMessageBannerContainer, globalMsgBannerDismissIcon)
        setupProductListRecylerView()
        // The adapters must exist before showRecentSearchesListState and updateRecentSearchList,
        // which notifies the recent searches adapter.
        setupRecentSearchListRecyclerView()

        /**
         * Display options accordingly
         */
        showRecentSearchesListState()
        // recentSearchStrings is the same list the adapter was given, so changing it here and
        // notifying the adapter updates what is shown.
        updateRecentSearchList(savedRecentSearchList)
        updateSearchHeader(true)

        // hide the keyboard when the recent searches list is touched
        recentSearchListRecyclerView.setOnTouchListener(backgroundTouchListener)

        analyticsManager.searchPage()
    }

    /**
     * Set up the recycler view for returned search results
     */
    private fun setupProductListRecylerView() {
        // buttonsContainer must be a direct child of the CoordinatorLayout for this cast. Its
        // behavior may be null.
        buttonContainerLayoutParams = buttonsContainer.getLayoutParams() as CoordinatorLayout.LayoutParams
        filterSortButtonsQuickReturnBehavior = buttonContainerLayoutParams.behavior as FilterSortButtonsQuickReturnBehavior?
        searchResultsLayoutManager = LinearLayoutManager(this)
        productsListRecyclerView.setLayoutManager(searchResultsLayoutManager)
        searchResultsAdapter = SearchResultsAdapter(this, picasso, ImageRequestFactory(),
                lruCache, preferenceManager, ArrayList<ProductDTO>(), true, buttonsContainer,
                buttonContainerLayoutParams, filterSortButtonsQuickReturnBehavior,
                analyticsManager, savedItemsPresenter, productsListRecyclerView)

        productsListRecyclerView.setAdapter(searchResultsAdapter)

        productsListRecyclerView.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls check whether the next page is needed.
                if (dy > 0) {
                    fetchNextPageOfSearchResults()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        clearMenuItem = menu.findItem(R.id.clear)
        scanMenuItem = menu.findItem(R.id.scan_action)
        // A menu item with an action view gets no onOptionsItemSelected call on tap, so the click
        // is routed there by hand.
        scanMenuItem?.actionView?.setOnClickListener { v ->
            scanMenuItem?.let {
                onOptionsItemSelected(it)
            }
        }
        searchMenuItem = menu.findItem(R.id.search)
        cartMenuItem = menu.findItem(R.id.cart)

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Returning true keeps the menu shown, with its items set from the current state.
        refreshToolbarMenu()
        return true
    }
}
