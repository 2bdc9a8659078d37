package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.util.LruCache
import com.ua.zenvenix.ecomm.components.checkout.ui.KlarnaPaymentActivity
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import javax.inject.Inject

class ShopKlarnaPaymentActivity : KlarnaPaymentActivity() {

    private lateinit var activityComponent: ActivityComponent

    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    /**
     * Builds the component on first call and reuses it afterwards, so every caller gets the same
     * instance.
     */
    fun component(): ActivityComponent {
        if (!::activityComponent.isInitialized) {
            activityComponent = DaggerActivityComponent.builder().shopComponent((application as ShopApplication).component()).build()
        }
        return activityComponent
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so lruCache is unset until then; the overrides
        // below that read it rely on this.
        component().inject(this)
    }

    override fun onKlarnaAuthError() {
        // Records the auth failure in the shared cache under this key so other screens can read it
        // and turn Klarna off.
        lruCache.put("DisableKlarnaPayment", true)
    }

    override fun reviewOrder() {
        val intent = Intent(this, ShopCheckoutActivity::class.java).apply {
            // CLEAR_TOP reuses an existing checkout activity in the task and drops the screens
            // above it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivityForResult(intent, 7597)
    }

    override fun onGiftBoxesError() {
        // Gift box errors are not handled.
    }

    override fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?) {
        // Gift boxes are not handled.
    }

    override fun showError(action: Int) {
        // Errors are not handled.
    }

    override fun showError() {
        // Errors are not handled.
    }
}
