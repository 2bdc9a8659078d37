package com.melvalor.android.internal;

import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.ErrorReporter;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.FilePersistence;
import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.Link;
import com.melvalor.android.internal.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Provides interpretation and persistence services for configuration settings.
 * <p>
 * Configuration settings are stored in five layers, each of
 * which is a JSON Object of key-value pairs.  Layer 0 holds the defaults,
 * layer 1 the client configuration, layer 2 the SDK configuration and
 * layer 3 the server configuration; layer 4 is kept in memory only.
 * Later layers override earlier ones.
 * </p>
 */
class AppSettings {

    /**
     * Index is priority: 0 defaults, 1 client, 2 SDK, 3 server, 4 in-memory. getValue searches
     * from 4 down to 0, so a higher index wins.
     */
    private final JSONObject[] layers = new JSONObject[5];
    @NonNull
    private final String anonId;

    AppSettings() {
        this.loadLayers();
        // Read without the main-thread check because the constructor may run on any thread. The id
        // lives in the SDK layer so it is persisted and survives restarts.
        String anonId = (String)getLayerValue(String.class, "__anonId", 2, false);
        if (anonId != null) {
            this.anonId = anonId;
        } else {
            this.anonId = UUID.randomUUID().toString();
            JSONUtil.putObjectValue(layers[2], "__anonId", this.anonId);
            MelvalorLogger.log(MelvalorLogger.INFO, "Config", null,
                    "Generated anon id: ", this.anonId);
            // Saving is posted to the main thread because saveLayers asserts it runs there.
            ErrorReporter.runOnMain(new ErrorReporter.TaskRunnable() {
                @Override
                public void execute() {
                    saveLayers();
                }
            });
        }
    }

    /**
     * Puts the account, dataset and push notification setting of the client settings
     * into a single JSON Object.
     *
     * @return a JSONObject of the ClientSettings layer.
     */
    static JSONObject clientToJson(Link settings) {
        // A null settings object yields an empty object, never null.
        JSONObject object = new JSONObject();
        if (settings == null) {
            return object;
        }
        JSONUtil.putObjectValue(object, "account", settings.getAccount());
        JSONUtil.putObjectValue(object, "dataset", settings.getDataset());
        // When unset, the key is left absent rather than stored as null, so a lookup falls through
        // to lower layers.
        if (settings.getUsePushNotifications() != null) {
            JSONUtil.putObjectValue(object, "usePushNotifications",
                    settings.getUsePushNotifications());
        }
        return object;
    }

    /**
     * Layer 0 is rebuilt on every load and never persisted. "__updated" 0 marks it as never
     * updated. configMaxAge is in seconds, as isConfigStale multiplies it by 1000.
     */
    private JSONObject createDefaults() {
        JSONObject object = new JSONObject();
        JSONUtil.putObjectValue(object, "__updated", 0L);
        JSONUtil.putObjectValue(object, "usePushNotifications", false);
        JSONUtil.putObjectValue(object, "disable", false);
        JSONUtil.putObjectValue(object, "trackForeground", true);
        JSONUtil.putObjectValue(object, "trackBackground", true);
        JSONUtil.putObjectValue(object, "trackLaunch", true);
        JSONUtil.putObjectValue(object, "trackInstallUpgrade", true);
        JSONUtil.putObjectValue(object, "trackOrientation", false);
        JSONUtil.putObjectValue(object, "callHandlersSafely", false);
        JSONUtil.putObjectValue(object, "port", 443);
        JSONUtil.putObjectValue(object, "protocol", "https");
        JSONUtil.putObjectValue(object, "configMaxAge", 120);
        JSONUtil.putObjectValue(object, "testExperienceTimeout", 1800);
        JSONUtil.putObjectValue(object, "delayOnResume", 0);
        JSONUtil.putObjectValue(object, "useCDN", true);
        JSONUtil.putObjectValue(object, "timeOnPageTimeout", 120);
        JSONUtil.putObjectValue(object, "maxScreens", 50);
        JSONUtil.putObjectValue(object, "maxEventsInQueue", 1000);
        JSONUtil.putObjectValue(object, "campaignDispatchTimeout", 5);
        JSONUtil.putObjectValue(object, "campaignTTL", 300);
        JSONUtil.putObjectValue(object, "eventThrottleLimit", 50);
        JSONUtil.putObjectValue(object, "eventThrottleInterval", 10);
        JSONUtil.putObjectValue(object, "contextChecksAppState", true);
        JSONUtil.putObjectValue(object, "appStateThreshold", .3);
        JSONUtil.putObjectValue(object, "appStateUseTrim", true);
        JSONUtil.putObjectValue(object, "uiAnimAcrossActivities", true);
        JSONUtil.putObjectValue(object, "uiUseRawCoords", true);
        JSONUtil.putObjectValue(object, "uiUseDisplayFrame", true);
        JSONUtil.putObjectValue(object, "uiUseDisplaySize", true);
        JSONUtil.putObjectValue(object, "velMaxSamples", 20);
        JSONUtil.putObjectValue(object, "velLookbackInterval", .1);
        JSONUtil.putObjectValue(object, "connectTimeout", 15.0);
        JSONUtil.putObjectValue(object, "readTimeout", 30.0);
        JSONUtil.putObjectValue(object, "allowPushTokenFetch", true);
        JSONUtil.putObjectValue(object, "designerAlertTime", 3.0);
        return object;
    }

    @Nullable
    private JSONObject filterEntries(@NonNull JSONObject settings, int layer) {
        // Entries are removed from a shallow copy, so the caller's object is never modified.
        // Iterating the original's keys means removing from the copy does not disturb the
        // iterator.
        final JSONObject clone = JSONUtil.shallowCopy(settings);
        if (clone == null) {
            return null;
        }
        Iterator<String> keys = settings.keys();

        while(keys.hasNext()) {
            String key = keys.next();
            Object val = JSONUtil.getObjectValue(clone, key);
            // An empty key, or a key with no value, is dropped.
            if (!StringUtil.hasLength(key) || val == null) {
                // no usable key or value, remove it
            } else if (val == JSONObject.NULL) {
                // Explicit JSON null entries are kept as they are.
                continue;
            } else if (!val.getClass().equals(String.class)
                    && !val.getClass().equals(Long.class)
                    && !val.getClass().equals(Double.class)
                    && !val.getClass().equals(Integer.class)
                    && !val.getClass().equals(Boolean.class)
                    && !val.getClass().equals(JSONObject.class)
                    && !val.getClass().equals(JSONArray.class)) {
                // the parsed data should only contain these types -- if we get anything else, remove it
            } else {
                // The class must match exactly, so other Number types such as Float or Short, and
                // any subclass, are removed.
                continue;
            }
            // if we get here, then we encountered an unexpected value and we'll remove the entry
            // from the layer
            MelvalorLogger.log(MelvalorLogger.WARN, "Config", null,
                    "Filter rejecting entry: layer ", String.valueOf(layer),
                    " key ", key, " value ", val == null ? null : val.toString());
            clone.remove(key);
        }
        return clone;
    }

    /**
     * Layers 1 to 3 start empty and are replaced only by sections found in the file. Loaded
     * sections are not passed through filterEntries. Layer 4 is never loaded.
     */
    private void loadLayers() {
        layers[0] = createDefaults();
        layers[1] = new JSONObject();
        layers[2] = new JSONObject();
        layers[3] = new JSONObject();
        layers[4] = new JSONObject();

        // A null result is treated as nothing saved, and the empty layers remain.
        JSONObject loaded = FilePersistence.readJsonObject("Melvalor-config");
        if (loaded == null) {
            return;
        }
        JSONObject loadedClient = JSONUtil.getObjectJSONObject(loaded, "client");
        if (loadedClient != null) {
            layers[1] = loadedClient;
        }
        JSONObject loadedSDK = JSONUtil.getObjectJSONObject(loaded, "sdk");
        if (loadedSDK != null) {
            layers[2] = loadedSDK;
        }
        JSONObject loadedServer = JSONUtil.getObjectJSONObject(loaded, "server");
        if (loadedServer != null) {
            layers[3] = loadedServer;
        }
    }

    /**
     * Only layers 1 to 3 are written, and the whole file is overwritten each time. Defaults and
     * layer 4 are never stored.
     */
    @MainThread
    private void saveLayers() {
        ErrorReporter.assertMainThread();
        JSONObject save = new JSONObject();
        JSONUtil.putObjectValue(save, "client", layers[1]);
        JSONUtil.putObjectValue(save, "sdk", layers[2]);
        JSONUtil.putObjectValue(save, "server", layers[3]);
        MelvalorLogger.log(MelvalorLogger.DEBUG, "Config", null, "Saving: ", save.toString());
        FilePersistence.writeFile("Melvalor-config", save.toString());
    }

    /**
     * Fetch a Boolean configuration value.  See {@link
     * #getValue(Class, String, boolean)} for details about
     * how layers are interpreted.
     * @param fullKey Key
     * @return A value, or null.
     */
    @MainThread
    @Nullable
    public Boolean getBoolean(@NonNull String fullKey) {
        return (Boolean)getValue(Boolean.class, fullKey, true);
    }

    /**
     * Determines if the configuration storage will need to be reset, because the
     * new configuration does not match our current client settings.
     *
     * @param configSettings attempted new configuration
     * @return true if SDK will require configuration reset, because we are attempting to change
     * its dataset or account
     */
    boolean requiresReset(@NonNull JSONObject configSettings){
        // A reset is needed only when the client layer already holds a dataset or account that
        // differs. An empty client layer never needs one. A missing new value counts as different,
        // because a stored value never equals null.
        JSONObject currentClientConfig = layers[1];

        String newClientDataset = (String)
                JSONUtil.getTypedValue(String.class, "dataset",configSettings);
        String newClientAccount = (String)
                JSONUtil.getTypedValue(String.class,"account",configSettings);
        String currentClientDataset = (String)
                JSONUtil.getTypedValue(String.class, "dataset",currentClientConfig);
        String currentClientAccount = (String)
                JSONUtil.getTypedValue(String.class,"account",currentClientConfig);

        //If there is a current client stored and the account or dataset do not match it, the SDK will require reset.
        if((currentClientDataset!=null && !currentClientDataset.equals(newClientDataset))
            || (currentClientAccount!=null && !currentClientAccount.equals(newClientAccount))){
            MelvalorLogger.log(MelvalorLogger.WARN, "Config", null,
                    "Will require reset to update from old client configuration: "
                    , currentClientConfig.toString());
            return true;
        }
        return false;
    }

    /**
     * Validates the account, dataset, protocol, domain, port, useCDN and
     * usePushNotifications entries.
     * @param cache a JSON Object of key-value pairs.
     * @return true if validation passes (it will be used), false otherwise (invalid key-values detected).
     */
    boolean validate(@NonNull JSONObject cache) {
        // Account and dataset must be non-empty strings. The other keys are optional, but when
        // present they must have the expected type. Protocol must be exactly "http" or "https".
        List<String> invalidItems = new ArrayList<>();
        if (!StringUtil.hasLength((String)JSONUtil.getTypedValue(String.class,"account", cache))) {
            invalidItems.add("account");
        }

        if (!StringUtil.hasLength((String)JSONUtil.getTypedValue(String.class,"dataset", cache))) {
            invalidItems.add("dataset");
        }

        String protocol = (String)JSONUtil.getTypedValue(String.class, "protocol", cache);
        // The raw lookup separates an absent key, which is allowed, from one of the wrong type,
        // which is invalid.
        if (JSONUtil.getObjectValue(cache, "protocol") != null &&
                !"https".equals(protocol) &&
            !"http".equals(protocol)) {
            invalidItems.add("protocol");
        }

        String domain = (String)JSONUtil.getTypedValue(String.class, "domain", cache);
        if (JSONUtil.getObjectValue(cache, "domain") != null &&
                !StringUtil.hasLength(domain)) {
            invalidItems.add("domain");
        }

        Integer port = (Integer)JSONUtil.getTypedValue(Integer.class, "port", cache);
        if (JSONUtil.getObjectValue(cache, "port") != null && port == null) {
            invalidItems.add("port");
        }
        Boolean useCDN = (Boolean)JSONUtil.getTypedValue(Boolean.class, "useCDN", cache);
        if (JSONUtil.getObjectValue(cache, "useCDN") != null && useCDN == null) {
            invalidItems.add("useCDN");
        }

        Boolean usePushNotifications = (Boolean)JSONUtil.getTypedValue(Boolean.class,
                "usePushNotifications", cache);
        if (JSONUtil.getObjectValue(cache, "usePushNotifications") != null && usePushNotifications == null) {
            invalidItems.add("usePushNotifications");
        }

        if (!invalidItems.isEmpty()) {
            MelvalorLogger.log(MelvalorLogger.ERROR, "Config", null,"Invalid keys: ", invalidItems.toString());
            return false;
        }
        return true;
    }

    @MainThread
    void clearStorage() {
        ErrorReporter.assertMainThread();
        // Only the file is deleted; the in-memory layers are untouched.
        FilePersistence.deleteFile("Melvalor-config");
    }

    /**
     * Fetch a Double configuration value.  See {@link
     * #getValue(Class, String, boolean)} for details about
     * how layers are interpreted.
     * @param fullKey Key
     * @return A value, or null.
     */
    @MainThread
    @Nullable
    public Double getDouble(@NonNull String fullKey) {
        // The value is read as Number, so values stored as integers or longs are also returned as
        // a Double.
        Number fieldValue = (Number)getValue(Number.class, fullKey, true);
        return fieldValue == null? null : fieldValue.doubleValue();
    }

    boolean isLayerEmpty(int layer) {
        // An out-of-range layer index is reported as empty rather than throwing.
        return layer < 0 || layer >= layers.length || layers[layer].length() == 0;
    }

    /**
     * Fetch an Integer configuration value.  See {@link
     * #getValue(Class, String, boolean)} for details about
     * how layers are interpreted.
     * @param fullKey Key
     * @return A value, or null.
     */
    @MainThread
    @Nullable
    Integer getInteger(@NonNull String fullKey) {
        Number fieldValue = (Number)getValue(Number.class, fullKey, true);
        // intValue truncates fractions and wraps large longs, for example 2.9 becomes 2.
        return fieldValue == null? null : fieldValue.intValue();
    }

    @MainThread
    boolean isConfigStale() {
        // A missing or non-positive max age falls back to 120 seconds, which matches the default.
        Integer maxAge = getInteger("configMaxAge");
        if (maxAge == null || maxAge <= 0) {
            maxAge = 120;
        }
        long now = System.currentTimeMillis();
        Long lastUpdated = getLayerUpdated(3);
        // A server layer that has never been stamped counts as time 0, so the config is always
        // stale.
        if (lastUpdated == null) {
            lastUpdated = 0L;
        }
        // The multiplication is done as a long to avoid int overflow. Example: updated at T ms
        // with maxAge 120, the config is stale once now >= T + 120000.
        return now >= lastUpdated + maxAge * 1000L;
    }

    /**
     * Fetch a JSONArray configuration value.  See {@link
     * #getValue(Class, String, boolean)} for details about
     * how layers are interpreted.
     * @param fullKey Key
     * @return A value, or null.
     */
    @MainThread
    @Nullable
    JSONArray getJsonArray(@NonNull String fullKey) {
        return (JSONArray)getValue(JSONArray.class, fullKey, true);
    }

    @MainThread
    @Nullable
    Long getLastModified() {
        // This value is read only from the server layer.
        return (Long)getLayerValue(Long.class, "__lastModified", 3, true);
    }

    @MainThread
    Long getLayerUpdated(int layer) {
        ErrorReporter.assertMainThread();
        if (layer < 0 || layer >= layers.length) {
            return null;
        }
        Long lastUpdated = (Long)JSONUtil.getTypedValue(Long.class,"__updated",
                layers[layer]);
        if (lastUpdated == null) {
            return null;
        }
        return lastUpdated;
    }

    /**
     * Fetch a Long configuration value.  See {@link
     * #getValue(Class, String, boolean)} for details about
     * how layers are interpreted.
     * @param fullKey Key
     * @return A value, or null.
     */
    @MainThread
    @Nullable
    Long getLong(@NonNull String fullKey) {
        Number fieldValue = (Number)getValue(Number.class, fullKey, true);
        return fieldValue == null? null : fieldValue.longValue();
    }

    /**
     * Fetch an Object of type `c`, searching the layers from the highest
     * to the lowest (the highest layer holding a value wins).
     * @param c The target class to return.
     * @param fullKey Key
     * @param wantMain Main thread check
     * @return A value, or null.
     */
    @Nullable
    Object getValue(Class c, String fullKey, boolean wantMain) {
        if (wantMain) {
            ErrorReporter.assertMainThread();
        }
        if (!StringUtil.hasLength(fullKey)) {
            return null;
        }
        // The first non-null result from the highest layer wins, so a default shows only when no
        // other layer has the key.
        for (int i = layers.length - 1; i >= 0; i--) {
            Object entry = getLayerValue(c, fullKey, i, wantMain);
            if (entry != null) return entry;
        }
        return null;
    }

    /**
     * Fetch an Object of type `c`, from a layer of this object.
     * @param fullKey Key
     * @param layer Layer to fetch from, from 0 to 4.
     * @param wantMain Main thread check
     * @return Object of type `c`, or null.
     */
    @Nullable
    Object getLayerValue(Class c, String fullKey, int layer, boolean wantMain) {
        if (wantMain) {
            ErrorReporter.assertMainThread();
        }
        // A blank key or an out-of-range layer gives null.
        if (!StringUtil.hasLength(fullKey) || layer < 0 || layer >= layers.length) {
            return null;
        }
        return JSONUtil.getTypedValue(c, fullKey, layers[layer]);
    }

    /**
     * Replaces a (non-SDK) layer.
     * @param config Layer to replace.
     * @param layer Must be 1 (client), 3 (server) or 4
     */
    @SuppressLint("SwitchIntDef")
    @MainThread
    void replaceLayer(@NonNull JSONObject config, int layer) {
        ErrorReporter.assertMainThread();
        // Layer 0 keeps the defaults. Layer 2 is excluded, because replacing it would drop the
        // stored "__anonId".
        switch (layer) {
            case 1:
            case 3:
            case 4:
                //Valid Layer. Do nothing.
                break;
            default:
                MelvalorLogger.log(MelvalorLogger.WARN, "Config", null,
                        "Ignoring attempt to replace layer ", Integer.toString(layer));
                return;
        }
        // The filtered copy is stored, not the caller's object.
        JSONObject clone = filterEntries(config, layer);
        if (clone != null) {
            long now = System.currentTimeMillis();
            // Any "__updated" supplied by the caller is overwritten with the current time in ms.
            // For layer 3, isConfigStale reads this stamp.
            JSONUtil.putObjectValue(clone, "__updated", now);
            layers[layer] = clone;
            // Also called for layer 4, whose contents stay in memory only.
            saveLayers();
        }
    }
    /**
     * Resets the configuration, removing the client, SDK, server and
     * in-memory layers, persisting these changes.
     * @apiNote This does not override the anonId value.
     */
    @MainThread
    void reset(){
        ErrorReporter.assertMainThread();

        layers[4] = new JSONObject();
        layers[3] = new JSONObject();
        layers[2] = new JSONObject();
        layers[1] = new JSONObject();

        // The file is deleted first, then rewritten below with empty layers.
        clearStorage();
        // The same anon id is restored so it persists across the reset.
        JSONUtil.putObjectValue(layers[2], "__anonId", anonId);
        saveLayers();
    }

    /**
     * Merges entries into a (non-client) layer.
     * @param config Entries to merge.
     * @param layer Must be 2 (SDK), 3 (server) or 4
     */
    @SuppressLint("SwitchIntDef")
    @MainThread
    void setLayer(@NonNull JSONObject config, int layer) {
        ErrorReporter.assertMainThread();
        // Layer 1 is excluded here; the client layer can only be replaced as a whole.
        switch (layer) {
            case 2:
            case 3:
            case 4:
                //Valid Layer. Do nothing.
                break;
            default:
                MelvalorLogger.log(MelvalorLogger.WARN, "Config", null, "Ignoring attempt to set layer ", Integer.toString(layer));
                return;
        }
        JSONObject clone = filterEntries(config, layer);
        if (clone != null) {
            long now = System.currentTimeMillis();
            JSONUtil.putObjectValue(clone, "__updated", now);
            // Merge: existing keys absent from config are kept, and matching keys are overwritten.
            JSONUtil.putAllObject(layers[layer], clone);
            saveLayers();
        }
    }

    /**
     * Changes are made in memory only and are not saved until the next saveLayers.
     */
    @MainThread
    void clearLastModified() {
        ErrorReporter.assertMainThread();

        if (getLayerUpdated(3) != null) {
            // Resetting the stamp to 0 makes isConfigStale return true.
            JSONUtil.putObjectValue(layers[3], "__updated", 0L);
        }
        if (layers[3] != null) {
            JSONUtil.putObjectValue(layers[3], "__lastModified", null);
        }
    }

    /**
     * Fetch a String configuration value.  See {@link
     * #getValue(Class, String, boolean)} for details about
     * how layers are interpreted.
     * @param fullKey Key
     * @return A value, or null.
     */
    @MainThread
    @Nullable
    String getString(@NonNull String fullKey) {
        return (String)getValue(String.class, fullKey, true);
    }

    @NonNull
    String getAnonId() {
        return anonId;
    }

}
