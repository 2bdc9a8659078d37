package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Footer of a filter group; only bind is offered, so the caller inflates the row itself.
 */
public final class ItemFilterGroupFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView showMore;

  private ItemFilterGroupFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView showMore) {
    this.rootView = rootView;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterGroupFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // A missing show_more leaves id set for the error below.
    missingId: {
      id = R.id.show_more;
      AppCompatTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemFilterGroupFooterBinding((LinearLayout) rootView, showMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
