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
 * Binding for R.layout.item_checkout_summary_promo; the root LinearLayoutCompat is also exposed as
 * container.
 */
public final class ItemCheckoutSummaryPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  private ItemCheckoutSummaryPromoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutSummaryPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind below always receives the layout root.
    View root = inflater.inflate(R.layout.item_checkout_summary_promo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutSummaryPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup and can never be missing; a root of
      // another type throws ClassCastException before any id check.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // label is checked before value, so when both are missing the exception names label.
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // container and rootView refer to the same object.
      return new ItemCheckoutSummaryPromoBinding((LinearLayoutCompat) rootView, container, label,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
