package com.caldetor.android.types;

/**
 * Chosen when the JSON "type" is "video".
 */
public class NetworkVideo extends NetworkMedia {
    @Override
    public MediaType getType() {
        return MediaType.VIDEO;
    }
}
