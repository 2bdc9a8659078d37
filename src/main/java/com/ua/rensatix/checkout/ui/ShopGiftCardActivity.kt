package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.checkout.ui.GiftCardActivity
import com.ua.zenvenix.ecomm.components.checkout.ui.UAIDmeScope
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.app.NetworkListener
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.misc.ui.IdMeHelpActivity
import com.ua.rensatix.misc.ui.IdMeSupportActivity

import javax.inject.Inject

import me.id.webverifylib.d_2
import me.id.webverifylib.l.c_2

import timber.log.Timber

/**
 * Gift card and promo code screen that adds analytics, ID.me help links and handling for removed
 * auto-applied promotions on top of GiftCardActivity.
 */
class ShopGiftCardActivity : GiftCardActivity() {
    private val networkListener = NetworkListener()
    @Inject lateinit var persistentPreferenceManager: ShopPersistentPreferenceManager
    @Inject lateinit var preferenceManager: ShopPreferenceManager
    @Inject lateinit var shopConfig: ShopConfig
    @Inject lateinit var analyticsManager: AnalyticsManagerImpl
    private var activityComponent: ActivityComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before analyticsManager is used on the next line; a lateinit property
        // read before it is set throws.
        component().inject(this)
        analyticsManager.checkoutPromo()

        val idMeHelpLink = findViewById<TextView>(R.id.idme_help_link)
        idMeHelpLink.setOnClickListener { gotoIdMeHelp() }

        val idmeSupportLink = findViewById<LinearLayout>(R.id.idme_option_select_help_link)
        idmeSupportLink.setOnClickListener { gotoIdMeSupportActivity() }
    }
    private fun gotoIdMeHelp() {
        val intent = Intent(this, IdMeHelpActivity::class.java)
        startActivity(intent)
    }

    private fun gotoIdMeSupportActivity() {
        val intent = Intent(this, IdMeSupportActivity::class.java)
        startActivity(intent)
    }

    override fun onError(
        ex: UacapiApolloException,
        basketViewData: BasketViewData,
        action: Int
    ) {
        // Only failures that carry an API error are logged as a failed promo attempt; other
        // failures go straight to the base handler.
        if (ex.apiError != null) {
            analyticsManager.checkoutPromoCodeApplied(
                basketViewData,
                false,
                promoCodeEditText.value,
                intent.getBooleanExtra("isFromBag", false)
            )
        }
        super.onError(ex, basketViewData, action)
    }

    override fun onIdMeLoginAttempt() {
        analyticsManager.idMeLoginAttempt()
    }

    override fun onIdMePromoApplied(discountType: String) {
        analyticsManager.idMeSuccessfulLogin(discountType)
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
        networkListener.unregisterNetworkListener()
    }

    override fun verifyIdme(scope: UAIDmeScope) {
        // The token from a successful ID.me login goes to doValidation with the first three
        // arguments null and the scope's uacapiIdMeScope.
        d_2.h().l(this, scope, object : c_2 {
            override fun onSuccess(accessToken: String) {
                doValidation(null, null, null, accessToken, scope.uacapiIdMeScope)
            }

            override fun onError(throwable: Throwable) {
                val errorMessage = throwable.message
                // A dialog is shown only when the lowercased message contains this phrase; every
                // ID.me error is logged either way.
                if (errorMessage != null && errorMessage.toLowerCase().contains("there isn't an available browser")) {
                    val title = resources.getString(com.ua.rensatix.R.string.idme_no_browser_alert_title)
                    val message = resources.getString(com.ua.rensatix.R.string.idme_no_browser_alert_message)
                    ArmourDialog.show(this@ShopGiftCardActivity, title, message, false)
                }
                Timber.j(throwable, "ID.me onError login")
            }
        })
    }

    override fun onPromoSuccess(
        basketViewData: BasketViewData,
        action: Int,
        promoCode: String?
    ) {
        // Action 5 applies a promo code, action 6 removes one.
        if (action == 5) {
            analyticsManager.checkoutPromoCodeApplied(
                basketViewData,
                true,
                promoCodeEditText.value,
                intent.getBooleanExtra("isFromBag", false)
            )
        } else if (action == 6 && promoCode != null) {
            setCheckoutPromotionRemoved(promoCode)
        }
        super.onPromoSuccess(basketViewData, 0, null)
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        Timber.e("!")
        networkListener.registerNetworkListener(this)
    }

    override fun setCheckoutPromotionRemoved(promoCode: String) {
        val mobilePromotions = shopConfig.mobilePromotions
        // The single-use preferences are read only when mobile promotions are configured.
        val singleUseCodesPreferences = if (mobilePromotions != null) persistentPreferenceManager.singleUsePromoCodesPreferences else null
        val promotion = if (mobilePromotions != null && singleUseCodesPreferences != null) {
            // A promotion tied to the campaign id from the link comes first, and the default
            // promotion is used when there is no campaign id or no match for it.
            val promotionDefault = preferenceManager.campaignIdFromLink?.let { campaignId ->
                mobilePromotions.promotionForCampaignId(campaignId)
            } ?: mobilePromotions.defaultPromotion
            if (promotionDefault != null && !singleUseCodesPreferences.hasSingleUsePromoCodeBeenUsed(promotionDefault)) {
                promotionDefault // Not used yet
            } else {
                null // Already used or no promotion found
            }
        } else {
            null
        }

        // Only a code equal to the unused auto-applied promotion counts; any other removed code
        // leaves the session and preferences unchanged.
        if (promotion != null && promotion.promoCode != null && promotion.promoCode == promoCode) {
            // User just removed auto-applied promotion code.
            Timber.e("User removed auto-applied mobile promotion code.")
            // The session is marked as having had its auto promo code removed.
            preferenceManager.setAutoPromoCodeRemovedInSession()
            removeSingleUsePromoCodeAsUsed(promoCode)
        }
    }

    private fun removeSingleUsePromoCodeAsUsed(singleUsePromoCode: String) {
        // The stored code is cleared only when it matches the removed code, so a different current
        // single-use code is kept.
        if (preferenceManager.currentSingleUseAutoPromoCode != null &&
            preferenceManager.currentSingleUseAutoPromoCode == singleUsePromoCode) {
            preferenceManager.clearCurrentSingleUseAutoPromoCode()
            Timber.e("Cleared single use promo code from shared prefs")
        }
    }

    /**
     * The component is built once and cached in the same way as in DemoCheckoutActivity.
     */
    fun component(): ActivityComponent {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return activityComponent!!
    }
}
