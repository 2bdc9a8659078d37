package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Holds the views of the fragment_ide_me layout, including the radio buttons inside radioGroup and
 * the list behind recyclerView.
 */
public final class FragmentIdeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton firstResponder;

  @NonNull
  public final AppCompatImageButton idMe;

  @NonNull
  public final AnimatedImageView loading;

  @NonNull
  public final AppCompatRadioButton medical;

  @NonNull
  public final AppCompatRadioButton military;

  @NonNull
  public final AppCompatButton notSure;

  @NonNull
  public final AppCompatRadioButton nurse;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatRadioButton teacher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView verificationBy;

  @NonNull
  public final AppCompatButton whatIsIdMe;

  /**
   * All thirteen child views and the root must be non-null; bind guarantees this before calling
   * the private constructor.
   */
  private FragmentIdeMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton firstResponder, @NonNull AppCompatImageButton idMe,
      @NonNull AnimatedImageView loading, @NonNull AppCompatRadioButton medical,
      @NonNull AppCompatRadioButton military, @NonNull AppCompatButton notSure,
      @NonNull AppCompatRadioButton nurse, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatRadioButton teacher,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView verificationBy,
      @NonNull AppCompatButton whatIsIdMe) {
    this.rootView = rootView;
    this.firstResponder = firstResponder;
    this.idMe = idMe;
    this.loading = loading;
    this.medical = medical;
    this.military = military;
    this.notSure = notSure;
    this.nurse = nurse;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.teacher = teacher;
    this.toolbar = toolbar;
    this.verificationBy = verificationBy;
    this.whatIsIdMe = whatIsIdMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so layout params come from parent without adding the view; an
    // attachToParent of true adds the root once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ide_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeMeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: each null lookup breaks out with id still set to
    // that view's id, and only a full pass reaches the return.
    missingId: {
      id = R.id.first_responder;
      // The radio buttons are looked up directly from the root, so they are found whether or not
      // they sit inside radioGroup.
      AppCompatRadioButton firstResponder = ViewBindings.findChildViewById(rootView, id);
      if (firstResponder == null) {
        break missingId;
      }

      id = R.id.id_me;
      AppCompatImageButton idMe = ViewBindings.findChildViewById(rootView, id);
      if (idMe == null) {
        break missingId;
      }

      id = R.id.loading;
      AnimatedImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.medical;
      AppCompatRadioButton medical = ViewBindings.findChildViewById(rootView, id);
      if (medical == null) {
        break missingId;
      }

      id = R.id.military;
      AppCompatRadioButton military = ViewBindings.findChildViewById(rootView, id);
      if (military == null) {
        break missingId;
      }

      id = R.id.not_sure;
      AppCompatButton notSure = ViewBindings.findChildViewById(rootView, id);
      if (notSure == null) {
        break missingId;
      }

      id = R.id.nurse;
      AppCompatRadioButton nurse = ViewBindings.findChildViewById(rootView, id);
      if (nurse == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // radioGroup is a plain RadioGroup while its options are AppCompatRadioButton fields; both
      // must exist for the binding to build.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.teacher;
      AppCompatRadioButton teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verification_by;
      AppCompatTextView verificationBy = ViewBindings.findChildViewById(rootView, id);
      if (verificationBy == null) {
        break missingId;
      }

      id = R.id.what_is_id_me;
      AppCompatButton whatIsIdMe = ViewBindings.findChildViewById(rootView, id);
      if (whatIsIdMe == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentIdeMeBinding((ConstraintLayout) rootView, firstResponder, idMe, loading,
          medical, military, notSure, nurse, radioGroup, recyclerView, teacher, toolbar,
          verificationBy, whatIsIdMe);
    }
    // Converts the failing id to its resource name for the message; getResourceName can itself
    // throw if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
