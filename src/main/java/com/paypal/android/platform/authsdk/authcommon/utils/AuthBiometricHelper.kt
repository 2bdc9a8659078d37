package com.paypal.android.platform.authsdk.authcommon.utils

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager

private const val NONE_RISK_KEY: String = "none"
private const val LLS_LOGIN_RISK_KEY = "crypto:kmli"
private const val BIOMETRIC_FINGERPRINT_RISK_KEY = "biometric:fingerprint"
private const val BIOMETRIC_DEVICEAUTH_RISK_KEY = "biometric:deviceauth"

/**
 * Only BIOMETRIC_STRONG authenticators count, so weak biometrics leave this false.
 */
internal fun canUseBiometricHardwareAuthenticate(context: Context): Boolean {
    val biometricManager = BiometricManager.from(context)
    return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
        BiometricManager.BIOMETRIC_SUCCESS
}

@SuppressLint("ObsoleteSdkInt")
internal fun isDeviceLockOn(context: Context): Boolean {
    val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    val isDeviceLockAvailable = keyguardManager.isDeviceSecure
    return isDeviceLockAvailable
}

@SuppressLint("ObsoleteSdkInt")
internal fun getBindSchemeAvailable(context: Context): String {
    val canUseDeviceLock = isDeviceLockOn(context)
    val canUseBiometricAuthenticate = canUseBiometricHardwareAuthenticate(context)

    // The device-lock branch comes first, so a device with both capabilities gets all three keys,
    // comma-separated with no spaces. Example: lock on and strong biometrics gives
    // "crypto:kmli,biometric:fingerprint,biometric:deviceauth". With neither, the result is
    // "none", never an empty string.
    val bindAvailableString = when {
        canUseDeviceLock && canUseBiometricAuthenticate -> "$LLS_LOGIN_RISK_KEY,$BIOMETRIC_FINGERPRINT_RISK_KEY,$BIOMETRIC_DEVICEAUTH_RISK_KEY"
        canUseDeviceLock -> LLS_LOGIN_RISK_KEY
        canUseBiometricAuthenticate -> "$BIOMETRIC_FINGERPRINT_RISK_KEY,$BIOMETRIC_DEVICEAUTH_RISK_KEY"
        else -> NONE_RISK_KEY
    }

    return bindAvailableString
}
