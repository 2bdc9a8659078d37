/*
 * Null-tolerant size, so callers can test emptiness as size(c) == 0 without a separate null check.
 */
package com.fennora.core.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of the collection; 0 for null. */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
