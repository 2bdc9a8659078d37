package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.velsania.model.commonV2.StoryV2

import io.reactivex.rxjava3.core.Single

interface StoryRepo {

    /**
     * Gets list of ModuleV2's based on a search term.
     */
    fun getModulesListBasedOnSearchTerm(searchTerm: String): Single<List<ModuleV2>>

    /**
     * Loads the story for a category identifier.
     */
    fun storyBasedOnCategoryId(categoryId: String): Single<StoryV2>

}
