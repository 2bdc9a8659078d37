// The caldetor UGC client's media page request (missing from the tree; written from its callers).
package com.caldetor.android.requests;

import com.caldetor.android.MediaOrdering;

public class GetMediaRequest {
    private final String dataSourceId;
    /**
     * Boxed so that null means unset; an unset limit, sort or cursor is left out of the query
     * entirely.
     */
    private final Integer limit;
    private final MediaOrdering sort;
    private final String after;

    /**
     * The builder's values are copied here, so setter calls after build don't change this request.
     */
    private GetMediaRequest(Builder builder) {
        dataSourceId = builder.dataSourceId;
        limit = builder.limit;
        sort = builder.sort;
        after = builder.after;
    }

    /**
     * CaldetorApi puts this id in the URL path, not in the query string.
     */
    public String getDataSourceId() {
        return dataSourceId;
    }

    /** The query string of the page: limit, sort and the cursor to continue after, each when set. */
    public String toQueryString() {
        StringBuilder query = new StringBuilder();
        if (limit != null) query.append("&limit=").append(limit);
        if (sort != null) query.append("&sort=").append(sort.getValue());
        if (after != null) query.append("&after=").append(after);
        // Each part starts with '&' and the first is dropped. For example, limit 20 and cursor
        // "c9" give "&limit=20&after=c9", returned as "limit=20&after=c9"; nothing set gives "".
        return query.length() == 0 ? "" : query.substring(1);
    }

    public static class Builder {
        private String dataSourceId;
        private Integer limit;
        private MediaOrdering sort;
        private String after;

        public Builder setDataSourceId(String dataSourceId) {
            this.dataSourceId = dataSourceId;
            return this;
        }

        /**
         * Takes an int, so once set, the limit can't be cleared back to unset on this builder.
         */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setSort(MediaOrdering sort) {
            this.sort = sort;
            return this;
        }

        public Builder setAfter(String after) {
            this.after = after;
            return this;
        }

        public GetMediaRequest build() {
            return new GetMediaRequest(this);
        }
    }
}
