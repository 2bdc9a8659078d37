package com.fennora.core.encryption;

import android.content.Context;

import javax.crypto.SecretKey;

/**
 * Utility for encrypting and decrypting using AES CBC PKCS7/5 (android version dependent)
 * <p>
 * This utility supports storing encryption keys in the default key store (pre and post android M)
 */
public class AESEncryptorUtil implements AESEncryptor {

    private AESEncryptor AESEncryptor;

    /**
     * Constructor
     *
     * @param encryptOnAndroidLKeyStore Forces the return of an encryptor that runs on Android L devices using the
     * default keystore. By default pre Android M devices are not supported
     */
    public AESEncryptorUtil(Context context, boolean encryptOnAndroidLKeyStore) {
        // The flag, not the running API level, picks the implementation; false needs Android M or
        // later.
        if (!encryptOnAndroidLKeyStore) {
            this.AESEncryptor = new AESEncryptorPostAndroidM();
        } else {
            // Only this variant needs a Context, to locate its key store file.
            this.AESEncryptor = new AESEncryptorPreAndroidM(context);
        }
    }

    @Override
    public String decrypt(String keyAlias, EncryptedValue encryptedValue) throws UacfEncryptionException {
        return AESEncryptor.decrypt(keyAlias, encryptedValue);
    }

    @Override
    public EncryptedValue encrypt(String keyAlias, String valueToEncrypt) throws UacfEncryptionException {
        return AESEncryptor.encrypt(keyAlias, valueToEncrypt);
    }

    @Override
    public SecretKey generateAndStoreEncryptionKey(String keyAlias) throws UacfEncryptionException {
        return AESEncryptor.generateAndStoreEncryptionKey(keyAlias);
    }
}
