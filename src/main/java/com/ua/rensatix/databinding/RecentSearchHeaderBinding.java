package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds an already-inflated header; it has no inflate method, so callers must inflate the layout
 * themselves.
 */
public final class RecentSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView recentSearchClearBtn;

  @NonNull
  public final ConstraintLayout recentSearchHeader;

  @NonNull
  public final AppCompatTextView recentSearchHeaderText;

  private RecentSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView recentSearchClearBtn,
      @NonNull ConstraintLayout recentSearchHeader,
      @NonNull AppCompatTextView recentSearchHeaderText) {
    this.rootView = rootView;
    this.recentSearchClearBtn = recentSearchClearBtn;
    this.recentSearchHeader = recentSearchHeader;
    this.recentSearchHeaderText = recentSearchHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recent_search_clear_btn;
      AppCompatTextView recentSearchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchClearBtn == null) {
        break missingId;
      }

      // The header field is the root itself, so it needs no lookup and can never be the missing
      // view.
      ConstraintLayout recentSearchHeader = (ConstraintLayout) rootView;

      // Checked after the clear button, so if both are absent only the clear button id is
      // reported.
      id = R.id.recent_search_header_text;
      AppCompatTextView recentSearchHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchHeaderText == null) {
        break missingId;
      }

      return new RecentSearchHeaderBinding((ConstraintLayout) rootView, recentSearchClearBtn,
          recentSearchHeader, recentSearchHeaderText);
    }
    // Names the missing child in the exception for a layout that lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
