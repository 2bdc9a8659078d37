package com.ua.rensatix.common.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.rensatix.R

/**
 * Three stacked layers: placeholder at the bottom, profile image above it, red check overlay on
 * top. The addView order sets this drawing order.
 */
class ExplorePreferenceImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val res: Resources = context.resources

    private val profileImage: ImageView
    private val placeholder: ImageView

    private val redOverlay: ImageView

    private val interpolator: LinearInterpolator = LinearInterpolator()

    private val animationFadeInDuration = 400

    init {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

        profileImage = ImageView(context)
        profileImage.layoutParams = layoutParams
        // Hidden until setImage fades it in.
        profileImage.alpha = 0F

        placeholder = ImageView(context)
        placeholder.layoutParams = layoutParams
        placeholder.setImageResource(R.drawable.interests_ua_logo_placeholder)
        placeholder.background = ResourcesCompat.getDrawable(res, R.drawable.circle_white, null)
        placeholder.scaleType = ImageView.ScaleType.CENTER

        redOverlay = ImageView(context)
        redOverlay.layoutParams = layoutParams
        redOverlay.setImageResource(R.drawable.check_icon_white)
        redOverlay.background = ResourcesCompat.getDrawable(res, ComponentsR.drawable.circle_red, null)
        redOverlay.scaleType = ImageView.ScaleType.CENTER
        redOverlay.alpha = 0F

        addView(placeholder)
        addView(profileImage)
        addView(redOverlay)
    }

    private fun fadeAnimator(view: View, start: Float, end: Float, duration: Int): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", start, end).apply {
            this.duration = duration.toLong()
            this.interpolator = this@ExplorePreferenceImage.interpolator
        }
    }

    /**
     * Null shows the placeholder and hides the image at once, with no animation.
     */
    fun setImage(image: Bitmap?) {
        if (image == null) {
            placeholder.visibility = View.VISIBLE
            placeholder.alpha = 1f
            profileImage.visibility = View.GONE
            return
        }
        // Clipped to a circle to match the circular placeholder and overlay backgrounds.
        val drawable = RoundedBitmapDrawableFactory.create(res, image)
        drawable.isCircular = true
        profileImage.setImageDrawable(drawable)
        profileImage.visibility = View.VISIBLE

        // 400 ms cross-fade: the image goes from alpha 0 to 1 while the placeholder goes from 1 to
        // 0.
        AnimatorSet().apply {
            playTogether(
                fadeAnimator(profileImage, 0f, 1f, animationFadeInDuration),
                fadeAnimator(placeholder, 1f, 0f, animationFadeInDuration)
            )
            start()
        }
    }

    /**
     * Overrides View.setSelected, so the Boolean means "animate", not the selection state.
     * setSelected(false) still shows the overlay, just without animation.
     */
    override fun setSelected(animate: Boolean) {
        if (animate) {
            // The 200 ms fade always starts from 0, whatever the current alpha.
            fadeAnimator(redOverlay, 0f, 1f, 200).start()
        } else {
            redOverlay.alpha = 1f
        }
    }

    fun setUnselected(animate: Boolean) {
        if (animate) {
            fadeAnimator(redOverlay, 1f, 0f, 200).start()
        } else {
            redOverlay.alpha = 0F
        }
    }
}
