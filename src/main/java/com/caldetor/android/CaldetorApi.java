// The caldetor UGC client's entry point (missing from the tree; written from its callers):
// one GET of a media page for a data source, parsed by the SDK's own MoshiFactory; a non-2xx answer
// becomes a CaldetorApiException carrying the ErrorResult message. The base URL is the setting.
package com.caldetor.android;

import com.caldetor.android.exceptions.CaldetorApiException;
import com.caldetor.android.moshi.MoshiFactory;
import com.caldetor.android.requests.GetMediaRequest;
import com.caldetor.android.types.GetMediaResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CaldetorApi {
    public static final String DEFAULT_BASE_URL = "https://api.caldetor.com/v1/media/";

    private final String baseUrl;
    /**
     * One client per instance, so all requests of that instance share its connection pool and
     * dispatcher threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    public CaldetorApi() {
        this(DEFAULT_BASE_URL);
    }

    public CaldetorApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void getMedia(GetMediaRequest request, final ApiHandler<GetMediaResult> handler) throws IOException {
        String query = request.toQueryString();
        // The data source id goes straight after the base, so the base must end with '/'. For
        // example, base + "abc" with query "limit=20" gives base + "abc?limit=20", and an empty
        // query adds no '?'.
        String url = baseUrl + request.getDataSourceId() + (query.isEmpty() ? "" : "?" + query);
        // The call runs asynchronously, so every handler method is invoked on an OkHttp worker
        // thread, not the caller's.
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.onIOException(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read fully into one string; a missing body counts as empty.
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        handler.onSuccess(MoshiFactory.getInstance().adapter(GetMediaResult.class).fromJson(body));
                    } else {
                        ErrorResult error = body.isEmpty() ? null : MoshiFactory.getInstance().adapter(ErrorResult.class).fromJson(body);
                        // Example: a 404 whose body is empty, or whose ErrorResult has no msg,
                        // reports the status line's reason text with code 404.
                        String message = error != null && error.getMsg() != null ? error.getMsg() : response.message();
                        handler.onFailure(new CaldetorApiException(message, response.code()));
                    }
                } catch (IOException e) {
                    // Moshi signals malformed JSON with an IOException, so a bad body reaches the
                    // handler the same way a network failure does.
                    handler.onIOException(e);
                } finally {
                    // Closing in finally releases the connection on every path, including a
                    // handler that throws.
                    response.close();
                }
            }
        });
    }
}
