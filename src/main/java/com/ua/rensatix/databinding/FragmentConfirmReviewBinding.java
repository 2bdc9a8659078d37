package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.R;

/**
 * Binds the review confirmation layout. There is no inflate here, so the caller inflates the
 * layout and passes its root.
 */
public final class FragmentConfirmReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatTextView reviewSubmitted;

  @NonNull
  public final AppCompatTextView reviewSubmittedSub;

  @NonNull
  public final Toolbar toolbar;

  private FragmentConfirmReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton done, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatTextView reviewSubmitted,
      @NonNull AppCompatTextView reviewSubmittedSub, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.done = done;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.reviewSubmitted = reviewSubmitted;
    this.reviewSubmittedSub = reviewSubmittedSub;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout. A missing id throws
   * NullPointerException and a wrong root type throws ClassCastException.
   */
  @NonNull
  public static FragmentConfirmReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // Guidelines only position other views, but they are still required. Removing guide_end or
      // guide_start from the layout makes bind throw.
      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.review_submitted;
      AppCompatTextView reviewSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubmitted == null) {
        break missingId;
      }

      id = R.id.review_submitted_sub;
      AppCompatTextView reviewSubmittedSub = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubmittedSub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all six fields are non-null.
      return new FragmentConfirmReviewBinding((ConstraintLayout) rootView, done, guideEnd,
          guideStart, reviewSubmitted, reviewSubmittedSub, toolbar);
    }
    // Names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
