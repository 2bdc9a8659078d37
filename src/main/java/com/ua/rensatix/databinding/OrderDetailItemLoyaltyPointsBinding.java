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
 * Binding for the loyalty points row. All four views are required and are found once here.
 */
public final class OrderDetailItemLoyaltyPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView excludingReturnsAndExchanges;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final AppCompatImageView uaLogo;

  @NonNull
  public final AppCompatTextView uaPointsEarned;

  private OrderDetailItemLoyaltyPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView excludingReturnsAndExchanges, @NonNull AppCompatTextView points,
      @NonNull AppCompatImageView uaLogo, @NonNull AppCompatTextView uaPointsEarned) {
    this.rootView = rootView;
    this.excludingReturnsAndExchanges = excludingReturnsAndExchanges;
    this.points = points;
    this.uaLogo = uaLogo;
    this.uaPointsEarned = uaPointsEarned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. It is required to be non-null when attachToParent is
    // true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.order_detail_item_loyalty_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemLoyaltyPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.excluding_returns_and_exchanges;
      AppCompatTextView excludingReturnsAndExchanges = ViewBindings.findChildViewById(rootView, id);
      if (excludingReturnsAndExchanges == null) {
        break missingId;
      }

      id = R.id.points;
      AppCompatTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.ua_logo;
      AppCompatImageView uaLogo = ViewBindings.findChildViewById(rootView, id);
      if (uaLogo == null) {
        break missingId;
      }

      id = R.id.ua_points_earned;
      AppCompatTextView uaPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (uaPointsEarned == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new OrderDetailItemLoyaltyPointsBinding((ConstraintLayout) rootView,
          excludingReturnsAndExchanges, points, uaLogo, uaPointsEarned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
