package com.ua.rensatix.foryou.ui;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.rensatix.common.data.sfmc.SFMCManager;
import com.ua.rensatix.common.prompt.PromptManager;
import com.ua.rensatix.misc.data.PersonalizationPreferencesDataManager;


/**
 * Each setter overwrites one fragment field; calling one again replaces the earlier value, with no
 * check for null or duplicates.
 */
public final class ForYouFragment_MembersInjector {
  public static void injectSavedItemsPresenter(ForYouFragment instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectButtonlessCtaProcessor(ForYouFragment instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }

  public static void injectSfmcManager(ForYouFragment instance, SFMCManager sfmcManager) {
    instance.sfmcManager = sfmcManager;
  }

  /**
   * Assigned as given; the fragment sees null if null is passed.
   */
  public static void injectPersonalizationPreferencesDataManager(ForYouFragment instance,
      PersonalizationPreferencesDataManager personalizationPreferencesDataManager) {
    instance.personalizationPreferencesDataManager = personalizationPreferencesDataManager;
  }

  /**
   * Like the other fields, this is only valid after injection, so the fragment should not read it
   * during construction.
   */
  public static void injectPromptManager(ForYouFragment instance, PromptManager promptManager) {
    instance.promptManager = promptManager;
  }
}
