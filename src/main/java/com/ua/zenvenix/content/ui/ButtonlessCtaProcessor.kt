package com.ua.zenvenix.content.ui

import android.view.View
import com.ua.velsania.model.common.Object

/**
 * Binds a tap handler for a card section's first CTA to a view, so the whole module acts as the
 * button.
 */
interface ButtonlessCtaProcessor {
    fun processCta(
        cardSection: Object,
        view: View,
        storyId: String?,
        exploreCardName: String?,
        moduleIndex: Int,
        moduleTypeSubtype: String
    )
}
