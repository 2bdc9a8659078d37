package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Holds the views of the fragment_checkout_gift_order layout; every field is set once in the
 * constructor and never null after bind returns.
 */
public final class FragmentCheckoutGiftOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final TextInputLayout giftMessage;

  @NonNull
  public final TextInputEditText giftMessageEdit;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCheckoutGiftOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView giftIcon, @NonNull TextInputLayout giftMessage,
      @NonNull TextInputEditText giftMessageEdit, @NonNull AnimatedImageView loadingIndicator,
      @NonNull MaterialButton save, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.giftIcon = giftIcon;
    this.giftMessage = giftMessage;
    this.giftMessageEdit = giftMessageEdit;
    this.loadingIndicator = loadingIndicator;
    this.save = save;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutGiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; a true attachToParent then
    // adds the root once below.
    View root = inflater.inflate(R.layout.fragment_checkout_gift_order, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException when
    // addView is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutGiftOrderBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id here is giftIcon, in camel case unlike the other ids, so renaming it in the layout
      // means changing this lookup too.
      id = R.id.giftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      // giftMessage and giftMessageEdit are looked up separately by id, so both must keep their
      // own ids in the layout.
      id = R.id.gift_message;
      TextInputLayout giftMessage = ViewBindings.findChildViewById(rootView, id);
      if (giftMessage == null) {
        break missingId;
      }

      id = R.id.gift_message_edit;
      TextInputEditText giftMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageEdit == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is changed from a ConstraintLayout;
      // only missing children reach the message below.
      return new FragmentCheckoutGiftOrderBinding((ConstraintLayout) rootView, divider, giftIcon,
          giftMessage, giftMessageEdit, loadingIndicator, save, scrollView, subtitle, title,
          toolbar);
    }
    // id still holds the value of the lookup that failed, so getResourceName reports that exact
    // view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
