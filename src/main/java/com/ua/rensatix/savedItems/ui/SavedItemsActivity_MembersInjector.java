package com.ua.rensatix.savedItems.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the saved items activity's injected fields; each method writes one field with no null
 * check, so a missing binding leaves that field null.
 */
public final class SavedItemsActivity_MembersInjector implements MembersInjector<SavedItemsActivity> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider;
  private final Provider<SavedItemsPresenter> savedItemsPresenterProvider;

  public SavedItemsActivity_MembersInjector(Provider<Picasso> picassoProvider, Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider, Provider<SavedItemsPresenter> savedItemsPresenterProvider) {
    this.picassoProvider = picassoProvider;
    this.buttonlessCtaProcessorProvider = buttonlessCtaProcessorProvider;
    this.savedItemsPresenterProvider = savedItemsPresenterProvider;
  }

  public static MembersInjector<SavedItemsActivity> create(Provider<Picasso> picassoProvider, Provider<ButtonlessCtaProcessor> buttonlessCtaProcessorProvider, Provider<SavedItemsPresenter> savedItemsPresenterProvider) {
    return new SavedItemsActivity_MembersInjector(picassoProvider, buttonlessCtaProcessorProvider, savedItemsPresenterProvider);
  }

  @Override
  public void injectMembers(SavedItemsActivity instance) {
    injectPicasso(instance, picassoProvider.get());
    injectButtonlessCtaProcessor(instance, buttonlessCtaProcessorProvider.get());
    injectSavedItemsPresenter(instance, savedItemsPresenterProvider.get());
  }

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
