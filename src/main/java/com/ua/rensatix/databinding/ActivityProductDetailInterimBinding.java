package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the back button and the fragment container of activity_product_detail_interim.
 */
public final class ActivityProductDetailInterimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backArrow;

  @NonNull
  public final FragmentContainerView productDetailHostFragment;

  private ActivityProductDetailInterimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backArrow,
      @NonNull FragmentContainerView productDetailHostFragment) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.productDetailHostFragment = productDetailHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailInterimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailInterimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the addView below decides, using parent only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_product_detail_interim, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailInterimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_arrow;
      AppCompatImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.product_detail_host_fragment;
      FragmentContainerView productDetailHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (productDetailHostFragment == null) {
        break missingId;
      }

      return new ActivityProductDetailInterimBinding((ConstraintLayout) rootView, backArrow,
          productDetailHostFragment);
    }
    // Resolves the failing id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
