package com.ua.rensatix.search.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView

// ButterKnife looks this binder up by its class name.
class `SearchActivity$$ViewBinder`<T : SearchActivity> : ButterKnife.ViewBinder<T> {

    /**
     * Every field and click handler is resolved with findRequiredView, so a layout that lacks any
     * of these ids fails here instead of leaving a null field to fail later; the description
     * string names the field or method in that failure.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.rootLayout = finder.castView<CoordinatorLayout>(finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'") as View, R.id.root_layout, "field 'rootLayout'")
        target.toolbar = finder.castView<Toolbar>(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'") as View, R.id.toolbar, "field 'toolbar'")
        target.searchToolbarContainer = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.search_toolbar_container, "field 'searchToolbarContainer'") as View, R.id.search_toolbar_container, "field 'searchToolbarContainer'")
        target.filterSortToolbar = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.filter_sort_toolbar, "field 'filterSortToolbar'") as View, R.id.filter_sort_toolbar, "field 'filterSortToolbar'")
        target.filterSortToolbarTitle = finder.castView<ArmourTextView>(finder.findRequiredView(source, R.id.filter_sort_toolbar_title, "field 'filterSortToolbarTitle'") as View, R.id.filter_sort_toolbar_title, "field 'filterSortToolbarTitle'")
        // This id backs both a field and a click method, so the view is looked up once and reused
        // for the cast and the listener; the description names both so a missing view reports each
        // use.
        var view: View = finder.findRequiredView(source, R.id.filter_sort_toolbar_reset, "field 'filterSortToolbarReset' and method 'onResetFilterSort'")
        target.filterSortToolbarReset = finder.castView<ArmourTextView>(view, R.id.filter_sort_toolbar_reset, "field 'filterSortToolbarReset'")
        // DebouncingOnClickListener lets a burst of quick taps reach onResetFilterSort just once,
        // so a reset is not run twice in a row.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onResetFilterSort()
            }
        })
        // The cover and the dismiss icon are only needed as plain View, so no castView check is
        // made and any view type with the id is accepted.
        target.filterSortToolbarCover = finder.findRequiredView(source, R.id.filter_sort_cover, "field 'filterSortToolbarCover'") as View
        target.filterRecyclerView = finder.castView<RecyclerView>(finder.findRequiredView(source, R.id.filter_recycler_view, "field 'filterRecyclerView'") as View, R.id.filter_recycler_view, "field 'filterRecyclerView'")
        target.sortRecyclerView = finder.castView<RecyclerView>(finder.findRequiredView(source, R.id.sort_recycler_view, "field 'sortRecyclerView'") as View, R.id.sort_recycler_view, "field 'sortRecyclerView'")
        target.filterSortLoadingIndicator = finder.castView<LoadingIndicatorView>(finder.findRequiredView(source, R.id.filter_sort_loading_view, "field 'filterSortLoadingIndicator'") as View, R.id.filter_sort_loading_view, "field 'filterSortLoadingIndicator'")
        target.filterAppliedIcon = finder.castView<ImageView>(finder.findRequiredView(source, R.id.filter_applied_indicator, "field 'filterAppliedIcon'") as View, R.id.filter_applied_indicator, "field 'filterAppliedIcon'")
        // The shared view variable is reassigned for each id that has both a field and a method;
        // every listener must be set before the next reassignment or it would land on the wrong
        // view.
        view = finder.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText' and method 'onSearchEditTextClick'")
        target.searchEditText = finder.castView<EditText>(view, R.id.search_edit_text, "field 'searchEditText'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onSearchEditTextClick()
            }
        })
        target.emptySearchResultsView = finder.castView<LinearLayout>(finder.findRequiredView(source, R.id.empty_search_results_view, "field 'emptySearchResultsView'") as View, R.id.empty_search_results_view, "field 'emptySearchResultsView'")
        target.recentSearchHeader = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.recent_search_header, "field 'recentSearchHeader'") as View, R.id.recent_search_header, "field 'recentSearchHeader'")
        target.recentSearchHeaderText = finder.castView<TextView>(finder.findRequiredView(source, R.id.recent_search_header_text, "field 'recentSearchHeaderText'") as View, R.id.recent_search_header_text, "field 'recentSearchHeaderText'")
        // Clearing recent searches is debounced too, so a double tap does not run
        // clearRecentSearches twice.
        view = finder.findRequiredView(source, R.id.recent_search_clear_btn, "field 'recentSearchClearBtn' and method 'clearRecentSearches'")
        target.recentSearchClearBtn = finder.castView<TextView>(view, R.id.recent_search_clear_btn, "field 'recentSearchClearBtn'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.clearRecentSearches()
            }
        })
        target.searchesMessage = finder.castView<TextView>(finder.findRequiredView(source, R.id.searches_message, "field 'searchesMessage'") as View, R.id.searches_message, "field 'searchesMessage'")
        target.filterText = finder.castView<TextView>(finder.findRequiredView(source, R.id.filter_text, "field 'filterText'") as View, R.id.filter_text, "field 'filterText'")
        view = finder.findRequiredView(source, R.id.search_filter, "field 'searchFilter' and method 'onSearchFilter'")
        target.searchFilter = finder.castView<RelativeLayout>(view, R.id.search_filter, "field 'searchFilter'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onSearchFilter()
            }
        })
        target.recentSearchesView = finder.castView<RelativeLayout>(finder.findRequiredView(source, R.id.recent_searches_view, "field 'recentSearchesView'") as View, R.id.recent_searches_view, "field 'recentSearchesView'")
        target.loadingIndicatorView = finder.castView<LoadingIndicatorView>(finder.findRequiredView(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'") as View, R.id.loading_indicator_view, "field 'loadingIndicatorView'")
        target.searchNoResultText = finder.castView<TextView>(finder.findRequiredView(source, R.id.search_no_result_text, "field 'searchNoResultText'") as View, R.id.search_no_result_text, "field 'searchNoResultText'")
        target.productsListRecyclerView = finder.castView<PullZoomRecyclerView>(finder.findRequiredView(source, R.id.products_list_recycler_view, "field 'productsListRecyclerView'") as View, R.id.products_list_recycler_view, "field 'productsListRecyclerView'")
        target.buttonsContainer = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.buttons_container, "field 'buttonsContainer'") as View, R.id.buttons_container, "field 'buttonsContainer'")
        target.recentSearchListRecyclerView = finder.castView<RecyclerView>(finder.findRequiredView(source, R.id.recent_search_list_recycler_view, "field 'recentSearchListRecyclerView'") as View, R.id.recent_search_list_recycler_view, "field 'recentSearchListRecyclerView'")
        target.sortActionText = finder.castView<TextView>(finder.findRequiredView(source, R.id.sort_action_text, "field 'sortActionText'") as View, R.id.sort_action_text, "field 'sortActionText'")
        target.sortAppliedIcon = finder.castView<ImageView>(finder.findRequiredView(source, R.id.sort_applied_indicator, "field 'sortAppliedIcon'") as View, R.id.sort_applied_indicator, "field 'sortAppliedIcon'")
        target.globalMessageBannerContainer = finder.castView<RelativeLayout>(finder.findRequiredView(source, R.id.global_message_banner_container, "field 'globalMessageBannerContainer'") as View, R.id.global_message_banner_container, "field 'globalMessageBannerContainer'")
        // The id name carries an upper-case View suffix; it must match the layout id exactly or
        // the required lookup fails.
        target.promoCodeBannerView = finder.castView<ViewGroup>(finder.findRequiredView(source, R.id.promo_code_banner_View, "field 'promoCodeBannerView'") as View, R.id.promo_code_banner_View, "field 'promoCodeBannerView'")
        target.globalMsgBannerDismissIcon = finder.findRequiredView(source, R.id.global_message_banner_dismiss_icon, "field 'globalMsgBannerDismissIcon'") as View
        // These three ids are bound only to click methods and get no target field, so unbind has
        // nothing to clear for them and their listeners stay on the views.
        finder.findRequiredView<View>(source, R.id.searchiconclicked, "method 'searchIconClicked'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.searchIconClicked()
            }
        })
        finder.findRequiredView<View>(source, R.id.btn_filter_back, "method 'onFilterBack'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onFilterBack()
            }
        })
        finder.findRequiredView<View>(source, R.id.sort_action, "method 'onSearchSort'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onSearchSort()
            }
        })
    }

    /**
     * The bound views are lateinit fields of the activity, which cannot be cleared; they go with the
     * activity.
     */
    override fun unbind(target: T) {
    }
}
