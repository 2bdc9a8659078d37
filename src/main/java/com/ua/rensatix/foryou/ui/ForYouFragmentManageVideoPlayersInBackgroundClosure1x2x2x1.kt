package com.ua.rensatix.foryou.ui

import kotlinx.coroutines.CoroutineScope

class ForYouFragmentManageVideoPlayersInBackgroundClosure1x2x2x1(
    private val pause: Boolean,
    private val viewHolder: CmsVideoContentViewHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // True pauses the player and keeps it for later resume; false releases it for good.
        if (pause) {
            // Pause the player only if it is currently playing
            viewHolder.videoPlayer?.takeIf { it.isPlaying }?.pause()
        } else {
            // Detach the listener, release the player and drop it from the view holder
            viewHolder.videoPlayer?.setListener(null)
            viewHolder.videoPlayer?.release()
            // Clearing the reference makes later null-safe calls skip the released player.
            viewHolder.videoPlayer = null
        }
    }
}
