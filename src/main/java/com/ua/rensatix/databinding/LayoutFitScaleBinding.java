package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for a merge-style layout: its views are added straight into a given parent, so the root
 * is that parent.
 */
public final class LayoutFitScaleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fitScale;

  @NonNull
  public final View fitScaleIndicator;

  @NonNull
  public final AppCompatTextView fitScaleLabelCenter;

  @NonNull
  public final AppCompatTextView fitScaleLabelLeft;

  @NonNull
  public final AppCompatTextView fitScaleLabelRight;

  @NonNull
  public final AppCompatTextView fitScaleTitle;

  @NonNull
  public final View lowerFitScaleDivider;

  @NonNull
  public final AppCompatTextView scaleFitMessage;

  @NonNull
  public final AppCompatTextView scaleFitModel;

  private LayoutFitScaleBinding(@NonNull View rootView, @NonNull View fitScale,
      @NonNull View fitScaleIndicator, @NonNull AppCompatTextView fitScaleLabelCenter,
      @NonNull AppCompatTextView fitScaleLabelLeft,
      @NonNull AppCompatTextView fitScaleLabelRight, @NonNull AppCompatTextView fitScaleTitle,
      @NonNull View lowerFitScaleDivider, @NonNull AppCompatTextView scaleFitMessage,
      @NonNull AppCompatTextView scaleFitModel) {
    this.rootView = rootView;
    this.fitScale = fitScale;
    this.fitScaleIndicator = fitScaleIndicator;
    this.fitScaleLabelCenter = fitScaleLabelCenter;
    this.fitScaleLabelLeft = fitScaleLabelLeft;
    this.fitScaleLabelRight = fitScaleLabelRight;
    this.fitScaleTitle = fitScaleTitle;
    this.lowerFitScaleDivider = lowerFitScaleDivider;
    this.scaleFitMessage = scaleFitMessage;
    this.scaleFitModel = scaleFitModel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, not a view made from this layout.
    return rootView;
  }

  @NonNull
  public static LayoutFitScaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no unattached form; parent must be given because the layout's views can only live
    // inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Always attaches to parent, as the two-argument inflate does when parent is non-null.
    inflater.inflate(R.layout.layout_fit_scale, parent);
    // Binds against parent, so the lookups below search the parent's whole tree and may match
    // same-id views already in it.
    return bind(parent);
  }

  @NonNull
  public static LayoutFitScaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.fit_scale;
      View fitScale = ViewBindings.findChildViewById(rootView, id);
      if (fitScale == null) {
        break missingId;
      }

      id = R.id.fit_scale_indicator;
      View fitScaleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fitScaleIndicator == null) {
        break missingId;
      }

      id = R.id.fit_scale_label_center;
      AppCompatTextView fitScaleLabelCenter = ViewBindings.findChildViewById(rootView, id);
      if (fitScaleLabelCenter == null) {
        break missingId;
      }

      id = R.id.fit_scale_label_left;
      AppCompatTextView fitScaleLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (fitScaleLabelLeft == null) {
        break missingId;
      }

      id = R.id.fit_scale_label_right;
      AppCompatTextView fitScaleLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (fitScaleLabelRight == null) {
        break missingId;
      }

      id = R.id.fit_scale_title;
      AppCompatTextView fitScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitScaleTitle == null) {
        break missingId;
      }

      id = R.id.lower_fit_scale_divider;
      View lowerFitScaleDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerFitScaleDivider == null) {
        break missingId;
      }

      id = R.id.scale_fit_message;
      AppCompatTextView scaleFitMessage = ViewBindings.findChildViewById(rootView, id);
      if (scaleFitMessage == null) {
        break missingId;
      }

      id = R.id.scale_fit_model;
      AppCompatTextView scaleFitModel = ViewBindings.findChildViewById(rootView, id);
      if (scaleFitModel == null) {
        break missingId;
      }

      // The root is passed uncast, so any View type is accepted as the root here.
      return new LayoutFitScaleBinding(rootView, fitScale, fitScaleIndicator, fitScaleLabelCenter,
          fitScaleLabelLeft, fitScaleLabelRight, fitScaleTitle, lowerFitScaleDivider, scaleFitMessage,
          scaleFitModel);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
