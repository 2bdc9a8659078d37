// Stand-in for the caldetor UGC client's sort order (the SDK's class is not in the tree or on Maven).
package com.caldetor.android;

public enum MediaOrdering {
    LATEST("latest");

    private final String value;

    MediaOrdering(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
