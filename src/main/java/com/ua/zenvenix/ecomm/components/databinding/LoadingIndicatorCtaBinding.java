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

/**
 * Binding for loading_indicator_cta; same square ids as the other loading indicators, but resolved
 * within this layout's own root.
 */
public final class LoadingIndicatorCtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View square1;

  @NonNull
  public final View square2;

  @NonNull
  public final View square3;

  private LoadingIndicatorCtaBinding(@NonNull LinearLayout rootView, @NonNull View square1,
      @NonNull View square2, @NonNull View square3) {
    this.rootView = rootView;
    this.square1 = square1;
    this.square2 = square2;
    this.square3 = square3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIndicatorCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingIndicatorCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root passed to bind is this layout's LinearLayout; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.loading_indicator_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingIndicatorCtaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.square_1;
      View square1 = ViewBindings.findChildViewById(rootView, id);
      if (square1 == null) {
        break missingId;
      }

      id = R.id.square_2;
      View square2 = ViewBindings.findChildViewById(rootView, id);
      if (square2 == null) {
        break missingId;
      }

      id = R.id.square_3;
      View square3 = ViewBindings.findChildViewById(rootView, id);
      if (square3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LoadingIndicatorCtaBinding((LinearLayout) rootView, square1, square2, square3);
    }
    // Only reachable by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
