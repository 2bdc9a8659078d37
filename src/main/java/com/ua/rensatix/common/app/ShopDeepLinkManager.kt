package com.ua.rensatix.common.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.LruCache

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.apollographql.apollo.exception.ApolloHttpException
import com.ua.zenvenix.ecomm.components.common.DeepLinkRedirectUrlListener
import com.ua.zenvenix.ecomm.components.common.DeepLinkRedirectUrlManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.models.RedirectUrlResponse
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.BrowseCategoryCustomRefinement
import com.ua.rensatix.browse.ui.GridFragmentDirections
import com.ua.rensatix.common.data.NewRelicEventManager
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.util.ShopUtils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

@Singleton
@Suppress("TooManyFunctions")
class ShopDeepLinkManager @Inject constructor() {

    companion object

    @Inject lateinit var lruCache: LruCache<Any, Any>
    @Inject lateinit var preferenceManager: ShopPreferenceManager
    @Inject lateinit var uacapi: Uacapi
    @Inject lateinit var shopConfig: ShopConfig
    @Inject lateinit var identityManager: IdentityManager
    @Inject lateinit var newRelicEventManager: NewRelicEventManager
    private val campaignIdQueryParam: String = "cid"
    private val promoCodeQueryParam: String = "promocode"
    private val cartAppLink: String = "cart"
    private val productIdQueryParam: String = "productId"
    private val variantQueryParam: String = "variant"
    private val colorQueryParam: String = "color"
    private val clickEmailPath: String = "click.email"
    private var pdpStartTimeStamp: Long = 0

    /**
     * Process an incoming deep link.
     * @param deepLink
     */
    fun processDeepLink(
        deepLink: Uri,
        context: Context,
        supportFragmentManager: FragmentManager
    ) {
        parseDeepLink(deepLink, false, context, supportFragmentManager)
    }

    /**
     * Process Deep Link Redirect Url. Triggered when incoming link contains
     * 'click.email' path that is a redirect url to a backend process.
     * @param redirectUrl
     */
    private fun processDeepLinkRedirectUrl(
        redirectUrl: String,
        context: Context,
        supportFragmentManager: FragmentManager
    ) {
        // Without a stored base URL the redirect is silently dropped and nothing opens.
        preferenceManager.uacapiBaseUrl?.let { baseUrl ->
            val deepLinkRedirectUrlManager = DeepLinkRedirectUrlManager(baseUrl)
            deepLinkRedirectUrlManager.getRedirectUrl(
                redirectUrl,
                object : DeepLinkRedirectUrlListener {
                    override fun onSuccess(response: RedirectUrlResponse) {
                        parseDeepLink(
                            Uri.parse(response.url),
                            true,
                            context,
                            supportFragmentManager
                        )
                    }

                    // On failure an empty Uri is parsed; its path is null, so nothing is opened.
                    override fun onError() {
                        parseDeepLink(
                            Uri.EMPTY,
                            true,
                            context,
                            supportFragmentManager
                        )
                    }
                })
        }
    }

    private fun parseDeepLink(
        deepLink: Uri,
        externalDeepLink: Boolean,
        context: Context,
        supportFragmentManager: FragmentManager
    ) {

        // If the deep link contains 'click.email', process as a redirect url
        if (deepLink.toString().contains(clickEmailPath)) {
            processDeepLinkRedirectUrl(deepLink.toString(), context, supportFragmentManager)
            return
        }

        val path = deepLink.path
        Timber.e("Deeplink path is %s", path)
        if (path != null) {
            val queryParameters = deepLink.queryParameterNames
            // "/a/p/123.html" becomes ["", "a", "p", "123"]; the leading empty segment remains,
            // and only trailing empty ones are dropped.
            val pathSegments = path.removeSuffix(".html").split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            try {
                if (queryParameters.size != 0 && queryParameters.contains(campaignIdQueryParam)) {
                    // Campaign id is currently ignored
                }
                if (queryParameters.size != 0 && queryParameters.contains(promoCodeQueryParam)) {
                    saveAutoApplyPromoCode(deepLink)

                }
                // External links are opened in the browser before any in-app routing, so none of
                // the branches below run for them.
                if (externalDeepLink) {
                    launchCustomChromeTab(context, deepLink)
                    return
                }
            } catch (e: Exception) {
                Timber.d(e, "Unexpected error when trying to process deeplink/app-link, will default to For You section")
            }
            // The variant parameter wins over productId when both are present.
            if ("/tab_bar/browse" == path && queryParameters.contains(productIdQueryParam)) {
                val productIdWithColorCode = deepLink.getQueryParameter(variantQueryParam)
                        ?: deepLink.getQueryParameter(productIdQueryParam)
                openPDP(context, productIdWithColorCode ?: "")
            } else if (pathSegments.any { "p" == it }) {
                var productCode = pathSegments.last()
                // Matches any parameter name containing "color", not only an exact "color".
                queryParameters.firstOrNull { colorParam -> colorParam.contains(colorQueryParam) }?.let {
                    productCode += "-${deepLink.getQueryParameter(it)}"
                }
                openPDP(context, productCode)
            } else if (path == "/tab_bar/browse"
                && queryParameters.contains("category")
            ) {
                val categoryId = deepLink.getQueryParameter("category")
                openCategory(context, categoryId ?: "", null)
            } else if (pathSegments.any { "c" == it }) {
                // Should be a browse collection path.
                processUrl(context, deepLink.toString())
            }
            // else ignore. Nothing to do

        }
    }

    /**
     * Opens the link in a Chrome custom tab, or in the browser when custom tabs are not supported.
     *
     * @param context                 Context
     * @param deepLink                  Link to open
     */
    private fun launchCustomChromeTab(context: Context, deepLink: Uri) {
        if (ShopUtils.isChromeTabSupported(context)) {
            Timber.e("Launching using Chrome custom tab.")
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent: CustomTabsIntent = builder.build()
            // The flags are set on the intent that was already built, so the toolbar color and
            // title set afterwards on the builder do not apply to it.
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.toolbar_color))
            builder.setShowTitle(true)
            customTabsIntent.launchUrl(context, deepLink)
        } else {
            redirectToMobileWeb(context, deepLink)
        }
    }

    private fun redirectToMobileWeb(context: Context, deepLink: Uri) {
        try {
            val packageName = defaultBrowserPackageName(context)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = deepLink
            intent.setPackage(packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "Unexpected error when trying to redirect app-link request to browser for URL: %s", deepLink.toString())
            // A failure is reported with the browser's package and label alongside the link and
            // error message.
            newRelicEventManager.redirectToMobileWebFailure(getApplicationName(context, defaultBrowserPackageName(context)),
                defaultBrowserPackageName(context), deepLink.toString(), e.message)
        }
    }

    private fun saveAutoApplyPromoCode(deepLink: Uri?) {
        if (deepLink == null) return

        val promoCode: String?
        if (deepLink.toString().startsWith("uashop")) {
            Timber.d("Promo Code (deep link) = %s", deepLink.getQueryParameter(promoCodeQueryParam))
            promoCode = deepLink.getQueryParameter(promoCodeQueryParam) as String
        } else {
            try {
                promoCode = URLDecoder.decode(deepLink.getQueryParameter(promoCodeQueryParam), "UTF-8")
                Timber.d("Promo Code (app link) = %s", promoCode)
            } catch (e: UnsupportedEncodingException) {
                Timber.e(e, "Unexpected error when decoding promoCode from app link.")
                return
            }
        }
        promoCode?.let {
            //saved promo code in cache and preference for auto apply code
            preferenceManager.setAutoApplyPromoCode(promoCode)
            // Stored both in preferences and in the shared cache under "autoApplyPromoCode" so it
            // can be applied later.
            lruCache.put("autoApplyPromoCode", promoCode)
            Timber.e("Saved Promo Code - %s - in shared preferences", promoCode)
        }
    }

    /**
     * Requests the universal link translation of the URL and opens the resulting category.
     *
     * @param context                 Context
     * @param uacapiDeepLinkUrl link to translate
     */
    private fun processUrl(context: Context, uacapiDeepLinkUrl: String) {
        // Runs the translation off the main thread and delivers the result on the main thread,
        // because navigation happens in onNext.
        uacapi.getUniversalLinkTranslatedUrl(uacapiDeepLinkUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getUniversalLinkTranslationQueryDataSubscriber(context))
    }

    private fun getUniversalLinkTranslationQueryDataSubscriber(context: Context):
            SingleObserver<Pair<String, List<CustomRefinementDTO>>> {

        return object : SingleObserver<Pair<String, List<CustomRefinementDTO>>> {
            override fun onSubscribe(d: Disposable) = Unit

            override fun onError(e: Throwable) {
                val exceptionTag = "ShopDeepLinkManager: Universal Link Translation failed"
                when (e) {
                    is UacapiApolloException -> {
                        Timber.e("UACAPI exception - type: %s, errorMessage: %s",
                            "${e.type}", e.errorMessage)
                    }
                    is ApolloHttpException -> {
                        Timber.e("Http error code: %d - message %s", e.code(), e.message())
                    }
                    else -> {
                        Timber.e(e, exceptionTag)
                    }
                }
            }

            // The translation pairs the prefnN/prefvN refinements up (Uacapi); an empty category
            // id opens nothing.
            override fun onSuccess(translation: Pair<String, List<CustomRefinementDTO>>) {
                translation.first.takeIf { it.isNotEmpty() }?.let { id ->
                    val customRefinements = translation.second.map { BrowseCategoryCustomRefinement(it.attributeId, it.values) }
                    openCategory(context, id, customRefinements.toTypedArray())
                }
            }
        }
    }

    private fun openCategory(context: Context, categoryId: String, refinements: Array<BrowseCategoryCustomRefinement>?) {
        // The context must be a MainActivity; any other context throws a ClassCastException here.
        val navController = (context as MainActivity).navController
        val action =
            GridFragmentDirections.actionGlobalGridScreen(
                categoryId = categoryId,
                categoryName = null,
                minPrice = null,
                maxPrice = null,
                breadcrumbs = null,
                categoryCustomRefinements = refinements
            )
        navController.navigate(action)
    }

    /**
     * Opens PDP full screen activity unless one was opened in the last 10 seconds
     * @param context
     * @param productId
     */
    private fun openPDP(context: Context, productId: String) {
        val throttlingTime = 10000L
        // Ignores a new product page request within 10 seconds of the previous one, which stops
        // repeated launches from the same link. The first call always passes, because the
        // timestamp starts at 0.
        if (pdpStartTimeStamp != 0L && System.currentTimeMillis() - pdpStartTimeStamp < throttlingTime) {
            return
        }
        val productKey: String = getProductId(productId)
        val materialCode: String? = ShopUtils.getMaterialCode(productId)
        val intent = ShopUtils.getProductDetailIntent(context, shopConfig, productId)
        intent.putExtra("productId", productKey)
        intent.putExtra("ProductMaterialColorCode", materialCode)
        // The timestamp is recorded just before launch, so a launch that throws still starts the
        // throttle window.
        pdpStartTimeStamp =  System.currentTimeMillis()
        context.startActivity(intent)
    }

    private fun getProductId(productIdWithColor: String): String {
        // "1234-001" gives "1234"; any other number of dash-separated parts leaves the input
        // unchanged.
        val productIdArr = productIdWithColor.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (productIdArr.size != 2)
            productIdWithColor
        else
            productIdArr[0]
    }

    private fun getApplicationName(context: Context, packageName: String?): String? {
        if (packageName == null) return null
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // do nothing
        }

        // Falls back to the package name when the app info cannot be found.
        return (if (applicationInfo != null) context.packageManager.getApplicationLabel(applicationInfo) else packageName) as String
    }

    private fun defaultBrowserPackageName(context: Context): String? {
        // Resolving a bare http intent returns the user's default browser handler.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val resolveInfo = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

        var packageName: String? = resolveInfo?.activityInfo?.packageName
        packageName?.let {
            // The "android" package means the system chooser was resolved because no default
            // browser was chosen, so Chrome is assumed.
            if (it.lowercase() == "android") {
                Timber.e("No default browser selected by user, setting to chrome")
                packageName = "com.android.chrome"
            }
        }
        Timber.d("Default browser package name: %s", packageName)
        return packageName
    }
}
