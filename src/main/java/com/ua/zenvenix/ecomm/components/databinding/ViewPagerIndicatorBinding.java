package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;

/**
 * Binds a merge-style layout: its views are added straight into a caller-supplied parent, which
 * then serves as the root.
 */
public final class ViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout pagerIndicatorContainer;

  private ViewPagerIndicatorBinding(@NonNull View rootView,
      @NonNull LinearLayout pagerIndicatorContainer) {
    this.rootView = rootView;
    this.pagerIndicatorContainer = pagerIndicatorContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated views have no root of their own to stand alone
    // in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with attachment into parent, so the container becomes a child of parent.
    inflater.inflate(R.layout.view_pager_indicator, parent);
    // The parent is bound as the root and searched for the container; getRoot therefore returns
    // the caller's parent.
    return bind(parent);
  }

  @NonNull
  public static ViewPagerIndicatorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.pager_indicator_container;
      LinearLayout pagerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorContainer == null) {
        break missingId;
      }

      return new ViewPagerIndicatorBinding(rootView, pagerIndicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
