package com.ua.rensatix.outfit.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter;
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder;
import com.ua.rensatix.common.ui.OutfitPresenter;

import dagger.MembersInjector;

/**
 * Sets fields on an activity that already exists; each field stays null until its inject call has
 * run.
 */
public final class OutfitActivity_MembersInjector implements MembersInjector<OutfitActivity> {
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
