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
 * Binds the return-detail layout, including two included sub-layouts exposed as their own
 * bindings.
 */
public final class FragmentReturnDetailBinding implements ViewBinding {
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

  private FragmentReturnDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentOrderListEmptyBinding contentOrdersEmpty,
      @NonNull LoadingErrorPageBinding contentOrdersError,
      @NonNull LoadingIndicatorView loadingIndicatorView,
      @NonNull RecyclerView orderListRecyclerview, @NonNull Toolbar toolbar) {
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

  /**
   * The first missing view, in the order below, decides which id the exception reports.
   */
  @NonNull
  public static FragmentReturnDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_orders_empty;
      View contentOrdersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contentOrdersEmpty == null) {
        break missingId;
      }
      // The included view is bound right away, so a child missing inside it throws from the nested
      // bind, not from this method.
      ContentOrderListEmptyBinding binding_contentOrdersEmpty = ContentOrderListEmptyBinding.bind(contentOrdersEmpty);

      id = R.id.content_orders_error;
      View contentOrdersError = ViewBindings.findChildViewById(rootView, id);
      if (contentOrdersError == null) {
        break missingId;
      }
      // As above: a fault inside the error-page include surfaces from
      // LoadingErrorPageBinding.bind.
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

      // Root must be a ConstraintLayout or the cast fails.
      return new FragmentReturnDetailBinding((ConstraintLayout) rootView,
          binding_contentOrdersEmpty, binding_contentOrdersError, loadingIndicatorView,
          orderListRecyclerview, toolbar);
    }
    // The id left from the failed lookup names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
