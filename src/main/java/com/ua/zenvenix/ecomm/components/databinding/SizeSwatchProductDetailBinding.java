package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Binds a RelativeLayout root holding one required ArmourTextView label.
 */
public final class SizeSwatchProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArmourTextView sizeSwatchProductDetailLabel;

  private SizeSwatchProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ArmourTextView sizeSwatchProductDetailLabel) {
    this.rootView = rootView;
    this.sizeSwatchProductDetailLabel = sizeSwatchProductDetailLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSwatchProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeSwatchProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so the returned root is this layout's view, not the parent;
    // attaching happens only afterwards.
    View root = inflater.inflate(R.layout.size_swatch_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeSwatchProductDetailBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // The labeled block lets every lookup failure share one error path that names the missing ID.
    missingId: {
      // id is set before the lookup so the error path below reports the view that was actually
      // missing.
      id = R.id.size_swatch_product_detail_label;
      ArmourTextView sizeSwatchProductDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeSwatchProductDetailLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SizeSwatchProductDetailBinding((RelativeLayout) rootView,
          sizeSwatchProductDetailLabel);
    }
    // Resolves the numeric ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
