package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.checkout.ui.ShippingMethodListActivity
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import javax.inject.Inject

class ShopShippingMethodListActivity : ShippingMethodListActivity() {

    @Inject lateinit var analyticsManager: AnalyticsManagerImpl
    @Inject lateinit var preferenceManager: ShopPreferenceManager
    @Inject lateinit var shopConfig: ShopConfig
    private var activityComponent: ActivityComponent? = null

    fun component(): ActivityComponent {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder().shopComponent(((application) as ShopApplication).component()).build()
        }

        return activityComponent as ActivityComponent
    }

    override fun goToPaymentMethodActivity() {
        // When the basket hints hide PayPal, the method chooser is skipped and the card screen
        // opens directly.
        if(basketViewData.basketUiHints.paymentPayPalHide){
            startActivity(Intent(this, ShopPaymentCardsActivity::class.java))
        }else{
            startActivity(Intent(this, ShopPaymentMethodActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the analytics call and the config read that follow, which use the
        // lateinit fields.
        component().inject(this)
        analyticsManager.checkoutShipping()
        // The shipping message is shown only if every link in the chain is non-null; otherwise the
        // screen keeps its default.
        shopConfig.shippingMethodMessages?.currentMessage?.message?.let {
            shippingMessage = it
        }
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    override fun reviewOrder() {
        val intent = Intent(this, ShopCheckoutActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The flag is saved before the checkout screen starts, so it is already set when that
        // screen reads it.
        preferenceManager.navigateToBrowseTab = true

        // CLEAR_TOP reuses the checkout screen already in the stack; 7597 identifies its result
        // here.
        startActivityForResult(intent, 7597)
    }

    override fun showError() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.dialog_error_title)
                .setMessage(R.string.shipping_method_error)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

}
