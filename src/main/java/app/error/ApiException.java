package app.error;

public final class ApiException extends Article {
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
