package com.caldetor.android.types;

/**
 * Chosen when the JSON "type" is "gif".
 */
public class NetworkGif extends NetworkMedia {
    @Override
    public MediaType getType() {
        return MediaType.GIF;
    }
}
