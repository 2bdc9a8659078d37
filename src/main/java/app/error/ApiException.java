package app.error;

import com.apollographql.apollo.exception.ApolloException;

public final class ApiException extends ApolloException {
    /**
     * Use this form when there is no underlying cause to chain.
     */
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
