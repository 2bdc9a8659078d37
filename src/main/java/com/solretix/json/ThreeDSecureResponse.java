package com.solretix.json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeDSecureResponse implements Serializable {

    public ThreeDSecureResponse(String three_d_secure_result_token) throws JSONException {
        // Parsing throws JSONException for malformed input; the optString results are not stored,
        // so only that validation has an effect.
        JSONObject json = new JSONObject(three_d_secure_result_token);
        json.optString("CAVV", "");
        json.optString("ECIFlag", "");
        json.optString("XID", "");
        json.optString("PAResStatus", "");
        json.optString("SignatureVerification", "");
        json.optString("Enrolled", "");
    }
}
