// Stand-in for PayPal's risk data collector (com.paypal.android.sdk:data-collector, not served), with the
// members the PayPal checkout SDK calls: it collects a little device information locally and submits nothing.
package lib.android.paypal.com.magnessdk;

import android.content.Context;
import android.os.Build;
import java.util.HashMap;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class MagnesSDK {
    private static final MagnesSDK INSTANCE = new MagnesSDK();
    private MagnesSettings settings;

    public static MagnesSDK getInstance() {
        return INSTANCE;
    }

    public MagnesSettings setUp(MagnesSettings settings) {
        this.settings = settings;
        return settings;
    }

    public MagnesResult collect(Context context) {
        return collectAndSubmit(context, null, null);
    }

    public MagnesResult collectAndSubmit(Context context, String pairingId, HashMap<String, String> params) {
        JSONObject info = new JSONObject();
        try {
            info.put("app_id", context.getPackageName()).put("os_version", Build.VERSION.RELEASE).put("device_model", Build.MODEL);
            info.put("source", settings == null ? null : settings.source.name());
            if (params != null) for (String key : params.keySet()) info.put(key, params.get(key));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new MagnesResult(pairingId != null ? pairingId : UUID.randomUUID().toString().replace("-", ""), info);
    }
}
