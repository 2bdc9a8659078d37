package com.ua.rensatix.customer.ui

import android.view.View

import com.ua.zenvenix.ecomm.dto.returns.ReturnHistoryItemDTO

/**
 * Returns tab built on OrdersFragment. It reuses that screen's views and shows return history
 * instead of orders.
 */
class ReturnListFragment : OrdersFragment() {
    private var displayedReturns = false
    private fun displayReturnHistoryView() {
        returnsHolder.visibility = View.VISIBLE
        returnsListRecyclerview.adapter = returnsHistoryAdapter
        displayedReturns = true
    }

    override fun displayEmptyReturnsView() {
        loadingIndicatorView.visibility = View.GONE
        returnsEmptyView.visibility = View.VISIBLE
    }

    override fun displayErrorView() {
        loadingIndicatorView.visibility = View.INVISIBLE
        contentErrorView.visibility = View.VISIBLE
    }

    /**
     * Once an adapter exists, later callbacks are ignored, so the first list delivered is the one
     * shown.
     */
    override fun displayReturnsHistory(returnHistories: List<ReturnHistoryItemDTO>?) {
        // Only display the data if it hasn't already been displayed, no pun intended :)
        if (returnsHistoryAdapter == null) {
            fadeOutLoadingIndicator()
            setNewReturnsHistoryAdapter(returnHistories)
            displayReturnHistoryView()
        }
    }

    /**
     * The first resume starts the fetch. Later resumes reattach the existing adapter without
     * fetching again.
     */
    override fun onResume() {
        super.onResume()
        // Only load the data once.
        if (!displayedReturns) {
            animateLoadingIndicator()
            activity.fetchReturnsHistory()
        } else {

            if (returnsHistoryAdapter != null) {
                fadeOutLoadingIndicator()
                displayReturnHistoryView()
            }
        }
    }

    override fun orderClicked(orderNumber: String) { /* no-op */
    }

    override fun returnClicked(rmaNumber: String) {
        gotoReturnDetailsActivity(rmaNumber)
    }

    override fun setNewReturnsHistoryAdapter(returnHistories: List<ReturnHistoryItemDTO>?) {
        // With no attached context no adapter is created, and the returns list stays unset.
        if (context != null) {
            returnsHistoryAdapter = ReturnHistoryAdapter(context!!,
                    this,
                    picasso,
                    scene7UrlBuilder,
                    returnHistories,
                    shopConfig.showReturnsInitiationButtonV2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
