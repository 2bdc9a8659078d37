package io.uacf.core.app

import android.content.Context
import com.fennora.core.logging.RollingLogHelper
import com.fennora.core.util.Ln
import io.opentracing.Tracer
import io.uacf.core.auth.UacfAuthProvider
import okhttp3.OkHttpClient

/**
 * Instances come only from Builder, which enforces the required fields.
 */
class UacfBaseSDKConfig private constructor(
    val context: Context,
    val appId: UacfAppId,
    val appVersion: String,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String?,
    val envType: EnvironmentType,
    val authProvider: UacfAuthProvider? = null,
    val okHttpClient: OkHttpClient? = null,
    val tracer: Tracer? = null) {


    enum class EnvironmentType {
        TEST_INTEGRATION,
        PRODUCTION,
        PRODUCTION_CHINA
    }

    class Builder {
        private var context: Context? = null
        private var appId: UacfAppId? = null
        private var appVersion: String? = null
        private var clientId: String? = null
        private var clientSecret: String? = null
        private var redirectUri: String? = null
        private var envType: EnvironmentType? = null
        private var authProvider: UacfAuthProvider? = null
        private var okHttpClient: OkHttpClient? = null
        private var tracer: Tracer? = null

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setAppId(appId: UacfAppId): Builder {
            this.appId = appId
            return this
        }

        fun setAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun setClientId(clientId: String): Builder {
            this.clientId = clientId
            return this
        }

        fun setClientSecret(clientSecret: String): Builder {
            this.clientSecret = clientSecret
            return this
        }

        fun setRedirectUri(redirectUri: String?): Builder {
            this.redirectUri = redirectUri
            return this
        }

        fun setEnvironmentType(envType: EnvironmentType): Builder {
            this.envType = envType
            return this
        }

        /**
         * Calling this with no argument clears any provider set earlier.
         */
        fun setAuthProvider(authProvider: UacfAuthProvider? = null): Builder {
            this.authProvider = authProvider
            return this
        }

        fun setOKHttpClient(okHttpClient: OkHttpClient?): Builder {
            this.okHttpClient = okHttpClient
            return this
        }

        fun setTracer(tracer: Tracer?): Builder {
            this.tracer = tracer
            return this
        }

        fun build(): UacfBaseSDKConfig {

            // The rolling log helper is installed before any check runs, so it happens even when
            // build() then throws; it receives the context while that may still be null.
            Ln.setRollingLogHelper(RollingLogHelper.createRollingLogHelperInstanceForFS(context))

            // Each check throws IllegalStateException naming the first missing required field;
            // redirectUri, authProvider, okHttpClient and tracer may stay null.
            check(context != null) { "Context cannot be null" }
            check(appId != null) { "AppId cannot be null" }
            // Only null is rejected here; an empty version string passes despite the message.
            check(appVersion != null) { "AppVersion cannot be null or empty" }
            check(clientId != null) { "clientId cannot be null" }
            check(clientSecret != null) { "clientSecret cannot be null" }
            check(envType != null) { "EnvironmentType cannot be null" }

            // The !! casts cannot fail because the checks above already rejected null for each of
            // these fields.
            return UacfBaseSDKConfig(context!!, appId!!, appVersion!!, clientId!!,
                    clientSecret!!, redirectUri, envType!!, authProvider, okHttpClient, tracer)
        }
    }
}
