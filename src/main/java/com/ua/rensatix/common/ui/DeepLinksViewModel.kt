package com.ua.rensatix.common.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.models.RedirectUrlRequest
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.service.network.RedirectUrlService
import com.ua.rensatix.common.app.ShopApplication.Companion.applicationInstance
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import io.branch.referral.BranchError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.text.Charsets.UTF_8
import kotlin.text.RegexOption.IGNORE_CASE
import org.json.JSONObject
import timber.log.Timber

class DeepLinksViewModel(
    private val sfmcManager: SFMCManager = applicationInstance.component().provideSFMCManager(),
    private val analyticsManager: AnalyticsManagerImpl = applicationInstance.component().provideAnalyticsManager(),
    private val redirectUrlService: RedirectUrlService = applicationInstance.component().provideRedirectUrlService(),
    private val uacapi: Uacapi = applicationInstance.component().provideUacapi(),
    shopConfig: ShopConfig = applicationInstance.component().provideShopConfig(),
    private val scheduler: Scheduler = Schedulers.computation(),
) : ViewModel() {

    private val upcCodeRegex = Regex("[0-9]{12}\$")
    private val styleCodeRegex = "[0-9]{7}\$".toRegex()
    private val colorCodeRegExp = "[0-9]{3}\$".toRegex()
    private val giftCardRegExp = shopConfig.giftCardIdentifiers.giftCard.styleCode
    private val eGiftCardRegExp = shopConfig.giftCardIdentifiers.eGiftCard.styleCode
    /**
     * Both configured style codes are joined into one case-insensitive alternation, and matches()
     * requires the whole productId to equal one of them, so a longer id containing a gift card
     * code is treated as a regular product.
     */
    private val giftCardsRegExp = "$giftCardRegExp|$eGiftCardRegExp".toRegex(IGNORE_CASE)

    // The shop's web host, as the app's other web links (bag, ID.me help) and the manifest's link filters name it.
    private val clickEmailsHost = "click.emails.shop.example"
    private val underarmourHost = "www.shop.example"

    private val httpsScheme = "https"

    private val productIdQueryParam = "productId"
    private val variantQueryParam = "variant"
    private val categoryQueryParam = "category"
    private val campaignIdQueryParam = "cid"

    private val compositeDisposable = CompositeDisposable()

    internal val deeplinkSubject = PublishSubject.create<DeeplinkNavigation>()

    /**
     * Logging happens once per subscriber, since doOnNext runs inside each subscription; events
     * sent before anyone subscribes are lost because PublishSubject keeps no history.
     */
    val deeplinkObservable: Observable<DeeplinkNavigation> = deeplinkSubject
        .subscribeOn(scheduler)
        .doOnNext { deeplinkNavigation ->
            val message = "DeepLinksViewModel.deeplinkObservable: $deeplinkNavigation"
            Timber.d(message)
            Timber.i(LoggingAnalyticEvent.Action(message))
        }

    private fun underArmourHost(uri: Uri) {
        // Routing depends on whether any path segment equals "p", "c" and so on, not on its
        // position, so the first matching branch wins when several are present.
        if (uri.pathSegments.contains("p")) {
            uri
                .lastPathSegment
                ?.removeSuffix(".html")
                ?.let { styleCode ->
                    if (styleCodeRegex.matches(styleCode)) {
                        // The first query parameter whose name contains "color" is used; a value
                        // that is not exactly three digits falls back to an empty color code
                        // rather than dropping the link.
                        val colorCode = uri.queryParameterNames
                            .firstOrNull { it.contains("color") }
                            ?.let { uri.getQueryParameter(it) }
                            ?.takeIf { colorCodeRegExp.matches(it) }
                            ?: ""

                        deeplinkSubject.onNext(ProductDetail(styleCode, colorCode))
                    }
                }

            // This runs even when the style code check above already emitted, but a segment cannot
            // match both seven and twelve digits, so one "p" link yields at most one product
            // event.
            uri
                .lastPathSegment
                ?.removeSuffix(".html")
                ?.let { upcCode ->
                    if (upcCodeRegex.matches(upcCode)) {
                        deeplinkSubject.onNext(
                            ProductDetailUPC(upcCode)
                        )
                    }
                }
        } else if (uri.pathSegments.contains("c")) {
            linkTranslation(uri)
        } else if (uri.pathSegments.contains("t")) {
            // Links under "t", "my-rewards-locker" and "cart" are only logged and emit nothing,
            // unlike unknown paths, which fall back to opening in the browser.
            Timber.d("DeepLinksViewModel.underArmourHost: $uri")
        } else if (uri.pathSegments.contains("my-rewards-locker")) {
            Timber.d("DeepLinksViewModel.underArmourHost: $uri")
        } else if (uri.pathSegments.contains("cart")) {
            Timber.d("DeepLinksViewModel.underArmourHost: $uri")
        } else {
            Timber.e(UnrecognizedUri("DeepLinksViewModel.underArmourHost: $uri"))
            deeplinkSubject.onNext(Browser(uri))
        }
    }

    private fun linkTranslation(uri: Uri) {
        val url = uri.toString()

        // The subscription is added to compositeDisposable, so a translation still pending when
        // the ViewModel is cleared is disposed and emits nothing.
        uacapi
            .getUniversalLinkTranslatedUrl(url)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSubscribe {
                Timber.d("DeepLinksViewModel.getUniversalLinkTranslatedUrl: uri:$uri")
            }
            .subscribe(
                { pair ->
                    Timber.d("DeepLinksViewModel.getUniversalLinkTranslatedUrl: categoryId:${pair.first}, customerRefinements:${pair.second}")

                    // An empty category id counts as a failed translation and falls back to
                    // ForYou, the same result as a network error.
                    pair
                        .takeIf { it.first.isNotEmpty() }
                        ?.let {
                            Grid(pair.first, pair.second)
                        }
                        ?.let { grid ->
                            deeplinkSubject.onNext(grid)
                        }
                        ?: run {
                            Timber.e(
                                UnrecognizedUri("DeepLinksViewModel.getUniversalLinkTranslatedUrl: uri:$uri, pair:$pair")
                            )
                            deeplinkSubject.onNext(ForYou)
                        }
                },
                { throwable ->
                    Timber.e(throwable, "DeepLinksViewModel.getUniversalLinkTranslatedUrl: uri:$uri")
                    deeplinkSubject.onNext(ForYou)
                },
                compositeDisposable,
            )
    }

    /**
     * The first non-empty value wins in this order: deeplink path, canonical url, then url; null
     * when all three are missing or empty.
     */
    private fun parseUrlFromBranch(referringParams: JSONObject): String? {
        return referringParams
            .optString("\$deeplink_path", "")
            .takeIf { it.isNotEmpty() }
            ?.also {
                Timber.d("DeepLinksViewModel.parseUrlFromBranch: deeplink_path:$it")
            }
            ?: referringParams
                .optString("\$canonical_url", "")
                .takeIf { it.isNotEmpty() }
                ?.also {
                    Timber.d("DeepLinksViewModel.parseUrlFromBranch: canonical_url:$it")
                }
            ?: referringParams
                .optString("url", "")
                .takeIf { it.isNotEmpty() }
                ?.also {
                    Timber.d("DeepLinksViewModel.parseUrlFromBranch: url:$it")
                }
    }

    fun handleBranchReferral(referringParams: JSONObject?, error: BranchError?) {
        if (error != null) {
            Timber.e("DeepLinksViewModel.handleBranchReferral.error:${error.message}")
        } else if (referringParams != null) {
            // Only params from an actual Branch link click are acted on; params without the click
            // flag are ignored silently.
            referringParams
                .optBoolean("+clicked_branch_link", false)
                .takeIf { it }
                ?.let {
                    referringParams
                }
                ?.let { params ->
                    parseUrlFromBranch(
                        params
                    )
                }
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.let { url ->
                    Uri.parse(url)
                }
                ?.let { uri ->
                    deeplinkSubject.onNext(BranchRedirect(uri))

                    saveCampaignId(uri)
                }
        }
    }

    private fun processDeeplinkFromRedirectUrlService(uri: Uri) {
        // Redirect targets that are not https are dropped without any event or log.
        if (uri.scheme == httpsScheme) {
            if (uri.host == underarmourHost) {
                underArmourHost(uri)
            } else {
                Timber.e(UnrecognizedUri("DeepLinksViewModel.processDeeplinkFromRedirectUrlService: $uri"))
                deeplinkSubject.onNext(Browser(uri))
            }
        }
    }

    private fun uriToCustomRefinements(uri: Uri): List<CustomRefinementDTO> =
        buildList {
            // Each refinement is added only when both its name parameter and value parameter are
            // present and non-empty; the value is split on commas, so "prefv1=red,blue" gives two
            // values.
            customRefinements.forEach { pair ->
                uri
                    .getQueryParameter(pair.first)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { refinementId ->
                        uri
                            .getQueryParameter(pair.second)
                            ?.takeIf { it.isNotEmpty() }
                            ?.split(",")
                            ?.let {
                                CustomRefinementDTO(
                                    refinementId,
                                    it,
                                )
                            }
                    }
                    ?.also { customRefinementDTO ->
                        add(customRefinementDTO)
                    }
            }
        }

    fun processDeeplink(uri: Uri) {
        Timber.d("DeepLinksViewModel.processDeeplink:$uri")

        if (uri.scheme == httpsScheme) {
            if (uri.host == clickEmailsHost) {
                val url = uri.toString()
                redirectUrlService
                    .getValidDeepLink(RedirectUrlRequest(url))
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .doOnSubscribe {
                        Timber.d("DeepLinksViewModel.redirectUrlService::getValidDeepLink: uri:$uri")
                    }
                    .subscribe(
                        { response ->
                            Timber.d("DeepLinksViewModel.redirectUrlService::getValidDeepLink: ${response.url}")

                            response.url
                                .takeIf { it.isNotEmpty() }
                                ?.let { Uri.parse(it) }
                                ?.let { processDeeplinkFromRedirectUrlService(it) }
                                ?: run {
                                    Timber.e(
                                        UnrecognizedUri("DeepLinksViewModel.redirectUrlService::getValidDeepLink: uri:$uri, response.url:${response.url}")
                                    )

                                    deeplinkSubject.onNext(ForYou)
                                }
                        },
                        { throwable ->
                            Timber.e(throwable, "DeepLinksViewModel.redirectUrlService::getValidDeepLink: uri:$uri")
                            deeplinkSubject.onNext(ForYou)
                        },
                        compositeDisposable,
                    )
            } else if (uri.host == underarmourHost) {
                underArmourHost(uri)
            } else {
                Timber.e(UnrecognizedUri("DeepLinksViewModel.processDeeplink: $uri"))
            }
        } else if (uri.scheme == "uashop") {
            // Regular products; gift card style codes are handled below
            uri
                .getQueryParameter(productIdQueryParam)
                ?.takeIf { it.isNotEmpty() }
                ?.takeIf { !it.matches(giftCardsRegExp) }
                ?.let { styleCode ->
                    val colorCode = uri
                        .getQueryParameter(variantQueryParam)
                        ?.takeIf { it.isNotEmpty() }
                        ?.split("=", "-")
                        ?.last()
                        ?.takeIf { it.matches(colorCodeRegExp) }
                        ?: ""

                    Timber.d("DeepLinksViewModel.processDeeplink.deeplinkToPdp: $styleCode : $colorCode")

                    deeplinkSubject.onNext(
                        ProductDetail(styleCode, colorCode)
                    )
                }

            uri
                .getQueryParameter(productIdQueryParam)
                ?.takeIf { it.isNotEmpty() }
                ?.takeIf { it.matches(giftCardsRegExp) }
                ?.let { styleCode ->
                    val colorCode = uri
                        .getQueryParameter(variantQueryParam)
                        ?.takeIf { it.isNotEmpty() }
                        ?.split("=", "-")
                        ?.last()
                        ?.takeIf { it.matches(colorCodeRegExp) }
                        ?: ""

                    // These are exact, case-sensitive string comparisons, while the regex above
                    // ignores case, so a productId differing only in letter case is routed here
                    // with both flags false.
                    val isPhysicalGiftCard = styleCode == giftCardRegExp
                    val isEGiftCard = styleCode == eGiftCardRegExp

                    GiftCardDetail(styleCode, colorCode, isPhysicalGiftCard, isEGiftCard).also {
                        Timber.d("DeepLinksViewModel.processDeeplink.deeplinkToPdp: $it")
                    }
                }
                ?.also {
                    deeplinkSubject.onNext(it)
                }

            // Independent of the product checks above, so a link carrying both productId and
            // category emits a product destination and then a Grid, in that order.
            uri
                .getQueryParameter(categoryQueryParam)
                ?.takeIf { it.isNotEmpty() }
                ?.let { categoryId ->
                    categoryId
                        .takeIf { it.isNotEmpty() }
                        ?.let { id ->
                            Grid(
                                id,
                                uriToCustomRefinements(uri),
                            )
                        }
                }
                ?.also { grid ->
                    Timber.d("DeepLinksViewModel.processDeeplink: $grid")

                    deeplinkSubject.onNext(grid)
                }
        }

        // Runs for every scheme, including https and uashop, before any asynchronous redirect
        // lookup completes, so the campaign id comes from the incoming link, not the redirected
        // one.
        saveCampaignId(uri)
    }

    private fun parseCampaignId(uri: Uri): String? {
        // Campaign ids on app-scheme links are used as returned by getQueryParameter; web links
        // get an extra URL decode on top of that.
        val queryParameter = if (uri.toString().startsWith("uashop")) {
            uri.getQueryParameter(campaignIdQueryParam)
        } else try {
            URLDecoder.decode(
                uri.getQueryParameter(campaignIdQueryParam),
                UTF_8.name()
            )
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "DeepLinksViewModel.parseCampaignId:")
            null
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "DeepLinksViewModel.parseCampaignId:")
            uri.getQueryParameter(campaignIdQueryParam)
        }

        return queryParameter
    }

    internal var savedCampaignId: String? = null

    private fun saveCampaignId(uri: Uri) {
        if (uri.queryParameterNames.contains(campaignIdQueryParam)) {
            parseCampaignId(uri)
                ?.takeIf { it.isNotEmpty() }
                ?.takeIf {
                    // A campaign id equal to the last saved one is skipped, so reopening the same
                    // link does not re-tag or re-track; a different id replaces it.
                    it != (savedCampaignId ?: "")
                }
                ?.also {
                    Timber.i(LoggingAnalyticEvent.DeeplinkCampaign("DeepLinksViewModel.saveCampaignId: $it", uri.toString()))

                    sfmcManager
                        .saveCampaignTags(false, it)
                        .subscribeOn(scheduler)
                        .subscribe(
                            {
                                Timber.d("DeepLinksViewModel.saveCampaignId: $it")
                            },
                            { throwable ->
                                Timber.e(throwable, "DeepLinksViewModel.saveCampaignId: $it")
                            },
                            compositeDisposable,
                        )

                    analyticsManager.trackCampaignEntry(it)

                    // The saved id is updated right away without waiting for the tagging call to
                    // succeed, so a failed save is not retried by the same link.
                    this::savedCampaignId.set(it)
                }
        }
    }

    /**
     * Each pair is a refinement name parameter with its matching value parameter; only the first
     * three slots are read.
     */
    private val customRefinements: Array<Pair<String, String>> by lazy {
        arrayOf(
            "prefn1" to "prefv1",
            "prefn2" to "prefv2",
            "prefn3" to "prefv3",
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
