package com.ua.rensatix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.customer.viewmodel.OrderDetailActivityViewModel
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import com.ua.rensatix.product.ui.ShopProductDetailActivity

import rx.n.b.a
import rx.v.b_2

import timber.log.Timber

/**
 * Shows the items of one order and opens product or gift card details when an item is tapped.
 */
class OrderDetailActivity : BaseActivity() {

    private var loadingIndicatorView: LoadingIndicatorView? = null
    private var recyclerView: RecyclerView? = null
    private var toolbar: Toolbar? = null
    private var ordersErrorView: LinearLayout? = null
    /**
     * Collects every subscription made in onCreate so they are all released together in onDestroy.
     */
    private val disposable = b_2()

    private fun onGiftCardItemClick(sku: String) {
        Timber.d("OrderDetailActivity.onGiftCardItemClick:$sku")
        val giftCardSku = shopConfig.giftCardIdentifiers.giftCard.styleCode
        val eGiftCardSku = shopConfig.giftCardIdentifiers.eGiftCard.styleCode

        val intent = Intent(this, ShopGiftCardsProductDetailActivity::class.java)
        // Matches the SKU against the configured gift card style codes; a SKU matching neither
        // gets no gift card flag and only the product extras below.
        when (sku) {
            giftCardSku -> intent.putExtra("is_gift_card", true)
            eGiftCardSku -> intent.putExtra("is_e_gift_card", true)
        }
        // For gift cards the whole SKU is used as the product id, unlike regular products, which
        // use only its first part.
        intent.putExtra("productId", sku)

        intent.putExtra("product_sku", sku)
        intent.putExtra("clearance_product", false)
        startActivity(intent)
    }

    private fun onOrderProductItemClick(sku: String) {
        Timber.d("OrderDetailActivity.onOrderProductItemClick:$sku")
        val intent = Intent(this, ShopProductDetailActivity::class.java)
        // The product id is the first '-'-separated part of the SKU.
        val list = sku.split(Regex("-")).dropLastWhile { it.isEmpty() }
        var productId: String? = list.getOrNull(0)
        // getOrNull covers an empty list, so a missing id becomes an empty string rather than
        // null.
        productId = productId ?: ""
        Timber.d("OrderDetailActivity.onOrderProductItemClick.productId:$productId")
        intent.putExtra("productId", productId)
        intent.putExtra("product_sku", sku)
        intent.putExtra("clearance_product", false)
        startActivity(intent)
    }

    /**
     * These three helpers each leave exactly one of the error view, loading indicator and list
     * visible.
     */
    private fun startLoadingIndicator() {
        ordersErrorView?.visible(false)
        loadingIndicatorView?.visible()
        recyclerView?.visible(false)
    }

    private fun stopLoadingIndicator() {
        ordersErrorView?.visible(false)
        loadingIndicatorView?.visible(false)
        recyclerView?.visible()
    }

    private fun displayErrorView() {
        ordersErrorView?.visible()
        loadingIndicatorView?.visible(false)
        recyclerView?.visible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)
        component().inject(this)

        toolbar = findViewById(com.paypal.pyplcheckout.R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        loadingIndicatorView = findViewById(R.id.orders_loading_indicator)
        recyclerView = findViewById(R.id.orders_list)
        ordersErrorView = findViewById(R.id.orders_error_view)

        // Fills the shared error message with this screen's title, so the error view names the
        // order details page.
        findViewById<ArmourTextView?>(com.ua.zenvenix.ecomm.components.R.id.error_message)?.apply {
            text = getString(R.string.page_error_message, getString(R.string.order_details_toolbar_title))
        }


        // A missing or blank order number shows the error view and skips all loading and
        // subscriptions.
        val orderNumber = intent.getStringExtra("order_number").takeUnless { it.isNullOrBlank() } ?: return run { displayErrorView() }

        val viewModelFactory = OrderDetailActivityViewModel.Factory(orderNumber)
        val viewModel = ViewModelProvider(this@OrderDetailActivity, viewModelFactory).get(OrderDetailActivityViewModel::class.java)

        val adapter = OrderDetailAdapter(viewModel.orderDetailItemListObservable)
        recyclerView?.adapter = adapter

        // Click events are delivered through a.a() before the handler starts an activity; an error
        // in the stream shows the error view.
        disposable.add(
            adapter.orderProductClickedObservable
                .s(a.a())
                .H(
                    { onOrderProductItemClick(it) },
                    { error ->
                        Timber.d(error, "OrderDetailActivity.orderProductClickedObservable:")
                        displayErrorView()
                    })
        )

        disposable.add(
            adapter.giftCardClickedObservable
                .s(a.a())
                .H(
                    { onGiftCardItemClick(it) },
                    { error ->
                        Timber.d(error, "OrderDetailActivity.giftCardClickedObservable:")
                        displayErrorView()
                    })
        )

        // The loading indicator is shown when the subscription starts and hidden on the first
        // emitted list; an error replaces both with the error view.
        disposable.add(
            viewModel.orderDetailItemListObservable
                .i { startLoadingIndicator() }
                .s(a.a())
                .H(
                    { stopLoadingIndicator() },
                    { error ->
                        Timber.d(error, "OrderDetailActivity.onCreate.viewModel.orderDetailItemListObservable")
                        displayErrorView()
                    })
        )
    }

    override fun onDestroy() {
        // Subscriptions are released before super.onDestroy so that no callback touches views
        // after they are gone.
        disposable.b()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation acts like the back button instead of recreating the parent screen.
                super.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }
}
