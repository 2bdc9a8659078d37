/*
 * Hands the objects built elsewhere to a new OnboardingVideoActivity by writing its three injected
 * fields directly. Each setter just assigns its argument, so the caller decides when each field
 * gets filled.
 */
package com.ua.rensatix.misc.ui;

import com.squareup.picasso.Picasso;
import com.ua.rensatix.common.data.sfmc.SFMCManager;

/**
 * Field setters for OnboardingVideoActivity's own injected fields (its BaseActivity fields go
 * through BaseActivity_MembersInjector).
 */
public final class OnboardingVideoActivity_MembersInjector {
  /**
   * The presenter is written to a field the activity leaves for this setter to fill.
   */
  public static void injectOnboardingPresenter(OnboardingVideoActivity instance, OnboardingPresenter onboardingPresenter) {
    instance.onboardingPresenter = onboardingPresenter;
  }

  public static void injectPicasso(OnboardingVideoActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSfmcManager(OnboardingVideoActivity instance, SFMCManager sfmcManager) {
    instance.sfmcManager = sfmcManager;
  }
}
