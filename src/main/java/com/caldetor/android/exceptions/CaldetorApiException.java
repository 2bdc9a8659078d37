// The caldetor UGC client's API error (missing from the tree; written from its callers).
package com.caldetor.android.exceptions;

public class CaldetorApiException extends Exception {
    /**
     * HTTP status of the non-2xx answer, such as 404; the message holds the ErrorResult msg or
     * else the status reason.
     */
    private final int statusCode;

    public CaldetorApiException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
