package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds recent_search_item, whose root doubles as the recentSearchItem field.
 */
public final class RecentSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recentSearchItem;

  @NonNull
  public final AppCompatTextView recentSearchItemText;

  private RecentSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recentSearchItem, @NonNull AppCompatTextView recentSearchItemText) {
    this.rootView = rootView;
    this.recentSearchItem = recentSearchItem;
    this.recentSearchItemText = recentSearchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params and attaches only on request; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as the item view without a lookup, so a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout recentSearchItem = (LinearLayout) rootView;

      // The text view is the only lookup, so it is the only id this method can report missing.
      id = R.id.recent_search_item_text;
      AppCompatTextView recentSearchItemText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchItemText == null) {
        break missingId;
      }

      return new RecentSearchItemBinding((LinearLayout) rootView, recentSearchItem,
          recentSearchItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
