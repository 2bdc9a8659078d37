package com.ua.rensatix.categories.data

import io.reactivex.rxjava3.core.Single

interface CategoriesRepo {

    /**
     * Emits the top-level categories; nested ones are reached through each item's children.
     */
    fun getCategories(): Single<List<CategoriesItem>>

}
