package com.fennora.core.encryption;

import javax.crypto.SecretKey;

/**
 * Utility for encrypting and decrypting using AES CBC PKCS7/5 (android version dependent)
 * <p>
 * This utility supports storing encryption keys in the default key store (pre and post android M)
 */
interface AESEncryptor {

    /**
     * Decrypt an value created with {@link #encrypt} given the alias of the key used previously to encrypt this
     * value
     *
     * @return the decrypted value
     */
    String decrypt(String keyAlias, EncryptedValue encryptedValue) throws UacfEncryptionException;

    /**
     * Encrypt a value using the specified key alias given in generateAndStoreEncryptionKey
     *
     * @return the encapsulate results of the encrypt call
     */
    EncryptedValue encrypt(String keyAlias, String valueToEncrypt) throws UacfEncryptionException;

    /**
     * Generate the encryption key in the keystore under the given keyAlias.
     * If, the key already exists it will be returned from the key store
     *
     * @return the key
     */
    SecretKey generateAndStoreEncryptionKey(String keyAlias) throws UacfEncryptionException;
}
