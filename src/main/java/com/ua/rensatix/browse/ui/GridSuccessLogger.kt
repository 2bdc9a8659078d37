package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.StoryV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each story the grid request emits, after the story mapping step.
 */
internal object GridSuccessLogger : Consumer<StoryV2> {
    override fun accept(story: StoryV2) {
        Timber.d("StoryRepository.gridWithUrlSuffixV2: $story")
    }
}
