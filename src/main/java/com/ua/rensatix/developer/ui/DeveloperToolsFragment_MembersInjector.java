package com.ua.rensatix.developer.ui;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.sfmc.SFMCManager;


/**
 * Four independent field setters; the order they are called in does not matter, since none reads
 * another field.
 */
public final class DeveloperToolsFragment_MembersInjector {
  public static void injectPersistentPreferenceManager(DeveloperToolsFragment instance,
      ShopPersistentPreferenceManager persistentPreferenceManager) {
    instance.persistentPreferenceManager = persistentPreferenceManager;
  }

  public static void injectPreferenceManager(DeveloperToolsFragment instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectIdentityManager(DeveloperToolsFragment instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  /**
   * Written directly into the fragment field, so the fragment should not touch it until injection
   * has finished.
   */
  public static void injectSfmcManager(DeveloperToolsFragment instance, SFMCManager sfmcManager) {
    instance.sfmcManager = sfmcManager;
  }
}
