package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ua.rensatix.R;

/**
 * Binds R.layout.item_carousel_module; the root is a ConstraintLayout and the four child views are
 * all required.
 */
public final class ItemCarouselModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView forYouCarouselRecycler;

  @NonNull
  public final TabLayout forYouCarouselTabLayout;

  @NonNull
  public final AppCompatTextView headLine;

  @NonNull
  public final AppCompatTextView subHeadLine;

  private ItemCarouselModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView forYouCarouselRecycler, @NonNull TabLayout forYouCarouselTabLayout,
      @NonNull AppCompatTextView headLine, @NonNull AppCompatTextView subHeadLine) {
    this.rootView = rootView;
    this.forYouCarouselRecycler = forYouCarouselRecycler;
    this.forYouCarouselTabLayout = forYouCarouselTabLayout;
    this.headLine = headLine;
    this.subHeadLine = subHeadLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate addView, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_carousel_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.for_you_carousel_recycler;
      RecyclerView forYouCarouselRecycler = ViewBindings.findChildViewById(rootView, id);
      if (forYouCarouselRecycler == null) {
        break missingId;
      }

      id = R.id.for_you_carousel_tab_layout;
      TabLayout forYouCarouselTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (forYouCarouselTabLayout == null) {
        break missingId;
      }

      id = R.id.head_line;
      AppCompatTextView headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.sub_head_line;
      AppCompatTextView subHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (subHeadLine == null) {
        break missingId;
      }

      return new ItemCarouselModuleBinding((ConstraintLayout) rootView, forYouCarouselRecycler,
          forYouCarouselTabLayout, headLine, subHeadLine);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
