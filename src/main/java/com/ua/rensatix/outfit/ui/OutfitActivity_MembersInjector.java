package com.ua.rensatix.outfit.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;
import com.ua.rensatix.common.ui.OutfitPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets fields on an activity that already exists; each field stays null until its inject call has
 * run.
 */
public final class OutfitActivity_MembersInjector implements MembersInjector<OutfitActivity> {
  private final Provider<OutfitPresenter> outfitPresenterProvider;
  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;
  private final Provider<SavedItemsPresenter> savedItemsPresenterProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Scene7UrlBuilder> scene7UrlBuilderProvider;
  private final Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider;

  public OutfitActivity_MembersInjector(Provider<OutfitPresenter> outfitPresenterProvider, Provider<ProductDetailPresenter> productDetailPresenterProvider, Provider<SavedItemsPresenter> savedItemsPresenterProvider, Provider<Picasso> picassoProvider, Provider<Scene7UrlBuilder> scene7UrlBuilderProvider, Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider) {
    this.outfitPresenterProvider = outfitPresenterProvider;
    this.productDetailPresenterProvider = productDetailPresenterProvider;
    this.savedItemsPresenterProvider = savedItemsPresenterProvider;
    this.picassoProvider = picassoProvider;
    this.scene7UrlBuilderProvider = scene7UrlBuilderProvider;
    this.sizePreferencesDataManagerProvider = sizePreferencesDataManagerProvider;
  }

  public static MembersInjector<OutfitActivity> create(Provider<OutfitPresenter> outfitPresenterProvider, Provider<ProductDetailPresenter> productDetailPresenterProvider, Provider<SavedItemsPresenter> savedItemsPresenterProvider, Provider<Picasso> picassoProvider, Provider<Scene7UrlBuilder> scene7UrlBuilderProvider, Provider<SizePreferencesDataManager> sizePreferencesDataManagerProvider) {
    return new OutfitActivity_MembersInjector(outfitPresenterProvider, productDetailPresenterProvider, savedItemsPresenterProvider, picassoProvider, scene7UrlBuilderProvider, sizePreferencesDataManagerProvider);
  }

  @Override
  public void injectMembers(OutfitActivity instance) {
    injectOutfitPresenter(instance, outfitPresenterProvider.get());
    injectProductDetailPresenter(instance, productDetailPresenterProvider.get());
    injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectScene7UrlBuilder(instance, scene7UrlBuilderProvider.get());
    injectSizePreferencesDataManager(instance, sizePreferencesDataManagerProvider.get());
  }

  public static void injectOutfitPresenter(OutfitActivity instance,
      OutfitPresenter outfitPresenter) {
    instance.outfitPresenter = outfitPresenter;
  }

  public static void injectProductDetailPresenter(OutfitActivity instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }

  public static void injectSavedItemsPresenter(OutfitActivity instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectPicasso(OutfitActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectScene7UrlBuilder(OutfitActivity instance,
      Scene7UrlBuilder scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  public static void injectSizePreferencesDataManager(OutfitActivity instance,
      SizePreferencesDataManager sizePreferencesDataManager) {
    instance.sizePreferencesDataManager = sizePreferencesDataManager;
  }
}
