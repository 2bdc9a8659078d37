/*
 * Pages a RecyclerView one item at a time through PagerSnapHelper and adds a scroll listener of
 * its own. Whenever scrolling comes to rest, the listener finds the snapped view and passes its
 * adapter position to the listener, but only when that position differs from the last one
 * reported.
 */
package com.ua.rensatix.common.ui.view.snaphelper

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a list one page at a time and tells the listener the position it settled on. The pages
 * are as wide as the list, so snapping at the gravity's edge and at the centre land alike.
 */
class GravityPagerSnapHelper(
    val gravity: Int,
    val snapLastItem: Boolean,
    private val snapListener: GravitySnapHelper.SnapListener?
) : PagerSnapHelper() {

    /**
     * Starts with no position, so the first settle always reports. Coming back to the page that
     * was last reported does not report again.
     */
    private var lastSnappedPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling states are passed over, so one fling reports at most once,
            // when it ends.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            // With no layout manager or no snap view, as in an empty list, nothing is reported and
            // the last position is kept.
            val position = findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return
            if (position != lastSnappedPosition) {
                lastSnappedPosition = position
                snapListener?.onSnap(position)
            }
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // Removing first keeps the listener registered once, however often attach is called on the
        // same list.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
    }
}
