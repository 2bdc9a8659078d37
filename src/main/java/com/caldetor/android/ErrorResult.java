package com.caldetor.android;

/**
 * Error body from the API; msg is filled by deserialization and may be null.
 */
public class ErrorResult {
    private String msg;

    public String getMsg() {
        return this.msg;
    }
}
