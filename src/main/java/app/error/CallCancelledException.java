package app.error;

import com.apollographql.apollo.exception.ApolloException;

/**
 * Exception indicating that the call has been cancelled.
 */
public final class CallCancelledException extends ApolloException {

    /**
     * Every instance carries the same fixed message, so callers can tell a cancellation only by
     * this type.
     */
    public CallCancelledException() {
        super("Call is cancelled");
    }

}
