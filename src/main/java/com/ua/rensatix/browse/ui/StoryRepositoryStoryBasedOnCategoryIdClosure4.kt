package com.ua.rensatix.browse.ui

import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Logs the category id when the category-based search is subscribed to.
 */
internal class StoryRepositoryStoryBasedOnCategoryIdClosure4(private val categoryId: String) : g<c_2> {
    override fun accept(disposable: c_2) {
        Timber.d("StoryRepository.searchBasedOnCategoryId: $categoryId")
    }
}
