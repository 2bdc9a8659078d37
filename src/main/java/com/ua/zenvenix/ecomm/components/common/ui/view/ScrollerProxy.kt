/*
 * Forwards each call to one OverScroller. getScroller builds a new instance every time, and
 * PhotoViewAttacher makes one per fling, polls computeScrollOffset and the current position each
 * frame, and stops it with forceFinished.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.widget.OverScroller

/**
 * The scroller a fling of a zoomed photo runs on.
 */
class ScrollerProxy private constructor(context: Context) {
    private val scroller = OverScroller(context)

    val isFinished: Boolean get() = scroller.isFinished
    val currX: Int get() = scroller.currX
    val currY: Int get() = scroller.currY

    fun computeScrollOffset(): Boolean = scroller.computeScrollOffset()

    fun forceFinished(finished: Boolean) = scroller.forceFinished(finished)

    /**
     * overX and overY are the overscroll ranges; the attacher passes 0 for both.
     */
    fun fling(startX: Int, startY: Int, velocityX: Int, velocityY: Int, minX: Int, maxX: Int, minY: Int, maxY: Int,
              overX: Int, overY: Int) = scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY)

    companion object {
        @JvmStatic
        fun getScroller(context: Context): ScrollerProxy = ScrollerProxy(context)
    }
}
