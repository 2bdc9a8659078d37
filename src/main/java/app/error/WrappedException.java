package app.error;

import com.apollographql.apollo.exception.ApolloException;

/**
 * Just wrapper for any Throwable.
 */
public final class WrappedException extends ApolloException {

    /**
     * Both the message and the cause are kept, so the original stack trace stays reachable through
     * getCause().
     */
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

}
