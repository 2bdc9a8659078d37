package com.ua.rensatix.common.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;

import javax.inject.Provider;

/**
 * This factory needs the navigation helper and the analytics manager. The analytics manager is
 * itself produced by ShopModule_ProvideAnalyticsManagerFactory.
 */
public final class ShopModule_ProvideButtonlessCtaProcessorFactory
    implements Factory<ButtonlessCtaProcessor> {
  private final ShopModule module;

  private final Provider<CtaNavigationHelper> ctaNavigationHelperProvider;

  private final Provider<AnalyticsManagerImpl> analyticsManagerProvider;

  public ShopModule_ProvideButtonlessCtaProcessorFactory(ShopModule module,
      Provider<CtaNavigationHelper> ctaNavigationHelperProvider,
      Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    this.module = module;
    this.ctaNavigationHelperProvider = ctaNavigationHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ButtonlessCtaProcessor get() {
    // Evaluation order is the navigation helper provider, then the analytics provider, then the
    // module call.
    return provideButtonlessCtaProcessor(module, ctaNavigationHelperProvider.get(), analyticsManagerProvider.get());
  }

  public static ShopModule_ProvideButtonlessCtaProcessorFactory create(ShopModule module,
      Provider<CtaNavigationHelper> ctaNavigationHelperProvider,
      Provider<AnalyticsManagerImpl> analyticsManagerProvider) {
    return new ShopModule_ProvideButtonlessCtaProcessorFactory(module, ctaNavigationHelperProvider, analyticsManagerProvider);
  }

  public static ButtonlessCtaProcessor provideButtonlessCtaProcessor(ShopModule instance,
      CtaNavigationHelper ctaNavigationHelper, AnalyticsManagerImpl analyticsManager) {
    // The static form takes values that are already resolved, which is useful where no providers
    // are available.
    return Preconditions.checkNotNullFromProvides(instance.provideButtonlessCtaProcessor(ctaNavigationHelper, analyticsManager));
  }
}
