package com.ua.rensatix.customer.ui;

import butterknife.ButterKnife;

import com.ua.rensatix.R;

/**
 * Binds loadingIndicator. findRequiredView throws if the layout has no view with this id.
 */
public class IdentityActivity$$ViewBinder<T extends IdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source) {
    activity.loadingIndicator = finder.castView(finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'"), R.id.loading_indicator, "field 'loadingIndicator'");
  }

  @Override
  public void unbind(T activity) {
    // Drops the reference so the view is not held after unbind.
    activity.loadingIndicator = null;
  }
}
