package com.melvalor.android.internal;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.DeviceInfo;
import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.FilePersistence;
import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.NetworkingUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Batches events to ConfigFetcher with at most one request in flight. It applies throttling, count
 * and byte caps, and exponential retry backoff. The pending events persist across launches.
 */
class EventQueue {

    private AppSettings config;
    private ConfigFetcher sender;

    private JSONArray inFlightEvents;
    private UUID inFlightRequestId;
    private long retryDelayMillis;

    private ArrayList<JSONObject> pendingEvents = new ArrayList<JSONObject>();
    private int queuedBytes;
    private long throttleWindowStart;
    private int eventsInWindow;

    volatile WeakReference<ConfigFetcher.ConfigArrayListener> successListener;
    volatile WeakReference<ConfigFetcher.ConfigFailureListener> failureListener;

    private long delayOnResumeMillis;
    private long throttleIntervalMillis;
    private int throttleLimit;
    private int maxEventsInQueue;
    private long minRetryDelayMillis;
    private long maxRetryDelayMillis;
    private boolean sendingAllowed;

    EventQueue() {
        // Read before initialize(), because resetQueue() inside it deletes the stored file.
        // Persisted events then go in front.
        JSONArray persisted = FilePersistence.readJsonArray("Melvalor-events");
        initialize();
        if (persisted != null) {
            enqueueAt(persisted, 0);
        }
    }

    // Send the next batch of events, if we're not already sending something.
    @MainThread
    private void sendNextBatch() {
        ErrorReporter.assertMainThread();

        // There is something already in flight.
        if (inFlightEvents != null) {
            return;
        }

        // There is nothing to do.
        if (pendingEvents.size() == 0) {
            // Backoff resets when there is nothing to send, so the next send does not wait out the
            // old delay.
            retryDelayMillis = 0;
            return;
        }

        // The sender cannot handle requests without an endpoint.
        if (sender.eventsUrl == null) {
            retryDelayMillis = 0;
            return;
        }

        // Send the next batch of events.
        JSONArray eventsToSend = drainBatch();
        if (eventsToSend.length() > 0) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Events", null,
                    "Attempting to send ", Integer.toString(eventsToSend.length()), " events");
            inFlightEvents = eventsToSend;
            inFlightRequestId = sender.sendEvents(eventsToSend, DeviceInfo.getTimeZoneId(),
                new WeakReference<ConfigFetcher.ConfigArrayListener>(sendSuccessListener),
                    new WeakReference<ConfigFetcher.ConfigFailureListener>(sendFailureListener));
        }
    }

    /**
     * The task skips execution if the timer was cancelled or already fired, so a stale run cannot
     * start a second batch.
     */
    private final ErrorReporter.DelayedTask retryTimer = new ErrorReporter.DelayedTask(ErrorReporter.MAIN_HANDLER,
            new ErrorReporter.TaskRunnable() {
        @Override
        public void execute() {
            if (retryTimer.isIdle()) {
                return;
            }

            retryTimer.cancel();
            sendNextBatch();
        }
    });

    private void scheduleRetry() {
        if (inFlightEvents == null && sendingAllowed) {
            retryTimer.schedule(retryDelayMillis);
        }
    }

    private void sendIfReady() {
        if (inFlightEvents == null && retryTimer.isIdle() && sendingAllowed) {
            sendNextBatch();
        }
    }

    private final ConfigFetcher.ConfigArrayListener sendSuccessListener = new ConfigFetcher.ConfigArrayListener() {
        @MainThread
        public void onArraySuccess(@NonNull Object sender, @NonNull UUID requestId,
                @NonNull ConfigFetcher.ConfigResponse response, @NonNull JSONArray result) {
            ErrorReporter.assertMainThread();

            // Callbacks from another sender, or for a request that resetQueue dropped, are
            // ignored.
            if (sender != EventQueue.this.sender || !requestId.equals(inFlightRequestId)) {
                return;
            }

            MelvalorLogger.log(MelvalorLogger.INFO, "Events", null,
                "Successfully sent ", Integer.toString(EventQueue.this.inFlightEvents.length()), " events.");
            notifySuccess(requestId, response, result);

            retryTimer.cancel();
            retryDelayMillis = 0; // Reset on success.
            EventQueue.this.inFlightEvents = null;
            EventQueue.this.inFlightRequestId = null;

            sendIfReady();
        }
    };

    private final ConfigFetcher.ConfigFailureListener sendFailureListener = new ConfigFetcher.ConfigFailureListener() {
        @MainThread
        public void onFailure(@NonNull Object sender, @NonNull UUID requestId, @Nullable ConfigFetcher.ConfigResponse response,
                @NonNull Exception error) {
            ErrorReporter.assertMainThread();

            if (sender != EventQueue.this.sender || !requestId.equals(inFlightRequestId)) {
                return;
            }

            notifyFailure(requestId, response, error);

            // A nonzero classification means the error can be retried. Other errors drop the batch
            // for good.
            if (NetworkingUtil.classifyError(error) != 0) {
                // Store the events so we can try later.
                MelvalorLogger.log(MelvalorLogger.INFO, "Events", null,
                    "Re-enqueuing ", Integer.toString(inFlightEvents.length()), " events to send later: ", error.toString());

                // Enqueue at index 0 to maintain order.
                enqueueAt(EventQueue.this.inFlightEvents, 0);
                // Backoff sequence with defaults: 1000, 2000, 4000 ms, and so on, capped at 600000
                // ms.
                if (retryDelayMillis < minRetryDelayMillis) {
                    retryDelayMillis = minRetryDelayMillis;
                } else {
                    retryDelayMillis = Math.min(retryDelayMillis * 2, maxRetryDelayMillis);
                }
                EventQueue.this.inFlightEvents = null;
                EventQueue.this.inFlightRequestId = null;

                retryTimer.cancel();
                scheduleRetry();
            } else {
                // Drop the events without retrying.
                MelvalorLogger.log(MelvalorLogger.ERROR, "Events", null,
                    "Dropping ", Integer.toString(inFlightEvents.length()), " events that failed to send: ", error.toString());

                retryDelayMillis = 0;
                EventQueue.this.inFlightEvents = null;
                EventQueue.this.inFlightRequestId = null;

                retryTimer.cancel();
                sendIfReady();
            }
        }
    };

    // Take the next batch of events, bounded by both count and size limits.
    @NonNull
    private JSONArray drainBatch() {
        JSONArray batch = new JSONArray();
        int batchSize = 0;
        int i;
        for (i = 0; i < pendingEvents.size(); i++) {
            JSONObject event = pendingEvents.get(i);
            batchSize += estimateSize(event);
            // The event that crosses a limit is not taken. It stays first for the next batch. Each
            // batch holds at most 50 events and 102400 estimated bytes. Since enqueueAt rejects
            // larger events, every batch takes at least one event.
            if (batchSize > 102400 || i >= 50) {
                break;
            }
            batch.put(event);
            queuedBytes -= estimateSize(event);
        }
        // Removes exactly the events added to the batch.
        pendingEvents.subList(0, i).clear();
        return batch;
    }

    private void trimQueue() {
        boolean eventsExceedLimit = pendingEvents.size() > maxEventsInQueue;
        if (eventsExceedLimit) {
            MelvalorLogger.log(MelvalorLogger.ERROR, "Events", null,
                "The number of queued events ", Integer.toString(pendingEvents.size()),
                " exceeded the limit ", Integer.toString(maxEventsInQueue), ", dropping the excess.");
            // The oldest events are dropped first. Their bytes are removed from queuedBytes, and
            // the size pass below still runs.
            int excess = pendingEvents.size() - maxEventsInQueue;
            for (int j = 0; j < excess; j++) {
                queuedBytes -= estimateSize(pendingEvents.get(j));
            }
            pendingEvents.subList(0, excess).clear();
        }

        if (eventsExceedLimit || queuedBytes > 1048576) {
            int byteCount = queuedBytes;
            int drop = 0;
            for (JSONObject jo : pendingEvents) {
                // Drops from the front until the estimate is at most 1048576 bytes.
                if (byteCount <= 1048576) {
                    break;
                }
                drop++;
                byteCount -= estimateSize(jo);
            }

            if (drop > 0) {
                MelvalorLogger.log(MelvalorLogger.ERROR, "Events", null,
                    "The number of estimated bytes in the queue exceeded the limit of ",
                    Integer.toString(1048576), ", dropping ", Integer.toString(drop), " events.");
                pendingEvents.subList(0, drop).clear();
            }
            queuedBytes = byteCount;
        }
    }

    private void enqueueAt(JSONArray events, int position) {
        ArrayList<JSONObject> toAdd = new ArrayList<JSONObject>();
        int size = 0;
        for (int i = 0; i < events.length(); i++) {
            JSONObject jo = JSONUtil.getArrayJSONObject(events, i);
            if (jo == null) {
                Object o = JSONUtil.getArrayValue(events, i);
                MelvalorLogger.log(MelvalorLogger.ERROR, "Events", null,
                    "Dropping non-JSONObject event: ", o != null ? o.toString() : null);
            } else {
                int eventSize = estimateSize(jo);
                // An event bigger than one batch could never be sent, so it is rejected here.
                if (eventSize > 102400) {
                    MelvalorLogger.log(MelvalorLogger.ERROR, "Events", null,
                        "Dropping an event that is too large to fit in a single request");
                } else {
                    size += eventSize;
                    toAdd.add(jo);
                }
            }
        }
        queuedBytes += size;

        if (toAdd.size() > 0) {
            MelvalorLogger.log(MelvalorLogger.INFO, "Events", null,
                "Enqueuing ", Integer.toString(toAdd.size()), " events.");
            // Position 0 is used for retries and persisted events, keeping them ahead of newer
            // ones.
            pendingEvents.addAll(position, toAdd);
            trimQueue();
        }
    }

    private void enqueue(@NonNull JSONArray events) {
        enqueueAt(events, pendingEvents.size());
    }

    private int estimateSize(@NonNull JSONObject event) {
        // Encoded length in Constants.utf8Charset. Multibyte characters count as more than one.
        byte[] bytes = event.toString().getBytes(Constants.utf8Charset);
        return bytes.length;
    }

    @MainThread
    private void notifyFailure(@NonNull UUID requestId, @Nullable ConfigFetcher.ConfigResponse response,
            @NonNull Exception error) {
        ErrorReporter.assertMainThread();

        if (failureListener == null) {
            return;
        }
        ConfigFetcher.ConfigFailureListener listener = failureListener.get();
        if (listener == null) {
            return;
        }
        listener.onFailure(this, requestId, response, error);
    }

    @MainThread
    private void notifySuccess(@NonNull UUID requestId, @NonNull ConfigFetcher.ConfigResponse response,
            @NonNull JSONArray result) {
        ErrorReporter.assertMainThread();

        if (successListener == null) {
            return;
        }
        ConfigFetcher.ConfigArrayListener listener = successListener.get();
        if (listener == null) {
            return;
        }
        listener.onArraySuccess(this, requestId, response, result);
    }

    @MainThread
    void allowSending() {
        ErrorReporter.assertMainThread();

        if (!sendingAllowed) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Events", null,
                "Allowing sending/attempting");
            retryDelayMillis = delayOnResumeMillis;
            sendingAllowed = true;
        }
        scheduleRetry();
    }

    @MainThread
    void disallowSending() {
        ErrorReporter.assertMainThread();

        retryTimer.cancel();
        if (sendingAllowed) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Events", null,
                "Disallowing sending/attempting");
        }
        sendingAllowed = false;
    }

    void loadConfig() {
        if (config == null) {
            // No settings available.
            return;
        }

        Number delayOnResume = (Number) config.getValue(Number.class, "delayOnResume", false);
        if (delayOnResume != null) {
            // Settings are in seconds. For example, 2.5 becomes 2500 ms.
            delayOnResumeMillis = (long)(delayOnResume.doubleValue() * 1000);
        }

        Number eventThrottleLimit = (Number) config.getValue(Number.class, "eventThrottleLimit", false);
        if (eventThrottleLimit != null) {
            throttleLimit = eventThrottleLimit.intValue();
        }

        Number eventThrottleInterval = (Number) config.getValue(Number.class, "eventThrottleInterval", false);
        if (eventThrottleInterval != null) {
            throttleIntervalMillis = (long)(eventThrottleInterval.doubleValue() * 1000);
        }

        Number maxEventsInQueue = (Number) config.getValue(Number.class, "maxEventsInQueue", false);
        if (maxEventsInQueue != null) {
            this.maxEventsInQueue = maxEventsInQueue.intValue();
        }
    }

    @MainThread
    void addEvent(@NonNull JSONObject event) {
        ErrorReporter.assertMainThread();

        // This guards callers that pass null despite the annotation. The failure listener gets a
        // null request id here.
        if (event == null) {
            ErrorReporter.reportError(0, "No event to send.", null, false);
            notifyFailure(null, null, new RuntimeException("No event to send."));
            return;
        }

        Long timestamp = JSONUtil.getObjectLong(event, "timestamp");
        if (timestamp == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, "Events", null,
                "Timestamp missing from event");
            timestamp = System.currentTimeMillis();
        }

        // Check for throttling.
        boolean resetWindow = throttleWindowStart == 0 || timestamp - throttleWindowStart > throttleIntervalMillis;
        if (resetWindow) {
            throttleWindowStart = timestamp;
            eventsInWindow = 1;
        } else {
            eventsInWindow++;
            // The counter is still incremented for dropped events, which has no effect until the
            // window resets.
            if (eventsInWindow > throttleLimit) {
                MelvalorLogger.log(MelvalorLogger.ERROR, "Events", null,
                    "Dropping event, exceeded ", Integer.toString(throttleLimit), " events / ",
                    Long.toString(throttleIntervalMillis), " ms");
                return;
            }
        }

        JSONArray events = new JSONArray();
        events.put(event);
        enqueue(events);
        sendIfReady();
    }

    void resetQueue() {
        // Clearing the request id makes any pending callback for it ignored.
        inFlightRequestId = null;
        inFlightEvents = null;
        pendingEvents.clear();
        queuedBytes = 0;
        throttleWindowStart = 0;
        eventsInWindow = 0;
        clearStorage();
    }

    void clearStorage() {
        FilePersistence.deleteFile("Melvalor-events");
    }

    void initialize() {
        retryDelayMillis = 0;
        delayOnResumeMillis = 0;
        throttleIntervalMillis = 10000L;
        throttleLimit = 50;
        maxEventsInQueue = 1000;
        minRetryDelayMillis = 1000L;
        maxRetryDelayMillis = 600000L;
        sendingAllowed = false;
        retryTimer.cancel();
        // This also clears the persisted file. The constructor reads it before calling this
        // method.
        resetQueue();

        successListener = null;
        failureListener = null;

        config = AppEnvironment.getSettings();
        sender = AppEnvironment.getConfigFetcher();
        loadConfig();
    }

    @MainThread
    void persistQueue() {
        ErrorReporter.assertMainThread();

        // Only pending events are written. A batch in flight at this point is not persisted.
        FilePersistence.writeFile("Melvalor-events", pendingEvents.toString());
    }

}
