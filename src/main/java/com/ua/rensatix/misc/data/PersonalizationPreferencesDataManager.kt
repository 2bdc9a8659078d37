package com.ua.rensatix.misc.data

import android.util.LruCache

import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.velsania.model.preferences.PreferencesOption
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager.AuthenticationStatus
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.util.ShopUtils

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@Singleton
class PersonalizationPreferencesDataManager @Inject constructor(
  private val lruCache: LruCache<Any, Any>,
  private val preferenceManager: ShopPreferenceManager,
  private val identityManager: IdentityManager
) {

  private fun saveSelectedPreferencesOnIDM(
    selectedPreferences: List<String>,
    listener: SetPreferencesListener,
    saveLocally: Boolean
  ) {
    val preferenceResponse = lruCache["SettingsPreferences"] as? PreferencesGroupResponse

    // Local storage is written before the remote save, so it keeps the new selection even if IDM
    // fails.
    if (saveLocally) {
      preferenceManager.selectedUserPreferenceOptions = selectedPreferences.toMutableList()
    }

    // If the cached response is missing, nothing is sent and the listener's onError is called.
    preferenceResponse?.categories?.let { preferenceCategories ->
      val (activities, athletes, genders) = ShopUtils.partitionUserShoppingPreferencesByCategory(
        preferenceCategories,
        selectedPreferences
      )

      Timber.d("PersonalizationPreferencesDataManager.saveSelectedPreferencesOnIDM: athletes:$athletes, genders:$genders, activities:$activities")
      // A new scope is created per call and never cancelled, so the save outlives whoever started
      // it.
      CoroutineScope(Dispatchers.IO).launch {
        runCatching {
          // Any exception, including an IDM failure, is caught by runCatching and routed to
          // onFailure.
          identityManager.saveUserShoppingPreferences(genders, activities, athletes)
        }.onSuccess {
          Timber.d("PersonalizationPreferencesDataManager.saveSelectedPreferencesOnIDM:")
          withContext(Dispatchers.Main) {
            listener.onSuccess()
          }
        }.onFailure { error ->
          Timber.e(error, "PersonalizationPreferencesDataManager.saveSelectedPreferencesOnIDM:")
          withContext(Dispatchers.Main) {
            listener.onError(error)
          }
        }
      }
    } ?: listener.onError(IllegalStateException("Settings preferences are not cached"))
  }


  fun getSelectedPreferences(listener: GetPreferencesListener) {
    val preferenceResponse = lruCache["SettingsPreferences"] as? PreferencesGroupResponse

    // Authenticated users read IDM's list; guests read the locally stored ids.
    val selectedPreferenceIds = if (identityManager.getUserAuthenticationStatus() == AuthenticationStatus.AUTHENTICATED) {
      identityManager.getUserShoppingPreferences().orEmpty().toMutableList()
    } else {
      preferenceManager.selectedUserPreferenceOptions
    }

    // Only options found in the cached categories are returned; stored ids with no matching option
    // are dropped.
    val selectedPreferences = preferenceResponse?.categories?.map {
      it.options
    }?.flatten()?.filter {
      selectedPreferenceIds.contains(it.id)
    } ?: emptyList()

    listener.onSuccess(selectedPreferences)
  }

  /**
   * Does nothing for guests; the callback is never invoked then.
   */
  fun syncGuestPreferencesToIDM(callback: (List<String>) -> Unit ) {
    if (identityManager.getUserAuthenticationStatus() == AuthenticationStatus.AUTHENTICATED) {
      getSelectedPreferences(
        object : GetPreferencesListener {
          override fun onSuccess(selections: List<PreferencesOption>) {
            Timber.d("PersonalizationPreferencesDataManager.onSuccess:$selections")
            val selectedUserPreferenceOptions = preferenceManager.selectedUserPreferenceOptions
            val selectedPreferenceIds = selections.mapNotNull {
              it.id
            }
            // Merges guest ids with the account's ids, keeping first-seen order, e.g. [a,b] +
            // [b,c] gives [a,b,c].
            val list = (selectedUserPreferenceOptions + selectedPreferenceIds).distinct()
            saveSelectedPreferencesOnIDM(
              list.toList(),
              object : SetPreferencesListener {
                override fun onSuccess() {
                  callback(list)
                }

                // The merged list is reported even on failure, so the callback cannot tell whether
                // the save succeeded.
                override fun onError(throwable: Throwable) {
                  callback(list)
                }
              },
              false
            )
          }
        }
      )
    }
  }
}
