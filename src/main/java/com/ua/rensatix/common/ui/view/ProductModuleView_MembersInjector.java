package com.ua.rensatix.common.ui.view;

import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.AnalyticsManagerImpl;
import com.ua.rensatix.common.data.ShopConfig;
import com.ua.rensatix.common.ui.ProductsModulePresenter;

import dagger.MembersInjector;

/**
 * Each setter writes a field directly, so ProductModuleView has to keep these fields visible in
 * this package. The component calls them for several view subclasses, and all of them share these
 * fields.
 */
public final class ProductModuleView_MembersInjector implements MembersInjector<ProductModuleView> {
  /**
   * Empty on purpose; callers must use the static setters, since this assigns nothing.
   */
  @Override
  public void injectMembers(ProductModuleView instance) {
  }

  public static void injectProductModulePresenter(ProductModuleView instance,
      ProductsModulePresenter productModulePresenter) {
    instance.productModulePresenter = productModulePresenter;
  }

  public static void injectSavedItemsPresenter(ProductModuleView instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  /**
   * Takes the concrete AnalyticsManagerImpl, not an interface, so the parent must supply that
   * exact type.
   */
  public static void injectAnalyticsManager(ProductModuleView instance,
      AnalyticsManagerImpl analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(ProductModuleView instance,
      ShopPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectShopConfig(ProductModuleView instance, ShopConfig shopConfig) {
    instance.shopConfig = shopConfig;
  }
}
