package com.ua.rensatix.social.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Custom Listener used for catching recyclerview scrolling event
 */
abstract class RecyclerViewEndlessScrollListener(layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    private var visibleThreshold = 5
    private var startingPageIndex = 0
    private var previousTotalItemCount = 0
    private var loading = true
    private var currentPage = 0
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    init {
        mLayoutManager = layoutManager
        // The threshold counts rows, so with 3 spans the trigger is 15 items from the end.
        visibleThreshold *= layoutManager.spanCount
    }

    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // Takes the largest position across staggered spans, e.g. [7, 9, 8] gives 9.
        return lastVisibleItemPositions.foldIndexed(0) { index, acc, value ->
            if (index == 0) {
                value
            } else if (value > acc) {
                value
            } else {
                acc
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager?.itemCount ?: 0
        val lastVisibleItemPosition = when (val layoutManager = mLayoutManager) {
            is StaggeredGridLayoutManager -> getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null))
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }
        // A shrinking item count means the list was reset, so paging restarts; at zero it waits
        // for the first load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // A grown count means the requested page arrived and another may be requested.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Loads when the last visible position is within the threshold of the end, e.g. position
        // 36 plus 15 above 50 items; loading blocks repeats until the count grows.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)
}
