package com.ua.rensatix.common.auth

import android.content.Context
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.app.injection.component.ShopComponent
import io.uacf.core.api.UacfApiEnvironment
import io.uacf.core.app.UacfAppId
import io.uacf.core.app.UacfBaseSDKConfig
import javax.inject.Inject
import timber.log.Timber

class ShopSettings private constructor(private val context: Context) {


    companion object {
        private var instance: ShopSettings? = null

        @JvmStatic
        fun getInstance(context: Context): ShopSettings {
            // Lazy, unsynchronized check: two threads entering together can each build an
            // instance, and the Context from the first call is kept for the life of the process.
            if (instance == null) {
                instance = ShopSettings(context)
            }

            // Non-null here because the branch above assigns it whenever it was null.
            return instance!!
        }
    }

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    var rolloutsApiEnvironment: UacfApiEnvironment? = null
    private set

    /**
     * Read once at construction from a string resource; valueOf throws if the resource does not
     * name a UacfAppId constant.
     */
    val appId: UacfAppId = UacfAppId.valueOf(context.getString(R.string.app_id))

    /**
     * A getter rather than a stored value, so each read builds a new UacfApiEnvironment from
     * current resources.
     */
    private val rolloutsEnvironmentInteg: UacfApiEnvironment
        get() = UacfApiEnvironment(
                context.getString(R.string.rollouts_env_name_integ),
                context.getString(R.string.rollouts_api_url_integ),
                "INTEGRATION_CLIENT_ID",
                "INTEGRATION_CLIENT_SECRET"
        )

    private val rolloutsEnvironmentProd: UacfApiEnvironment
        get() = UacfApiEnvironment(
                context.getString(R.string.rollouts_env_name_prod),
                context.getString(R.string.rollouts_api_url_prod),
                "PRODUCTION_CLIENT_ID",
                "PRODUCTION_CLIENT_SECRET"
        )

    /**
     * Runs after the property initializers above, so preferenceManager is only usable once this
     * injection completes.
     */
    init {
        component(context)
                .inject(this)
    }

    /**
     * The application's graph, so the preferences read here are the ones the rest of the app uses.
     */
    fun component(context: Context): ShopComponent {
        return (context.applicationContext as ShopApplication).component()
    }

    fun getClientId(): String {
        // Any SSO environment other than the production name, including null, falls back to
        // integration credentials.
        return if (preferenceManager.ssoEnvironment == context.getString(R.string.env_name_prod))
            "PRODUCTION_CLIENT_ID"
        else "INTEGRATION_CLIENT_ID"
    }

    fun getClientSecret(): String {
        return if (preferenceManager.ssoEnvironment == context.getString(R.string.env_name_prod))
            "PRODUCTION_CLIENT_SECRET"
        else "INTEGRATION_CLIENT_SECRET"
    }

    fun getEnvironmentType(): UacfBaseSDKConfig.EnvironmentType {
        return if (preferenceManager.ssoEnvironment == context.getString(R.string.env_name_prod))
            UacfBaseSDKConfig.EnvironmentType.PRODUCTION
        else UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION
    }

    fun setRolloutsEnvironment(env: String) {
        // Only an exact match to the production name selects production; every other value,
        // including an empty string, selects integration.
        if (env== context.getString(R.string.env_name_prod)) {
            Timber.a("Setting Rollouts API env. to Production")
            rolloutsApiEnvironment = rolloutsEnvironmentProd
        } else {
            Timber.a("Setting Rollouts API env. to Integration")
            rolloutsApiEnvironment = rolloutsEnvironmentInteg
        }
    }


}
