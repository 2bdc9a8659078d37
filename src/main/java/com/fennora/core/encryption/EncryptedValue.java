/*
 * Pairs cipher text with the IV its decryption needs; both arrays are stored and returned as
 * passed, with no copy.
 */
package com.fennora.core.encryption;

/**
 * Cipher text with the IV it was encrypted under.
 */
public class EncryptedValue {
    private final byte[] encryptedData;
    private final byte[] iv;

    public EncryptedValue(byte[] encryptedData, byte[] iv) {
        this.encryptedData = encryptedData;
        this.iv = iv;
    }

    public byte[] getEncryptedData() {
        return encryptedData;
    }

    public byte[] getIv() {
        return iv;
    }
}
