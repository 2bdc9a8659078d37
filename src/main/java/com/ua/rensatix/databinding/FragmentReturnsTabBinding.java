package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Binds the returns tab layout: message, loading indicator and list.
 */
public final class FragmentReturnsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArmourTextView emptyReturnsMessage;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentReturnsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArmourTextView emptyReturnsMessage,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyReturnsMessage = emptyReturnsMessage;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All three views are required; the first one not found ends the search.
   */
  @NonNull
  public static FragmentReturnsTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips construction and the id of the failed lookup is reported.
    missingId: {
      id = R.id.empty_returns_message;
      ArmourTextView emptyReturnsMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyReturnsMessage == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentReturnsTabBinding((ConstraintLayout) rootView, emptyReturnsMessage,
          loadingIndicator, recyclerView);
    }
    // Reports the missing view by resource name instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
