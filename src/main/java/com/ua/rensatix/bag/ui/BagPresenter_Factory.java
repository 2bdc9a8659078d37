package com.ua.rensatix.bag.ui;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.checkout.data.CheckoutDataManager;
import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager;
import com.ua.rensatix.bag.data.BasketDataManager;
import com.ua.rensatix.common.app.ShopPreferenceManager;
import com.ua.rensatix.common.data.NewRelicEventManager;
import com.ua.rensatix.customer.data.CustomerDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BagPresenter each time get is called, pulling all eight dependencies right then.
 */
public final class BagPresenter_Factory implements Factory<BagPresenter> {
  private final Provider<BasketDataManager> basketDataManagerProvider;

  private final Provider<SavedItemsDataManager> savedItemsDataManagerProvider;

  private final Provider<CheckoutDataManager> checkoutDataManagerProvider;

  private final Provider<ShopPreferenceManager> preferenceManagerProvider;

  private final Provider<NewRelicEventManager> newRelicEventManagerProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  /**
   * The parameter order here differs from the field declaration order: the cache comes fourth and
   * the New Relic manager last, following the BagPresenter constructor.
   */
  public BagPresenter_Factory(
      Provider<BasketDataManager> basketDataManagerProvider,
      Provider<SavedItemsDataManager> savedItemsDataManagerProvider,
      Provider<CheckoutDataManager> checkoutDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<NewRelicEventManager> newRelicEventManagerProvider) {
    this.basketDataManagerProvider = basketDataManagerProvider;
    this.savedItemsDataManagerProvider = savedItemsDataManagerProvider;
    this.checkoutDataManagerProvider = checkoutDataManagerProvider;
    // Assignments follow the parameter list, not the field layout above, so read by name when
    // editing.
    this.lruCacheProvider = lruCacheProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.newRelicEventManagerProvider = newRelicEventManagerProvider;
  }

  /**
   * A failure in any provider stops the build; the providers that come after it are never asked.
   */
  @Override
  public BagPresenter get() {
    return newInstance(
        basketDataManagerProvider.get(),
        savedItemsDataManagerProvider.get(),
        checkoutDataManagerProvider.get(),
        lruCacheProvider.get(),
        preferenceManagerProvider.get(),
        identityManagerProvider.get(),
        customerDataManagerProvider.get(),
        newRelicEventManagerProvider.get());
  }

  /**
   * Needs the same eight providers in the same order as the constructor; the types differ, so a
   * wrong order does not compile.
   */
  public static BagPresenter_Factory create(
      Provider<BasketDataManager> basketDataManagerProvider,
      Provider<SavedItemsDataManager> savedItemsDataManagerProvider,
      Provider<CheckoutDataManager> checkoutDataManagerProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<ShopPreferenceManager> preferenceManagerProvider,
      Provider<IdentityManager> identityManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<NewRelicEventManager> newRelicEventManagerProvider) {
    return new BagPresenter_Factory(
        basketDataManagerProvider,
        savedItemsDataManagerProvider,
        checkoutDataManagerProvider,
        lruCacheProvider,
        preferenceManagerProvider,
        identityManagerProvider,
        customerDataManagerProvider,
        newRelicEventManagerProvider);
  }

  /** Proxies {@link BagPresenter#BagPresenter(BasketDataManager, SavedItemsDataManager, CheckoutDataManager, LruCache, ShopPreferenceManager, IdentityManager, CustomerDataManager, NewRelicEventManager)}.*/
  public static BagPresenter newInstance(
      BasketDataManager basketDataManager,
      SavedItemsDataManager savedItemsDataManager,
      CheckoutDataManager checkoutDataManager,
      LruCache<Object, Object> lruCache,
      ShopPreferenceManager preferenceManager,
      IdentityManager identityManager,
      CustomerDataManager customerDataManager,
      NewRelicEventManager newRelicEventManager) {
    // Passes every argument unchanged in constructor order, so a change to BagPresenter's
    // signature must be made here too.
    return new BagPresenter(
        basketDataManager,
        savedItemsDataManager,
        checkoutDataManager,
        lruCache,
        preferenceManager,
        identityManager,
        customerDataManager,
        newRelicEventManager);
  }
}
