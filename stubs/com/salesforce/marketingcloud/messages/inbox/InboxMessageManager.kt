// Stand-in for the Marketing Cloud SDK's inbox (not served): the messages it is given, kept in
// memory; read and deleted marks stay on them, and a refresh has nothing newer to fetch.
package com.salesforce.marketingcloud.messages.inbox

class InboxMessageManager internal constructor() {
    private val all = mutableListOf<InboxMessage>()

    /** The messages not deleted, in the order given. */
    val messages: List<InboxMessage> get() = synchronized(all) { all.filter { !it.deleted } }

    val unreadMessageCount: Int get() = messages.count { !it.read }

    fun add(message: InboxMessage) {
        synchronized(all) { all.removeAll { it.id() == message.id() }; all += message }
    }

    fun setMessageRead(message: InboxMessage) {
        message.read = true
    }

    fun deleteMessage(message: InboxMessage) {
        message.deleted = true
    }

    fun deleteMessage(id: String) {
        messages.filter { it.id() == id }.forEach(::deleteMessage)
    }

    fun refreshInbox(listener: InboxRefreshListener) = listener.onRefreshComplete(true)

    fun interface InboxRefreshListener {
        fun onRefreshComplete(successful: Boolean)
    }
}
