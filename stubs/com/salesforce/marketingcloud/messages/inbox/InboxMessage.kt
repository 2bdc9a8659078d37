// Stand-in for the Marketing Cloud SDK's inbox message (not served): what a message is given.
package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

class InboxMessage(
    private val id: String,
    private val subject: String?,
    private val url: String?,
    private val sendDateUtc: Date?,
) {
    internal var read = false
    internal var deleted = false

    fun id() = id
    fun subject() = subject
    fun url() = url
    fun sendDateUtc() = sendDateUtc
    fun read() = read
}
