package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.rensatix.R;

/**
 * Binds the empty order list layout and its start shopping button.
 */
public final class ContentOrderListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourButton startShopping;

  private ContentOrderListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourButton startShopping) {
    this.rootView = rootView;
    this.startShopping = startShopping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws if rootView has no start_shopping child. The root must be a LinearLayout, or the cast
   * throws.
   */
  @NonNull
  public static ContentOrderListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_shopping;
      ArmourButton startShopping = ViewBindings.findChildViewById(rootView, id);
      if (startShopping == null) {
        break missingId;
      }

      return new ContentOrderListEmptyBinding((LinearLayout) rootView, startShopping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
