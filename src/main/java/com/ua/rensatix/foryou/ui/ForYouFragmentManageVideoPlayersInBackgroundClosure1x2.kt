package com.ua.rensatix.foryou.ui

import androidx.core.view.children
import com.ua.rensatix.databinding.FragmentForYouBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend block that walks the visible rows, handing each video holder to the main thread with the
 * pause flag; when not pausing it also releases view state.
 */
internal class ForYouFragmentManageVideoPlayersInBackgroundClosure1x2(
  private val binding: FragmentForYouBinding,
  private val pause: Boolean,
  private val fragment: ForYouFragment
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Work directly with the children of the recyclerview, not with the data
    val forYouRecyclerView = binding.forYouRecyclerView
    // Only attached child views are visited, so off-screen recycled holders are not touched.
    forYouRecyclerView.children
      .map(ForYouFragmentManageVideoPlayersInBackgroundClosure1x2x1(binding))
      .filterIsInstance<CmsVideoContentViewHolder>()
      .forEach { holder ->
        withContext(Dispatchers.Main, ForYouFragmentManageVideoPlayersInBackgroundClosure1x2x2x1(pause, holder))
      }
    // Not a pause: drop the binding and the held subscriptions
    if (!pause) {
      // Runs after every holder was handled, because the mapping above reads from this same
      // binding.
      fragment.binding = null
      fragment.compositeDisposable.clear()
    }
  }
}
