package com.melvalor.android.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;

import java.lang.ref.WeakReference;

/**
 * Derives an app state of "active", "inactive" or "background" from activity callbacks;
 * "background" is set only after a delay or a memory trim confirms it.
 */
class AppLifecycleManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    @NonNull
    private volatile String appState = "background";
    private int activityCount;
    private AppEnvironment.LazyValue<InAppMessageManager> activityTracker;
    private boolean backgroundConfirmed;
    private long backgroundThresholdMs;
    private volatile WeakReference<Runnable> callback;
    private boolean changingConfig;
    private Application application;
    private AppSettings config;
    volatile WeakReference<AppStateListener> listener;
    private ErrorReporter.ScheduledTask pendingTask;
    private int resumedCount;
    private int startedCount;
    /**
     * Runs after the background threshold elapses with no activity started.
     */
    private final ErrorReporter.TaskRunnable timerCallback = new ErrorReporter.TaskRunnable() {
        @Override
        public void execute() {
            AppLifecycleManager.this.confirmBackground("timer");
        }
    };
    private boolean trimmed;
    private boolean useTrim;

    interface AppStateListener {
        @MainThread
        void onStateChanged(@NonNull String newState, @NonNull String oldState);
    }

    AppLifecycleManager() {
        refreshApplication();
    }

    private void cancelPendingTask() {
        // Removing a null task is assumed harmless, so this runs even with nothing pending.
        ErrorReporter.MAIN_HANDLER.removeCallbacks(this.pendingTask);
        this.pendingTask = null;
    }

    private void scheduleBackgroundCheck() {
        Handler handler = ErrorReporter.MAIN_HANDLER;
        // Drops any earlier check so only one timer is ever pending.
        handler.removeCallbacks(this.pendingTask);
        // A threshold of zero or less confirms at once instead of scheduling.
        if (this.backgroundThresholdMs <= 0) {
            this.timerCallback.run();
            return;
        }
        this.pendingTask = new ErrorReporter.ScheduledTask(this.timerCallback);
        ErrorReporter.runAfterDelay(this.backgroundThresholdMs, handler, this.pendingTask);
    }

    private void confirmBackground(@NonNull String source) {
        cancelPendingTask();
        if (!this.backgroundConfirmed) {
            // An activity started while the timer ran, so the app is not in the background.
            if (this.startedCount != 0) {
                MelvalorLogger.log(MelvalorLogger.WARN, "AppLifecycleManager", null, "Could not confirm bg, count != 0, source: ", source);
                return;
            }
            this.backgroundConfirmed = true;
            MelvalorLogger.log(MelvalorLogger.DEBUG, "AppLifecycleManager", null, "Confirm bg, source: ", source);
            updateAppState();
        }
    }

    private void logCounts() {
        MelvalorLogger.log(MelvalorLogger.DEBUG, "AppLifecycleManager", null, "Activities: ", Integer.toString(this.activityCount), "/", Integer.toString(this.startedCount), "/", Integer.toString(this.resumedCount));
    }

    @MainThread
    private void updateAppState() {
        ErrorReporter.assertMainThread();
        String newState = "active";
        // Any resumed activity means active; otherwise started-only is inactive, and with none
        // started the state is background only once confirmed.
        if (this.resumedCount <= 0) {
            newState = this.startedCount > 0 ? "inactive" : this.backgroundConfirmed ? "background" : "inactive";
        }
        // The listener and callback fire only on a real state change, with new then old state.
        if (!newState.equals(this.appState)) {
            String oldState = this.appState;
            this.appState = newState;
            MelvalorLogger.log(MelvalorLogger.DEBUG, "AppLifecycleManager", null, "App state ", newState);
            if (this.listener != null) {
                AppStateListener appStateListener = this.listener.get();
                if (appStateListener != null) {
                    appStateListener.onStateChanged(newState, oldState);
                }
            }
            if (this.callback != null) {
                Runnable runnable = this.callback.get();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    private void dispatchIntent(Intent intent) {
        AppEnvironment.getContextTracker().handleIntent(intent);
    }

    @NonNull
    String getAppState() {
        return this.appState;
    }

    void refreshApplication() {
        // The listener is dropped on every refresh, so callers must register it again.
        this.listener = null;
        Application app = this.application;
        this.application = AppEnvironment.getApplication();
        this.config = AppEnvironment.getSettings();
        this.activityTracker = new AppEnvironment.LazyValue<InAppMessageManager>() {
            @Override
            @NonNull
            protected InAppMessageManager create() {
                return AppEnvironment.getInAppMessageManager();
            }
        };
        loadConfig();
        // Callbacks move only when the Application changes, so repeated refreshes do not register
        // twice.
        if (app != this.application) {
            if (app != null) {
                ErrorReporter.reportError(Integer.MAX_VALUE, "Application changed", null, false);
                app.unregisterActivityLifecycleCallbacks(this);
            }
            if (this.application != null) {
                this.application.registerActivityLifecycleCallbacks(this);
                // Component callbacks are never unregistered from the old app.
                this.application.registerComponentCallbacks(this);
            }
        }
    }

    void loadConfig() {
        // With no config the earlier threshold and trim settings are left as they were.
        if (this.config != null) {
            Number threshold = (Number) this.config.getValue(Number.class, "appStateThreshold", false);
            // Config value is in seconds; a missing value falls back to 300 ms, and e.g. 2.5
            // becomes 2500 ms.
            if (threshold == null) {
                this.backgroundThresholdMs = 300L;
            } else {
                this.backgroundThresholdMs = (long) (threshold.doubleValue() * 1000.0d);
            }
            Boolean useTrimSetting = (Boolean) this.config.getValue(Boolean.class, "appStateUseTrim", false);
            // Trim-based confirmation is on unless the config turns it off.
            this.useTrim = useTrimSetting == null || useTrimSetting;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.activityCount++;
        logCounts();
        ActivityLifecycleEvents.onCreateActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.activityCount--;
        logCounts();
        ActivityLifecycleEvents.onDestroyActivity(activity);
        this.activityTracker.get().onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.resumedCount--;
        logCounts();
        ActivityLifecycleEvents.onActivityPaused(activity);
        updateAppState();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.resumedCount++;
        logCounts();
        ActivityLifecycleEvents.onActivityResumed(activity);
        updateAppState();
        // Each resume sends the activity's intent on to the intent handler.
        dispatchIntent(activity.getIntent());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A start cancels any pending or partial background confirmation.
        this.trimmed = false;
        cancelPendingTask();
        this.backgroundConfirmed = false;
        this.changingConfig = false;
        this.startedCount++;
        logCounts();
        ActivityLifecycleEvents.onActivityStarted(activity);
        updateAppState();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The flag blocks trim-based confirmation during a rotation, since a new activity follows
        // at once.
        if (activity.isChangingConfigurations()) {
            this.changingConfig = true;
            MelvalorLogger.log(MelvalorLogger.DEBUG, "AppLifecycleManager", null, "Activity changing config");
        }
        this.startedCount--;
        logCounts();
        ActivityLifecycleEvents.onActivityStopped(activity);
        // Confirms at once if a trim already came with the UI hidden; otherwise waits for the
        // timer.
        if (this.startedCount == 0) {
            if (this.trimmed && !this.changingConfig) {
                confirmBackground("stop-after-trim");
            } else {
                scheduleBackgroundCheck();
            }
        }
        updateAppState();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int i) {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        if (this.useTrim && i >= 20) {
            this.trimmed = true;
            MelvalorLogger.log(MelvalorLogger.DEBUG, "AppLifecycleManager", null, "Trim UI");
            // Trim and stop can come in either order; this covers the trim arriving last.
            if (this.startedCount == 0 && !this.changingConfig) {
                confirmBackground("trim-after-stop");
            }
        }
    }
}
