package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Binds a LinearLayout root that must contain the snackbar_msg text view.
 */
public final class SnackbarCustomTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView snackbarMsg;

  private SnackbarCustomTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourTextView snackbarMsg) {
    this.rootView = rootView;
    this.snackbarMsg = snackbarMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarCustomTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarCustomTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the LinearLayout itself is returned and bound.
    View root = inflater.inflate(R.layout.snackbar_custom_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarCustomTextviewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // Breaking out of this block skips the return and falls through to the named-ID exception.
    missingId: {
      id = R.id.snackbar_msg;
      ArmourTextView snackbarMsg = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails the cast here rather than at lookup.
      return new SnackbarCustomTextviewBinding((LinearLayout) rootView, snackbarMsg);
    }
    // The resource name, not the raw integer, goes into the message so a layout mismatch is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
