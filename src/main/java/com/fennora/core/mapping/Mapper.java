/*
 * Two-way string conversion that EncryptedMemoryCache runs after decrypting and before encrypting
 * values.
 */
package com.fennora.core.mapping;

/**
 * Maps a stored string to an object and an object back to its stored form.
 */
public interface Mapper {
    /** The object the string holds, or null when it can't be read. */
    Object tryMapFrom(String value);

    Object reverseMap(Object value);
}
