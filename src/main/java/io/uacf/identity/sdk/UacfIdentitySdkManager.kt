package io.uacf.identity.sdk

import android.util.Patterns

import com.fennora.core.logging.BaseLogConfig
import com.fennora.core.mapping.UacfGsonFactory
import com.fennora.core.util.ApplicationUtils
import com.fennora.core.util.Ln
import com.fennora.core.util.Strings

import io.uacf.core.api.UacfApiException
import io.uacf.core.api.UacfUserAgentProviderImpl
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.R
import io.uacf.identity.internal.api.ApiEndpoints
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.model.UserStatus
import io.uacf.identity.internal.model.mapper.EnumMapper
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory
import io.uacf.identity.sdk.model.UacfUserStatus
import io.uacf.identity.sdk.model.v2.UacfV2UserEmployeeLevel
import io.uacf.identity.sdk.model.v2.UacfV2UserGender

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * The UacfIdentitySdkManager class is responsible for initiating Identity SDK components and providing users with capabilities
 * to login, register and manage their accounts.
 *
 * This is the main class that needs to be initialized in order to use features of Identity SDK.
 */
object UacfIdentitySdkManager {

    /**
     * Set only after initialize() has finished, so a failure partway through leaves every getter
     * throwing.
     */
    private var isInitialized: Boolean = false

    private var uacfUserSessionIdentitySdk: UacfUserSessionIdentitySdk? = null
    private var uacfPasswordIdentitySdk: UacfPasswordIdentitySdk? = null
    private var uacfUserIdentitySdk: UacfUserIdentitySdk? = null
    private var uacfTokenIdentitySdk: UacfTokenIdentitySdk? = null
    private var uacfVerifierIdentitySdk: UacfVerifierIdentitySdk? = null
    /**
     * Stays set after clearInstances(); only the next initializeSdk() replaces it.
     */
    internal var envType: UacfBaseSDKConfig.EnvironmentType? = null

    /**
     * Accessor method for UacfPasswordIdentitySdkImpl instance
     */
    @JvmStatic
    fun getPasswordIdentitySdk(): UacfPasswordIdentitySdk {
        if (!isInitialized) {
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }
        // The cast cannot fail after initializeSdk(), because initialize() assigns every instance
        // before isInitialized becomes true.
        return uacfPasswordIdentitySdk as UacfPasswordIdentitySdk
    }

    /**
     * Accessor method for UacfTokenIdentitySdkImpl instance
     */
    @JvmStatic
    fun getTokenIdentitySdk(): UacfTokenIdentitySdk {
        if (!isInitialized) {
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }
        return uacfTokenIdentitySdk as UacfTokenIdentitySdk
    }

    /**
     * Accessor method for UacfUserIdentitySdkImpl instance
     */
    @JvmStatic
    fun getUserIdentitySdk(): UacfUserIdentitySdk {
        if (!isInitialized) {
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }
        return uacfUserIdentitySdk as UacfUserIdentitySdk
    }

    /**
     * Accessor method for UacfUserSessionIdentitySdkImpl instance
     */
    @JvmStatic
    fun getUserSessionIdentitySdk(): UacfUserSessionIdentitySdk {
        if (!isInitialized) {
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }
        return uacfUserSessionIdentitySdk as UacfUserSessionIdentitySdk
    }

    /**
     * Accessor method for UacfVerifierIdentitySdkImpl instance
     */
    @JvmStatic
    fun getVerifierIdentitySdk(): UacfVerifierIdentitySdk {
        if (!isInitialized) {
            throw IllegalStateException("UacfIdentitySdkManager.initializeSdk() must be called before calling any methods")
        }
        return uacfVerifierIdentitySdk as UacfVerifierIdentitySdk

    }

    /**
     * This method takes [UacfIdentitySdkInitParams] params to initialize [UacfIdentitySdkManager] singleton instance.
     * It initializes Gson Factory by Registering custom type adapters available to process Uacf Type Data classes.
     * It config logging with application debug flag and upper-cased package name.
     * It config user agent with app id, app version and versioned Identity SDK.
     * It builds the domain for the environment type set in [UacfIdentitySdkInitParams] params
     * Sets envType instance property from the [UacfBaseSDKConfig]
     * Sets up [NetworkOperatorParams] and configures the [RequestHandlerFactory]
     * Initializes instance property of [UacfUserSessionIdentitySdkImpl], [UacfPasswordIdentitySdkImpl]
     * [UacfUserIdentitySdkImpl], [UacfTokenIdentitySdkImpl] and  [UacfVerifierIdentitySdkImpl]
     */
    private fun initialize(sdkInitParams: UacfIdentitySdkInitParams) {
        // Adapters are registered before anything else, so Gson is ready when any request handler
        // first parses a response.
        setupCustomSerializers()

        val baseConfig = sdkInitParams.baseConfig
        val flavorName = Strings.toString(baseConfig.context.packageName)
        val isDebuggable = ApplicationUtils.isDebuggable(baseConfig.context)
        // Locale.ROOT keeps the tag independent of the device locale, for example in Turkish,
        // where "i" would otherwise upper-case to a dotted capital.
        val flavorTag = flavorName.uppercase(Locale.ROOT)
        Ln.setConfig(BaseLogConfig(isDebuggable, flavorTag))

        Ln.d (
            "CONTENT: UacfIdentitySdkFactory#configure with app ID %s",
            baseConfig.appId)

        val appId = baseConfig.appId
        val appVersion = baseConfig.appVersion
        val sdkVersionName = baseConfig.context.getString(R.string.sdk_version_name)
        val sdkVersionCode = baseConfig.context.getString(R.string.sdk_version_code)
        val userAgentProvider = UacfUserAgentProviderImpl("Identity", appId, appVersion, sdkVersionName, sdkVersionCode)

        // This when has no else branch, so adding a new EnvironmentType value will stop it
        // compiling until a base URL is chosen for it.
        val environment = when (baseConfig.envType) {
            UacfBaseSDKConfig.EnvironmentType.PRODUCTION -> ApiEndpoints.API_PRODUCTION
            UacfBaseSDKConfig.EnvironmentType.PRODUCTION_CHINA -> ApiEndpoints.API_PRODUCTION_CHINA
            UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION -> ApiEndpoints.API_INTEGRATION
        }
        envType = baseConfig.envType
        val clientId = baseConfig.clientId
        val clientSecret = baseConfig.clientSecret
        val redirectUri = baseConfig.redirectUri
        val okHttpClient = baseConfig.okHttpClient

        val networkOperatorConfig = NetworkOperatorParams(
            userAgentProvider,
            environment,
            clientId,
            clientSecret,
            redirectUri,
            okHttpClient)

        // The request handlers must be configured before the implementations below are built,
        // because those delegate every call to RequestHandlerFactory.
        RequestHandlerFactory.initialize(networkOperatorConfig, baseConfig.appId)

        uacfUserSessionIdentitySdk = UacfUserSessionIdentitySdkImpl(sdkInitParams)
        uacfPasswordIdentitySdk = UacfPasswordIdentitySdkImpl(sdkInitParams)
        uacfUserIdentitySdk = UacfUserIdentitySdkImpl(sdkInitParams)
        uacfTokenIdentitySdk = UacfTokenIdentitySdkImpl(sdkInitParams)
        uacfVerifierIdentitySdk = UacfVerifierIdentitySdkImpl(sdkInitParams)
    }

    /**
     * The singleton initializer
     *
     * @param [sdkInitParams] Provides public inputs required by the Identity SDK.
     * A valid value of this parameter is required in order to make APIs work in Identity SDK
     * It also sets isInitialized to true to let the getters know that the initialize method
     * has already been called.
     *@see UacfIdentitySdkInitParams
     */
    @JvmStatic
    fun initializeSdk(sdkInitParams: UacfIdentitySdkInitParams) {
        // Calling this again rebuilds all instances and registers the type adapters a second time.
        initialize(sdkInitParams)

        isInitialized = true
    }

    /**
     * Resets to the state before initialization, so the getters throw again; envType is not
     * cleared.
     */
    internal fun clearInstances() {
        isInitialized = false
        uacfTokenIdentitySdk = null
        uacfVerifierIdentitySdk = null
        uacfPasswordIdentitySdk = null
        uacfUserIdentitySdk = null
        uacfUserSessionIdentitySdk = null
    }

    /**
     * This method registers custom type adapters required to deserialize and
     * and serialize corresponding Identity SDK data classes
     */
    fun setupCustomSerializers(){
        // Each enum gets a deserializer and a serializer, so it converts through EnumMapper in
        // both directions.
        UacfGsonFactory.addTypeAdapter(UacfV2UserGender::class.java, EnumMapper.Deserializer())
        UacfGsonFactory.addTypeAdapter(UacfV2UserGender::class.java, EnumMapper.Serializer())

        UacfGsonFactory.addTypeAdapter(UacfUserStatus::class.java, EnumMapper.Deserializer())
        UacfGsonFactory.addTypeAdapter(UacfUserStatus::class.java, EnumMapper.Serializer())

        UacfGsonFactory.addTypeAdapter(UserStatus::class.java, EnumMapper.Deserializer())
        UacfGsonFactory.addTypeAdapter(UserStatus::class.java, EnumMapper.Serializer())

        UacfGsonFactory.addTypeAdapter(UacfV2UserEmployeeLevel::class.java, EnumMapper.Deserializer())
        UacfGsonFactory.addTypeAdapter(UacfV2UserEmployeeLevel::class.java, EnumMapper.Serializer())
    }

    /**
     * This method checks the validity of the email address passed to the method by matching it to the
     * regular expression defined. The exception is thrown if the email address does not match the
     * defined regular expression
     */
    @Throws(UacfApiException::class)
    internal fun validateEmailAddress(emailAddress: String) {
        // Strings.toString wraps the value before matching; any string that is not a well-formed
        // address throws.
        if (!Patterns.EMAIL_ADDRESS.matcher(Strings.toString(emailAddress)).matches()) {
            throw UacfApiException("invalid_email_address", "Incorrectly formatted email address")
        }
    }

    /**
     * This method checks the validity of the social media params passed to the method which include
     * the socialNetworkAppId and the socialNetworkAccessToken. The exception is thrown if either of them
     * is empty.
     */
    @Throws(UacfApiException::class)
    internal fun validateSocialMediaParams(socialMediaParams: SocialMediaParams) {
        // Only empty strings are rejected; a string made only of whitespace passes.
        if(socialMediaParams.socialNetworkAppId.isEmpty()) {
            throw UacfApiException("invalid_app_id", "socialNetworkAppId may not be null or empty")
        }
        if (socialMediaParams.socialNetworkAccessToken.isEmpty()) {
            throw UacfApiException("invalid_social_network_access_token",
                    "socialNetworkAccessToken may not be null or empty")
        }
    }
}
