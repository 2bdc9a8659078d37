package com.ua.rensatix.common.app

import android.app.backup.BackupAgentHelper
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.app.backup.SharedPreferencesBackupHelper
import android.os.ParcelFileDescriptor

import timber.log.Timber

/**
 * Class handling auto backup and restore of the shared preferences values.
 */
class ShopBackupAgentHelper : BackupAgentHelper() {

    // Key of the shared preferences backup helper
    private val prefsBackUpKey: String = "user_app_prefs"

    override fun onCreate() {
        super.onCreate()
        Timber.d("called")

        // Backs up the shared preferences file named "uashop_persist"; the helper must be
        // registered here so the base class can route backup and restore data to it by key.
        val helper = SharedPreferencesBackupHelper(this, "uashop_persist")
        // The key must stay stable across releases, since restored data is matched to its helper
        // by this key.
        addHelper(prefsBackUpKey, helper)

        Timber.d("finished")
    }

    override fun onBackup(
        oldState: ParcelFileDescriptor,
        data: BackupDataOutput,
        newState: ParcelFileDescriptor
    ) {
        super.onBackup(oldState, data, newState)

        Timber.d("called")
    }

    override fun onRestore(data: BackupDataInput, appVersionCode: Int, newState: ParcelFileDescriptor) {
        super.onRestore(data, appVersionCode, newState)

        Timber.d("called")
    }
}
