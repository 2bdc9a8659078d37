/*
 * Checks which values ShopPreferenceManager and ShopPersistentPreferenceManager keep across a
 * fresh instance on the same context. Values are written through one instance and read back
 * through a new one: environment, search terms, the onboarding flag and guest sizes persist, while
 * two flags read false again. The reset methods and the single-use promo codes, with their backup
 * notice, are checked the same way.
 */
package com.ua.rensatix.common.app

import android.app.backup.BackupManager
import android.content.Context
import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.rensatix.firebase.data.Promotion
import com.ua.rensatix.misc.GuestSizePreferencesManagerImpl
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopPreferencesRestartTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun settingsSurviveARestartWhileThisRunsCacheFlagsStartOver() {
        ShopPreferenceManager(context).apply {
            appEnvironment = ShopEnvironmentEnum.STAGING
            // A LinkedHashSet keeps insertion order, which the read back compares as a list.
            setRecentSearchTerms(linkedSetOf("shorts", "hoodie", "socks"))
            setOnboardingVideoWatched(true)
            setBrowseCategoryNavigationRefreshed(true)
            setReOnboardingCheckExecuted(true)
        }
        // Guest sizes go through their own manager over another ShopPreferenceManager, so the new
        // instance sees them only if they were stored.
        GuestSizePreferencesManagerImpl(ShopPreferenceManager(context))
            .saveGuestSizePreferences(setOf(UserSelectedSizePreference("mens", "tops", "alpha", "L")))

        val restarted = ShopPreferenceManager(context)
        assertEquals(ShopEnvironmentEnum.STAGING, restarted.appEnvironment)
        // The base URL follows the chosen environment.
        assertEquals(ShopEnvironmentEnum.STAGING.uacapiBaseUrl, restarted.uacapiBaseUrl)
        assertEquals(listOf("shorts", "hoodie", "socks"), restarted.recentSearchTerms.toList())
        assertTrue(restarted.onboardingVideoWatched)
        assertEquals(setOf(UserSelectedSizePreference("mens", "tops", "alpha", "L")),
            GuestSizePreferencesManagerImpl(restarted).getGuestSizePreferences())
        // Both flags were set true above, yet they read false on the new instance.
        assertFalse(restarted.isBrowseCategoryNavigationRefreshed)
        assertFalse(restarted.hasReOnboardingCheckBeenExecuted())
    }

    @Test
    fun resetOnboardingAndSsoValuesGoBackToTheirDefaults() {
        val preferences = ShopPreferenceManager(context)
        preferences.appEnvironment = ShopEnvironmentEnum.OTHER
        // The identity URL is set by hand over the OTHER environment's value.
        preferences.identityBaseUrl = "http://127.0.0.1/identity/"
        preferences.setOnboardingVideoWatched(true)
        preferences.incrementPushNotifPromptDisplayCount()
        preferences.setRemindMeLaterPushNotifPromptTime(java.util.Date())
        // After one prompt display and a remind-later time of now, the prompt check must be
        // skipped.
        assertTrue(preferences.mustSkipPushNotifPromptCheck())

        preferences.clearSsoEnvironmentValues()
        preferences.resetOnboardingState()

        val restarted = ShopPreferenceManager(context)
        // After clearSsoEnvironmentValues, the identity URL falls back to the environment's own.
        assertEquals(ShopEnvironmentEnum.OTHER.identityBaseUrl, restarted.identityBaseUrl)
        assertFalse(restarted.onboardingVideoWatched)
        // resetOnboardingState also zeroes the push prompt count and ends the skip.
        assertEquals(0, restarted.pushNotifPromptDisplayCount)
        assertFalse(restarted.mustSkipPushNotifPromptCheck())
    }

    @Test
    fun usedSingleUsePromoCodesAreKeptAndOfferedToTheBackupAgent() {
        ShopPersistentPreferenceManager(context).singleUsePromoCodesPreferences = SingleUsePromoCodesPreferences(listOf("WELCOME10"))

        val kept = ShopPersistentPreferenceManager(context).singleUsePromoCodesPreferences!!
        assertTrue(kept.hasSingleUsePromoCodeBeenUsed(Promotion(type = "single-use", promoCode = "WELCOME10")))
        assertFalse(kept.hasSingleUsePromoCodeBeenUsed(Promotion(type = "single-use", promoCode = "SPRING20")))
        // Saving the codes marks the backup data as changed, as the BackupManager shadow shows.
        assertTrue(shadowOf(BackupManager(context)).isDataChanged)
        // the backup agent backs up the same file
        assertTrue(context.getSharedPreferences("uashop_persist", Context.MODE_PRIVATE).all.isNotEmpty())
    }
}
