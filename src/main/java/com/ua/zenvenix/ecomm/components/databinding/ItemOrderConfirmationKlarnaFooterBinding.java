package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;

/**
 * Binds R.layout.item_order_confirmation_klarna_footer, which exposes no child views; only the
 * root is kept.
 */
public final class ItemOrderConfirmationKlarnaFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOrderConfirmationKlarnaFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationKlarnaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationKlarnaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_confirmation_klarna_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationKlarnaFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; any non-null view
    // passes as long as it is a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOrderConfirmationKlarnaFooterBinding((LinearLayout) rootView);
  }
}
