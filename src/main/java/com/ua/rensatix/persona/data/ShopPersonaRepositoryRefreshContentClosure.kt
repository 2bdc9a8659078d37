package com.ua.rensatix.persona.data

import com.ua.velsania.model.common.Story
import com.ua.velsania.model.explore.Explore

import io.reactivex.rxjava3.functions.Function

/**
 * @suppress
 */
internal object ShopPersonaRepositoryRefreshContentClosure : Function<Explore, List<Story>> {
    override fun apply(explore: Explore): List<Story> {
        // Keeps stories whose platforms list contains exactly "android" (case-sensitive), or is
        // empty (all platforms).
        return explore.stories.filter { it.platforms.contains("android") || it.platforms.isEmpty() }
    }
}
