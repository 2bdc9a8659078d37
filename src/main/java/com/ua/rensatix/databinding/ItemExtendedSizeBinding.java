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
 * Binding for item_extended_size, whose only required child is the extendedSize text view.
 */
public final class ItemExtendedSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView extendedSize;

  private ItemExtendedSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView extendedSize) {
    this.rootView = rootView;
    this.extendedSize = extendedSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_extended_size, parent, false);
    if (attachToParent) {
      // Needs a non-null parent in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedSizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // If extended_size is absent, id still holds it for the error.
    missingId: {
      id = R.id.extended_size;
      AppCompatTextView extendedSize = ViewBindings.findChildViewById(rootView, id);
      if (extendedSize == null) {
        break missingId;
      }

      // The cast throws if the root is not a ConstraintLayout.
      return new ItemExtendedSizeBinding((ConstraintLayout) rootView, extendedSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
