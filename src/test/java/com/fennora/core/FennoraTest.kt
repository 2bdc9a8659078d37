/*
 * Robolectric tests of two storage helpers: AESEncryptorUtil, which encrypts text under a key
 * saved by alias, and SharedPreferenceCache, which keeps objects in SharedPreferences as JSON
 * through a Gson mapper. Decryption in the first test uses a new encryptor instance, so the key
 * has to be read back from storage.
 */
package com.fennora.core

import android.content.Context
import com.fennora.core.caching.SharedPreferenceCache
import com.fennora.core.encryption.AESEncryptorUtil
import com.fennora.core.encryption.EncryptedValue
import com.fennora.core.encryption.UacfEncryptionException
import com.fennora.core.mapping.GsonObjectMapper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FennoraTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun encryptsAndDecryptsWithAStoredKey() {
        val encryptor = AESEncryptorUtil(context, true)
        encryptor.generateAndStoreEncryptionKey("token")

        val encrypted = encryptor.encrypt("token", "secret-token")

        assertNotEquals("secret-token", String(encrypted.encryptedData))
        // a fresh encryptor reads the key back from the key store file
        assertEquals("secret-token", AESEncryptorUtil(context, true).decrypt("token", encrypted))
    }

    @Test(expected = UacfEncryptionException::class)
    fun decryptingWithAnUnknownKeyFails() {
        val encryptor = AESEncryptorUtil(context, true)
        encryptor.generateAndStoreEncryptionKey("token")
        // Only the token alias has a key, so decrypting under other must throw
        // UacfEncryptionException.
        encryptor.decrypt("other", encryptor.encrypt("token", "x"))
    }

    @Test
    fun sharedPreferenceCacheRoundTripsAValueAsJson() {
        val prefs = context.getSharedPreferences("cache", Context.MODE_PRIVATE)
        // withType gives the mapper the class to rebuild, so get returns an EncryptedValue.
        val cache = SharedPreferenceCache<EncryptedValue>(prefs)
            .withMapper(GsonObjectMapper().withType(EncryptedValue::class.java))

        cache.put("auth", EncryptedValue(byteArrayOf(1, 2, 3), byteArrayOf(9)))

        val read = cache.get("auth")
        // Arrays compare by identity, so each byte array is checked element by element after the
        // JSON round trip.
        assertArrayEquals(byteArrayOf(1, 2, 3), read.encryptedData)
        assertArrayEquals(byteArrayOf(9), read.iv)
        // An unknown key reads as null rather than throwing, and clear removes the stored entry
        // too.
        assertNull(cache.get("missing"))
        cache.clear()
        assertNull(cache.get("auth"))
    }
}
