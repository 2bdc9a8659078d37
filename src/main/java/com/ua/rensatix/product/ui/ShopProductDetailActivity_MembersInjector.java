package com.ua.rensatix.product.ui;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.NewRelicEventManager;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.prompt.PromptManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each method writes one field directly; a field whose inject method is never called stays null.
 */
public final class ShopProductDetailActivity_MembersInjector implements MembersInjector<ShopProductDetailActivity> {
  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;
  private final Provider<IdentityManager> identityManagerProvider;
  private final Provider<NewRelicEventManager> newRelicEventManagerProvider;
  private final Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider;
  private final Provider<PromptManager> promptManagerProvider;
  private final Provider<ShopConfig> shopConfigProvider;
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  public ShopProductDetailActivity_MembersInjector(Provider<AnalyticsManagerImpl> analyticsManagerProvider, Provider<IdentityManager> identityManagerProvider, Provider<NewRelicEventManager> newRelicEventManagerProvider, Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider, Provider<PromptManager> promptManagerProvider, Provider<ShopConfig> shopConfigProvider, Provider<ShopPreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.newRelicEventManagerProvider = newRelicEventManagerProvider;
    this.buttonlessCtaProcessorProvider = buttonlessCtaProcessorProvider;
    this.promptManagerProvider = promptManagerProvider;
    this.shopConfigProvider = shopConfigProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<ShopProductDetailActivity> create(Provider<AnalyticsManagerImpl> analyticsManagerProvider, Provider<IdentityManager> identityManagerProvider, Provider<NewRelicEventManager> newRelicEventManagerProvider, Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider, Provider<PromptManager> promptManagerProvider, Provider<ShopConfig> shopConfigProvider, Provider<ShopPreferenceManager> preferenceManagerProvider) {
    return new ShopProductDetailActivity_MembersInjector(analyticsManagerProvider, identityManagerProvider, newRelicEventManagerProvider, buttonlessCtaProcessorProvider, promptManagerProvider, shopConfigProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(ShopProductDetailActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectIdentityManager(instance, identityManagerProvider.get());
    injectNewRelicEventManager(instance, newRelicEventManagerProvider.get());
    injectButtonlessCtaProcessor(instance, buttonlessCtaProcessorProvider.get());
    injectPromptManager(instance, promptManagerProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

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
