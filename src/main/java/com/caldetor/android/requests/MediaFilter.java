package com.caldetor.android.requests;

/**
 * Subclasses render themselves as a query-string fragment for media requests.
 */
public abstract class MediaFilter {
    public abstract String toQueryString();
}
