package com.ua.rensatix.savedItems.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;

import dagger.MembersInjector;

/**
 * Fills the saved items activity's injected fields; each method writes one field with no null
 * check, so a missing binding leaves that field null.
 */
public final class SavedItemsActivity_MembersInjector implements MembersInjector<SavedItemsActivity> {
  public static void injectPicasso(SavedItemsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectButtonlessCtaProcessor(SavedItemsActivity instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }

  public static void injectSavedItemsPresenter(SavedItemsActivity instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }
}
