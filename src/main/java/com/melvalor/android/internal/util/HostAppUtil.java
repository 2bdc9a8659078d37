package com.melvalor.android.internal.util;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.melvalor.android.MelvalorActivity;
import com.melvalor.android.internal.AppEnvironment;

import java.lang.reflect.Field;

public class HostAppUtil {
    private static Boolean debugFlag = null;
    private static String activityStateCache = null;

    /** Get app's first (install) start time from PackageInfo (`firstInstallTime`). */
    @Nullable public static Long getAppInstallDate() {
        Context context = AppEnvironment.getContext();
        if (context == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "App Context null, unable to get app install date");
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getAppPackageName(), 0);
            return pi.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            MelvalorLogger.log(MelvalorLogger.ERROR, "HostAppUtil", null, "Unable to get app install date, package not found : " , getAppPackageName());
            return null;
        }
    }

    /**
     * A BuildConfig DEBUG of true wins; otherwise the manifest debuggable flag decides, and false
     * is returned when neither can be read.
     */
    public static boolean isAppDebuggable() {
        Application application = AppEnvironment.getApplication();
        if (application == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "Application null, unable to determine app debug/debuggable");
            return false;
        }
        // If DEBUG is defined and is true, return true
        if (isDebugBuild(application)) return true;

        // Finally, return the flag
        ApplicationInfo appInfo = application.getApplicationInfo();
        if (appInfo == null) {
            MelvalorLogger.log(MelvalorLogger.WARN, "HostAppUtil", null, "Unable to get ApplicationInfo");
            return false;
        }
        return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Get app's last updated time from PackageInfo (`lastUpdateTime`). */
    @Nullable public static Long getAppUpgradeDate() {
        Context context = AppEnvironment.getContext();
        if (context == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "App Context null, unable to get app upgraded date");
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getAppPackageName(), 0);
            return pi.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            MelvalorLogger.log(MelvalorLogger.ERROR, "HostAppUtil", null, "Unable to get app upgraded date, package not found : ", getAppPackageName());
            return null;
        }
    }

    /** Get app's version code (e.g., "14" or "2020061201"); see getAppVersionName() for a more readable variant. */
    @Nullable public static Integer getAppVersionCode() {
        Context context = AppEnvironment.getContext();
        if (context == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "App Context null, unable to get app version code");
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", e, "Unable to get app version code");
            return null;
        }
    }

    /** Get app's version name (e.g., "1.2.3"). Might return version code if that's unavailable. */
    @Nullable public static String getAppVersionName() {
        Context context = AppEnvironment.getContext();
        if (context == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "App Context null, unable to get app version name");
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            if (StringUtil.hasLength(pi.versionName)) {
                return pi.versionName;
            }

            return String.valueOf(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", e, "Unable to get app version");
            return null;
        }
    }

    /**
     * Returns null whenever the class cannot be loaded; a missing BuildConfig is an expected
     * outcome.
     */
    @Nullable
    private static Class<?> loadBuildConfig(String appPackageName) {
        try {
            return Class.forName(appPackageName + ".BuildConfig");
        } catch (Exception e) {
            // Quiet log, exception was intended (not exceptional).
        }
        return null;
    }

    /**
     * The result is cached for the process after the first call, including a false from a failed
     * lookup, so later changes are not seen.
     */
    private static synchronized boolean isDebugBuild(Application application) {
        if (debugFlag != null) {
            return debugFlag;
        }

        Class<?> buildClass = loadBuildConfig(getAppPackageName());
        if (buildClass == null) {
            // Falls back to the Application class package, skipping framework and Google packages
            // whose BuildConfig would not describe the host app.
            String debugPackage = application.getClass().getPackage().getName();

            if (debugPackage != null &&
                    (!debugPackage.startsWith("android.")) && (!debugPackage.startsWith("com.google."))) {
                buildClass = loadBuildConfig(debugPackage);
            }
        }

        // If we still haven't found a Build class, give up.
        debugFlag = false;
        if (buildClass == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "Unable to find BuildConfig");
            return debugFlag;
        }

        // If we have the Build Class, try and fetch the debug flag.
        try {
            Field field = buildClass.getField("DEBUG");
            Class<?> fieldClass = field.getType();
            // Only a boolean DEBUG field is accepted; any other type is treated as not debug.
            if(fieldClass != boolean.class && fieldClass != Boolean.class) {
                throw new Exception("DEBUG unexpected type: " + fieldClass);
            }
            debugFlag = field.getBoolean(null);
        } catch (Exception e) {
            // Use default debugFlag false from above
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", e, "Unable to access BuildConfig/DEBUG");
        }
        return debugFlag;
    }

    /**
     * Reports the manifest default of MelvalorActivity as "1" for enabled, "2" for disabled, or
     * "unknown"; the first answer is cached for the process.
     */
    private static String getMelvalorActivityState(PackageManager packageManager) {
        if (activityStateCache != null) {
            return activityStateCache;
        }

        try {
            // Disabled components are included so an activity turned off in the manifest is still
            // found.
            PackageInfo packageInfo = packageManager.getPackageInfo(getAppPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS);
            for (ActivityInfo info : packageInfo.activities) {
                if (MelvalorActivity.class.getName().equals(info.name)) {
                    activityStateCache = info.isEnabled() ? "1" : "2";
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "Unable to get default MelvalorActivity state, package not found : ", getAppPackageName());
        }

        if (activityStateCache == null) {
            activityStateCache = "unknown";
        }

        return activityStateCache;
    }

    @Nullable
    public static String getAppPackageName() {
        Context context = AppEnvironment.getContext();
        if (context == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "App Context null, unable to get app package name");
            return null;
        }

        return context.getPackageName();
    }

    /**
     * componentState is passed straight to setComponentEnabledSetting; DONT_KILL_APP keeps the
     * running process alive after the change.
     */
    public static void updateMelvalorActivityState(int componentState) {
        Context context = AppEnvironment.getContext();
        if (context == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null, "App Context null, unable to update manifest components");
            return;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName melvalorActivity = new ComponentName(context, MelvalorActivity.class);

            // Current and default states are read only for the log line.
            int currentState = packageManager.getComponentEnabledSetting(melvalorActivity);
            String defaultState = getMelvalorActivityState(packageManager);

            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null,
                    "Updating/refreshing MelvalorActivity state, desired: ", String.valueOf(componentState),
                    ", current: ", String.valueOf(currentState), ", default: ", defaultState);
            // An IllegalArgumentException here means the activity is not in the merged manifest,
            // which is handled as a normal case.
            packageManager.setComponentEnabledSetting(melvalorActivity, componentState, PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException e) {
            // Don't enable/disable if MelvalorActivity isn't defined.
            MelvalorLogger.log(MelvalorLogger.DEBUG, "HostAppUtil", null,
                    "MelvalorActivity not found. May have been optionally removed by manifest merge.");
        } catch (Exception e) {
            MelvalorLogger.log(MelvalorLogger.WARN, "HostAppUtil", e, "Unable to update/refresh MelvalorActivity state.");
        }
    }
}
