/*
 * Sets up ItemTouchHelper so each bag row swipes only in the directions its holder declares, and
 * passes each finished swipe to the listener by its direction.
 */
package com.ua.rensatix.bag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a bag row be swiped in the directions its holder allows ([SwipeGesture]) and hands each
 * swipe to the listener.
 */
class SwipeController(private val listener: SwipeActionListener) : ItemTouchHelper.SimpleCallback(0, 0) {

    /**
     * LeftRightSwipeEnabled is tested first, so a holder that implements both interfaces gets both
     * directions; a holder with neither gets 0 and cannot be swiped.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int = when (viewHolder) {
        is SwipeGesture.LeftRightSwipeEnabled -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        is SwipeGesture.LeftSwipeEnabled -> ItemTouchHelper.LEFT
        else -> 0
    }

    /**
     * The drag flags given to SimpleCallback are 0, so rows are never dragged or reordered.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Only LEFT and RIGHT are ever enabled, so every direction other than LEFT here is a right
        // swipe.
        if (direction == ItemTouchHelper.LEFT) listener.onLeftSwipe(viewHolder) else listener.onRightSwipe(viewHolder)
    }
}
