package com.ua.rensatix.customer.ui;

import butterknife.ButterKnife;

import com.ua.rensatix.R;

/**
 * Binds the toolbar, the item list and the continue button. All three are required, so a layout
 * missing any of these ids throws when bind is called.
 */
public class InitiateReturnActivity$$ViewBinder<T extends InitiateReturnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source) {
    activity.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    activity.itemsListRecyclerView = finder.castView(finder.findRequiredView(source, R.id.itemsListRecyclerView, "field 'itemsListRecyclerView'"), R.id.itemsListRecyclerView, "field 'itemsListRecyclerView'");
    activity.continueButton = finder.castView(finder.findRequiredView(source, R.id.continueButton, "field 'continueButton'"), R.id.continueButton, "field 'continueButton'");
  }

  @Override
  public void unbind(T activity) {
    // Clears all three references so the activity does not keep views after unbind.
    activity.toolbar = null;
    activity.itemsListRecyclerView = null;
    activity.continueButton = null;
  }
}
