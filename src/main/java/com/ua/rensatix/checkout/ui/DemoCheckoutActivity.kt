package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import butterknife.ButterKnife

import com.adobe.marketing.mobile.MobileCore
import com.ua.tordano.tokenization.service.network.NetworkException
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutActivity
import com.ua.zenvenix.ecomm.components.common.BaseActivity
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.app.NetworkListener
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.DiscountsInterimActivity
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent

/**
 * Checkout screen that only opens the gift card, payment, shipping address and shipping method
 * screens; every other navigation and result callback is left empty here.
 */
class DemoCheckoutActivity : CheckoutActivity() {

    private val networkListener = NetworkListener()
    private var activityComponent: ActivityComponent? = null

    /**
     * Returning null means this screen never supplies a customer email of its own.
     */
    override val customerEmailAddress: String? = null

    override fun goToGiftCardActivity() {
        val intent = Intent(this, DiscountsInterimActivity::class.java)
        startActivity(intent)
    }

    override fun goToGiftOptionsActivity() {
        // no op.
    }

    override fun goToKlarnaCheckoutActivity() {
        // no op.
    }

    override fun goToNewAddressActivity() {
        // no op.
    }

    override fun goToOrderConfirmationActivity() {
        // no op.
    }

    override fun goToPaymentMethodActivity() {
        val intent = Intent(this, ShopPaymentCardsActivity::class.java)
        startActivity(intent)
    }

    override fun goToShippingAddressListActivity() {
        val intent = Intent(this, ShopShippingAddressListActivity::class.java)
        startActivity(intent)
    }

    override fun goToShippingMethodActivity() {
        val intent = Intent(this, ShopShippingMethodListActivity::class.java)
        startActivity(intent)
    }

    /**
     * Always reports no gift boxes, whatever the basket holds.
     */
    override fun hasGiftBoxesInBag(basketViewData: BasketViewData?): Boolean = false

    override fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int) {
        // no op.
    }

    override fun onBasket(basketViewData: BasketViewData, action: Int) {
        // no op.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound before injection runs, so both are ready once onCreate returns.
        ButterKnife.bind(this)
        // Injection follows super.onCreate, so injected members are unset during the base class's
        // own onCreate.
        component().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // no op.
        return true
    }

    override fun onError(e: Throwable) {
        // no op.
    }

    override fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int) {
        // no op.
    }

    override fun onGiftBoxesError() {
        // no op.
    }

    override fun onGiftCardSuccess(basketViewData: BasketViewData, isRemoval: Boolean) {
        // no op.
    }

    override fun onIdMeDiscountSuccess(basketViewData: BasketViewData, action: Int) {
        // no op.
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
        // Unregistering here pairs with the register call in onResume, so the listener is held
        // only while the screen is in the foreground.
        networkListener.unregisterNetworkListener()
    }

    override fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData) {
        // no op.
    }

    override fun onPlaceOrderError(e: UacapiApolloException) {
        // no op.
    }

    override fun onPlaceOrderPrivacyPolicyClicked(view: View?) {
        // no op.
    }

    override fun onPlaceOrderTermsClicked(view: View?) {
        // no op.
    }

    override fun onPreauthError(e: NetworkException) {
        // no op.
    }

    override fun onPromoSuccess(basketViewData: BasketViewData, action: Int, promoCode: String?) {
        // no op.
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        networkListener.registerNetworkListener(this)
    }

    override fun showErrorNoShippingAddress() {
        BaseActivity.showSnackBarMessage(window.decorView.findViewById(android.R.id.content), getString(R.string.checkout_error_select_shipping_address))
    }

    override fun ellipsisVisible(isEllipsisVisible: Boolean) {
        // No-op.
    }

    override fun onSavedPaymentMethodRemoved(customerViewData: CustomerViewData, position: Int) {
        // No-op.
    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
        // No-op.
    }

    override fun component(): ActivityComponent {
        // The component is built on first use and reused after, so every injection on this
        // activity draws on one instance.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        // Never null at this point, because the branch above assigns it whenever it was null.
        return activityComponent!!
    }
}
