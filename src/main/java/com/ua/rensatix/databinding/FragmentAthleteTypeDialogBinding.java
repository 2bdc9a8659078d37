package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.R;

/**
 * One final field per required view in the dialog layout. None is null once bind returns.
 */
public final class FragmentAthleteTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup athleteTypeRadioGroup;

  @NonNull
  public final AppCompatRadioButton avid;

  @NonNull
  public final AppCompatRadioButton casual;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final AppCompatRadioButton professional;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final AppCompatTextView title;

  private FragmentAthleteTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup athleteTypeRadioGroup, @NonNull AppCompatRadioButton avid,
      @NonNull AppCompatRadioButton casual, @NonNull AppCompatImageView chevron,
      @NonNull MaterialButton clear, @NonNull AppCompatRadioButton professional,
      @NonNull MaterialButton save, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.athleteTypeRadioGroup = athleteTypeRadioGroup;
    this.avid = avid;
    this.casual = casual;
    this.chevron = chevron;
    this.clear = clear;
    this.professional = professional;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds every view by id in order and throws on the first one that is absent. The radio buttons
   * are looked up from the root, not through the radio group.
   */
  @NonNull
  public static FragmentAthleteTypeDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The id is set before each lookup so that a break carries the id of the view that was not
      // found.
      id = R.id.athlete_type_radio_group;
      RadioGroup athleteTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (athleteTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.avid;
      AppCompatRadioButton avid = ViewBindings.findChildViewById(rootView, id);
      if (avid == null) {
        break missingId;
      }

      id = R.id.casual;
      AppCompatRadioButton casual = ViewBindings.findChildViewById(rootView, id);
      if (casual == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.professional;
      AppCompatRadioButton professional = ViewBindings.findChildViewById(rootView, id);
      if (professional == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new FragmentAthleteTypeDialogBinding((ConstraintLayout) rootView,
          athleteTypeRadioGroup, avid, casual, chevron, clear, professional, save, title);
    }
    // Reached only through a break. The message names the id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
