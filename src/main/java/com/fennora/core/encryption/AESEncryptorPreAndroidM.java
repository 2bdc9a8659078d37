package com.fennora.core.encryption;

import android.content.Context;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * AESEncryptor for versions prior to android M that still uses the default key store.
 */
class AESEncryptorPreAndroidM extends BaseAESEncryptor {
    /**
     * Set only inside ensureKeyStoreInitialized, so it is null until the key store has been
     * loaded.
     */
    private File defaultKeyStoreFile;

    AESEncryptorPreAndroidM(Context context) {
        super(context);
    }

    /**
     * Initializes the android key store and loads the the key entries
     */
    @Override
    protected void ensureKeyStoreInitialized() throws UacfEncryptionException {
        if (keyStore == null) {
            try {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

                // The key store lives in a file in app private storage; deleting it loses every
                // key and makes earlier values undecryptable.
                defaultKeyStoreFile = new File(context.getFilesDir(), "PreMAndroidKeyStore");

                // Initialize a brand new key store
                if (!defaultKeyStoreFile.exists()) {
                    // No file yet means an empty in-memory store; the file is written only when a
                    // key is generated.
                    keyStore.load(null);
                } else { // Load the existing key store from its file
                    // A null password loads the file without an integrity check.
                    keyStore.load(new FileInputStream(defaultKeyStoreFile), null);
                }
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                throw new UacfEncryptionException("Failed to initialize the key store", e);
            }
        }
    }

    /**
     * Generate and PERMANENTLY store the encryption key in the default key store under the given keyAlias. The key
     * store must be initialized before it is used
     *
     * @return the key
     */
    @Override
    public synchronized SecretKey performGenerateAndStoreEncryptionKey(String keyAlias) throws UacfEncryptionException {
        SecretKey key = getKey(keyAlias);

        if (key == null) {
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
                // 256-bit keys, i.e. 32 bytes.
                keyGenerator.init(256);
                key = keyGenerator.generateKey();

                // Store the key in the key store file.
                KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(key);
                // Secret key entries need a password parameter; an empty one, which getKey's null
                // password reads back.
                keyStore.setEntry(keyAlias, entry, new KeyStore.PasswordProtection(new char[0]));
                // The whole store is rewritten to the file after each new key, so keys added
                // earlier are kept.
                keyStore.store(new FileOutputStream(defaultKeyStoreFile), null);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException e) {
                throw new UacfEncryptionException(
                        "Failed to create android store a encryption key for key alias " + keyAlias, e);
            }
        }

        return key;
    }

    @Override
    protected String getCipherTransformation() {
        // Java names PKCS7 padding for AES "PKCS5Padding"; both pad to 16-byte blocks.
        return "AES/CBC/PKCS5Padding";
    }
}
