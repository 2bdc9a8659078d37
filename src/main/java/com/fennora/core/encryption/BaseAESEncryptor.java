package com.fennora.core.encryption;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Base class for implementing AES CBC PKCS7/5 encryption.  This class should be extended and its abstract methods
 * overridden.
 */
abstract class BaseAESEncryptor implements AESEncryptor {
    protected KeyStore keyStore;
    protected Context context;

    BaseAESEncryptor() {

    }

    BaseAESEncryptor(Context context) {
        this.context = context;
    }

    /**
     * Construct a string from a byte array
     */
    protected String byteArrayToString(byte[] encrypted) throws UacfEncryptionException {
        try {
            return new String(encrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UacfEncryptionException("Failed to delete the byte array to a String", e);
        }
    }

    /**
     * Decrypt an value created with {@link #encrypt} given the alias of the key used previously to encrypt this
     * value
     *
     * @return the decrypted value
     */
    @Override
    public String decrypt(String keyAlias, EncryptedValue encryptedValue) throws UacfEncryptionException {
        // An unknown alias yields a null key, which makes cipher initialization fail and surfaces
        // as a UacfEncryptionException.
        return decrypt(getKey(keyAlias), encryptedValue);
    }

    /**
     * Encrypt a value using the specified key alias given in generateAndStoreEncryptionKey
     *
     * @return the encapsulate results of the encrypt call
     */
    @Override
    public EncryptedValue encrypt(String keyAlias, String valueToEncrypt) throws UacfEncryptionException {
        // The key must already exist; encrypt never generates one.
        return encrypt(getKey(keyAlias), valueToEncrypt);
    }

    /**
     * Generate and PERMANENTLY store the encryption key in the default key store under the given keyAlias. The key
     * store will be initialized before being used
     *
     * @return the key
     */
    @Override
    public SecretKey generateAndStoreEncryptionKey(String keyAlias) throws UacfEncryptionException {
        // Initialization happens here so subclasses may assume keyStore is non-null.
        ensureKeyStoreInitialized();
        return performGenerateAndStoreEncryptionKey(keyAlias);
    }

    /**
     * Lookup the encryption key by the given key alias
     *
     * @param keyAlias the key's alias
     * @return the key or null if the key cannot be found
     */
    public SecretKey getKey(String keyAlias) throws UacfEncryptionException {
        ensureKeyStoreInitialized();

        try {
            // A null password works for both stores because keys are saved without protection.
            return (SecretKey) keyStore.getKey(keyAlias, null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            throw new UacfEncryptionException("Failed to retrieve the key " + keyAlias + " from the key store", e);
        }
    }

    /**
     * Convert a string to a byte array
     */
    protected byte[] stringToByteArray(String string) throws UacfEncryptionException {
        try {
            return string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UacfEncryptionException("Failed to convert the string " + string + " to a byte array", e);
        }
    }

    /**
     * Ensure the key store has been initialized
     */
    protected abstract void ensureKeyStoreInitialized() throws UacfEncryptionException;

    /**
     * Perform the decrypt call using the given key and encrypted value
     *
     * @return the decrypted value
     */
    public String decrypt(SecretKey keyAlias, EncryptedValue encryptedValue) throws UacfEncryptionException {
        // Kept so a decrypt call made before any key lookup still sets up the store.
        ensureKeyStoreInitialized();

        try {
            final Cipher cipher = Cipher.getInstance(getCipherTransformation());
            // The IV must be the one returned with the same value by encrypt; a wrong IV garbles
            // the first block.
            cipher.init(Cipher.DECRYPT_MODE, keyAlias, new IvParameterSpec(encryptedValue.getIv()));
            // Wrong key or corrupted data usually shows as BadPaddingException, wrapped below.
            return byteArrayToString(cipher.doFinal(encryptedValue.getEncryptedData()));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException |
                IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            throw new UacfEncryptionException("Failed to decrypt value", e);
        }
    }

    /**
     * Perform the encrypt call using the given key
     *
     * @return the encapsulate results of the encrypt call
     */
    public EncryptedValue encrypt(SecretKey key, String valueToEncrypt) throws UacfEncryptionException {
        ensureKeyStoreInitialized();

        try {
            final Cipher cipher = Cipher.getInstance(getCipherTransformation());
            // No IV is passed, so the provider picks a fresh random one for every call.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The IV must be read after init and kept with the ciphertext, or the value cannot be
            // decrypted.
            byte[] ivBytes = cipher.getIV();
            // Output length rounds up to the next 16-byte block; a 5-byte string gives 16 bytes, a
            // 16-byte string gives 32.
            byte[] encryptedBytes = cipher.doFinal(stringToByteArray(valueToEncrypt));
            return new EncryptedValue(encryptedBytes, ivBytes);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException |
                IllegalBlockSizeException e) {
            throw new UacfEncryptionException("Failed to encrypt value", e);
        }
    }

    /**
     * Generate and PERMANENTLY store the encryption key in the default key store under the given keyAlias. The key
     * store is guaranteed to be initialized before this method is called
     *
     * @return the key
     */
    protected abstract SecretKey performGenerateAndStoreEncryptionKey(String keyAlias) throws
            UacfEncryptionException;

    protected abstract String getCipherTransformation();
}
