package com.selviren.mobile.sdk.api.expressbutton

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.component.propagateEnvironment
import com.selviren.mobile.sdk.api.component.propagateEventHandler
import com.selviren.mobile.sdk.api.component.propagateRegion
import com.selviren.mobile.sdk.api.component.propagateResourceEndpoint
import com.selviren.mobile.sdk.api.component.propagateReturnURL
import com.selviren.mobile.sdk.api.component.propagateTheme
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.extensions.createMessageEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton.ExpressButtonInitializedPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.di.buildAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonController
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonDefaultValues
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonRenderer
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.platform.SingleClickListener
import com.selviren.mobile.sdk.core.util.platform.getKlarnaButtonLabel
import com.selviren.mobile.sdk.core.util.platform.getKlarnaButtonShape
import com.selviren.mobile.sdk.core.util.platform.getKlarnaButtonTheme
import com.selviren.mobile.sdk.core.util.platform.getKlarnaEnvironment
import com.selviren.mobile.sdk.core.util.platform.getKlarnaRegion
import com.selviren.mobile.sdk.core.util.platform.getKlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.util.platform.getKlarnaTheme
import com.selviren.mobile.sdk.core.util.platform.getReturnUrl
import com.selviren.mobile.sdk.core.util.platform.getStringOrNull
import com.selviren.mobile.sdk.core.util.platform.setSingleClickListener

import resources.ExpressButtonIds
import resources.ExpressButtonStyleables

/**
 * This is the public API for the Klarna Express Button widget.
 */
@Suppress("TooManyFunctions")
open class KlarnaExpressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    clientId: String? = null,
    locale: String? = null,
    buttonTheme: KlarnaButtonTheme? = null,
    buttonShape: KlarnaButtonShape? = null,
    buttonLabel: KlarnaButtonLabel? = null,
    eventHandler: KlarnaEventHandler? = null,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    theme: KlarnaTheme? = null,
    resourceEndpoint: KlarnaResourceEndpoint? = null,
    returnURL: String? = null,
) : LinearLayout(context, attrs, defStyleAttr), KlarnaComponent {

    final override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            propagateEventHandler(value, controller)
        }

    final override var environment: KlarnaEnvironment? = null
        set(value) {
            field = value
            propagateEnvironment(value, controller)
        }

    final override var region: KlarnaRegion? = null
        set(value) {
            field = value
            propagateRegion(value, controller)
        }

    /**
     * Setting a value propagates it to the controller first and only then validates it. When
     * validation fails and an event handler is set, the error goes to the handler and the stored
     * value stays unchanged.
     */
    final override var returnURL: String? = null
        set(value) {
            propagateReturnURL(value, controller)

            if (value == null) {
                field = null
                return
            }

            // A null controller skips validation, so the value is stored as given.
            val invalidReturnUrlThrowable = controller?.handleReturnUrl(value)
            if (invalidReturnUrlThrowable != null) {
                val message = invalidReturnUrlThrowable.message ?: "Invalid returnUrl value: $value"
                logError(message)
                val eventHandler = eventHandler
                if (eventHandler != null) {
                    val analyticsId = controller?.analyticsManager?.getAnalyticsId()
                    val error = KlarnaExpressButtonError("InvalidReturnUrlError", message, false, analyticsId)
                    eventHandler.onError(this, error)
                    val controller = controller
                    controller.sendAnalyticsEvent(
                        controller.buildAnalyticsEvent(
                            Analytics.Event.MERCHANT_CALLBACK_CALLED
                        ).withPayload(MerchantCallbackCalledPayload.create(KlarnaEventHandler::class.java, "onError", error.name))
                    )
                    // Returning here skips the assignment below, so an invalid URL is never stored
                    // while a handler is present.
                    return
                }
            }
            field = value
        }

    final override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_EXPRESS_BUTTON.toSet()

    final override var theme: KlarnaTheme = KlarnaTheme.defaultTheme()
        set(value) {
            field = value
            propagateTheme(value, controller)
        }

    final override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.defaultEndpoint()
        set(value) {
            field = value
            propagateResourceEndpoint(value, controller)
        }

    /**
     * The level is held by the shared Logger, not by this view, so setting it affects every
     * component using that logger.
     */
    final override var loggingLevel: KlarnaLoggingLevel
        get() = Logger.getLevel()
        set(value) {
            Logger.setLevel(value, ConsoleLoggerModifier.MERCHANT)
        }

    /**
     * This must be declared before the init block. Property initializers and init blocks run in
     * order, so it has to exist before the setters called from init read it.
     */
    internal var controller: ExpressButtonController? = null
    private var renderer: KlarnaButtonRenderer? = null

    init {
        // The handler is set before the controller is built so that reportUnavailable can reach it
        // if construction throws. The controller is still null here, so propagation receives null.
        if (eventHandler != null) {
            this.eventHandler = eventHandler
        }

        // Android saves and restores view state only for views that have an id. A fallback id
        // makes onSaveInstanceState take effect when the layout gives none.
        if (id == View.NO_ID) {
            id = ExpressButtonIds.klarna_express_button_klarna_inapp_sdk
        }

        // Precedence is XML attribute, then constructor argument. With neither, the client id
        // stays null.
        val clientId = getStringAttribute(attrs, ExpressButtonStyleables.KlarnaExpressButton_klarnaExpressButtonClientId) ?: clientId
        // Precedence is XML attribute, then constructor argument, then "en-US".
        val locale = getStringAttribute(attrs, ExpressButtonStyleables.KlarnaExpressButton_klarnaExpressButtonLocale)
            ?: locale
            ?: "en-US"
        // A failing controller leaves the view usable with a null controller. Every later use goes
        // through null checks.
        try {
            controller = ExpressButtonController(this, clientId, locale)
        } catch (error: Throwable) {
            reportUnavailable(action = "instantiate", error = error.message)
        }

        // This runs after the controller exists, so each setter it triggers propagates to the
        // controller.
        applyAttributes(
            attrs = attrs,
            environment = environment,
            region = region,
            theme = theme,
            resourceEndpoint = resourceEndpoint,
            returnURL = returnURL
        )

        // Each button setting resolves XML attribute first, then constructor argument, then the
        // default. These defaults match the getter fallbacks below.
        val resolvedButtonTheme = getButtonThemeAttribute(attrs) ?: buttonTheme ?: KlarnaButtonTheme.KLARNA
        val resolvedButtonShape = getButtonShapeAttribute(attrs) ?: buttonShape ?: KlarnaButtonShape.ROUNDED_RECT
        val buttonLabel = getButtonLabelAttribute(attrs) ?: buttonLabel ?: KlarnaButtonLabel.KLARNA_PRODUCT

        renderer = ExpressButtonRenderer(
            this,
            resolvedButtonTheme,
            resolvedButtonShape,
            buttonLabel,
            controller
        )
        // clientId, locale and label are the resolved values. The other fields are the raw
        // constructor arguments, so null here means the caller did not pass them in code.
        trackInitialized(
            clientId = clientId,
            locale = locale,
            buttonTheme = buttonTheme,
            buttonShape = buttonShape,
            buttonLabel = buttonLabel,
            region = region,
            environment = environment,
            theme = theme,
            resourceEndpoint = resourceEndpoint,
            returnURL = returnURL,
        )
        setupClick()
        // Validates and renders once all inputs are in place. Calling it earlier would validate
        // half-set parameters.
        updateState()
    }

    fun getClientId(): String? = controller?.getClientId()

    fun setClientId(value: String?) {
        val controller = controller
        // Unchanged values return early, so no validation, render or error callback repeats. With
        // a null controller, the setter does nothing.
        if (controller?.getClientId() == value) return
        controller?.setClientId(value)
        updateState()
    }

    fun getLocale(): String? = controller?.getLocale()

    fun setLocale(value: String?) {
        val controller = controller
        if (controller?.getLocale() == value) return
        controller?.setLocale(value)
        updateState()
    }

    /**
     * Falls back to the construction default when there is no renderer.
     */
    fun getButtonTheme(): KlarnaButtonTheme = renderer?.currentTheme() ?: KlarnaButtonTheme.KLARNA

    fun setButtonTheme(value: KlarnaButtonTheme) {
        val renderer = renderer
        // Skips re-rendering when the value is unchanged.
        if (renderer?.currentTheme() == value) return
        renderer?.updateTheme(value)
        renderer?.render()
    }

    fun getButtonShape(): KlarnaButtonShape = renderer?.currentShape() ?: KlarnaButtonShape.ROUNDED_RECT

    fun setButtonShape(value: KlarnaButtonShape) {
        val renderer = renderer
        if (renderer?.currentShape() == value) return
        renderer?.updateShape(value)
        renderer?.render()
    }

    fun getButtonLabel(): KlarnaButtonLabel = renderer?.currentLabel() ?: KlarnaButtonLabel.KLARNA_PRODUCT

    fun setButtonLabel(value: KlarnaButtonLabel) {
        val renderer = renderer
        if (renderer?.currentLabel() == value) return
        renderer?.updateLabel(value)
        renderer?.render()
    }

    /**
     * Update the UI whenever the properties of the view change.
     */
    private fun updateState() {
        // Without a controller there is nothing to validate, so nothing renders.
        val controller = controller ?: return
        val error = controller.validateParams()
        // The button renders only when the controller finds the parameters valid.
        if (error == null) {
            renderer?.render()
        } else {
            // Validation errors are silent unless a handler is set. Each delivered callback is
            // also tracked in analytics.
            eventHandler?.let {
                it.onError(this@KlarnaExpressButton, error)
                controller.sendAnalyticsEvent(
                    controller.buildAnalyticsEvent(
                        Analytics.Event.MERCHANT_CALLBACK_CALLED,
                    ).withPayload(MerchantCallbackCalledPayload.create(KlarnaEventHandler::class.java, "onError", error.name))
                )
            }
        }
    }

    /**
     * Set the UI listeners and handle the UI related events.
     */
    private fun setupClick() {
        // The click is tracked before the fullscreen URL loads, so the analytics event comes
        // before any navigation.
        setSingleClickListener(SingleClickListener {
            controller?.let { controller ->
                controller.sendAnalyticsEvent(
                    controller.buildAnalyticsEvent(Analytics.Event.KEB_ON_CLICK_ACTION)
                )
                controller.onLoadFullscreenUrl()
            }

            // The handler still gets "user-tapped-button" when the controller is null. In that
            // case the analytics id is null.
            eventHandler?.let {
                val event = KlarnaProductEvent(
                    "user-tapped-button",
                    products,
                    emptyMap(),
                    controller?.analyticsManager?.getAnalyticsId()
                )
                it.onEvent(this@KlarnaExpressButton, event)
                val controller = controller
                controller.sendAnalyticsEvent(
                    controller.buildAnalyticsEvent(
                        Analytics.Event.MERCHANT_CALLBACK_CALLED
                    ).withPayload(MerchantCallbackCalledPayload.create(KlarnaEventHandler::class.java, "onEvent", event.getAction()))
                )
            }
        })
    }

    /**
     * For each value, an XML attribute overrides the constructor argument, which overrides the
     * default. returnURL has no default and may stay null.
     */
    private fun applyAttributes(
        attrs: AttributeSet?,
        environment: KlarnaEnvironment?,
        region: KlarnaRegion?,
        theme: KlarnaTheme?,
        resourceEndpoint: KlarnaResourceEndpoint?,
        returnURL: String?
    ) {
        // A null attrs is accepted by obtainStyledAttributes. Each typed getter then returns null,
        // so the fallbacks apply.
        val typedArray = obtainAttributes(attrs)
        val environmentAttribute = typedArray
            .getKlarnaEnvironment(ExpressButtonStyleables.KlarnaExpressButton_klarnaEnvironment)
        this.environment = environmentAttribute ?: environment ?: KlarnaEnvironment.defaultEnvironment()
        val regionAttribute = typedArray.getKlarnaRegion(ExpressButtonStyleables.KlarnaExpressButton_klarnaRegion)
        this.region = regionAttribute ?: region ?: ExpressButtonDefaultValues.defaultRegion()
        val themeAttribute = typedArray.getKlarnaTheme(ExpressButtonStyleables.KlarnaExpressButton_klarnaTheme)
        this.theme = themeAttribute ?: theme ?: KlarnaTheme.defaultTheme()
        val resourceEndpointAttribute = typedArray.getKlarnaResourceEndpoint(ExpressButtonStyleables.KlarnaExpressButton_klarnaResourceEndpoint)
        this.resourceEndpoint = resourceEndpointAttribute ?: resourceEndpoint ?: KlarnaResourceEndpoint.defaultEndpoint()
        val returnUrlAttribute = typedArray.getReturnUrl(ExpressButtonStyleables.KlarnaExpressButton_klarnaReturnUrl)
        this.returnURL = returnUrlAttribute ?: returnURL
        // The TypedArray must be recycled after use. Each helper below obtains and recycles its
        // own.
        typedArray.recycle()
    }

    private fun obtainAttributes(attrs: AttributeSet?): TypedArray {
        return context.obtainStyledAttributes(attrs, ExpressButtonStyleables.KlarnaExpressButton)
    }

    private fun getButtonThemeAttribute(attrs: AttributeSet?): KlarnaButtonTheme? {
        val typedArray = obtainAttributes(attrs)
        val result = typedArray.getKlarnaButtonTheme(ExpressButtonStyleables.KlarnaExpressButton_klarnaButtonTheme)
        typedArray.recycle()
        return result
    }

    private fun getButtonShapeAttribute(attrs: AttributeSet?): KlarnaButtonShape? {
        val typedArray = obtainAttributes(attrs)
        val result = typedArray.getKlarnaButtonShape(ExpressButtonStyleables.KlarnaExpressButton_klarnaButtonShape)
        typedArray.recycle()
        return result
    }

    private fun getButtonLabelAttribute(attrs: AttributeSet?): KlarnaButtonLabel? {
        val typedArray = obtainAttributes(attrs)
        val result = typedArray.getKlarnaButtonLabel(ExpressButtonStyleables.KlarnaExpressButton_klarnaButtonLabel)
        typedArray.recycle()
        return result
    }

    private fun getStringAttribute(attrs: AttributeSet?, attrId: Int): String? {
        val typedArray = obtainAttributes(attrs)
        val result = typedArray.getStringOrNull(attrId)
        typedArray.recycle()
        return result
    }

    /**
     * This logs through AnalyticLogger directly rather than through the controller, because it
     * runs when the controller could not be created.
     */
    private fun reportUnavailable(action: String?, error: String?) {
        eventHandler?.let {
            val analyticsId = controller?.analyticsManager?.getAnalyticsId()
            val componentError = KlarnaExpressButtonError(
                "SdkNotAvailable",
                "Klarna SDK is not available at this moment. Please try again later.",
                true,
                analyticsId
            )
            it.onError(this, componentError)
            AnalyticLogger.logEvent(
                createAnalyticsEvent(
                    Analytics.Event.MERCHANT_CALLBACK_CALLED
                ).withPayload(MerchantCallbackCalledPayload.create(KlarnaEventHandler::class.java, "onError", componentError.name))
            )
        }
        // Example: action "instantiate" and error "boom" give "Klarna SDK is not available for
        // action: instantiate. Error: boom".
        var message = "Klarna SDK is not available"
        message += action?.let { " for action: $it" }
        message += "."
        if (error != null) message += " Error: $error"
        logError(message)
        AnalyticLogger.logEvent(
            createMessageEvent(MERCHANT_LOG_SDK_NOT_AVAILABLE, message)
                .withParam("loggedFrom" to this.javaClass.name)
                .apply {
                    // The action parameter is attached only when it holds visible text.
                    if (action != null && action.isNotBlank()) {
                        withParam("action" to action)
                    }
                }
        )
    }

    private fun trackInitialized(
        clientId: String?,
        locale: String?,
        buttonTheme: KlarnaButtonTheme?,
        buttonShape: KlarnaButtonShape?,
        buttonLabel: KlarnaButtonLabel?,
        region: KlarnaRegion?,
        environment: KlarnaEnvironment?,
        theme: KlarnaTheme?,
        resourceEndpoint: KlarnaResourceEndpoint?,
        returnURL: String?,
    ) {
        controller?.let {
            it.sendAnalyticsEvent(
                it.buildAnalyticsEvent(Analytics.Event.KEB_INITIALIZED)
                    .withPayload(
                        ExpressButtonInitializedPayload(
                            clientId = clientId,
                            locale = locale,
                            buttonTheme = buttonTheme,
                            buttonShape = buttonShape,
                            buttonLabel = buttonLabel,
                            region = region,
                            environment = environment,
                            theme = theme,
                            resourceEndpoint = resourceEndpoint,
                            returnURL = returnURL,
                        )
                    )
            )
        }
    }

    /**
     * Only a Bundle written by onSaveInstanceState is handled here. Any other state goes straight
     * to the superclass. Each setter call can trigger validation, rendering or error callbacks.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            try {
                val clientId = state.getString(KEY_KEB_CLIENT_ID)
                if (clientId != null) setClientId(clientId)
                val locale = state.getString(KEY_KEB_LOCALE)
                if (locale != null) setLocale(locale)
                // A missing key yields 0 from getInt. A null layoutParams throws, and the catch
                // below handles it.
                layoutParams.width = state.getInt(KEY_KEB_WIDTH)
                layoutParams.height = state.getInt(KEY_KEB_HEIGHT)
                visibility = state.getInt(KEY_KEB_VISIBILITY)
                isEnabled = state.getBoolean(KEY_KEB_ENABLED)
                val returnURL = state.getString(KEY_KEB_RETURN_URL)
                if (returnURL != null) this.returnURL = returnURL
                val buttonShape = state.getSerializable(KEY_KEB_BUTTON_SHAPE) as? KlarnaButtonShape
                if (buttonShape != null) setButtonShape(buttonShape)
                val buttonLabel = state.getSerializable(KEY_KEB_BUTTON_LABEL) as? KlarnaButtonLabel
                if (buttonLabel != null) setButtonLabel(buttonLabel)
                val buttonTheme = state.getSerializable(KEY_KEB_BUTTON_THEME) as? KlarnaButtonTheme
                if (buttonTheme != null) setButtonTheme(buttonTheme)
                val region = state.getSerializable(KEY_KEB_REGION) as? KlarnaRegion
                if (region != null) this.region = region
                val environment = state.getSerializable(KEY_KEB_ENVIRONMENT) as? KlarnaEnvironment
                if (environment != null) this.environment = environment
                val theme = state.getSerializable(KEY_KEB_THEME) as? KlarnaTheme
                if (theme != null) this.theme = theme
                val resourceEndpoint = state.getSerializable(KEY_KEB_RESOURCE_ENDPOINT) as? KlarnaResourceEndpoint
                if (resourceEndpoint != null) this.resourceEndpoint = resourceEndpoint
                // The superclass state is restored last. Any earlier exception skips it, along
                // with every value after the failure point.
                val superInstanceState = state.getParcelable<Parcelable>(KEY_KEB_SUPER_STATE)
                if (superInstanceState != null) {
                    super.onRestoreInstanceState(superInstanceState)
                }
            } catch (error: Throwable) {
                // A failed restore is logged only. The view keeps whatever values were applied
                // before the exception.
                logError("Failed to restore saved instance state values in Klarna Express Button. Error: ${error.message}")
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The superclass state is nested under its own key, so restore can hand it back to the
     * superclass.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(KEY_KEB_SUPER_STATE, super.onSaveInstanceState())
        bundle.putString(KEY_KEB_CLIENT_ID, getClientId())
        bundle.putString(KEY_KEB_LOCALE, getLocale())
        bundle.putInt(KEY_KEB_WIDTH, layoutParams.width)
        bundle.putInt(KEY_KEB_HEIGHT, layoutParams.height)
        bundle.putInt(KEY_KEB_VISIBILITY, visibility)
        bundle.putBoolean(KEY_KEB_ENABLED, isEnabled)
        // The button settings are read through the getters, so a missing renderer saves the
        // defaults.
        bundle.putSerializable(KEY_KEB_BUTTON_THEME, getButtonTheme())
        bundle.putSerializable(KEY_KEB_BUTTON_SHAPE, getButtonShape())
        bundle.putSerializable(KEY_KEB_BUTTON_LABEL, getButtonLabel())
        bundle.putSerializable(KEY_KEB_REGION, region)
        bundle.putSerializable(KEY_KEB_ENVIRONMENT, environment)
        bundle.putSerializable(KEY_KEB_THEME, theme)
        bundle.putSerializable(KEY_KEB_RESOURCE_ENDPOINT, resourceEndpoint)
        bundle.putString(KEY_KEB_RETURN_URL, returnURL)
        return bundle
    }

    /**
     * The saved-state keys must stay stable, or earlier saved bundles will no longer restore.
     */
    companion object {

        /**
         * Keys for instance state saving.
         */
        private const val KEY_KEB_SUPER_STATE = "KEY_KEB_SUPER_STATE"
        private const val KEY_KEB_CLIENT_ID = "KEY_KEB_CLIENT_ID"
        private const val KEY_KEB_LOCALE = "KEY_KEB_LOCALE"
        private const val KEY_KEB_WIDTH = "KEY_KEB_WIDTH"
        private const val KEY_KEB_HEIGHT = "KEY_KEB_HEIGHT"
        private const val KEY_KEB_VISIBILITY = "KEY_KEB_VISIBILITY"
        private const val KEY_KEB_ENABLED = "KEY_KEB_ENABLED"
        private const val KEY_KEB_BUTTON_THEME = "KEY_KEB_BUTTON_THEME"
        private const val KEY_KEB_BUTTON_SHAPE = "KEY_KEB_BUTTON_SHAPE"
        private const val KEY_KEB_BUTTON_LABEL = "KEY_KEB_BUTTON_LABEL"
        private const val KEY_KEB_REGION = "KEY_KEB_REGION"
        private const val KEY_KEB_ENVIRONMENT = "KEY_KEB_ENVIRONMENT"
        private const val KEY_KEB_THEME = "KEY_KEB_THEME"
        private const val KEY_KEB_RESOURCE_ENDPOINT = "KEY_KEB_RESOURCE_ENDPOINT"
        private const val KEY_KEB_RETURN_URL = "KEY_KEB_RETURN_URL"

        /**
         * Analytics event names
         */
        private const val MERCHANT_LOG_SDK_NOT_AVAILABLE = "sdkNotAvailable"
    }

}
