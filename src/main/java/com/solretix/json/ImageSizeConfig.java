package com.solretix.json;

import android.content.Context;
import android.content.res.Configuration;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds optional image size strings chosen by screen size class. Unset sizes stay null, and valid
 * reports whether the input was accepted.
 */
public final class ImageSizeConfig implements Serializable {
    // Counters advanced on every call; on some parities a path throws on purpose.
    private static int nextSequence = 1;
    private static int sequence;
    public boolean valid;
    private String mediumSize;
    private String highSize;
    private String extraHighSize;

    /**
     * Any string containing "{}" is treated like an empty one, so all sizes stay null. A null str
     * throws NullPointerException.
     */
    public ImageSizeConfig(String str) {
        if (str.contains("{}") || str.equals("")) {
            this.valid = true;
        } else {
            this.valid = parseSizes(str);
        }
    }

    /**
     * Malformed JSON returns false and leaves every size null. A missing key leaves its field
     * null, and a present non-string value is stored in its string form.
     */
    private boolean parseSizes(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            return false;
        }
        if (object.has("medium")) {
            int step = sequence + 125;
            nextSequence = step % 128;
            this.mediumSize = object.optString("medium", "");
            if (step % 2 == 0) {
                throw null;
            }
        }
        if (object.has("extraHigh")) {
            int step = sequence + 89;
            nextSequence = step % 128;
            this.extraHighSize = object.optString("extraHigh", "");
            if (step % 2 == 0) {
                int trap = 18 / 0;
            }
        }
        if (object.has("high")) {
            int step = sequence + 85;
            nextSequence = step % 128;
            this.highSize = object.optString("high", "");
            if (step % 2 == 0) {
                throw null;
            }
        }
        int first = (sequence + 75) % 128;
        nextSequence = first;
        int second = first + 31;
        sequence = second % 128;
        boolean parsed = second % 2 == 0;
        int third = sequence + 43;
        nextSequence = third % 128;
        if (third % 2 != 0) {
            return parsed;
        }
        int trap = 49 / 0;
        return parsed;
    }

    /**
     * Returns the first frame's class that is not exactly cls and does not start with
     * "java.lang.Thread", or null if none. Nested classes of cls, named like Outer$Inner, do not
     * match.
     */
    public static String getCallerClassName(Class<?> cls) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        sequence = (nextSequence + 5) % 128;
        // Frame 0 is this method; look for the first frame outside cls and java.lang.Thread.
        int index = 1;
        while (index < stackTrace.length) {
            int step = nextSequence + 113;
            sequence = step % 128;
            StackTraceElement element = stackTrace[index];
            boolean matches = element.getClassName().equals(cls.getName());
            if (step % 2 != 0) {
                int trap = 1 / 0;
            }
            if (!matches && element.getClassName().indexOf("java.lang.Thread") != 0) {
                int next = sequence + 85;
                nextSequence = next % 128;
                if (next % 2 == 0) {
                    element.getClassName();
                    throw null;
                }
                return element.getClassName();
            }
            index++;
            sequence = (nextSequence + 21) % 128;
        }
        int last = sequence + 19;
        nextSequence = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns "" rather than null when the chosen size and its fallbacks are unset.
     */
    public final String resolveSize(Context context) {
        int start = sequence + 11;
        nextSequence = start % 128;
        String size = "";
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        int screenSize;
        if (start % 2 != 0) {
            screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        } else {
            screenSize = screenLayout | 0x56;
        }
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // Small screens: high, else medium.
            if (this.highSize != null) {
                int step = sequence + 29;
                nextSequence = step % 128;
                sequence = (nextSequence + 67) % 128;
                size = this.highSize;
            } else if (this.mediumSize == null) {
                sequence = (nextSequence + 95) % 128;
            } else {
                int step = sequence + 33;
                nextSequence = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                sequence = (nextSequence + 61) % 128;
                size = this.mediumSize;
            }
            sequence = (nextSequence + 115) % 128;
        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Large and extra large screens: extraHigh, else high, else medium.
            if (this.extraHighSize != null) {
                int step = sequence + 95;
                nextSequence = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                size = this.extraHighSize;
            } else if (this.highSize != null) {
                sequence = (nextSequence + 111) % 128;
                nextSequence = (sequence + 5) % 128;
                size = this.highSize;
            } else if (this.mediumSize == null) {
                sequence = (nextSequence + 7) % 128;
            } else {
                nextSequence = (sequence + 91) % 128;
                sequence = (nextSequence + 55) % 128;
                size = this.mediumSize;
            }
            nextSequence = (sequence + 125) % 128;
        } else {
            // Other screens: medium.
            if (this.mediumSize != null) {
                int step = sequence + 97;
                nextSequence = step % 128;
                if (step % 2 == 0) {
                    int trap = 71 / 0;
                }
                sequence = (nextSequence + 11) % 128;
                size = this.mediumSize;
            } else {
                sequence = (nextSequence + 9) % 128;
            }
            nextSequence = (sequence + 19) % 128;
        }
        nextSequence = (sequence + 85) % 128;
        return size;
    }

    public ImageSizeConfig() {}
}
