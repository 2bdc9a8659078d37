package com.melvalor.android.internal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melvalor.android.internal.util.DeviceInfo;
import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.HostAppUtil;
import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.NetworkingUtil;
import com.melvalor.android.internal.util.PromoteUtil;
import com.melvalor.android.internal.util.StringUtil;
import com.melvalor.android.IntentRouter;
import com.melvalor.android.Link;
import com.melvalor.android.TrackedScreen;

/**
 * Core engine behind the routing API. Most state is touched only on the main thread, and every
 * method that asserts it is reached by posting work through ErrorReporter.postTask or from
 * main-thread callbacks. When initialize() has not run first, the instance stays inert: all
 * listeners are null and disabled is forced true.
 */
final class MelvalorCore extends IntentRouter {
    private static final String TAG = "Melvalor";
    
    /**
     * Set only by initialize() after its checks pass. It is volatile because the constructor and
     * the public entry points may read it off the main thread.
     */
    private static volatile boolean initialized;
    /**
     * Guards initialize() so only the first call proceeds. It also lets the constructor tell
     * "never called" apart from "called but failed".
     */
    private static AtomicBoolean initializeCalled = new AtomicBoolean(false);
    
    private AppLifecycleManager lifecycle;
    private AnalyticsTracker analytics;
    private ConfigFetcher configFetcher;
    private ForegroundTracker foregroundTracker;
    private CampaignDispatcher campaignManager;
    private EventQueue eventQueue;
    private PushTokenManager screenTracker;
    private InAppMessageManager inAppMessageManager;
    
    private String userId;
    private String accountId;
    private JSONObject customAttributes;
    private String testCampaignId;
    private ErrorReporter.DelayedTask testTimeoutTask;
    /**
     * Volatile because isStarted and isStartedAndEnabled can be read from any thread, while writes
     * happen only inside main-thread tasks.
     */
    private volatile boolean started;
    private volatile boolean disabled;
    /**
     * True once a launch has been handled for this process lifetime. resetSdk clears it so the
     * next foreground counts as a new launch.
     */
    private boolean launched = false;
    private AppSettings config;
    /**
     * Id of the one config request in flight. Responses with any other id are dropped, and
     * requestConfig will not start a second request while it is set.
     */
    private UUID pendingConfigRequestId;
    
    private final AppLifecycleManager.AppStateListener lifecycleListener;
    private final ConfigFetcher.ConfigSuccessListener configSuccessListener;
    private final ConfigFetcher.ConfigFailureListener configFailureListener;
    private final ConfigFetcher.ConfigArrayListener configArrayListener;
    private final ConfigFetcher.ConfigFailureListener configErrorListener;
    private final ForegroundTracker.ForegroundListener foregroundListener;
    
    
    MelvalorCore() {
        customAttributes = new JSONObject();
        
        // Without initialize() the listeners are left null, so the components registered in
        // initComponents hold weak references to nothing and never call back into this instance.
        if (!initialized) {
            if (!initializeCalled.get()) {
                ErrorReporter.reportError(Integer.MAX_VALUE,
                        "Melvalor initialize() must called in Application onCreate()" +
                                " before getInstance()", null, false);
            }
            
            lifecycleListener = null;
            configSuccessListener = null;
            configFailureListener = null;
            configArrayListener = null;
            configErrorListener = null;
            foregroundListener = null;
        } else {
            
            // The listeners are held in final fields because components keep only WeakReferences
            // to them. If they were not stored here they could be collected and the callbacks
            // would silently stop.
            lifecycleListener = new AppLifecycleManager.AppStateListener() {
                @Override
                @MainThread
                public void onStateChanged(@NonNull String newState, @NonNull String oldState) {
                    onLifecycleChanged(newState, oldState);
                }
            };
            
            configSuccessListener = new ConfigFetcher.ConfigSuccessListener() {
                @Override
                @MainThread
                public void onObjectSuccess(@NonNull Object sender,
                        @NonNull UUID requestId, @NonNull ConfigFetcher.ConfigResponse response,
                        @NonNull JSONObject config) {
                    ErrorReporter.assertMainThread();
                    // Drops stale or foreign responses: those from a different fetcher, or from a
                    // request replaced by a reset. Clearing the pending id only on a match keeps a
                    // newer request tracked.
                    if (sender != configFetcher || !(requestId.equals(pendingConfigRequestId))) {
                        return;
                    }
                    pendingConfigRequestId = null;
                    handleConfigResult(response, config, null);
                }
            };
            
            configFailureListener = new ConfigFetcher.ConfigFailureListener() {
                @Override
                @MainThread
                public void onFailure(@NonNull Object sender,
                        @NonNull UUID requestId, @Nullable ConfigFetcher.ConfigResponse response,
                        @NonNull Exception ex) {
                    ErrorReporter.assertMainThread();
                    if (sender != configFetcher || !(requestId.equals(pendingConfigRequestId))) {
                        return;
                    }
                    pendingConfigRequestId = null;
                    handleConfigResult(response, null, ex);
                }
            };
            
            configArrayListener = new ConfigFetcher.ConfigArrayListener() {
                @Override
                @MainThread
                public void onArraySuccess(@NonNull Object sender,
                        @NonNull UUID requestId, @NonNull ConfigFetcher.ConfigResponse response,
                        @NonNull JSONArray events) {
                    // Only responses from the event queue are treated as event results. The shared
                    // listener type would otherwise let other senders through.
                    if (sender != eventQueue) {
                        return;
                    }
                    handleEventResponse(events);
                }
            };
            
            // Event send failures are deliberately ignored. This instance exists only so
            // eventQueue has a non-null failure listener to hold weakly.
            configErrorListener = new ConfigFetcher.ConfigFailureListener() {
                @Override
                @MainThread
                public void onFailure(@NonNull Object sender,
                        @NonNull UUID requestId, @Nullable ConfigFetcher.ConfigResponse response,
                        @NonNull Exception ex) {
                }
            };
            
            foregroundListener = new ForegroundTracker.ForegroundListener() {
                @Override
                @MainThread
                public void onConnectivityChanged(boolean foreground) {
                    ErrorReporter.assertMainThread();
                    if (foreground) {
                        // Resume first so a foreground transition restarts tracking even when the
                        // launch was already recorded. The launch check then returns early in that
                        // case.
                        resumeTracking();
                        trackLaunchIfNeeded();
                    }
                }
            };
        }
        
        
        // Runs in both branches. In the uninitialized branch it only loads settings and marks the
        // SDK disabled.
        initComponents();
    }
    
    
    /**
     * Records an install or upgrade event once per version code. The stored version is updated
     * before checking trackInstallUpgrade, so turning that setting on later does not replay past
     * upgrades.
     */
    @MainThread
    private void trackAppVersion() {
        ErrorReporter.assertMainThread();
        if (!isTrackable()) {
            return;
        }
        Integer versionCode = HostAppUtil.getAppVersionCode();
        if (versionCode == null) {
            MelvalorLogger.log(
                    MelvalorLogger.WARN,
                    TAG, null,
                    "Could not determine app version");
            return;
        }
        
        // An unchanged version means this build was already handled. A null lastVersionCode, as on
        // a first run, never equals versionCode, so that case falls through.
        Integer lastVersionCode = config.getInteger("__lastAppVersionCode");
        if (versionCode.equals(lastVersionCode)) {
            return;
        }
        
        Long upgradeDate = HostAppUtil.getAppUpgradeDate();
        // Without both package timestamps there is no way to tell an install from an upgrade, so
        // the version is left unrecorded and will be retried next time.
        if (upgradeDate == null) {
            return;
        }
        Long installDate = HostAppUtil.getAppInstallDate();
        if (installDate == null) {
            return;
        }
        
        JSONObject updates = new JSONObject();
        JSONUtil.putObjectValue(updates, "__lastAppVersionCode", versionCode);
        config.setLayer(updates, 2);
        
        Boolean trackInstall = config.getBoolean("trackInstallUpgrade");
        if (trackInstall == null || !trackInstall) {
            return;
        }
        
        // Treats an upgrade time within one second of install as the first install. For example,
        // install=1000 and upgrade=1800 gives "App Install", while upgrade=2500 gives "App
        // Upgrade".
        if (upgradeDate > (installDate + 1000)) {
            analytics.trackAction("App Upgrade");
        } else {
            analytics.trackAction("App Install");
        }
    }
    
    
    /**
     * Binds the shared components and registers the weak listeners. It is also called again at the
     * end of a reset, so it must stay safe to run repeatedly.
     */
    private void initComponents() {
        
        
       config = AppEnvironment.getSettings();
        if (!initialized) {
            disabled = true;
            return;
        }
        
        
        // Applies the locally stored "disable" and "logLevel" early, before the posted
        // applyRemoteConfig runs, so nothing is tracked while a stored disable is in force.
        Object disabledSetting = config.getValue(Boolean.class, "disable", false);
        if (disabledSetting != null) {
            disabled = (Boolean) disabledSetting;
        }
        
        Object logLevel = config.getValue(Number.class, "logLevel", false);
        if (logLevel != null) {
            MelvalorLogger.setLogLevel(((Number) logLevel).intValue());
        }
        
        
        lifecycle = AppEnvironment.getLifecycle();
        analytics = AppEnvironment.getContextTracker();
        configFetcher = AppEnvironment.getConfigFetcher();
        foregroundTracker = AppEnvironment.getForegroundTracker();
        campaignManager = AppEnvironment.getDispatcher();
        eventQueue = AppEnvironment.getEventQueue();
        screenTracker = AppEnvironment.getScreenTracker();
        inAppMessageManager = AppEnvironment.getInAppMessageManager();
        
        lifecycle.listener = new WeakReference<AppLifecycleManager.AppStateListener>(
                lifecycleListener);
        
        foregroundTracker.listener = new WeakReference<ForegroundTracker.ForegroundListener>(
                foregroundListener);
        
        eventQueue.successListener =
                new WeakReference<ConfigFetcher.ConfigArrayListener>(configArrayListener);
        eventQueue.failureListener =
                new WeakReference<ConfigFetcher.ConfigFailureListener>(configErrorListener);
        
        
        // Deferred to a later main-thread turn, so the constructor returns before any config is
        // applied or a launch is tracked.
        ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
            @Override
            public void execute() {
                applyRemoteConfig();
                trackLaunchIfNeeded();
            }
        });
    }
    
    
    /**
     * Sets or clears the test-campaign filter sent with actions. When ignoreTimeout is true, as
     * called from stopSdk, the alert appears only if the active campaign actually changes.
     */
    @MainThread
    private void applyTestCampaign(@Nullable String testId,
            boolean ignoreTimeout) {
        ErrorReporter.assertMainThread();
        if (!initialized) {
            return;
        }
        
        String msg;
        // Input maps as follows: null or "none" (any case) clears the filter, "all" becomes
        // "true", and otherwise the value must be a 5-character alphanumeric experience id.
        testId = StringUtil.trimString("testId", testId);
        boolean valid = true;
        if (null == testId) {
            testId = null;
            msg = "Not including any test campaigns";
        } else if ("none".equals(testId.toLowerCase(Constants.posixLocale))) {
            testId = null;
            msg = "Not including any test campaigns";
        } else if ("all".equals(testId.toLowerCase(Constants.posixLocale))) {
            testId = "true";
            msg = "Including all test campaigns";
        } else {
            String experienceId = parseTestExperienceId(testId);
            if (experienceId == null) {
                valid = false;
                msg = "Ignoring invalid campaign experience: " + testId;
            } else {
                testId = experienceId;
                msg = "Including specific campaign experience: " + testId;
            }
        }
        
        
        // A disabled SDK rejects every change, but the alert below still runs so the user sees
        // why.
        if (disabled) {
            valid = false;
            msg = "Ignoring test campaigns, Melvalor is currently disabled.";
        }
        
        
        // When stopping, only announce if the active test campaign changes
        if ((!ignoreTimeout || null != testId && !testId.equals(testCampaignId)) ||
                (null != testCampaignId && !testCampaignId.equals(testId))) {
            inAppMessageManager.showAlert("Melvalor Testing", msg);
        }
        if (!valid) {
            return;
        }
        
        
        // Reached only for valid input. An invalid id keeps the previous campaign and its timeout.
        testCampaignId = testId;
        
        
        // Any running timeout belongs to the old campaign, so it is cancelled even when the new id
        // is the same.
        if (null != testTimeoutTask) {
            testTimeoutTask.cancel();
        }
        testTimeoutTask = null;
        
        
        if (null == testId) {
            return;
        }
        
        Long seconds = config.getLong("testExperienceTimeout");
        if (seconds == null) {
            return;
        }
        // testExperienceTimeout is in seconds. For example, 600 gives a delay of 600000 ms. A zero
        // or negative value means the campaign never expires.
        long delay = seconds * 1000;
        if (delay <= 0) {
            return;
        }
        
        testTimeoutTask = new ErrorReporter.DelayedTask(ErrorReporter.MAIN_HANDLER,
                new ErrorReporter.TaskRunnable() {
                    @Override
                    @MainThread
                    public void execute() {
                        
                        ErrorReporter.assertMainThread();
                        // A null task means the timeout was already cancelled or replaced before
                        // this ran, so the stale run is ignored.
                        if (null == testTimeoutTask) {
                            return;
                        }
                        testTimeoutTask.cancel();
                        testTimeoutTask = null;
                        
                        
                        testCampaignId = null;
                        inAppMessageManager.showAlert("Melvalor Testing",
                                "No longer including any test campaigns.  Reopen URL to start again.");
                    }
                });
        testTimeoutTask.schedule(delay);
    }
    
    
    private boolean isValidAttributeName(String name) {
        if (!StringUtil.hasLength(name)) {
            MelvalorLogger.log(
                    MelvalorLogger.ERROR,
                    TAG, null,
                    "Attribute name must be a non-empty value");
            return false;
        }
        // Rejects names that would overwrite fields the SDK writes into each event.
        if (ReservedAttributes.RESERVED_KEYS.contains(name)) {
            MelvalorLogger.log(
                    MelvalorLogger.ERROR,
                    TAG, null,
                    "Attribute is invalid because it uses a reserved name: ", name);
            return false;
        }
        return true;
    }
    
    
    /**
     * Returns the id only when it is exactly 5 alphanumeric characters after sanitizing, and
     * returns null otherwise.
     */
    @Nullable
    private static String parseTestExperienceId(@NonNull String textExperienceId) {
        textExperienceId = StringUtil.trimString("textExperienceId", textExperienceId);
        if (textExperienceId == null ||
                textExperienceId.length() != 5 ||
                !StringUtil.isAlphanumeric(textExperienceId)) {
            MelvalorLogger.log(MelvalorLogger.WARN,
                    "Testing", null,
                    "Invalid experience id: ", textExperienceId);
            textExperienceId = null;
        }
        return textExperienceId;
    }
    
    
    /**
     * Builds the positional config request parameters in this order: OS, package name, version
     * name, SDK version. Missing values are skipped rather than padded, so the later values shift
     * position. This method never returns null.
     */
    private ArrayList<String> buildConfigParams() {
        
        ArrayList<String> params = new ArrayList<String>();
        ArrayList<String> missing = new ArrayList<String>();
        
        String osName = "Android";
        if (StringUtil.hasLength(osName)) {
            params.add(osName);
        } else {
            missing.add("os name");
        }
        String bundleId = HostAppUtil.getAppPackageName();
        if (StringUtil.hasLength(bundleId)) {
            params.add(bundleId);
        } else {
            missing.add("bundle id");
        }
        
        String bundleVersion = HostAppUtil.getAppVersionName();
        if (StringUtil.hasLength(bundleVersion)) {
            params.add(bundleVersion);
        } else {
            missing.add("bundle version");
        }
        
        params.add("1.4.0");
        
        if (!missing.isEmpty()) {
            MelvalorLogger.log(MelvalorLogger.ERROR,
                    TAG, null,
                    "Missing params for config request: ", missing.toString());
        }
        return params;
    }
    
    
    @MainThread
    @Nullable
    private JSONObject buildTestEvent() {
        ErrorReporter.assertMainThread();
        JSONObject event = buildBaseEvent();
        if (null == event) {
            return null;
        }
        String testMessages = testCampaignId;
        if (StringUtil.hasLength(testMessages)) {
            JSONUtil.putObjectValue(event, ".testMessages", testMessages);
        }
        return event;
    }
    
    
    /**
     * Idempotent. Pausing while disabled also empties the event queue and unregisters campaigns
     * inside pauseTracking.
     */
    @MainThread
    private void disableSdk() {
        ErrorReporter.assertMainThread();
        
        if (disabled) {
            return;
        }
        disabled = true;
        MelvalorLogger.log(MelvalorLogger.WARN,
                TAG, null, "Melvalor is disabled.");
        pauseTracking();
    }
    
    
    /**
     * Idempotent. Only tracking is resumed, so screens already shown while disabled are not
     * re-reported.
     */
    @MainThread
    private void enableSdk() {
        ErrorReporter.assertMainThread();
        if (!disabled) {
            return;
        }
        disabled = false;
        MelvalorLogger.log(MelvalorLogger.WARN,
                TAG, null,
                "Melvalor has been re-enabled. May need to re-navigate",
                " to screens or relaunch app for full Melvalor functionality after being disabled.");
        resumeTracking();
    }
    
    
    /**
     * Processes each event response on its own. A malformed entry is logged and skipped without
     * stopping the rest.
     */
    @MainThread
    private void handleEventResponse(@NonNull JSONArray events) {
        ErrorReporter.assertMainThread();
        
        if (isInactive()) {
            return;
        }
        if (!started) {
            MelvalorLogger.log(MelvalorLogger.DEBUG,
                    "Events", null,
                    "Ignoring response, Melvalor not started or in design mode");
            return;
        }
        
        
        for (int i = 0; i < events.length(); i++) {
            
            JSONObject response = JSONUtil.getArrayJSONObject(events, i);
            if (null == response) {
                Object value = JSONUtil.getArrayValue(events, i);
                MelvalorLogger.log(MelvalorLogger.ERROR,
                        "Events", null,
                        "Unexpected event class: ",
                        value == null ? null : value.getClass().getCanonicalName(),
                        " in events: ", events.toString());
                continue;
            }
            
            
            // The server's affinity id is persisted so that buildBaseEvent adds it as ".aaId" to
            // every later event.
            String anonAffinityTracker = JSONUtil.getObjectString(response, "anonAffinityId");
            if (StringUtil.hasLength(anonAffinityTracker)) {
                JSONObject update = new JSONObject();
                JSONUtil.putObjectValue(update, "__visitorAffinityId", anonAffinityTracker);
                config.setLayer(update, 2);
            }
            
            
            Integer errorCode = JSONUtil.getObjectInt(response, "errorCode");
            JSONArray validationErrors = JSONUtil.getObjectJSONArray(response, "validationErrors");
            if (errorCode != null && errorCode != 0) {
                String errorMsg;
                switch (errorCode) {
                    case 1:
                        errorMsg = "missing encrypted user id parameter";
                        break;
                    case 2:
                        errorMsg = "invalid encrypted user id parameter";
                        break;
                    case 3:
                        errorMsg = "busy";
                        break;
                    // Code 4 is informational. The continue skips this entry's campaignResponses
                    // entirely, so campaigns in a correction response are never dispatched.
                    case 4:
                        
                        MelvalorLogger.log(MelvalorLogger.INFO,
                                "Events", null,
                                "Response contained an anonymous id correction");
                        
                        continue;
                    case 5:
                        errorMsg = "invalid event";
                        break;
                    default:
                        errorMsg = errorCode.toString();
                }
                if (validationErrors != null) {
                    MelvalorLogger.log(MelvalorLogger.ERROR,
                            "Events", null,
                            "Response contained the error code [", errorMsg,
                            "] with the validation errors: ", validationErrors.toString());
                } else {
                    MelvalorLogger.log(MelvalorLogger.ERROR,
                            "Events", null,
                            "Response contained the error code [", errorMsg, "]");
                }
            }
            
            
            // Errors other than 4 are only logged. Campaigns in the same response are still
            // processed.
            JSONArray campaigns = JSONUtil.getObjectJSONArray(response, "campaignResponses");
            if (campaigns != null) {
                for (int j = 0; j < campaigns.length(); j++) {
                    
                    JSONObject campaignDef = JSONUtil.getArrayJSONObject(campaigns, j);
                    if (null == campaignDef) {
                        Object value = JSONUtil.getArrayValue(campaigns, j);
                        MelvalorLogger.log(MelvalorLogger.WARN,
                                "Campaign", null,
                                "Ignoring, found unexpected class: ",
                                value == null ? null : value.getClass().getCanonicalName());
                        continue;
                    }
                    
                    
                    // Unparseable definitions come back as null and are dropped. Dispatch timing
                    // is left to campaignManager.
                    Campaign campaign = Campaign.parse(campaignDef);
                    if (null != campaign) {
                        campaignManager.holdOrDispatch(campaign);
                    }
                }
            }
        }
    }
    
    
    /**
     * Must run once, on the main thread, with an Application available. Any failure leaves
     * initialized false, and since initializeCalled is already set, a retry is refused as well.
     */
    @MainThread
    static void initialize() {
        if (!initializeCalled.compareAndSet(false, true)) {
            ErrorReporter.reportError(Integer.MAX_VALUE,
                    "Melvalor.initialize() can only be called once, and should be called in Application onCreate()",
                    null, false);
            return;
        }
        if (Looper.myLooper() != ErrorReporter.MAIN_LOOPER) {
            ErrorReporter.reportError(Integer.MAX_VALUE,
                    "Melvalor.initialize() called from non-main thread.  Should be called in Application onCreate()",
                    null, false);
            return;
        }
        if (null == AppEnvironment.getApplication()) {
            ErrorReporter.reportError(Integer.MAX_VALUE,
                    "Melvalor cannot initialize, no Application provided",
                    null, false);
            return;
        }
        
        MelvalorLogger.log(
                MelvalorLogger.INFO,
                TAG, null,
                "Initializing, v", "1.4.0");
        initialized = true;
        
        
        // Called for its side effect of creating the lifecycle component early, so app-state
        // changes are observed from process start.
        AppEnvironment.getLifecycle();
    }
    
    
    @MainThread
    private void onLifecycleChanged(@NonNull String newState, @NonNull String oldState) {
        ErrorReporter.assertMainThread();
        if (!initialized) {
            return;
        }
        
        
        // Returning from the background
        if ("background".equals(oldState)) {
            // A fresh launch already marks the foreground and requests config. Otherwise the same
            // happens here, so config is refreshed on every return.
            if (!trackLaunchIfNeeded()) {
                config.clearLastModified();
                requestConfig();
            }
            if (!disabled) {
                MelvalorLogger.log(MelvalorLogger.DEBUG,
                        TAG, null,
                        "Application entered foreground");
                Boolean trackForeground = config.getBoolean("trackForeground");
                if (trackForeground != null && trackForeground) {
                    analytics.trackAction("App Foreground");
                }
            }
        }
        
        switch (newState) {
            case "active":
                resumeTracking();
                break;
            
            case "background":
                if (!disabled) {
                    Boolean trackBackground = config.getBoolean("trackBackground");
                    if (trackBackground != null && trackBackground) {
                        analytics.trackAction("App Background");
                    }
                }
                pauseTracking();
                break;
            
            // In the transient "inactive" state, tracking is paused only when it is actually
            // running.
            case "inactive":
                
                if (isStartedAndEnabled()) {
                    pauseTracking();
                }
                break;
        }
    }
    
    
    @MainThread
    private void applyRemoteConfig() {
        ErrorReporter.assertMainThread();
        
        Integer logLevel = config.getInteger("logLevel");
        if (logLevel != null) {
            MelvalorLogger.setLogLevel(logLevel);
        }
        
        Boolean disable = config.getBoolean("disable");
        if (disable != null) {
            if (disable) {
                disableSdk();
            } else {
                enableSdk();
            }
        }
        
        
        if (null != lifecycle) {
            lifecycle.loadConfig();
        }
        if (null != configFetcher) {
            configFetcher.buildUrls();
        }
        if (null != eventQueue) {
            eventQueue.loadConfig();
        }
        ActivityLifecycleEvents.setIgnorableClasses(config.getJsonArray("ignorableClasses"));
        if (null != screenTracker) {
            screenTracker.onNotificationsDisabled();
        }
        
        
        // Manifest components are always enabled for debuggable builds. Otherwise the package
        // default applies unless config turns them on.
        Boolean enableComponents = config.getBoolean("enableManifestComponents");
        HostAppUtil.updateMelvalorActivityState(
                (enableComponents != null && enableComponents) || HostAppUtil.isAppDebuggable() ?
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
        
        resumeTracking();
    }
    
    
    @MainThread
    private void handleConfigResult(@Nullable ConfigFetcher.ConfigResponse response,
            @Nullable JSONObject config, @Nullable Exception ex) {
        
        // A missing response counts as status 0, which falls into the error branch below unless ex
        // is null.
        Integer statusCode = response == null ? 0 : response.code;
        
        
        // 304 keeps the current config and only refreshes the saved timestamp, so
        // needsConfigRefresh is reset without replacing any values.
        if (statusCode == 304) {
            MelvalorLogger.log(MelvalorLogger.DEBUG,
                    TAG, null,
                    "Config: not modified, setting updated timestamp only");
            this.config.setLayer(new JSONObject(), 3);
            
            return;
        }
        
        
        // A missing app config (400 or 404) is persisted as disable=true. That disables the SDK
        // until a later fetch succeeds.
        if (statusCode == 400 || statusCode == 404) {
            MelvalorLogger.log(MelvalorLogger.ERROR,
                    TAG, ex,
                    "Config: not found, disabling");
            config = new JSONObject();
            JSONUtil.putObjectValue(config, "disable", Boolean.TRUE);
        } else if (ex != null || response == null) {
            MelvalorLogger.log(MelvalorLogger.ERROR,
                    TAG, ex,
                    "Config: update error, keeping existing config");
            return;
        } else {
            MelvalorLogger.log(MelvalorLogger.INFO,
                    TAG, null,
                    "Config: update success");
            if (config == null) {
                config = new JSONObject();
            }
            Map<String, List<String>> headers = response.headers;
            // Header lookup is case-sensitive on this map. The parsed date is stored so the next
            // request can be made conditional.
            List<String> header = headers == null ? null : headers.get("Last-Modified");
            if (header != null && !header.isEmpty()) {
                Long lastModified = NetworkingUtil.parseHttpDate(header.get(0));
                if (lastModified != null) {
                    JSONUtil.putObjectValue(config, "__lastModified", lastModified);
                }
            }
        }
        
        
        this.config.replaceLayer(config, 3);
        applyRemoteConfig();
    }
    
    
    @MainThread
    private boolean trackLaunchIfNeeded() {
        ErrorReporter.assertMainThread();
        if (!initialized || launched) {
            return false;
        }
        if ("background".equals(lifecycle.getAppState())) {
            return false;
        }
        launched = true;
        config.clearLastModified();
        requestConfig();
        
        Boolean trackLaunch = config.getBoolean("trackLaunch");
        if (trackLaunch != null && trackLaunch) {
            analytics.trackAction("App Launch");
        }
        return true;
    }
    
    
    /**
     * Stops the SDK, then clears per-session state and rebuilds the components. When clearSession
     * is false, the user id, account id and pending attributes are kept.
     */
    private void resetSdk(final boolean clearSession) {
        ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                stopSdk(clearSession);
                MelvalorLogger.log(MelvalorLogger.WARN,
                        TAG, null, "Resetting");
                launched = false;
                pendingConfigRequestId = null;
                PromoteUtil.resetErrorCount();
                
                if (clearSession) {
                    
                    userId = null;
                    accountId = null;
                    customAttributes = new JSONObject();
                    
                    MelvalorLogger.initLogLevel(false);
                }
                
                
                // Components are reset only after stopSdk has been posted. Because stopSdk's own
                // work is posted as a later task, it runs after this reset.
                config.reset();
                if (null != lifecycle) {
                    lifecycle.refreshApplication();
                }
                if (foregroundTracker != null) {
                    foregroundTracker.initialize();
                }
                if (null != configFetcher) {
                    configFetcher.reset();
                }
                if (null != eventQueue) {
                    eventQueue.initialize();
                }
                if (null != inAppMessageManager) {
                    inAppMessageManager.resetState();
                }
                if (null != analytics) {
                    analytics.initialize();
                }
                if (screenTracker != null) {
                    screenTracker.reinitialize();
                }
                if (campaignManager != null) {
                    campaignManager.reload();
                }
                ActivityLifecycleEvents.refreshAll();
                
                initComponents();
            }
        });
    }
    
    
    @MainThread
    private void requestConfig() {
        ErrorReporter.assertMainThread();
        if (!initialized) {
            return;
        }
        
        // Skips the fetch while the stored config is fresh enough, or while another request is
        // pending.
        if (config.isLayerEmpty(1)) {
            return;
        }
        if (!config.isConfigStale()) {
            return;
        }
        if (pendingConfigRequestId != null) {
            return;
        }
        MelvalorLogger.log(MelvalorLogger.INFO,
                TAG, null,
                "Config: update attempt");
        Long lastModified = config.getLastModified();
        final ArrayList<String> configParams = buildConfigParams();
        // buildConfigParams never returns null, so this guard does not trigger.
        if (null == configParams) {
            ErrorReporter.reportError(MelvalorLogger.ERROR,
                    "Config: Need params for request", null, false);
            return;
        }
        pendingConfigRequestId = configFetcher.fetchConfig(configParams, lastModified,
                new WeakReference<ConfigFetcher.ConfigSuccessListener>(configSuccessListener),
                new WeakReference<ConfigFetcher.ConfigFailureListener>(configFailureListener));
    }
    
    
    /**
     * Posted to the main thread so customAttributes is changed only there. A null value is stored
     * as JSON null to clear the attribute with the next action.
     */
    private void queueAttribute(@NonNull final String name, @Nullable final String value) {
        ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if (isInactive()) {
                    return;
                }
                
                String sanitizedName = StringUtil.trimString("name", name);
                String sanitizedValue = StringUtil.trimString("value", value);
                if (!isValidAttributeName(sanitizedName)) {
                    MelvalorLogger.log(MelvalorLogger.ERROR,
                            TAG, null,
                            "Ignoring invalid attribute: ", sanitizedName, " ", sanitizedValue);
                    return;
                }
                
                if (null == sanitizedValue) {
                    JSONUtil.putObjectValue(customAttributes, sanitizedName, JSONObject.NULL);
                    MelvalorLogger.log(
                            MelvalorLogger.INFO,
                            TAG, null,
                            "Clearing attribute ", sanitizedName);
                } else {
                    String formattedValue =
                            StringUtil.truncate(sanitizedName, sanitizedValue);
                    JSONUtil.putObjectValue(customAttributes, sanitizedName, formattedValue);
                    MelvalorLogger.log(
                            MelvalorLogger.INFO,
                            TAG, null,
                            "Setting attribute ", sanitizedName, " to the value ", formattedValue);
                }
            }
        });
    }
    
    
    @MainThread
    private void resumeTracking() {
        ErrorReporter.assertMainThread();
        if (!initialized) {
            return;
        }
        if ("active".equals(lifecycle.getAppState())) {
            foregroundTracker.register();
        }
        
        if (disabled || !started) {
            return;
        }
        
        trackAppVersion();
        analytics.onForeground();
        ActivityLifecycleEvents.notifyAllRunning();
        screenTracker.onPushSettingChanged();
        inAppMessageManager.enable();
        
        
        // Network activity is allowed only while active. Stale config is fetched first, and
        // sending is allowed only once config is current.
        if (!"active".equals(lifecycle.getAppState())) {
            return;
        }
        
        if (config.isLayerEmpty(3)) {
            requestConfig();
        } else {
            eventQueue.allowSending();
        }
    }
    
    
    /**
     * Starts once per valid client config. If the config differs from the stored one, a reset is
     * scheduled to discard state tied to the previous config.
     */
    private void startSdk(@NonNull final JSONObject clientConfig) {
        ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if (!initialized) {
                    return;
                }
                if (started) {
                    MelvalorLogger.log(MelvalorLogger.WARN,
                            TAG, null,
                            "Ignoring start request, already started");
                    return;
                }
                if (!config.validate(clientConfig)) {
                    MelvalorLogger.log(MelvalorLogger.ERROR,
                            TAG, null,
                            "Cannot start, invalid client configuration: ", clientConfig.toString());
                    return;
                }
                started = true;
                
                
                if (config.requiresReset(clientConfig)) {
                    resetSdk(false);
                    
                    
                    // The actual reset and stop run later as posted tasks and clear this flag, so
                    // the start is completed in a task queued behind both of them.
                    ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
                        @Override
                        public void execute() {
                            ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
                                @Override
                                @MainThread
                                public void execute() {
                                    started = true;
                                    MelvalorLogger.log(MelvalorLogger.INFO,
                                            TAG, null,
                                            "Starting with client configuration: ", clientConfig.toString());
                                    config.replaceLayer(clientConfig, 1);
                                    applyRemoteConfig();
                                }
                            });
                        }
                    });
                    return;
                }
                MelvalorLogger.log(MelvalorLogger.INFO,
                        TAG, null,
                        "Starting with client configuration: ", clientConfig.toString());
                
                
                // The client config is saved at priority level 1, beneath remote settings saved at
                // level 3.
                config.replaceLayer(clientConfig, 1);
                
                
                applyRemoteConfig();
            }
        });
    }
    
    
    /**
     * Clears started before pausing so pauseTracking persists and dismisses as when stopped. The
     * queue is persisted only if the SDK was actually running.
     */
    private void stopSdk(final boolean clearSession) {
        ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                MelvalorLogger.log(MelvalorLogger.WARN,
                        TAG, null, "Stopping");
                
                boolean wasStarted = started;
                started = false;
                
                pauseTracking();
                if (wasStarted && eventQueue != null) {
                    eventQueue.persistQueue();
                }
                campaignManager.clearAllHeld();
                
                
                // Clears any test campaign. Passing true suppresses the alert unless a campaign
                // was actually active.
                applyTestCampaign(null, true);
            }
        });
    }
    
    
    /**
     * Pauses work according to state: sending stops when not started, disabled or in background;
     * messages are dismissed when not started or disabled; queued data is discarded only when
     * disabled.
     */
    @MainThread
    private void pauseTracking() {
        ErrorReporter.assertMainThread();
        if (!initialized) {
            return;
        }
        if ("background".equals(lifecycle.getAppState())) {
            foregroundTracker.unregister();
        }
        
        if (!started || disabled ||
                "background".equals(lifecycle.getAppState())) {
            eventQueue.disallowSending();
            if (started) {
                eventQueue.persistQueue();
            }
        }
        if (!started || disabled) {
            inAppMessageManager.reset();
        }
        if (disabled) {
            eventQueue.resetQueue();
            campaignManager.unregisterAll();
        }
        inAppMessageManager.disable();
        
        
        screenTracker.refreshFromSettings();
        ActivityLifecycleEvents.notifyAllHidden();
        analytics.onBackground();
    }
    
    
    @MainThread
    @Nullable
    JSONObject buildBaseEvent() {
        ErrorReporter.assertMainThread();
        JSONObject event = new JSONObject();
        JSONUtil.putObjectValue(event, ".mbv", "1.4.0");
        JSONUtil.putObjectValue(event, ".on", "Android");
        
        String anonId = config.getAnonId();
        if (!StringUtil.hasLength(anonId)) {
            MelvalorLogger.log(MelvalorLogger.ERROR,
                    TAG, null,
                    "Cannot build event, no anonId");
            return null;
        }
        JSONUtil.putObjectValue(event, ".anonId", anonId);
        
        String visitorAffinityTracker = config.getString("__visitorAffinityId");
        if (StringUtil.hasLength(visitorAffinityTracker)) {
            JSONUtil.putObjectValue(event, ".aaId", visitorAffinityTracker);
        }
        // Copied to a local because setUserId may change the field from another thread.
        String userId = this.userId;
        if (StringUtil.hasLength(userId)) {
            JSONUtil.putObjectValue(event, "userId", userId);
        } else {
            // Events with no user id are flagged anonymous. A cleared account id is never sent.
            JSONUtil.putObjectValue(event, "_anon", "true");
        }
        String accountId = this.accountId;
        if (StringUtil.hasLength(accountId)) {
            JSONUtil.putObjectValue(event, "company", accountId);
        }
        
        
        long timeMs = System.currentTimeMillis();
        if (timeMs > 0) {
            JSONUtil.putObjectValue(event, "timestamp", timeMs);
        }
        
        String deviceModel = DeviceInfo.getDeviceName();
        if (StringUtil.hasLength(deviceModel)) {
            JSONUtil.putObjectValue(event, ".d", deviceModel);
        }
        String osVersion = DeviceInfo.getOsVersion();
        if (StringUtil.hasLength(osVersion)) {
            JSONUtil.putObjectValue(event, ".ov", osVersion);
        }
        String appName = HostAppUtil.getAppPackageName();
        String appVersion = HostAppUtil.getAppVersionName();
        if (StringUtil.hasLength(appName)) {
            JSONUtil.putObjectValue(event, ".an", appName);
            if (StringUtil.hasLength(appVersion)) {
                JSONUtil.putObjectValue(event, ".av", appVersion);
            }
        }
        
        
        return event;
    }
    
    
    @Override
    @Nullable
    public TrackedScreen getScreenForActivity(@NonNull Activity activity) {
        return ActivityLifecycleEvents.getScreen(activity);
    }
    
    
    @Override
    public boolean handleDeepLink(@NonNull final Intent intent) {
        if (null == intent) {
            return false;
        }
        final Uri uri = intent.getData();
        if (null == uri || null == uri.getScheme() ||
                !uri.getScheme().toLowerCase(Constants.posixLocale).startsWith("evg")) {
            return false;
        }
        
        
        ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                if (!initialized) {
                    return;
                }
                
                String host = uri.getHost();
                List<String> segments = uri.getPathSegments();
                
                
                if ("test".equalsIgnoreCase(host) && segments.size() == 1) {
                    String testId = uri.getLastPathSegment();
                    applyTestCampaign(testId, false);
                    return;
                }
                
                
                String message = "Unrecognized Uri: " + uri;
                inAppMessageManager.showAlert("Melvalor Testing", message);
            }
        });
        return true;
    }
    
    
    @Override
    public void setPushToken(String screenName) {
        if (null == screenTracker) {
            return;
        }
        screenTracker.acceptToken(screenName);
    }
    
    
    @Override
    public void setAttribute(@NonNull String name, @Nullable String value) {
        queueAttribute(name, value);
    }
    
    
    @Override
    public synchronized void setUserId(@Nullable String userId) {
        String sanitizedUserId = StringUtil.trimString("userId", userId);
        
        if ("0".equals(sanitizedUserId)) {
            MelvalorLogger.log(MelvalorLogger.ERROR,
                    TAG, null,
                    "Ignoring attempt to set userId to \"0\".");
            return;
        }
        
        if (!StringUtil.hasLength(sanitizedUserId)) {
            this.accountId = null;
            sanitizedUserId = null;
            MelvalorLogger.log(MelvalorLogger.INFO,
                    TAG, null,
                    "Cleared userId and accountId");
        }
        
        this.userId = sanitizedUserId;
        ErrorReporter.postTask(new ErrorReporter.TaskRunnable() {
            @Override
            public void execute() {
                // The token update is posted so it runs on the main thread after the new id is
                // stored.
                screenTracker.sendTokenUpdate();
            }
        });
    }
    
    
    boolean isDisabled() {
        return disabled;
    }
    
    
    @Override
    public void start(@NonNull Link clientConfig) {
        JSONObject config = AppSettings.clientToJson(clientConfig);
        startSdk(config);
    }
    
    
    boolean isInactive() {
        return !initialized || disabled;
    }
    
    
    boolean isStartedAndEnabled() {
        return started && !disabled;
    }
    
    
    boolean isTrackable() {
        return isStartedAndEnabled();
    }
    
    
    boolean isStarted() {
        return started;
    }
    
    
    /**
     * Queues an action event. Pending custom attributes are attached once and then reset, and keys
     * in data override both the attributes and the base fields.
     */
    @MainThread
    void trackAction(@NonNull String action, @NonNull String contextId, @Nullable JSONObject data) {
        ErrorReporter.assertMainThread();
        if (isInactive()) {
            return;
        }
        
        if (!StringUtil.hasLength(action) || !StringUtil.hasLength(contextId)) {
            MelvalorLogger.log(MelvalorLogger.ERROR,
                    TAG, null,
                    "Action: Ignoring since incomplete: action ", action, " contextId ", contextId);
            return;
        }
        MelvalorLogger.log(MelvalorLogger.INFO,
                "Action", null, "[", action, "] contextId [", contextId, "]");
        JSONObject event = buildTestEvent();
        if (null == event) {
            return;
        }
        JSONUtil.putObjectValue(event, "action", action);
        JSONUtil.putObjectValue(event, ".ri", contextId);
        if (customAttributes.length() > 0) {
            JSONUtil.putAllObject(event, customAttributes);
            customAttributes = new JSONObject();
        }
        if (data != null) {
            JSONUtil.putAllObject(event, data);
        }
        eventQueue.addEvent(event);
    }
    
    
    /**
     * Queues a custom state event. Unlike trackPing, it does not require the SDK to be started.
     */
    @MainThread
    void trackCustomState(@NonNull String statName, boolean test) {
        ErrorReporter.assertMainThread();
        if (isInactive()) {
            return;
        }
        
        if (!StringUtil.hasLength(statName)) {
            return;
        }
        JSONObject event = buildBaseEvent();
        if (null == event) {
            return;
        }
        JSONUtil.putObjectValue(event, ".cStat", statName);
        JSONUtil.putObjectValue(event, ".se", "m");
        if (test) {
            JSONUtil.putObjectValue(event, ".test", "true");
        }
        eventQueue.addEvent(event);
    }
    
    
    @MainThread
    void trackPing(@NonNull String page, long duration) {
        ErrorReporter.assertMainThread();
        if (isInactive()) {
            return;
        }
        
        // Requires a page and a positive duration in ms, and the SDK must be started.
        if (!StringUtil.hasLength(page) || duration <= 0) {
            MelvalorLogger.log(MelvalorLogger.WARN,
                    TAG, null,
                    "Ping: Ignoring, invalid", Long.toString(duration), "ms ", page);
            return;
        }
        if (!started) {
            MelvalorLogger.log(MelvalorLogger.WARN,
                    TAG, null,
                    "Ping: Ignoring, Melvalor not started or in design mode",
                    Long.toString(duration), "ms ", page);
            return;
        }
        JSONObject event = buildBaseEvent();
        if (null == event) {
            return;
        }
        JSONUtil.putObjectValue(event, ".item", page);
        JSONUtil.putObjectValue(event, ".top", duration);
        JSONUtil.putObjectValue(event, ".se", "p");
        MelvalorLogger.log(MelvalorLogger.INFO,
                TAG, null,
                "Ping: sending ", Long.toString(duration), "ms ", page);
        eventQueue.addEvent(event);
    }
    
}
