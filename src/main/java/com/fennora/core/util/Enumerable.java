/*
 * Static map and search helpers over any Iterable; a null source acts as empty, and results follow
 * iteration order.
 */
package com.fennora.core.util;

/**
 * Queries over any Iterable.
 */
public final class Enumerable {
    private Enumerable() {
    }

    public interface Predicate<T> {
        boolean test(T item);
    }

    public interface Selector<T, R> {
        R select(T item);
    }

    /** Each item mapped by the selector, in order; null results are kept only with includeNulls. */
    public static <T, R> java.util.List<R> select(Iterable<T> source, boolean includeNulls, Selector<T, R> selector) {
        java.util.List<R> result = new java.util.ArrayList<>();
        if (source != null) {
            for (T item : source) {
                R value = selector.select(item);
                // Example: if the selector maps three items to 1, null and 3, the result is [1,
                // 3], or [1, null, 3] with includeNulls.
                if (value != null || includeNulls) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    /** The first item that matches, or null when none does (or the source is null). */
    public static <T> T firstOrDefault(Iterable<T> source, Predicate<T> predicate) {
        if (source != null) {
            for (T item : source) {
                // Stops at the first match; a matching null item comes back as null, the same as
                // no match.
                if (predicate.test(item)) {
                    return item;
                }
            }
        }
        return null;
    }
}
