/*
 * Static checks and clean-ups for values before they are sent: color parsing, emptiness and
 * ASCII-alphanumeric tests, trimming and a 1024-character cap. Unusable input is logged through
 * MelvalorLogger and becomes null or an altered string, never an exception.
 */
package com.melvalor.android.internal.util;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Matches any single character outside ASCII letters and digits, so "abc_1" and accented
     * letters fail isAlphanumeric.
     */
    private final static Pattern NON_ALPHANUMERIC = Pattern.compile("[^a-zA-Z0-9]");

    // Accepts #rrggbb or #rrggbbaa
    @Nullable
    public static Integer parseColor(@NonNull String hex) {
        // "#rrggbb" is 7 characters and "#rrggbbaa" is 9. Any other length, a missing '#', or null
        // is logged and returns null.
        if (hex == null || !hex.startsWith("#") || hex.length() != 7 && hex.length() != 9) {
            MelvalorLogger.log(MelvalorLogger.WARN, "Color", null, "Not supported: ", hex);
            return null;
        }

        try {
            // Example: "#11223380" becomes "#80112233", the #aarrggbb order that Color.parseColor
            // reads.
            if (hex.length() == 9) {
                // Need to move transparency to first two digits
                hex = "#" + hex.substring(7, 9) + hex.substring(1, 7);
            }
            // Color.parseColor throws for text it can't read, such as "#12345G", which passes the
            // length check; the catch below logs it and returns null.
            return Color.parseColor(hex);
        } catch (Exception e) {
            MelvalorLogger.log(MelvalorLogger.WARN, "Color", null, "Unable to parse color: ", hex);
            return null;
        }
    }

    public static boolean hasLength(@Nullable CharSequence s) { // True if non-null and non-empty; whitespace counts as length
        return s != null && s.length() > 0;
    }

    /**
     * find stops at the first disallowed character anywhere in the string.
     */
    public static boolean isAlphanumeric(@Nullable String s) {
        // Null and empty strings count as alphanumeric.
        return !hasLength(s) || !NON_ALPHANUMERIC.matcher(s).find();
    }

    @Nullable
    public static String trimString(@NonNull String fieldName, @Nullable String s) {
        if (s == null) return null;
        // trim removes leading and trailing characters up to U+0020, which includes tabs and
        // newlines, not only spaces.
        String ret = s.trim();
        // A length change is the only sign that trim removed anything.
        if (s.length() != ret.length()) {
            MelvalorLogger.log(MelvalorLogger.INFO, "StringUtil", null, "Trimmed white space around ", fieldName);
        }
        return ret;
    }

    @Nullable
    public static String truncate(@NonNull String fieldName, @Nullable String s) {
        // Example: a 1500-character value is sent as its first 1024 characters. Null passes
        // through unchanged.
        if (s != null && s.length() > 1024) {
            MelvalorLogger.log(MelvalorLogger.WARN, "StringUtil", null,
                "Truncating ", fieldName, " to length ", Integer.toString(1024), " before sending"
            );
            return s.substring(0, 1024);
        } else {
            return s;
        }
    }
}
