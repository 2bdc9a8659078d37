/*
 * Every call goes through withSdk, which wraps MarketingCloudSdk.requestSdk in a Single so that
 * the block runs against the ready SDK and its return value is emitted. The Completable methods
 * then drop that value with ignoreElement. Nothing is cached between calls, so each subscription
 * asks for the SDK again.
 */
package com.ua.rensatix.common.data.sfmc

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The marketing cloud SDK's calls as Rx streams, each run once the SDK is ready. Tags are kept
 * under a group prefix: saving with replace drops the group's earlier tags first.
 */
open class MarketingCloudSdkWrapper {

    private fun <T> withSdk(block: (MarketingCloudSdk) -> T): Single<T> =
        Single.create { emitter -> MarketingCloudSdk.requestSdk { sdk -> emitter.onSuccess(block(sdk)) } }

    open fun saveAttributes(vararg attributes: Pair<String, String>): Completable = withSdk { sdk ->
        val editor = sdk.registrationManager.edit()
        attributes.forEach { (name, value) -> editor.setAttribute(name, value) }
        // The attributes set above take effect only through this commit.
        editor.commit()
    }.ignoreElement()

    open fun saveTags(replace: Boolean, prefix: String, vararg tags: String): Completable = withSdk { sdk ->
        val registration = sdk.registrationManager
        val editor = registration.edit()
        // Example: with prefix "fav_" and saved tags fav_a and other, only fav_a is removed; the
        // removal and the additions go out in the single commit below.
        if (replace) editor.removeTags(registration.getTags().filter { it.startsWith(prefix) })
        // Each tag is stored with the prefix in front, so saveTags(false, "fav_", "b") adds fav_b.
        editor.addTags(tags.map { prefix + it }).commit()
    }.ignoreElement()

    open fun getSavedTags(): Single<Set<String>> = withSdk { it.registrationManager.getTags() }

    open fun getInboxMessages(): Single<List<InboxMessage>> = withSdk { it.inboxMessageManager.messages }

    open fun deleteMessages(vararg messageIds: String): Completable =
        withSdk { sdk -> messageIds.forEach(sdk.inboxMessageManager::deleteMessage) }.ignoreElement()

    open fun markMessageAsRead(message: InboxMessage): Completable =
        withSdk { it.inboxMessageManager.setMessageRead(message) }.ignoreElement()
}
