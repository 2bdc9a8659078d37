package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the category id when the category-based search is subscribed to.
 */
internal class StoryRepositoryStoryBasedOnCategoryIdClosure4(private val categoryId: String) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        Timber.d("StoryRepository.searchBasedOnCategoryId: $categoryId")
    }
}
