package com.ua.rensatix.social.ui;

import com.squareup.picasso.Picasso;


/**
 * Injects only Picasso; any other field the grid activity holds is not set here.
 */
public final class SocialShoppingGridActivity_MembersInjector {
  public static void injectPicasso(SocialShoppingGridActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
