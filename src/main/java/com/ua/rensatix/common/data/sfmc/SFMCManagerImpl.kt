package com.ua.rensatix.common.data.sfmc

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Both dependencies have defaults so production code can call the no-argument constructor. Tests
 * can pass a fake wrapper and a synchronous scheduler instead.
 */
class SFMCManagerImpl(
  private val sdkWrapper: MarketingCloudSdkWrapper = MarketingCloudSdkWrapper(),
  private val scheduler: Scheduler = Schedulers.io(),
) :
  SFMCManager {

  private val attributeKeyAppPlatform = "App Platform"
  private val attributeKeyCartEmpty = "Cart Empty"
  private val attributeKeyCartUpdated = "Cart Updated"
  private val tagGroupPersonalPreferences = "PERS_PREFS:"
  /**
   * Group prefixes are handed to saveTags together with the tags, so personalization and campaign
   * tags stay apart under their own prefix.
   */
  private val tagGroupCampaign = "CAMPAIGN:"
  private val athleteKey = "athlete"
  private val activityKey = "activity"
  private val genderKey = "gender"
  /**
   * List values are flattened into a single attribute string. For example, ["run", "train"]
   * becomes "run|train", and an empty list becomes "".
   */
  private val listAttributeSeparator = "|"

  /**
   * Saves athletes, activities and genders attributes
   *
   * @param athletes the athletes list.
   * @param activities the activities list.
   * @param gender the gender list.
   *
   * @return A Completable that completes when the attributes are saved.
   */
  override fun saveUserShoppingPreferencesAttributes(
    athletes: List<String>,
    activities: List<String>,
    gender: List<String>,
  ): Completable {
    // Unlike the other methods, this result is neither wrapped in logRxEvents nor given
    // subscribeOn, so it runs on whatever scheduler the subscriber uses.
    return sdkWrapper.saveAttributes(
      athleteKey to athletes.joinToString(separator = listAttributeSeparator),
      activityKey to activities.joinToString(separator = listAttributeSeparator),
      genderKey to gender.joinToString(separator = listAttributeSeparator),
    )
  }

  /**
   * Saves personalization preferences tags
   *
   * @param tags the tag list.
   *
   * @return A Completable that completes when tags are saved.
   */
  override fun savePersonalizationPreferencesTags(replace: Boolean, vararg tags: String): Completable {
    return logRxEvents(
      sdkWrapper.saveTags(replace, tagGroupPersonalPreferences, *tags),
      "savePersonalizationPreferencesTags",
    )
      .subscribeOn(scheduler)
  }

  /**
   * Saves Cart Empty & Cart Updated attributes
   *
   * @param isEmpty value to set for Cart Empty attribute
   *
   * @return A Completable that completes when the attributes are saved.
   */
  override fun saveCartStatusAttributes(isEmpty: Boolean): Completable {
    // Cart Updated is stamped when this method is called, not when the returned Completable is
    // subscribed.
    return logRxEvents(
      sdkWrapper.saveAttributes(
        attributeKeyCartEmpty to isEmpty.toString(),
        attributeKeyCartUpdated to currentTimeISO(),
      ),
      "saveCartStatusAttributes",
    )
      .subscribeOn(scheduler)
  }

  /**
   * Saves the list of campaign tags
   *
   * @param tags the tag list.
   *
   * @return A Completable that completes when tags are saved.
   */
  override fun saveCampaignTags(replace: Boolean, vararg tags: String): Completable {
    return logRxEvents(sdkWrapper.saveTags(replace, tagGroupCampaign, *tags), "saveCampaignTags")
      .subscribeOn(scheduler)
  }

  /**
   * Saves the App Platform attribute
   *
   * @param appPlatform the value of App Platform attribute
   *
   * @return A Completable that completes when the attribute is saved.
   */
  override fun saveAppPlatformAttribute(appPlatform: String): Completable {
    return logRxEvents(
      sdkWrapper.saveAttributes(attributeKeyAppPlatform to appPlatform),
      "saveAppPlatformAttribute",
    )
      .subscribeOn(scheduler)
  }

  override fun getInboxMessages(): Single<List<InboxMessage>> {
    return logRxEvents(sdkWrapper.getInboxMessages(), "getInboxMessages")
      .subscribeOn(scheduler)
  }

  override fun deleteMessages(vararg messageIds: String): Completable {
    return logRxEvents(sdkWrapper.deleteMessages(*messageIds), "deleteMessages")
      .subscribeOn(scheduler)
  }

  override fun markMessageAsRead(message: InboxMessage): Completable {
    return logRxEvents(sdkWrapper.markMessageAsRead(message), "markMessageAsRead")
      .subscribeOn(scheduler)
  }

  override fun getSavedTags(): Single<Set<String>> {
    return logRxEvents(sdkWrapper.getSavedTags(), "getSavedTags")
      .subscribeOn(scheduler)
  }

  /**
   * Produces a UTC timestamp at minute precision. For example, 14:05:59 UTC on 3 March 2024
   * becomes "2024-03-03T14:05Z".
   */
  private fun currentTimeISO(): String {
    // The 'Z' is a quoted literal, so it is correct only because the time zone below is fixed to
    // UTC.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }
    return simpleDateFormat.format(Date())
  }

  /**
   * Adds debug logs on subscribe and success, and an error log on failure. The stream's result and
   * timing are unchanged, and errors still reach the subscriber.
   */
  private fun <T> logRxEvents(
    single: Single<T>,
    methodName: String,
  ) =
    single
      .doOnSubscribe { Timber.d("SFMCManager.$methodName.onSubscribe") }
      .doOnSuccess { Timber.d("SFMCManager.$methodName.onSuccess:$it") }
      .doOnError { Timber.e(it, "SFMCManager.$methodName.onError") }

  /**
   * Completable variant of the same logging. There is no value to print, so completion is logged
   * instead.
   */
  private fun logRxEvents(
    completable: Completable,
    methodName: String,
  ) =
    completable
      .doOnSubscribe { Timber.d("SFMCManager.$methodName.onSubscribe") }
      .doOnComplete { Timber.d("SFMCManager.$methodName.onComplete") }
      .doOnError { Timber.e(it, "SFMCManager.$methodName.onError") }
}
