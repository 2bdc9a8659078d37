package com.ua.rensatix.common.ui

import com.ua.rensatix.misc.ui.BarcodeScanActivity
import com.ua.rensatix.common.util.dismissKeyboard
import android.view.inputmethod.InputMethodManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ua.velsania.CmsContentUtils
import com.ua.velsania.model.common.Cta
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.social.ui.SocialShoppingGridActivity
import javax.inject.Inject
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), GlobalMessageBanner {

    private lateinit var activityComponent: ActivityComponent

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl
    @Inject
    lateinit var ctaNavigationHelper: CtaNavigationHelper
    @Inject
    lateinit var lruCache: LruCache<Any, Any>
    @Inject
    lateinit var identityManager: IdentityManager
    @Inject
    lateinit var preferenceManager: ShopPreferenceManager
    @Inject
    lateinit var shopConfig: ShopConfig
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the result API requires.
     */
    val getActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) {
        // Result code 61 hands back an intent that should be launched next
        if (it.resultCode == 61) {
            val _intent = it.data
            // A result with code 61 but no data intent launches nothing.
            _intent?.let { it1 -> startActivity(it1) }
        }
    }


    /**
     * Builds the component once on first call and reuses it afterwards; the application must be a
     * ShopApplication or the cast throws.
     */
    fun component(): ActivityComponent {
        if (!::activityComponent.isInitialized) {
            activityComponent = DaggerActivityComponent.builder()
                    .shopComponent((application as ShopApplication).component())
                    .build()
        }
        return activityComponent
    }

    /**
     * After a sign-out the cached basket is not the user's bag any more: it goes, so the legacy
     * screens' bag badges count afresh.
     */
    fun resetCartBadge() {
        lruCache.remove("BasketViewData")
    }

    fun goToBarcodeScanActivity() {
        startActivity(Intent(this, BarcodeScanActivity::class.java))
    }

    fun hideKeyboard() = dismissKeyboard()

    fun showKeyboard() {
        currentFocus?.let { (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }

    fun goToSocialShoppingGrid() {
        startActivity(Intent(this, SocialShoppingGridActivity::class.java))
    }

    /**
     * Runs on every resume so the shared navigation helper points at whichever activity is in
     * front.
     */
    override fun onResume() {
        super.onResume()
        // Set the context in the CtaNavigationHelper
        ctaNavigationHelper.setContext(this)
    }


    @Deprecated("Duplicate methods doing the same thing Remove this. ")
    fun processCtaAction(
            cta: Cta,
            exploreCardName: String?,
            storyId: String?,
            moduleTypeSubtype: String?,
            storyPosition: Int
    ) {
        // A CTA with no type is logged and dropped without any navigation.
        val ctaType = cta.type
        if (ctaType == null) {
            Timber.w("Invalid CTA type")
            return
        }
        if ("grid" == ctaType) {
            if (exploreCardName != null && moduleTypeSubtype != null) {
                val categories = CmsContentUtils.getDelimitedCategoryNames(cta.categories, ">")
                // Grid CTAs only report analytics when both the card name and module subtype are
                // present; no navigation happens here.
                analyticsManager.exploreCardGoToGridAction(exploreCardName, moduleTypeSubtype, categories.toString(), storyPosition)
            }
        } else if ("product" == ctaType) {
            var productId: String?
            var productGroupId: String? = null
            // The CTA string is looked up by the type, which is already known to be non-null here.
            val productString = cta.type?.let { cta.getCtaString(it) }
            // A string without a hyphen is taken whole as the product id with no group id, e.g.
            // "1234" gives id "1234"; "1234-001" gives id "1234" and group "001".
            if (productString == null || productString.indexOf('-') == -1) {
                productId = productString
            } else {
                productId = productString.substring(0, productString.indexOf('-'))
                // Everything after the first hyphen goes to the group id, so "12-34-56" gives
                // group "34-56".
                productGroupId = productString.substring(productString.indexOf('-') + 1)
            }
            if (exploreCardName != null && moduleTypeSubtype != null && productId != null) {
                analyticsManager.exploreCardProductClicked(exploreCardName, moduleTypeSubtype, productId)
            }
            if (productId != null) {
                ctaNavigationHelper.goToProductDetailActivity(productId, productGroupId)
            }
        } else if ("url" == ctaType) {
            val url = cta.getCtaString(ctaType)
            val urlType = cta.subtype

            // Blog analytics fire on the CTA string while the logged value is the CTA url field.
            if (url?.contains("blog") == true) {
                analyticsManager.logCFBlogClicked(cta.url)
                analyticsManager.blogLinkClicked(cta.url)
            }
            // Only the "internal" and "internal_reader_mode" subtypes open the in-app web view;
            // any other or missing subtype uses the other web view path.
            if (urlType != null && (urlType == "internal" || urlType == "internal_reader_mode")) {
                ctaNavigationHelper.startInternalWebViewActivity(url)
            } else {
                ctaNavigationHelper.startWebViewWithUrl(url)
            }
        } else if ("story" == ctaType) {
            val storyCtaId = cta.getCtaString(ctaType)
            // The story flag is true whenever a story id was passed in, regardless of its value.
            ctaNavigationHelper.goToStoryActivity(storyCtaId, storyId != null)
        } else if ("opt_in" == ctaType) {
            // Ignore for now.
        } else if ("app_experience" == ctaType && cta.experience == "loyalty_pilot") {
            ctaNavigationHelper.goToLoyaltyPilot(this)
        }
    }
    fun showSnackBarMessage(message: String) {
        val snackBar = Snackbar.make(
                window.decorView.findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_LONG
        )
        // Text is forced to white so it stays readable on the snackbar background.
        snackBar.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        snackBar.show()
    }
}
