package com.ua.rensatix.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.rensatix.categories.data.CategoriesItem
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class NestedCategoriesViewModel constructor(
    category: CategoriesItem,

    scheduler: Scheduler = Schedulers.computation()
) : CategoriesViewModel() {

  /**
   * Serves the category's own children without any fetch; the scheduler only picks the thread the
   * Single is subscribed on.
   */
  override val categories: Single<List<CategoriesItem>> = Single.just(category.children).subscribeOn(scheduler)

  class Factory(private val category: CategoriesItem) : ViewModelProvider.Factory {
    init {
      Timber.d("NestedCategoriesViewModel.Factory.init: $category")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      Timber.d("NestedCategoriesViewModel.Factory.create: ${modelClass.simpleName}")
      return when {
        // isAssignableFrom also accepts a request for any supertype, such as CategoriesViewModel,
        // and still returns this subclass.
        modelClass.isAssignableFrom(NestedCategoriesViewModel::class.java) -> NestedCategoriesViewModel(category)
        else -> throw IllegalArgumentException("NestedCategoriesViewModel.Factory.create: ${modelClass.simpleName}")
      } as T
    }
  }
}
