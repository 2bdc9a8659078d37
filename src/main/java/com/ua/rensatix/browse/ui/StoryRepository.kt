package com.ua.rensatix.browse.ui

import android.net.Uri

import com.ua.velsania.model.common.Cta
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.commonV2.CtaV2
import com.ua.velsania.model.commonV2.EGiftCardCta
import com.ua.velsania.model.commonV2.Editorial
import com.ua.velsania.model.commonV2.ExperienceCta
import com.ua.velsania.model.commonV2.ExternalUrlCta
import com.ua.velsania.model.commonV2.GiftCardCta
import com.ua.velsania.model.commonV2.GridCta
import com.ua.velsania.model.commonV2.InternalUrlCta
import com.ua.velsania.model.commonV2.MiniProductEditorial
import com.ua.velsania.model.commonV2.ModuleCollectionV2
import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.velsania.model.commonV2.ProductCta
import com.ua.velsania.model.commonV2.SelfV2
import com.ua.velsania.model.commonV2.StoryCta
import com.ua.velsania.model.commonV2.StoryModules
import com.ua.velsania.model.commonV2.StoryV2
import com.ua.velsania.model.commonV2.TwoUp
import com.ua.velsania.model.grid.Grid
import com.ua.velsania.model.grid.Grids
import com.ua.velsania.service.CmsContentApi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

/**
 * This repository manages content, caching and V2 Models
 */
class StoryRepository(
    internal val cmsContentApi: CmsContentApi = ShopApplication.applicationInstance.component().provideCmsContentApi(),
    internal val storyCache: StoryCache = StoryCacheProvider.storyCache,
    shopConfig: ShopConfig = ShopApplication.applicationInstance.component().provideShopConfig(),
    private val scheduler: Scheduler = Schedulers.io()
) : StoryRepo {
    /**
     * Both patterns come from config and are matched case-insensitively against the whole product
     * id, because matches() needs a full match, not a substring.
     */
    private val giftCardRegExp: Regex = Regex(shopConfig.giftCardIdentifiers.giftCard.styleCode, RegexOption.IGNORE_CASE)
    private val eGiftCardRegExp: Regex = Regex(shopConfig.giftCardIdentifiers.eGiftCard.styleCode, RegexOption.IGNORE_CASE)

    /**
     * Cache first: any cache error, including a miss reported as an error, falls through to the
     * network. A network success is written back to the cache before it is emitted; a network
     * failure goes to StoryRepositoryGetDefaultStoryClosure4x5.
     */
    internal fun getDefaultStory(): Single<StoryV2> = storyCache.getDefaultStory()
        .subscribeOn(scheduler)
        .doOnSubscribe { Timber.d("StoryRepository.getDefaultStory:") }
        .doOnSuccess { Timber.d("StoryRepository.getDefaultStory: $it") }
        .doOnError { Timber.w(it, "StoryRepository.getDefaultStory:") }
        .onErrorResumeNext {
            cmsContentApi.defaultGridV2()
                .doOnSuccess(storyCache::saveDefaultStory)
                .doOnSubscribe { Timber.d("StoryRepository.defaultGridV2:") }
                .doOnSuccess { Timber.d("StoryRepository.defaultGridV2: $it") }
                .doOnError { Timber.e(it, "StoryRepository.defaultGridV2:") }
                .onErrorResumeNext(StoryRepositoryGetDefaultStoryClosure4x5(this@StoryRepository))
        }

    /**
     * The cache is read on the scheduler. On any cache error the grids come from gridsV2 and are
     * saved through StoryRepositoryGetGridsClosure4x1 before being emitted; a network error is
     * passed on to the caller.
     */
    private fun getGrids(): Single<Grids> = storyCache.getGrids()
        .doOnSubscribe(StoryRepositoryGetGridsClosure)
        .doOnSuccess(StoryRepositoryGetGridsClosure2)
        .doOnError(StoryRepositoryGetGridsClosure3)
        .subscribeOn(scheduler)
        .onErrorResumeNext {
            // The network fallback has no error handler of its own, so its failure ends this
            // Single with an error.
            cmsContentApi.gridsV2()
                .doOnSuccess(StoryRepositoryGetGridsClosure4x1(storyCache))
                .doOnSubscribe(StoryRepositoryGetGridsClosure4x2)
                .doOnSuccess(StoryRepositoryGetGridsClosure4x3)
                .doOnError(StoryRepositoryGetGridsClosure4x4)
        }

        /**
         * Fallback used when a keyword zone has no objects: a single TwoUp collection.
         */
        internal fun getHardcodedDefaultModules(): List<ModuleCollectionV2> {
            return listOf(
                ModuleCollectionV2(
                    modules = listOf(TwoUp())
            ))
        }

    /**
     * Fixed story built with no network access: a single TwoUp collection.
     */
    internal fun getHardcodedDefaultStory(): StoryV2 {
        return StoryV2(
            links = StoryV2.Links(
                self = SelfV2(
                    href = "/grid/6b8be651476f39df18a9",
                    id = "6b8be651476f39df18a9"
                )
            ),
            modules = StoryModules(
                modules = listOf(ModuleCollectionV2(
                    modules = listOf(TwoUp())))
            )
        )
    }

    private fun getProductCta(cta: Cta): CtaV2 = with(cta) {
        val productId = cta.product ?: ""
        return when {
            // Gift card is tested before e-gift card, so an id matching both patterns becomes a
            // GiftCardCta. A null product becomes "", which is matched against the patterns like
            // any other id.
            productId.matches(giftCardRegExp) -> GiftCardCta(
                title,
                alternateTitle,
                isModuleTappable,
                style,
                productId
            )
            productId.matches(eGiftCardRegExp) -> EGiftCardCta(
                title,
                alternateTitle,
                isModuleTappable,
                style,
                productId
            )
            else -> ProductCta(
                title,
                alternateTitle,
                isModuleTappable,
                style,
                productId
            )
        }
    }

    /**
     * If the cached story for this grid fails, StoryRepositoryGetStoryForGridClosure4 handles it,
     * using the same grid and this repository.
     */
    private fun getStoryForGrid(grid: Grid): Single<StoryV2> = storyCache.getStoryForGrid(grid)
        .subscribeOn(scheduler)
        .doOnSubscribe(StoryRepositoryGetStoryForGridClosure)
        .doOnSuccess(StoryRepositoryGetStoryForGridClosure2)
        .doOnError(StoryRepositoryGetStoryForGridClosure3(grid))
        .onErrorResumeNext(StoryRepositoryGetStoryForGridClosure4(grid, this))

    /**
     * Only "internal" and "internal_reader_mode" stay as raw strings. Any other subtype, including
     * null, is parsed as an external Uri; a null url gives Uri.EMPTY and logs the subtype.
     */
    private fun getUrlCta(cta: Cta): CtaV2 {
        val subtype = cta.subtype
        return when (subtype) {
            "internal",
            "internal_reader_mode" -> InternalUrlCta(
                cta.title,
                cta.alternateTitle,
                cta.isModuleTappable,
                cta.style,
                cta.url ?: ""
            )
            else -> ExternalUrlCta(
                cta.title,
                cta.alternateTitle,
                cta.isModuleTappable,
                cta.style,
                cta.url?.let(Uri::parse) ?: Uri.EMPTY.also { Timber.w("StoryRepository.getUrlCta: $subtype") }
            )
        }
    }

    /**
     * Always returns two modules: an editorial built from obj.content, then a TwoUp collection.
     * Only the first CTA is converted, and missing self links become empty strings.
     */
    internal fun toModules(obj: Object): List<ModuleV2> {
        return listOf(
            MiniProductEditorial(
                content = Editorial.Content(
                    backgroundImage = obj.content?.backgroundImage,
                    title = obj.content?.title,
                    titleImageHref = obj.content?.titleImageHref,
                    subtitle = obj.content?.subtitle,
                    description = obj.content?.description,
                    verticalAlignment = obj.content?.verticalAlignment,
                    horizontalAlignment = obj.content?.horizontalAlignment,
                    textColorId = obj.content?.textColorId,
                    links= Editorial.Links(
                        self = SelfV2(
                            href = obj.content?.links?.self?.href ?: "",
                            id = obj.content?.links?.self?.id ?: ""
                        ),
                        cta = obj.content?.links?.ctas?.firstOrNull()?.let { cta ->
                            val type = cta.type
                            // An unknown or null type logs an error and leaves the editorial
                            // without a CTA, rather than failing the whole list. "grid" and
                            // "categories" use only the first category, with "" when there are
                            // none.
                            when (type) {
                                "product" -> getProductCta(cta)
                                "url" -> getUrlCta(cta)
                                "grid", "categories" -> GridCta(
                                    cta.title,
                                    cta.alternateTitle,
                                    cta.isModuleTappable,
                                    cta.style,
                                    cta.categories.firstOrNull()?.id ?: "",
                                    cta.categories.firstOrNull()?.name ?: ""
                                )
                                "story" -> StoryCta(
                                    cta.title,
                                    cta.alternateTitle,
                                    cta.isModuleTappable,
                                    cta.style,
                                    cta.story ?: ""
                                )
                                "app_experience" -> ExperienceCta(
                                    cta.title,
                                    cta.alternateTitle,
                                    cta.isModuleTappable,
                                    cta.style,
                                    cta.experience ?: ""
                                )
                                else -> null.also { Timber.e("StoryRepository.toModules: $type") }
                            }
                        }
                    )
                )
            ),
            ModuleCollectionV2(
                modules = listOf(TwoUp())
            )
        )
    }

    /**
     * The cached keyword zone is mapped to modules. If the cache lookup or mapping fails, the
     * keyword zones are fetched, cached and resolved for searchTerm, with a final error fallback
     * handled by HardcodedModulesFallback.
     */
    override fun getModulesListBasedOnSearchTerm(searchTerm: String) : Single<List<ModuleV2>> =
        storyCache.getKeyWordZone(searchTerm)
            .subscribeOn(scheduler)
            .map {
                // Only the first object of the zone is used; a missing modules block or empty
                // object list yields the hardcoded default modules instead of an error.
                val firstModule = it.modules?.objects?.firstOrNull()
                return@map when {
                    firstModule != null -> toModules(firstModule)
                    else -> getHardcodedDefaultModules()
                }
            }
            .doOnSubscribe(StoryRepositoryGetModulesListBasedOnSearchTermClosure2(searchTerm))
            .doOnSuccess(StoryRepositoryGetModulesListBasedOnSearchTermClosure3)
            .doOnError(StoryRepositoryGetModulesListBasedOnSearchTermClosure4(searchTerm))
            .onErrorResumeNext {
                // singleOrError fails if keywordZones emits no item or more than one, so that case
                // also reaches the last onErrorResumeNext.
                cmsContentApi.keywordZones()
                        .singleOrError()
                        .map(StoryRepositoryGetModulesListBasedOnSearchTermClosure5x1)
                        .doOnSuccess(StoryRepositoryGetModulesListBasedOnSearchTermClosure5x2(storyCache))
                        .flatMap(StoryRepositoryGetModulesListBasedOnSearchTermClosure5x3(this@StoryRepository, searchTerm))
                        .map(StoryRepositoryGetModulesListBasedOnSearchTermClosure5x4(this@StoryRepository))
                        .doOnSubscribe(StoryRepositoryGetModulesListBasedOnSearchTermClosure5x5)
                        .doOnSuccess(StoryRepositoryGetModulesListBasedOnSearchTermClosure5x6)
                        .doOnError(StoryRepositoryGetModulesListBasedOnSearchTermClosure5x7(searchTerm))
                        .onErrorResumeNext(HardcodedModulesFallback(this@StoryRepository, searchTerm))
            }

    /**
     * Picks the first grid whose categories contain categoryId; first() throws
     * NoSuchElementException when none match, and that error, like any failure from getGrids or
     * getStoryForGrid, is turned into the default story by onErrorResumeNext.
     */
    override fun storyBasedOnCategoryId(categoryId: String): Single<StoryV2> = getGrids()
        .subscribeOn(scheduler)
        .map(StoryRepositoryStoryBasedOnCategoryIdClosure)
        .flatMap { gridsList: List<Grid> ->
            getStoryForGrid(
                gridsList.first { grid ->
                    grid.categories.any { category -> category.id == categoryId }
                }
            )
        }
        .onErrorResumeNext { getDefaultStory() }
        .doOnSubscribe(StoryRepositoryStoryBasedOnCategoryIdClosure4(categoryId))
        .observeOn(scheduler)
}
