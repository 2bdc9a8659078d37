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


public final class ListItemSwipeToDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView promoValue;

  private ListItemSwipeToDeleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView promoValue) {
    this.rootView = rootView;
    this.promoValue = promoValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwipeToDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root is added once, below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_swipe_to_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwipeToDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup fall through to one shared error path; id keeps the
    // last looked-up ID so the message names the missing view.
    missingId: {
      id = R.id.promo_value;
      AppCompatTextView promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; binding any other view throws
      // ClassCastException.
      return new ListItemSwipeToDeleteBinding((LinearLayoutCompat) rootView, promoValue);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
