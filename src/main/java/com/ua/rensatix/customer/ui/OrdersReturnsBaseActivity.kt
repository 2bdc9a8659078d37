package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity

abstract class OrdersReturnsBaseActivity: BaseActivity(), OrdersContract.View {

    private var loadingIndicatorView: View? = null
    private var ordersErrorView: View? = null
    private var toolbarTitleText: ArmourTextView? = null
    /**
     * Created with the activity and kept for its lifetime; only its view binding follows pause and
     * resume.
     */
    protected var ordersPresenter = OrdersPresenter()
        private set
    private var toolbar: Toolbar? = null
    protected var recyclerView: RecyclerView? = null
        private set

    private fun initRecyclerView() {
        recyclerView = findViewById(R.id.order_list_recyclerview)
    }

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarTitle()
    }

    protected fun displayErrorView() {
        stopLoadingIndicator()
        // Hides the list and shows the error panel, after stopping the spinner so both never show
        // together.
        recyclerView?.visibility = View.GONE
        ordersErrorView?.visibility = View.VISIBLE
    }

    /**
     * Views are looked up only after setContentView; setErrorMessage relies on getTitleString
     * being usable during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_history)
        initToolbar()
        initRecyclerView()
        loadingIndicatorView = findViewById(R.id.loading_indicator_view)
        ordersErrorView = findViewById(R.id.content_orders_error)
        toolbarTitleText = findViewById(R.id.toolbar_title)
        setErrorMessage()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar up arrow acts exactly like the back button rather than navigating to a
            // parent.
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Unbinding on pause clears pending subscriptions, so results arriving while paused are not
     * shown.
     */
    override fun onPause() {
        ordersPresenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ordersPresenter.bindView(this)
    }

    /**
     * Assumes the layout contains error_message; findViewById would return null otherwise and the
     * text assignment fails.
     */
    open fun setErrorMessage() {

        val errorMessageView = findViewById<ArmourTextView>(R.id.error_message)
        val titleString = getTitleString()
        errorMessageView.text =
            getString(R.string.page_error_message, titleString)
    }

    /**
     * Returns the title of the orders/returns activity
     */
    protected abstract fun getTitleString(): String

    override fun setToolbarTitle() {
        // Explicitly picks the interface's implementation, needed because BaseActivity may also
        // declare this method.
        super<OrdersContract.View>.setToolbarTitle()
    }

    protected fun startLoadingIndicator() {
        loadingIndicatorView?.visibility = View.VISIBLE
        // The list is hidden while loading; stopLoadingIndicator does not show it again, so
        // subclasses must restore it.
        recyclerView?.visibility = View.GONE
    }

    protected open fun stopLoadingIndicator() {
        loadingIndicatorView?.visibility = View.GONE
    }
}
