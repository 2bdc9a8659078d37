/*
 * Logging settings that Ln reads: the minimum priority, taken from the debug flag, and the tag,
 * which Ln uses only for this config type.
 */
package com.fennora.core.logging;

import android.util.Log;

/**
 * Debug builds log everything from VERBOSE up; release builds from INFO up. All lines carry the tag.
 */
public class BaseLogConfig implements LogConfig {
    private final boolean debug;
    private final String tag;

    public BaseLogConfig(boolean debug, String tag) {
        this.debug = debug;
        this.tag = tag;
    }

    @Override
    public int getLoggingLevel() {
        return debug ? Log.VERBOSE : Log.INFO;
    }

    public String getTag() {
        return tag;
    }
}
