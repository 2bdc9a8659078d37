package com.ua.rensatix.categories.data

import com.ua.velsania.model.common.CategoryNavigation
import com.ua.velsania.service.CmsContentApi
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.SingleSubject

import javax.inject.Singleton

import timber.log.Timber

@Singleton
class CategoriesRepository constructor(
    shopConfig: ShopConfig = ShopApplication.getApplicationInstance().component().provideShopConfig(),
    cmsContentApiRx: CmsContentApi = ShopApplication.getApplicationInstance().component().provideCmsContentApi(),
    private val scheduler: Scheduler = Schedulers.io()
) : CategoriesRepo {

    /**
     * Holds the single loaded list; subscribers before loading completes wait, later ones get it
     * immediately.
     */
    private val _categories = SingleSubject.create<List<CategoriesItem>>()

    private fun unwrapNavigationCategories(navigation: CategoryNavigation): CategoriesItem {
        // Only the first category supplies sfId and sfName; with none, both become empty strings.
        val category = navigation.categories.firstOrNull()
        // Refinements with no values or no attributeId are dropped; attributeId is kept.
        val refinements = navigation.customRefinements
            .filter { it.values.isNotEmpty() }
            .mapNotNull {
                it.attributeId?.let { attributeId ->
                    CustomRefinementDTO(
                        attributeId = attributeId,
                        values = it.values
                    )
                }
            }
        // Children are built recursively, so the item tree mirrors the nested navigation.
        return CategoriesItem(
            title = navigation.title ?: "",
            sfId = category?.id ?: "",
            sfName = category?.name ?: "",
            refinements = refinements,
            children = navigation.navigation.map { unwrapNavigationCategories(it) }
        )
    }

    init {
        Timber.d("CategoriesRepository.init:")

        // Loading starts once, at construction; singleOrError fails unless exactly one response is
        // emitted.
        cmsContentApiRx.browseNavigation()
            .singleOrError()
            .doOnSuccess { Timber.d("CategoriesRepository.init: cmsContentApiRx.browseNavigation.onSuccess: $it") }
            .doOnError { Timber.e(it, "CategoriesRepository.init: cmsContentApiRx.browseNavigation.onError:") }
            .map { it.navigationList.map { unwrapNavigationCategories(it) } }
            .map {
                when {
                    // Prepends an entry whose title, sfId and sfName are all the same fixed label,
                    // with no refinements.
                    shopConfig.showSocialShoppingOnCategories ->
                        listOf(CategoriesItem("Shop Our Instagram","Shop Our Instagram","Shop Our Instagram", listOf())) + it
                    else -> it
                }
            }
            .subscribeOn(scheduler)
            .subscribe(
                {
                    Timber.d("CategoriesRepository.init: categoriesDao.insertCategories.onNext: $it")
                    _categories.onSuccess(it)
                },
                {
                    Timber.e(it, "CategoriesRepository.init: categoriesDao.insertCategories.onError:")
                    _categories.onError(it)
                }
            )
    }

    override fun getCategories(): Single<List<CategoriesItem>> {
        return _categories.subscribeOn(scheduler)
    }

}
