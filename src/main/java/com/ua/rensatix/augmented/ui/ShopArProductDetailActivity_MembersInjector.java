package com.ua.rensatix.augmented.ui;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.NewRelicEventManager;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.prompt.PromptManager;
import com.ua.rensatix.common.ui.CampaignOptInPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes dependencies straight into fields of the activity, so each target field must stay
 * non-private and keep the exact type named in the matching parameter.
 */
public final class ShopArProductDetailActivity_MembersInjector implements MembersInjector<ShopArProductDetailActivity> {
  private final Provider<ShopPreferenceManager> preferenceManagerProvider;
  private final Provider<NewRelicEventManager> newRelicEventManagerProvider;
  private final Provider<IdentityManager> identityManagerProvider;
  private final Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider;
  private final Provider<ShopConfig> shopConfigProvider;
  private final Provider<CampaignOptInPresenter> optInPresenterProvider;
  private final Provider<PromptManager> promptManagerProvider;
  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  public ShopArProductDetailActivity_MembersInjector(Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<NewRelicEventManager> newRelicEventManagerProvider, Provider<IdentityManager> identityManagerProvider, Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider, Provider<ShopConfig> shopConfigProvider, Provider<CampaignOptInPresenter> optInPresenterProvider, Provider<PromptManager> promptManagerProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.newRelicEventManagerProvider = newRelicEventManagerProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.buttonlessCtaProcessorProvider = buttonlessCtaProcessorProvider;
    this.shopConfigProvider = shopConfigProvider;
    this.optInPresenterProvider = optInPresenterProvider;
    this.promptManagerProvider = promptManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ShopArProductDetailActivity> create(Provider<ShopPreferenceManager> preferenceManagerProvider, Provider<NewRelicEventManager> newRelicEventManagerProvider, Provider<IdentityManager> identityManagerProvider, Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider, Provider<ShopConfig> shopConfigProvider, Provider<CampaignOptInPresenter> optInPresenterProvider, Provider<PromptManager> promptManagerProvider, Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    return new ShopArProductDetailActivity_MembersInjector(preferenceManagerProvider, newRelicEventManagerProvider, identityManagerProvider, buttonlessCtaProcessorProvider, shopConfigProvider, optInPresenterProvider, promptManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ShopArProductDetailActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectNewRelicEventManager(instance, newRelicEventManagerProvider.get());
    injectIdentityManager(instance, identityManagerProvider.get());
    injectButtonlessCtaProcessor(instance, buttonlessCtaProcessorProvider.get());
    injectShopConfig(instance, shopConfigProvider.get());
    injectOptInPresenter(instance, optInPresenterProvider.get());
    injectPromptManager(instance, promptManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each method assigns one field and nothing else; the order of calls between these methods does
   * not matter, and a null argument is stored as is.
   */
  public static void injectPreferenceManager(
      ShopArProductDetailActivity instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectNewRelicEventManager(
      ShopArProductDetailActivity instance,
      NewRelicEventManager newRelicEventManager) {
    instance.newRelicEventManager = newRelicEventManager;
  }

  public static void injectIdentityManager(
      ShopArProductDetailActivity instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }

  public static void injectButtonlessCtaProcessor(
      ShopArProductDetailActivity instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }

  public static void injectShopConfig(
      ShopArProductDetailActivity instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }

  public static void injectOptInPresenter(
      ShopArProductDetailActivity instance,
      CampaignOptInPresenter optInPresenter) {
    instance.optInPresenter = optInPresenter;
  }

  public static void injectPromptManager(
      ShopArProductDetailActivity instance, PromptManager promptManager) {
    instance.promptManager = promptManager;
  }

  /**
   * Takes the concrete AnalyticsManagerImpl, not an interface, so the field on the activity must
   * accept that class.
   */
  public static void injectAnalyticsManager(
      ShopArProductDetailActivity instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
