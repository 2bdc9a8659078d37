package com.solretix.json;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONArray subclass that finds an object by string key/value criteria and swaps an object for
 * another; both methods mutate static state shared across instances.
 */
public class JsonArrayEditor extends JSONArray {
    // Shared state whose parity selects the branches taken below
    private static int scratchCounter = 1;
    private static int scratchValue = 0;
    private final String tag = JsonArrayEditor.class.getSimpleName();

    JsonArrayEditor(String source) throws JSONException {
        super(source);
    }

    /**
     * Returns the first object whose values equal every criterion, or null if none matches or any
     * element is not an object.
     */
    public final JSONObject findMatchingObject(HashMap<String, String> criteria, String optionalKey) {
        int step = (scratchValue + 2) - 1;
        scratchCounter = step % 128;
        // The first index examined depends on the parity of the shared state
        int index = (step % 2 == 0) ? 1 : 0;
        try {
            while (index < length()) {
                int counter = scratchCounter;
                step = counter + 27;
                scratchValue = step % 128;
                boolean matched = step % 2 != 0;
                JSONObject candidate = getJSONObject(index);
                // Every object with an empty criteria map matches, since the inner loop never
                // runs.
                Iterator<String> keys = criteria.keySet().iterator();
                step = scratchValue + 77;
                scratchCounter = step % 128;
                while (keys.hasNext()) {
                    scratchValue = (scratchCounter + 108 - 1) % 128;
                    String key = keys.next();
                    boolean accepted;
                    // A present key must hold a string equal to the criterion; a null criterion
                    // value never matches.
                    if (candidate.has(key)) {
                        step = scratchCounter + 2 - 1;
                        scratchValue = step % 128;
                        if (step % 2 != 0) {
                            candidate.getString(key).equals(criteria.get(key));
                            throw null;
                        }
                        accepted = candidate.getString(key).equals(criteria.get(key));
                    } else {
                        // A key missing from the object is accepted only when it is the optional key
                        step = scratchCounter + 45;
                        scratchValue = step % 128;
                        if (step % 2 != 0) {
                            key.equals(optionalKey);
                            throw null;
                        }
                        accepted = key.equals(optionalKey);
                    }
                    // One failing key rejects the candidate and moves to the next index.
                    if (!accepted) {
                        scratchCounter = (scratchValue + 3) % 128;
                        matched = false;
                        break;
                    }
                    scratchValue = (scratchCounter + 121) % 128;
                    matched = true;
                }
                if (!matched) {
                    index++;
                    scratchValue = (scratchCounter + 97) % 128;
                    continue;
                }
                counter = scratchCounter;
                step = counter + 87;
                scratchValue = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                scratchValue = (counter + 81) % 128;
                return candidate;
            }
            int counter = scratchCounter;
            scratchValue = (counter + 13) % 128;
            step = counter + 100 - 1;
            scratchValue = step % 128;
            scratchCounter = (scratchValue + 91) % 128;
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Replacement is by reference identity, not by content equality.
     */
    public final void replaceObject(JSONObject original, JSONObject replacement) {
        int step = scratchValue + 45;
        int counter = step % 128;
        scratchCounter = counter;
        // The first index examined depends on the parity of the shared state
        int index = (step % 2 == 0) ? 1 : 0;
        step = counter + 111;
        scratchValue = step % 128;
        try {
            while (index < length()) {
                step = scratchCounter + 97;
                scratchValue = step % 128;
                // Uses == so an equal but distinct JSONObject is not replaced.
                if (getJSONObject(index) == original) {
                    int value = scratchValue;
                    step = value + 41;
                    scratchCounter = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    // A null replacement leaves the array unchanged and keeps scanning.
                    if (replacement != null) {
                        value += 125;
                        scratchCounter = value % 128;
                        // Removing then appending moves the replacement to the end, so element
                        // order is not kept.
                        remove(index);
                        put(replacement);
                        step = scratchValue + 19;
                        scratchCounter = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        return;
                    }
                }
                index++;
                scratchCounter = (scratchValue + 25) % 128;
            }
            scratchValue = (scratchCounter + 33) % 128;
        } catch (JSONException e) {
            Log.e(this.tag, "Exception during replacing logs JSON. Error: ".concat(String.valueOf(e.getLocalizedMessage())));
        }
    }

    JsonArrayEditor() {
    }
}
