package com.ua.rensatix.persona.data

import com.ua.velsania.model.common.Story

/**
 * @suppress
 */
internal class ShopPersonaRepositoryStoriesModificationScoredNonPinnedStoriesStoryHasFeedbackCategoryClosure2x1x1x1(
    private val story: Story,
    private val feedbackItem: FeedbackItem
) : () -> Boolean {
    override fun invoke(): Boolean {
        // True when any story category id appears in the feedback's ids. An empty list gives
        // false.
        return story.categories.any {
            feedbackItem.categoryIds.contains(it.id)
        }
    }
}
