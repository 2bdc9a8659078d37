package com.ua.rensatix.developer.ui;

import com.ua.rensatix.common.app.ShopPreferenceManager;


/**
 * Only the preference manager is injected; the activity must not read it before injection.
 */
public final class AdobeSettingsActivity_MembersInjector {
  public static void injectPreferenceManager(AdobeSettingsActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
