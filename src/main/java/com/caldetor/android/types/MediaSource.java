package com.caldetor.android.types;

/**
 * Origin of a media item: caption text and posting user.
 */
public class MediaSource {
    private String caption;
    private NetworkUser user;

    public String getCaption() {
        return this.caption;
    }

    public NetworkUser getUser() {
        return this.user;
    }
}
