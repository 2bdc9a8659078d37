package com.selviren.mobile.sdk.core.klarnabutton

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.ui.CustomTypefaceSpan
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Base for Klarna button renderers: subclasses supply the views, drawables, colors and label, and
 * render() pushes them onto those views.
 */
internal abstract class KlarnaButtonRenderer(buttonTheme: KlarnaButtonTheme, buttonShape: KlarnaButtonShape, buttonLabel: KlarnaButtonLabel, parentComponent: SdkComponent?): SdkComponent {

    /**
     * Held weakly so the renderer does not keep its parent component alive.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    var buttonTheme: KlarnaButtonTheme = buttonTheme
    var buttonShape: KlarnaButtonShape = buttonShape
    var buttonLabel: KlarnaButtonLabel = buttonLabel

    abstract fun getBackgroundDrawable(): Drawable

    /**
     * A null background view makes applyBackground a no-op, though the background drawable is
     * still requested.
     */
    abstract fun getBackgroundView(): ViewGroup?

    abstract fun getImageDrawable(): Drawable?

    abstract fun getImageColor(): Int?

    abstract fun getImageView(): AppCompatImageView?

    abstract fun getLabelText(): SpannableString

    /**
     * A null text color leaves the text view's current color unchanged.
     */
    abstract fun getTextColor(): Int?

    abstract fun getTextView(): AppCompatTextView

    private fun applyBackground() {
        // The drawable getter is only called when the background view exists.
        getBackgroundView()?.background = getBackgroundDrawable()
    }

    private fun applyText() {
        getTextView().run {
            text = getLabelText()
            getTextColor()?.let {
                setTextColor(it)
            }
        }
    }

    /**
     * With no image view the drawable and color are still requested but applied nowhere; a null
     * color keeps any existing color filter.
     */
    private fun applyImage() {
        val imageView = getImageView()
        imageView?.setImageDrawable(getImageDrawable())
        getImageColor()?.let {
            imageView?.setColorFilter(it)
        }
    }

    /**
     * Each step runs against the current theme, shape and label, so changing those properties only
     * shows after render() is called again.
     */
    open fun render() {
        applyBackground()
        applyText()
        applyImage()
    }

    /**
     * The span covers the whole string, e.g. "Pay" gets one span from 0 to 3; an empty string gets
     * a zero-length span.
     */
    fun createTypefaceSpannable(content: String, typeface: Typeface?): SpannableString {
        return SpannableString(content).apply {
            val length = length
            setSpan(CustomTypefaceSpan(
                typeface = typeface
            ), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
