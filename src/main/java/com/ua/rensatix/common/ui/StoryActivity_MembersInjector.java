package com.ua.rensatix.common.ui;

import com.squareup.picasso.Picasso;
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor;
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter;


/**
 * Field setters for StoryActivity; any field not set stays null.
 */
public final class StoryActivity_MembersInjector {
  public static void injectSavedItemsPresenter(StoryActivity instance,
      SavedItemsPresenter savedItemsPresenter) {
    instance.savedItemsPresenter = savedItemsPresenter;
  }

  public static void injectPicasso(StoryActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectButtonlessCtaProcessor(StoryActivity instance,
      ButtonlessCtaProcessor buttonlessCtaProcessor) {
    instance.buttonlessCtaProcessor = buttonlessCtaProcessor;
  }
}
