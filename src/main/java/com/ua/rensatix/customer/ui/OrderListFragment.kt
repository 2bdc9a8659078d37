package com.ua.rensatix.customer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.dto.order.OrderHistoryItemDTO

/**
 * Shows the first page of order history once per adapter and asks the host activity for further
 * pages as the list scrolls down.
 */
class OrderListFragment : OrdersFragment() {
    private var displayedOrders = false

    override fun returnClicked(rmaNumber: String) {
        // Not applicable here.
    }

    override fun orderClicked(orderNumber: String) {
        gotoOrderDetailsActivity(orderNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun displayOrderHistory(orders: List<OrderHistoryItemDTO>) {
        // Later pages are ignored here once an adapter exists, so a second call never replaces the
        // list already shown.
        if (orderHistoryAdapter == null) {
            fadeOutLoadingIndicator()
            setNewOrderHistoryAdapter(orders)
            displayOrderHistoryView()
        }
    }

    private fun displayOrderHistoryView() {
        ordersHolder.visibility = View.VISIBLE
        ordersListRecyclerview.adapter = orderHistoryAdapter
        ordersListRecyclerview.recyclerView?.setPadding(0, 0, 0, 0)
        // A new scroll listener is added on every call, including each resume, so one downward
        // scroll can trigger several page requests.
        ordersListRecyclerview.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls ask for more; the activity drops requests while a page is
                // still loading.
                if (dy > 0) {
                    activity.fetchNextPageOfOrderHistory()
                }
            }
        })
        displayedOrders = true
    }

    fun displayErrorView() {
        loadingIndicatorView.visibility = View.INVISIBLE
        contentErrorView.visibility = View.VISIBLE
    }

    fun displayEmptyReturnsView() {
        loadingIndicatorView.visibility = View.INVISIBLE
        ordersEmptyView.visibility = View.VISIBLE
    }

    protected fun setNewOrderHistoryAdapter(orders: List<OrderHistoryItemDTO>) {
        orderHistoryAdapter = OrderHistoryAdapter(this, orders.toMutableList(), picasso, scene7UrlBuilder)
    }

    override fun onResume() {
        super.onResume()
        // On a first resume the data is fetched; afterwards the existing adapter is reattached
        // instead of fetching again.
        if (!displayedOrders) {
            animateLoadingIndicator()
            activity.fetchOrderHistory()
        } else {
            if (orderHistoryAdapter != null) {
                fadeOutLoadingIndicator()
                displayOrderHistoryView()
            }
        }
    }
}
