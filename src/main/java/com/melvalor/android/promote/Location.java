package com.melvalor.android.promote;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.JSONUtil;
import com.melvalor.android.internal.util.MelvalorLogger;
import com.melvalor.android.internal.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class Location {
    private static final String TAG = "Location";

    /**
     * Latitude in degrees, from -90 to 90.
     */
    @FloatRange(from = -90.0, to = 90)
    @Nullable
    public Double latitude;
    /**
     * Longitude in degrees, from -180 to 180.
     */
    @FloatRange(from = -180, to = 180)
    @Nullable
    public Double longitude;

    /**
     * A city or municipality such as Chicago
     */
    @Nullable
    public String city;
    /**
     * A state abbreviation or province code. Must be paired with {@link #city}.
     */
    @Nullable
    public String stateProvinceCode;
    /**
     * A postal code such as 60611. Can be used alone or paired with any other field.
     */
    @Nullable
    public String postalCode;

    /**
     * Latitude and Longitude
     *
     * @param latitude  Latitude in degrees, from -90 to 90
     * @param longitude Longitude in degrees, from -180 to 180
     */
    public Location(@FloatRange(from = -90.0, to = 90) double latitude,
                    @FloatRange(from = -180, to = 180) double longitude) {
        // check some bad cases, but still let the value be saved for fixing by the caller.
        if (latitude < -90 || latitude > 90) {
            // The exception is only passed to the log and never thrown, so construction always
            // succeeds and out-of-range values are kept.
            Exception e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, e,
                    "Location is invalid. Latitude should be from -90 to 90. Found: ",
                    Double.toString(latitude));
        }
        if (longitude < -180 || longitude > 180) {
            Exception e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, e,
                    "Location is invalid. Longitude should be from -180 to 180. Found: ",
                    Double.toString(longitude));
        }

        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * City, State/Province
     *
     * @param city              A city or municipality such as "Chicago"
     * @param stateProvinceCode A state abbreviation or province code, such as "IL"
     */
    public Location(@NonNull String city, @NonNull String stateProvinceCode) {
        // let the value be saved (even if bad) for fixing by the caller
        if (!StringUtil.hasLength(city)) {
            Exception e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, e,
                    "Location is invalid. City is null or empty. Set to a valid value to fix.");
        }
        this.city = city;
        if (!StringUtil.hasLength(stateProvinceCode)) {
            Exception e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, e,
                    "Location is invalid. State/Province Code is null or empty. Set to a valid value to fix.");
        }
        this.stateProvinceCode = stateProvinceCode;
    }

    /**
     * Postal Code
     *
     * @param postalCode A postal code such as "60611"
     */
    public Location(@NonNull String postalCode) {
        // here, we log if we store a null/empty value.
        if (!StringUtil.hasLength(postalCode)) {
            Exception e = new IllegalArgumentException();
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, e,
                    "Location is invalid. Postal Code is null or empty. Set to a valid value to fix.");
        }
        this.postalCode = postalCode;
    }

    /**
     * Every usable group of fields is merged into one Location. The first valid group picks the
     * constructor, and later groups are set directly on it. Returns null when no group is usable.
     */
    @Nullable
    public static Location fromJSONObject(@NonNull JSONObject json) {
        if (json == null) return null;

        Location location = null;
        JSONArray longlatJSON = JSONUtil.getObjectJSONArray(json, "longlat");
        // The server array holds longitude first, then latitude. For example, [10.5, 20.25] gives
        // longitude 10.5 and latitude 20.25. An array of any other length is ignored.
        if (longlatJSON != null && longlatJSON.length() == 2) {
            Double longitudeValue = JSONUtil.getArrayDouble(longlatJSON, 0);
            Double latitudeValue = JSONUtil.getArrayDouble(longlatJSON, 1);
            // Unlike the constructors, parsing drops an out-of-range or non-numeric pair instead
            // of storing it.
            if (longitudeValue != null && latitudeValue != null
                    && longitudeValue >= -180 && longitudeValue <= 180
                    && latitudeValue >= -90 && latitudeValue <= 90)
                location = new Location(latitudeValue.doubleValue(), longitudeValue.doubleValue());
        }
        String city = JSONUtil.getObjectString(json, "city");
        String stateProvinceCode = JSONUtil.getObjectString(json, "stateProvinceCode");
        // City and state code are only taken together; either one alone is ignored.
        if (StringUtil.hasLength(city) && StringUtil.hasLength(stateProvinceCode)) {
            if (location == null)
                location = new Location(city, stateProvinceCode);
            else {
                location.city = city;
                location.stateProvinceCode = stateProvinceCode;
            }
        }
        String postalCode = JSONUtil.getObjectString(json, "postalCode");
        // The postal code stands on its own and is kept whether or not the other groups were
        // usable.
        if (StringUtil.hasLength(postalCode)) {
            if (location == null)
                location = new Location(postalCode);
            else
                location.postalCode = postalCode;
        }
        return location;
    }

    /**
     * Returns null when no field survives validation. All rejected fields are reported together in
     * one log line.
     */
    @Nullable
    public JSONObject toJSONObject() {
        // Combine all invalid messages into this StringBuilder for one log statement.
        StringBuilder invalidMessageBuilder = new StringBuilder();
        JSONObject json = new JSONObject();

        boolean isEitherGuaranteedInvalid = false;
        if (longitude != null && (longitude < -180 || longitude > 180)) {
            invalidMessageBuilder.append("Longitude was ").append(longitude).append(". ");
            isEitherGuaranteedInvalid = true;
        }
        if (latitude != null && (latitude < -90 || latitude > 90)) {
            invalidMessageBuilder.append("Latitude was ").append(latitude).append(". ");
            isEitherGuaranteedInvalid = true;
        }
        // Both coordinates must be present and in range. One bad coordinate drops the whole pair.
        // The order written matches what fromJSONObject reads.
        if (latitude != null && longitude != null && !isEitherGuaranteedInvalid) {
            JSONArray longlatJson = new JSONArray();
            JSONUtil.putArrayValue(longlatJson, longitude, true);
            JSONUtil.putArrayValue(longlatJson, latitude, true);
            JSONUtil.putObjectValue(json, "longlat", longlatJson);
        }

        boolean isGuaranteedInvalid = false;
        // An empty city or state code drops both fields. A null one is not reported; it only fails
        // the check below.
        if ((city != null && city.isEmpty())) {
            invalidMessageBuilder.append("City was empty. ");
            isGuaranteedInvalid = true;
        }
        if ((stateProvinceCode != null && stateProvinceCode.isEmpty())) {
            invalidMessageBuilder.append("State or Province Code was empty. ");
            isGuaranteedInvalid = true;
        }
        if (city != null && stateProvinceCode != null && !isGuaranteedInvalid) {
            JSONUtil.putObjectValue(json, "city", city);
            JSONUtil.putObjectValue(json, "stateProvinceCode", stateProvinceCode);
        }

        if (postalCode != null) {
            if (postalCode.isEmpty())
                invalidMessageBuilder.append("Postal Code was empty. ");
            else
                JSONUtil.putObjectValue(json, "postalCode", postalCode);
        }

        String invalidMessage = invalidMessageBuilder.toString();
        if (invalidMessage.length() > 0) {
            MelvalorLogger.log(MelvalorLogger.INFO, TAG, null, "Ignored invalid fields: ", invalidMessage);
        }

        // No keys were written, so the object is dropped instead of sending an empty one.
        if (json.length() < 1) {
            MelvalorLogger.log(MelvalorLogger.ERROR, TAG, null,
                    "Dropping Location before sending to server, invalid.");
            json = null;
        }
        return json;
    }
}
