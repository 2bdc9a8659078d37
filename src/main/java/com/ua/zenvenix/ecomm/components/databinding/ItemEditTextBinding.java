package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.ExtendedEditText;

/**
 * Holds the views of R.layout.item_edit_text; every field is looked up once in bind and is never
 * null afterwards.
 */
public final class ItemEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedEditText editText;

  @NonNull
  public final ArmourTextView errorTextView;

  @NonNull
  public final ArmourTextView helperTextView;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ItemEditTextBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ExtendedEditText editText, @NonNull ArmourTextView errorTextView,
      @NonNull ArmourTextView helperTextView, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.editText = editText;
    this.errorTextView = errorTextView;
    this.helperTextView = helperTextView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; the view is added
    // below only when asked, so a null parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.item_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so a break leaves id naming the first view not
    // found and the message below reports it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_text;
      ExtendedEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      ArmourTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.helper_text_view;
      ArmourTextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must stay a LinearLayout or this
      // throws ClassCastException.
      return new ItemEditTextBinding((LinearLayout) rootView, divider, editText, errorTextView,
          helperTextView, textInputLayout);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // "package:type/name" for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
