package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min

/** A text view that resize itself based on the available space. */
class ArmourResizeableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ArmourTextView(context, attrs, defStyleAttr) {
    interface OnTextResizeListener {
        fun onTextResize(textView: TextView, oldSize: Float, newSize: Float)
    }

    private var mTextResizeListener: OnTextResizeListener? = null

    private var mNeedsResize = false
    private var mTextSize: Float = textSize
    private var mMaxTextSize = 0f
    private var minTextSize = MIN_TEXT_SIZE
    private var mSpacingMult = 1.0f
    private var mSpacingAdd = 0.0f
    private var addEllipsis = true

    /** Resize the text to fit the given width and height. Called from onLayout. */
    @Suppress("SimplifiableIf")
    fun resizeText(width: Int, height: Int) {
        val text = text
        // With no text, no usable space or a zero base size there is nothing to fit. mNeedsResize
        // keeps its value, so the next layout tries again.
        if (text == null || text.isEmpty() || height <= 0 || width <= 0 || mTextSize == 0f) {
            return
        }
        val transformation = transformationMethod
        val textToDraw = if (transformation != null) transformation.getTransformation(text, this) else text
        val oldTextSize = paint.textSize
        // Get the correct text size from the text view.
        var targetTextSize = if (mMaxTextSize > 0) min(mTextSize, mMaxTextSize) else mTextSize
        // The max size is only a cap when positive. Shrinking always starts from the smaller of
        // the two.
        var textHeight = getTextHeight(textToDraw.toString(), paint, width, targetTextSize)
        // Until we either fit within our text view or we had reached our min text size,
        // incrementally try smaller sizes
        while (textHeight > height && targetTextSize > minTextSize) {
            // Steps down 2 px at a time, clamped to the minimum. For example, 9 px with a minimum
            // of 5 gives 7, then 5, then the loop stops.
            targetTextSize = max(targetTextSize - 2, minTextSize)
            textHeight = getTextHeight(textToDraw.toString(), paint, width, targetTextSize)
        }
        // Setting an ellipsis when the text does not fit in the view
        if (addEllipsis && targetTextSize == minTextSize && textHeight > height) {
            val textPaint = TextPaint(paint)
            val staticLayout = StaticLayout(
                textToDraw,
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                mSpacingMult,
                mSpacingAdd,
                false,
            )
            // Measure using a static layout.
            if (staticLayout.lineCount > 0) {
                // This is the line above the one at y = height. It is -1 when even the first line
                // overflows, and then the text is cleared.
                val lastLine = staticLayout.getLineForVertical(height) - 1
                // Trim the last visible line until the ellipsis fits
                if (lastLine >= 0) {
                    var start = staticLayout.getLineStart(lastLine)
                    var end = staticLayout.getLineEnd(lastLine)
                    var lineWidth = staticLayout.getLineWidth(lastLine)
                    val ellipsisWidth = paint.measureText(mEllipsis)
                    // Drops one character from the end of the line and measures again, until the
                    // line plus the ellipsis fits the width.
                    while (width < lineWidth + ellipsisWidth) {
                        lineWidth = paint.measureText(textToDraw?.subSequence(start, --end + 1).toString())
                    }
                    val finalText = textToDraw?.subSequence(0, end)
                    // This assignment runs onTextChanged, which sets mNeedsResize and resets the
                    // size before the fitted size is applied below.
                    this.text = "$finalText$mEllipsis"
                } else {
                    this.text = ""
                }
            }
        }
        // Apply the new size and reapply the line spacing
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize)
        setLineSpacing(mSpacingAdd, mSpacingMult)
        mTextResizeListener?.onTextResize(this, oldTextSize, targetTextSize)
        // Cleared last, so the text change above does not cause another resize on the next layout.
        mNeedsResize = false
    }

    // Set the text size of the text paint object and use a static layout to render text off screen
    // before measuring.
    private fun getTextHeight(source: CharSequence, paint: TextPaint, width: Int, textSize: Float): Int {
        // Update the text paint object
        val paintCopy = TextPaint(paint)
        // Trial sizes go on a copy, so the view's own paint keeps its size while measuring.
        paintCopy.textSize = textSize
        // Draw using a static layout
        val staticLayout = StaticLayout(
            source,
            paintCopy,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            mSpacingMult,
            mSpacingAdd,
            true,
        )
        return staticLayout.height
    }

    /** Set the min text size. */
    private fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
        requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed || mNeedsResize) {
            // Compound padding covers both the padding and any compound drawables, leaving only
            // the text area.
            val widthLimit = right - left - compoundPaddingLeft - compoundPaddingRight
            val heightLimit = bottom - top - compoundPaddingBottom - compoundPaddingTop
            // Runs before super.onLayout, so the fitted size is set before the base layout pass.
            resizeText(widthLimit, heightLimit)
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            // Only marks the view; the resize itself happens in the next onLayout.
            mNeedsResize = true
        }
    }

    // If the text has changed, reset the text size.
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        mNeedsResize = true
        // Since this view may be reused, it is good to reset the text size
        resetTextSize()
    }

    /** Reset the text to the original size. */
    fun resetTextSize() {
        if (mTextSize > 0) {
            // Calls super directly so mTextSize stays the same. mMaxTextSize then caps later fits
            // at that size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
            mMaxTextSize = mTextSize
        }
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        // Kept so the measuring layouts use the same spacing as the view.
        mSpacingMult = mult
        mSpacingAdd = add
    }

    /** Set the text size of the text view. */
    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        // Reads the size back in pixels whatever the unit was. For example, 14 sp at density 2 and
        // font scale 1 is stored as 28.
        mTextSize = textSize
    }

    /** Set the text size of the text view. */
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        mTextSize = textSize
    }

    companion object {
        // Minimum text size for this text view.
        val MIN_TEXT_SIZE = 5f

        // Place holder for the ellipsis text
        private const val mEllipsis = "..."
    }
}
