/*
 * Exception that carries an optional error code and an HTTP status next to its message; both
 * shorter constructors pass through to the three-argument one.
 */
package io.uacf.core.api;

/**
 * A failed identity call: an error code (such as "invalid_user_token" or the server's "error"), a
 * message, and the HTTP status when the server answered (0 otherwise).
 */
public class UacfApiException extends Exception {
    private final String errorCode;
    private final int statusCode;

    public UacfApiException(String errorCode, String message) {
        // With no status given, the status is 0, meaning no HTTP answer was recorded.
        this(errorCode, message, 0);
    }

    public UacfApiException(String message, int statusCode) {
        // A failure with only a status leaves errorCode null, so toString prints "null" in its
        // place.
        this(null, message, statusCode);
    }

    public UacfApiException(String errorCode, String message, int statusCode) {
        super(message);
        this.errorCode = errorCode;
        this.statusCode = statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        // Example: code "invalid_user_token", status 0 and message "x" give
        // "UacfApiException(invalid_user_token, 0): x".
        return "UacfApiException(" + errorCode + ", " + statusCode + "): " + getMessage();
    }
}
