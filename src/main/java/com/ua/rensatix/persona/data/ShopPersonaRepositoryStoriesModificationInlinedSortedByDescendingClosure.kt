package com.ua.rensatix.persona.data

import com.ua.velsania.model.common.Story

/**
 * Used for sorting by "score", highest first.
 */
internal class ShopPersonaRepositoryStoriesModificationInlinedSortedByDescendingClosure : Comparator<Story> {

    /**
     * Swapping the arguments sorts in descending order, and compareValues treats a null score as
     * lowest.
     */
    override fun compare(o1: Story, o2: Story) = compareValues(o2.score, o1.score)
}
