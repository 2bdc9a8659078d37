// Stand-in for the Salesforce Marketing Cloud SDK's classic entry point (not served on Maven
// Central): a marketing service, so a plain stand-in that keeps what it is given. One SDK object a
// process, ready at once; the same registration as SFMCSdk's push module, an in-memory inbox and the
// push handler, and the analytics of opened inbox messages.
package com.salesforce.marketingcloud

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager

class MarketingCloudSdk private constructor() {
    val registrationManager = RegistrationManager()
    val inboxMessageManager = InboxMessageManager()
    val pushMessageManager = PushMessageManager(inboxMessageManager)
    val analyticsManager = AnalyticsManager()

    /** Keeps the ids of the inbox messages whose opening was tracked, in order. */
    class AnalyticsManager internal constructor() {
        val openedMessageIds = mutableListOf<String>()

        fun trackInboxOpenEvent(message: InboxMessage) {
            openedMessageIds += message.id()
        }
    }

    fun interface WhenReadyListener {
        fun ready(sdk: MarketingCloudSdk)
    }

    companion object {
        internal val instance = MarketingCloudSdk()

        @JvmStatic
        fun getInstance(): MarketingCloudSdk? = instance

        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) = listener.ready(instance)
    }
}
