package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds the order details views, including two nested bindings for the empty and error included
 * layouts.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentOrderListEmptyBinding contentOrdersEmpty;

  @NonNull
  public final LoadingErrorPageBinding contentOrdersError;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final RecyclerView orderListRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentOrderListEmptyBinding contentOrdersEmpty,
      @NonNull LoadingErrorPageBinding contentOrdersError,
      @NonNull LoadingIndicatorView loadingIndicatorView, @NonNull RecyclerView orderListRecyclerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentOrdersEmpty = contentOrdersEmpty;
    this.contentOrdersError = contentOrdersError;
    this.loadingIndicatorView = loadingIndicatorView;
    this.orderListRecyclerview = orderListRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_orders_empty;
      View contentOrdersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contentOrdersEmpty == null) {
        break missingId;
      }
      // Nested binding runs right after the include is found, so its own required-view errors
      // surface ahead of later IDs in this layout.
      ContentOrderListEmptyBinding binding_contentOrdersEmpty = ContentOrderListEmptyBinding.bind(contentOrdersEmpty);

      id = R.id.content_orders_error;
      View contentOrdersError = ViewBindings.findChildViewById(rootView, id);
      if (contentOrdersError == null) {
        break missingId;
      }
      LoadingErrorPageBinding binding_contentOrdersError = LoadingErrorPageBinding.bind(contentOrdersError);

      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.order_list_recyclerview;
      RecyclerView orderListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView,
          binding_contentOrdersEmpty, binding_contentOrdersError, loadingIndicatorView,
          orderListRecyclerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
