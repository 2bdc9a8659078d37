package com.ua.rensatix.common.ui

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import com.ua.velsania.CmsContentUtils
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.R
import com.ua.rensatix.categories.RootCategoriesFragmentDirections
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.foryou.ui.ForYouFragmentDirections
import com.ua.rensatix.grid.ForYouGridFragmentDirections
import com.ua.rensatix.loyalty.enrollment.ZipCodeGatingFragmentArgs
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.search.SearchFragmentV2Directions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * Used to consolidate all navigation coming from the CMS
 * to a single view model that can then be observed.
 *
 * NavigationViewModel.navigationObservable
 */
class NavigationViewModel(
    private val analyticsManager: AnalyticsManagerImpl = ShopApplication.getApplicationInstance().component().provideAnalyticsManager(),
    shopConfig: ShopConfig = ShopApplication.getApplicationInstance().component().provideShopConfig()
) : ViewModel() {

    /**
     * Alternation of both configured style codes; matches() needs the whole style code to equal
     * one of them, ignoring case.
     */
    private val giftCardsRegExp: Regex =
        "${shopConfig.giftCardIdentifiers.eGiftCard.styleCode}|${shopConfig.giftCardIdentifiers.giftCard.styleCode}".toRegex(
            RegexOption.IGNORE_CASE
        )

    private val giftCardRegExp: Regex = shopConfig.giftCardIdentifiers.giftCard.styleCode.toRegex(
        RegexOption.IGNORE_CASE
    )

    private val eGiftCardRegExp: Regex =
        shopConfig.giftCardIdentifiers.eGiftCard.styleCode.toRegex(RegexOption.IGNORE_CASE)

    /**
     * The subtype must be exactly "internal" or "internal_reader_mode", ignoring case, to open in
     * the internal web view.
     */
    private val ctaSubTypeRegExp = "internal|internal_reader_mode".toRegex(RegexOption.IGNORE_CASE)

    /**
     * Every navigation decision from ctaNavigation is pushed here; screens observe it through
     * navigationObservable.
     */
    private val navigationSubject: PublishSubject<MainNavigationData> = PublishSubject.create()

    val navigationObservable: Observable<MainNavigationData> = navigationSubject

    /**
     * Turns one CMS call-to-action into at most one navigation event; unknown types, empty ids and
     * unsupported screens emit nothing.
     */
    fun ctaNavigation(cmsNavigationData: CmsNavigationData) {

        class GridNavData(
            val id: String,
            val name: String?,
            val breadcrumbs: String,
            val refinements: Array<CustomRefinementDTO>
        )

        Timber.d("NavigationViewModel.ctaNavigation: $cmsNavigationData")

        when (cmsNavigationData.cta.type) {
            "url" -> {
                cmsNavigationData.cta.getCtaString("url")
                    ?.takeIf { it.isNotEmpty() }?.let { url ->

                        if (url.contains("blog")) {
                            analyticsManager.logCFBlogClicked(url)
                            analyticsManager.blogLinkClicked(url)
                        }

                        // A missing subtype is treated as an empty string, which never matches, so
                        // the link opens as a plain web link.
                        val mainNavData = if (ctaSubTypeRegExp.matches(cmsNavigationData.cta.subtype?:"")) {
                            InternalWebNav(url)
                        } else {
                            WebNav(Uri.parse(url))
                        }

                        navigationSubject.onNext(mainNavData)
                    }
            }

            "product" -> {
                // The cta type is reused as the key, so the id is read from the "product" entry.
                cmsNavigationData.cta.type?.let { productType ->
                    cmsNavigationData.cta.getCtaString(productType)?.takeIf { it.isNotEmpty() }
                        ?.let { id ->
                            val (styleCode, colorCode) =
                                id.split("-").let { it[0] to it.getOrNull(1) }

                            cmsNavigationData.cardName?.let {
                                analyticsManager.exploreCardProductClicked(
                                    it,
                                    cmsNavigationData.moduleType,
                                    styleCode
                                )
                            }

                            // Gift cards go to the gift card screen rather than the product page,
                            // and only from the three screens listed.
                            val navDirections: NavDirections? = if (giftCardsRegExp.matches(styleCode)) {
                                val isGiftCard = giftCardRegExp.matches(styleCode)
                                val isEGiftCard = eGiftCardRegExp.matches(styleCode)

                                when (cmsNavigationData.currentDestination) {
                                    R.id.for_you_home -> {
                                        ForYouFragmentDirections.forYouToGiftCard(
                                            styleCode,
                                            colorCode,
                                            isGiftCard,
                                            isEGiftCard
                                        )
                                    }
                                    // Search home has no gift card route, so a gift card there
                                    // falls to the null branch and nothing is emitted.
                                    R.id.for_you_grid -> {
                                        ForYouGridFragmentDirections.forYouGridToGiftCard(
                                            styleCode,
                                            colorCode,
                                            isGiftCard,
                                            isEGiftCard
                                        )
                                    }
                                    R.id.story_screen -> {
                                        StoryFragmentDirections.storyToGiftCard(
                                            styleCode,
                                            colorCode,
                                            isGiftCard,
                                            isEGiftCard
                                        )
                                    }
                                    else -> {
                                        null
                                    }
                                }
                            } else {
                                val productDetailNavArg =
                                    ProductDetailNavArg.StyleColorSizeCode(styleCode, colorCode)
                                when (cmsNavigationData.currentDestination) {
                                    R.id.for_you_home -> {
                                        ForYouFragmentDirections.toPdp(
                                            productDetailNavArg
                                        )
                                    }
                                    R.id.for_you_grid -> {
                                        ForYouGridFragmentDirections.toPdp(
                                            productDetailNavArg
                                        )
                                    }
                                    R.id.story_screen -> {
                                        StoryFragmentDirections.toPdp(
                                            productDetailNavArg
                                        )
                                    }
                                    R.id.search_home -> {
                                        SearchFragmentV2Directions.toPdp(
                                            productDetailNavArg
                                        )
                                    }
                                    else -> {
                                        null
                                    }
                                }
                            }

                            navDirections?.let {
                                FragmentNav(it)
                            }?.also { navigationSubject.onNext(it) }
                        }
                }
            }

            "grid" -> {
                cmsNavigationData.cardName?.let {
                    analyticsManager.exploreCardGoToGridAction(
                        it,
                        cmsNavigationData.moduleType,
                        CmsContentUtils.getDelimitedCategoryNames(
                            cmsNavigationData.cta.categories,
                            ">"
                        ).toString(),
                        cmsNavigationData.storyPosition
                    )
                }

                // Only the first category's id is used; without it no grid navigation happens. The
                // breadcrumbs join every named category, e.g. "Men,Shoes".
                val gridNavResponse: GridNavData? =
                    cmsNavigationData.cta.categories.firstOrNull()?.let { sfCategory ->
                        sfCategory.id?.let {
                            GridNavData(
                                it,
                                sfCategory.name,
                                cmsNavigationData.cta.categories.mapNotNull { sfCategory -> sfCategory.name }
                                    .joinToString(","),
                                cmsNavigationData.cta.refinements.mapNotNull {
                                    // Refinements without an attribute id are dropped rather than
                                    // passed on with no name.
                                    val name = it.attributeId
                                    if (name != null) {
                                        CustomRefinementDTO(
                                            name,
                                            it.values
                                        )
                                    } else {
                                        null
                                    }
                                }.toTypedArray()
                            )
                        }
                    }

                val navDirections = when (cmsNavigationData.currentDestination) {
                    R.id.story_screen -> {
                        gridNavResponse?.let {
                            StoryFragmentDirections.storyToGrid(
                                it.id,
                                it.name,
                                null,
                                null,
                                it.breadcrumbs,
                                it.refinements
                            )
                        }
                    }
                    R.id.for_you_home -> {
                        gridNavResponse?.let {
                            ForYouFragmentDirections.forYouToGrid(
                                it.id,
                                it.name,
                                null,
                                null,
                                it.breadcrumbs,
                                it.refinements
                            )
                        }
                    }
                    R.id.search_home -> {
                        gridNavResponse?.let {
                            SearchFragmentV2Directions.searchHomeToGrid(
                                it.id,
                                it.name,
                                null,
                                null,
                                it.breadcrumbs,
                                it.refinements
                            )
                        }
                    }
                    R.id.browse_home -> {
                        gridNavResponse?.let {
                            RootCategoriesFragmentDirections.browseToGrid(
                                it.id,
                                it.name,
                                null,
                                null,
                                it.breadcrumbs,
                                it.refinements
                            )
                        }
                    }
                    R.id.search_story -> {
                        gridNavResponse?.let {
                            SearchStoryFragmentDirections.searchToGrid(
                                it.id,
                                it.name,
                                null,
                                null,
                                it.breadcrumbs,
                                it.refinements
                            )
                        }
                    }
                    else -> {
                        // An unsupported screen is logged and yields no navigation.
                        Timber.e("NavigationViewModel.ctaNavigation: grid:${cmsNavigationData.currentDestination}")
                        null
                    }
                }

                navDirections?.let {
                    FragmentNav(it)
                }?.also { navigationSubject.onNext(it) }
            }

            "story" -> {
                cmsNavigationData.cta.getCtaString("story")
                    ?.let { id ->
                        val navDirections = when (cmsNavigationData.currentDestination) {
                            // The second argument is true when the current data came from a story.
                            R.id.story_screen -> StoryFragmentDirections.storyToStory(
                                id,
                                cmsNavigationData.storyId != null
                            )

                            R.id.for_you_home -> ForYouFragmentDirections.forYouToStoryScreen(
                                id,
                                cmsNavigationData.storyId != null
                            )

                            R.id.for_you_grid -> ForYouGridFragmentDirections.gridToStory(
                                id,
                                cmsNavigationData.storyId != null
                            )

                            R.id.search_home -> SearchFragmentV2Directions.searchHomeToStory(
                                id,
                                cmsNavigationData.storyId != null
                            )

                            else -> {
                                Timber.e("NavigationViewModel.ctaNavigation: story:${cmsNavigationData.currentDestination}")
                                null
                            }
                        }
                        navDirections?.let {
                            FragmentNav(it)
                        }?.also { navigationSubject.onNext(it) }
                    }
            }

            "app_experience" -> {
                // Only the loyalty pilot experience is handled; any other experience is logged and
                // ignored.
                if (cmsNavigationData.cta.experience == "loyalty_pilot") {
                    when (cmsNavigationData.currentDestination) {
                        // The zip code gating screen opens only from for-you home and the story
                        // screen.
                        R.id.for_you_home,
                        R.id.story_screen -> {
                            Deeplink(
                                R.id.zip_code_gating_fragment,
                                ZipCodeGatingFragmentArgs(cmsNavigationData.loyaltyStoreInformation).toBundle()
                            )
                        }
                        else -> {
                            Timber.e("NavigationViewModel.ctaNavigation: loyalty_pilot:${cmsNavigationData.currentDestination}")
                            null
                        }
                    }?.also { navigationSubject.onNext(it) }
                } else {
                    Timber.e("NavigationViewModel.ctaNavigation: app_experience:${cmsNavigationData.cta.experience}")
                }
            }
            else -> {
            }
        }
    }
}
