package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView that declines to intercept a drag whose dominant axis its layout manager cannot
 * scroll, so nested scrollers in the other direction get the gesture.
 */
class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var scrolling = false

    // need to keep track of the last X and Y
    private var lastX = 0f
    private var lastY = 0f

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any non-idle state (dragging or settling) counts as scrolling; used on the next
                // ACTION_DOWN to halt a fling.
                scrolling = newState != SCROLL_STATE_IDLE
            }
        })
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Without a layout manager there is no scroll direction to compare against, so default
        // behaviour applies.
        val layoutManager = layoutManager ?: return super.onInterceptTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // If we're in the middle of a scroll, immediately stop it and dispatch a fake up event.
                if (scrolling) {
                    // obtain copies the down event so the original passed to the caller is not
                    // mutated into an up.
                    val cancelEvent = MotionEvent.obtain(event)
                    cancelEvent.action = MotionEvent.ACTION_UP
                    stopScroll()
                    return super.onInterceptTouchEvent(cancelEvent)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // If net x movement is in the same direction as we can effectively scroll, we know we'll likely be handling this touch.
                val (deltaX: Float, deltaY: Float) =
                    Pair(abs(event.x - lastX), abs(event.y - lastY))
                // Ties (deltaX equal to deltaY, including no movement) fall to the horizontal
                // check.
                val canScroll = if (deltaY > deltaX) {
                    layoutManager.canScrollVertically()
                } else {
                    layoutManager.canScrollHorizontally()
                }
                if (!canScroll) {
                    // Returning false leaves the move to child views instead of letting the
                    // superclass start a drag on the wrong axis.
                    return false
                }
            }

            else -> {
            } // noop
        }
        return super.onInterceptTouchEvent(event)
    }
}
