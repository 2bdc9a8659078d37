package com.selviren.mobile.sdk.api.signin

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.selviren.mobile.sdk.api.component.applyEnvironment
import com.selviren.mobile.sdk.api.component.applyEventHandler
import com.selviren.mobile.sdk.api.component.applyRegion
import com.selviren.mobile.sdk.api.component.applyResourceEndpoint
import com.selviren.mobile.sdk.api.component.applyReturnURL
import com.selviren.mobile.sdk.api.component.applyTheme
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.analyticsError
import com.selviren.mobile.sdk.core.analytics.extensions.analyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInButtonPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInPayload
import com.selviren.mobile.sdk.core.di.logEvent
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.signin.SignInButtonRenderer
import com.selviren.mobile.sdk.core.signin.SignInController
import com.selviren.mobile.sdk.core.signin.SignInSessionData
import com.selviren.mobile.sdk.core.util.platform.SingleClickListener
import com.selviren.mobile.sdk.core.util.platform.getKlarnaEnvironment
import com.selviren.mobile.sdk.core.util.platform.getKlarnaLoggingLevel
import com.selviren.mobile.sdk.core.util.platform.getKlarnaRegion
import com.selviren.mobile.sdk.core.util.platform.getKlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.util.platform.getKlarnaTheme
import com.selviren.mobile.sdk.core.util.platform.getStringValue
import com.selviren.mobile.sdk.core.util.platform.getUrl
import com.selviren.mobile.sdk.core.util.platform.resolveMeasureSpecs
import com.selviren.mobile.sdk.core.util.platform.setSingleClickListener
import resources.ExpressButtonIds
import resources.ExpressButtonStyleables
import kotlin.jvm.JvmOverloads

/**
 * A button that starts sign in with Klarna when tapped.
 *
 * @property buttonLabel The label shown on the button.
 * @property buttonTheme The theme of the button.
 * @property buttonShape The shape of the button.
 * @property clientId The client id used to sign in.
 * @property scope The scope requested when signing in.
 * @property market The market used when signing in.
 * @property locale The locale used for the text within the button.
 * @property region The region of the component.
 * @property eventHandler The event handler used by the Klarna SDK to relay events and errors to the merchant.
 */
open class KlarnaSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    clientId: String? = null,
    scope: String? = null,
    market: String? = null,
    locale: String? = null,
    eventHandler: KlarnaEventHandler? = null,
    environment: KlarnaEnvironment? = null,
    region: KlarnaRegion? = null,
    theme: KlarnaTheme? = null,
    resourceEndpoint: KlarnaResourceEndpoint? = null,
    returnURL: String? = null,
    loggingLevel: KlarnaLoggingLevel? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), KlarnaComponent {

    final override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            applyEventHandler(value, controller)
        }
    final override var environment: KlarnaEnvironment? = KlarnaEnvironment.default()
        set(value) {
            field = value
            applyEnvironment(value, controller)
        }
    final override var region: KlarnaRegion? = KlarnaRegion.default()
        set(value) {
            field = value
            applyRegion(value, controller)
        }
    final override var theme: KlarnaTheme = KlarnaTheme.default()
        set(value) {
            field = value
            applyTheme(value, controller)
        }
    final override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.default()
        set(value) {
            field = value
            applyResourceEndpoint(value, controller)
        }
    final override var returnURL: String? = null
        set(value) {
            applyReturnURL(value, controller)
            // The value is passed to applyReturnURL before validation, but the field keeps it only
            // when it is null or the controller accepts it. A non-null URL is never stored when
            // the controller is missing, and a rejected URL leaves the previous value in place.
            if (value == null || controller?.validateReturnUrl(value, null) == true) {
                field = value
            }
        }
    final override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_SIGN_IN.toSet()
    /**
     * No backing field: the level lives in Logger, and setting it here changes what every reader
     * of Logger.getLoggingLevel sees.
     */
    final override var loggingLevel: KlarnaLoggingLevel
        get() = Logger.getLoggingLevel()
        set(value) = Logger.setLoggingLevel(value, ConsoleLoggerModifier.MERCHANT)

    internal var controller: SignInController? = null
    private var renderer: SignInButtonRenderer? = null

    var buttonLabel: KlarnaButtonLabel
        get() = renderer?.getButtonLabel() ?: KlarnaButtonLabel.KLARNA_PRODUCT
        set(value) {
            // Rendering happens only on an actual change. While the renderer is null the new value
            // is dropped and the getter keeps returning its fallback.
            if (renderer?.getButtonLabel() != value) {
                renderer?.setButtonLabel(value)
                renderer?.render()
            }
        }
    var buttonShape: KlarnaButtonShape
        get() = renderer?.getButtonShape() ?: KlarnaButtonShape.ROUNDED_RECT
        set(value) {
            if (renderer?.getButtonShape() != value) {
                renderer?.setButtonShape(value)
                renderer?.render()
            }
        }
    var buttonTheme: KlarnaButtonTheme
        get() = renderer?.getButtonTheme() ?: KlarnaButtonTheme.KLARNA
        set(value) {
            if (renderer?.getButtonTheme() != value) {
                renderer?.setButtonTheme(value)
                renderer?.render()
            }
        }
    var clientId: String? = null
        set(value) {
            // Validation runs only when the value changes and a controller exists.
            if (field != value) {
                field = value
                controller?.validateClientId(value, null)
            }
        }
    var scope: String? = null
        set(value) {
            if (field != value) {
                field = value
                controller?.validateScope(value, null)
            }
        }
    var market: String? = null
        set(value) {
            if (field != value) {
                field = value
                controller?.validateMarket(value, null)
            }
        }
    var locale: String? = null
        set(value) {
            if (field != value) {
                field = value
                // The label changes only when the controller resolves one for this locale and it
                // differs from the current label.
                controller?.getContinueButtonLabel(value)?.let {
                    if (renderer?.getLabel() != it) {
                        renderer?.setLabelText(it)
                        renderer?.render()
                    }
                }
            }
        }

    /**
     * Order matters. The event handler is set first so reportSdkUnavailable can reach it if the
     * controller fails to build. clientId, scope and market are assigned while controller is still
     * null, so their setters skip validation; the explicit validate calls near the end make up for
     * that.
     */
    init {
        // Set the supplied event handler
        this.eventHandler = eventHandler

        // Provide a default id if none is set
        if (id == -1) {
            // -1 is View.NO_ID. Android saves and restores view state only for views with an id,
            // so this default lets onSaveInstanceState take effect.
            id = ExpressButtonIds.klarna_sign_in_button_klarna_inapp_sdk
        }

        // transfer the attribute values to local variables
        clientId = getStringAttribute(attrs, ExpressButtonStyleables.KlarnaSignInButton_KlarnaSignInButtonClientId) ?: clientId
        scope = getStringAttribute(attrs, ExpressButtonStyleables.KlarnaSignInButton_KlarnaSignInButtonScope) ?: scope
        market = getStringAttribute(attrs, ExpressButtonStyleables.KlarnaSignInButton_KlarnaSignInButtonMarket) ?: market

        try {
            controller = SignInController(this, context, Integration.SignInButton)
        } catch (throwable: Throwable) {
            reportSdkUnavailable("instantiate", throwable.message)
        }

        // configure the button rendering
        val renderer = SignInButtonRenderer(this, buttonTheme, buttonShape, buttonLabel, controller)
        // observeForever is not tied to a lifecycle owner, so onDetachedFromWindow removes this
        // observer explicitly.
        controller?.getStateLiveData()?.observeForever(renderer)
        this.renderer = renderer
        controller.logEvent(
            analyticsEvent(Analytics.Event.SIGN_IN_BUTTON_INITIALIZED)
                .payload(SignInButtonPayload.fromButton(this))
        )

        // Locale is read only after the renderer exists, because its setter pushes the resolved
        // label into the renderer and would do nothing earlier.
        locale = getStringAttribute(attrs, ExpressButtonStyleables.KlarnaSignInButton_KlarnaSignInButtonLocale) ?: locale
        // Read the rest of the attributes
        applyAttributes(attrs, environment, region, theme, resourceEndpoint, returnURL, loggingLevel)

        // fetch the latest configuration
        controller?.fetchConfiguration()

        // setup the actions
        setupClick()

        // validate the configured values
        controller?.validateClientId(this.clientId, null)
        controller?.validateScope(this.scope, null)
        controller?.validateMarket(this.market, null)

        // render the button
        this.renderer?.render()
    }

    // Obtains the styled typed array of attributes for the Klarna sign in button
    private fun obtainTypedArray(attrs: AttributeSet?): TypedArray {
        return context.obtainStyledAttributes(attrs, ExpressButtonStyleables.KlarnaSignInButton)
    }

    // Retrieves a string attribute value from the provided attributes
    private fun getStringAttribute(attrs: AttributeSet?, attrIndex: Int): String? {
        val attributes = obtainTypedArray(attrs)
        // A fresh TypedArray is obtained for each attribute and must be recycled once the value
        // has been read.
        return attributes.getStringValue(attrIndex).also { attributes.recycle() }
    }

    // Sets up the button click listener that handles authorization and event tracking.
    private fun setupClick() {
        setSingleClickListener(
            SingleClickListener {
                // collect all configuration needed to authorize
                val clientId = clientId
                val scope = scope
                val market = market
                val locale = locale
                val returnURL = returnURL
                val analyticsInstanceId = controller?.analyticsManager?.getInstanceId()

                val sessionData = SignInSessionData.create(
                    clientId,
                    scope,
                    market,
                    locale,
                    returnURL,
                    analyticsInstanceId
                )

                // Log the event with the resolved parameters
                controller.logEvent(
                    analyticsEvent(Analytics.Event.SIGN_IN_BUTTON_CLICKED)
                        .payload(SignInButtonPayload.fromButton(this@KlarnaSignInButton))
                        .payload(SignInPayload.fromSessionData(sessionData, controller?.getCurrentState()))
                )

                // Notify the event handler that the button was tapped
                eventHandler?.let { eventHandler ->
                    val productEvent = KlarnaProductEvent(
                        EVENT_KLARNA_SIGN_IN_USER_TAPPED_BUTTON,
                        products,
                        emptyMap(),
                        controller?.analyticsManager?.getInstanceId()
                    )

                    // The handler is told about the tap before parameters are validated, so it
                    // hears about taps even when authorization is skipped.
                    eventHandler.onEvent(this@KlarnaSignInButton, productEvent)
                }

                // authorize the user if the parameters are valid
                if (controller?.validateParams(sessionData) == true) {
                    // Authorization runs only when validateParams returns true. With a null
                    // controller, a tap logs and notifies but never authorizes.
                    controller?.authorize(sessionData)
                }
            }
        )
    }

    // Applies the provided attributes to configure the component's properties (e.g., region, theme). Values set in
    // the attributes take precedence over the supplied arguments; nothing is changed when both are null.
    private fun applyAttributes(
        attrs: AttributeSet?,
        environment: KlarnaEnvironment?,
        region: KlarnaRegion?,
        theme: KlarnaTheme?,
        resourceEndpoint: KlarnaResourceEndpoint?,
        returnURL: String?,
        loggingLevel: KlarnaLoggingLevel?,
    ) {
        // Each value set in XML overrides the matching argument. When both are null the property
        // keeps its current value, and its setter is not called.
        val attributes = obtainTypedArray(attrs)
        (attributes.getKlarnaEnvironment(ExpressButtonStyleables.KlarnaSignInButton_klarnaEnvironment) ?: environment)
            ?.let {
                this.environment = it
            }
        (attributes.getKlarnaRegion(ExpressButtonStyleables.KlarnaSignInButton_klarnaRegion) ?: region)?.let {
            this.region = it
        }
        (attributes.getKlarnaTheme(ExpressButtonStyleables.KlarnaSignInButton_klarnaTheme) ?: theme)?.let {
            this.theme = it
        }
        (attributes.getKlarnaResourceEndpoint(ExpressButtonStyleables.KlarnaSignInButton_klarnaResourceEndpoint)
            ?: resourceEndpoint)?.let {
            this.resourceEndpoint = it
        }
        (attributes.getUrl(ExpressButtonStyleables.KlarnaSignInButton_klarnaReturnUrl) ?: returnURL)?.let {
            // Goes through the validating setter, so an unaccepted URL is not kept.
            this.returnURL = it
        }
        (attributes.getKlarnaLoggingLevel(ExpressButtonStyleables.KlarnaSignInButton_klarnaLoggingLevel)
            ?: loggingLevel)?.let {
            this.loggingLevel = it
        }
        // Recycled once after all reads; no attribute may be read from it after this.
        attributes.recycle()
    }

    /**
     * Reports unavailability of the SDK to the Event Handler and Analytics.
     *
     * @param action The specific action that was attempted when the failure occurred.
     * @param error The message of the error that occurred.
     */
    private fun reportSdkUnavailable(action: String?, error: String?) {
        // This can run when the controller failed to build, in which case the instance id passed
        // on is null.
        eventHandler?.onError(this, SdkNotAvailableError(controller?.analyticsManager?.getInstanceId()))

        // For action "instantiate" and error "boom" this gives "Klarna SDK is not available for
        // action: instantiate. Error: boom."
        val logMessage = "Klarna SDK is not available${action?.let { " for action: $it" }}." +
            (error?.let { " Error: $it" } ?: "")
        logError(logMessage)

        controller.logEvent(
            analyticsError("sdkNotAvailable", logMessage)
                .addParam("loggedFrom" to this::class.java.name)
                .apply {
                    // The action parameter is added only when it has visible text.
                    if (action != null && action.isNotBlank()) {
                        addParam("action" to action)
                    }
                }
        )
    }

    /**
     * When attaching the Klarna Sign In Button to the parent container, track the event with analytics.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        controller.logEvent(
            analyticsEvent(Analytics.Event.SIGN_IN_BUTTON_ATTACHED)
                .withComponent(this)
                .payload(SignInButtonPayload.fromButton(this))
        )

        // Resume observing the controller state after a previous detach; re-adding the same
        // observer has no effect.
        renderer?.let { controller?.getStateLiveData()?.observeForever(it) }
    }

    /**
     * When detaching the Klarna Sign In Button from the parent container, track the event with analytics and
     * stop the renderer from observing the controller state.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        controller.logEvent(
            analyticsEvent(Analytics.Event.SIGN_IN_BUTTON_DETACHED)
                .withComponent(this)
                .payload(SignInButtonPayload.fromButton(this))
        )

        // Without a renderer there is no observer to remove.
        val renderer = renderer ?: return
        controller?.getStateLiveData()?.removeObserver(renderer)
    }

    /**
     * Converts the current dimensions to a measure specification for the component.
     *
     * @param widthMeasureSpec The width measure specification.
     * @param heightMeasureSpec The height measure specification.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val renderer = renderer
        if (renderer != null) {
            // The renderer's preferred width and height are combined with maxWidth and maxHeight
            // and the incoming specs. When there is no renderer, the specs are passed through
            // unchanged.
            val dim = resolveMeasureSpecs(
                widthMeasureSpec,
                heightMeasureSpec,
                renderer.measureWidth(),
                maxWidth, renderer.measureHeight(),
                maxHeight
            )
            super.onMeasure(dim.first, dim.second)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Restores a previously saved instance state to this custom view.
     *
     * @param state The state to restore as a [Parcelable].
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // check the input is a [Bundle] that may contain UI related data
        if (state is Bundle) {
            // Any exception stops the remaining restores and is only logged. Because super state
            // is restored last, a failure earlier also skips it.
            try {
                // restore values from a saved instance
                state.getString(KEY_SIGN_IN_CLIENT_ID)?.let {
                    clientId = it
                }
                state.getString(KEY_SIGN_IN_SCOPE)?.let {
                    scope = it
                }
                state.getString(KEY_SIGN_IN_MARKET)?.let {
                    market = it
                }
                state.getString(KEY_SIGN_IN_LOCALE)?.let {
                    locale = it
                }
                // A missing key reads as 0 for width and height, and as VISIBLE for visibility,
                // since VISIBLE is 0.
                layoutParams.width = state.getInt(KEY_SIGN_IN_WIDTH)
                layoutParams.height = state.getInt(KEY_SIGN_IN_HEIGHT)
                visibility = state.getInt(KEY_SIGN_IN_VISIBILITY)
                // A missing key reads as false, which disables the button.
                isEnabled = state.getBoolean(KEY_SIGN_IN_ENABLED)
                state.getString(KEY_SIGN_IN_RETURN_URL)?.let {
                    // The validating setter applies here, so a restored URL is kept only if the
                    // controller accepts it.
                    returnURL = it
                }
                (state.getSerializable(KEY_SIGN_IN_BUTTON_SHAPE) as? KlarnaButtonShape)?.let {
                    buttonShape = it
                }
                (state.getSerializable(KEY_SIGN_IN_BUTTON_LABEL) as? KlarnaButtonLabel)?.let {
                    buttonLabel = it
                }
                (state.getSerializable(KEY_SIGN_IN_BUTTON_THEME) as? KlarnaButtonTheme)?.let {
                    buttonTheme = it
                }
                (state.getSerializable(KEY_SIGN_IN_REGION) as? KlarnaRegion)?.let {
                    region = it
                }
                (state.getSerializable(KEY_SIGN_IN_ENVIRONMENT) as? KlarnaEnvironment)?.let {
                    environment = it
                }
                (state.getSerializable(KEY_SIGN_IN_THEME) as? KlarnaTheme)?.let {
                    theme = it
                }
                (state.getSerializable(KEY_SIGN_IN_RESOURCE_ENDPOINT) as? KlarnaResourceEndpoint)?.let {
                    resourceEndpoint = it
                }
                // The key must match the one used in onSaveInstanceState; otherwise the parent
                // state is silently skipped.
                state.getParcelable<Parcelable>(KEY_SIGN_IN_SUPER_STATE)?.let {
                    super.onRestoreInstanceState(it)
                }
            } catch (throwable: Throwable) {
                logError("Failed to restore saved instance state values in Sign In With Klarna Button. Error: ${throwable.message}")
            }
        } else {
            // Anything that is not the Bundle produced by onSaveInstanceState is handed to the
            // parent unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Saves the current instance state using a [Parcelable].
     *
     * @return A [Parcelable] representing the instance state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The parent's state is nested under its own key so the returned Bundle can stand in for
        // it.
        bundle.putParcelable(KEY_SIGN_IN_SUPER_STATE, super.onSaveInstanceState())
        bundle.putString(KEY_SIGN_IN_CLIENT_ID, clientId)
        bundle.putString(KEY_SIGN_IN_SCOPE, scope)
        bundle.putString(KEY_SIGN_IN_MARKET, market)
        bundle.putString(KEY_SIGN_IN_LOCALE, locale)
        bundle.putInt(KEY_SIGN_IN_WIDTH, layoutParams.width)
        bundle.putInt(KEY_SIGN_IN_HEIGHT, layoutParams.height)
        bundle.putInt(KEY_SIGN_IN_VISIBILITY, visibility)
        bundle.putBoolean(KEY_SIGN_IN_ENABLED, isEnabled)
        // Enum values are stored as Serializable. onRestoreInstanceState casts them back with as?,
        // so a mismatched type is ignored rather than thrown.
        bundle.putSerializable(KEY_SIGN_IN_BUTTON_THEME, buttonTheme)
        bundle.putSerializable(KEY_SIGN_IN_BUTTON_SHAPE, buttonShape)
        bundle.putSerializable(KEY_SIGN_IN_BUTTON_LABEL, buttonLabel)
        bundle.putSerializable(KEY_SIGN_IN_REGION, region)
        bundle.putSerializable(KEY_SIGN_IN_ENVIRONMENT, environment)
        bundle.putSerializable(KEY_SIGN_IN_THEME, theme)
        bundle.putSerializable(KEY_SIGN_IN_RESOURCE_ENDPOINT, resourceEndpoint)
        bundle.putString(KEY_SIGN_IN_RETURN_URL, returnURL)
        return bundle
    }

    companion object {
        /**
         * The event name reported to the handler when the button is tapped.
         */
        private const val EVENT_KLARNA_SIGN_IN_USER_TAPPED_BUTTON = "KlarnaSignInUserTappedButton"

        /**
         * Each key must be used identically in onSaveInstanceState and onRestoreInstanceState.
         */
        private const val KEY_SIGN_IN_CLIENT_ID = "KEY_SIGN_IN_CLIENT_ID"
        private const val KEY_SIGN_IN_MARKET = "KEY_SIGN_IN_MARKET"
        private const val KEY_SIGN_IN_BUTTON_SHAPE = "KEY_SIGN_IN_BUTTON_SHAPE"
        private const val KEY_SIGN_IN_BUTTON_THEME = "KEY_SIGN_IN_BUTTON_THEME"
        private const val KEY_SIGN_IN_BUTTON_LABEL = "KEY_SIGN_IN_BUTTON_LABEL"
        private const val KEY_SIGN_IN_WIDTH = "KEY_SIGN_IN_WIDTH"
        private const val KEY_SIGN_IN_HEIGHT = "KEY_SIGN_IN_HEIGHT"
        private const val KEY_SIGN_IN_VISIBILITY = "KEY_SIGN_IN_VISIBILITY"
        private const val KEY_SIGN_IN_ENABLED = "KEY_SIGN_IN_ENABLED"
        private const val KEY_SIGN_IN_REGION = "KEY_SIGN_IN_REGION"
        private const val KEY_SIGN_IN_ENVIRONMENT = "KEY_SIGN_IN_ENVIRONMENT"

        private const val KEY_SIGN_IN_THEME = "KEY_SIGN_IN_THEME"
        private const val KEY_SIGN_IN_RESOURCE_ENDPOINT = "KEY_SIGN_IN_RESOURCE_ENDPOINT"
        private const val KEY_SIGN_IN_RETURN_URL = "KEY_SIGN_IN_RETURN_URL"
        private const val KEY_SIGN_IN_SUPER_STATE = "KEY_SIGN_IN_SUPER_STATE"
        private const val KEY_SIGN_IN_SCOPE = "KEY_SIGN_IN_SCOPE"
        private const val KEY_SIGN_IN_LOCALE = "KEY_SIGN_IN_LOCALE"
    }
}
