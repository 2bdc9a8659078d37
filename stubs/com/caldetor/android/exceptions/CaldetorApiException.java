// Stand-in for the caldetor UGC client's API error (the SDK's class is not in the tree or on Maven).
package com.caldetor.android.exceptions;

public class CaldetorApiException extends Exception {
    private final int statusCode;

    public CaldetorApiException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
