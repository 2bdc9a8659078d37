package com.ua.rensatix.product.ui;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.NewRelicEventManager;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.prompt.PromptManager;

import dagger.MembersInjector;

/**
 * Each method writes one field directly; a field whose inject method is never called stays null.
 */
public final class ShopProductDetailActivity_MembersInjector implements MembersInjector<ShopProductDetailActivity> {
  public static void injectAnalyticsManager(ShopProductDetailActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectIdentityManager(ShopProductDetailActivity instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  public static void injectNewRelicEventManager(ShopProductDetailActivity instance,
      NewRelicEventManager newRelicEventManager) {
    instance.newRelicEventManager = newRelicEventManager;
  }

  public static void injectButtonlessCtaProcessor(ShopProductDetailActivity instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }

  public static void injectPromptManager(ShopProductDetailActivity instance,
      PromptManager promptManager) {
    instance.promptManager = promptManager;
  }

  /**
   * The config is stored as given; this method adds no null check.
   */
  public static void injectShopConfig(ShopProductDetailActivity instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectPreferenceManager(ShopProductDetailActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
