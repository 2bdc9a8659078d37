package com.ua.rensatix.common.datadog

import android.content.Context
import androidx.core.content.edit
import com.ua.rensatix.common.app.ShopApplication
import java.util.UUID

object InstallDeviceIdProvider {
    // Generated once per install and persisted in preferences
    val deviceId: String by lazy {
        val sharedPreferences =
            ShopApplication.applicationInstance.getSharedPreferences("INSTALL_DEVICE_ID", Context.MODE_PRIVATE)
        // A null id means no earlier run saved one, so the first call generates and persists it.
        var id = sharedPreferences.getString("deviceID", null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            // Later launches read this same value back, keeping the id stable until the app data
            // is cleared.
            sharedPreferences.edit { putString("deviceID", id) }
        }
        id
    }
}
