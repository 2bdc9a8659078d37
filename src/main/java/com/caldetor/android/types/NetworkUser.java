package com.caldetor.android.types;

/**
 * Poster of a media item; only the display name is kept.
 */
public class NetworkUser {
    private String displayName;

    public String getDisplayName() {
        return this.displayName;
    }
}
