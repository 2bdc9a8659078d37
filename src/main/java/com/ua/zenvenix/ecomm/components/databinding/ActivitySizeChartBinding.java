/*
 * Wraps an inflated activity_size_chart tree and exposes eleven children: the chart name and
 * image, the extended size text, the how-to-measure heading and content, the measurements group
 * with its cms and inches labels, bar and selector, and the tables container. inflate always ends
 * in bind, which resolves every child by id in a fixed order and builds the binding only when none
 * is absent. The constructor is private and runs only after those checks, so every public field is
 * non-null once an instance exists.
 */
package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * A view holder for the "activity_size_chart.xml" layout file
 */
public final class ActivitySizeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView sizeChartExtendedSizeInfo;

  @NonNull
  public final ArmourTextView sizeChartHowToMeasure;

  @NonNull
  public final ArmourTextView sizeChartHowToMeasureContent;

  @NonNull
  public final ImageView sizeChartImage;

  @NonNull
  public final ConstraintLayout sizeChartMeasurements;

  /**
   * Typed only as View, so callers get just the base View API here, not text or image methods.
   */
  @NonNull
  public final View sizeChartMeasurementsBar;

  @NonNull
  public final ArmourTextView sizeChartMeasurementsCms;

  @NonNull
  public final ArmourTextView sizeChartMeasurementsInches;

  @NonNull
  public final View sizeChartMeasurementsSelector;

  @NonNull
  public final ArmourTextView sizeChartName;

  /**
   * The binding holds only this container; any views placed inside it at run time get no fields
   * here.
   */
  @NonNull
  public final LinearLayout sizeChartTablesContainer;

  /**
   * Private, so bind is the sole caller and the arguments arrive already checked for null.
   */
  private ActivitySizeChartBinding(@NonNull LinearLayout rootView, @NonNull ArmourTextView sizeChartExtendedSizeInfo, @NonNull ArmourTextView sizeChartHowToMeasure, @NonNull ArmourTextView sizeChartHowToMeasureContent, @NonNull ImageView sizeChartImage, @NonNull ConstraintLayout sizeChartMeasurements, @NonNull View sizeChartMeasurementsBar, @NonNull ArmourTextView sizeChartMeasurementsCms, @NonNull ArmourTextView sizeChartMeasurementsInches, @NonNull View sizeChartMeasurementsSelector, @NonNull ArmourTextView sizeChartName, @NonNull LinearLayout sizeChartTablesContainer) {
    this.rootView = rootView;
    this.sizeChartExtendedSizeInfo = sizeChartExtendedSizeInfo;
    this.sizeChartHowToMeasure = sizeChartHowToMeasure;
    this.sizeChartHowToMeasureContent = sizeChartHowToMeasureContent;
    this.sizeChartImage = sizeChartImage;
    this.sizeChartMeasurements = sizeChartMeasurements;
    this.sizeChartMeasurementsBar = sizeChartMeasurementsBar;
    this.sizeChartMeasurementsCms = sizeChartMeasurementsCms;
    this.sizeChartMeasurementsInches = sizeChartMeasurementsInches;
    this.sizeChartMeasurementsSelector = sizeChartMeasurementsSelector;
    this.sizeChartName = sizeChartName;
    this.sizeChartTablesContainer = sizeChartTablesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a parent, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; parent, if given, still supplies the
    // root's layout params, and the addView below attaches it only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_size_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizeChartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code. id is
    // reassigned before every lookup, so after a break it names the first absent view in lookup
    // order; with size_chart_image and size_chart_name both absent, the message names
    // size_chart_image because it is checked first.
    missingId: {
      id = R.id.size_chart_extended_size_info;
      ArmourTextView sizeChartExtendedSizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartExtendedSizeInfo == null) {
        break missingId;
      }

      id = R.id.size_chart_how_to_measure;
      ArmourTextView sizeChartHowToMeasure = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartHowToMeasure == null) {
        break missingId;
      }

      id = R.id.size_chart_how_to_measure_content;
      ArmourTextView sizeChartHowToMeasureContent = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartHowToMeasureContent == null) {
        break missingId;
      }

      id = R.id.size_chart_image;
      ImageView sizeChartImage = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartImage == null) {
        break missingId;
      }

      id = R.id.size_chart_measurements;
      ConstraintLayout sizeChartMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurements == null) {
        break missingId;
      }

      id = R.id.size_chart_measurements_bar;
      View sizeChartMeasurementsBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementsBar == null) {
        break missingId;
      }

      id = R.id.size_chart_measurements_cms;
      ArmourTextView sizeChartMeasurementsCms = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementsCms == null) {
        break missingId;
      }

      id = R.id.size_chart_measurements_inches;
      ArmourTextView sizeChartMeasurementsInches = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementsInches == null) {
        break missingId;
      }

      id = R.id.size_chart_measurements_selector;
      View sizeChartMeasurementsSelector = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartMeasurementsSelector == null) {
        break missingId;
      }

      id = R.id.size_chart_name;
      ArmourTextView sizeChartName = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartName == null) {
        break missingId;
      }

      id = R.id.size_chart_tables_container;
      LinearLayout sizeChartTablesContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartTablesContainer == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the root is then cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ActivitySizeChartBinding((LinearLayout) rootView, sizeChartExtendedSizeInfo, sizeChartHowToMeasure, sizeChartHowToMeasureContent, sizeChartImage, sizeChartMeasurements, sizeChartMeasurementsBar, sizeChartMeasurementsCms, sizeChartMeasurementsInches, sizeChartMeasurementsSelector, sizeChartName, sizeChartTablesContainer);
    }
    // getResourceName gives the full package:type/entry name, so the NullPointerException message
    // points at the exact id that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
