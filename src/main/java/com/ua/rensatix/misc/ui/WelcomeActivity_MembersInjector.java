/*
 * Hands a WelcomeActivity its preferences data manager by writing the field directly; the caller
 * decides when this happens.
 */
package com.ua.rensatix.misc.ui;

import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager;

/** Field setter for WelcomeActivity's own injected field. */
public final class WelcomeActivity_MembersInjector {
  public static void injectPersonalizationPreferencesDataManager(WelcomeActivity instance,
      PersonalizationPreferencesDataManager personalizationPreferencesDataManager) {
    instance.personalizationPreferencesDataManager = personalizationPreferencesDataManager;
  }
}
