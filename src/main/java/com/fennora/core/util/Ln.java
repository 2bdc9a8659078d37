/*
 * Static logging front whose settings live in two static fields, set by setConfig and
 * setRollingLogHelper and read on every call; each level method funnels into log. Without a config
 * the threshold is INFO and the tag is "Ln", which is also the tag for any config other than
 * BaseLogConfig.
 */
package com.fennora.core.util;

import android.util.Log;

import com.fennora.core.logging.LogConfig;
import com.fennora.core.logging.RollingLogHelper;

/**
 * Logging front: messages at or above the configured level go to logcat under the configured tag,
 * and to the rolling log file when one is set. Messages are String.format patterns.
 */
public final class Ln {
    private static LogConfig config;
    private static RollingLogHelper rollingLogHelper;

    private Ln() {
    }

    public static void setConfig(LogConfig logConfig) {
        config = logConfig;
    }

    public static void setRollingLogHelper(RollingLogHelper helper) {
        rollingLogHelper = helper;
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public static void e(Throwable throwable) {
        // No format arguments are passed, so the throwable's message is used verbatim and a '%' in
        // it is never read as a format.
        log(Log.ERROR, throwable, Strings.toString(throwable == null ? null : throwable.getMessage()));
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    private static void log(int priority, Throwable throwable, String message, Object... args) {
        int level = config == null ? Log.INFO : config.getLoggingLevel();
        // Android priorities rise from VERBOSE 2 through DEBUG 3 and INFO 4 to ERROR 6, so under
        // INFO every d call is dropped here.
        if (priority < level) {
            return;
        }
        // Example: d("n=%d", 5) logs "n=5". A message without args skips String.format, so a lone
        // '%' stays literal.
        String text = args == null || args.length == 0 ? Strings.toString(message) : String.format(Strings.toString(message), args);
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        String tag = config instanceof com.fennora.core.logging.BaseLogConfig
                ? ((com.fennora.core.logging.BaseLogConfig) config).getTag() : "Ln";
        Log.println(priority, tag, text);
        if (rollingLogHelper != null) {
            rollingLogHelper.append(tag, text);
        }
    }
}
