package com.ua.rensatix.common.app

import android.app.backup.BackupManager
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShopPersistentPreferenceManager @Inject constructor(context: Context) {

    companion object {
        private val SINGLE_USE_PROMOS_PREFERENCES_CONTENT = "${ShopPersistentPreferenceManager::class.java.simpleName}.singleUserPromoCodesPreferences"
    }

    private val backupManager: BackupManager = BackupManager(context)
    /**
     * This file is separate from the other preference stores, and each change calls dataChanged so
     * that backup picks it up.
     */
    private val sharedPreferences: SharedPreferences? = context.getSharedPreferences("uashop_persist", Context.MODE_PRIVATE)

    fun clearSingleUsePromoCodesPreferences() {
        // commit writes synchronously, so the value is removed before the backup request is made.
        sharedPreferences?.edit()?.remove(SINGLE_USE_PROMOS_PREFERENCES_CONTENT)?.commit()
        backupManager.dataChanged()
    }

    var singleUsePromoCodesPreferences: SingleUsePromoCodesPreferences?
        get() {
            val singleUsePromosPreferencesContent = sharedPreferences?.getString(SINGLE_USE_PROMOS_PREFERENCES_CONTENT, null)
            return if (singleUsePromosPreferencesContent != null) {
                // Malformed JSON is not caught, so a corrupt stored value makes the Gson call throw to
                // the caller.
                Gson().fromJson(singleUsePromosPreferencesContent!!, SingleUsePromoCodesPreferences::class.java)
            } else {
                null
            }
        }
        set(singleUserPromoCodesPreferences) {
            // Passing null stores the JSON literal "null", which Gson reads back as null, so the
            // getter also returns null in that case.
            sharedPreferences?.edit()?.putString(SINGLE_USE_PROMOS_PREFERENCES_CONTENT, Gson().toJson(singleUserPromoCodesPreferences))?.commit()
            backupManager.dataChanged()
        }
}
