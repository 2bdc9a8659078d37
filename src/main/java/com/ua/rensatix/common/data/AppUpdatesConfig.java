package com.ua.rensatix.common.data;

/**
 * Tells whether to alert about app updates and which dialog to show.
 */
public interface AppUpdatesConfig {
    AppUpdatesDialogConfig getDialogConfig();

    boolean shouldDisplayAlert();
}
