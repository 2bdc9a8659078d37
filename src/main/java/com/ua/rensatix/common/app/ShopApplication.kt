/*
 * Brings up the process-wide services in a fixed order in onCreate: the preference stores and auth
 * context first, then the identity SDK, then the Dagger graph and injection, then logging,
 * payment, deep-link, search and marketing SDKs, and last the start-up data subscription.
 * component() builds the graph lazily and keeps it for the life of the process. The instance is
 * held in the companion, so code without a Context can reach it. Changes in user state run the
 * start-up job again, and connectivity is watched for the whole app once
 * startListeningForNetworkGlobally is called.
 */
package com.ua.rensatix.common.app

import android.app.Application
import android.content.Intent
import android.util.LruCache
import app.auth.storage.AuthPreferences
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.okta.authfoundation.AuthFoundation
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.ua.solsavo.CoreMediaPreferences
import com.ua.zenvenix.ecomm.components.checkout.data.PayPalManager
import com.ua.rensatix.R
import com.ua.rensatix.common.app.injection.component.DaggerShopComponent
import com.ua.rensatix.common.app.injection.component.ShopComponent
import com.ua.rensatix.common.app.injection.module.ShopModule
import com.ua.rensatix.common.auth.ShopSettings
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.log.CrashReportingTree
import com.ua.rensatix.common.service.ShopStartupJobIntentService
import com.ua.rensatix.common.ui.NoNetworkActivity
import io.branch.referral.Branch
import io.constructor.core.ConstructorIo
import io.constructor.core.ConstructorIoConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import javax.inject.Inject
import timber.log.Timber

/**
 * The application: builds the app's Dagger graph, starts the parts that nothing else starts (crash
 * reporting log tree, identity SDK, auth and CMS preferences, the melvalor SDK, PayPal, Okta's context, the marketing SDKs) and
 * enqueues the start-up data fetch for the user's state.
 */
class ShopApplication : Application() {

    /**
     * The injected fields are filled by component().inject in onCreate, and none may be read
     * earlier.
     */
    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    /**
     * Its user-state stream drives both the start-up fetch and the marketing cloud registration.
     */
    @Inject
    lateinit var oldIdentityManager: com.ua.zenvenix.ecomm.components.common.IdentityManager

    @Inject
    lateinit var identityManager: com.ua.dallavex.IdentityManager

    @Inject
    lateinit var shopConfig: ShopConfig

    /**
     * Shared in-memory cache: this class writes the Experience Cloud ID into it and reads the
     * advertising id from it.
     */
    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    @Inject
    internal lateinit var paypalManager: PayPalManager

    private lateinit var shopComponent: ShopComponent

    private val disposables = CompositeDisposable()

    /**
     * Non-null once global listening has started; nothing here sets it back to null, so listening
     * starts at most once per process.
     */
    private var networkDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onCreate() {
        super.onCreate()
        // Set first, so getApplicationInstance works for anything the following steps call.
        instance = this

        AuthPreferences.initialize(this)
        CoreMediaPreferences.initialize(this)
        AuthFoundation.initializeAndroidContext(this)
        com.melvalor.android.IntentRouter.initialize(this)
        // The identity manager the graph injects reads the identity SDK when it is built.
        initializeIdentitySdk()

        // Builds the graph on its first call; from this point the injected fields can be used.
        component().inject(this)
        // The More screen's release debug switch restarts the process; the crash reporting
        // tree reads it here.
        Timber.plant(CrashReportingTree(null, preferenceManager.isReleaseDebugMode))

        // Uses the injected manager, so it has to come after inject.
        paypalManager.initialize(this)
        // MainActivity hands each link it opens to Branch's session.
        Branch.getAutoInstance(this)
        // The search client's searches and tracking calls go to its service.
        ConstructorIo.init(this, ConstructorIoConfig(getString(R.string.search_api_key), getString(R.string.search_service_url)))
        // initializeAdobeSdk writes to the injected lruCache, so it too has to come after inject.
        initializeAdobeSdk()
        initializeMarketingCloudSdk()
        // Runs last, once every SDK above has been set up.
        initAppStartupData()
    }

    /** The application's one graph; every screen, view model and service pulls from it. */
    fun component(): ShopComponent {
        // Built on the first call, with the application as ShopModule's context; later calls
        // return the same graph.
        if (!::shopComponent.isInitialized) {
            shopComponent = DaggerShopComponent.builder().shopModule(ShopModule(this)).build()
        }
        return shopComponent
    }

    private fun initializeIdentitySdk() {
        // The app id, client id, client secret and environment type all come from ShopSettings.
        val settings = ShopSettings.getInstance(this)
        val config = UacfBaseSDKConfig.Builder()
            .setContext(this)
            .setAppId(settings.appId)
            .setAppVersion(packageManager.getPackageInfo(packageName, 0).versionName ?: "")
            .setClientId(settings.getClientId())
            .setClientSecret(settings.getClientSecret())
            .setRedirectUri(IDENTITY_REDIRECT_URI)
            .setEnvironmentType(settings.getEnvironmentType())
            .build()
        // Has to run before the graph is built, which is why onCreate calls it ahead of inject.
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(config).build())
    }

    /**
     * Fetches and caches the start-up data (configuration, preferences, navigation, CMS styles) for
     * guests and logged-in users, whenever the user state changes (the fetch re-authenticates, which
     * tells the same state again: only a change fetches anew). A shopper who is not signed in starts
     * logged out: the cold start's fetch authenticates them as a guest.
     */
    fun initAppStartupData() {
        // distinctUntilChanged drops repeated states, subscribeOn moves the subscription onto the
        // io scheduler, and the filter and doOnNext closures decide and act on each state before a
        // job is enqueued.
        disposables.add(
            oldIdentityManager.userStateObservable
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .filter(ShopApplicationInitAppStartupDataClosure)
                .doOnNext(ShopApplicationInitAppStartupDataClosure2)
                .subscribe({
                    // Every state that passes the filter enqueues one start-up job.
                    ShopStartupJobIntentService.enqueueWork(this, Intent(this, ShopStartupJobIntentService::class.java))
                }, ShopApplicationInitAppStartupDataClosure3)
        )
        // A logged-out cold start enqueues a job here as well, apart from the stream.
        if (!oldIdentityManager.isUserLoggedIn()) {
            ShopStartupJobIntentService.enqueueWork(this, Intent(this, ShopStartupJobIntentService::class.java))
        }
    }

    /** Listens for connectivity for the whole app; once a network is lost, the offline screen shows. */
    fun startListeningForNetworkGlobally() {
        // A second call does nothing while the first subscription exists.
        if (networkDisposable != null) return
        // Repeated values are dropped; for example, the sequence true, false, false, true opens
        // the offline screen once.
        networkDisposable = component().provideNetworkListener().isConnected
            .distinctUntilChanged()
            .subscribe({ isConnected ->
                Timber.d("ShopApplication.isConnected: %b", isConnected)
                if (!isConnected) {
                    // NEW_TASK is needed because starting an activity from an Application context
                    // has no task to start it into.
                    startActivity(Intent(this, NoNetworkActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }, ShopApplicationStartListeningForNetworkGloballyClosure2)
    }

    private fun initializeAdobeSdk() {
        // Any exception during Adobe start-up is caught and logged, so onCreate carries on with
        // the other SDKs.
        try {
            MobileCore.setApplication(this)
            // The closure gets the app id and the target property token as a pair.
            MobileCore.start(ShopApplicationInitializeAdobeSdkClosure(ADOBE_APP_ID to ADOBE_TARGET_PROPERTY_TOKEN))
            Identity.getExperienceCloudId(object : AdobeCallbackWithError<String> {
                override fun call(result: String?) {
                    // Cached under the ExperienceCloudId key for other code to read.
                    lruCache.put("ExperienceCloudId", result)
                }

                override fun fail(error: AdobeError?) {
                    Timber.e(ShopApplicationAdobeIdentityError(error))
                }
            })
        } catch (exception: Exception) {
            Timber.e(ShopApplicationAdobeInitError(exception))
        }
    }

    private fun initializeMarketingCloudSdk() {
        // requestSdk hands the SDK to the given closure asynchronously, once it is ready.
        SFMCSdk.requestSdk(ShopApplicationInitializeMarketingCloudSdkClosure1x1(this))
    }

    /** Registers the device for the marketing cloud under the current user (or the device id for guests). */
    fun onSfmcSdkReady(sdk: SFMCSdk) {
        // Every user-state emission goes to the registration closure with the push registration
        // manager and the advertising id; the id is read from the cache once, at subscription, so
        // a later change to it does not reach the closure.
        sdk.mp { push ->
            disposables.add(
                oldIdentityManager.userStateObservable
                    .subscribe(
                        ShopApplicationOnSfmcSdkPushModuleInterfaceReadyClosure3(push.registrationManager, lruCache.get("GoogleAdvertisingId") as String?),
                        ShopApplicationOnSfmcSdkPushModuleInterfaceReadyClosure4,
                    )
            )
        }
    }

    companion object {
        private const val IDENTITY_REDIRECT_URI = "com.ua.rensatix://identity/callback"
        private const val ADOBE_APP_ID = "ADOBE_APP_ID"
        private const val ADOBE_TARGET_PROPERTY_TOKEN = "ADOBE_TARGET_PROPERTY_TOKEN"

        /**
         * Set in onCreate; reading applicationInstance before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: ShopApplication

        /** Set while the splash screen has been shown once in this process. */
        @JvmStatic
        var splashScreenShown = false

        val applicationInstance: ShopApplication
            /**
             * Renaming the getter keeps it from clashing on the JVM with the companion's
             * getApplicationInstance() function.
             */
            @JvmName("applicationInstance") get() = instance

        @JvmStatic
        fun getApplicationInstance(): ShopApplication = instance
    }
}
