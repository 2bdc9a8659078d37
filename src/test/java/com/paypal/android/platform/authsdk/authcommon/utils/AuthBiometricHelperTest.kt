/*
 * Checks getBindSchemeAvailable, which reports the device's authentication options as one
 * comma-separated string. The scheme helper sets the shadow keyguard and biometric manager and
 * returns the result. The four assertions cover every combination: a secure lock adds crypto:kmli
 * first, usable strong biometrics add two biometric entries after it, and none is returned when
 * neither applies.
 */
package com.paypal.android.platform.authsdk.authcommon.utils

import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class AuthBiometricHelperTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun scheme(lock: Boolean, biometrics: Boolean): String {
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(lock)
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(biometrics)
            // The authenticator type is fixed to BIOMETRIC_STRONG, so only the canAuthenticate
            // flag varies between cases.
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        return getBindSchemeAvailable(context)
    }

    @Test
    fun namesEachAvailableSchemeAndNoneWithout() {
        assertEquals("crypto:kmli,biometric:fingerprint,biometric:deviceauth", scheme(lock = true, biometrics = true))
        assertEquals("crypto:kmli", scheme(lock = true, biometrics = false))
        assertEquals("biometric:fingerprint,biometric:deviceauth", scheme(lock = false, biometrics = true))
        assertEquals("none", scheme(lock = false, biometrics = false))
    }
}
