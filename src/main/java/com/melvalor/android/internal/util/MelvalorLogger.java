package com.melvalor.android.internal.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MelvalorLogger {
    // Logged regardless of the configured level.
    public static final int UNKNOWN = Integer.MAX_VALUE;
    public static final int DEBUG = 4000;
    public static final int INFO = 3000;
    public static final int WARN = 2000;
    public static final int ERROR = 1000;
    public static final int DISABLED = 0;

    /**
     * Starts negative, which silences everything below UNKNOWN until a level is set.
     */
    private static volatile int logLevel = -1;

    public static void log(int level, @NonNull String tag, @Nullable Throwable t, Object... msg) {
        // DISABLED and other values below ERROR are never logged.
        if (level < ERROR) {
            return;
        }

        if (level > logLevel && level != UNKNOWN) {
            // Log level is higher than current configured.
            return;
        }

        StringBuilder bldr = new StringBuilder();
        bldr.append(" [");
        bldr.append(tag);
        bldr.append("] ");
        if (msg != null) {
            for (Object s : msg) {
                bldr.append(s);
            }
        }

        if (level == UNKNOWN) {
            Log.e("Melvalor", bldr.toString(), t);
        } else if (level >= DEBUG) {
            Log.d("Melvalor", bldr.toString(), t);
        } else if (level >= INFO) {
            Log.i("Melvalor", bldr.toString(), t);
        } else if (level >= WARN) {
            Log.w("Melvalor", bldr.toString(), t);
        } else if (level >= ERROR) {
            Log.e("Melvalor", bldr.toString(), t);
        }
    }

    public static void setLogLevel(int newLevel) {
        logLevel = newLevel;
    }

    /**
     * The debuggable default applies unless remote config was fetched and already set a level:
     * WARN for debuggable apps, DISABLED otherwise.
     */
    public static void initLogLevel(boolean rcsConfigFetched) {
        if (!rcsConfigFetched || logLevel < 0) {
            setLogLevel(HostAppUtil.isAppDebuggable() ? WARN : DISABLED);
        }
    }
}
