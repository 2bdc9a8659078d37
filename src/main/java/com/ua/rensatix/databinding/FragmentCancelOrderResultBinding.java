package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Holds the views of the cancel-result screen. Fields are fixed at construction and are non-null
 * once bind returns.
 */
public final class FragmentCancelOrderResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCancelOrderResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView message, @NonNull AppCompatImageView statusIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.header = header;
    this.message = message;
    this.statusIcon = statusIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds by id from rootView and fails with the resource name of the first missing view. rootView
   * must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentCancelOrderResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // Lookups run top to bottom, so when several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root changes type, even when every child
      // was found.
      return new FragmentCancelOrderResultBinding((ConstraintLayout) rootView, continueButton,
          header, message, statusIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
