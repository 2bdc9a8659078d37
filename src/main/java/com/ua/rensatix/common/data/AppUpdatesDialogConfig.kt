package com.ua.rensatix.common.data

/**
 * isDismissible is private with no accessor, so callers only pass it in at construction.
 */
class AppUpdatesDialogConfig(
        val dialogTitle: String,
        val dialogMessage: String,
        val positiveButtonTitle: String,
        val negativeButtonTitle: String?,
        private val isDismissible: Boolean,
        val isDisplayCancelButton: Boolean)
