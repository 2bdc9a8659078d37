package com.ua.rensatix.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavDeepLinkBuilder

import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper
import com.ua.rensatix.R
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.loyalty.enrollment.ZipCodeGatingFragment
import com.ua.rensatix.misc.ui.InternalWebViewActivity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles navigation for CTAs
 */
@Singleton
class ShopCtaNavigationHelper @Inject constructor() : CtaNavigationHelper {

    /**
     * The last Activity passed in (the one resumed last) is kept.
     */
    private var context: Activity? = null

    /**
     * Uses the navigation controller of the passed context, not the stored activity; this does
     * nothing unless that context is a MainActivity.
     */
    override fun goToLoyaltyPilot(context: Context) {
        (context as? MainActivity)?.navController?.let { navController ->
            navController.createDeepLink()
                .setDestination(R.id.zip_code_gating_fragment)
                .setArguments(ZipCodeGatingFragment.arguments(SfmcSourceCode.Originator.RewardsLanderForYou))
                .createPendingIntent()
                .send()
        }
    }

    /**
     * Without a stored activity, this and the other start methods silently do nothing.
     */
    override fun goToProductDetailActivity(styleCode: String, colorCode: String?) {
        this.context?.let { context ->
            val intent = ProductDetailInterimActivity.createIntent(context, styleCode, colorCode)
            context.startActivity(intent)
        }
    }

    override fun goToStoryActivity(storyId: String?, fromForYouFeed: Boolean) {
        this.context?.let { context ->
            val intent = Intent(context, StoryActivity::class.java)
            intent.putExtra("StoryId", storyId)
            intent.putExtra("fromForYouFeed", fromForYouFeed)
            context.startActivity(intent)
            // Must follow startActivity so that the custom transition applies to this launch.
            context.overridePendingTransition(R.anim.slide_in, R.anim.fade_out)
        }
    }

    /**
     * Contexts that are not activities are rejected, because starting activities and
     * overridePendingTransition need an Activity.
     */
    override fun setContext(context: Context) {
        if (context is Activity) {
            this.context = context
        }
    }

    override fun startInternalWebViewActivity(url: String?) {
        this.context?.let { context ->
            val webViewIntent = Intent(context, InternalWebViewActivity::class.java)
            webViewIntent.putExtra("webUrl", url)
            context.startActivity(webViewIntent)
        }
    }

    /**
     * Uri.parse throws on a null URL, and startActivity throws when no app handles the intent.
     */
    override fun startWebViewWithUrl(url: String?) {
        this.context?.let { context ->
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse(url)
            context.startActivity(urlIntent)
        }
    }
}
