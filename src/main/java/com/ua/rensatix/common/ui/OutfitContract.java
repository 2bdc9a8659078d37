/*
 * Implementers gain only the type; there is no method to provide.
 */
package com.ua.rensatix.common.ui;

public interface OutfitContract {
    /**
     * Marker view contract that declares no callbacks.
     */
    interface View {
    }
}
