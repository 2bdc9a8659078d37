package com.selviren.mobile.sdk.core.signin

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.ui.BoundedImageView
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import res.Dimens
import res.Ids
import res.Strings
import kotlin.math.max

internal class SignInButtonRenderer(
    buttonView: ConstraintLayout,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?
) : KlarnaButtonRenderer(buttonTheme, buttonShape, buttonLabel, parentComponent),
    Observer<SignInControllerState> {

    /**
     * Held weakly so the renderer does not keep the button view alive, so backgroundView can turn
     * null and every use of it must handle that.
     */
    private val buttonView by WeakReferenceDelegate<ConstraintLayout>(buttonView)

    private val signInTextView: AppCompatTextView = AppCompatTextView(buttonView.context).apply {
        id = Ids.sign_in_text_klarna_inapp_sdk
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        // Initial size only. Auto-sizing below shrinks the text in 1sp steps between 12 and 16sp
        // to fit on one line.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) // Font size will be adjusted by auto-resizing
        freezesText = true
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            12,
            16,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    private val logoView: AppCompatImageView = BoundedImageView(buttonView.context).apply {
        id = Ids.sign_in_logo_klarna_inapp_sdk
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        adjustViewBounds = true

        minimumWidth = resources.getDimensionPixelSize(Dimens.sign_in_logo_min_width_klarna_inapp_sdk)
        minimumHeight = resources.getDimensionPixelSize(Dimens.sign_in_logo_min_height_klarna_inapp_sdk)
        maxWidth = resources.getDimensionPixelSize(Dimens.sign_in_logo_max_width_klarna_inapp_sdk)
        maxHeight = resources.getDimensionPixelSize(Dimens.sign_in_logo_max_height_klarna_inapp_sdk)
    }

    val loadingIndicator: ProgressBar = ProgressBar(buttonView.context).apply {
        id = Ids.sign_in_loading_klarna_inapp_sdk
        isClickable = false
        isIndeterminate = true
        // INVISIBLE rather than GONE keeps the indicator in the layout, so switching states does
        // not change the button size.
        visibility = View.INVISIBLE
    }

    private val contentGroup: Group = Group(buttonView.context).apply {
        id = ViewCompat.generateViewId()
        // The text and image views are declared above, so their ids are already set here. The
        // group lets showLoading and showContent hide or show both views with one visibility
        // change.
        referencedIds = intArrayOf(textView.id, imageView.id)
    }

    var label: String = buttonView.resources.getString(Strings.sign_in_text_default_klarna_inapp_sdk)
        set(value) {
            // Assigning an equal value skips rebuilding the spannable.
            if (field == value) return

            field = value
            styledLabel = createTypefaceSpannable(value, typeface)
        }

    /**
     * Styled with the typeface resolved at construction. It is rebuilt only when the label
     * changes.
     */
    private var styledLabel: SpannableString = createTypefaceSpannable(label, typeface)

    // Padding used around the content and in all size calculations below
    private val padding = buttonView.resources.getDimensionPixelSize(Dimens.sign_in_padding_klarna_inapp_sdk)

    /**
     * Init blocks and property initializers run in textual order, so this must stay below padding;
     * moved above it, setupButtonLayout would read padding as 0.
     */
    init {
        setupButtonLayout()
    }

    override val backgroundView: ConstraintLayout?
        get() = buttonView

    override val backgroundDrawable: Drawable?
        get() = resolveStyle().backgroundDrawable(backgroundView?.context)

    override val labelText: SpannableString
        get() = when (buttonLabel) {
            // Both label kinds currently show the same styled text.
            KlarnaButtonLabel.KLARNA -> styledLabel
            KlarnaButtonLabel.KLARNA_PRODUCT -> styledLabel
        }

    override val imageDrawable: Drawable?
        get() = resolveStyle().imageDrawable(backgroundView?.context)

    override val imageColor: Int?
        get() = resolveStyle().imageColor(backgroundView?.context)

    override val imageView: AppCompatImageView
        get() = logoView

    override val textColor: Int?
        get() = resolveStyle().textColor(backgroundView?.context)

    override val textView: AppCompatTextView
        get() = signInTextView

    val pressedIconTint: Int?
        get() = resolveStyle().pressedImageColor(backgroundView?.context)

    val pressedTextColor: Int?
        get() = resolveStyle().pressedTextColor(backgroundView?.context)

    val typeface: Typeface
        get() = resolveStyle().typeface()

    /**
     * Any throwable is caught and not rethrown. It is reported to the app through the event
     * handler and sent to analytics, and the button may be left partly rendered.
     */
    override fun render() {
        try {
            super.render()

            applyLoadingTint()
        } catch (throwable: Throwable) {
            val error = KlarnaSignInError(
                "KlarnaSignInErrorRenderButtonFailed",
                "Failed to render Klarna Sign-in Button.",
                true,
                analyticsManager?.sessionId()
            )

            // Surface possible exception to app developer
            klarnaComponent?.let { component ->
                component.eventHandler?.onError(component, error)
            }

            val exceptionMessage =
                "Failed to render Klarna Sign-in Button. Error: Caught exception with message: ${throwable.message}"
            sendAnalyticsEvent(
                createAnalyticsEvent(
                    "signInRenderButtonExceptionError",
                    exceptionMessage
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupButtonLayout() {
        backgroundView?.let { buttonView ->
            buttonView.outlineProvider = ViewOutlineProvider.BACKGROUND
            buttonView.setPadding(padding, padding, padding, padding)

            // Each child is added only if it is not already attached, so running setup again does
            // not add duplicates.
            if (buttonView.indexOfChild(imageView) == -1) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )

                buttonView.addView(imageView, layoutParams)
            }

            if (buttonView.indexOfChild(loadingIndicator) == -1) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    buttonView.resources.getDimensionPixelSize(Dimens.sign_in_loading_width_klarna_inapp_sdk),
                    buttonView.resources.getDimensionPixelSize(Dimens.sign_in_loading_height_klarna_inapp_sdk)
                )

                buttonView.addView(loadingIndicator, layoutParams)
            }

            if (buttonView.indexOfChild(textView) == -1) {
                // A height of 0 means match constraints, so the height comes from the top and
                // bottom constraints set later.
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    0
                )

                buttonView.addView(textView, layoutParams)
            }

            if (buttonView.indexOfChild(contentGroup) == -1) {
                buttonView.addView(contentGroup)
            }

            arrangeViewsCenterAligned()

            buttonView.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    // Pressed colours are applied only when the style defines them; otherwise the
                    // current colours stay.
                    MotionEvent.ACTION_DOWN -> {
                        pressedTextColor?.let { textColor ->
                            textView.setTextColor(textColor)
                        }
                        pressedIconTint?.let { iconTint ->
                            imageView.setColorFilter(iconTint)
                        }
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        textColor?.let { textColor ->
                            textView.setTextColor(textColor)
                        }
                        imageColor?.let { iconTint ->
                            imageView.setColorFilter(iconTint)
                        }
                    }
                    else -> {
                    }
                }
                // Returning false leaves the event unconsumed, so normal click handling on the
                // button still runs.
                return@OnTouchListener false
            })
        }
    }

    override fun onChanged(state: SignInControllerState?) {
        // A null state is ignored and the current display stays as it is.
        if (state == null) return

        // Visibility changes only on a transition between in-progress and idle, so repeated states
        // of the same kind do nothing.
        if (isAuthInProgress(state) && !isLoading()) {
            showLoading()
        } else if (!isAuthInProgress(state) && isLoading()) {
            showContent()
        }
    }

    private fun isLoading(): Boolean {
        return loadingIndicator.visibility == View.VISIBLE
    }

    private fun showLoading() {
        // INVISIBLE keeps the content's space, so the button keeps its size while loading.
        contentGroup.visibility = View.INVISIBLE
        loadingIndicator.visibility = View.VISIBLE
    }

    private fun showContent() {
        contentGroup.visibility = View.VISIBLE
        loadingIndicator.visibility = View.INVISIBLE
    }

    /**
     * Exhaustive when, so adding a new state type forces a choice here.
     */
    private fun isAuthInProgress(state: SignInControllerState): Boolean {
        return when (state) {
            is SignInControllerState.Idle -> false
            is SignInControllerState.Auth -> true
            is SignInControllerState.TokenExchange -> true
        }
    }

    private fun arrangeViewsCenterAligned() {
        val parentView = backgroundView ?: return

        val constraintSet = ConstraintSet()
        constraintSet.clone(parentView)

        // Center image
        constraintSet.connect(
            imageView.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        constraintSet.connect(
            imageView.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        constraintSet.connect(
            imageView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            imageView.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        // Text is positioned over image with same dimensions as parent
        constraintSet.connect(
            textView.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        constraintSet.connect(
            textView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            textView.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        constraintSet.connect(
            textView.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        // Indicator is positioned over text with same dimensions as parent
        constraintSet.connect(
            loadingIndicator.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        constraintSet.connect(
            loadingIndicator.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            loadingIndicator.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        constraintSet.connect(
            loadingIndicator.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        constraintSet.applyTo(parentView)

        // These sizes depend on the image view's measured width and height, which are 0 until
        // layout has run, so they are applied from the layout listener rather than right away.
        val setViewSizes = {
            // Set size for indicator to match icon dimensions
            val loadingParams = loadingIndicator.layoutParams as ConstraintLayout.LayoutParams
            loadingParams.width = imageView.width
            loadingParams.height = imageView.height
            loadingIndicator.layoutParams = loadingParams

            // Setting left padding for text + drawables
            textView.setPadding(
                imageView.width + padding,
                0,
                0,
                0
            )

            // Setting right margin for the image from the label width
            val imageParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            imageParams.rightMargin = padding + measureLabelWidth(textView)
            imageView.layoutParams = imageParams
        }

        parentView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val layoutChanged = (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)
            if (layoutChanged) {
                setViewSizes()
            }
        }

        // The same drawable is also set as the text's start compound drawable, and the left
        // padding set in setViewSizes leaves room for it.
        TextViewCompat.setCompoundDrawablesRelative(textView, imageView.drawable, null, null, null)
    }

    fun measureHeight(): Int {
        // Uses the text height at the smallest auto-size step, so the result is the least height
        // that still fits the content. For example, padding 8, text 14 and minimum logo height 20
        // give 8 + 20 + 8 = 36.
        return padding + max(measureMinTextHeight(textView), imageView.minimumHeight) + padding
    }

    fun measureWidth(): Int {
        // Three paddings are counted: the outer left edge, the gap between image and text, and the
        // outer right edge. For example, padding 8, image 24 and minimum text width 100 give 8 +
        // 24 + 8 + 100 + 8 = 148. The image width is 0 before the first layout.
        return padding + imageView.width + padding + measureMinTextWidth(textView) + padding
    }

    private fun measureLabelWidth(textView: TextView): Int {
        // Measured at the current auto-sized text size, unlike the min-size helpers below.
        return labelText.toString().measureTextWidth(textView, textView.textSize)
    }

    private fun measureMinTextHeight(textView: TextView): Int {
        return labelText.toString()
            .measureTextHeight(textView, TextViewCompat.getAutoSizeMinTextSize(textView).toFloat())
    }

    private fun measureMinTextWidth(textView: TextView): Int {
        return labelText.toString()
            .measureTextWidth(textView, TextViewCompat.getAutoSizeMinTextSize(textView).toFloat())
    }

    private fun String.measureTextHeight(textView: TextView, size: Float): Int {
        // Copies the view's paint so that changing the size here leaves the view's own text size
        // unchanged.
        val paint = Paint(textView.paint).apply {
            textSize = size
        }
        val bounds = Rect()

        paint.getTextBounds(this, 0, length, bounds)

        // Glyph bounds of this string only, so it is tighter than the font's full line height.
        return bounds.height()
    }

    private fun String.measureTextWidth(textView: TextView, size: Float): Int {
        val paint = Paint(textView.paint).apply {
            textSize = size
        }

        // toInt truncates toward zero, so a width of 99.7 becomes 99.
        return paint.measureText(this).toInt()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getLoadingTintColor(): Int? {
        return resolveStyle().loadingTintColor(backgroundView?.context)
    }

    private fun applyLoadingTint() {
        // With no tint colour for this style, the indicator keeps its default tint.
        getLoadingTintColor()?.let {
            loadingIndicator.indeterminateTintList = ColorStateList.valueOf(it)
        }
    }

    private fun resolveStyle(): SignInButtonStyle {
        // A new style is resolved on every call, so each style getter reflects the current theme,
        // shape and context.
        return SignInButtonStyle.create(backgroundView?.context, buttonTheme, buttonShape)
    }
}
