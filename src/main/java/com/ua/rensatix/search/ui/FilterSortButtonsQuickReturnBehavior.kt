/*
 * Slides a view holding the filter and sort buttons in step with vertical nested scrolling in a
 * CoordinatorLayout. Each scroll delta moves the view's translationY, clamped between fully shown
 * and fully hidden above the top. The direction of the latest scroll is also recorded so that
 * callers can query it. Callers can pause this tracking with setEnabled, and
 * resetAnimationPosition snaps the view back to its resting place.
 */
package com.ua.rensatix.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Quick return for the filter and sort buttons over a results list: they slide up out of sight
 * while the list scrolls down and come back as soon as it scrolls up.
 */
class FilterSortButtonsQuickReturnBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Only vertical scrolls are accepted, so onNestedPreScroll is called only for those.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View,
                                   dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // A zero delta is ignored so the direction flag keeps its last value.
        if (!enabled || dy == 0) return
        // A negative dy means the list is scrolling back toward its start, which reveals the
        // buttons.
        viewShowing = dy < 0
        // This translation moves the view's bottom edge up to the coordinator's top; for example,
        // top 100 and height 48 give -148.
        val hidden = -(child.top + child.height).toFloat()
        // Translation moves opposite to dy and is clamped: from 0 with dy 30 it becomes -30, and
        // with dy 200 it stops at -148; consumed is left untouched, so the list still scrolls the
        // full delta.
        child.translationY = (child.translationY - dy).coerceIn(hidden, 0f)
    }

    private var enabled = true
    private var viewShowing = false

    /** While disabled (a module above the results holds the buttons in place) scrolling leaves them alone. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** True once scrolling back up has brought the buttons into view. */
    fun isViewShowing(): Boolean = viewShowing

    fun setViewShowing(showing: Boolean) {
        viewShowing = showing
    }

    /** Puts the buttons back in place, for a new set of results. */
    fun resetAnimationPosition(view: View) {
        // Any running animation is cancelled first; otherwise it would keep writing translation
        // after the reset.
        view.animate().cancel()
        view.translationY = 0f
    }
}
