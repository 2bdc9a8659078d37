package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_size_preference_selection, with a single required child.
 */
public final class ItemSizePreferenceSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton selectionIndicator;

  private ItemSizePreferenceSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton selectionIndicator) {
    this.rootView = rootView;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizePreferenceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent while the item root is
    // returned.
    View root = inflater.inflate(R.layout.item_size_preference_selection, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizePreferenceSelectionBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain check replaces the labeled block used for multi-view
    // layouts.
    int id = R.id.selection_indicator;
    @Nullable AppCompatRadioButton selectionIndicator = ViewBindings.findChildViewById(rootView, id);
    if (selectionIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes a ConstraintLayout root; another root type throws ClassCastException.
    return new ItemSizePreferenceSelectionBinding((ConstraintLayout) rootView, selectionIndicator);
  }
}
