package com.ua.rensatix.common.ui.view

/**
 * Handles the response from the notification permission flow
 */
interface NotificationSettingsResponseHandler {
    /**
     * User has responded to whether or not they want the permission to be on
     * @param enabled: true if the app has permission to send notifications
     */
    fun notificationsEnabled(enabled: Boolean)
}
