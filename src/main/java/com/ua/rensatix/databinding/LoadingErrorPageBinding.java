package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binds the loading error page; there is no inflate method, so the layout has to be inflated
 * elsewhere and passed to bind.
 */
public final class LoadingErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView errorMessage;

  private LoadingErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourTextView errorMessage) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingErrorPageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.error_message;
      ArmourTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Casting to LinearLayout means rootView must be that layout's root, not one of its
      // children.
      return new LoadingErrorPageBinding((LinearLayout) rootView, errorMessage);
    }
    // Reached only when error_message is absent, and reports it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
