// Stand-in for the Marketing Cloud SDK's push handler (not served): a marketing push is one whose
// data names a message id ("_m"); handling it puts the message (title "alert", link "url") into the
// inbox and shows it as a notification.
package com.salesforce.marketingcloud.messages.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import java.util.Date

class PushMessageManager internal constructor(private val inbox: InboxMessageManager) {

    fun handleMessage(message: RemoteMessage): Boolean {
        val id = message.data[MESSAGE_ID] ?: return false
        val alert = message.data["alert"]
        inbox.add(InboxMessage(id, alert, message.data["url"], Date()))
        val context = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        val notifications = context.getSystemService(NotificationManager::class.java)
        notifications.createNotificationChannel(NotificationChannel(CHANNEL, "Marketing", NotificationManager.IMPORTANCE_DEFAULT))
        notifications.notify(id.hashCode(), NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon).setContentTitle(alert).setAutoCancel(true).build())
        return true
    }

    companion object {
        private const val MESSAGE_ID = "_m"
        private const val CHANNEL = "marketing_cloud"

        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage) = message.data.containsKey(MESSAGE_ID)
    }
}
