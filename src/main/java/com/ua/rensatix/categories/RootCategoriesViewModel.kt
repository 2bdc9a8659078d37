package com.ua.rensatix.categories

import com.ua.rensatix.categories.data.CategoriesItem
import com.ua.rensatix.categories.data.CategoriesRepo
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Defaults pull the repository from the application component and run on the computation
 * scheduler; tests can pass their own.
 */
class RootCategoriesViewModel(
    categoriesRepo: CategoriesRepo =
        ShopApplication.applicationInstance.component().provideCategoriesRepository(),
    scheduler: Scheduler = Schedulers.computation()
) : CategoriesViewModel() {

    /**
     * subscribeOn only moves the subscription work to the scheduler; emissions are not moved back
     * to the main thread here.
     */
    override val categories: Single<List<CategoriesItem>> = categoriesRepo.getCategories().subscribeOn(scheduler)
}
