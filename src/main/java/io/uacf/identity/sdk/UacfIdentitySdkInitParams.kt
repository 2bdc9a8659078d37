package io.uacf.identity.sdk

import io.uacf.core.app.UacfBaseSDKConfig

class UacfIdentitySdkInitParams private constructor(
    internal val baseConfig: UacfBaseSDKConfig) {

    class Builder(private val baseConfigParams: UacfBaseSDKConfig) {

        fun build(): UacfIdentitySdkInitParams {
            // Only a null redirect URI is rejected here; an empty string still passes despite the
            // message.
            if (baseConfigParams.redirectUri == null) {
                throw IllegalStateException("RedirectUri cannot be empty")
            }
            // The private constructor means every instance has passed this check.
            return UacfIdentitySdkInitParams(baseConfigParams)
        }
    }
}
