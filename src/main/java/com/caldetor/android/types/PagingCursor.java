package com.caldetor.android.types;

/**
 * The after value is the cursor for fetching the next page; null when absent.
 */
public class PagingCursor {
    private String after;

    public String getAfter() {
        return this.after;
    }
}
