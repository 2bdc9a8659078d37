package com.ua.rensatix.common.data

import android.content.Context
import android.util.LruCache
import com.ua.rensatix.common.app.ShopPreferenceManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AppUpdatesManager
@Inject
constructor(private val context: Context, private val lruCache: LruCache<Any, Any>, private val preferenceManager: ShopPreferenceManager) {

    enum class AppUpdatesType {
        VERSION,
        ACCOUNCEMENT
    }

    // Returns null for a null type, for ACCOUNCEMENT, and whenever the config decides no alert
    // should show.
    fun getAppUpdateAlertConfig(type: AppUpdatesType?): AppUpdatesDialogConfig? {
        var alertConfig: AppUpdatesDialogConfig? = null
        // The when is exhaustive over the nullable enum, so adding a constant requires a new
        // branch here.
        val config: AppUpdatesConfig? = when (type) {
            AppUpdatesType.VERSION -> {
                // A fresh VersionAppUpdateConfig per call; whatever it reuses between calls lives
                // in lruCache or preferences.
                VersionAppUpdateConfig(context, lruCache, preferenceManager)
            }
            AppUpdatesType.ACCOUNCEMENT -> {
                // No config is implemented for announcements.
                null
            }
            null -> {
                Timber.i("Unrecognized app update type requested!")
                null
            }
        }
        if (config == null) {
            Timber.e("Unable to evaluate appUpdates type %s at this time, returning null", type)
        } else {
            // dialogConfig is read only after shouldDisplayAlert returns true, so a config may
            // leave it unset otherwise.
            if (config.shouldDisplayAlert()) {
                Timber.e("Alert to be displayed for App Update type %s", type)
                alertConfig = config.dialogConfig
            } else {
                Timber.e("App Updates manager suggests NOT to display the alert for %s at this time.", type)
            }
        }
        return alertConfig
    }


}
