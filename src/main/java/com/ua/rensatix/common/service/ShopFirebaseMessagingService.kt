package com.ua.rensatix.common.service

import android.util.LruCache
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import javax.inject.Inject
import timber.log.Timber

/**
 * Routes Marketing Cloud pushes to that SDK and passes every other message to the base service.
 */
class ShopFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var lruCache: LruCache<Any, Any>
    @Inject
    lateinit var preferenceManager: ShopPreferenceManager
    @Inject
    lateinit var identityManager: IdentityManager

    override fun onCreate() {
        super.onCreate()

        // Dependency Injection
        val app = application as ShopApplication
        val component = app.component()
        // Fields are injected here, so they are only usable after super.onCreate and this call.
        component.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (PushMessageManager.isMarketingCloudPush(message)) {
            Timber.d("Delegating to marketing cloud SDK to handle the message received.")
            // requestSdk delivers the instance asynchronously, once the SDK is ready.
            MarketingCloudSdk.requestSdk { sdk -> sdk.pushMessageManager.handleMessage(message) }
        } else {
            Timber.d("Delegating to super class to handle the message..")
            super.onMessageReceived(message)
        }
    }

    override fun onNewToken(newToken: String) {
        Timber.d("Caching Refreshed FCM token: %s", newToken)

        // Cached under this key so other code can read the latest token without asking Firebase.
        lruCache.put("FirebaseFcmToken", newToken)
        // Reports the new token with the enabled flag fixed at true.
        identityManager.reportPushNotificationSettings(true, newToken)
    }

}
