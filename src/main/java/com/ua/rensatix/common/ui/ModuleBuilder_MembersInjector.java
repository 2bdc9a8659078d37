package com.ua.rensatix.common.ui;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;


/**
 * Field setters for ModuleBuilder; each writes a non-private field and accepts null unchecked.
 */
public final class ModuleBuilder_MembersInjector {
  public static void injectSavedItemsPresenter(ModuleBuilder instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectAnalyticsManager(ModuleBuilder instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The presenter passed here is typically one from ModuleBuilderPresenter_Factory; nothing here
   * creates it.
   */
  public static void injectPresenter(ModuleBuilder instance, ModuleBuilderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectButtonlessCtaProcessor(ModuleBuilder instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }

  public static void injectShopConfig(ModuleBuilder instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectPreferenceManager(ModuleBuilder instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
