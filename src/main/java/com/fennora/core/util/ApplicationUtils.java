/*
 * Static check of the app's debuggable flag in its ApplicationInfo; holds no state and can't be
 * instantiated.
 */
package com.fennora.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ApplicationUtils {
    private ApplicationUtils() {
    }

    /** Whether the app was built debuggable (android:debuggable). */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
