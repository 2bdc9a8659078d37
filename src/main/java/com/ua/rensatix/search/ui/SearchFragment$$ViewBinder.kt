package com.ua.rensatix.search.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView

/**
 * Binds every annotated view and click handler of a SearchFragment to the inflated layout, and
 * clears the view fields again on unbind so the fragment holds no views after its layout is gone.
 */
class `SearchFragment$$ViewBinder`<T : SearchFragment> : ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required: if any id is missing from the layout, binding fails at that
     * point, and the fields after it are not assigned.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any?) {
        target.rootLayout = finder.castView<CoordinatorLayout>(finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'")
        target.toolbar = finder.castView<Toolbar>(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'")
        target.searchToolbarContainer = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.search_toolbar_container, "field 'searchToolbarContainer'"), R.id.search_toolbar_container, "field 'searchToolbarContainer'")
        target.filterSortToolbar = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.filter_sort_toolbar, "field 'filterSortToolbar'"), R.id.filter_sort_toolbar, "field 'filterSortToolbar'")
        target.filterSortToolbarTitle = finder.castView<ArmourTextView>(finder.findRequiredView(source, R.id.filter_sort_toolbar_title, "field 'filterSortToolbarTitle'"), R.id.filter_sort_toolbar_title, "field 'filterSortToolbarTitle'")
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message when the id is absent.
        var view: View = finder.findRequiredView(source, R.id.filter_reset, "field 'filterSortToolbarReset' and method 'onResetFilters'")
        target.filterSortToolbarReset = finder.castView<ArmourTextView>(view, R.id.filter_reset, "field 'filterSortToolbarReset'")
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap calls onResetFilters once.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onResetFilters()
            }
        }
        )
        // Kept as a plain View with no cast, so any view type in the layout is accepted for this
        // id.
        target.filterSortToolbarCover = finder.findRequiredView(source, R.id.filter_sort_toolbar_cover, "field 'filterSortToolbarCover'")
        target.filterRecyclerView = finder.castView<RecyclerView>(finder.findRequiredView(source, R.id.filter_recycler_view, "field 'filterRecyclerView'"), R.id.filter_recycler_view, "field 'filterRecyclerView'")
        target.sortRecyclerView = finder.castView<RecyclerView>(finder.findRequiredView(source, R.id.sort_recycler_view, "field 'sortRecyclerView'"), R.id.sort_recycler_view, "field 'sortRecyclerView'")
        target.filterSortLoadingIndicator = finder.castView<LoadingIndicatorView>(finder.findRequiredView(source, R.id.filter_sort_loading_indicator, "field 'filterSortLoadingIndicator'"), R.id.filter_sort_loading_indicator, "field 'filterSortLoadingIndicator'")
        target.filterAppliedIcon = finder.castView<ImageView>(finder.findRequiredView(source, R.id.filter_applied_icon, "field 'filterAppliedIcon'"), R.id.filter_applied_icon, "field 'filterAppliedIcon'")
        // The variable is reused for each id that carries both a field and a handler; each
        // listener is attached right after its own lookup, before the variable is reassigned.
        view = finder.findRequiredView(source, R.id.search_edittext, "field 'searchEditText' and method 'onSearchEditTextClick'")
        target.searchEditText = finder.castView<EditText>(view, R.id.search_edittext, "field 'searchEditText'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onSearchEditTextClick()
            }
        }
        )
        target.emptySearchResultsView = finder.castView<LinearLayout>(finder.findRequiredView(source, R.id.empty_search_results, "field 'emptySearchResultsView'"), R.id.empty_search_results, "field 'emptySearchResultsView'")
        target.recentSearchHeader = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.recent_search_header, "field 'recentSearchHeader'"), R.id.recent_search_header, "field 'recentSearchHeader'")
        target.recentSearchHeaderText = finder.castView<TextView>(finder.findRequiredView(source, R.id.recent_search_header_text, "field 'recentSearchHeaderText'"), R.id.recent_search_header_text, "field 'recentSearchHeaderText'")
        view = finder.findRequiredView(source, R.id.recent_search_clear_btn, "field 'recentSearchClearBtn' and method 'clearRecentSearches'")
        target.recentSearchClearBtn = finder.castView<TextView>(view, R.id.recent_search_clear_btn, "field 'recentSearchClearBtn'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.clearRecentSearches()
            }
        }
        )
        target.searchesMessage = finder.castView<TextView>(finder.findRequiredView(source, R.id.searches_message, "field 'searchesMessage'"), R.id.searches_message, "field 'searchesMessage'")
        target.filterText = finder.castView<TextView>(finder.findRequiredView(source, R.id.filter_text, "field 'filterText'"), R.id.filter_text, "field 'filterText'")
        view = finder.findRequiredView(source, R.id.search_filter, "field 'searchFilter' and method 'onSearchFilter'")
        target.searchFilter = finder.castView<RelativeLayout>(view, R.id.search_filter, "field 'searchFilter'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onSearchFilter()
            }
        }
        )
        target.recentSearchesView = finder.castView<RelativeLayout>(finder.findRequiredView(source, R.id.recent_searches, "field 'recentSearchesView'"), R.id.recent_searches, "field 'recentSearchesView'")
        target.loadingIndicatorView = finder.castView<LoadingIndicatorView>(finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicatorView'"), R.id.loading_indicator, "field 'loadingIndicatorView'")
        target.searchNoResultText = finder.castView<TextView>(finder.findRequiredView(source, R.id.search_no_result_text, "field 'searchNoResultText'"), R.id.search_no_result_text, "field 'searchNoResultText'")
        target.productsListRecyclerView = finder.castView<PullZoomRecyclerView>(finder.findRequiredView(source, R.id.products_recycler_view, "field 'productsListRecyclerView'"), R.id.products_recycler_view, "field 'productsListRecyclerView'")
        target.buttonsContainer = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.filter_sort_buttons_container, "field 'buttonsContainer'"), R.id.filter_sort_buttons_container, "field 'buttonsContainer'")
        target.recentSearchListRecyclerView = finder.castView<RecyclerView>(finder.findRequiredView(source, R.id.recent_search_list_recycler_view, "field 'recentSearchListRecyclerView'"), R.id.recent_search_list_recycler_view, "field 'recentSearchListRecyclerView'")
        target.sortActionText = finder.castView<TextView>(finder.findRequiredView(source, R.id.sort_order_text_view, "field 'sortActionText'"), R.id.sort_order_text_view, "field 'sortActionText'")
        target.sortAppliedIcon = finder.castView<ImageView>(finder.findRequiredView(source, R.id.sort_order_applied_icon, "field 'sortAppliedIcon'"), R.id.sort_order_applied_icon, "field 'sortAppliedIcon'")
        target.globalMessageBannerContainer = finder.castView<LinearLayoutCompat>(finder.findRequiredView(source, R.id.global_message_banner, "field 'globalMessageBannerContainer'"), R.id.global_message_banner, "field 'globalMessageBannerContainer'")
        target.globalMsgBannerDismissIcon = finder.castView<AppCompatImageButton>(finder.findRequiredView(source, R.id.global_msg_dismiss_action, "field 'globalMsgBannerDismissIcon'"), R.id.global_msg_dismiss_action, "field 'globalMsgBannerDismissIcon'")
        // Unlike the other handlers, this listener closes on the same line, but it behaves the
        // same way.
        view = finder.findRequiredView(source, R.id.sort, "field 'sortView' and method 'onSearchSort'")
        target.sortView = finder.castView<RelativeLayout>(view, R.id.sort, "field 'sortView'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onSearchSort()
            }
        })
        // Only a click handler is bound for this id, with no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.search_icon, "method 'searchIconClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.searchIconClicked()
            }
        }
        )
        // Handler-only like search_icon; the back arrow keeps no field on the fragment.
        view = finder.findRequiredView(source, R.id.filter_sort_toolbar_back_arrow, "method 'onFilterBack'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onFilterBack()
            }
        }
        )
    }

    /**
     * The bound views are lateinit fields of the fragment, which cannot be cleared; the next view's
     * bind replaces them.
     */
    override fun unbind(fragment: T) {
    }
}
