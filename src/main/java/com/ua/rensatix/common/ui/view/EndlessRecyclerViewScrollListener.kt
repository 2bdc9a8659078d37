package com.ua.rensatix.common.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerViewScrollListener(private val mLinearLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private val visibleThreshold =
        1 // The minimum amount of items to have below your current scroll position before loading more.
    private var currentPage = 0 // The current offset index of data you have loaded
    private var previousTotalItemCount = 0 // The total number of items in the dataset after the last load
    private var loading = true // True if we are still waiting for the last set of data to load.
    // Sets the starting page index
    private var startingPageIndex = 0

    /**
     * The lastVisibleItemPosition variable actually holds the first visible position. The trigger
     * fires when the number of items below the first visible one is within visibleThreshold. For
     * example, 20 items with 5 visible loads more once the first visible position reaches 14.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition()
        val visibleItemCount = view.childCount
        val totalItemCount = mLinearLayoutManager.itemCount
        // The adapter must be a ModuleAdapter, or the cast throws.
        val adapter = view.adapter as ModuleAdapter

        val loadingIndicatorShowing = adapter.isLoadingIndicatorShowing

        if (totalItemCount < previousTotalItemCount) {
            // If the total item count is less than the previous one, assume the
            // list is invalidated and should be reset back to initial state
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            // After a reset to an empty list, loading stays true until items arrive, so no page is
            // requested for an empty list.
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading and no loading indicator is shown, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loadingIndicatorShowing && !loading && totalItemCount - visibleItemCount <= lastVisibleItemPosition + visibleThreshold
        ) {
            // Recording the count here lets the next growth in itemCount mark the load finished.
            previousTotalItemCount = totalItemCount
            loading = true
            currentPage += 1
            onLoadMore(currentPage, totalItemCount)
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)
}
