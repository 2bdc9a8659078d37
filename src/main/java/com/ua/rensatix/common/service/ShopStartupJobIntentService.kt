package com.ua.rensatix.common.service

import android.content.Context
import android.content.Intent
import android.util.LruCache
import androidx.annotation.WorkerThread
import androidx.core.app.JobIntentService
import androidx.core.app.ShopJobIntentService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.ShopStartupManager
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Startup work run off the main thread: caches the advertising ID, then fetches and caches startup
 * data.
 */
class ShopStartupJobIntentService : ShopJobIntentService() {

    @Inject
    lateinit var lruCache: LruCache<Any, Any>
    @Inject
    lateinit var preferenceManager: ShopPreferenceManager
    @Inject
    lateinit var identityManager: IdentityManager
    @Inject
    lateinit var shopStartupManager: ShopStartupManager

    companion object {
        /**
         * Must stay unique among job IDs used by the app, or this work would clash with other
         * jobs.
         */
        private const val JOB_ID = 81937214

        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, ShopStartupJobIntentService::class.java, JOB_ID, work)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Dependency Injection
        val app = application as ShopApplication
        val component = app.component()
        component.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        // First resolve and cache the Google Advertising ID
        cacheGoogleAdvertisingId()

        // With the extra absent the default is false, which means a full fetch.
        val validateOnly = intent.getBooleanExtra("ValidateAuthTokenOnly", false)
        shopStartupManager.fetchAndCacheData(validateOnly)
    }

    override fun onStopCurrentWork(): Boolean {
        Timber.i("ShopStartup service has stopped. Rescheduling the service")
        // Returning true asks the system to reschedule the interrupted work, which then runs from
        // the start again.
        return true
    }

    /**
     * getAdvertisingIdInfo blocks, so it must not run on the main thread.
     */
    @WorkerThread
    private fun cacheGoogleAdvertisingId() {
        try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            val advertisingId = advertisingIdInfo.id
            // The ID can be null when the platform does not supply one, so readers of this key
            // should allow for that.
            lruCache.put("GoogleAdvertisingId", advertisingId)
            Timber.d("Google Advertising Id has been cached: %s", advertisingId)
        } catch (ex: IOException) {
            Timber.w("Unrecoverable error connecting to Google Play services (e.g., the old version of the service doesn't support getting AdvertisingId)")
        } catch (ex: GooglePlayServicesRepairableException) {
            Timber.w(ex, "Encountered a recoverable error connecting to Google Play services.")
        } catch (ex: GooglePlayServicesNotAvailableException) {
            Timber.w(ex, "Google Play services is not available entirely.")
        } catch (ex: Exception) {
            Timber.w(ex, "Unexpected error when caching google advertising id.")
        }
    }

}
