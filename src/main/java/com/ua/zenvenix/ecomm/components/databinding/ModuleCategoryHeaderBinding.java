package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Binding for module_category_header, whose views are merged straight into the given parent, so
 * the root is the parent itself.
 */
public final class ModuleCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ArmourTextView categoryHeaderText;

  @NonNull
  public final LinearLayout container;

  private ModuleCategoryHeaderBinding(@NonNull View rootView,
      @NonNull ArmourTextView categoryHeaderText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.categoryHeaderText = categoryHeaderText;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and then searched for its
    // children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and binding the parent rather than the returned
    // view keeps the root as that container.
    inflater.inflate(R.layout.module_category_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleCategoryHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.category_header_text;
      ArmourTextView categoryHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ModuleCategoryHeaderBinding(rootView, categoryHeaderText, container);
    }
    // Reports the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
