package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ua.rensatix.R;

/**
 * Views of the account screen. Every field is non-null because only bind creates an instance,
 * after all lookups succeed.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final View fillSpace;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull AppCompatImageView downArrow,
      @NonNull View fillSpace, @NonNull View shadow, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.downArrow = downArrow;
    this.fillSpace = fillSpace;
    this.shadow = shadow;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent can supply layout params. The view is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and only the first missing ID is reported.
    missingId: {
      // accountLayout is the root view itself. The cast runs before any lookup, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout accountLayout = (ConstraintLayout) rootView;

      id = R.id.down_arrow;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.fill_space;
      View fillSpace = ViewBindings.findChildViewById(rootView, id);
      if (fillSpace == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentAccountBinding((ConstraintLayout) rootView, accountLayout, downArrow,
          fillSpace, shadow, tabs, viewpager);
    }
    // The resource name makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
