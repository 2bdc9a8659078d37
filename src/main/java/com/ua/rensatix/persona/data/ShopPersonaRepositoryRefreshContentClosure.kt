package com.ua.rensatix.persona.data

import com.ua.velsania.model.common.Story
import com.ua.velsania.model.explore.Explore

import io.reactivex.rxjava3.functions.Function

/**
 * @suppress
 */
internal object ShopPersonaRepositoryRefreshContentClosure : Function<Explore, List<Story>> {
    override fun apply(explore: Explore): List<Story> {
        // Keeps only stories whose platforms list contains exactly "android"; the match is
        // case-sensitive.
        return explore.stories.filter { it.platforms.contains("android") }
    }
}
