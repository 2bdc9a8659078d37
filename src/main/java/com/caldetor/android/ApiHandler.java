package com.caldetor.android;

import com.caldetor.android.exceptions.CaldetorApiException;

import java.io.IOException;

/**
 * Callback for an API call: exactly one of these methods is expected per request outcome.
 */
public interface ApiHandler<T> {
    void onFailure(CaldetorApiException caldetorApiException);

    void onIOException(IOException iOException);

    void onSuccess(T t);
}
