package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds the list_item_returns_header layout, whose root is a LinearLayoutCompat holding the order
 * number and title text views.
 */
public final class ListItemReturnsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final AppCompatTextView returnsTitle;

  private ListItemReturnsHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView orderNumber, @NonNull AppCompatTextView returnsTitle) {
    this.rootView = rootView;
    this.orderNumber = orderNumber;
    this.returnsTitle = returnsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReturnsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; parent supplies layout params and is attached only when
    // attachToParent is true, and then must not be null.
    View root = inflater.inflate(R.layout.list_item_returns_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReturnsHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Lookups run in field order, so when both views are missing only order_number is named in the
    // exception.
    missingId: {
      id = R.id.order_number;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.returns_title;
      AppCompatTextView returnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnsTitle == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayoutCompat; any other root fails
      // with ClassCastException.
      return new ListItemReturnsHeaderBinding((LinearLayoutCompat) rootView, orderNumber,
          returnsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
