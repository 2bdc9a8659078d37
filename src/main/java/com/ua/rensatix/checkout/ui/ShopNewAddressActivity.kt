package com.ua.rensatix.checkout.ui

import android.os.Bundle
import com.adobe.marketing.mobile.MobileCore
import com.ua.tordano.tokenization.service.network.NetworkException
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.ui.NewAddressActivity
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.app.NetworkListener
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import javax.inject.Inject
import timber.log.Timber

class ShopNewAddressActivity : NewAddressActivity() {

    private var activityComponent: ActivityComponent? = null
    private val networkListener: NetworkListener = NetworkListener()

    @Inject
    lateinit var identityManager: IdentityManager

    fun component(): ActivityComponent {
        // Built once on first call and reused, so every injection in this activity shares one
        // component graph.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .shopComponent((application as ShopApplication).component())
                    .build()
        }
        return activityComponent!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before populateFields, because the new-address branch reads
        // identityManager.
        component().inject(this)
        populateFields()
    }

    /**
     * Unregistered here and registered again in onResume, so the listener is only active while the
     * screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
        networkListener.unregisterNetworkListener()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        Timber.e("!")
        networkListener.registerNetworkListener(this)
    }

    /**
     * When an address arrives under "extra_address_data" the screen edits it, otherwise it starts
     * a new one. Fields the source leaves null are not set, so they keep whatever the form already
     * holds.
     */
    override fun populateFields() {
        originalAddress = intent.extras?.getParcelable<AddressDTO>("extra_address_data")

        if (originalAddress != null) {
            isInEditMode = true
            Timber.e("Editing address")
            // Each field is copied on its own, so one null value skips only that field and not the
            // ones after it.
            originalAddress?.let { val firstName: String = it.firstName ?: return@let ; setFirstName(firstName) }
            originalAddress?.let { val lastName: String = it.lastName ?: return@let ; setLastName(lastName) }
            originalAddress?.let { val address1: String = it.address1 ?: return@let ; setAddressLine1(address1) }
            originalAddress?.let { val address2: String = it.address2?: return@let ; setAddressLine2(address2) }
            // Only whether a PO box value is present and non-empty is carried over, not its text.
            originalAddress?.let { val postBox = it.postBox ?: return@let ; setPoBox(postBox.isNotEmpty()) }
            originalAddress?.let { val city: String = it.city ?: return@let ; setCity(city) }
            originalAddress?.let { val state: String = it.stateCode ?: return@let ; setState(state) }
            originalAddress?.let { val postalCode: String = it.postalCode ?: return@let ; setZip(postalCode) }
        } else {
            Timber.e("Adding new address")
            // Account names are used only when non-empty, so a blank cached name never overwrites
            // the form.
            getCurrentUserFirstName()?.let { if (it.isNotEmpty()) setFirstName(it) }
            getCurrentUserLastName()?.let { if (it.isNotEmpty()) setLastName(it) }
        }
    }

    override fun onError(e: Throwable) {
        showError()
    }

    override fun showError() {
        ArmourDialog.show(this, getString(R.string.dialog_error_title), getString(R.string.address_error), false)
    }

    private fun getCurrentUserFirstName(): String? = identityManager.getCachedCurrentUser()?.firstName
    private fun getCurrentUserLastName(): String? = identityManager.getCachedCurrentUser()?.lastName

    /**
     * The shared base requires these basket, order and gift callbacks. This screen only handles
     * address work, so they do nothing.
     */
    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
    }

    override fun onGiftBoxesError() {
    }

    /**
     * Basket-flow errors show the same generic address error dialog as onError(e).
     */
    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        showError()
    }

    override fun onIdMeDiscountSuccess(basketViewData: BasketViewData, action: Int) {
    }

    override fun onGiftCardSuccess(basketViewData: BasketViewData, isRemoval: Boolean) {
    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {
    }

    override fun onPreauthError(e: NetworkException) {
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
    }

    override fun onPromoSuccess(basketViewData: BasketViewData, action: Int, promoCode: String?) {
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {
    }
}
