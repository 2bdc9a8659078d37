package com.ua.rensatix.common.auth;

import com.ua.rensatix.common.app.ShopPreferenceManager;


/**
 * Field injection for ShopSettings; the field must stay non-private for this assignment.
 */
public final class ShopSettings_MembersInjector {
    public static void injectPreferenceManager(ShopSettings shopSettings, ShopPreferenceManager shopPreferenceManager) {
        shopSettings.preferenceManager = shopPreferenceManager;
    }
}
