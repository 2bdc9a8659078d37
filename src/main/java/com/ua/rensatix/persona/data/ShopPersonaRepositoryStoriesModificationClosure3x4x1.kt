package com.ua.rensatix.persona.data

import com.ua.velsania.model.common.Story

/**
 * @suppress
 */
internal object ShopPersonaRepositoryStoriesModificationClosure3x4x1 : (Story, Story) -> Int {
    /**
     * Arguments are swapped so higher scores come first.
     */
    override fun invoke(s1: Story, s2: Story): Int = s2.score.compareTo(s1.score)
}
