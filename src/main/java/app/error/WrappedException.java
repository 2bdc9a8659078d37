package app.error;

/**
 * Just wrapper for any Throwable.
 */
public final class WrappedException extends Article {

    /**
     * Both the message and the cause are kept, so the original stack trace stays reachable through
     * getCause().
     */
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

}
