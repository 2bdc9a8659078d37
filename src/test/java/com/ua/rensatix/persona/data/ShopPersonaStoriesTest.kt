/*
 * Checks the story filter applied by ShopPersonaRepositoryRefreshContentClosure: stories listing
 * android and the story built without platforms are kept in order, and the ios-only story is
 * dropped.
 */
package com.ua.rensatix.persona.data

import com.ua.velsania.model.common.Story
import com.ua.velsania.model.explore.Explore
import org.junit.Assert.assertEquals
import org.junit.Test

class ShopPersonaStoriesTest {

    @Test
    fun keepsTheStoriesForAndroidAndForAllPlatforms() {
        val explore = Explore(listOf(Story(title = "android", platforms = listOf("ios", "android")), Story(title = "all"),
            Story(title = "ios", platforms = listOf("ios"))))
        assertEquals(listOf("android", "all"), ShopPersonaRepositoryRefreshContentClosure.apply(explore).map { it.title })
    }
}
