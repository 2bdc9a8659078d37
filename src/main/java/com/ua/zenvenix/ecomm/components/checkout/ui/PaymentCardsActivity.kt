package com.ua.zenvenix.ecomm.components.checkout.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.ui.animators.SlideInLeftAnimator
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import javax.inject.Inject
import timber.log.Timber

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
abstract class PaymentCardsActivity : AppCompatActivity(),
        CheckoutContract.View,
        PaymentCardsListAdapter.BillingAddressListener,
        PaymentCardsListAdapter.PaymentMethodListener {

    @Inject lateinit var presenter: CheckoutPresenter

    lateinit var recyclerView: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var reviewOrderButton: Button
    lateinit var toolbar: Toolbar
    lateinit var loadingIndicatorView: LoadingIndicatorView
    private lateinit var paymentMethodView: View

    protected lateinit var basketViewData: BasketViewData
    protected lateinit var customerViewData: CustomerViewData
    protected var paymentCardsListAdapter: PaymentCardsListAdapter? = null

    /**
     * Mirrors the adapter's selection after each refresh.
     */
    private var selectedAddressPosition: Int = 0

    private var isUpdating: Boolean = false
    @Suppress("UndocumentedPublicProperty")
    private var removalState = RemovalState.NONE
    private var firstVisibleItem: Int = 0
    private var firstVisibleItemPosition: Int = 0

    @Suppress("UndocumentedPublicProperty")
    private enum class RemovalState { REMOVING_PAYMENT, REMOVING_ADDRESS, NONE }

    companion object {
        /**
         * Milliseconds, used as the item animator's remove duration.
         */
        const val REMOVE_DURATION = 1000
    }

    abstract fun removePaymentCard(paymentCardToRemove: PaymentMethodDTO, position: Int)

    abstract fun showError(action: Int)

    abstract fun showError()

    abstract fun editBillingAddress(addressSelection: AddressDTO?)

    abstract fun reviewOrder()

    abstract fun addNewCard()

    abstract fun addNewAddress()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_cards)

        initToolbar()
        initRecyclerView()
        initReviewOrderButton()

        // The payment list stays invisible, with the loading indicator showing, until
        // stopLoadingIndicator first reveals it.
        paymentMethodView = findViewById(R.id.payment_method_view)
        loadingIndicatorView = findViewById(R.id.loading_indicator_view)
        startLoadingIndicator()
        paymentMethodView.visibility = View.INVISIBLE
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves the same as back.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        } else
            return super.onOptionsItemSelected(item)
    }

    /**
     * The presenter is unbound while paused. onActivityResult rebinds it itself because results
     * arrive before onResume.
     */
    override fun onPause() {
        presenter.unBindView()
        super.onPause()
    }

    /**
     * onActivityResult runs before onResume, so when a returned address has already started a
     * basket update (isUpdating), this skips the full reload and rebinding so that update is not
     * raced. It only clears the flag for the next resume.
     */
    override fun onResume() {
        super.onResume()
        // Without both basket and customer data the list cannot be built, so the screen closes
        // rather than stay on the loading indicator.
        if (!isUpdating) {
            presenter.bindView(this)
            val basket = presenter.basketViewData
            val customer = presenter.customerViewData
            if (basket != null && customer != null) {
                updatePaymentMethodList(customer, basket, 0)
            } else {
                finish()
            }
        } else {
            isUpdating = false
        }
    }

    override fun clickedAddNewAddress() {
        when (selectedAddressIsSaved()) {
            true -> {
                addNewAddress()
            }
            false -> {
                val title = this.getString(R.string.overwrite_address_title)
                val message = this.getString(R.string.overwrite_address_message)
                ArmourDialog.show(context = this,
                                  title = title,
                                  message = message,
                                  showCancelButton = true,
                                  okClickListener = {
                                      addNewAddress()
                                  })
            }
        }
    }

    override fun clickedAddNewCard() {
        when (isTempPaymentPresent()) {
            true -> {
                val title = this.getString(R.string.overwrite_payment_title)
                val message = this.getString(R.string.overwrite_payment_message)
                ArmourDialog.show(context = this,
                                  title = title,
                                  message = message,
                                  showCancelButton = true,
                                  okClickListener = {
                                      addNewCard()
                                  })
            }
            false -> {
                addNewCard()
            }
        }
    }

    override fun clickedAddressEdit(addressSelection: AddressDTO?) {
        editBillingAddress(addressSelection)
        saveScrollInformation()
    }

    override fun clickedAddressSelection(addressSelection: AddressDTO?) {
        if (addressSelection != null) {
            updateAddressSelection(addressSelection)
        }
        saveScrollInformation()
    }

    private fun updateAddressSelection(addressSelection: AddressDTO) {
        startLoadingIndicator()
        // An address without an id sends no update, and the loading indicator stays until some
        // other callback stops it.
        if (addressSelection.id != null) {
            presenter.doUpdateBillingAddressByIdOnBasket(addressSelection.id!!, false, CheckoutContract.ACTION_UPDATE_ADDRESS)
        }
    }

    private fun updateAddressEdited(addressEdited: AddressDTO) {
        startLoadingIndicator()
        // Passes true when the basket has no shipping address.
        val setSameAsShipping = presenter.basketViewData?.shippingAddress == null
        if (addressEdited.id != null) {
            presenter.doUpdateBillingAddressByIdOnBasket(addressEdited.id!!, setSameAsShipping, CheckoutContract.ACTION_UPDATE_ADDRESS)
        }
    }

    override fun clickedRemoveAddressSelection(addressToRemove: AddressDTO?, position: Int) {
        removeAddressSelection(addressToRemove, position)
        saveScrollInformation()
    }

    private fun removeAddressSelection(addressToRemove: AddressDTO?, position: Int) {
        startLoadingIndicator()
        // An address without an id is not deleted, but the indicator has already started.
        if (addressToRemove != null) {
            addressToRemove.id?.let { id ->
                presenter.doDeleteCustomerAddress(id, position)
            }
        }
    }

    override fun clickedRemovePaymentMethod(paymentCardToRemove: PaymentMethodDTO, position: Int) {
        removePaymentCard(paymentCardToRemove, position)
        saveScrollInformation()
    }

    /**
     * Stores the first visible row index and the pixel y of its top, so finishPaymentMethodUpdate
     * can put the list back at the same spot after a rebuild. With no child view the offset is 0.
     */
    private fun saveScrollInformation() {
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val firstView = linearLayoutManager.getChildAt(0)
        firstVisibleItemPosition = firstView?.y?.toInt() ?: 0
    }

    /**
     * Called after every list refresh. It also re-reads the selected address position from the
     * adapter, falling back to 0 when there is no adapter.
     */
    private fun finishPaymentMethodUpdate() {
        linearLayoutManager.scrollToPositionWithOffset(firstVisibleItem, firstVisibleItemPosition)
        selectedAddressPosition = paymentCardsListAdapter?.selectedAddressPosition ?: 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null data intent is treated as a cancel and skips all processing, whatever resultCode
        // says.
        if (data == null) {
            Timber.i("Action was cancelled by user, skipping intent data processing")
            return
        }

        // REQUEST_CODE_NEW_ADDRESS carries a chosen address and REQUEST_CODE_UPDATE_ADDRESS an
        // edited one. Any other code, or a result other than RESULT_OK, is ignored.
        if (resultCode == Activity.RESULT_OK
            && requestCode == ShippingAddressListActivity.REQUEST_CODE_NEW_ADDRESS) {
            val addressSelected = data.getParcelableExtra<AddressDTO>("address")
            // Marks the update as in flight so the onResume that follows does not reload the list
            // over it.
            isUpdating = true
            presenter.bindView(this)
            if (addressSelected != null) {
                updateAddressSelection(addressSelected)
            }
        } else if (resultCode == Activity.RESULT_OK
            && requestCode == ShippingAddressListActivity.REQUEST_CODE_UPDATE_ADDRESS) {
            val addressEdited = data.getParcelableExtra<AddressDTO>("address")
            isUpdating = true
            presenter.bindView(this)
            if (addressEdited != null) {
                updateAddressEdited(addressEdited)
            }
        }
    }

    private fun initRecyclerView() {
        recyclerView = findViewById(R.id.payment_method_recyclerview)
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
    }

    private fun initReviewOrderButton() {
        reviewOrderButton = findViewById(R.id.review_order)
        reviewOrderButton.setOnClickListener {
            reviewOrder()
        }
    }

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false)
            ab.setDisplayHomeAsUpEnabled(true)
        }
    }


    override fun onError(e: Throwable) {
        stopLoadingIndicator()
        showError()
        removalState = RemovalState.NONE
    }

    /**
     * After showing the error, the list is redrawn from the basket data the error carries, so the
     * screen reflects the server state.
     */
    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        stopLoadingIndicator()
        showError(action)
        removalState = RemovalState.NONE
        this.onBasket(basketViewData, CheckoutContract.ACTION_CHECKOUT)
    }


    override fun onBasket(basketViewData: BasketViewData, action: Int) {
        Timber.d("PaymentCardsActivity.onBasket: basketViewData:$basketViewData, action:$action")
        this.basketViewData = basketViewData
        // The list is refreshed only once customer data is present. Otherwise only the basket is
        // stored.
        presenter.customerViewData?.let { updatePaymentMethodList(it, basketViewData, 0) }
    }

    // A card shown in the list but missing from the customer's saved cards is a temporary one.
    protected fun isTempPaymentPresent(): Boolean {
        // Returns false when there is no adapter or no customer payment methods.
        return paymentCardsListAdapter?.paymentMethodList?.mapNotNull {
                it.paymentCard
            }?.let { listedCards ->
                presenter.customerViewData?.customer?.paymentMethods?.mapNotNull {
                    it.paymentCard }?.containsAll(listedCards)?.not()
            } ?: false
    }

    /**
     * A billing address of type "BillingAddressInput" is taken as not saved to the customer.
     * Adding a new address would then replace it, so the user is asked to confirm first. No
     * billing address counts as saved.
     */
    private fun selectedAddressIsSaved(): Boolean {
        val billingAddress = presenter.basketViewData?.basket?.billingAddress
        // Any other type, or no billing address, counts as saved.
        if (billingAddress == null || presenter.basketViewData?.basket?.billingAddress?.type != "BillingAddressInput") {
            return true
        } else {
            return false
        }
    }

    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
        // Only an address removal updates the list here. Other actions are ignored.
        if (CheckoutContract.ACTION_REMOVE_ADDRESS == action) {
            removalState = RemovalState.REMOVING_ADDRESS
            updatePaymentMethodList(customerViewData, basketViewData, position)
        }
    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {
        //Do nothing
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
        //Do nothing
    }

    private fun updatePaymentMethodList(customerViewData: CustomerViewData,
                                        basketViewData: BasketViewData,
                                        removedPosition: Int) {

        this.customerViewData = customerViewData
        this.basketViewData = basketViewData

        // The first data builds the adapter and attaches it. Later data updates that same adapter
        // in place, so removal animations can run.
        if (paymentCardsListAdapter == null) {
            setNewAdapter(customerViewData, basketViewData)
            recyclerView.adapter = paymentCardsListAdapter
            finishPaymentMethodUpdate()

            stopLoadingIndicator()
        } else {
            Timber.d("PaymentCardsActivity.updatePaymentMethodList:$removalState")

            when (removalState) {
                PaymentCardsActivity.RemovalState.REMOVING_PAYMENT -> {
                    Timber.d("PaymentCardsActivity.updatePaymentMethodList:${removalState}")
                }
                // If the deleted address was the selected one and a shipping address exists, the
                // shipping address is selected instead. The row removal then plays the slide-out
                // animation set up in setNewAdapter.
                PaymentCardsActivity.RemovalState.REMOVING_ADDRESS -> {
                    if (paymentCardsListAdapter?.selectedAddressPosition == removedPosition &&
                        paymentCardsListAdapter?.shippingSelection != null) {
                        clickedAddressSelection(paymentCardsListAdapter?.shippingSelection)
                    }
                    paymentCardsListAdapter?.notifyItemRemoved(removedPosition)
                }
                PaymentCardsActivity.RemovalState.NONE -> {
                    Timber.d("PaymentCardsActivity.updatePaymentMethodList:${removalState}")
                }
            }
            paymentCardsListAdapter?.updateCustomerAndBasketData(customerViewData, basketViewData)
            finishPaymentMethodUpdate()

            // Each removal state applies to a single refresh only. It is reset here and in both
            // onError paths so a later update does not replay it.
            removalState = RemovalState.NONE

            stopLoadingIndicator()
        }
    }

    private fun setNewAdapter(customerViewData: CustomerViewData, basketViewData: BasketViewData) {
        paymentCardsListAdapter = PaymentCardsListAdapter(this, this, this, customerViewData, basketViewData)
        // removeDuration is in milliseconds, so removed rows slide out over 1000 ms.
        recyclerView.itemAnimator = SlideInLeftAnimator(OvershootInterpolator(1f))
        recyclerView.itemAnimator?.removeDuration = REMOVE_DURATION.toLong()
    }

    protected fun startLoadingIndicator() {
        loadingIndicatorView.visibility = View.VISIBLE
    }

    /**
     * Also makes the payment view visible, which after onCreate happens only here.
     */
    fun stopLoadingIndicator() {
        loadingIndicatorView.visibility = View.GONE
        paymentMethodView.visibility = View.VISIBLE
    }
}
