package com.ua.rensatix.misc.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.adobe.marketing.mobile.MobileCore
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ua.zenvenix.ecomm.components.common.util.AdobeTargetUtils
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.service.ShopStartupJobIntentService
import com.ua.rensatix.common.ui.AppIsUpToDate
import com.ua.rensatix.common.ui.AppVersionStatus
import com.ua.rensatix.common.ui.AppVersionViewModel
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.NoNetworkActivity
import com.ua.rensatix.common.ui.PreferredAppUpdate
import com.ua.rensatix.common.ui.RequiredAppUpdate
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.navigateToPlayStore
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import app.auth.storage.AuthStorage
import app.auth.storage.EventBus

class WelcomeActivity : BaseActivity() {

    @Inject
    lateinit var personalizationPreferencesDataManager: PersonalizationPreferencesDataManager

    private val appVersionViewModel: AppVersionViewModel by viewModels()

    private var isActivityRunning: Boolean = false

    private var deepLink: Uri? = null
    private var appVersionStatus: AppVersionStatus? = null
    private val repeatedCheckInterval = 200L

    private val handler = Handler()

    private val startUpDataToBeRefreshed: ArrayList<String> = ArrayList()

    private val compositeDisposable = CompositeDisposable()

    private val authResponseCacheWrapper: AuthStorage = EventBus.instance

    private var isOnline = true

    private fun displayPreferredAppUpdateAlert(appUpdateAlert: PreferredAppUpdate) {
        Timber.d("WelcomeActivity.displayPreferredAppUpdateAlert: appUpdateAlert:$appUpdateAlert")

        // Both Cancel and dismissing the dialog continue startup, because the update is optional.
        // Only OK leaves for the store.
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.required_upgrade_dialog_title)
            .setMessage(appUpdateAlert.message ?: getString(R.string.required_upgrade_default_message))
            .setPositiveButton(com.ua.zenvenix.ecomm.components.R.string.armour_dialog_ok) { _, _ -> this@WelcomeActivity.navigateToPlayStore() }
            .setNegativeButton(com.ua.zenvenix.ecomm.components.R.string.armour_dialog_cancel) { _, _ -> saveVersionStatusAndProceed(appUpdateAlert) }
            .setOnCancelListener {
                saveVersionStatusAndProceed(appUpdateAlert)
            }
            .show()
    }

    /**
     * The dialog cannot be cancelled or dismissed by touching outside it, so there is no way past
     * a required update.
     */
    private fun displayRequiredAppUpdateAlert(appUpdateAlert: RequiredAppUpdate) {
        Timber.d("WelcomeActivity.displayRequiredAppUpdateAlert: appUpdateAlert:$appUpdateAlert")

        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.required_upgrade_dialog_title)
            .setMessage(appUpdateAlert.message ?: getString(R.string.required_upgrade_default_message))
            .setPositiveButton(com.ua.zenvenix.ecomm.components.R.string.armour_dialog_ok, null)
            .setCancelable(false)
            .show()

        dialog.setCanceledOnTouchOutside(false)
        // The click listener is attached after show() so it replaces the default handler. That
        // keeps the dialog open after OK, and the user returns to it on coming back from the
        // store.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener() {this@WelcomeActivity.navigateToPlayStore() }
    }

    /**
     * Stays silent until the version status is known and the device is online. Each exit here
     * leaves the splash up without navigating, so a later callback has to call this again.
     */
    private fun goToNextActivity(appVersionStatus: AppVersionStatus?) {
        // The connectivity subscriber clears isOnline just before it opens NoNetworkActivity and
        // finishes. Returning here stops a second screen from being started on top of it.
        if (!isOnline) return

        // A null status means the version check has not answered yet, so no poll is rescheduled.
        // The check's callback, through saveVersionStatusAndProceed, calls this method again.
        appVersionStatus ?: return

        if (preferenceManager.onboardingVideoWatched == true
            && !preferenceManager.isReOnboardingInProgress
        ) {

            // With a deep link set, this method never navigates and never reschedules itself.
            if (deepLink != null) {
                return
            }

            // The readiness check is repeated here because this method is also reached straight
            // from the version callbacks, not only from goToNextActivityRunnable.
            if (preferenceManager.isIdentityUserRefreshed != true
                || authResponseCacheWrapper.token == null
                || !startUpDataToBeRefreshed.isEmpty()
            ) {
                // Not ready yet, check again shortly
                handler.postDelayed(goToNextActivityRunnable, repeatedCheckInterval)
                return
            }

            Timber.i(
                "All required data has been refreshed, about to go to the Main activity... " +
                    "%s - %s - %s",
                Locale.getDefault(),
                Locale.getDefault().country,
                Locale.getDefault().language
            )

            // This assigns the activity's own intent property, which is then reused below for the
            // shared extras and the launch.
            intent = Intent(this, MainActivity::class.java)
            // True when an update dialog was shown, so MainActivity can tell whether the user
            // already saw one. Only AppIsUpToDate gives false.
            intent.putExtra("app_version_dialog_displayed", appVersionStatus !is AppIsUpToDate)
        } else {

            if (!preferenceManager.isOnboardingPreferencesRefreshed) {

                Timber.i("User has not gone through on-boarding, waiting to fetch on-boarding preferences")

                // These are appended, not replaced, so repeated passes can add duplicates.
                // processAppInitDataUpdates checks every element, so all copies of an item are
                // removed in the same pass once its flag is set.
                startUpDataToBeRefreshed.add("OnboardingPreferences")
                startUpDataToBeRefreshed.add("SettingsPreferences")
                handler.postDelayed(goToNextActivityRunnable, repeatedCheckInterval)
                return
            }
            Timber.i("User has not gone through on-boarding, re-directing to on-boarding flow")
            intent = Intent(this, OnboardingVideoActivity::class.java)
        }

        intent.putExtra("app_launch", true)
        startActivity(intent)

        // Drops any poll still queued, so neither runnable fires against this finished activity.
        handler.removeCallbacks(goToNextActivityRunnable)
        handler.removeCallbacks(checkAuthTokenValidationRunnable)

        // 0 means no enter animation; only the splash fades out.
        overridePendingTransition(0, R.anim.splash_fade_out)

        finish()
    }

    private fun processAppInitDataUpdates() {

        // Removal goes through the iterator because removing from the list while looping over it
        // would throw ConcurrentModificationException.
        val dataItemsIterator = startUpDataToBeRefreshed.iterator()

        while (dataItemsIterator.hasNext()) {
            val dataItem = dataItemsIterator.next()

            // An item whose flag is still false, or whose name matches no branch, stays in the
            // list. That keeps startUpDataToBeRefreshed non-empty, and the poll keeps waiting.
            when {
                dataItem == "BrowseCategoryNavigation"
                    && preferenceManager.isBrowseCategoryNavigationRefreshed -> {
                    dataItemsIterator.remove()
                    Timber.d("Browse Category Nav. data refreshed(Next Activity)!")
                }
                dataItem == "Explore"
                    && preferenceManager.isForYouCardsRefreshed -> {
                    dataItemsIterator.remove()
                    Timber.d("For You data refreshed!")
                }
                dataItem == "ButtonStyles"
                    && preferenceManager.isButtonStylesRefreshed -> {
                    dataItemsIterator.remove()
                    Timber.d("Button Styles data refreshed!")
                }
                dataItem == "TextStyles"
                    && preferenceManager.isTextStylesRefreshed -> {
                    dataItemsIterator.remove()
                    Timber.d("Text Styles data refreshed!")
                }
                dataItem == "DefaultGridV2"
                    && preferenceManager.isDefaultGridRefreshed -> {
                    dataItemsIterator.remove()
                    Timber.d("Default grid data(v2) refreshed!")
                }
                dataItem == "GridsV2"
                    && preferenceManager.isAllGridsRefreshed -> {
                    dataItemsIterator.remove()
                    Timber.d("All grids data(v2) refreshed!")
                }
                dataItem == "OnboardingPreferences"
                    && preferenceManager.isOnboardingPreferencesRefreshed -> {
                    dataItemsIterator.remove()
                    Timber.d("Onboarding preferences data refreshed!")
                }
                dataItem == "SettingsPreferences"
                    && preferenceManager.isSettingsPreferencesRefreshed -> {
                    dataItemsIterator.remove()
                    Timber.d("Settings preferences data refreshed!")
                }
            }
        }
    }

    private fun registerSfmcContact() {
        val contactKey = preferenceManager.salesForceMarketCloudDeviceId
        contactKey?.let {
            identityManager.registerSfmcContact(it)
        }
    }

    private fun saveAdobeTargetTestConfiguration() {

        AdobeTargetUtils.getStickyAddToBagConfig(
            {
                if (it != null) {
                    // Gson fills the fields from JSON. A missing useStickyButton stays false.
                    val jsonConfig = Gson().fromJson(it, PdpStickyAddToBagConfig::class.java)
                    preferenceManager.setDisplayStickyAddToBagOnPdp(jsonConfig.useStickyButton)
                    Timber.i(
                        "Will display sticky add to bag on PDP ? %b",
                        preferenceManager.displayStickyAddToBagOnPdp()
                    )
                } else {
                    // A null Adobe Target response turns the sticky button off instead of keeping
                    // a value saved earlier.
                    preferenceManager.setDisplayStickyAddToBagOnPdp(false)
                    Timber.i(
                        "(Null data from Adobe) Will display sticky add to bag on PDP ? %b",
                        preferenceManager.displayStickyAddToBagOnPdp()
                    )
                }
            },
            ShopUtils.getAdobeTargetEnvironmentPropertyValue(preferenceManager)
        )

        AdobeTargetUtils.getForYouRedesignConfig(
            {
                if (it != null) {
                    val jsonConfig = Gson().fromJson(it, ForYouRedesignConfig::class.java)
                    preferenceManager.forYouRedesignTestGroup = jsonConfig.testGroup
                    Timber.i(
                        "For You Redesign test group ? %s",
                        preferenceManager.forYouRedesignTestGroup
                    )
                } else {
                    // A null response stores "default" so the test group is never left unset.
                    preferenceManager.forYouRedesignTestGroup = "default"
                    Timber.i("(Null data from Adobe) Will use 'default' For You Redesign test group.")
                }
            },
            ShopUtils.getAdobeTargetEnvironmentPropertyValue(preferenceManager)
        )
    }

    private var appInRunningState = false

    private var isBranchCheckCompleted: Boolean = false
    private var isAppResumedFromBackground: Boolean = false

    /**
     * Used only on the resumed-from-background path. It polls every 200 ms until the startup
     * service marks the token validated, then finishes without opening any screen, so the task
     * underneath is shown again.
     */
    private val checkAuthTokenValidationRunnable = object : Runnable {
        override fun run() {

            if (preferenceManager.isUacapiAuthTokenValidated) {
                Timber.i("Auth Token has been validated/refreshed as needed.")
                finish()
            } else {
                Timber.d("Still waiting for Auth Token to be validated...")
                handler.postDelayed(this, repeatedCheckInterval)
            }
        }
    }

    /**
     * This is the main startup poll. Navigation needs four things: the identity user is refreshed,
     * a token is cached, onStart has run, and every startup data item has been cleared.
     */
    private val goToNextActivityRunnable = object : Runnable {
        override fun run() {

            if (preferenceManager.isIdentityUserRefreshed == true
                && authResponseCacheWrapper.token != null
                && isBranchCheckCompleted == true
                && startUpDataToBeRefreshed.isEmpty()
            ) {

                goToNextActivity(appVersionStatus)
            } else {

                Timber.d(
                    "Uacapi token saved ? %b, isBranchCheckCompleted ? %b identity-user-refreshed ? %b, " +
                        "Still waiting to refresh these data items(before going to next activity): %s",
                    authResponseCacheWrapper.token != null,
                    isBranchCheckCompleted,
                    preferenceManager.isIdentityUserRefreshed,
                    startUpDataToBeRefreshed
                )

                // Removing finished items between the two checks lets navigation happen on this
                // tick instead of waiting 200 ms more.
                processAppInitDataUpdates()

                if (preferenceManager.isIdentityUserRefreshed == true
                    && authResponseCacheWrapper.token != null
                    && isBranchCheckCompleted == true
                    && startUpDataToBeRefreshed.isEmpty()
                ) {

                    Timber.i("All required data has been refreshed, about to go to the next activity...")

                    goToNextActivity(appVersionStatus)
                } else {

                    // Checked again every 200 ms, with no upper limit.
                    handler.postDelayed(this, repeatedCheckInterval)
                }
            }
        }
    }

    /**
     * The first poll is delayed this long (2000 ms) so a cold-start splash stays visible. It
     * becomes 0 when the splash was already shown in this process.
     */
    private var splashScreenMinWaitDuration = 2000L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so these come before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        super.onCreate(savedInstanceState)
        component().inject(this)
        Timber.d("WelcomeActivity.onCreate:")

        compositeDisposable.add(
            appVersionViewModel.appVersionStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onAppVersionStatus(it)
                    },
                    {
                        Timber.e(it, "WelcomeActivity.appVersion:")
                        val message = it.message ?: "Unexpected error when fetching App Updates data"

                        Timber.e(
                            LoggingAnalyticEvent.CmsContentError(
                                message,
                                "App Updates",
                                preferenceManager.cmsUrl,
                                preferenceManager.cloudCmsPreferences?.batchTitle
                            )
                        )

                        // A failed version fetch is treated as up to date, so startup is not
                        // blocked by an unreachable update source.
                        saveVersionStatusAndProceed(AppIsUpToDate)
                    }
                )
        )

        Timber.d("WelcomeActivity.onCreate:")
        compositeDisposable.add(
            ShopApplication.applicationInstance.component().provideNetworkListener().isConnected
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.i("WelcomeActivity.isConnected:$it")
                        if (!it) {
                            isOnline = false
                            val noNetworkIntent = Intent(this, NoNetworkActivity::class.java)
                            // FLAG_ACTIVITY_CLEAR_TOP stops duplicate no-network screens from
                            // stacking up if this fires more than once.
                            noNetworkIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            noNetworkIntent.putExtra("first_activity", true)
                            startActivity(noNetworkIntent)
                            finish()
                        }
                    },
                    {
                        Timber.e(it, "WelcomeActivity.isConnected:")
                    }
                )
        )

        // This is a bitmask test: the flag is present when the system brought an existing task to
        // the front, not when a new launch happened.
        isAppResumedFromBackground = intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT ==
            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT

        Timber.i("isAppResumedFromBackground ? %b", isAppResumedFromBackground)

        if (isAppResumedFromBackground && deepLink == null) {

            // The flag is reset before the work is enqueued, so the token check waits for a fresh
            // result instead of a stale true.
            preferenceManager.isUacapiAuthTokenValidated = false
            validateAuthToken()

            Timber.i("App is running in the background. Will validate auth token & finish activity(no deep-link).")

            handler.postDelayed(checkAuthTokenValidationRunnable, repeatedCheckInterval)
        } else {

            saveAdobeTargetTestConfiguration()

            // splashScreenShown lives on the application object, so it survives this activity.
            // Later welcomes in the same process skip the layout and the splash analytics.
            appInRunningState = ShopApplication.splashScreenShown

            Timber.i("Deep-link Uri: %s appInRunningState: %b", deepLink, appInRunningState)

            // The list is cleared before the two required items are added, so leftovers from an
            // earlier pass are not carried over.
            startUpDataToBeRefreshed.clear()

            if (!appInRunningState) {

                Timber.i("Cold start, will show splash screen")

                setContentView(R.layout.activity_welcome)
                ShopApplication.splashScreenShown = true
                analyticsManager.splashScreenViewed()
            }

            startUpDataToBeRefreshed.add("OnboardingPreferences")
            startUpDataToBeRefreshed.add("SettingsPreferences")
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        handler.removeCallbacks(goToNextActivityRunnable)
        handler.removeCallbacks(checkAuthTokenValidationRunnable)
        isAppResumedFromBackground = false
        isActivityRunning = false
        super.onDestroy()
    }

    override fun onPause() {
        // super.onPause comes first, as the framework expects, before any work in this override.
        super.onPause()
        this.isActivityRunning = false

        // Register contact info on pause
        registerSfmcContact()

        MobileCore.lifecyclePause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (appInRunningState) {
            // When the splash was already shown, there is no minimum wait, so navigation can start
            // on the first poll.
            splashScreenMinWaitDuration = 0L
        }

        // This is the opposite of the background-resume condition in onCreate. Exactly one of the
        // two runnables is started for a given launch.
        if (!isAppResumedFromBackground || deepLink != null) {
            // Polling starts only after shopConfig reports that it is initialized.
            shopConfig.initialize {
                handler.postDelayed(goToNextActivityRunnable, splashScreenMinWaitDuration)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("WelcomeActivity.onResume:")

        this.isActivityRunning = true

        // Adobe Analytics run when activity resumes
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)
    }

    override fun onStart() {
        super.onStart()
        // This flag is set unconditionally on start, so in the shown code it is always true by the
        // time the poll runs.
        isBranchCheckCompleted = true
    }

    /**
     * The status is stored so the poll, which passes the field, can navigate once the rest of the
     * data is ready.
     */
    private fun saveVersionStatusAndProceed(appVersionStatus: AppVersionStatus) {
        this.appVersionStatus = appVersionStatus
        goToNextActivity(appVersionStatus)
    }

    private fun onAppVersionStatus(appVersionStatus: AppVersionStatus) {
        Timber.d("WelcomeActivity.appVersion: appVersionStatus:$appVersionStatus")

        when (appVersionStatus) {
            is RequiredAppUpdate -> {
                displayRequiredAppUpdateAlert(appVersionStatus)
            }
            is PreferredAppUpdate -> {
                displayPreferredAppUpdateAlert(appVersionStatus)
            }
            AppIsUpToDate -> {
                saveVersionStatusAndProceed(appVersionStatus)
            }
        }
    }

    private fun validateAuthToken() {
        Intent(applicationContext, ShopStartupJobIntentService::class.java).also { intent ->
            intent.putExtra("ValidateAuthTokenOnly", true)
            ShopStartupJobIntentService.enqueueWork(this, intent)
        }
    }

    @SuppressWarnings("FieldNamingConvention")
    inner class ForYouRedesignConfig {
        @SerializedName("testGroup")
        @Expose
        lateinit var testGroup: String
    }

    @SuppressWarnings("PMD.UseVarargs", "FieldNamingConvention")
    inner class PdpStickyAddToBagConfig {
        @SerializedName("useStickyButton")
        @Expose
        var useStickyButton: Boolean = false
            /**
             * The setter is private, so only Gson's reflection writes this value.
             */
            private set
    }
}
