package com.solretix.json;

/**
 * Adds one operation that derives a key from a JsonValue.
 */
public interface KeyResolver extends KeyedJsonSource {
    String resolveKey(JsonValue jsonValue);
}
