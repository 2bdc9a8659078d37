package com.ua.rensatix.common.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.ua.rensatix.R

/**
 * An [ImageView] with an SVG [AnimatedVectorDrawable] inside it.
 */
class AnimatedImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * This runs during construction, so the drawable set from XML must be an
     * AnimatedVectorDrawable. A null or other drawable throws when the view is built.
     */
    private val animatedDrawable: AnimatedVectorDrawable = drawable as AnimatedVectorDrawable
    private val loop: Boolean

    /**
     * Restarting on every end is what makes looping work. The callback is only registered while
     * loop is true and the view is VISIBLE.
     */
    private val loopCallback: Animatable2.AnimationCallback = object : Animatable2.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            animatedDrawable.start()
        }
    }

    /**
     * The loop attribute defaults to false when it is absent from the layout.
     */
    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView, defStyleAttr, 0)
        loop = array.getBoolean(R.styleable.AnimatedImageView_loop, false)
        array.recycle()
    }

    private fun stop() {
        animatedDrawable.stop()
    }

    fun cancel() {
        // This removes every callback on the drawable, including loopCallback and any pending
        // startWithCallback callbacks.
        animatedDrawable.clearAnimationCallbacks()
    }

    fun reset() {
        animatedDrawable.reset()
    }

    /**
     * Start the animation when the view is set to VISIBLE and stop the
     * animation when view is set to anything else (GONE, INVISIBLE).
     */
    override fun setVisibility(visibility: Int) {
        // The drawable is updated before super.setVisibility, so the animation state changes even
        // if the visibility value is unchanged.
        if (visibility == VISIBLE) {
            if (loop) {
                // Registering the same callback again on repeated VISIBLE calls does not duplicate
                // it, because Animatable2 keeps at most one copy of a given callback.
                animatedDrawable.registerAnimationCallback(loopCallback)
            }
            // The reset rewinds to the first frame so that each show plays from the start.
            reset()
            start()
        } else {
            if (loop) {
                animatedDrawable.unregisterAnimationCallback(loopCallback)
            }
            stop()
        }
        super.setVisibility(visibility)
    }

    fun start() {
        animatedDrawable.start()
    }

    /**
     * Each call adds a new one-shot callback. The callback removes itself after running once, so
     * calls do not accumulate.
     */
    fun startWithCallback(endAnimationCallback: () -> Unit) {
        animatedDrawable.apply {
            registerAnimationCallback(AnimationEndCallback(endAnimationCallback))
            start()
        }
    }

    private inner class AnimationEndCallback(private val function: () -> Unit) : Animatable2.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            // The function runs before the unregister, so if it throws, the callback stays
            // registered.
            function()
            animatedDrawable.unregisterAnimationCallback(this)
        }
    }
}
