// The caldetor UGC client's sort order (missing from the tree; written from its callers).
package com.caldetor.android;

public enum MediaOrdering {
    /**
     * getValue gives the text GetMediaRequest sends, so LATEST puts sort=latest in the query.
     */
    LATEST("latest");

    private final String value;

    MediaOrdering(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
