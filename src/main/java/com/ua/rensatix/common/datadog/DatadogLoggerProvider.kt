package com.ua.rensatix.common.datadog

import android.content.Context
import android.os.Build
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration

object DatadogLoggerProvider {
    @Volatile
    private var instance: Logger? = null

    /**
     * Double-checked lock: the volatile read skips locking once built, and the second check inside
     * the lock stops two threads both initializing the SDK.
     */
    fun getInstance(context: Context): Logger = instance ?: kotlin.synchronized(this) {
        instance ?: kotlin.run {
            val configuration = Configuration
                .Builder("<DATADOG_CLIENT_TOKEN>", "release", "prod", "<DATADOG_APPLICATION_ID>")
                .build()

            Datadog.initialize(context, configuration, TrackingConsent.GRANTED)

            val rumConfig = RumConfiguration.Builder("<DATADOG_APPLICATION_ID>").build()
            Rum.enable(rumConfig)

            val logConfig = LogsConfiguration.Builder().build()
            Logs.enable(logConfig)

            val log = Logger
                .Builder()
                .setNetworkInfoEnabled(true)
                .setLogcatLogsEnabled(false)
                .setName("shop-app")
                .build()
            log.addAttribute("deviceID", InstallDeviceIdProvider.deviceId)
            log.addAttribute("version", "2.50")
            log.addAttribute("environment", "release")
            log.addAttribute("device-model", "${Build.BRAND} ${Build.MODEL}")
            log.addAttribute("osVersion", "Android ${Build.VERSION.RELEASE}")

            // Published only after all attributes are added, so other threads never see a
            // half-configured logger.
            instance = log
            log
        }
    }

    /**
     * Does nothing until getInstance has run at least once.
     */
    fun isGuest(isGuest: Boolean) {
        instance?.addAttribute("isGuest", isGuest)
    }

    fun update(customerNumberIsGuest: Pair<String, Boolean>) {
        // An empty customer number is stored as null rather than as an empty string.
        instance?.addAttribute("customerNumber", customerNumberIsGuest.first.takeIf { it.isNotEmpty() })
        isGuest(customerNumberIsGuest.second)
    }

}
