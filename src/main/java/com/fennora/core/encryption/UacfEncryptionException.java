/*
 * Checked failure of an encryption step, carrying a message and its cause.
 */
package com.fennora.core.encryption;

public class UacfEncryptionException extends Exception {
    public UacfEncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
