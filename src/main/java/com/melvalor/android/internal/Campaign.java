package com.melvalor.android.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Immutable campaign parsed from a server response. Required string fields become "" when absent,
 * and the constructor throws once it has collected every missing one, so parse returns null
 * instead of a partial campaign.
 */
abstract class Campaign implements CampaignTypes.Campaign {

    private static final String TAG = "Campaign";

    @NonNull
    private final String campaignName;
    @NonNull
    private final String campaignId;
    @NonNull
    private final String experienceId;
    @NonNull
    private final String experienceName;
    @NonNull
    private final String messageId;
    @Nullable
    private final JSONArray promotedItemKeys;
    private final boolean controlGroup;
    @Nullable
    final Date expiry;
    @NonNull
    final String routingId; // contextId
    final boolean testCampaign;
    @Nullable
    final String contentHash;
    @NonNull
    private final String targetName;
    @NonNull
    private final JSONObject dataMap;
    @NonNull
    final JSONObject json;

    @Override
    @Nullable
    public JSONArray getPromotedItemKeys() {
        return promotedItemKeys;
    }

    @Override
    @NonNull
    public String getExperienceId() {
        return experienceId;
    }

    @Override
    @NonNull
    public String getCampaignId() {
        return campaignId;
    }

    @Override
    @NonNull
    public String getCampaignName() {
        return campaignName;
    }

    @Override
    public boolean isControlGroup() {
        return controlGroup;
    }

    @Override
    @NonNull
    public String getMessageId() {
        return messageId;
    }

    @Nullable
    static Campaign parse(@NonNull JSONObject json) {
        // Data messages are checked first. A response with both kinds yields only the data
        // campaign, even when that one fails to parse.
        if (json == null || json.length() < 1) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "JSON null/empty");
            return null;
        }
        MelvalorLogger.log(MelvalorLogger.DEBUG, TAG, null, "JSON: ", json.toString());
        JSONArray dataMessages = JSONUtil.getObjectJSONArray(json, "mobileDataMessages");
        if (dataMessages != null && dataMessages.length() > 0) {
            // Exactly one message is accepted; two or more reject the whole response instead of
            // taking the first.
            if (dataMessages.length() != 1) {
                MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, String.valueOf(dataMessages.length()), " Data Messages instead of 1");
                return null;
            }
            @Nullable JSONObject msg = JSONUtil.getArrayJSONObject(dataMessages, 0);
            if (msg == null) {
                MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Data Message invalid, null or not a JSONObject");
                return null;
            }
            String msgType = JSONUtil.getObjectString(msg, "type");
            if (!"evg_md".equals(msgType)) {
                MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "Data Message unexpected type: ", msgType);
                return null;
            }
            @Nullable JSONObject dataMap = JSONUtil.getObjectJSONObject(msg, "dataMap");
            // A missing dataMap becomes empty, so the constructor's dataMap null check never fires
            // on this path.
            if (dataMap == null) dataMap = new JSONObject();
            try {
                return new DataCampaign(json, msg, dataMap);
            } catch (ErrorReporter.ViewParseException e) {
                return null;
            }
        }
        JSONArray inAppMessages = JSONUtil.getObjectJSONArray(json, "mobileUiMessages");
        if (inAppMessages != null && inAppMessages.length() > 0) {
            if (inAppMessages.length() != 1) {
                MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, String.valueOf(inAppMessages.length()), " In-App Messages instead of 1");
                return null;
            }
            @Nullable JSONObject msg = JSONUtil.getArrayJSONObject(inAppMessages, 0);
            if (msg == null) {
                MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "In-App Message invalid, null or not a JSONObject");
                return null;
            }
            String msgType = JSONUtil.getObjectString(msg, "type");
            if (!"evg_mn".equals(msgType)) {
                MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null, "In-App Message unexpected type: ", msgType);
                return null;
            }
            try {
                // The UI message doubles as its own dataMap, so getDataMap returns the whole
                // message object.
                return new InAppCampaign(json, msg);
            } catch (ErrorReporter.ViewParseException e) {
                return null;
            }
        }
        MelvalorLogger.log(MelvalorLogger.WARN, TAG, null, "Ignoring, no supported messages found");
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Campaign)) return false;
        Campaign other = (Campaign) obj;
        // Equality compares the full JSON, while hashCode uses a subset of fields. Equal JSON
        // gives equal fields, so the hash contract holds.
        return JSONUtil.jsonObjectsEqual(json, other.json);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{routingId, campaignId, campaignName, experienceId,
                experienceName, controlGroup, contentHash, messageId, targetName});
    }

    @NonNull
    static JSONArray buildTrackingArray(@NonNull CampaignTypes.Campaign campaign, @NonNull String eventType) {
        JSONArray trackedCampaigns = new JSONArray();
        JSONObject trackedCampaignJsonControl = buildTrackingJson(campaign, eventType, true);
        JSONUtil.putArrayValue(trackedCampaigns, trackedCampaignJsonControl, true);
        JSONObject trackedCampaignJsonDefault = buildTrackingJson(campaign, eventType, false);
        JSONUtil.putArrayValue(trackedCampaigns, trackedCampaignJsonDefault, true);
        return trackedCampaigns;
    }

    @NonNull
    private static JSONObject buildTrackingJson(@NonNull CampaignTypes.Campaign campaign, @NonNull String eventType, boolean isExperienceQualified) {
        JSONObject trackedCampaign = new JSONObject();
        if (isExperienceQualified) {
            JSONUtil.putObjectValue(trackedCampaign, "id", campaign.getExperienceId());
            JSONUtil.putObjectValue(trackedCampaign, "type", "e");
        } else {
            JSONUtil.putObjectValue(trackedCampaign, "id", campaign.getMessageId());
            JSONUtil.putObjectValue(trackedCampaign, "eid", campaign.getExperienceId());
            JSONUtil.putObjectValue(trackedCampaign, "type", "m");
        }
        // Empty key arrays are left out of the output entirely.
        if (campaign.getPromotedItemKeys() != null && campaign.getPromotedItemKeys().length() > 0) {
            JSONUtil.putObjectValue(trackedCampaign, "piks", campaign.getPromotedItemKeys());
        }
        JSONUtil.putObjectValue(trackedCampaign, "stat", eventType);
        if (campaign.isControlGroup()) {
            JSONUtil.putObjectValue(trackedCampaign, "ug", "Control");
        }
        return trackedCampaign;
    }

    @NonNull
    public JSONObject getDataMap() {
        return dataMap;
    }

    @NonNull
    public String getTargetName() {
        return targetName;
    }

    @NonNull
    public static JSONObject buildStatJson(String eventType, String experienceId, String promotedItemKeys, boolean controlGroup) {
        JSONObject statJson = new JSONObject();
        JSONUtil.putObjectValue(statJson, "id", experienceId);
        JSONUtil.putObjectValue(statJson, "type", "e");
        if (StringUtil.hasLength(promotedItemKeys)) {
            JSONArray promotedItemKeysArray = JSONUtil.parseJSONArray(promotedItemKeys);
            if (promotedItemKeysArray != null && promotedItemKeysArray.length() > 0) {
                JSONUtil.putObjectValue(statJson, "piks", promotedItemKeysArray);
            }
        }
        if (controlGroup) {
            JSONUtil.putObjectValue(statJson, "ug", "Control");
        }
        JSONUtil.putObjectValue(statJson, "stat", eventType);
        return statJson;
    }

    private Campaign(@NonNull JSONObject json, @NonNull JSONObject jsonDataMessage, @NonNull JSONObject dataMap) throws ErrorReporter.ViewParseException {
        if (json == null) {
            throw new ErrorReporter.ViewParseException(MelvalorLogger.ERROR, TAG, null, "JSON null");
        }
        this.json = json;
        ArrayList<String> missingElementsList = new ArrayList<>();
        String campaignNameValue = JSONUtil.getObjectString(json, "campaignName");
        // Fields are assigned even when invalid, so every final field is set before the collected
        // errors are thrown together.
        campaignName = campaignNameValue == null ? "" : campaignNameValue; // required but may not be populated
        if (!StringUtil.hasLength(campaignName)) missingElementsList.add("campaignName");
        String campaignIdValue = JSONUtil.getObjectString(json, "campaignId");
        campaignId = campaignIdValue == null ? "" : campaignIdValue; // required but may not be populated
        if (!StringUtil.hasLength(campaignId)) missingElementsList.add("campaignId");
        MelvalorLogger.log(MelvalorLogger.INFO, TAG, null, "Received [", campaignName, ":", campaignId, "]");
        String routingIdValue = JSONUtil.getObjectString(json, "routingId");
        routingId = routingIdValue == null ? "" : routingIdValue; // required but may not be populated
        if (!StringUtil.hasLength(routingId)) missingElementsList.add("routingId");
        String experienceIdValue = JSONUtil.getObjectString(json, "experienceId");
        experienceId = experienceIdValue == null ? "" : experienceIdValue; // required but may not be populated
        if (!StringUtil.hasLength(experienceId)) missingElementsList.add("experienceId");
        String experienceNameValue = JSONUtil.getObjectString(json, "experienceName");
        experienceName = experienceNameValue == null ? "" : experienceNameValue;
        // experienceName is optional to the dispatcher, yet a missing value still rejects the
        // campaign here.
        if (!StringUtil.hasLength(experienceName)) missingElementsList.add("experienceName");
        String userGroup = JSONUtil.getObjectString(json, "userGroup");
        if ("Control".equals(userGroup)) {
            controlGroup = true;
        } else {
            // Any value other than "Control", including null, counts as the default group. Only
            // unknown non-null values other than "Default" are logged.
            if (!"Default".equals(userGroup))
                MelvalorLogger.log(MelvalorLogger.WARN, TAG, null, "Ignoring invalid userGroup: ", userGroup);
            controlGroup = false;
        }
        // Only the key's presence counts; "test": false still marks a test campaign.
        testCampaign = json.has("test");
        // message-level fields
        String messageIdValue = JSONUtil.getObjectString(jsonDataMessage, "id");
        messageId = messageIdValue == null ? "" : messageIdValue; // required but may not be populated
        if (!StringUtil.hasLength(messageId)) missingElementsList.add("id");
        contentHash = JSONUtil.getObjectString(jsonDataMessage, "contentHash"); // may be null
        String targetNameValue = JSONUtil.getObjectString(jsonDataMessage, "targetName");
        targetName = targetNameValue == null ? "" : targetNameValue; // required but may not be populated
        if (!StringUtil.hasLength(targetName)) missingElementsList.add("targetName");
        // The message ttl overrides the campaignTTL setting. Zero or negative means no expiry. For
        // example, ttl 300 gives expiry now plus 300000 ms.
        Long ttl = JSONUtil.getObjectLong(jsonDataMessage, "ttl"); // seconds
        if (ttl == null) ttl = AppEnvironment.getSettings().getLong("campaignTTL");
        expiry = (ttl == null || ttl <= 0) ? null : new Date(System.currentTimeMillis() + ttl * 1000);
        JSONArray keys = new JSONArray();
        JSONArray jsonKeys = JSONUtil.getObjectJSONArray(jsonDataMessage, "promotedItemKeys");
        if (jsonKeys != null) for (int i = 0; i < jsonKeys.length(); ++i) {
            @Nullable JSONObject key = JSONUtil.getArrayJSONObject(jsonKeys, i);
            if (key == null) {
                MelvalorLogger.log(MelvalorLogger.WARN, TAG, null, "Ignoring invalid promoted item, null or not a JSONObject");
            } else
                JSONUtil.putArrayValue(keys, key, true);
        }
        // An array with no valid object entries is stored as null, so callers need only a null
        // check.
        promotedItemKeys = (keys.length() <= 0) ? null : keys;
        if (dataMap == null) {
            missingElementsList.add("dataMap");
            this.dataMap = new JSONObject();
        } else {
            this.dataMap = dataMap;
        }
        if (missingElementsList.size() > 0) {
            throw new ErrorReporter.ViewParseException(MelvalorLogger.ERROR, TAG, null, "JSON missing required elements: " + missingElementsList.toString());
        }
    }

    static class DataCampaign extends Campaign {

        DataCampaign(@NonNull JSONObject json, @NonNull JSONObject jsonDataMessage, @NonNull JSONObject dataMap) throws ErrorReporter.ViewParseException {
            super(json, jsonDataMessage, dataMap);
            // Names starting with "evg" in any case are reserved for in-app messages. Data
            // campaigns for them are dropped through parse returning null.
            if (getTargetName().toLowerCase(Constants.posixLocale).startsWith("evg")) { // internal
                throw new ErrorReporter.ViewParseException(MelvalorLogger.WARN, TAG, null, "Dropping Data Campaign intended for internal target: " + getTargetName());
            }
        }

    }

    static class InAppCampaign extends Campaign {

        InAppCampaign(@NonNull JSONObject json, @NonNull JSONObject jsonUiMessage) throws ErrorReporter.ViewParseException {
            super(json, jsonUiMessage, jsonUiMessage);
            // The reverse of DataCampaign: in-app messages must target an internal "evg" name.
            if (!getTargetName().toLowerCase(Constants.posixLocale).startsWith("evg")) { // external
                throw new ErrorReporter.ViewParseException(MelvalorLogger.WARN, TAG, null, "Dropping In-App Message for external target: " + getTargetName());
            }
            // In-app messages are accepted only for the "Global" context, so the dispatcher routes
            // them only when that context is registered.
            if (!"Global".equals(routingId)) {
                throw new ErrorReporter.ViewParseException(MelvalorLogger.WARN, TAG, null, "Dropping In-App Message for non-global contextId: " + routingId);
            }
        }

    }

}
