package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds the product DNA layout; all four views are required, and a missing one throws before
 * construction.
 */
public final class FragmentProductDnaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final AppCompatTextView fitAndCare;

  @NonNull
  public final AppCompatTextView productDna;

  @NonNull
  public final AppCompatTextView productSpecs;

  private FragmentProductDnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dragHandle, @NonNull AppCompatTextView fitAndCare,
      @NonNull AppCompatTextView productDna, @NonNull AppCompatTextView productSpecs) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.fitAndCare = fitAndCare;
    this.productDna = productDna;
    this.productSpecs = productSpecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDnaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same labeled-block pattern is used: id keeps the last attempted ID so the failure
      // message can name it.
      id = R.id.drag_handle;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.fit_and_care;
      AppCompatTextView fitAndCare = ViewBindings.findChildViewById(rootView, id);
      if (fitAndCare == null) {
        break missingId;
      }

      id = R.id.product_dna;
      AppCompatTextView productDna = ViewBindings.findChildViewById(rootView, id);
      if (productDna == null) {
        break missingId;
      }

      id = R.id.product_specs;
      AppCompatTextView productSpecs = ViewBindings.findChildViewById(rootView, id);
      if (productSpecs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentProductDnaBinding((ConstraintLayout) rootView, dragHandle, fitAndCare,
          productDna, productSpecs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
