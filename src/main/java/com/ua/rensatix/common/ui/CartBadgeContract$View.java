package com.ua.rensatix.common.ui;

/**
 * Receives the current cart badge count to display.
 */
public interface CartBadgeContract$View {
    void onBadgeCount(int count);
}
