package com.melvalor.android.internal.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All getters return null instead of throwing, so null means missing, wrong type or out of range
 * alike.
 */
public class JSONUtil {


    // JSONArray helpers with error handling

    /** JSONArray: get value at index, or null if index not in j or on JSONException */
    @Nullable
    public static Object getArrayValue(@NonNull JSONArray j, int index) {
        try {
            return j.get(index);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static Double getArrayDouble(@NonNull JSONArray j, int index) {
        try {
            return j.getDouble(index);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static JSONObject getArrayJSONObject(@NonNull JSONArray j, int index) {
        try {
            return j.getJSONObject(index);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static String getArrayString(@NonNull JSONArray j, int index) {
        try {
            return j.getString(index);
        } catch (Exception e) {
            /*expected, quiet fail*/
        }

        return null;
    }

    /**
     * Put failures are swallowed; logging happens only when log is true.
     */
    public static void putArrayValue(@NonNull JSONArray j, @NonNull Object value, boolean log) {
        try {
            j.put(value);
        } catch (Exception e) {
            if (log) {
                MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", e, "JSONArray: Error putting ",
                        (value != null ? value.toString() : null));
            }
            // Quiet fail
        }
    }


    // JSONObject helpers with error handling

    @Nullable
    public static Object getObjectValue(@NonNull JSONObject j, @NonNull String key) {
        try {
            return j.get(key);
        } catch (Exception e) {
            /*expected, quiet fail*/
        }

        return null;
    }

    @Nullable
    public static Boolean getObjectBoolean(@NonNull JSONObject j, @NonNull String key) {
        try {
            return j.getBoolean(key);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static Double getObjectDouble(@NonNull JSONObject j, @NonNull String key) {
        try {
            return j.getDouble(key);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static Integer getObjectInt(@NonNull JSONObject j, @NonNull String key) {
        try {
            return j.getInt(key);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static JSONArray getObjectJSONArray(@NonNull JSONObject j, @NonNull String key) {
        try {
            return j.getJSONArray(key);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static JSONObject getObjectJSONObject(@NonNull JSONObject j, @NonNull String key) {
        try {
            return j.getJSONObject(key);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static Long getObjectLong(@NonNull JSONObject j, @NonNull String key) {
        try {
            return j.getLong(key);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    @Nullable
    public static String getObjectString(@NonNull JSONObject j, @NonNull String key) {
        try {
            return j.getString(key);
        } catch (Exception e) {/*expected, quiet fail*/}

        return null;
    }

    /**
     * Null or empty input and malformed JSON both yield null with a warning.
     */
    @Nullable
    public static JSONArray parseJSONArray(@NonNull String s) {
        if (!StringUtil.hasLength(s)) {
            MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", null, "JSONArray: string null/empty");
            return null;
        }

        try {
            return new JSONArray(s);
        } catch (Exception e) {
            MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", e, "JSONArray: Couldn't deserialize : ", s);
            return null;
        }
    }

    /**
     * Return if two objects are deeply equal. If a is null, returns b == null, if not nested,
     * returns a.equals(b), otherwise, iterates over elements in a and if b.get() returns a different
     * object, checks afresh if objects are equal.
     */
    public static boolean jsonArraysEqual(@Nullable JSONArray a, @Nullable JSONArray b) {
        // Identity and then equals are checked first as shortcuts before the element by element
        // comparison.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.equals(b)) {
            return true; // handle non-nested
        }
        if (a.length() != b.length()) {
            return false;
        }
        // Nested objects and arrays are compared recursively; other values use equals, so 1 and
        // 1.0 may differ by type.
        for (int i = 0; i < a.length(); i++) {
            Object aValue = getArrayValue(a, i);
            Object bValue = getArrayValue(b, i);
            if (aValue == bValue) {
                continue; // includes both null
            }
            if (aValue == null || bValue == null) {
                return false; // both null would be caught above
            }
            if (aValue instanceof JSONObject && bValue instanceof JSONObject) {
                if (!jsonObjectsEqual((JSONObject)aValue, (JSONObject)bValue)) {
                    return false;
                }
            } else if (aValue instanceof JSONArray && bValue instanceof JSONArray) {
                if (!jsonArraysEqual((JSONArray)aValue, (JSONArray)bValue)) {
                    return false;
                }
            } else if (!aValue.equals(bValue)) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    public static JSONObject parseJSONObject(@NonNull String s) {
        if (!StringUtil.hasLength(s)) {
            MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", null, "JSONObject: string null/empty");
            return null;
        }

        try {
            return new JSONObject(s);
        } catch (Exception e) {
            MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", e, "JSONObject: Couldn't deserialize : ", s);
            return null;
        }
    }

    /**
     * Return if two objects are deeply equal. If a is null, returns b == null, if not nested,
     * returns a.equals(b), otherwise, iterates over fields in a and if b.get() returns a different
     * object, checks afresh if objects are equal.
     */
    public static boolean jsonObjectsEqual(@Nullable JSONObject a, @Nullable JSONObject b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.equals(b)) {
            return true; // handle non-nested
        }
        if (a.length() != b.length()) {
            return false;
        }
        // Equal lengths plus every key of a matching in b means both hold the same key set.
        Iterator<String> keys = a.keys();
        while(keys.hasNext()) {
            String aKey = keys.next();
            Object aValue = getObjectValue(a, aKey);
            Object bValue = getObjectValue(b, aKey);
            if (aValue == bValue) {
                continue; // includes both null
            }
            if (aValue == null || bValue == null) {
                return false; // both null would be caught above
            }
            if (aValue instanceof JSONObject && bValue instanceof JSONObject) {
                if (!jsonObjectsEqual((JSONObject)aValue, (JSONObject)bValue)) {
                    return false;
                }
            } else if (aValue instanceof JSONArray && bValue instanceof JSONArray) {
                if (!jsonArraysEqual((JSONArray)aValue, (JSONArray)bValue)) {
                    return false;
                }
            } else if (!aValue.equals(bValue)) {
                return false;
            }
        }
        return true;
    }

    // Indirect JSONObject helpers

    /** Get value with keyPath from obj if it is of type cls, or return null */
    @Nullable
    public static Object getTypedValue(@NonNull Class cls, @NonNull String keyPath, @NonNull JSONObject obj) {
        return getValueIfType(cls, keyPath, obj, false);
    }

    /** If value for keyPath in obj is type cls, return it, otherwise return null; do verbose logging on mismatch */
    @Nullable
    private static Object getValueIfType(@NonNull Class cls, @NonNull String keyPath, @NonNull JSONObject obj, boolean verbose) {
        if (!StringUtil.hasLength(keyPath) || obj == null || cls == null) {
            return null;
        }

        Object objAtKey = getObjectValue(obj, keyPath);
        if (objAtKey == null) {
            return null;
        }

        // Subclasses match too, so asking for Number returns an Integer or Double value.
        if (objAtKey.getClass().equals(cls) || cls.isAssignableFrom(objAtKey.getClass())) {
            return objAtKey;
        }

        // not assignable
        if (verbose) {
            MelvalorLogger.log(MelvalorLogger.ERROR, "JSONUtil", null,
                    "keyPath: ", keyPath, " expected class: ", cls.getSimpleName(),
                    " but found class: ", objAtKey.getClass().getSimpleName());
        }
        return null;
    }

    // JSONObject helpers with error handling

    /** JSONObject: set key to value in obj if key non-empty, else no-op */
    public static void putObjectValue(@NonNull JSONObject obj, @NonNull String key, @Nullable Object value) {
        // Null or empty keys are refused and logged rather than inserted.
        if (!StringUtil.hasLength(key)) {
            MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", null,
                    "JSONObject: Not allowing inserting null/empty key for value [", (value != null ? value.toString() : null), "]");
            return;
        }

        // A null value removes the key, as JSONObject.put does.
        try {
            obj.put(key, value);
        } catch (Exception e) {
            MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", e,
                    "JSONObject: Error inserting [", key , "] into value [", (value != null ? value.toString() : null), "]");
            return;
        }
    }

    /** Insert all keys/values from fields into toObject; best-effort into toObject with logging. */
    public static void putAllObject(@NonNull JSONObject toObject, @NonNull JSONObject fields) {
        if (toObject == null || fields == null) {
            MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", null,
                    "JSONObject: Put all: ",
                    (toObject == null ? "toObject null " : ""),
                    (fields == null   ? "fields null" : ""));
            return;
        }

        // Values are copied by reference and existing keys in toObject are overwritten.
        Iterator<String> keys = fields.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            putObjectValue(toObject, key, JSONUtil.getObjectValue(fields, key));
        }
    }


    /**
     * Creates a shallow copy of given JSONObject.
     *
     * @return Shallow copied JSONObject; returns {@code null} if given JSONObject is {@code null} or copying fails.
     */
    @Nullable
    public static JSONObject shallowCopy(@NonNull JSONObject obj) {
        if (obj == null) {
            return null;
        }

        // If obj is a "zero key" object, return a new empty object.
        JSONArray objKeys = obj.names();
        if (objKeys == null) {
            return new JSONObject();
        }

        try {
            // Create array of the object's key names.
            int objKeyCount = objKeys.length();
            String[] objKeyNames = new String[objKeyCount];
            for (int i = 0; i < objKeyCount; i++) {
                objKeyNames[i] = objKeys.optString(i);
            }

            // Create shallow copy of the object.
            return new JSONObject(obj, objKeyNames);
        } catch (Exception e) {
            MelvalorLogger.log(MelvalorLogger.WARN, "JSONUtil", e, "JSONObject: Error making shallow copy of ", obj.toString());
        }
        return null;
    }

}
