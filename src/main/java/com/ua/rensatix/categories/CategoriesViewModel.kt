package com.ua.rensatix.categories

import androidx.lifecycle.ViewModel
import com.ua.rensatix.categories.data.CategoriesItem
import io.reactivex.rxjava3.core.Single

/**
 * Subclasses supply the category stream that CategoriesAdapter subscribes to.
 */
abstract class CategoriesViewModel: ViewModel() {
    abstract val categories: Single<List<CategoriesItem>>
}
