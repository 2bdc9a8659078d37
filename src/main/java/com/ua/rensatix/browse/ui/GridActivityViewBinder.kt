package com.ua.rensatix.browse.ui

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView

/**
 * Binds the grid activity's views and click handlers onto the target and clears the view fields
 * again in unbind.
 */
class `GridActivity$$ViewBinder`<T : GridActivity> : ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding
     * fail instead of leaving a field unset.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.toolbar = finder.castView(
            finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar,
                "field 'toolbar'"
        )
          as androidx.appcompat.widget.Toolbar
        target.toolbarTitle = finder.castView(
            finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"),
                R.id.toolbar_title,
                "field 'toolbarTitle'"
        )
          as com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
        target.filterSortToolbar = finder.castView(
            finder.findRequiredView(source, R.id.filter_sort_toolbar, "field 'filterSortToolbar'"),
                R.id.filter_sort_toolbar,
                "field 'filterSortToolbar'"
        )
          as android.view.ViewGroup
        target.filterSortToolbarTitle = finder.castView(
            finder.findRequiredView(source, R.id.filter_sort_toolbar_title, "field 'filterSortToolbarTitle'"),
                R.id.filter_sort_toolbar_title,
                "field 'filterSortToolbarTitle'"
        )
          as com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
        // One lookup serves both the field and the click handler, so the reset view is resolved
        // once and kept in a reused local.
        var view: View = finder.findRequiredView(source, R.id.filter_sort_toolbar_reset, "field 'filterSortToolbarReset' and method 'onResetFilterSort'")
        target.filterSortToolbarReset = finder.castView(
            view,
                R.id.filter_sort_toolbar_reset,
                "field 'filterSortToolbarReset'"
        )
          as com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
        // The debouncing listener lets a rapid double tap run onResetFilterSort only once.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onResetFilterSort()
            }
        })
        target.filterSortToolbarCover = finder.findRequiredView(source, R.id.filter_sort_toolbar_cover, "field 'filterSortToolbarCover'")
        target.filterRecyclerView = finder.castView(
            finder.findRequiredView(source, R.id.filter_recycler_view, "field 'filterRecyclerView'"),
                R.id.filter_recycler_view,
                "field 'filterRecyclerView'"
        )
          as androidx.recyclerview.widget.RecyclerView
        target.sortRecyclerView = finder.castView(
            finder.findRequiredView(source, R.id.sort_recycler_view, "field 'sortRecyclerView'"),
                R.id.sort_recycler_view,
                "field 'sortRecyclerView'"
        )
          as androidx.recyclerview.widget.RecyclerView
        target.filterSortLoadingIndicator = finder.castView(
            finder.findRequiredView(source, R.id.filter_sort_loading_indicator, "field 'filterSortLoadingIndicator'"),
                R.id.filter_sort_loading_indicator,
                "field 'filterSortLoadingIndicator'"
        )
          as com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
        target.filterAppliedIcon = finder.castView(
            finder.findRequiredView(source, R.id.filter_applied_icon, "field 'filterAppliedIcon'"),
                R.id.filter_applied_icon,
                "field 'filterAppliedIcon'"
        )
          as android.widget.ImageView
        target.sortAppliedIcon = finder.castView(
            finder.findRequiredView(source, R.id.sort_applied_icon, "field 'sortAppliedIcon'"),
                R.id.sort_applied_icon,
                "field 'sortAppliedIcon'"
        )
          as android.widget.ImageView
        target.sortActionText = finder.castView(
            finder.findRequiredView(source, R.id.sort_action_text, "field 'sortActionText'"),
                R.id.sort_action_text,
                "field 'sortActionText'"
        )
          as android.widget.TextView
        target.loadingIndicatorView = finder.castView(
            finder.findRequiredView(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'"),
                R.id.loading_indicator_view,
                "field 'loadingIndicatorView'"
        )
          as LoadingIndicatorView
        target.errorView = finder.findRequiredView(source, R.id.error_view, "field 'errorView'")
        target.errorMessage = finder.castView(
            finder.findRequiredView(source, R.id.error_message, "field 'errorMessage'"),
                R.id.error_message,
                "field 'errorMessage'"
        )
          as com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
        target.sortFilterButtonsContainer = finder.castView(
            finder.findRequiredView(source, R.id.sort_filter_buttons_container, "field 'sortFilterButtonsContainer'"),
                R.id.sort_filter_buttons_container,
                "field 'sortFilterButtonsContainer'"
        )
          as android.view.ViewGroup
        target.gridRecyclerView = finder.castView(
            finder.findRequiredView(source, R.id.grid_recycler_view, "field 'gridRecyclerView'"),
                R.id.grid_recycler_view,
                "field 'gridRecyclerView'"
        )
          as com.ua.rensatix.common.ui.view.PullZoomRecyclerView
        target.globalMessageBannerContainer = finder.castView(
            finder.findRequiredView(source, R.id.global_message_banner_container, "field 'globalMessageBannerContainer'"),
                R.id.global_message_banner_container,
                "field 'globalMessageBannerContainer'"
        )
          as android.widget.RelativeLayout
        target.autoApplyPromoCodeBanner = finder.castView(
            finder.findRequiredView(source, R.id.autoapply_promo_code_banner, "field 'autoApplyPromoCodeBanner'"),
                R.id.autoapply_promo_code_banner,
                "field 'autoApplyPromoCodeBanner'"
        )
          as android.view.ViewGroup
        target.globalMsgBannerDismissIcon = finder.findRequiredView(source, R.id.global_msg_banner_dismiss_icon, "field 'globalMsgBannerDismissIcon'")
        target.filterText = finder.castView(
            finder.findRequiredView(source, R.id.filter_text, "field 'filterText'"),
                R.id.filter_text,
                "field 'filterText'"
        )
          as android.widget.TextView
        // The same local is reused, so the search container doubles as the searchFilter field and
        // the onSearchFilter click target.
        view = finder.findRequiredView(source, R.id.grid_search_container, "field 'searchFilter' and method 'onSearchFilter'")
        target.searchFilter = finder.castView(
            view,
                R.id.grid_search_container,
                "field 'searchFilter'"
        )
          as android.widget.RelativeLayout
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onSearchFilter()
            }
        })
        // The back control is bound for its click only; no field keeps it.
        view = finder.findRequiredView(source, R.id.filter_sort_back, "method 'onFilterSortBack'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onFilterSortBack()
            }
        })
        // The sort button is bound only for its click handler and no field keeps it.
        view = finder.findRequiredView(source, R.id.grid_sort, "method 'onSearchSort'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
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
