package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * A view holder for the "product_load_error_with_cta.xml" layout file
 */
public final class ProductLoadErrorWithCtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView buttonText;

  @NonNull
  public final ArmourTextView message;

  @NonNull
  public final FrameLayout productLoadErrorCtaButton;

  @NonNull
  public final ImageView rectangle;

  private ProductLoadErrorWithCtaBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourTextView buttonText, @NonNull ArmourTextView message,
      @NonNull FrameLayout productLoadErrorCtaButton, @NonNull ImageView rectangle) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.message = message;
    this.productLoadErrorCtaButton = productLoadErrorCtaButton;
    this.rectangle = rectangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLoadErrorWithCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLoadErrorWithCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's own root.
    View root = inflater.inflate(R.layout.product_load_error_with_cta, parent, false);
    // Passing true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLoadErrorWithCtaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Children are checked in order; the first missing one leaves its id for the error.
    missingId: {
      id = R.id.button_text;
      ArmourTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.message;
      ArmourTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.product_load_error_cta_button;
      FrameLayout productLoadErrorCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (productLoadErrorCtaButton == null) {
        break missingId;
      }

      id = R.id.rectangle;
      ImageView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw.
      return new ProductLoadErrorWithCtaBinding((LinearLayout) rootView, buttonText, message,
          productLoadErrorCtaButton, rectangle);
    }
    // Converts the failed id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
