package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binding for the loyalty header row; both the logo and the message must be present in the layout.
 */
public final class OrderDetailItemLoyaltyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loyaltyLogo;

  @NonNull
  public final AppCompatTextView loyaltyMessage;

  private OrderDetailItemLoyaltyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loyaltyLogo, @NonNull AppCompatTextView loyaltyMessage) {
    this.rootView = rootView;
    this.loyaltyLogo = loyaltyLogo;
    this.loyaltyMessage = loyaltyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemLoyaltyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the parent's layout params without attaching
    // twice. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.order_detail_item_loyalty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemLoyaltyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyalty_logo;
      AppCompatImageView loyaltyLogo = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLogo == null) {
        break missingId;
      }

      id = R.id.loyalty_message;
      AppCompatTextView loyaltyMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMessage == null) {
        break missingId;
      }

      return new OrderDetailItemLoyaltyHeaderBinding((ConstraintLayout) rootView, loyaltyLogo,
          loyaltyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
