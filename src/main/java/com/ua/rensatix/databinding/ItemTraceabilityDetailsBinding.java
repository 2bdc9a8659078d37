package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the key and value text views of one item_traceability_details row.
 */
public final class ItemTraceabilityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tracePropertyKey;

  @NonNull
  public final AppCompatTextView tracePropertyValue;

  private ItemTraceabilityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tracePropertyKey, @NonNull AppCompatTextView tracePropertyValue) {
    this.rootView = rootView;
    this.tracePropertyKey = tracePropertyKey;
    this.tracePropertyValue = tracePropertyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraceabilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_traceability_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraceabilityDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Key is looked up before value, so when both are missing only the key's id is reported.
    missingId: {
      id = R.id.trace_property_key;
      AppCompatTextView tracePropertyKey = ViewBindings.findChildViewById(rootView, id);
      if (tracePropertyKey == null) {
        break missingId;
      }

      id = R.id.trace_property_value;
      AppCompatTextView tracePropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (tracePropertyValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTraceabilityDetailsBinding((ConstraintLayout) rootView, tracePropertyKey,
          tracePropertyValue);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
