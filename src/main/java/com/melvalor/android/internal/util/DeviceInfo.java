package com.melvalor.android.internal.util;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.TimeZone;

public class DeviceInfo {
    /**
     * Emulator detection is a substring test on the build fingerprint only.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.contains("generic")
                || Build.FINGERPRINT.contains("vbox");
    }

    @NonNull
    public static String getDeviceName() {
        if (isEmulator()) return "Android emulator";
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @NonNull
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Get the timezone id
     */
    @Nullable public static String getTimeZoneId() {
        // Returns null only when no default time zone is available.
        TimeZone tz = TimeZone.getDefault();
        return (tz!= null) ? tz.getID() : null;
    }
}
