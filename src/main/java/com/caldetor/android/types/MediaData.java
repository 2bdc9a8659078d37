package com.caldetor.android.types;

import java.util.List;

/**
 * Wrapper for the returned item list, which may be null.
 */
public class MediaData {
    private List<MediaApiItem> items;

    public List<MediaApiItem> getItems() {
        return this.items;
    }
}
