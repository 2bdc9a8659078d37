package com.ua.rensatix.customer.ui

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.Bind
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.paypal.pyplcheckout.R
import com.ua.zenvenix.ecomm.dto.order.OrderHistoryDTO
import com.ua.zenvenix.ecomm.dto.order.OrderHistoryItemDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnHistoryDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnHistoryItemDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.ui.BaseActivity
import javax.inject.Inject
import timber.log.Timber

/**
 * Hosts the orders and returns tabs and routes presenter results to the fragment for each tab.
 */
class OrdersActivity : BaseActivity(), OrdersContract.View, OrderHistoryAdapter.OrderClickedListener {
    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var presenter: OrdersPresenter

    @Bind(com.ua.rensatix.R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    @Bind(com.ua.rensatix.R.id.viewPager)
    lateinit var viewPager: ViewPager

    private var orderListFragment: OrderListFragment? = null
    private var returnListFragment: ReturnListFragment? = null
    private var tabPositionDefault: Int = 0
    private var viewPagerAdapter: ViewPagerAdapter? = null
    private var orders: List<OrderHistoryItemDTO>? = null
    private var returns: List<ReturnHistoryItemDTO>? = null
    private var returnHistoryItems: List<ReturnHistoryItemDTO>? = null
    private var orderHistoryDTO: OrderHistoryDTO? = null
    private var refreshedOrders: Boolean = false
    private var loadingNextSetOfOrders: Boolean = false
    private var deepLinkedOrderNumber: String? = null
    private var ordersTabTapped: Boolean = false
    private var returnsTabTapped: Boolean = false
    private val pageCount = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.ua.rensatix.R.layout.activity_orders)
        ButterKnife.bind(this)
        component().inject(this)
        // An order number passed in the intent opens that order's details once the first order
        // page has been shown.
        deepLinkedOrderNumber = intent.getStringExtra("order_number")
        initToolbar()
    }

    override fun setToolbarTitle() {
        //No-op.
    }

    override fun onPause() {
        // The view is unbound before the activity pauses so presenter results are not delivered to
        // a paused screen.
        presenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
        // Tabs are only built while neither orders nor returns have been received, so resuming
        // after data arrived keeps the existing pager.
        if (orders == null && returns == null) {
            displayTabs()
        }
    }

    private fun displayTabs() {
        setViewPager()
        initTabLayout()
    }

    private fun initTabLayout() {
        tabLayout.setupWithViewPager(viewPager)

        viewPagerAdapter?.let {

            for (counter in 0 until it.count) {
                when (counter) {
                    0 -> {
                        setupTab(counter)
                    }
                    1 -> {
                        setupTab(counter)
                    }
                }
            }
            val tab = tabLayout.getTabAt(tabPositionDefault)
            tab?.select()
        }
    }

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }
        setToolbarTitle()
    }

    private fun setViewPager() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        // With two pages and a limit of two, both fragments stay alive and neither tab is
        // recreated on swipe.
        viewPager.offscreenPageLimit = pageCount
        viewPager.adapter = viewPagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each analytics event fires at most once, on the first page change, and both fire
                // together then whichever page was selected.
                if (!ordersTabTapped) {
                    analyticsManager.ordersTabSelected()
                    ordersTabTapped = true
                }
                if (!returnsTabTapped) {
                    analyticsManager.returnsTabSelected()
                    returnsTabTapped = true
                }
            }
        })
    }

    private fun setupTab(position: Int) {
        val customTabView = layoutInflater.inflate(com.ua.rensatix.R.layout.order_tab, null) as OrderHistoryTabView
        if (viewPagerAdapter?.getPageTitle(position) != null) {
            viewPagerAdapter?.getPageTitle(position)?.toString()?.let { customTabView.init(it) }
            tabLayout.getTabAt(position)?.customView = customTabView
        }
    }

    override fun onReturnsError() {
        returnListFragment?.displayErrorView()
    }

    override fun onError(e: UacapiApolloException) {
        orderListFragment?.displayErrorView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is the only handled item, so any menu item acts as back.
        super.onBackPressed()
        return true
    }

    override fun onReturnHistory(returnHistory: ReturnHistoryDTO?) {
        if (returnHistory != null && !returnHistory.returns.isNullOrEmpty()) {
            val historyReturns = returnHistory.returns
            returns = historyReturns
            returnListFragment?.displayReturnsHistory(historyReturns)
        } else {
            returnListFragment?.displayEmptyReturnsView()
        }
    }

    override fun onReturnDetail(returnDetail: ReturnDetailDTO?) {
        //Not applicable here.
    }

    /**
     * Keeps orders whose number, compared in upper case, does not start with "AB-"; orders without
     * a number are dropped too. An empty input gives an empty list.
     */
    private fun filterArmourBoxOrders(orders: List<OrderHistoryItemDTO>): List<OrderHistoryItemDTO> {
        val filteredOrders = ArrayList<OrderHistoryItemDTO>()
        val ordersItemCount = orders.size
        for (i in 0 until ordersItemCount) {
            val currentOrder = orders[i]
            // Orders with the "AB-" prefix are left out of the list
            if (currentOrder.orderNo != null && currentOrder.orderNo?.toUpperCase()?.startsWith("AB-") == false) {
                filteredOrders.add(currentOrder)
            }
        }
        return filteredOrders
    }

    override fun onOrderHistory(orderHistory: OrderHistoryDTO?) {
        // An empty or null history shows the empty view even when a later page comes back empty.
        if (orderHistory != null && !orderHistory.orders.isEmpty()) {
            orderHistoryDTO = orderHistory
            // Each result replaces the stored list with only that page, filtered.
            orders = filterArmourBoxOrders(orderHistory.orders)

            // We need to differentiate between fetching additional order history and
            // just the standard order history fetching on activity resume
            if (loadingNextSetOfOrders && refreshedOrders) {
                loadingNextSetOfOrders = false
                orders?.let {
                    orderListFragment?.refreshOrderHistory(it)
                }
                return
            }

            //Don't get confused by the name, in this context this flag is true ONLY if its the first time the orders have been fetched on the fly.
            //Because of this initial state we need to display all the orders, inclusive of the orderNumber that was passed through.
            if (!refreshedOrders) {
                orders?.let {
                    orderListFragment?.displayOrderHistory(it)
                }
                refreshedOrders = true
                deepLinkedOrderNumber?.let {
                    goToOrderDetailsActivity(it)
                }
            }
        } else {
            orderListFragment?.displayEmptyReturnsView()
        }
    }

    fun onStartShopping() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun orderClicked(orderNumber: String) {
        goToOrderDetailsActivity(orderNumber)
    }

    fun fetchReturnsHistory() {
        // returnHistoryItems is never assigned in this class, so every call requests return
        // history.
        if (returnHistoryItems == null) {
            presenter.doGetReturnHistory()
        }
    }

    fun fetchOrderHistory() {
        // Once any order page is stored this does nothing; further pages come from
        // fetchNextPageOfOrderHistory.
        if (orders == null) {
            presenter.doGetOrderHistory()
        }
    }

    fun fetchNextPageOfOrderHistory() {
        // The flag blocks repeat requests from scroll events until onOrderHistory clears it.
        if (!loadingNextSetOfOrders) {
            //Fetch next page of orderHistory if one exists.
            val pageInfo = this.orderHistoryDTO?.pageInfo
            if (pageInfo != null && pageInfo.hasNextPage) {
                val endCursor = pageInfo.endCursor
                if (endCursor != null) {
                    // The cursor of the last stored page is sent, so pages are fetched in order.
                    presenter.doGetOrderHistory(orderHistoryDTO?.pageInfo?.endCursor)
                    orderListFragment?.orderHistoryAdapter?.showLoadingMoreState()
                    loadingNextSetOfOrders = true
                }
            }
        }
    }

    override fun onError() {
        if (loadingNextSetOfOrders) {
            loadingNextSetOfOrders = false
            orderListFragment?.orderHistoryAdapter?.hideLoadingMoreState()
            return
        }
        orderListFragment?.displayErrorView()
    }

    private inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is OrderListFragment -> orderListFragment = fragment
                is ReturnListFragment -> returnListFragment = fragment
            }
            return fragment
        }
        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Fragments are created once and cached so results can be delivered to the same
                // instances the pager shows.
                0 -> orderListFragment ?: OrderListFragment().also { orderListFragment = it }
                1 -> returnListFragment ?: ReturnListFragment().also { returnListFragment = it }
                else -> {
                    Timber.i("getItem default, should not be happening! - position %d", position)
                    // Only positions 0 and 1 exist because getCount returns pageCount of two.
                    throw IndexOutOfBoundsException("$position not available")
                }
            }
        }

        override fun getCount(): Int {
            return pageCount
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> {
                    return getString(com.ua.rensatix.R.string.order_list_tab_title)
                }
                1 -> {
                    return getString(com.ua.rensatix.R.string.return_list_tab_title)
                }
            }

            return null
        }
    }
}
