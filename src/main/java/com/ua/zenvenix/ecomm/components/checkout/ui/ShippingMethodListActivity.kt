package com.ua.zenvenix.ecomm.components.checkout.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.ShippingMethodDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import javax.inject.Inject
import timber.log.Timber

abstract class ShippingMethodListActivity : AppCompatActivity(), CheckoutContract.View,
        ShippingMethodListAdapter.ShippingMethodListener {

    private var isUpdating: Boolean = false
    private var firstVisibleItem: Int = 0
    private var firstVisibleItemPosition: Int = 0

    lateinit var basketViewData: BasketViewData
    lateinit var shippingMethodListAdapter: ShippingMethodListAdapter
    lateinit var parentView: RelativeLayout
    lateinit var recyclerView: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var nextScreenButton: Button
    lateinit var loadingIndicatorView: LoadingIndicatorView
    lateinit var shippingMethodView: View
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var presenter: CheckoutPresenter

    protected var res: Resources? = null
    protected var shippingMessage: String? = null

    private fun initToolbar() {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener { setResult(true) }
    }

    private fun initRecyclerView() {
        recyclerView = findViewById<View>(R.id.shipping_method_recyclerview) as RecyclerView
        linearLayoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
    }

    private fun saveScrollInformation() {
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val v = linearLayoutManager.getChildAt(0)
        // Stores the pixel offset of the first attached child, which scrollToPositionWithOffset
        // uses together with the adapter position; zero when no child is attached.
        firstVisibleItemPosition = if (v == null) 0 else v.y.toInt()
    }

    /**
     * Reports whether the user left by the toolbar up arrow (true) or by back (false), then
     * closes; the result is always RESULT_OK.
     */
    private fun setResult(upClicked: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("shipping_method_up", upClicked)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun updateNextScreenButtonText() {
        // The button text follows the same rule as the click handler, so the label matches the
        // screen it opens.
        if (presenter.shouldHidePaymentMethod()) {
            nextScreenButton.setText(R.string.payment_method_review_order)
        } else {
            nextScreenButton.setText(R.string.shipping_method_next_payment_method)
        }
    }

    private fun updateShippingMethodSelection(shippingOption: ShippingMethodDTO) {
        Timber.d("ShippingMethodListActivity.updateShippingMethodSelection: $shippingOption")
        val shipment = basketViewData.basket?.nonEGiftCardShipment
        // With no non-gift-card shipment, no update is sent and the loading indicator is not
        // started, so the selection tap has no visible effect.
        shipment?.let {
            startLoadingIndicator()
            // ACTION_CHECKOUT is passed on as the action, which onBasket treats like a first
            // load and refreshes the next-button text.
            presenter.doUpdateShippingMethodOnBasket(shipment.id, shippingOption.id, CheckoutContract.ACTION_CHECKOUT)
        }
    }

    override fun clickedShippingMethodSelection(shippingOption: ShippingMethodDTO) {
        saveScrollInformation()
        updateShippingMethodSelection(shippingOption)
    }

    override fun onBackPressed() {
        // Set before super.onBackPressed finishes the activity, as finish hands on the result
        // set at that time.
        setResult(false)
        super.onBackPressed()
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {
        this.basketViewData = basketViewData
        stopLoadingIndicator()

        if (basketViewData.basket == null) {
            Timber.w("CartViewData/CheckoutState is invalid, cannot render data")
            return
        }

        if (basketViewData.basket.nonEGiftCardShipment == null ||
                basketViewData.basket.nonEGiftCardShipment!!.shippingAddress == null) {
            Timber.i("Shipping not initialized for the checkout object.")
        }

        // Only ACTION_CHECKOUT refreshes the button text; other actions leave it as set by the last
        // refresh.
        if (action == CheckoutContract.ACTION_CHECKOUT) {
            updateNextScreenButtonText()
        }

        // A new adapter is built on every basket update so the selected method and the available
        // list always come from the latest basket.
        shippingMethodListAdapter = ShippingMethodListAdapter(this, this,
                basketViewData.basket.nonEGiftCardShipment?.availableShippingMethods,
                basketViewData.basket.nonEGiftCardShipment?.selectedShippingMethod,
                shippingMessage)
        recyclerView.adapter = shippingMethodListAdapter
        // Restores the position saved before a selection change, so rebuilding the adapter does
        // not jump the list back to the top; on a first load both values are zero.
        linearLayoutManager.scrollToPositionWithOffset(firstVisibleItem,
                firstVisibleItemPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shipping_method)

        parentView = findViewById<View>(R.id.parentView) as RelativeLayout
        initToolbar()
        initRecyclerView()

        nextScreenButton = findViewById<View>(R.id.next_screen_button) as Button
        nextScreenButton.setOnClickListener {
            if (presenter.shouldHidePaymentMethod()) {
                reviewOrder()
            } else {
                goToPaymentMethodActivity()
            }
        }

        shippingMethodView = findViewById(R.id.shipping_method_view)
        loadingIndicatorView = findViewById<View>(R.id.loading_indicator_view) as LoadingIndicatorView
        startLoadingIndicator()
        // The list stays hidden behind the loading indicator until the first basket or error
        // arrives and stopLoadingIndicator reveals it.
        shippingMethodView.visibility = View.INVISIBLE
    }

    override fun onError(e: Throwable) {
        stopLoadingIndicator()
        showError()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up item here finishes through the default back handling without setting a result
            // extra, unlike the toolbar navigation listener.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected abstract fun reviewOrder()

    override fun onResume() {
        super.onResume()

        // isUpdating is only ever set to false in this class, so the rebind-and-reload branch runs
        // on every resume unless a subclass sets it.
        if (!isUpdating) {
            presenter.bindView(this)
            val basketViewData = presenter.basketViewData

            // Without basket data there is nothing to choose a method for, so the screen closes
            // instead of rendering an empty list.
            if (basketViewData == null) {
                finish()
            } else {
                onBasket(basketViewData, CheckoutContract.ACTION_CHECKOUT)
            }
        } else {
            isUpdating = false
        }
        updateNextScreenButtonText()
    }

    protected abstract fun goToPaymentMethodActivity()
    protected abstract fun showError()

    protected fun startLoadingIndicator() {
        loadingIndicatorView.visibility = View.VISIBLE
    }

    protected fun stopLoadingIndicator() {
        shippingMethodView.visibility = View.VISIBLE
        loadingIndicatorView.visibility = View.INVISIBLE
    }

    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
        // Nothing to do here
    }

    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        onError(ex)
        // Re-renders the basket that came with the error so the list shows the selection the
        // server still holds; ACTION_CHECKOUT also refreshes the button text.
        onBasket(basketViewData, CheckoutContract.ACTION_CHECKOUT)
    }

    override fun onGiftBoxesError() {}
    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {}
    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {}
    override fun onPlaceOrderError(e: UacapiApolloException) {}
}
