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
 * Binding for R.layout.item_size_swatch, with productSize as its only required child.
 */
public final class ItemSizeSwatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView productSize;

  private ItemSizeSwatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView productSize) {
    this.rootView = rootView;
    this.productSize = productSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent provides layout params only and the returned view is the item
    // root.
    View root = inflater.inflate(R.layout.item_size_swatch, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeSwatchBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; the missing id is reported directly.
    int id = R.id.product_size;
    @Nullable AppCompatTextView productSize = ViewBindings.findChildViewById(rootView, id);
    if (productSize == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
    return new ItemSizeSwatchBinding((ConstraintLayout) rootView, productSize);
  }
}
