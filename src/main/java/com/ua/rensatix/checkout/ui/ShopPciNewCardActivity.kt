package com.ua.rensatix.checkout.ui

import android.os.Bundle
import com.adobe.marketing.mobile.MobileCore
import com.ua.tordano.tokenization.ui.PciNewCardActivity
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.NetworkListener
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import javax.inject.Inject
import timber.log.Timber

class ShopPciNewCardActivity : PciNewCardActivity() {

    private var activityComponent: ActivityComponent? = null

    private val networkListener: NetworkListener = NetworkListener()

    @Inject lateinit var analyticsManager: AnalyticsManagerImpl

    @Inject
    lateinit var identityManager: IdentityManager

    /**
     * The base handling runs first; the scan is then reported to analytics. This reports only
     * scans that reach this method.
     */
    override fun completeCardScan(cardNumber: String) {
        super.completeCardScan(cardNumber)

        analyticsManager.paymentCardScan()
    }

    fun component(): ActivityComponent {
        // Created lazily and cached, so repeated calls return the same component.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .shopComponent((application as ShopApplication).component())
                    .build()
        }
        return activityComponent!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate so the card-name input exists, and precede the
        // identityManager use below.
        component().inject(this)

        // pre-fill the card name with the user's display name
        identityManager.getCurrentUserDisplayName()?.let {
            if (it.isNotEmpty()) {
                setInputCardName(it)
            }
        }


    }

    /**
     * Listener registration is paired with onResume, so it only runs between resume and pause.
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
}
