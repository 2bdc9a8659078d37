// Stand-in (see MagnesSDK): the collected device information and the id that names it.
package lib.android.paypal.com.magnessdk;

import org.json.JSONObject;

public final class MagnesResult {
    private final String clientMetaDataId;
    private final JSONObject deviceInfo;

    MagnesResult(String clientMetaDataId, JSONObject deviceInfo) {
        this.clientMetaDataId = clientMetaDataId;
        this.deviceInfo = deviceInfo;
    }

    public String getPaypalClientMetaDataId() {
        return clientMetaDataId;
    }

    public JSONObject getDeviceInfo() {
        return deviceInfo;
    }
}
