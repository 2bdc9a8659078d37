package com.selviren.mobile.sdk.core.expressbutton

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButtonError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.trackEvent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

import resources.R

import kotlin.Lazy

/**
 * Renders the Express Button into a caller-owned LinearLayout, adding a single text label and no
 * image.
 */
internal class ExpressButtonRenderer(
    buttonView: LinearLayout,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?
) : KlarnaButtonRenderer(buttonTheme, buttonShape, buttonLabel, parentComponent) {

    /**
     * Held weakly so the renderer does not keep the view or its context alive; every access must
     * handle null once the view is collected.
     */
    override val buttonView: LinearLayout? by WeakReferenceDelegate(buttonView)

    /**
     * Created eagerly from the constructor argument, so the label exists even if the weak
     * reference is later cleared.
     */
    private val labelView: AppCompatTextView =
        AppCompatTextView(buttonView.context).apply {
            id = R.id.keb_text_klarna_inapp_sdk
            maxLines = 1
            gravity = Gravity.CENTER
            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            freezesText = true
            isClickable = false

            // Auto-size shrinks the label from 16sp down to 12sp in 1sp steps, so a long localized
            // label stays on one line instead of being cut off.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                12, // Minimum text size in sp
                16, // Maximum text size in sp
                1, // Granularity in sp
                TypedValue.COMPLEX_UNIT_SP
            )
        }

    override fun getTextView(): AppCompatTextView {
        return labelView
    }

    private var logoView: AppCompatImageView? = null

    override fun getImageView(): AppCompatImageView? {
        return logoView
    }

    /**
     * Resolved on first use and then cached, so the typeface chosen at that moment sticks even if
     * the theme or dark mode changes later.
     */
    private val klarnaLabelText: Lazy<SpannableString> = lazy {
        val text = buttonView.context.getString(R.string.klarna_logo_klarna_inapp_sdk)
        text.createTypefaceSpannable(getHeadlineTypeface())
    }

    private val expressCheckoutLabelText: Lazy<SpannableString> = lazy {
        val text = buttonView.resources.getString(R.string.express_checkout_klarna_inapp_sdk)
        text.createTypefaceSpannable(getTextTypeface())
    }

    /**
     * Runs after the property initializers above, so labelView already exists when it is attached.
     */
    init {
        setupButtonView()
    }

    private fun resolveStyle(): ExpressButtonStyle {
        return ExpressButtonStyle.resolve(buttonView?.context, getButtonTheme(), getButtonShape())
    }

    /**
     * Gets the text specific for the Express Checkout section.
     */
    private fun getExpressCheckoutLabelText(): SpannableString {
        return expressCheckoutLabelText.value
    }

    /**
     * Gets the text specific for the Klarna section.
     */
    private fun getKlarnaLabelText(): SpannableString {
        return klarnaLabelText.value
    }

    /**
     * Adds default style and container to the button.
     */
    private fun setupButtonView() {
        val label = buttonView
        label?.apply {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            minimumHeight = resources.getDimensionPixelSize(R.dimen.keb_min_height_klarna_inapp_sdk)
            minimumWidth = resources.getDimensionPixelSize(R.dimen.keb_min_width_klarna_inapp_sdk)
            val padding = resources.getDimensionPixelSize(R.dimen.keb_padding_klarna_inapp_sdk)
            setPadding(padding, padding, padding, padding)
            // Guards against adding the label twice if setup runs again on the same view.
            if (indexOfChild(getTextView()) == -1) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                addView(getTextView(), layoutParams)
            }
        }
    }

    override fun getBackgroundDrawable(): Drawable? {
        return resolveStyle().resolveBackground(buttonView?.context)
    }

    override fun getLabelText(): SpannableString {
        // KLARNA_PRODUCT joins the two sections with one space, each keeping its own typeface
        // span, e.g. the Klarna logo text followed by the express checkout text.
        return when (getButtonLabel()) {
            KlarnaButtonLabel.KLARNA_PRODUCT -> SpannableString(
                SpannableStringBuilder()
                    .append(getKlarnaLabelText())
                    .append(" ")
                    .append(getExpressCheckoutLabelText())
            )
            KlarnaButtonLabel.KLARNA -> getKlarnaLabelText()
        }
    }

    override fun getImageDrawable(): Drawable? {
        return null
    }

    override fun getImageColor(): Int? {
        return null
    }

    override fun getTextColor(): Int? {
        return resolveStyle().resolveForegroundColor(buttonView?.context)
    }

    /**
     * Render currently configured KEB.
     */
    override fun render() {
        // Any failure while rendering is caught here and reported, so it never propagates to the
        // host app.
        try {
            super.render()
            trackEvent(createAnalyticsEvent(Analytics.Event.KEB_RENDER_SUCCESS))
        } catch (e: Throwable) {
            val error = KlarnaExpressButtonError(
                "KlarnaExpressButtonErrorRender",
                "Failed to render Klarna Express Button.",
                true,
                analyticsManager?.getSessionId()
            )

            // The merchant callback and its tracking event happen only when both a component and
            // an event handler are set; the error event below is tracked in every case.
            val component = klarnaComponent
            if (component != null) {
                component.eventHandler?.let { eventHandler ->
                    eventHandler.onError(component, error)
                    parentComponent?.trackEvent(
                        createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                            .addPayload(
                                MerchantCallbackCalledPayload.create(
                                    KlarnaEventHandler::class.java,
                                    KlarnaEventHandler::onError.name,
                                    error.name
                                )
                            )
                    )
                }
            }
            // Combines the public error message with the underlying exception message for
            // diagnostics.
            trackEvent(
                createErrorEvent(
                    "kebErrorRender",
                    "${error.message} Error: ${e.message}"
                )
            )
        }
    }

    fun getHeadlineTypeface(): Typeface? {
        return resolveStyle().resolveHeadlineTypeface(buttonView?.context)
    }

    fun getTextTypeface(): Typeface? {
        return resolveStyle().resolveTextTypeface(buttonView?.context)
    }
}
