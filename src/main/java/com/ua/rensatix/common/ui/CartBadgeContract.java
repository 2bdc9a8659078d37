/*
 * Implemented by CartBadgeView, whose bound presenter pushes each count through onBadgeCount.
 */
package com.ua.rensatix.common.ui;

public interface CartBadgeContract {
    /**
     * Receives the current cart badge count to display.
     */
    interface View {
        void onBadgeCount(int count);
    }
}
