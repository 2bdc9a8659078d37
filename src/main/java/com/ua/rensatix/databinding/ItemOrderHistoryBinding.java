package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binds one row of the order history list. The bopis status and icon sit beside the regular status
 * and icon, four guidelines fix the edges, and three thumbnails plus the orderMore text show the
 * items.
 */
public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArmourTextView bopisOrderStatus;

  @NonNull
  public final AppCompatImageView bopisOrderStatusIcon;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final ArmourTextView orderDate;

  @NonNull
  public final AppCompatImageView orderListThumbImage1;

  @NonNull
  public final AppCompatImageView orderListThumbImage2;

  @NonNull
  public final AppCompatImageView orderListThumbImage3;

  @NonNull
  public final ArmourTextView orderMore;

  @NonNull
  public final ArmourTextView orderName;

  @NonNull
  public final ArmourTextView orderStatus;

  @NonNull
  public final AppCompatImageView orderStatusIcon;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final Guideline topGuide;

  private ItemOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArmourTextView bopisOrderStatus,
      @NonNull AppCompatImageView bopisOrderStatusIcon, @NonNull Guideline bottomGuide,
      @NonNull Guideline leftGuide, @NonNull ArmourTextView orderDate,
      @NonNull AppCompatImageView orderListThumbImage1,
      @NonNull AppCompatImageView orderListThumbImage2,
      @NonNull AppCompatImageView orderListThumbImage3, @NonNull ArmourTextView orderMore,
      @NonNull ArmourTextView orderName, @NonNull ArmourTextView orderStatus,
      @NonNull AppCompatImageView orderStatusIcon, @NonNull Guideline rightGuide,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bopisOrderStatus = bopisOrderStatus;
    this.bopisOrderStatusIcon = bopisOrderStatusIcon;
    this.bottomGuide = bottomGuide;
    this.leftGuide = leftGuide;
    this.orderDate = orderDate;
    this.orderListThumbImage1 = orderListThumbImage1;
    this.orderListThumbImage2 = orderListThumbImage2;
    this.orderListThumbImage3 = orderListThumbImage3;
    this.orderMore = orderMore;
    this.orderName = orderName;
    this.orderStatus = orderStatus;
    this.orderStatusIcon = orderStatusIcon;
    this.rightGuide = rightGuide;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached manually so that bind always receives the item
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id.
    int id;
    // Fourteen children are checked in turn, guidelines included. All of them must be in the
    // layout, because one absent view makes bind throw rather than leave a field null.
    missingId: {
      id = R.id.bopis_order_status;
      ArmourTextView bopisOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (bopisOrderStatus == null) {
        break missingId;
      }

      id = R.id.bopis_order_status_icon;
      AppCompatImageView bopisOrderStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bopisOrderStatusIcon == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.order_date;
      ArmourTextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_list_thumb_image1;
      AppCompatImageView orderListThumbImage1 = ViewBindings.findChildViewById(rootView, id);
      if (orderListThumbImage1 == null) {
        break missingId;
      }

      id = R.id.order_list_thumb_image2;
      AppCompatImageView orderListThumbImage2 = ViewBindings.findChildViewById(rootView, id);
      if (orderListThumbImage2 == null) {
        break missingId;
      }

      id = R.id.order_list_thumb_image3;
      AppCompatImageView orderListThumbImage3 = ViewBindings.findChildViewById(rootView, id);
      if (orderListThumbImage3 == null) {
        break missingId;
      }

      id = R.id.order_more;
      ArmourTextView orderMore = ViewBindings.findChildViewById(rootView, id);
      if (orderMore == null) {
        break missingId;
      }

      id = R.id.order_name;
      ArmourTextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_status;
      ArmourTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_status_icon;
      AppCompatImageView orderStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIcon == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemOrderHistoryBinding((ConstraintLayout) rootView, bopisOrderStatus,
          bopisOrderStatusIcon, bottomGuide, leftGuide, orderDate, orderListThumbImage1,
          orderListThumbImage2, orderListThumbImage3, orderMore, orderName, orderStatus,
          orderStatusIcon, rightGuide, topGuide);
    }
    // Reached only via break, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
