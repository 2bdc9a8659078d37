package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds the six title and value text views of R.layout.list_item_return_confirmation_footer.
 */
public final class ListItemReturnConfirmationFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subtotalTitle;

  @NonNull
  public final AppCompatTextView subtotalValue;

  @NonNull
  public final AppCompatTextView taxesTitle;

  @NonNull
  public final AppCompatTextView taxesValue;

  @NonNull
  public final AppCompatTextView totalTitle;

  @NonNull
  public final AppCompatTextView totalValue;

  private ListItemReturnConfirmationFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subtotalTitle, @NonNull AppCompatTextView subtotalValue,
      @NonNull AppCompatTextView taxesTitle, @NonNull AppCompatTextView taxesValue,
      @NonNull AppCompatTextView totalTitle, @NonNull AppCompatTextView totalValue) {
    this.rootView = rootView;
    this.subtotalTitle = subtotalTitle;
    this.subtotalValue = subtotalValue;
    this.taxesTitle = taxesTitle;
    this.taxesValue = taxesValue;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReturnConfirmationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets its layout params apply to the root without adding
    // it yet.
    View root = inflater.inflate(R.layout.list_item_return_confirmation_footer, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, where a null parent would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReturnConfirmationFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.subtotal_title;
      AppCompatTextView subtotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTitle == null) {
        break missingId;
      }

      id = R.id.subtotal_value;
      AppCompatTextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.taxes_title;
      AppCompatTextView taxesTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxesTitle == null) {
        break missingId;
      }

      id = R.id.taxes_value;
      AppCompatTextView taxesValue = ViewBindings.findChildViewById(rootView, id);
      if (taxesValue == null) {
        break missingId;
      }

      id = R.id.total_title;
      AppCompatTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.total_value;
      AppCompatTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // All six lookups succeeded on this path, so every field is non-null.
      return new ListItemReturnConfirmationFooterBinding((ConstraintLayout) rootView, subtotalTitle,
          subtotalValue, taxesTitle, taxesValue, totalTitle, totalValue);
    }
    // getResourceName gives the full name of the id, which makes the message point at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
