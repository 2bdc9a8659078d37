package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binding for a layout whose root is a LinearLayout, and it holds one required text view.
 */
public final class SearchEmptyResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptySearchResultsLayout;

  @NonNull
  public final ArmourTextView searchNoResultText;

  private SearchEmptyResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptySearchResultsLayout,
      @NonNull ArmourTextView searchNoResultText) {
    this.rootView = rootView;
    this.emptySearchResultsLayout = emptySearchResultsLayout;
    this.searchNoResultText = searchNoResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyResultsBinding bind(@NonNull View rootView) {
    // The root itself is exposed as emptySearchResultsLayout, so the cast throws
    // ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout emptySearchResultsLayout = (LinearLayout) rootView;

    ArmourTextView searchNoResultText = ViewBindings.findChildViewById(rootView, R.id.search_no_result_text);
    // A missing child fails fast with the resource name in the message instead of leaving a null
    // field.
    if (searchNoResultText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.search_no_result_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SearchEmptyResultsBinding((LinearLayout) rootView, emptySearchResultsLayout,
        searchNoResultText);
  }
}
