package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.util.LruCache
import com.ua.zenvenix.ecomm.components.checkout.ui.PaymentMethodActivity
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import javax.inject.Inject

class ShopPaymentMethodActivity : PaymentMethodActivity() {

    @Inject lateinit var lruCache: LruCache<Any, Any>
    @Inject lateinit var preferenceManager: ShopPreferenceManager

    private val activityComponent: ActivityComponent by lazy {
        DaggerActivityComponent.builder().shopComponent(ShopApplication.getApplicationInstance().component()).build()
    }

    override fun doDisableKlarna(): Boolean {
        // A missing entry or a value that is not a Boolean counts as false, so Klarna stays
        // enabled unless the cache explicitly holds true.
        return lruCache.get("DisableKlarnaPayment") as? Boolean ?: false
    }

    override fun goToCheckoutActivity() {
        val intent = Intent(this, ShopCheckoutActivity::class.java)
        // CLEAR_TOP returns to an existing checkout screen in the back stack and finishes the
        // screens above it, instead of stacking a second checkout.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun goToCreditDebitCardsActivity() {
        startActivity(Intent(this, ShopPaymentCardsActivity::class.java))
    }

    override fun goToKlarnaPaymentActivity() {
        startActivityForResult(Intent(this, ShopKlarnaPaymentActivity::class.java), 720)
    }

    override fun isVipVisitor(): Boolean {
        // The comparison is case-sensitive, and a null user type is simply not VIP.
        return "vip" == this.preferenceManager.userType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so the injected fields must not be read by the base
        // class during its own onCreate.
        component().inject(this)
    }

    override fun component(): ActivityComponent {
        return activityComponent
    }

}
