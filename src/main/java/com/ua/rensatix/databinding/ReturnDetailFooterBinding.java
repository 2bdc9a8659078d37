package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binds the views of the return_detail_footer layout, whose root must be a LinearLayout; every
 * field is resolved once in bind and never null afterwards.
 */
public final class ReturnDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView returnDetailsFooterSubtotal;

  @NonNull
  public final ArmourTextView returnDetailsFooterSubtotalValue;

  @NonNull
  public final ArmourTextView returnDetailsFooterTaxes;

  @NonNull
  public final ArmourTextView returnDetailsFooterTotal;

  @NonNull
  public final ArmourTextView returnDetailsKlarnaMessage;

  private ReturnDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourTextView returnDetailsFooterSubtotal,
      @NonNull ArmourTextView returnDetailsFooterSubtotalValue,
      @NonNull ArmourTextView returnDetailsFooterTaxes,
      @NonNull ArmourTextView returnDetailsFooterTotal,
      @NonNull ArmourTextView returnDetailsKlarnaMessage) {
    this.rootView = rootView;
    this.returnDetailsFooterSubtotal = returnDetailsFooterSubtotal;
    this.returnDetailsFooterSubtotalValue = returnDetailsFooterSubtotalValue;
    this.returnDetailsFooterTaxes = returnDetailsFooterTaxes;
    this.returnDetailsFooterTotal = returnDetailsFooterTotal;
    this.returnDetailsKlarnaMessage = returnDetailsKlarnaMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root keeps the parent's layout params but is added
    // only below, and only when asked.
    View root = inflater.inflate(R.layout.return_detail_footer, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null even though it is marked @Nullable, or
      // this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order; the first missing one breaks out with id still holding
    // its resource id, which the error message reports.
    missingId: {
      id = R.id.return_details_footer_subtotal;
      ArmourTextView returnDetailsFooterSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsFooterSubtotal == null) {
        break missingId;
      }

      id = R.id.return_details_footer_subtotal_value;
      ArmourTextView returnDetailsFooterSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsFooterSubtotalValue == null) {
        break missingId;
      }

      id = R.id.return_details_footer_taxes;
      ArmourTextView returnDetailsFooterTaxes = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsFooterTaxes == null) {
        break missingId;
      }

      id = R.id.return_details_footer_total;
      ArmourTextView returnDetailsFooterTotal = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsFooterTotal == null) {
        break missingId;
      }

      id = R.id.return_details_klarna_message;
      ArmourTextView returnDetailsKlarnaMessage = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsKlarnaMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ReturnDetailFooterBinding((LinearLayout) rootView, returnDetailsFooterSubtotal,
          returnDetailsFooterSubtotalValue, returnDetailsFooterTaxes, returnDetailsFooterTotal,
          returnDetailsKlarnaMessage);
    }
    // getResourceName turns the failing id into its full name, for example a package:id/entry
    // form, so the exception names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
