package com.ua.rensatix.common.ui;

/**
 * Marker view contract that declares no callbacks.
 */
public interface OutfitContract$View {
}
