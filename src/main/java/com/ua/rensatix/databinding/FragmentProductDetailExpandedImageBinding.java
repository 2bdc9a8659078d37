package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ua.rensatix.R;

/**
 * Binds the expanded product image screen; there is only bind, so the view must already be
 * inflated by the caller.
 */
public final class FragmentProductDetailExpandedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout imageCarouselTabLayout;

  @NonNull
  public final ViewPager2 imageCarouselViewPager;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProductDetailExpandedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout imageCarouselTabLayout, @NonNull ViewPager2 imageCarouselViewPager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageCarouselTabLayout = imageCarouselTabLayout;
    this.imageCarouselViewPager = imageCarouselViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailExpandedImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing ID, and the exception names only that one.
      id = R.id.image_carousel_tab_layout;
      TabLayout imageCarouselTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselTabLayout == null) {
        break missingId;
      }

      id = R.id.image_carousel_view_pager;
      ViewPager2 imageCarouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentProductDetailExpandedImageBinding((ConstraintLayout) rootView,
          imageCarouselTabLayout, imageCarouselViewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
