package com.ua.rensatix.foryou.ui

import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.foryou.data.CmsListData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForYouFragmentControlVideoPlaybackClosure2(
    private val recyclerView: RecyclerView,
    private val fragment: ForYouFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a LinearLayoutManager there is no completely visible range, so playback is left
        // unchanged.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        // Only completely visible items are considered for playback
        val firstItemVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        // When no item is completely visible both positions are NO_POSITION (-1), so the range
        // holds only -1 and no view holder matches it.
        val lastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition()

        // The same adapter positions are checked against every CmsListAdapter, and the itemCount
        // check only keeps each position inside that adapter's bounds.
        fragment.concatAdapter.adapters.filterIsInstance<CmsListAdapter>().forEach { listAdapter ->
            (firstItemVisible..lastItemVisible).forEach { position ->
                if (position < listAdapter.itemCount) {
                    val viewHolder =
                        recyclerView.findViewHolderForAdapterPosition(position) as? CmsVideoContentViewHolder
                    if (viewHolder != null) {
                        val viewItem =
                            listAdapter.getContentItem(position) as? CmsListData.BiteSizedVideoContent

                        // Player calls run on the main thread even when this block is started on
                        // another dispatcher.
                        withContext(Dispatchers.Main) {

                            // Start auto-play videos that are not playing yet
                            val autoPlay = viewItem?.video?.autoPlay ?: false
                            // Only items whose content has autoPlay set are started, and a player
                            // that is already playing is not started again.
                            viewHolder.videoPlayer?.takeIf { autoPlay }?.takeIf { !it.isPlaying }
                                ?.play()
                        }
                    }
                }
            }
        }

        // Pause playing videos of children outside the completely visible range
        recyclerView.children.map { recyclerView.getChildAdapterPosition(it) }
            .filterNot { position -> (firstItemVisible..lastItemVisible).contains(position) }
            .map { position -> recyclerView.findViewHolderForAdapterPosition(position) }
            .filterIsInstance<CmsVideoContentViewHolder>()
            .forEach { viewHolder ->
                withContext(Dispatchers.Main) {
                    // Children that are partly visible count as outside the range, so their
                    // players are paused too.
                    viewHolder.videoPlayer?.takeIf { it.isPlaying }?.pause()
                }
            }
    }
}
