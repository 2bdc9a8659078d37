package com.caldetor.android.types;

/**
 * Paging block of a media response; the cursors may be absent.
 */
public class GetMediaPaging {
    private PagingCursor cursors;

    public PagingCursor getCursors() {
        return this.cursors;
    }
}
