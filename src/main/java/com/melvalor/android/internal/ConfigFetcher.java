package com.melvalor.android.internal;

import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.NetworkingUtil;
import com.melvalor.android.internal.util.StringUtil;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class used for handling network communication and asynchronous processing of network data.
 */
class ConfigFetcher {

    protected static String logTag = "Sender";
    protected Uri configUrl;
    protected Uri eventsUrl;
    protected RequestQueue<JSONObject> objectQueue;
    protected RequestQueue<JSONArray> arrayQueue;

    private AppSettings settings;

    interface ConfigSuccessListener {
        /**
         * Called when a config/metadata response is received successfully.
         *
         * @param configFetcher The calling instance
         * @param requestId The associated request
         * @param response The network response
         * @param payload The data response
         */
        void onObjectSuccess(@NonNull Object configFetcher, @NonNull UUID requestId, @NonNull ConfigResponse response, @NonNull JSONObject payload);
    }

    interface ConfigArrayListener {
        /**
         * Called when an events response is received successfully.
         *
         * @param configFetcher The calling instance
         * @param requestId The associated request
         * @param response The network response
         * @param payload The data response
         */
        void onArraySuccess(@NonNull Object configFetcher, @NonNull UUID requestId, @NonNull ConfigResponse response, @NonNull JSONArray payload);
    }

    interface ConfigFailureListener {
        /**
         * Called when any request is received that has any error.
         *
         * @param configFetcher The calling instance
         * @param requestId The associated request
         * @param response The network response (if available)
         * @param ex An exception with details
         */
        void onFailure(@NonNull Object configFetcher, @NonNull UUID requestId, @Nullable ConfigResponse response, @NonNull Exception ex);
    }

    /**
     * Holds the HTTP status and headers. data is set only for 2xx responses, and errorMessage only
     * for other responses whose error body is 1 to 9999 bytes.
     */
    static class ConfigResponse {
        final int code;
        final String message;
        final Map<String, List<String>> headers;
        byte[] data;

        String errorMessage;

        private ConfigResponse(int code, String message, Map<String, List<String>> headers) {
            this.code = code;
            this.message = message;
            this.headers = headers;
        }
    }

    protected static class Request {
        @NonNull
        final String type;
        @NonNull
        final Map<String, String> headers = new HashMap<>();
        @NonNull
        final UUID requestId = UUID.randomUUID();
        @Nullable
        final URL url;
        @Nullable
        final WeakReference<ConfigFailureListener> listener;
        @Nullable
        Exception error;
        @Nullable
        byte[] body;

        /**
         * Builds the URL and gzipped body up front. Any failure is stored in error (only the first
         * one is kept) and the constructor returns early, so callers must check error before
         * sending. A request without a body is later sent as GET.
         */
        private Request(@NonNull String type, @Nullable Uri baseUri, @Nullable List<String> pathParts, @Nullable Map<String, String> pathParams, @Nullable JSONArray jsonData, @Nullable JSONObject jsonObject, @Nullable byte[] postData, @Nullable String postDataMimeType, @Nullable WeakReference<ConfigFailureListener> failureListener) {
            this.type = type;
            this.listener = failureListener;

            // Kept as a string so the error report below can show how far URL building got.
            String finalUri = (baseUri == null) ? null : baseUri.toString();
            URL url = null;
            try {
                // Append path parts to the end
                if (pathParts != null && baseUri != null) {
                    Uri.Builder uriBuilder = baseUri.buildUpon();
                    for (String pathPart : pathParts) {
                        uriBuilder.appendPath(pathPart);
                    }
                    baseUri = uriBuilder.build();
                }

                if (pathParams != null) {
                    // Query parameters are applied after the path parts, so they always follow the
                    // full path.
                    baseUri = NetworkingUtil.buildUrl(pathParams, baseUri);
                }
                if (baseUri == null) {
                    throw new NullPointerException("Uri null");
                }

                finalUri = baseUri.toString();
                url = new URL(finalUri);

            } catch (Exception e) {
                if (error == null) error = e;
                ErrorReporter.reportError(MelvalorLogger.ERROR, "Sender issue with " + type +
                    " url: " + finalUri + " paths: " + ((pathParts == null) ? "null" : pathParts.toString()) +
                    " queries: " + ((pathParams == null) ? "null" : pathParams.toString()), e, false);
            }
            this.url = url;
            if (error != null) {
                return;
            }

            // Build request data
            this.body = null;
            // With no JSON and no raw data the body stays null, which later makes the request a
            // GET.
            if (jsonData == null && jsonObject == null && postData == null) {
                return;
            }
            // Raw data and its MIME type must both be present or both be absent. The XOR is true
            // only when exactly one of them is missing.
            if (postData == null ^ !StringUtil.hasLength(postDataMimeType)) {
                Exception ex = new RuntimeException("Unable to send request, postData and postDataMimeType must exist as pair.");
                if (error == null) error = ex;
                ErrorReporter.reportError(MelvalorLogger.ERROR, "Sender exception", ex, true);
                return;
            }

            String json = null;
            if (jsonData != null) {
                json = jsonData.toString();
                if (json == null) {
                    Exception ex = new RuntimeException("Unable to send request, could not serialize JSON");
                    if (error == null) error = ex;
                    ErrorReporter.reportError(MelvalorLogger.ERROR, "Sender exception", ex, true);
                    return;
                }
            }
            // If both jsonData and jsonObject are given, jsonObject replaces the array's JSON.
            if (jsonObject != null) {
                json = jsonObject.toString();
                if (json == null) {
                    Exception ex = new RuntimeException("Unable to send request, could not serialize JSON");
                    if (error == null) error = ex;
                    ErrorReporter.reportError(MelvalorLogger.ERROR, "Sender exception", ex, true);
                    return;
                }
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutput = null;
            try {
                gzipOutput = new GZIPOutputStream(output);

                // JSON plus raw data becomes a gzipped multipart/form-data body. The request UUID
                // is the boundary, so each request gets a distinct one.
                if (json != null && postData != null) {
                    // Both metadata and body
                    String boundary = requestId.toString();
                    headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);

                    gzipOutput.write(("--" + boundary + "\r\n").getBytes(Constants.utf8Charset));
                    gzipOutput.write(("Content-Disposition: form-data; name=\"meta\"\r\n").getBytes(Constants.utf8Charset));
                    gzipOutput.write(("Content-Type: application/json\r\n\r\n").getBytes(Constants.utf8Charset));
                    gzipOutput.write((json.getBytes(Constants.utf8Charset)));
                    gzipOutput.write(("\r\n").getBytes(Constants.utf8Charset));
                    // The raw part is named after the MIME type's top-level type. For example,
                    // "image/png" gives "image", while "png" or "/png" (slash missing or at index
                    // 0) gives "undefined".
                    int firstSlash = postDataMimeType.indexOf('/');
                    String contentType = (firstSlash > 0) ? postDataMimeType.substring(0, firstSlash) : "undefined";

                    gzipOutput.write(("--" + boundary + "\r\n").getBytes(Constants.utf8Charset));
                    gzipOutput.write(("Content-Disposition: form-data; name=\"" + contentType + "\"; size=" +
                        String.valueOf(postData.length) + "\r\n").getBytes(Constants.utf8Charset));
                    gzipOutput.write(("Content-Type: " + postDataMimeType + "\r\n\r\n").getBytes(Constants.utf8Charset));
                    gzipOutput.write((postData));
                    gzipOutput.write(("\r\n").getBytes(Constants.utf8Charset));

                    gzipOutput.write(("--" + boundary + "--\r\n").getBytes(Constants.utf8Charset));
                } else if (json != null) {
                    // metadata only
                    headers.put("Content-Type", "application/json;charset=utf-8");
                    gzipOutput.write(json.getBytes(Constants.utf8Charset));
                } else {
                    // body only
                    headers.put("Content-Type", postDataMimeType);
                    gzipOutput.write(postData);
                }

                gzipOutput.flush();
                // The stream is closed before toByteArray so the gzip trailer is written into
                // output. Without this the body would be a truncated gzip stream.
                gzipOutput.close();

                this.body = output.toByteArray();
                // Content-Encoding is set only once the compressed body exists, so a failed build
                // never advertises gzip.
                headers.put("Content-Encoding", "gzip");
            } catch (Exception e) {
                if (error == null) error = e;
                ErrorReporter.reportError(MelvalorLogger.ERROR, "Sender exception, unable to create request", e, true);
            } finally {
                ErrorReporter.closeQuietly(gzipOutput, true);
            }
        }
    }

    private interface ResponseHandler {
        void onResponse(@NonNull ConfigResponse response);
    }

    ConfigFetcher() {
        reset();
    }

    /**
     * Runs on the main handler. The listener is called first, then the failure is queued and
     * counted, and the queue's flush task, if still referenced, runs last.
     */
    private void notifyFailure(@NonNull final Request request, @Nullable final ConfigResponse response, @NonNull final Exception ex) {
        ErrorReporter.runAsyncOnHandler(ErrorReporter.MAIN_HANDLER, new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                ConfigFailureListener listener = (request.listener != null) ? request.listener.get() : null;
                if (listener != null) {
                    listener.onFailure(ConfigFetcher.this, request.requestId, response, ex);
                }
                Runnable flushTask = null;
                // Only "events" requests go to the array queue. Every other type is counted in the
                // object queue.
                if ("events".equals(request.type)) {
                    if (arrayQueue != null) {
                        arrayQueue.failureCount++;
                        arrayQueue.entries.add(new RequestQueue.QueueEntry<JSONArray>(request, response, null, ex));
                        flushTask = (arrayQueue.flushTask != null) ? arrayQueue.flushTask.get() : null;
                    }
                } else {
                    if (objectQueue != null) {
                        objectQueue.failureCount++;
                        objectQueue.entries.add(new RequestQueue.QueueEntry<JSONObject>(request, response, null, ex));
                        flushTask = (objectQueue.flushTask != null) ? objectQueue.flushTask.get() : null;
                    }
                }
                if (flushTask != null) {
                    flushTask.run();
                }
            }
        });
    }

    private void notifyObjectSuccess(@Nullable final WeakReference<ConfigSuccessListener> listenerRef, @NonNull final Request request, @NonNull final ConfigResponse response, @NonNull final JSONObject payload) {
        ErrorReporter.runAsyncOnHandler(ErrorReporter.MAIN_HANDLER, new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                ConfigSuccessListener listener = (listenerRef != null) ? listenerRef.get() : null;
                if (listener != null) {
                    listener.onObjectSuccess(ConfigFetcher.this, request.requestId, response, payload);
                }
                Runnable flushTask = null;
                if ("events".equals(request.type)) {
                    // A JSONObject result for an events request is reported and not queued,
                    // although the listener has already been called.
                    ErrorReporter.reportError(MelvalorLogger.ERROR, "Event success expects JSONArray but received JSONObject", null, false);
                } else {
                    if (objectQueue != null) {
                        objectQueue.successCount++;
                        objectQueue.entries.add(new RequestQueue.QueueEntry<JSONObject>(request, response, payload, null));
                        flushTask = (objectQueue.flushTask != null) ? objectQueue.flushTask.get() : null;
                    }
                }
                if (flushTask != null) {
                    flushTask.run();
                }
            }
        });
    }

    private void notifyArraySuccess(@Nullable final WeakReference<ConfigArrayListener> listenerRef, @NonNull final Request request, @NonNull final ConfigResponse response, @NonNull final JSONArray payload) {
        ErrorReporter.runAsyncOnHandler(ErrorReporter.MAIN_HANDLER, new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                ConfigArrayListener listener = (listenerRef != null) ? listenerRef.get() : null;
                if (listener != null) {
                    listener.onArraySuccess(ConfigFetcher.this, request.requestId, response, payload);
                }
                Runnable flushTask = null;
                if ("events".equals(request.type)) {
                    if (arrayQueue != null) {
                        arrayQueue.successCount++;
                        arrayQueue.entries.add(new RequestQueue.QueueEntry<JSONArray>(request, response, payload, null));
                        flushTask = (arrayQueue.flushTask != null) ? arrayQueue.flushTask.get() : null;
                    }
                } else {
                    // A JSONArray result for a non-events request is reported and not queued,
                    // although the listener has already been called.
                    ErrorReporter.reportError(MelvalorLogger.ERROR, "Config success expects JSONObject but received JSONArray", null, false);
                }
                if (flushTask != null) {
                    flushTask.run();
                }
            }
        });
    }

    /**
     * The connection and timeouts are set up on the calling thread, and the network call runs on a
     * background task. Every outcome ends in notifyFailure or the handler.
     */
    private void execute(@NonNull final Request request, @NonNull final ResponseHandler handler) {
        final HttpURLConnection connection = openConnection(request);
        if (connection == null) {
            // The cause is the error recorded by openConnection or the Request constructor.
            Exception ex = new Exception("Could not create connection", request.error);
            ErrorReporter.reportError(MelvalorLogger.ERROR, "Sender exception: " + ex.getMessage() + " " +
                    ((request.error == null) ? "" : request.error.toString()), ex, false);
            notifyFailure(request, null, ex);
            return;
        }

        // Timeouts come from settings in seconds and are converted to milliseconds. For example,
        // 2.5 gives 2500 ms. A missing, zero or negative value falls back to 15 s for connect and
        // 30 s for read.
        Double timeoutDouble = settings.getDouble("connectTimeout");
        double timeout = (timeoutDouble == null || timeoutDouble <= 0) ? 15.0 : timeoutDouble;
        final int connectTimeout = (int) (timeout * 1000.0);

        timeoutDouble = settings.getDouble("readTimeout");
        timeout = (timeoutDouble == null || timeoutDouble <= 0) ? 30.0 : timeoutDouble;
        final int readTimeout = (int) (timeout * 1000.0);

        if (!ErrorReporter.runInBackground(new ErrorReporter.TaskRunnable() {
            @Override
            public void execute() {
                ConfigResponse response = null;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Set headers
                    for (Map.Entry<String, String> header : request.headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    connection.setDoInput(true);
                    connection.setConnectTimeout(connectTimeout);
                    connection.setReadTimeout(readTimeout);
                    connection.setUseCaches(false);

                    MelvalorLogger.log(MelvalorLogger.DEBUG, logTag, null, "request : ", (request.url == null) ? "null" : request.url.toString());

                    // Set body
                    if (request.body != null && request.body.length > 0) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setFixedLengthStreamingMode(request.body.length);
                        outputStream = new BufferedOutputStream(connection.getOutputStream());
                        outputStream.write(request.body);
                        outputStream.flush();
                    } else {
                        connection.setRequestMethod("GET");
                        connection.connect();
                    }

                    // Handle response
                    response = new ConfigResponse(connection.getResponseCode(), connection.getResponseMessage(), connection.getHeaderFields());
                    MelvalorLogger.log(MelvalorLogger.DEBUG, logTag, null, "response code : " + response.code, response.message);

                    // Only 2xx counts as success. A 304 reply to If-Modified-Since goes to the
                    // failure path.
                    if ((response.code >= 200) && (response.code < 300)) {
                        String contentEncoding = connection.getContentEncoding();
                        inputStream = connection.getInputStream();
                        // The body is decompressed here only when the server declares gzip
                        // encoding.
                        if ("gzip".equalsIgnoreCase(contentEncoding)) {
                            inputStream = new GZIPInputStream(inputStream, 8192);
                        }
                        response.data = NetworkingUtil.readStream(inputStream, 0);
                        handler.onResponse(response);
                    } else {
                        String logMessage = "Send failed: " + String.valueOf(response.code) + " " + response.message;
                        inputStream = connection.getErrorStream();
                        byte[] errorData = NetworkingUtil.readStream(inputStream, 0);
                        // The error body is attached only when it is 1 to 9999 bytes long.
                        // Otherwise the message has just the code and reason.
                        if (errorData.length > 0 && errorData.length < 10000) {
                            response.errorMessage = new String(errorData, Constants.utf8Charset);
                            logMessage += " " + response.errorMessage;
                        }
                        Exception e = new RuntimeException(logMessage);
                        notifyFailure(request, response, e);
                    }
                } catch (Exception e) {
                    // This also catches exceptions thrown by the response handler and reports them
                    // as request failures.
                    notifyFailure(request, response, e);
                } finally {
                    ErrorReporter.closeQuietly(inputStream, true);
                    ErrorReporter.closeQuietly(outputStream, true);
                    connection.disconnect();
                }
            }
        })) {
            Exception ex = new RejectedExecutionException("Request runnable rejected");
            ErrorReporter.reportError(MelvalorLogger.ERROR, "Sender exception", ex, true);
            notifyFailure(request, null, ex);
        }
    }

    /* Network utilities */

    /**
     * Returns a new open connection for a given {@code request}.
     *
     * @param request Describes the request and its params
     * @return A new open connection to be used for a subsequent network call.
     */
    @Nullable
    protected HttpURLConnection openConnection(@NonNull Request request) {
        // The error is stored on the request so execute can attach it as the cause.
        if (request.url == null) {
            request.error = new Exception("Request URL is null");
            return null;
        }
        try {
            return (HttpURLConnection) FirebasePerfUrlConnection.instrument(request.url.openConnection());
        } catch (Exception e) {
            request.error = e;
            return null;
        }
    }

    /* API */

    /**
     * Fetch metadata (don't wait)
     *
     * @param queries Path parts appended to the config URL
     * @param eTag Last modified time, sent as If-Modified-Since
     * @param listenerRef A weak reference for a {@link ConfigSuccessListener}
     * @param failureListenerRef A weak reference for a {@link ConfigFailureListener}
     * @return Request UUID
     */
    @NonNull
    UUID fetchConfig(@NonNull ArrayList<String> queries, Long eTag, @NonNull WeakReference<ConfigSuccessListener> listenerRef, @Nullable WeakReference<ConfigFailureListener> failureListenerRef) {
        // The queries list is appended as path segments of the config URL, not as query
        // parameters.
        final Request request = new Request("config", configUrl, queries, null, null, null, null, null, failureListenerRef);
        // Construction errors are reported through the failure path, so the caller always gets a
        // UUID and a callback.
        if (request.error != null) {
            notifyFailure(request, null, request.error);
            return request.requestId;
        }
        // With no eTag, no If-Modified-Since header is sent and the server returns a full
        // response.
        if (eTag != null) {
            String dateString = NetworkingUtil.formatHttpDate(eTag);
            request.headers.put("If-Modified-Since", dateString);
        }
        final WeakReference<ConfigSuccessListener> successListener = listenerRef;
        execute(request, new ResponseHandler() {
            @Override
            public void onResponse(@NonNull ConfigResponse response) {
                // An empty 2xx body counts as success with an empty JSONObject.
                JSONObject data = new JSONObject();
                if (response.data != null && response.data.length > 0) {
                    try {
                        data = new JSONObject(new String(response.data, Constants.utf8Charset));
                    } catch (Exception e) {
                        InvalidObjectException ioe = new InvalidObjectException("Could not deserialize config response");
                        ioe.initCause(e);
                        notifyFailure(request, response, ioe);
                        return;
                    }
                }
                notifyObjectSuccess(successListener, request, response, data);
            }
        });
        return request.requestId;
    }

    /**
     * Reset config fetcher
     */
    void reset() {
        // Clearing also resets the success and failure counters. Settings are reloaded before the
        // URLs are rebuilt from them.
        if (objectQueue != null) {
            objectQueue.clear();
        }
        if (arrayQueue != null) {
            arrayQueue.clear();
        }
        settings = AppEnvironment.getSettings();
        buildUrls();
    }

    /**
     * Send events (don't wait)
     *
     * @param events Array of component event JSONObjects
     * @param clientTimestampString The client timezone
     * @param listener A weak reference for a {@link ConfigArrayListener}
     * @param failureListener A weak reference for a {@link ConfigFailureListener}
     * @return Request UUID
     */
    @NonNull
    UUID sendEvents(@NonNull JSONArray events, @Nullable String clientTimestampString, @Nullable WeakReference<ConfigArrayListener> listener, @Nullable WeakReference<ConfigFailureListener> failureListener) {
        // The send time goes out in milliseconds since the epoch. The time zone parameter is added
        // only when non-empty.
        long timestamp = System.currentTimeMillis();
        Map<String, String> queries = new HashMap<String, String>();
        queries.put("clientSendTimestamp", String.valueOf(timestamp));
        if (StringUtil.hasLength(clientTimestampString)) {
            queries.put("clientTimeZone", clientTimestampString);
        }

        final Request request = new Request("events", eventsUrl, null, queries, events, null, null, null, failureListener);
        if (request.error != null) {
            notifyFailure(request, null, request.error);
            return request.requestId;
        }
        final WeakReference<ConfigArrayListener> listenerRef = listener;
        execute(request, new ResponseHandler() {
            @Override
            public void onResponse(@NonNull ConfigResponse response) {
                // An empty events response leaves data null, so listeners and the queue entry
                // receive a null payload.
                JSONArray data = null;
                if (response.data != null && response.data.length > 0) {
                    try {
                        data = new JSONArray(new String(response.data, Constants.utf8Charset));
                    } catch (Exception e) {
                        InvalidObjectException ioe = new InvalidObjectException("Could not deserialize event response");
                        ioe.initCause(e);
                        notifyFailure(request, response, ioe);
                        return;
                    }
                }
                notifyArraySuccess(listenerRef, request, response, data);
            }
        });
        return request.requestId;
    }

    /**
     * Build urls dependent on settings
     */
    void buildUrls() {
        // The "account" setting is the value sent as _ak and used for the default domain.
        String environment = (String) settings.getValue(String.class, "account", false);
        String dataset = (String) settings.getValue(String.class, "dataset", false);
        Integer port = (Integer) settings.getValue(Integer.class, "port", false);
        String domain = (String) settings.getValue(String.class, "domain", false);
        String protocol = (String) settings.getValue(String.class, "protocol", false);
        Boolean useCDN = (Boolean) settings.getValue(Boolean.class, "useCDN", false);

        // Without a configured domain, the account name is used. For example, "demo" gives
        // "demo.melvalor.com".
        if (!StringUtil.hasLength(domain)) {
            domain = environment + ".melvalor.com";
        }

        // Metadata configuration url
        String configString = (String) settings.getValue(String.class, "urlConfig", false);
        try {
            // Uri.parse throws on a null string, so an unset urlConfig leads into the fallback
            // below. A non-null string is used exactly as parsed.
            configUrl = Uri.parse(configString);
        } catch (Exception e) {
            if (StringUtil.hasLength(configString)) {
                MelvalorLogger.log(MelvalorLogger.WARN, logTag, e, "Falling back to default URL for config, issue getting Uri from ", configString);
            }
            if (StringUtil.hasLength(environment) && StringUtil.hasLength(dataset) && StringUtil.hasLength(domain)) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme(protocol);
                // The CDN host is used unless useCDN is explicitly false. For example, useCDN
                // false, domain "demo.melvalor.com" and port 443 give authority
                // "demo.melvalor.com:443" and path /api/dataset/<dataset>/appConfig?_ak=<account>.
                builder.encodedAuthority(((useCDN == null) || useCDN ? "cdn.melvalor.com" : domain) + ":" + port);
                builder.appendPath("api").appendPath("dataset").appendPath(dataset).appendPath("appConfig");
                builder.appendQueryParameter("_ak", environment);
                try {
                    configUrl = builder.build();
                } catch (Exception e2) {
                    configUrl = null;
                    MelvalorLogger.log(MelvalorLogger.ERROR, logTag, e2, "Could not build URL for retrieving config: issue with ", builder.toString());
                }
            } else {
                if (!settings.isLayerEmpty(1)) {
                    MelvalorLogger.log(MelvalorLogger.WARN, logTag, e, "Could not build URL for retrieving config: account, dataset or domain invalid");
                }
                // A null configUrl makes every later config request fail with "Uri null" in
                // Request.
                configUrl = null;
            }
        }

        // Events url
        String eventsString = (String) settings.getValue(String.class, "urlEvents", false);
        try {
            // Uri.parse throws on a null string, so an unset urlEvents leads into the fallback
            // below.
            eventsUrl = Uri.parse(eventsString);
        } catch (Exception e) {
            if (StringUtil.hasLength(eventsString)) {
                MelvalorLogger.log(MelvalorLogger.WARN, logTag, e, "Falling back to default URL for events, issue with ", eventsString);
            }
            if (StringUtil.hasLength(environment) && StringUtil.hasLength(dataset) && StringUtil.hasLength(domain)) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme(protocol);
                // The events URL never uses the CDN host. It always targets the domain, with path
                // /mr/dataset/<dataset>?_ak=<account>.
                builder.encodedAuthority(domain + ":" + port);
                builder.appendPath("mr").appendPath("dataset").appendPath(dataset);
                builder.appendQueryParameter("_ak", environment);
                try {
                    eventsUrl = builder.build();
                } catch (Exception e2) {
                    eventsUrl = null;
                    MelvalorLogger.log(MelvalorLogger.ERROR, logTag, e2, "Could not build URL for sending events, issue with ", builder.toString());
                }
            } else {
                if (!settings.isLayerEmpty(1)) {
                    MelvalorLogger.log(MelvalorLogger.WARN, logTag, e, "Could not build URL for sending events: account, dataset or domain invalid");
                }
                // A null eventsUrl makes every later event send fail with "Uri null" in Request.
                eventsUrl = null;
            }
        }
    }

    /**
     * Collects completed requests for later flushing. Entries and counters are changed on the main
     * handler by the notify methods. The flush task is held weakly, so the queue never keeps it
     * alive.
     */
    static class RequestQueue<T> {
        final List<QueueEntry<T>> entries = new ArrayList<QueueEntry<T>>();  /* only write to in async handler */
        volatile int successCount = 0;
        volatile int failureCount = 0;
        private volatile WeakReference<Runnable> flushTask;

        private void clear() {
            entries.clear();
            successCount = 0;
            failureCount = 0;
        }

        static class QueueEntry<T> {
            @NonNull final Request request;
            @Nullable final ConfigResponse response;
            @Nullable final T payload;
            @Nullable final Exception error;

            QueueEntry(@NonNull Request request, @Nullable ConfigResponse response, @Nullable T payload, @Nullable Exception error) {
                this.request = request;
                this.response = response;
                this.payload = payload;
                this.error = error;
            }
        }
    }
}
