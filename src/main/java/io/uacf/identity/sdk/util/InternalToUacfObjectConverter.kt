package io.uacf.identity.sdk.util

import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.internal.model.UserLocation
import io.uacf.identity.internal.model.UserPhone
import io.uacf.identity.internal.model.UserProfile
import io.uacf.identity.internal.model.UserSocialMediaLink
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.V2UserPreferences
import io.uacf.identity.internal.model.v2.V2UserProfile
import io.uacf.identity.internal.model.v2.V2UserSizePreference
import io.uacf.identity.internal.model.UacfEmail
import io.uacf.identity.internal.model.UacfProfileEmails
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.model.UacfUserAccountLink
import io.uacf.identity.sdk.model.UacfUserLocation
import io.uacf.identity.sdk.model.UacfUserPhone
import io.uacf.identity.sdk.model.UacfUserProfile
import io.uacf.identity.sdk.model.UacfUserSocialMediaLink
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.model.v2.UacfV2UserPreferences
import io.uacf.identity.sdk.model.v2.UacfV2UserProfile
import io.uacf.identity.sdk.model.v2.UacfV2UserSizePreference

import java.util.HashSet

/**
 * Bridge functions that convert the internal objects to their public API equivalents.
 */
internal object InternalToUacfObjectConverter {
  /**
   * Takes a non-null user, unlike convertToUacfV2User, which maps null to null.
   */
  fun convertPostToUacfV2User(user: V2User) = UacfV2User(user)

  /**
   * Null input gives null output rather than an empty wrapper; the single-object converters below
   * follow the same rule.
   */
  fun convertToUacfProfileEmail(email: Email?): UacfEmail? {
    if (email == null) {
      return null
    }
    return UacfEmail(email)
  }

  fun convertToUacfProfileEmails(profileEmailContainer: ProfileEmailContainer?): UacfProfileEmails? {
    if (profileEmailContainer == null) {
      return null
    }
    return UacfProfileEmails(profileEmailContainer)
  }

  fun convertToUacfUser(user: User?): UacfUser? {
    if (user == null) {
      return null
    }
    return UacfUser(user)
  }

  fun convertToUacfUserAccountLink(userAccountLink: UserAccountLink?): UacfUserAccountLink? {
    if (userAccountLink == null) {
      return null
    }
    return UacfUserAccountLink(userAccountLink)
  }

  fun convertToUacfUserLocation(userLocation: UserLocation?): UacfUserLocation? {
    if (userLocation == null) {
      return null
    }
    return UacfUserLocation(userLocation)
  }

  fun convertToUacfUserPhone(userPhone: UserPhone?): UacfUserPhone? {
    if (userPhone == null) {
      return null
    }
    return UacfUserPhone(userPhone)
  }

  fun convertToUacfUserProfile(userProfile: UserProfile?): UacfUserProfile? {
    if (userProfile == null) {
      return null
    }
    return UacfUserProfile(userProfile)
  }

  fun convertToUacfUserSocialMediaLink(socialMediaLink: UserSocialMediaLink?): UacfUserSocialMediaLink? {
    if (socialMediaLink == null) {
      return null
    }
    return UacfUserSocialMediaLink(socialMediaLink)
  }

  fun convertToUacfV2User(user: V2User?): UacfV2User? {
    if (user == null) {
      return null
    }
    return UacfV2User(user)
  }

  /**
   * Non-null parameter, so a caller holding a nullable value must check it before calling.
   */
  fun convertToUacfV2UserPreferences(preferences: V2UserPreferences) = UacfV2UserPreferences(preferences)

  fun convertToUacfV2UserProfile(userProfile: V2UserProfile) = UacfV2UserProfile(userProfile)

  /**
   * Builds a new set; elements that come out equal after conversion collapse into one, so the
   * result can be smaller than the input. An empty input gives an empty set.
   */
  fun convertToUacfV2UserSizePreferences(sizePreferences: HashSet<V2UserSizePreference>): Set<UacfV2UserSizePreference> {
    val preferences = HashSet<UacfV2UserSizePreference>()

    sizePreferences.forEach {
      preferences.add(UacfV2UserSizePreference(it))
    }

    return preferences
  }

  /**
   * Keeps order and duplicates; an empty list gives an empty list.
   */
  fun convertToUacfProfileEmails(emails: List<Email>): List<UacfEmail> {
    val uacfEmails = mutableListOf<UacfEmail>()
    emails.forEach {
      uacfEmails.add(UacfEmail(it))
    }
    return uacfEmails
  }
}
