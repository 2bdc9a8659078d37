/*
 * Checks under Robolectric that caching an auth event stores the token and expiry, reads them
 * back, and that clear drops the token.
 */
package app.auth.storage

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthStorageTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun persistsTokenExpiryAndResetLinkThenReadsThemBackAndClears() {
        // The preferences must be initialized before the shared storage instance is used.
        AuthPreferences.initialize(context)
        val storage = EventBus.instance
        storage.cache(AuthErrorEvent("abc.def", "2099-01-02T03:04:05", "https://example.test/reset"))

        val prefs = context.getSharedPreferences("com.ua.authorization", Context.MODE_PRIVATE)
        assertEquals("abc.def", prefs.getString("tokenKey", null))
        // The expected value is the expiry string read as UTC, in epoch milliseconds.
        assertEquals(4071006245000L, prefs.getLong("tokenExpiry", 0L))
        assertEquals("abc.def", storage.token)
        assertEquals("https://example.test/reset", storage.resetPwdUri)
        assertFalse(storage.isExpired)
        // The far-off expiry leaves well over a year.
        assertTrue(storage.daysUntilExpiry > 365)

        // an unparsable expiry is stored as 0: the token counts as expired
        storage.cache(AuthErrorEvent("abc.def", "02/01/2099", ""))
        assertEquals(0L, prefs.getLong("tokenExpiry", -1L))
        assertTrue(storage.isExpired)
        // An empty reset link reads back as null.
        assertEquals(null, storage.resetPwdUri)

        storage.clear()
        // clear removes the stored token as well.
        assertEquals(null, storage.token)
    }
}
