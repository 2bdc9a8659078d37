package com.melvalor.android.internal;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.CampaignTypes.CampaignListener;
import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes parsed campaigns to per-context, per-target handlers. A campaign is held, at most one per
 * target, until that target has a handler and its context allows dispatching. All public entry
 * points assert the main thread, so the maps are not synchronized.
 */
class CampaignDispatcher {

    private static final String TAG = "CampaignDispatcher";

    @NonNull
    private HashMap<String, ContextState> contexts = new HashMap<>();
    private AppSettings config;

    CampaignDispatcher() {
        loadSettings();
    }

    @MainThread
    void register(@NonNull String contextId) {
        ErrorReporter.assertMainThread();
        if (contextId == null) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Register contextId fail, null");
            return;
        }
        // Registering an existing contextId keeps its state, including held campaigns and the
        // allowed flag.
        ContextState state = contexts.get(contextId);
        if (state == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null, "Register contextId ", contextId);
            state = new ContextState();
            contexts.put(contextId, state);
        }
    }

    @MainThread
    void unregister(@NonNull String contextId) {
        ErrorReporter.assertMainThread();
        if (contextId == null) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Unregister contextId fail, null");
            return;
        }
        ContextState state = contexts.get(contextId);
        if (state == null) {
            return;
        }
        MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null, "Unregister contextId ", contextId);
        // Must run before the remove, because clearContext looks the state up in the map and would
        // log "not found" otherwise.
        clearContext(contextId);
        contexts.remove(contextId);
    }

    @MainThread
    void unregisterAll() {
        ErrorReporter.assertMainThread();
        if (contexts.size() > 0) MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null, "Unregister all");
        // Drops contexts without calling clearContext, so nothing about their handlers or held
        // campaigns is logged.
        contexts.clear();
    }

    @MainThread
    void setAllowed(boolean allowed, @NonNull String contextId) {
        ErrorReporter.assertMainThread();
        String prefix = allowed ? "Allow" : "Disallow";
        if (contextId == null) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, prefix, " dispatching fail, contextId null");
            return;
        }
        ContextState state = contexts.get(contextId);
        if (state == null) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null, prefix, " dispatching fail, did not find contextId ", contextId);
            return;
        }
        // Disallowing leaves held campaigns in place; they are dispatched again on the next allow,
        // if not expired by then.
        if (!allowed) {
            if (!state.allowed) return;
            state.allowed = false;
            MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null, "Disallow dispatching, contextId ", contextId);
        } else if (!state.allowed) {
            MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null, "Allow dispatching, contextId ", contextId);
            state.allowed = true;
            for (TargetState targetState : state.targets.values()) {
                Campaign campaign = targetState.heldCampaign;
                if (campaign == null) continue;
                // Without a handler the campaign stays held and setHandler delivers it later.
                if (targetState.handler == null) {
                    MelvalorLogger.log(MelvalorLogger.INFO, TAG, null,
                            "Campaign still held for handler, target ", campaign.getTargetName(), ", campaign: ["
                            , campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
                } else {
                    // Cleared before dispatch so a handler that calls back into this class does
                    // not see the same campaign as still held.
                    targetState.heldCampaign = null;
                    dispatch(campaign, targetState.handler);
                }
            }
        }
    }

    @MainThread
    void holdOrDispatch(@NonNull Campaign campaign) {
        ErrorReporter.assertMainThread();
        if (campaign == null) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Dispatch fail, campaign null");
            return;
        }
        // Both ids are needed to find the context and target. Campaign's constructor already
        // rejects empty values, so this guards campaigns built in other ways.
        boolean complete = StringUtil.hasLength(campaign.routingId)
                && StringUtil.hasLength(campaign.getTargetName());
        if (!complete) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null,
                    "Dispatch fail, incomplete, contextId ", campaign.routingId, ", target ",
                    campaign.getTargetName(), ", campaign:[", campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
            return;
        }
        ContextState state = contexts.get(campaign.routingId);
        // The context may have been unregistered while the request was in flight; such campaigns
        // are dropped, not held.
        if (state == null) {
            MelvalorLogger.log(MelvalorLogger.WARN, TAG, null,
                    "Dispatch fail, contextId ", campaign.routingId, " not found (may be late response), campaign: [",
                    campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
            return;
        }
        TargetState targetState = state.targets.get(campaign.getTargetName());
        if (targetState == null) {
            targetState = new TargetState();
            // A target entry is created on first campaign so the campaign can wait for a handler
            // set later.
            state.targets.put(campaign.getTargetName(), targetState);
        }
        // hold until a handler is set and dispatching is allowed
        if (targetState.handler == null || !state.allowed) {
            if (targetState.heldCampaign != null) {
                MelvalorLogger.log(MelvalorLogger.INFO, TAG, null,
                        "Replacing existing held campaign: [", campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
            }
            MelvalorLogger.log(MelvalorLogger.INFO, TAG, null,
                    "Hold for delivery,",
                    (targetState.handler == null) ? " no handler," : "",
                    state.allowed ? "" : " not yet allowed,",
                    " contextId: ", campaign.routingId,
                    ", target: ", campaign.getTargetName(),
                    ", campaign: [", campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
            targetState.heldCampaign = campaign;
        } else {
            // A handler with dispatching allowed should already have flushed any held campaign, so
            // one found here is stale and is dropped in favor of the new one.
            if (targetState.heldCampaign != null) {
                MelvalorLogger.log(MelvalorLogger.WARN, TAG, null,
                        "Unexpectedly found & discarding existing held campaign: [",
                        targetState.heldCampaign.getCampaignName(), ":", targetState.heldCampaign.getCampaignId(), "]");
                targetState.heldCampaign = null;
            }
            dispatch(campaign, targetState.handler);
        }
    }

    @MainThread
    void setHandler(@Nullable CampaignListener handler,
                    @NonNull String contextId, @NonNull String targetName) {
        ErrorReporter.assertMainThread();
        // An empty or null contextId or targetName is rejected and logged, not thrown.
        if (StringUtil.hasLength(contextId) && StringUtil.hasLength(targetName)) {
            ContextState state = contexts.get(contextId);
            if (state == null) {
                MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Set handler fail, target ", targetName, ", contextId ", contextId, " not found");
                return;
            }
            TargetState targetState = state.targets.get(targetName);
            if (targetState == null) {
                targetState = new TargetState();
                state.targets.put(targetName, targetState);
            }
            boolean replaced = targetState.handler != null;
            // A null handler clears the target's handler but keeps any held campaign for a later
            // handler.
            targetState.handler = handler;
            if (handler == null) {
                if (replaced) MelvalorLogger.log(MelvalorLogger.INFO, TAG, null, "Cleared handler for target ",
                        targetName, ", contextId ", contextId);
                return;
            }
            MelvalorLogger.log(MelvalorLogger.INFO, TAG, null, replaced ? "Replaced" : "Set"
                    , " handler for target ", targetName, ", contextId ", contextId);
            Campaign campaign = targetState.heldCampaign;
            if (campaign == null) return;
            // The held campaign stays in place until setAllowed(true) for this context releases
            // it.
            if (!state.allowed) {
                MelvalorLogger.log(MelvalorLogger.INFO, TAG, null,
                        "Ignoring campaign held for handler, dispatching not yet allowed for contextId "
                        , contextId, ", campaign: [", campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
            } else {
                MelvalorLogger.log(MelvalorLogger.INFO, TAG, null, "Dispatch campaign held for handler");
                targetState.heldCampaign = null;
                dispatch(campaign, handler);
            }
        } else {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Set handler fail, incomplete: target ", targetName, " contextId ", contextId);
        }
    }

    @MainThread
    void clearAllHeld() {
        ErrorReporter.assertMainThread();
        // Iterates keys only and clearHeldCampaigns changes only TargetState fields, not the map,
        // so no ConcurrentModificationException.
        for (String contextId : contexts.keySet()) {
            clearHeldCampaigns(contextId);
        }
    }

    /**
     * Rereads settings so a changed callHandlersSafely value applies to later dispatches.
     */
    void reload() {
        loadSettings();
    }

    private void loadSettings() {
        config = AppEnvironment.getSettings();
    }

    /**
     * Removes every target, so handlers go along with held campaigns. The ContextState itself
     * stays in the map.
     */
    private void clearContext(@NonNull String contextId) {
        if (contextId == null) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Clear contextId fail, null");
            return;
        }
        ContextState state = contexts.get(contextId);
        if (state == null) {
            MelvalorLogger.log(MelvalorLogger.WARN, TAG, null, "Clear contextId ", contextId, " fail, not found");
            return;
        }
        int targetCount = state.targets.size();
        int handlerCount = 0;
        int heldCount = 0;
        for (TargetState targetState : state.targets.values()) {
            if (targetState.handler != null) ++handlerCount;
            if (targetState.heldCampaign != null) ++heldCount;
        }
        MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null,
                "Clear contextId ", contextId, ", ",
                String.valueOf(targetCount), " targets ",
                String.valueOf(handlerCount), " handlers ",
                String.valueOf(heldCount), " campaigns held");
        state.targets.clear();
    }

    /**
     * Unlike clearContext, keeps handlers and targets and only drops held campaigns.
     */
    private void clearHeldCampaigns(@NonNull String contextId) {
        ContextState state = contexts.get(contextId);
        if (state == null) return;
        int count = 0;
        for (TargetState targetState : state.targets.values()) {
            if (targetState.heldCampaign == null) continue;
            ++count;
            targetState.heldCampaign = null;
        }
        if (count > 0) MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null,
                "Clear ", String.valueOf(count), " campaigns held, contextId ", contextId);
    }

    private void dispatch(@NonNull Campaign campaign, @NonNull CampaignListener handler) {
        if (campaign == null) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Dispatch fail, campaign null");
            return;
        }
        if (handler == null) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null,
                    "Dispatch fail, no handler, contextId ", campaign.routingId,
                    ", target ", campaign.getTargetName(), ", campaign: [", campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
            return;
        }
        // Expiry was fixed when the campaign was parsed, so a campaign held too long is dropped at
        // delivery. A null expiry never expires.
        if (campaign.expiry != null && campaign.expiry.before(new Date())) {
            MelvalorLogger.log(MelvalorLogger.INFO, TAG, null,
                    "Dispatch fail, campaign expired ", String.valueOf(System.currentTimeMillis() - campaign.expiry.getTime()),
                    " ms ago, campaign: [", campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
            return;
        }
        MelvalorLogger.log(MelvalorLogger.INFO, TAG, null,
                "Dispatching to handler, contextId ", campaign.routingId,
                ", target ", campaign.getTargetName(), ", campaign: [", campaign.getCampaignName(), ":", campaign.getCampaignId(), "]");
        // Handlers run directly unless the setting is explicitly true. A missing or false value
        // lets handler exceptions reach ErrorReporter.runDirectly.
        Boolean safe = config.getBoolean("callHandlersSafely");
        if (safe == null || !safe) {
            ErrorReporter.runOnMainExternal(new Runnable() {
                                   @Override
                                   public void run() {
                                       handler.handleCampaign(campaign);
                                   }
            });
        } else {
            ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
                                 @Override
                                 public void execute() {
                                     // Message is set before the handler call so it is available
                                     // if the handler throws.
                                     tag = "Exception in campaign handler for target ["
                                             + campaign.getTargetName()
                                             + "] campaignId ["
                                             + campaign.getCampaignId()
                                             + "] experienceId ["
                                             + campaign.getExperienceId()
                                             + "] messageId ["
                                             + campaign.getMessageId()
                                             + "] data: "
                                             + campaign.getDataMap();
                                     handler.handleCampaign(campaign);
                                 }
            });
        }
    }

    /**
     * allowed starts false, so campaigns for a newly registered context are held until
     * setAllowed(true).
     */
    private class ContextState {
        @NonNull
        private Map<String, TargetState> targets = new HashMap<>();
        private boolean allowed = false;
    }

    private class TargetState {
        @Nullable
        private CampaignListener handler;
        @Nullable
        private Campaign heldCampaign;
    }

}
