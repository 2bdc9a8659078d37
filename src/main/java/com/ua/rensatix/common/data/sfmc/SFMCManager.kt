package com.ua.rensatix.common.data.sfmc

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Contract for reading and writing the user's Marketing Cloud state: inbox messages, tags and
 * profile attributes. Every operation is deferred and does nothing until subscribed. Errors are
 * delivered through the returned Completable or Single rather than thrown. The replace flag on the
 * tag methods is passed through to the wrapper's saveTags together with the group prefix that
 * identifies the tag family.
 */
interface SFMCManager {
  /**
   * Deletes the list of message IDs
   *
   * @param messageIds the message IDs to be deleted.
   *
   * @return A Completable
   */
  fun deleteMessages(vararg messageIds: String): Completable

  /**
   * Returns the list of [InboxMessage]
   *
   * @return A Single that emits the message list or an error.
   */
  fun getInboxMessages(): Single<List<InboxMessage>>

  /**
   * Returns the list of saved tags
   *
   * @return A Single that emits the set of tags or an error.
   */
  fun getSavedTags(): Single<Set<String>>

  /**
   * Marks a message as read
   *
   * @param message the message to be marked as read.
   *
   * @return A Completable
   */
  fun markMessageAsRead(message: InboxMessage): Completable

  /**
   * Saves the App Platform attribute
   *
   * @param appPlatform the value of App Platform attribute
   *
   * @return A Completable
   */
  fun saveAppPlatformAttribute(appPlatform: String): Completable

  /**
   * Saves the list of campaign tags
   *
   * @param tags the tag list.
   *
   * @return A Completable
   */
  fun saveCampaignTags(replace: Boolean, vararg tags: String): Completable

  /**
   * Saves Cart Empty & Cart Updated attributes
   *
   * @param isEmpty value to set for Cart Empty attribute
   *
   * @return A Completable
   */
  fun saveCartStatusAttributes(
    isEmpty: Boolean,
  ): Completable

  /**
   * Saves personalization preferences tags
   *
   * @param tags the tag list.
   *
   * @return A Completable
   */
  fun savePersonalizationPreferencesTags(replace: Boolean, vararg tags: String): Completable

  /**
   * Saves athletes, activities and genders attributes
   *
   * @param athletes the athletes list.
   * @param activities the activities list.
   * @param gender the gender list.
   *
   * @return A Completable
   */
  fun saveUserShoppingPreferencesAttributes(
    athletes: List<String>,
    activities: List<String>,
    gender: List<String>,
  ): Completable
}
