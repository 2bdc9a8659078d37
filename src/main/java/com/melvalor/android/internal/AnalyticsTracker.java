package com.melvalor.android.internal;

import android.content.Intent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.promote.Item;
import com.melvalor.android.promote.LineItem;
import com.melvalor.android.promote.Order;

import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.PromoteUtil;
import com.melvalor.android.internal.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tracks actions, item views and campaign stats for a named context. Stats are submitted only while
 * the context is active; a context may become inactive when the app moves to the background.
 */
class AnalyticsTracker implements InAppMessageListener {
    protected final String name;

    @Nullable private AppLifecycleManager appState;
    /**
     * Volatile so isActive() callers on other threads see the latest value. It is only written
     * through setActive.
     */
    private volatile boolean active;

    // This is only ever accessed from the main thread
    private ErrorReporter.TaskRunnable lifecycleCallback = new ErrorReporter.TaskRunnable() {
        @Override
        @MainThread
        public void execute() {
            // Each firing sends the ping for the interval just ended and then starts the next one,
            // so one ping never covers more than one timeout.
            ErrorReporter.assertMainThread();
            // Take ping and reset timer (this must be run on main thread)
            flushTimeOnPage();
            // Schedule event for the next threshold
            scheduleTimeout();
        }
    };
    /**
     * removeCallbacks matches this exact instance, so the same task object must be used for every
     * post and cancel.
     */
    private final ErrorReporter.ScheduledTask timeoutTask = new ErrorReporter.ScheduledTask(lifecycleCallback);

    // Time-on-page thresholds
    // These are only ever accessed from the main thread
    private long lastResumeTime;
    private long timeoutMillis;
    private String activeItem;

    protected AppSettings settings;
    protected CampaignDispatcher dispatcher;
    protected AppEnvironment.LazyValue<MelvalorCore> sdkProvider;

    AnalyticsTracker(@NonNull String name) {
        this.name = name;
        initialize();
    }

    /**
     * When a distinct context action is given it becomes the tracked action and the original
     * action moves into ".itemAction". Example: "View Item Detail" with context action "Quick
     * Look" is sent as "Quick Look" with .itemAction "View Item Detail". A null, empty or equal
     * context action sends the original alone.
     */
    private void sendItemAction(@NonNull JSONObject json, @NonNull String promoteAction, @Nullable String promoteContextAction) {
        // checkState asserts the main thread, so this method may only be reached from main-thread
        // tasks.
        checkState();

        if (!StringUtil.hasLength(promoteContextAction) || promoteContextAction.equals(promoteAction)) {
            sdkProvider.get().trackAction(promoteAction, this.name, json);
        } else {
            JSONUtil.putObjectValue(json, ".itemAction", promoteAction);
            sdkProvider.get().trackAction(promoteContextAction, this.name, json);
        }
    }

    /**
     * Runs on main because sendItemAction needs the main thread. A null item, or one with no
     * sparse form, sends nothing.
     */
    private void trackItemEvent(@Nullable final Item item, final String eventName) {
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if (sdkProvider.get().isInactive()) {
                    return;
                }
                if (item != null) {
                    final JSONObject itemJson = item.toJSONObject();
                    if (itemJson != null && !PromoteUtil.checkRequired(itemJson, "item")) {
                        PromoteUtil.validateItem(itemJson);
                        JSONObject sparseItem = PromoteUtil.toSparseItem(itemJson);
                        if (sparseItem == null) {
                            return;
                        }
                        JSONObject properties = new JSONObject();
                        JSONUtil.putObjectValue(properties, ".item", sparseItem.toString());
                        sendItemAction(properties, eventName, null);
                    }
                }
            }
        });
    }

    // Notification Management
    private void trackClick(final String experienceId, String pows, boolean test) {
        // Must run on main because sendStats calls checkState. A null or empty experience id
        // tracks nothing.
        ErrorReporter.assertMainThread();

        if (StringUtil.hasLength(experienceId)) {
            JSONObject stat = Campaign.buildStatJson("c", experienceId, pows, false);
            JSONArray stats = new JSONArray();
            stats.put(stat);
            MelvalorLogger.log(MelvalorLogger.INFO, "Notification", null, "Found ", test ? "test" : "", " experience [", experienceId, "], tracking click");
            sendStats(stats, test);
        }
    }

    /**
     * Must run on main because checkState asserts the main thread.
     */
    private void sendStats(@NonNull JSONArray stats, boolean isTest) {
        String jsonString = stats.toString();
        MelvalorLogger.log(MelvalorLogger.INFO, "Context", null, "[", this.name, "] Tracking ", isTest ? "test" : "", " stats: ", jsonString);

        checkState();

        final MelvalorCore sdk = sdkProvider.get();
        sdk.trackCustomState(jsonString, isTest);
    }

    /**
     * Besides sending the view, this sets the item that time-on-page is measured against. A null
     * or invalid item clears it.
     */
    private void trackItemView(@NonNull final String expectedType,@Nullable final String promoteContextAction, @NonNull final String promoteAction , @Nullable final Item item) {
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if (sdkProvider.get().isInactive()) {
                    return;
                }

                if (item != null) {
                    final JSONObject itemJson = item.toJSONObject();
                    // Clearing here sends the previous item's pending time, so it is not credited
                    // with time spent on an invalid page.
                    if (itemJson == null || !PromoteUtil.validateRequiredFields(itemJson, expectedType)) {
                        setCurrentItem(null);
                        return;
                    }
                    PromoteUtil.validateItem(itemJson);
                    // The current item is set before the action is sent. This flushes the previous
                    // item's ping first and starts the timer for the new one.
                    setCurrentItem(itemJson);

                    JSONObject properties = new JSONObject();
                    JSONUtil.putObjectValue(properties, ".item", itemJson.toString());
                    sendItemAction(properties, promoteAction, promoteContextAction);
                } else {
                    setCurrentItem(null);
                }
            }
        });
    }

    // Lifecycle helpers
    private boolean shouldCheckAppState() {
        // A missing setting counts as false.
        final Boolean b = settings.getBoolean("contextChecksAppState");
        return b != null && b;
    }

    @MainThread
    private void scheduleTimeout() {
        // The setting is in seconds. Example: 30 gives a 30000 ms timer.
        final Double tennisTimeOnPageTimeout = settings.getDouble("timeOnPageTimeout");
        Double timeOnPageTimeout = tennisTimeOnPageTimeout != null ? tennisTimeOnPageTimeout * 1000.0 : null;

        // Check state and enable component (new timer will start)
        if (!isActive() || activeItem == null || appState == null || !"active".equals(appState.getAppState()) || timeOnPageTimeout == null || timeOnPageTimeout <= 0) {
            // A lastResumeTime of 0 means no timer is running. onForeground and flushTimeOnPage
            // rely on this.
            this.lastResumeTime = 0;
            ErrorReporter.MAIN_HANDLER.removeCallbacks(timeoutTask);
            return;
        }

        timeoutMillis = timeOnPageTimeout.longValue();
        lastResumeTime = System.currentTimeMillis();
        // Posted to the main handler, so the callback and its field access stay on the main
        // thread.
        ErrorReporter.runAfterDelay(timeoutMillis, ErrorReporter.MAIN_HANDLER, timeoutTask);
    }

    @MainThread
    private void flushTimeOnPage() {
        ErrorReporter.assertMainThread();
        // Post elapsed time and reset start counter
        if (lastResumeTime != 0 && activeItem != null) {
            // Capped at one timeout so a missed or late callback never reports more than one
            // interval. Example: timeout 30000 and resumed 45000 ms ago gives a ping of 30000.
            final long timeOnPage = Math.min(System.currentTimeMillis() - lastResumeTime, timeoutMillis);
            final MelvalorCore sdk = sdkProvider.get();
            sdk.trackPing(activeItem, timeOnPage);
        }
        // Always reset and cancelled, even when no ping was sent, so a stale callback cannot fire
        // later.
        lastResumeTime = 0;
        ErrorReporter.MAIN_HANDLER.removeCallbacks(timeoutTask);
    }

    private void setActive(boolean active) {
        // Repeated calls with the same value do nothing, so the dispatcher is toggled and time is
        // flushed only on a real change.
        if (active == this.active) return;

        if (active) {
            this.active = true;
            MelvalorLogger.log(MelvalorLogger.INFO, "Context", null, "[", this.name, "] ACTIVE");
            // checkState asserts the main thread, so activation must happen on main.
            checkState();
            dispatcher.setAllowed(true, this.name);
        } else {
            this.active = false;
            MelvalorLogger.log(MelvalorLogger.INFO, "Context", null, "[", this.name, "] Not active");
            dispatcher.setAllowed(false, this.name);

            // Deactivating sends the pending time now because the timer will not be rescheduled
            // while inactive.
            flushTimeOnPage();
        }
    }

    @MainThread
    private void setCurrentItem(@Nullable JSONObject itemJson) {
        ErrorReporter.assertMainThread();
        // The old item's time is sent before it is replaced.
        if (activeItem != null) flushTimeOnPage();
        activeItem = null;

        if (itemJson != null) {
            JSONObject sparseItem = PromoteUtil.toSparseItem(itemJson);
            // Stored as the sparse JSON string that trackPing sends. A null sparse form leaves no
            // active item and no timer.
            if (sparseItem != null) activeItem = sparseItem.toString();
        }

        if (activeItem != null) scheduleTimeout();
    }


    @MainThread
    protected void onForeground() {
        ErrorReporter.assertMainThread();
        // The context can become active here only if canStart(true) allows it. After that, the
        // dispatcher is allowed unless app-state checks are on and the state is not "active".
        if (!isActive() && canStart(true)) setActive(true);
        if (!isActive()) return;

        if (!shouldCheckAppState()) {
            checkState();
            dispatcher.setAllowed(true, this.name);
        } else if (appState != null && "active".equals(appState.getAppState())) {
            checkState();
            dispatcher.setAllowed(true, this.name);
        }

        // A timer that is already running is kept, so repeated foreground calls do not restart its
        // interval.
        if (lastResumeTime == 0) scheduleTimeout();
    }

    @MainThread
    protected void onBackground() {
        ErrorReporter.assertMainThread();
        // canStart(false) returning true means the context may stop.
        if (isActive() && canStart(false)) setActive(false);

        // This runs before the active check, so a disabled SDK clears the current item even for an
        // inactive context.
        if (sdkProvider.get().isDisabled()) {
            // App was disabled, leaving background
            // Discard pending data
            setCurrentItem(null);
        }

        if (!isActive()) return;

        if (shouldCheckAppState()) {
            if (appState == null || !"active".equals(appState.getAppState())) {
                dispatcher.setAllowed(false, this.name);
            }
        }

        // Time is flushed only when the app state is unknown or not "active".
        if (appState == null || !"active".equals(appState.getAppState()))
            flushTimeOnPage();
    }

    public void handleIntent(final @NonNull Intent intent) {
        // Any value of "evg-t", or none, marks the click as a test, because only its presence is
        // checked.
        if (intent != null && intent.hasExtra("evg-eid")) {
            ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
                @Override
                public void execute() {
                    trackClick(intent.getStringExtra("evg-eid"), intent.getStringExtra("evg-piks"), intent.hasExtra("evg-t"));
                    // The id extra is removed after tracking, so handling the same intent again
                    // does not count a second click.
                    intent.removeExtra("evg-eid");
                }
            });
        }
    }

    /**
     * Entering: true when trackable and, if app-state checks are on, the state is "active".
     * Leaving: true when not trackable, or when checks are on and the state is "background" or
     * unknown.
     */
    protected boolean canStart(boolean entering) {
        if(entering) {
            if(!sdkProvider.get().isTrackable()) {
                return false;
            } else if (shouldCheckAppState()) {
                if (appState == null || !"active".equals(appState.getAppState())) {
                    return false;
                }
            }
        } else  {
            if (!sdkProvider.get().isTrackable()) {
                // no-op
            } else if (!shouldCheckAppState()) {
                return false;
            } else if(appState != null && !"background".equals(appState.getAppState())) {
                return false;
            }
        }

        return true;
    }

    public boolean isActive(){
        return active;
    }

    /**
     * Every send path calls this first so the context is registered with the dispatcher. Nothing
     * is registered while the SDK is inactive.
     */
    @MainThread
    protected void checkState() {
        ErrorReporter.assertMainThread();

        if (sdkProvider.get().isInactive()) {
            return;
        }

        dispatcher.register(this.name);
    }

    void initialize() {
        lastResumeTime = 0;
        ErrorReporter.MAIN_HANDLER.removeCallbacks(timeoutTask);
        // At construction active is already false, so this returns before touching dispatcher,
        // which is still null. On a later call it uses the previous dependencies before they are
        // replaced.
        setActive(false);
        settings = AppEnvironment.getSettings();
        sdkProvider = AppEnvironment.getSdkProvider();
        appState = AppEnvironment.getLifecycle();
        dispatcher = AppEnvironment.getDispatcher();
    }

    @MainThread
    void setCampaignHandler(@Nullable CampaignTypes.CampaignListener handler, @NonNull String location, boolean isInternal) {
        ErrorReporter.assertMainThread();

        if (sdkProvider.get().isInactive()) {
            return;
        }

        checkState();

        // Case-insensitive: an internal handler for "EVG_banner" is ignored, while non-internal
        // handlers may use any location.
        if (!isInternal || !location.toLowerCase(Constants.posixLocale).startsWith("evg")) {
            dispatcher.setHandler(handler, this.name, location);
        } else {
            MelvalorLogger.log(MelvalorLogger.ERROR, "Context", null, "[", this.name, "] Ignoring setCampaignHandler for target [", location, "], prefix '", "evg", "' is reserved");
        }
    }

    public void viewItem(@Nullable final Item item, @Nullable final String promoteContextAction) {
        // Checked here and again inside the posted task, because the SDK may become inactive
        // before the task runs.
        if (sdkProvider.get().isInactive()) {
            return;
        }
        trackItemView("item",promoteContextAction,"View Item Detail",item);
    }

    @Override
    public void viewItemDetail(@Nullable Item item) {
        viewItem(item, null);
    }

    @Override
    public void trackImpression(@NonNull final CampaignTypes.Campaign event) {
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            public void execute() {
                if (sdkProvider.get().isInactive()) {
                    return;
                }

                final JSONArray stats = Campaign.buildTrackingArray(event, "i");
                MelvalorLogger.log(MelvalorLogger.INFO, "Context", null, "[", name, "] Tracking impression for campaign [", event.getCampaignId(), ":", event.getExperienceId(), "]");

                checkState();
                // The cast requires every tracked event to be a Campaign.
                sendStats(stats, ((Campaign)event).testCampaign);
            }
        });
    }

    @Override
    public void trackDismissal(@NonNull final CampaignTypes.Campaign event) {
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            public void execute() {
                if (sdkProvider.get().isInactive()) {
                    return;
                }

                // Control-group users never saw the message, so only impressions are tracked for
                // them, not dismissals.
                if (event.isControlGroup()) {
                    MelvalorLogger.log(MelvalorLogger.ERROR, "Context", null, "[", name, "] Ignoring invalid dismissal for user in control group on campaign [", event.getCampaignId(), ":", event.getExperienceId(), "]");
                    return;
                }

                final JSONArray stats = Campaign.buildTrackingArray(event, "d");
                MelvalorLogger.log(MelvalorLogger.INFO, "Context", null, "[", name, "] Tracking dismissal for campaign [", event.getCampaignId(), ":", event.getExperienceId(), "]");

                checkState();
                sendStats(stats, ((Campaign)event).testCampaign);
            }
        });
    }

    /**
     * Notify the melvalor client library that the user has clicked through a campaign.
     *
     * @param event A campaign event that has been clicked.
     */
    @Override
    public void trackClickthrough(@NonNull final CampaignTypes.Campaign event) {
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            public void execute() {
                if (sdkProvider.get().isInactive()) return;

                if (event.isControlGroup()) {
                    MelvalorLogger.log(MelvalorLogger.ERROR, "Context", null, "[", name, "] Ignoring invalid clickthrough for user in control group on campaign [", event.getCampaignId(), ":", event.getExperienceId(), "]");
                    return;
                }
                final JSONArray stats = Campaign.buildTrackingArray(event, "c");
                MelvalorLogger.log(MelvalorLogger.INFO, "Context", null, "[", name, "] Tracking clickthrough for campaign [", event.getCampaignId(), ":", event.getExperienceId(), "]");

                checkState();
                sendStats(stats, ((Campaign)event).testCampaign);
            }
        });
    }

    @Override
    public void favoriteItem(@NonNull Item item) {
        if(sdkProvider.get().isInactive()) {
            return;
        }
        trackItemEvent(item, "Favorite");
    }

    @Override
    public void purchaseOrder(@NonNull final Order order) {
        if(sdkProvider.get().isInactive()) {
            return;
        }
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if (sdkProvider.get().isInactive()) {
                    return;
                }
                if (order != null) {
                    final JSONObject orderJSON = order.toJSONObject();
                    if (orderJSON != null && !PromoteUtil.checkRequired(orderJSON, "order")) {
                        PromoteUtil.validateOrder(orderJSON);
                        JSONObject sparseOrder = PromoteUtil.toSparseOrder(orderJSON);
                        if (sparseOrder == null) {
                            return;
                        }
                        JSONObject properties = new JSONObject();
                        JSONUtil.putObjectValue(properties, ".order", sparseOrder.toString());
                        sendItemAction(properties, "Purchase", null);
                    }
                }
            }
        });
    }

    @Override
    public void removeFromCart(@NonNull final LineItem lineItem) {
        if(sdkProvider.get().isInactive()) {
            return;
        }
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if(sdkProvider.get().isInactive()) {
                    return;
                }
                if (lineItem != null) {
                    final JSONObject lineItemJson = lineItem.toJSONObject();
                    if (lineItemJson != null && !PromoteUtil.checkRequired(lineItemJson, "lineItem")) {
                        PromoteUtil.validateLineItem(lineItemJson);
                        JSONObject sparseItem = PromoteUtil.toSparseLineItem(lineItemJson);
                        if (sparseItem == null) {
                            return;
                        }
                        JSONObject properties = new JSONObject();
                        JSONUtil.putObjectValue(properties, ".lineItem", sparseItem.toString());
                        sendItemAction(properties, "Remove From Cart", null);
                    }
                }
            }
        });
    }

    /**
     * Track a specified action within the context.
     *
     * @param eventName The name of the action.
     */
    @Override
    public void trackAction(@NonNull final String eventName) {
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if(sdkProvider.get().isInactive()) {
                    return;
                }
                checkState();
                // Plain actions carry no properties.
                sdkProvider.get().trackAction(eventName, name, null);
            }
        });
    }

    @Override
    public void viewCart(@NonNull final Order order) {
        if (sdkProvider.get().isInactive()) {
            return;
        }
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if (sdkProvider.get().isInactive()) {
                    return;
                }
                if (order != null) {
                    final JSONObject orderJSON = order.toJSONObject();
                    if (orderJSON != null && !PromoteUtil.checkRequired(orderJSON, "order")) {
                        PromoteUtil.validateOrder(orderJSON);
                        JSONObject sparseOrder = PromoteUtil.toSparseOrder(orderJSON);
                        if (sparseOrder == null) {
                            return;
                        }
                        JSONObject properties = new JSONObject();
                        JSONUtil.putObjectValue(properties, ".order", sparseOrder.toString());
                        sendItemAction(properties, "View Cart", null);
                    }
                }
            }
        });
    }

    @Override
    public void addToCart(@NonNull final LineItem lineItem) {
        if (sdkProvider.get().isInactive()) {
            return;
        }
        ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
            @Override
            @MainThread
            public void execute() {
                ErrorReporter.assertMainThread();
                if (sdkProvider.get().isInactive()) {
                    return;
                }
                if (lineItem != null) {
                    final JSONObject lineItemJSON = lineItem.toJSONObject();
                    if (lineItemJSON != null && !PromoteUtil.checkRequired(lineItemJSON, "lineItem")) {
                        PromoteUtil.validateLineItem(lineItemJSON);
                        JSONObject sparseLineItem = PromoteUtil.toSparseLineItem(lineItemJSON);
                        if (sparseLineItem == null) {
                            return;
                        }
                        JSONObject properties = new JSONObject();
                        JSONUtil.putObjectValue(properties, ".lineItem", sparseLineItem.toString());
                        sendItemAction(properties, "Add To Cart", null);
                    }
                }
            }
        });
    }

}
