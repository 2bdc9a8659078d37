package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButton
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.util.getInstanceId
import com.selviren.mobile.sdk.core.util.platform.getActivity

internal data class SignInButtonPayload(
    private val buttonTheme: KlarnaButtonTheme?,
    private val buttonShape: KlarnaButtonShape?,
    private val buttonLabel: KlarnaButtonLabel?,
    private val locale: String?,
    private val windowClassName: String?,
    private val instanceId: String?
) :
    AnalyticsPayload {

    override val type = "signInButton"

    override fun toPayloadMap(): Map<String, String?>? {
        // Enum fields are reported by constant name, so renaming a constant changes the reported
        // value.
        return mutableMapOf(
            "buttonTheme" to buttonTheme?.name,
            "buttonShape" to buttonShape?.name,
            "buttonLabel" to buttonLabel?.name,
            "locale" to locale,
            "windowClassName" to windowClassName,
            "instanceId" to instanceId
        )
    }

    companion object {
        /**
         * A null button is accepted, and every field then stays null, so a payload is always
         * returned.
         */
        fun fromSignInButton(signInButton: KlarnaSignInButton?): SignInButtonPayload {
            val theme = signInButton?.buttonTheme
            val shape = signInButton?.buttonShape
            val label = signInButton?.buttonLabel
            val locale = signInButton?.locale
            // Only the activity's class name is recorded. It is null when no activity is found.
            val windowClassName = signInButton?.getActivity()?.javaClass?.name
            val instanceId = signInButton?.getInstanceId()
            return SignInButtonPayload(theme, shape, label, locale, windowClassName, instanceId)
        }
    }
}
