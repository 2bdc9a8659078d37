/*
 * Inflates one of three layouts at construction and keeps its three squares. The pulse then
 * follows the lifecycle: it runs only while the view is attached and shown, is re-checked on
 * attach and on visibility changes, and is cleared on detach. setSquareColorAlt tints whichever
 * layout was chosen.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.databinding.LoadingIndicatorBinding
import com.ua.zenvenix.ecomm.components.databinding.LoadingIndicatorCtaBinding
import com.ua.zenvenix.ecomm.components.databinding.LoadingIndicatorSmallBinding

/**
 * Three squares that pulse one after the other while the view is shown. The attributes pick the layout:
 * smallView (R.layout.loading_indicator_small), cta (R.layout.loading_indicator_cta, inside a button) or the
 * default one; shade puts a background behind the squares.
 */
class LoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val squares: List<View>

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingIndicatorView, 0, 0)
        val small = ta.getBoolean(R.styleable.LoadingIndicatorView_smallView, false)
        val cta = ta.getBoolean(R.styleable.LoadingIndicatorView_cta, false)
        val shade = ta.getBoolean(R.styleable.LoadingIndicatorView_shade, false)
        ta.recycle()

        val inflater = LayoutInflater.from(context)
        // cta is checked first, so it wins when both cta and smallView are set. Each binding is
        // inflated straight into this frame.
        squares = when {
            cta -> LoadingIndicatorCtaBinding.inflate(inflater, this, true).run { listOf(square1, square2, square3) }
            small -> LoadingIndicatorSmallBinding.inflate(inflater, this, true).run { listOf(square1, square2, square3) }
            else -> LoadingIndicatorBinding.inflate(inflater, this, true).run { listOf(square1, square2, square3) }
        }
        if (shade) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.default_loading_indicator_background))
        }
    }

    /** Colours the squares, for an indicator shown over a background of another colour. */
    fun setSquareColorAlt(color: Int) {
        // mutate gives this view its own drawable state, so the tint does not reach other views
        // sharing the drawable. A square with no background gets a plain colour instead.
        squares.forEach { it.background?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN) ?: it.setBackgroundColor(color) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Also called when an ancestor's visibility changes, so hiding a parent stops the pulse too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    private fun updateAnimation() {
        if (isAttachedToWindow && isShown) startAnimation() else stopAnimation()
    }

    private fun startAnimation() {
        squares.forEachIndexed { index, square ->
            if (square.animation == null) {
                square.startAnimation(AlphaAnimation(1f, 0.2f).apply {
                    duration = PULSE_MS
                    // Staggers the squares by a third of a pulse: 0, 150 and 300 ms for 450 ms
                    // pulses.
                    startOffset = index * PULSE_MS / squares.size
                    // REVERSE with INFINITE repeats fades each square to 0.2 and back, so a full
                    // cycle takes 900 ms.
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                })
            }
        }
    }

    private fun stopAnimation() {
        squares.forEach { it.clearAnimation() }
    }

    private companion object {
        const val PULSE_MS = 450L
    }
}
