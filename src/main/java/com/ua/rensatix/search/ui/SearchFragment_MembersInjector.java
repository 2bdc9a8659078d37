package com.ua.rensatix.search.ui;

import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;


import com.shop.scene7.ImageRequestFactory;

/**
 * Static setters for fields the fragment receives by injection. The order of these calls does not
 * matter, because each one sets a separate field.
 */
public final class SearchFragment_MembersInjector {
  public static void injectSearchPresenter(SearchFragment instance, SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void injectScene7UrlBuilder(SearchFragment instance,
      ImageRequestFactory scene7UrlBuilder) {
    instance.scene7UrlBuilder = scene7UrlBuilder;
  }

  public static void injectSavedItemsPresenter(SearchFragment instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }
}
