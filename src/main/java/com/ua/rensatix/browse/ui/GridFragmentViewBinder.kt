package com.ua.rensatix.browse.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView

/**
 * Binds the same view set and click handlers as the activity binder, but onto the grid fragment.
 */
class `GridFragment$$ViewBinder`<T: GridFragment> : ButterKnife.ViewBinder<T> {
    /**
     * source is nullable here and is passed straight to the finder, which must then resolve the
     * views itself.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any?) {
       target.toolbar = finder.castView(
           finder.findRequiredView(source,R.id.toolbar,"field 'toolbar'"),
           R.id.toolbar,
           "field 'toolbar'"
       ) as androidx.appcompat.widget.Toolbar

       target.toolbarTitle = finder.castView(
               finder.findRequiredView(source,R.id.toolbar_title,"field 'toolbarTitle'"),
               R.id.toolbar_title,
               "field 'toolbarTitle'"
       ) as ArmourTextView

        target.filterSortToolbar = finder.castView(
                finder.findRequiredView(source,R.id.filter_sort_toolbar,"field 'filterSortToolbar'"),
                R.id.filter_sort_toolbar,
                "field 'filterSortToolbar'"
        ) as ViewGroup

        target.filterSortToolbarTitle = finder.castView(
                finder.findRequiredView(source,R.id.filter_sort_toolbar_title,"field 'filterSortToolbarTitle'"),
                R.id.filter_sort_toolbar_title,
                "field 'filterSortToolbarTitle'"
        ) as ArmourTextView

        // The reset view is looked up once and then used for both the field and its click handler.
        var view: View = finder.findRequiredView(source,R.id.filter_sort_toolbar_reset,"field 'filterSortToolbarReset' and method 'onResetFilterSort'")
        target.filterSortToolbarReset = finder.castView(
                view,
                R.id.filter_sort_toolbar_reset,
                "field 'filterSortToolbarReset'"
        ) as ArmourTextView

        // The debouncing listener collapses rapid repeated taps into one onResetFilterSort call.
        view.setOnClickListener(object: DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onResetFilterSort()
            }
        })

        target.filterSortToolbarCover = finder.findRequiredView(source,R.id.filter_sort_toolbar_cover,"field 'filterSortToolbarCover'")

        target.filterRecyclerView = finder.castView(
                finder.findRequiredView(source,R.id.filter_recycler_view,"field 'filterRecyclerView'"),
                R.id.filter_recycler_view,
                "field 'filterRecyclerView'"
        ) as RecyclerView

        target.sortRecyclerView = finder.castView(
                finder.findRequiredView(source,R.id.sort_recycler_view,"field 'sortRecyclerView'"),
                R.id.sort_recycler_view,
                "field 'sortRecyclerView'"
        ) as RecyclerView

        target.filterSortLoadingIndicator = finder.castView(
                finder.findRequiredView(source,R.id.filter_sort_loading_indicator,"field 'filterSortLoadingIndicator'"),
                R.id.filter_sort_loading_indicator,
                "field 'filterSortLoadingIndicator'"
        ) as LoadingIndicatorView

        target.filterAppliedIcon = finder.castView(
                finder.findRequiredView(source,R.id.filter_applied_icon,"field 'filterAppliedIcon'"),
                R.id.filter_applied_icon,
                "field 'filterAppliedIcon'"
        ) as ImageView

        target.sortAppliedIcon = finder.castView(
                finder.findRequiredView(source,R.id.sort_applied_icon,"field 'sortAppliedIcon'"),
                R.id.sort_applied_icon,
                "field 'sortAppliedIcon'"
        ) as ImageView

        target.sortActionText = finder.castView(
                finder.findRequiredView(source,R.id.sort_action_text,"field 'sortActionText'"),
                R.id.sort_action_text,
                "field 'sortActionText'"
        ) as TextView

        target.loadingIndicatorView = finder.castView(
                finder.findRequiredView(source,R.id.loading_indicator_view,"field 'loadingIndicatorView'"),
                R.id.loading_indicator_view,
                "field 'loadingIndicatorView'"
        ) as LoadingIndicatorView

        target.errorView = finder.findRequiredView(source,R.id.error_view,"field 'errorView'")

        target.errorMessage = finder.castView(
                finder.findRequiredView(source,R.id.error_message,"field 'errorMessage'"),
                R.id.error_message,
                "field 'errorMessage'"
        ) as ArmourTextView

        target.sortFilterButtonsContainer = finder.castView(
                finder.findRequiredView(source,R.id.sort_filter_buttons_container,"field 'sortFilterButtonsContainer'"),
                R.id.sort_filter_buttons_container,
                "field 'sortFilterButtonsContainer'"
        ) as ViewGroup

        target.gridRecyclerView = finder.castView(
                finder.findRequiredView(source,R.id.grid_recycler_view,"field 'gridRecyclerView'"),
                R.id.grid_recycler_view,
                "field 'gridRecyclerView'"
        ) as PullZoomRecyclerView

        target.globalMessageBannerContainer = finder.castView(
                finder.findRequiredView(source,R.id.global_message_banner_container,"field 'globalMessageBannerContainer'"),
                R.id.global_message_banner_container,
                "field 'globalMessageBannerContainer'"
        ) as RelativeLayout

        target.autoApplyPromoCodeBanner = finder.castView(
                finder.findRequiredView(source,R.id.autoapply_promo_code_banner,"field 'autoApplyPromoCodeBanner'"),
                R.id.autoapply_promo_code_banner,
                "field 'autoApplyPromoCodeBanner'"
        ) as ViewGroup

        target.globalMsgBannerDismissIcon = finder.findRequiredView(source,R.id.global_msg_banner_dismiss_icon,"field 'globalMsgBannerDismissIcon'")

        target.filterText = finder.castView(
                finder.findRequiredView(source,R.id.filter_text,"field 'filterText'"),
                R.id.filter_text,
                "field 'filterText'"
        ) as TextView

        // The local view is reassigned, so the search container is both the searchFilter field and
        // the onSearchFilter click target.
        view = finder.findRequiredView(source,R.id.grid_search_container,"field 'searchFilter' and method 'onSearchFilter'")
        target.searchFilter = finder.castView(
                view,
                R.id.grid_search_container,
                "field 'searchFilter'"
        ) as RelativeLayout
        view.setOnClickListener(object: DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onSearchFilter()
            }
        })

        // The back control is bound for its click only.
        view = finder.findRequiredView(source,R.id.filter_sort_back,"method 'onFilterSortBack'")
        view.setOnClickListener(object: DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onFilterSortBack()
            }
        })

        // The sort button is bound only to route its clicks to onSearchSort.
        view = finder.findRequiredView(source,R.id.grid_sort,"method 'onSearchSort'")
        view.setOnClickListener(object: DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onSearchSort()
            }
        })
    }

    /**
     * The bound views are lateinit fields of the fragment, which cannot be cleared; the next view's
     * bind replaces them.
     */
    override fun unbind(target: T) {
    }
}
