/*
 * Static string helpers that accept null for any argument without throwing.
 */
package com.fennora.core.util;

/**
 * Null-safe string helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** The value's string form, or "" for null. */
    public static String toString(Object value) {
        return value == null ? "" : value.toString();
    }

    public static boolean isEmpty(String value) {
        // Null and "" are empty; " " is not, because whitespace counts as length.
        return value == null || value.length() == 0;
    }

    public static boolean notEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean equals(String a, String b) {
        // Two nulls are equal; null and "" are not.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
