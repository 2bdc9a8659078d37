package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.checkout.ui.ShippingAddressListActivity
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.AddressInterimActivity
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.util.ShopUtils
import javax.inject.Inject
import timber.log.Timber

class ShopShippingAddressListActivity : ShippingAddressListActivity() {

    @Inject lateinit var analyticsManager: AnalyticsManagerImpl
    private var activityComponent: ActivityComponent? = null

    override fun addNewAddress() {
        startActivityForResult(AddressInterimActivity.createIntent(this@ShopShippingAddressListActivity, AddressInterimActivity.NewShipping), REQUEST_CODE_NEW_ADDRESS)
    }

    fun component(): ActivityComponent {
        // The component is built once on first use and reused, so repeated calls share one
        // instance.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder().shopComponent(((application) as ShopApplication).component()).build()
        }
        return activityComponent as ActivityComponent
    }

    override fun editShippingAddress(addressEdit: AddressDTO) {
        startActivityForResult(AddressInterimActivity.createIntent(this, AddressInterimActivity.EditShipping(addressEdit)), REQUEST_CODE_UPDATE_ADDRESS)
    }

    override fun goToShippingMethodActivity() {
        var notMet = false
        // Only a list that is present and empty blocks navigation; a null basket, shipment or
        // method list still lets the user continue.
        if(presenter.basketViewData?.basket?.nonEGiftCardShipment?.availableShippingMethods?.isEmpty() == true) {
            notMet = true
        }

        if(notMet) {
            Timber.i("User trying to select shipping method but conditions were not met.")
        } else {
            startActivityForResult(Intent(this, ShopShippingMethodListActivity::class.java), REQUEST_CODE_SHIPPING_METHOD)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before analyticsManager is used on the next line, or the lateinit
        // field throws.
        component().inject(this)
        analyticsManager.checkoutAddress()
    }

    override fun onPause() {
        super.onPause()
        // MobileCore lifecycle calls are paired: pause here and resume in onResume, so each
        // visible period is reported once.
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    override fun showError() {
        ArmourDialog.show(this, getString(R.string.dialog_error_title), getString(R.string.shipping_address_error), false)
    }

    override fun showSnackBarOnDeleteAddress() {
        // When binding is null the snackbar is skipped silently.
        binding?.apply {
            ShopUtils.showSnackBarMessage(
                this@ShopShippingAddressListActivity,
                shippingAddressContainer,
                getString(com.ua.zenvenix.ecomm.components.R.string.shipping_address_delete_success_message)
            )
        }
    }
}
