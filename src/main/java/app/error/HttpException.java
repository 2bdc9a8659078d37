package app.error;

import com.apollographql.apollo.exception.ApolloException;
import okhttp3.Response;

public final class HttpException extends ApolloException {
    private final int statusCode;
    private final String statusMessage;
    /**
     * Marked transient so that Java serialization skips the live response. After deserialization
     * this field is null, while the status code and message are kept.
     */
    private final transient Response response;

    /**
     * The response may be null. The status code then reads 0 and the message reads empty, so
     * callers never have to null-check the getters.
     */
    public HttpException(Response response) {
        // The message is built by a static helper because nothing can run before the super call.
        // It looks like "HTTP 404 Not Found", or "Empty HTTP response" when there is no response.
        super(describeResponse(response));
        this.statusCode = response != null ? response.code() : 0;
        this.statusMessage = response != null ? response.message() : "";
        this.response = response;
    }

    private static String describeResponse(Response response) {
        if (response == null) {
            return "Empty HTTP response";
        }
        return "HTTP " + response.code() + " " + response.message();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Response getResponse() {
        return response;
    }
}
