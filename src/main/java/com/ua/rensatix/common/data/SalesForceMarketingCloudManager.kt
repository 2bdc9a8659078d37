package com.ua.rensatix.common.data

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.ua.rensatix.common.util.ShopUtils
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Helper class to perform various tasks with SFMC SDK such as deleting inbox messages,
 * adding tags to the user's subscriber record, and so on.
 *
 * Some things to note: for ensuring happy paths and no breaking behavior for the app,
 * the SDK calls are wrapped in checks for nullability, and any exception type
 * is caught and logged instead of being allowed to crash the app.
 */
object SalesForceMarketingCloudManager {

    /**
     * Get the current count of unread messages from the SFMC SDK, without refreshing the inbox.
     *
     * @return count of unread messages
     */
    @JvmStatic
    fun getCurrentInboxUnreadMessageCount(): Int {
        // Stays 0 when the SDK or its inbox manager is unavailable or the read throws, so callers
        // always get a number.
        var numOfUnreadMessages = 0
        try {
            val sfmcSdkInstance = MarketingCloudSdk.getInstance()
            val inboxMessageManager = sfmcSdkInstance?.inboxMessageManager
            if (inboxMessageManager != null) {
                numOfUnreadMessages = inboxMessageManager.unreadMessageCount
            }
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error when fetching message count from SFMC SDK")
        }
        return numOfUnreadMessages
    }

    /**
     * Request an inbox refresh from Salesforce and return the count of unread messages.
     * The count is read right after the refresh is requested, without waiting for it to complete.
     *
     * @return count of unread messages.
     */
    @JvmStatic
    fun getRefreshedInboxUnreadMessageCount(): Int {
        var numOfUnreadMessages = 0
        try {
            val sfmcSdkInstance = MarketingCloudSdk.getInstance()
            val inboxMessageManager = sfmcSdkInstance?.inboxMessageManager

            if (inboxMessageManager != null) {
                inboxMessageManager.refreshInbox(object : InboxMessageManager.InboxRefreshListener {
                    override fun onRefreshComplete(wasFreshlyUpdated: Boolean) {
                        Timber.d("Inbox refreshed ? %b", wasFreshlyUpdated)
                    }
                })
                // Read right after requesting the refresh, so this can be the count from before
                // the refresh finishes.
                numOfUnreadMessages = inboxMessageManager.unreadMessageCount
            } else {
                Timber.i("InboxMessageManager is null, will not be able to refresh/retrieve message count.")
            }
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error when trying to retrieve message count for user")
        }
        return numOfUnreadMessages
    }

    /**
     * Delete the given inbox messages.
     *
     * @param inboxMessages the list of message objects to mark as deleted.
     */
    fun deleteMessages(inboxMessages: List<InboxMessage?>) {
        try {
            val sfmcSdkInstance = MarketingCloudSdk.getInstance()
            val inboxMessageManager = sfmcSdkInstance?.inboxMessageManager
            // Counts every list entry, including nulls and entries skipped because the manager is
            // null, so the logged number is the list size, not confirmed deletions.
            var deleteCount = 0
            for (inboxMessage in inboxMessages) {
                if (inboxMessage != null && inboxMessageManager != null) {
                    inboxMessageManager.deleteMessage(inboxMessage)
                }
                deleteCount++
            }
            Timber.e("%d messages have been deleted", deleteCount)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error when deleting messages.")
        }
    }

    /**
     * Get the list of InboxMessage for the user. Will force a pull
     * of fresh data from SFMC. The returned list is filled in once that refresh completes.
     * @return A list of inbox message objects.
     */
    fun getInboxMessages(): List<InboxMessage> {
        // Filled only inside the refresh callback, so the caller usually gets this list while it
        // is still empty; it grows later if the refresh completes.
        val inboxMessageList: MutableList<InboxMessage> = CopyOnWriteArrayList()
        try {
            val sfmcSdkInstance = MarketingCloudSdk.getInstance()
            val inboxMessageManager = sfmcSdkInstance?.inboxMessageManager
            if (inboxMessageManager != null) {
                inboxMessageManager.refreshInbox(object : InboxMessageManager.InboxRefreshListener {
                    override fun onRefreshComplete(wasFreshlyUpdated: Boolean) {
                        Timber.d("Inbox refreshed ? %b", wasFreshlyUpdated)
                        val messages = inboxMessageManager.messages
                        // A null or empty result leaves the returned list untouched.
                        if (messages != null && messages.isNotEmpty()) {
                            Timber.e("No. of inbox messages %d", messages.size)
                            inboxMessageList.addAll(messages)
                        }
                    }
                })
            } else {
                Timber.i("InboxMessageManager is null, will not be able to refresh/retrieve latest inbox messages.")
            }
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error when trying to retrieve inbox message for user")
        }
        return inboxMessageList
    }

    /**
     * Query SFMC for previous set of tags saved for the user from SFMC SDK.
     *
     * @return set of tags for the user, which will not be null.
     */
    val savedTagsForUser: Set<String>
        get() {
            // A fresh set is returned on every read, so a failure or missing SDK yields an empty
            // set, never null.
            val tags: MutableSet<String> = HashSet()
            try {
                val sfmcSdkInstance = MarketingCloudSdk.getInstance()
                val registrationManager = sfmcSdkInstance?.registrationManager
                if (registrationManager != null) {
                    val tagsFromRegManager: Set<String> = registrationManager.getTags()
                    tags.addAll(tagsFromRegManager)
                    Timber.d("Tags count from SFMC: %d", tags.size)
                }
            } catch (e: Exception) {
                Timber.e(e, "Something went wrong retrieving tags for the user.")
            }
            return tags
        }

    /**
     * Mark a message as read.  This will both track the message open analytic
     * in SFMC, and will also set the read status in the local storage.
     *
     * @param inboxMessage the message to mark as read
     */
    fun markMessageAsRead(inboxMessage: InboxMessage) {
        try {
            // The analytics event goes through requestSdk and may run later, while the local read
            // flag below is set straight away, so the two can happen in either order.
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.analyticsManager.trackInboxOpenEvent(inboxMessage)
                Timber.d("Message: %s track open analytics fired.", inboxMessage.id())
            }

            val sfmcSdkInstance = MarketingCloudSdk.getInstance()
            val inboxMessageManager = sfmcSdkInstance?.inboxMessageManager
            // When the manager is null nothing is marked, yet the success line below is still
            // logged.
            inboxMessageManager?.setMessageRead(inboxMessage)

            Timber.d("Message: %s read status set in local storage.", inboxMessage.id())
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error when marking message %s as read.", inboxMessage.id())
        }
    }

    /**
     * Saves an arbitrary custom attribute for the
     * user.
     *
     * @param attributeName  the name of the attribute to save, such as language,
     * @param attributeValue the value related to the attribute, such as "en".
     * @return true if the save was successful. False if there was a problem or no change was actually made.
     */
    fun saveAttributeForUser(attributeName: String?, attributeValue: String?): Boolean {
        try {
            val sfmcSdkInstance = MarketingCloudSdk.getInstance()
            val registrationManager = sfmcSdkInstance?.registrationManager
            // Any null input or a missing manager reports false without touching the profile.
            if (registrationManager != null && attributeName != null && attributeValue != null) {
                registrationManager.edit().setAttribute(attributeName, attributeValue).commit()
                Timber.d("Attribute %s saved on user's profile", attributeName)
            } else {
                return false
            }
        } catch (e: Exception) {
            Timber.e(e, "Something went wrong when adding a tag for the user.")
            return false
        }
        return true
    }

    /**
     * Saves the specified tags to SFMC for the user.
     * This first clears all tags previously attached to the user's contact record,
     * re-adding those that are kept: when [removeWithPrefix] is set to true, existing tags
     * that start with the given prefix are dropped; otherwise all existing tags are kept.
     * Once this has happened, it'll make a second call to add the new set of desired
     * tags.  A call will be made to sync tags to SFMC regardless of if they've changed or not.
     *
     * @param tagPrefix          the tag prefix to use for naming the values of the tagsToSave param.
     * @param tagsToSave         a set of tags to save. Each tag is lowercased and prefixed with [tagPrefix].
     * @param removeWithPrefix   if set to true, then existing tags starting with given prefix are removed.
     *                           If set to false, all existing tags are kept.
     * @return true if the sync was a success (no exceptions risen).
     */
    fun saveTagsForUser(tagPrefix: String?, tagsToSave: Set<String?>?, removeWithPrefix: Boolean): Boolean {
        try {
            val sfmcSdkInstance = MarketingCloudSdk.getInstance()
            val registrationManager = sfmcSdkInstance?.registrationManager
            // An empty or null tag set returns false before anything is removed, so existing tags
            // are never wiped without a replacement.
            if (registrationManager == null || tagsToSave == null || tagsToSave.isEmpty() || tagPrefix == null) {
                return false
            }

            // Build set of tags to commit. Replace specific tag prefix if necessary
            val tagsToCommit: MutableSet<String> = HashSet()

            // Retain existing tags that are not being replaced
            val existingTags = registrationManager.getTags()
            for (tag in existingTags) {
                // Keeps every tag when removeWithPrefix is false; otherwise only tags lacking the
                // prefix. With prefix "cat_", "cat_shoes" is dropped and "vip" kept.
                if (!removeWithPrefix || removeWithPrefix && !tag.startsWith(tagPrefix)) {
                    tagsToCommit.add(tag)
                }
            }
            // Add the tagPrefix to each new tag
            for (tag in tagsToSave) {
                // A null entry throws here, before any tag is removed, and the
                // method then returns false. Lowercasing uses the device locale, so results can
                // differ by locale.
                val tagWithPrefix = tag!!.lowercase(Locale.getDefault())
                // With prefix "cat_" and tag "Shoes" this adds "cat_shoes".
                tagsToCommit.add(tagPrefix + tagWithPrefix)
            }
            // Only the dropped tags are removed, in the same commit that adds the new ones.
            registrationManager.edit().removeTags(existingTags - tagsToCommit).addTags(tagsToCommit).commit()
            Timber.d("Tags %s pushed up to SFMC.", tagsToCommit)
        } catch (e: Exception) {
            Timber.e(e, "Something went wrong when adding a tag for the user.")
            return false
        }
        return true
    }

    /**
     * Update SFMC user's subscriber record with cart status attributes.
     *
     * @param cartEmpty Indicates whether a user's cart is empty or not
     * @return true if update was successful, otherwise false
     */
    fun updateCartStatusAttrs(cartEmpty: String?): Boolean {
        try {
            when (val sfmcSdkInstance = MarketingCloudSdk.getInstance()) {
                null -> {
                    return false
                }
                else -> {
                    when (val registrationManager = sfmcSdkInstance.registrationManager) {
                        null -> {
                            return false
                        }
                        else -> {
                            // cart-empty as indicator
                            if (cartEmpty != null) {
                                // Both attributes are written in one commit; a null cartEmpty
                                // skips the write but still returns true.
                                registrationManager.edit()
                                        .setAttribute("Cart Empty", cartEmpty)
                                        .setAttribute("Cart Updated", ShopUtils.getCurrentDateTimeInIsoFormat())
                                        .commit()
                            }
                            Timber.d("SFMC Cart attributes updated on user's contact record. Empty ? %s", cartEmpty)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Something went wrong when update SFMC cart attributes on user's contact record.")
            return false
        }
        return true
    }
}
