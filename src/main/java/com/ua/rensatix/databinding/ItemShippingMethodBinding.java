package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_shipping_method, holding the four children bind requires.
 */
public final class ItemShippingMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView estimatedArrival;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView title;

  private ItemShippingMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView estimatedArrival, @NonNull AppCompatTextView price,
      @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.estimatedArrival = estimatedArrival;
    this.price = price;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout params; attaching afterwards keeps the
    // returned view the item root.
    View root = inflater.inflate(R.layout.item_shipping_method, parent, false);
    // A true attachToParent with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The first absent view breaks out, so the error names only that id and later views are not
    // checked.
    missingId: {
      id = R.id.estimated_arrival;
      AppCompatTextView estimatedArrival = ViewBindings.findChildViewById(rootView, id);
      if (estimatedArrival == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemShippingMethodBinding((ConstraintLayout) rootView, estimatedArrival, price,
          radioButton, title);
    }
    // Reached only by a break, with id left on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
