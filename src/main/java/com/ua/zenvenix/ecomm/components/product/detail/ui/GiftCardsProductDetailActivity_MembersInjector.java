package com.ua.zenvenix.ecomm.components.product.detail.ui;

import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter and saved-items presenter from their providers.
 */
public final class GiftCardsProductDetailActivity_MembersInjector implements MembersInjector<GiftCardsProductDetailActivity> {
  private final Provider<ProductDetailPresenter> presenterProvider;

  private final Provider<SavedItemsPresenter> savedItemsPresenterProvider;

  public GiftCardsProductDetailActivity_MembersInjector(
      Provider<ProductDetailPresenter> presenterProvider,
      Provider<SavedItemsPresenter> savedItemsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.savedItemsPresenterProvider = savedItemsPresenterProvider;
  }

  public static MembersInjector<GiftCardsProductDetailActivity> create(
      Provider<ProductDetailPresenter> presenterProvider,
      Provider<SavedItemsPresenter> savedItemsPresenterProvider) {
    return new GiftCardsProductDetailActivity_MembersInjector(presenterProvider, savedItemsPresenterProvider);
  }

  @Override
  public void injectMembers(GiftCardsProductDetailActivity instance) {
    // The presenter is assigned first, then the saved-items presenter; both are taken from their
    // providers at injection time.
    injectPresenter(instance, presenterProvider.get());
    injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
  }

  /**
   * Static so a single field can be set directly, bypassing the providers.
   */
  public static void injectPresenter(GiftCardsProductDetailActivity instance,
      ProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSavedItemsPresenter(GiftCardsProductDetailActivity instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }
}
