package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ua.rensatix.R;

/**
 * The layout is a lone text view, so the root and prefsCategoryTitle are one view.
 */
public final class ItemForYouPrefsCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView prefsCategoryTitle;

  private ItemForYouPrefsCategoryTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView prefsCategoryTitle) {
    this.rootView = rootView;
    this.prefsCategoryTitle = prefsCategoryTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouPrefsCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only provides layout params.
    View root = inflater.inflate(R.layout.item_for_you_prefs_category_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouPrefsCategoryTitleBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title itself; the cast throws if it is not an AppCompatTextView.
    AppCompatTextView prefsCategoryTitle = (AppCompatTextView) rootView;

    return new ItemForYouPrefsCategoryTitleBinding((AppCompatTextView) rootView,
        prefsCategoryTitle);
  }
}
