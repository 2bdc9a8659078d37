package com.ua.rensatix.bag

import androidx.recyclerview.widget.RecyclerView

/**
 * Receives the holder that was swiped, in either direction.
 */
interface SwipeActionListener {
    fun onLeftSwipe(viewHolder: RecyclerView.ViewHolder)
    fun onRightSwipe(viewHolder: RecyclerView.ViewHolder)
}
