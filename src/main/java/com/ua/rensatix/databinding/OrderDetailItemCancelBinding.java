package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds the order detail cancel layout: a button, header and body text, and a constraint Group
 * within a ConstraintLayout root.
 */
public final class OrderDetailItemCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancelOrder;

  @NonNull
  public final AppCompatTextView cancelOrderSupportBody;

  /**
   * Group is a ConstraintLayout helper; its visibility is applied to the views it references, so
   * hiding it hides the support header and body it lists rather than a container.
   */
  @NonNull
  public final Group cancelOrderSupportGroup;

  @NonNull
  public final AppCompatTextView cancelOrderSupportHeader;

  private OrderDetailItemCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancelOrder,
      @NonNull AppCompatTextView cancelOrderSupportBody, @NonNull Group cancelOrderSupportGroup,
      @NonNull AppCompatTextView cancelOrderSupportHeader) {
    this.rootView = rootView;
    this.buttonCancelOrder = buttonCancelOrder;
    this.cancelOrderSupportBody = cancelOrderSupportBody;
    this.cancelOrderSupportGroup = cancelOrderSupportGroup;
    this.cancelOrderSupportHeader = cancelOrderSupportHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_detail_item_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemCancelBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.button_cancel_order;
      AppCompatButton buttonCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelOrder == null) {
        break missingId;
      }

      id = R.id.cancel_order_support_body;
      AppCompatTextView cancelOrderSupportBody = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderSupportBody == null) {
        break missingId;
      }

      // The Group needs an ID in the layout like any other child; without it binding fails even
      // though the group draws nothing itself.
      id = R.id.cancel_order_support_group;
      Group cancelOrderSupportGroup = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderSupportGroup == null) {
        break missingId;
      }

      id = R.id.cancel_order_support_header;
      AppCompatTextView cancelOrderSupportHeader = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderSupportHeader == null) {
        break missingId;
      }

      // Cast assumes a ConstraintLayout root; another root type throws ClassCastException after
      // all four lookups succeed.
      return new OrderDetailItemCancelBinding((ConstraintLayout) rootView, buttonCancelOrder,
          cancelOrderSupportBody, cancelOrderSupportGroup, cancelOrderSupportHeader);
    }
    // The first of the four IDs found missing, in field order, is named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
