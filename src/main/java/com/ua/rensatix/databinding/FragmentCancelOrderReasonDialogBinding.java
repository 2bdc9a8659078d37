package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ua.rensatix.R;

/**
 * Holds the views of the cancel-reason dialog layout. Every field is set once by bind and is never
 * null afterward, because bind throws rather than building a binding with any view missing.
 */
public final class FragmentCancelOrderReasonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatRadioButton cancelReasonChangedMind;

  @NonNull
  public final AppCompatRadioButton cancelReasonMissingGcOrPromo;

  @NonNull
  public final AppCompatRadioButton cancelReasonOther;

  @NonNull
  public final AppCompatRadioButton cancelReasonShippingAddress;

  @NonNull
  public final AppCompatRadioButton cancelReasonWrongItemOrdered;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final RadioGroup radioGroupReasons;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final ScrollView scrollRadioButtons;

  @NonNull
  public final View textBackground;

  @NonNull
  public final TextInputEditText textInputComment;

  @NonNull
  public final AppCompatTextView title;

  private FragmentCancelOrderReasonDialogBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton cancel,
      @NonNull AppCompatRadioButton cancelReasonChangedMind,
      @NonNull AppCompatRadioButton cancelReasonMissingGcOrPromo,
      @NonNull AppCompatRadioButton cancelReasonOther,
      @NonNull AppCompatRadioButton cancelReasonShippingAddress,
      @NonNull AppCompatRadioButton cancelReasonWrongItemOrdered,
      @NonNull AppCompatImageView chevron, @NonNull Guideline leftGuide,
      @NonNull RadioGroup radioGroupReasons, @NonNull Guideline rightGuide,
      @NonNull AppCompatButton save, @NonNull ScrollView scrollRadioButtons,
      @NonNull View textBackground, @NonNull TextInputEditText textInputComment,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelReasonChangedMind = cancelReasonChangedMind;
    this.cancelReasonMissingGcOrPromo = cancelReasonMissingGcOrPromo;
    this.cancelReasonOther = cancelReasonOther;
    this.cancelReasonShippingAddress = cancelReasonShippingAddress;
    this.cancelReasonWrongItemOrdered = cancelReasonWrongItemOrdered;
    this.chevron = chevron;
    this.leftGuide = leftGuide;
    this.radioGroupReasons = radioGroupReasons;
    this.rightGuide = rightGuide;
    this.save = save;
    this.scrollRadioButtons = scrollRadioButtons;
    this.textBackground = textBackground;
    this.textInputComment = textInputComment;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and stops at the first one not
   * found. rootView must be the ConstraintLayout root of this layout, or the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentCancelOrderReasonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // A labeled block lets each failed lookup jump straight to the error path. When the jump
    // happens, id still names the view that failed.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_reason_changed_mind;
      AppCompatRadioButton cancelReasonChangedMind = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonChangedMind == null) {
        break missingId;
      }

      id = R.id.cancel_reason_missing_gc_or_promo;
      AppCompatRadioButton cancelReasonMissingGcOrPromo = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonMissingGcOrPromo == null) {
        break missingId;
      }

      id = R.id.cancel_reason_other;
      AppCompatRadioButton cancelReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonOther == null) {
        break missingId;
      }

      id = R.id.cancel_reason_shipping_address;
      AppCompatRadioButton cancelReasonShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonShippingAddress == null) {
        break missingId;
      }

      id = R.id.cancel_reason_wrong_item_ordered;
      AppCompatRadioButton cancelReasonWrongItemOrdered = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonWrongItemOrdered == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      // Each radio button is found by searching from rootView, not from the group, so a reason
      // button moved out of radioGroupReasons still binds here.
      id = R.id.radio_group_reasons;
      RadioGroup radioGroupReasons = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupReasons == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_radio_buttons;
      ScrollView scrollRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (scrollRadioButtons == null) {
        break missingId;
      }

      // This is looked up as a plain View, so any widget type under this id satisfies the lookup.
      id = R.id.text_background;
      View textBackground = ViewBindings.findChildViewById(rootView, id);
      if (textBackground == null) {
        break missingId;
      }

      id = R.id.text_input_comment;
      TextInputEditText textInputComment = ViewBindings.findChildViewById(rootView, id);
      if (textInputComment == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast assumes the inflated root is a
      // ConstraintLayout.
      return new FragmentCancelOrderReasonDialogBinding((ConstraintLayout) rootView, cancel,
          cancelReasonChangedMind, cancelReasonMissingGcOrPromo, cancelReasonOther,
          cancelReasonShippingAddress, cancelReasonWrongItemOrdered, chevron, leftGuide,
          radioGroupReasons, rightGuide, save, scrollRadioButtons, textBackground, textInputComment,
          title);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, and that
    // exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
