package com.ua.rensatix.foryou.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.databinding.FragmentForYouBinding

/**
 * Maps a child view of the For You list to its view holder, which lets callers find the video
 * holders among the children.
 */
class ForYouFragmentManageVideoPlayersInBackgroundClosure1x2x1(
    private val binding: FragmentForYouBinding
) : (View) -> RecyclerView.ViewHolder? {

    override operator fun invoke(view: View): RecyclerView.ViewHolder? {
        return binding.forYouRecyclerView.getChildViewHolder(view)
    }
}
