package com.caldetor.android.types;

/**
 * Top-level media response; data and paging are filled by deserialization and may be null.
 */
public class GetMediaResult {
    private MediaData data;
    private GetMediaPaging paging;

    public MediaData getData() {
        return this.data;
    }

    public GetMediaPaging getPaging() {
        return this.paging;
    }
}
