package com.ua.rensatix.common.ui

import com.ua.rensatix.common.util.dismissKeyboard
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.service.ShopFirebaseMessagingService
import com.ua.rensatix.common.service.ShopStartupJobIntentService
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import javax.inject.Inject

abstract class BaseFragment : Fragment(), GlobalMessageBanner {


    lateinit var activityComponent: ActivityComponent

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl
    @Inject
    lateinit var ctaNavigationHelper: CtaNavigationHelper
    @Inject
    lateinit var lruCache: LruCache<Any, Any>
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var preferenceManager: ShopPreferenceManager
    @Inject
    lateinit var shopConfig: ShopConfig

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built lazily once per fragment; calling before the fragment is attached makes the activity
     * null and the cast throws.
     */
    open fun component(): ActivityComponent {
        if (!::activityComponent.isInitialized) {
            activityComponent = DaggerActivityComponent.builder()
                    .shopComponent((activity?.application as ShopApplication).component())
                    .build()
        }
        return activityComponent
    }

    /**
     * Only updates the helper while attached, since the activity can be null.
     */
    override fun onResume() {
        super.onResume()
        // Set the context in the CtaNavigationHelper
        activity?.let { ctaNavigationHelper.setContext(it) }
    }


    /**
     * Both stops are skipped when the fragment is detached; stopping a service that is not running
     * is harmless.
     */
    protected fun stopStartupServices() {
        activity?.stopService(
                Intent(
                        activity?.applicationContext,
                        ShopStartupJobIntentService::class.java
                )
        )
        activity?.stopService(
                Intent(
                        activity?.applicationContext,
                        ShopFirebaseMessagingService::class.java
                )
        )
    }

    /** Makes the fragment's own toolbar the hosting activity's action bar. */
    fun setupFragmentToolbarOnActivity(toolbar: Toolbar) {
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

    fun hideKeyboard() {
        activity?.dismissKeyboard()
    }

    fun showKeyboard() {
        (activity as? BaseActivity)?.showKeyboard()
    }
}
