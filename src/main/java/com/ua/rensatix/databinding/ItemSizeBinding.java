package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_size, whose root is a LinearLayout rather than a ConstraintLayout.
 */
public final class ItemSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView infoHeader;

  @NonNull
  public final AppCompatImageView selectionIndicator;

  @NonNull
  public final AppCompatTextView size;

  private ItemSizeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView infoHeader,
      @NonNull AppCompatImageView selectionIndicator, @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.infoHeader = infoHeader;
    this.selectionIndicator = selectionIndicator;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent provides layout params only and the returned view stays the
    // item root.
    View root = inflater.inflate(R.layout.item_size, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The first missing view breaks out, so the error names only that id and skips later checks.
    missingId: {
      id = R.id.info_header;
      AppCompatTextView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.selection_indicator;
      AppCompatImageView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ItemSizeBinding((LinearLayout) rootView, infoHeader, selectionIndicator, size);
    }
    // Only reached via break, with id on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
