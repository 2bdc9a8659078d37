package io.uacf.identity.sdk.util

import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.internal.model.UserSocialMediaLink
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.patch.V2PatchUserProfile
import io.uacf.identity.internal.model.v2.patch.V2PatchUserProfilePreferences
import io.uacf.identity.internal.model.v2.patch.V2PatchUserSizePreference
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import io.uacf.identity.internal.model.UacfEmail
import io.uacf.identity.sdk.model.UacfPatchUser
import io.uacf.identity.internal.model.UacfProfileEmails
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.model.UacfUserAccountLink
import io.uacf.identity.sdk.model.UacfUserSocialMediaLink
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserProfile
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserProfilePreferences
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserSizePreference
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser

import java.util.HashSet

/**
 * Bridge functions that convert the public API objects to their internal equivalents.
 */
internal object UacfToInternalObjectConverter {
  fun convertToPatchUser(uacfPatchUser: UacfPatchUser) = PatchUserInfo(uacfPatchUser)

  fun convertToProfileEmail(email: UacfEmail) = Email(email)

  fun convertToProfileEmails(profileEmails: UacfProfileEmails) = ProfileEmailContainer(profileEmails)

  fun convertToUser(uacfUser: UacfUser) = User(uacfUser)

  fun convertToUserAccountLink(uacfUserAccountLink: UacfUserAccountLink) = UserAccountLink(uacfUserAccountLink)

  fun convertToUserSocialMediaLink(uacfUserSocialMediaLink: UacfUserSocialMediaLink) = UserSocialMediaLink(uacfUserSocialMediaLink)

  fun convertToV2PatchUser(uacfV2PatchUser: UacfV2PatchUser) = V2PatchUser(uacfV2PatchUser)

  /**
   * Accepts null and passes it straight to the constructor, so null handling depends on that
   * constructor.
   */
  fun convertToV2PatchUserPreferences(uacfV2PatchUserProfilePreferences: UacfV2PatchUserProfilePreferences?) = V2PatchUserProfilePreferences(uacfV2PatchUserProfilePreferences)

  /**
   * Accepts null and passes it straight to the constructor, so null handling depends on that
   * constructor.
   */
  fun convertToV2PatchUserProfile(uacfV2PatchUserProfile: UacfV2PatchUserProfile?) = V2PatchUserProfile(uacfV2PatchUserProfile)

  fun convertToV2PatchUserSizePreference(uacfV2PatchUserSizePreference: UacfV2PatchUserSizePreference): V2PatchUserSizePreference {
    return V2PatchUserSizePreference(uacfV2PatchUserSizePreference)
  }

  /**
   * A null input gives an empty set, never null; elements that come out equal after conversion are
   * merged.
   */
  fun convertToV2PatchUserSizePreferences(uacfV2PatchUserSizePreferences: HashSet<UacfV2PatchUserSizePreference>?): HashSet<V2PatchUserSizePreference> {
    val sizePrefs = HashSet<V2PatchUserSizePreference>()
    uacfV2PatchUserSizePreferences?.forEach {
      sizePrefs.add(V2PatchUserSizePreference(it))
    }
    return sizePrefs
  }

  fun convertToV2PostUser(uacfV2PostEcommUser: UacfV2PostEcommUser) = V2PostEcommUserInfo(uacfV2PostEcommUser)

  fun convertToV2User(uacfV2User: UacfV2User) = V2User(uacfV2User)

  /**
   * Keeps order and duplicates; the result is a new list, separate from the input list.
   */
  fun convertToProfileEmails(uacfEmails: List<UacfEmail>): List<Email> {
    val emails = mutableListOf<Email>()
    uacfEmails.forEach {
      emails.add(Email(it))
    }
    return emails
  }
}
