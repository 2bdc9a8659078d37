package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Binds one order history tab: an empty state include, a loading indicator and the list.
 */
public final class FragmentOrderHistoryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentOrderListEmptyBinding contentOrdersEmpty;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrderHistoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentOrderListEmptyBinding contentOrdersEmpty,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentOrdersEmpty = contentOrdersEmpty;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_orders_empty;
      View contentOrdersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contentOrdersEmpty == null) {
        break missingId;
      }
      // Unlike the detail screen, this tab has no error page binding. Only the empty state layout
      // is nested here.
      ContentOrderListEmptyBinding binding_contentOrdersEmpty = ContentOrderListEmptyBinding.bind(contentOrdersEmpty);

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

      return new FragmentOrderHistoryTabBinding((ConstraintLayout) rootView,
          binding_contentOrdersEmpty, loadingIndicator, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
