package com.ua.zenvenix.ecomm.components.checkout.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.ui.animators.SlideInLeftAnimator
import com.ua.zenvenix.ecomm.components.databinding.ActivityShippingAddressBinding
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

abstract class ShippingAddressListActivity :
    AppCompatActivity(),
    CheckoutContract.View,
    ShippingAddressListAdapter.ShippingAddressListener {

    @Inject
    lateinit var presenter: CheckoutPresenter

    protected var binding: ActivityShippingAddressBinding? = null

    protected var res: Resources? = null

    /**
     * Set when returning from address entry with an update under way, so the next onResume skips
     * one rebind and list refresh.
     */
    private var isUpdating = false

    companion object {
        const val REMOVE_DURATION = 1000

        const val REQUEST_CODE_NEW_ADDRESS = 2100
        const val REQUEST_CODE_UPDATE_ADDRESS = 2200
        const val REQUEST_CODE_SHIPPING_METHOD = 2300
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    lateinit var shippingAddressListAdapter: ShippingAddressListAdapter

    protected abstract fun editShippingAddress(addressEdit: AddressDTO)

    protected abstract fun goToShippingMethodActivity()

    protected abstract fun addNewAddress()

    protected abstract fun showSnackBarOnDeleteAddress()

    protected abstract fun showError()

    private fun initAdapter() {
        shippingAddressListAdapter = ShippingAddressListAdapter(this)
        binding?.shippingAddressRecyclerview?.adapter = shippingAddressListAdapter

        // Enables the shipping method button only while the adapter reports a selected shipment;
        // updates are delivered on the main thread.
        val disposable = shippingAddressListAdapter.isShipmentSelectedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isShipmentSelected: Boolean -> binding?.shippingMethod?.isEnabled = isShipmentSelected },
            )
        disposable.let { compositeDisposable.add(it) }
    }

    private fun initRecyclerView() {
        binding?.shippingAddressRecyclerview?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)

            val overshootInterpolator = OvershootInterpolator(1.0F)
            val itemAnimator = SlideInLeftAnimator(overshootInterpolator)
            // Removed rows slide out over 1000 ms, while added rows appear without animation.
            itemAnimator.removeDuration = REMOVE_DURATION.toLong()
            itemAnimator.addDuration = 0
            recyclerView.itemAnimator = itemAnimator
        }
    }

    private fun initToolbar() {
        binding?.let { vb ->
            setSupportActionBar(vb.toolbar)

            supportActionBar?.let {
                it.setDisplayShowTitleEnabled(false)
                it.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun clickedAddressSelection(addressSelection: AddressDTO, position: Int) {
        updateBasketShippingAddress(addressSelection)
    }

    override fun clickedRemoveAddressSelection(addressToRemove: AddressDTO, position: Int) {
        removeAddressSelection(addressToRemove, position)
    }

    override fun clickedAddressEdit(addressEdit: AddressDTO) {
        editShippingAddress(addressEdit)
    }

    override fun clickedAddNewAddress() {
        addNewAddress()
    }

    override fun onGiftBoxesError() {
    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A null intent skips every branch, including the shipping method one, so nothing
            // changes on cancel.
            data == null -> Timber.i("Action was cancelled by user, skipping intent data processing")

            (resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CODE_NEW_ADDRESS) -> {
                val addressDTO = data.getParcelableExtra<AddressDTO>("address")
                // The presenter is bound again here because onPause unbound it and onResume will
                // return early while isUpdating is set.
                isUpdating = true
                presenter.bindView(this)
                addressDTO?.let { updateBasketShippingAddress(it) }
            }
            (resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CODE_UPDATE_ADDRESS) -> {
                val addressDTO = data.getParcelableExtra<AddressDTO>("address")
                // Unlike a new address, an update with no address extra leaves isUpdating unset,
                // so onResume still refreshes the list.
                addressDTO?.let {
                    isUpdating = true
                    presenter.bindView(this)
                    updateBasketShippingAddress(it)
                }
            }
            (resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CODE_SHIPPING_METHOD) -> {
                val result = data.getBooleanExtra("shipping_method_up", false)
                if (result) {
                    // Closes this screen only when the shipping method screen reports
                    // "shipping_method_up" as true.
                    finish()
                }
            }
        }
    }

    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
        when (action) {
            CheckoutContract.ACTION_REMOVE_ADDRESS -> {
                // A removal of the selected row: when addresses remain, the first one becomes the
                // basket's shipping address; otherwise only the list is redrawn.
                if ((position == shippingAddressListAdapter.selectedPosition) && customerViewData.addresses.isNotEmpty()) {
                    updateBasketShippingAddress(customerViewData.addresses[0])
                } else {
                    updateAddresses(customerViewData)
                    stopLoadingIndicator()
                }
            }
            else -> stopLoadingIndicator()
        }
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {
        stopLoadingIndicator()
        presenter.customerViewData?.let {
            updateAddresses(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShippingAddressBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initToolbar()
        initRecyclerView()
        initAdapter()
        binding?.shippingMethod?.apply {
            setOnClickListener { goToShippingMethodActivity() }
            // Stays disabled until the adapter reports a selected shipment.
            isEnabled = false
        }
        startLoadingIndicator()
        // Hidden until the first stopLoadingIndicator call shows it.
        binding?.shippingAddressView?.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        // Nulling the binding makes every later view update a no-op if a callback arrives after
        // destroy.
        binding = null
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "ShippingAddressListActivity.onError:")
        stopLoadingIndicator()
        shippingAddressListAdapter.onError()
        showError()
    }

    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        onError(ex)
        // Redraws the list from the basket returned with the error, passing ACTION_CHECKOUT
        // regardless of the failed action.
        onBasket(basketViewData, CheckoutContract.ACTION_CHECKOUT)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Unbinding on pause keeps presenter callbacks from reaching a view that is not in the
        // foreground.
        presenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Consumes the flag once; the pending basket update will refresh the list through onBasket
        // instead.
        if (isUpdating) {
            isUpdating = false
            return
        }

        presenter.bindView(this)
        val customerViewData = presenter.customerViewData
        val basketViewData = presenter.basketViewData

        // Without both customer and basket data there is nothing to show, so the screen closes.
        if (customerViewData != null && basketViewData != null) {
            updateAddresses(customerViewData)
        } else {
            finish()
        }
    }

    protected fun startLoadingIndicator() {
        binding?.loadingIndicatorView?.visibility = View.VISIBLE
    }

    private fun stopLoadingIndicator() {
        binding?.let {
            it.shippingAddressView.visibility = View.VISIBLE
            it.loadingIndicatorView.visibility = View.INVISIBLE
        }
    }

    private fun updateAddresses(customerViewData: CustomerViewData) {
        stopLoadingIndicator()

        // Addresses are only redrawn once basket data exists; without it only the indicator stops.
        presenter.basketViewData?.let {
            shippingAddressListAdapter.updateCustomerAddresses(customerViewData, it)
        }
    }

    private fun updateBasketShippingAddress(addressSelection: AddressDTO) {
        startLoadingIndicator()

        // The billing address follows the selected shipping address only when the basket has none
        // yet and the address is not flagged isUAOffice.
        val updateBilling = ((presenter.basketViewData?.basket?.billingAddress) == null) && !addressSelection.isUaHosted
        // With no non-gift-card shipment, an empty id is passed on to the presenter.
        val shipmentId = presenter.basketViewData?.basket?.nonEGiftCardShipment?.id ?: ""

        val addressSelectionId = addressSelection.id

        // An address with no id sends no request, but the loading indicator stays visible.
        addressSelectionId?.let {
            presenter.doUpdateShippingAddressByIdOnBasket(shipmentId, it, updateBilling, false)
        }
    }

    private fun removeAddressSelection(addressToRemove: AddressDTO, position: Int) {
        // TODO: Refactor here for avoiding unnecessary steps by validating address is selected or not
        if (shippingAddressListAdapter.selectedPosition != position) {
            startLoadingIndicator()
            // An address with no id triggers no delete, but the loading indicator stays on.
            addressToRemove.id?.let { presenter.doDeleteCustomerAddress(it, position) }
        } else {
            startLoadingIndicator()
            addressToRemove.id?.let { presenter.doDeleteCustomerAddress(it, position) }
        }
    }
}
