/*
 * After every layout pass, scans the laid-out lines for ellipsized characters and hands the result
 * to the listener. The answer is repeated on each pass, even when it has not changed.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * A text view that tells its listener, after each layout, whether its text is cut off with an ellipsis
 * (so the screen can offer to show all of it).
 */
class EllipsisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ArmourTextView(context, attrs, defStyleAttr) {

    interface EllipsisVisibleListener {
        fun ellipsisVisible(isEllipsisVisible: Boolean)
    }

    private var listener: EllipsisVisibleListener? = null

    fun setListener(listener: EllipsisVisibleListener?) {
        this.listener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Before any text layout exists, nothing is reported.
        val textLayout = layout ?: return
        // True if any line hides characters, e.g. a two-line limit whose second line ends in an
        // ellipsis.
        val ellipsized = (0 until textLayout.lineCount).any { textLayout.getEllipsisCount(it) > 0 }
        listener?.ellipsisVisible(ellipsized)
    }
}
