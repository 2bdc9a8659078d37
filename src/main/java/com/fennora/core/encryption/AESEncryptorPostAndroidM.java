package com.fennora.core.encryption;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Android M and above's encryptor, which uses the default android key store
 */
@RequiresApi(api = Build.VERSION_CODES.M)
class AESEncryptorPostAndroidM extends BaseAESEncryptor {

    /**
     * Initializes the android key store and loads the the key entries
     */
    @Override
    protected void ensureKeyStoreInitialized() throws UacfEncryptionException {
        // The key store is created once per instance; later calls reuse it, so a failed load
        // leaves it set and uninitialized.
        if (keyStore == null) {
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // AndroidKeyStore takes no stream or password; a null parameter just loads its
                // entries.
                keyStore.load(null);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                throw new UacfEncryptionException("Failed to initialize the key store", e);
            }
        }
    }

    /**
     * Generate and PERMANENTLY store the encryption key in the default key store under the given keyAlias.
     * The key store must be initialized before it is used
     *
     * @return the key
     */
    @Override
    public synchronized SecretKey performGenerateAndStoreEncryptionKey(String keyAlias) throws UacfEncryptionException {
        // An existing key under this alias is returned as is, so repeated calls never replace a
        // stored key.
        SecretKey key = getKey(keyAlias);

        if (key == null) {
            try {
                ensureKeyStoreInitialized();
                KeyGenerator keyGenerator =
                        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder
                keyGenerator
                        .init(new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT
                                | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());

                // The Android key store provider persists the key under the alias itself, so no
                // explicit store call follows.
                key = keyGenerator.generateKey();
            } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                throw new UacfEncryptionException(
                        "Failed to create android store a encryption key for key alias " + keyAlias, e);
            }
        }

        return key;
    }

    @Override
    protected String getCipherTransformation() {
        // Built from KeyProperties constants, giving "AES/CBC/PKCS7Padding", which must match the
        // padding set on the generated key.
        return KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties
                .ENCRYPTION_PADDING_PKCS7;
    }
}
