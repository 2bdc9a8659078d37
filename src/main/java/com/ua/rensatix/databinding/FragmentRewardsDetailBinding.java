package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Holds the child views of the rewards detail layout, including guidelines and a plain divider
 * View, so fragment code reads them as fields after a single bind.
 */
public final class FragmentRewardsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animatedImage;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatButton rewardDetailAction;

  @NonNull
  public final AppCompatTextView rewardDetailDescription;

  @NonNull
  public final AppCompatImageView rewardDetailImage;

  @NonNull
  public final AppCompatTextView rewardDetailPoints;

  @NonNull
  public final AppCompatTextView rewardDetailProgress;

  @NonNull
  public final ProgressBar rewardDetailProgressbar;

  @NonNull
  public final AppCompatTextView rewardDetailSubHeading;

  @NonNull
  public final AppCompatButton rewardDetailSweepstakesOfficialRules;

  @NonNull
  public final AppCompatTextView rewardDetailTitle;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRewardsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animatedImage, @NonNull View divider,
      @NonNull Guideline guideLine, @NonNull Guideline leftGuide,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull AppCompatButton rewardDetailAction,
      @NonNull AppCompatTextView rewardDetailDescription,
      @NonNull AppCompatImageView rewardDetailImage, @NonNull AppCompatTextView rewardDetailPoints,
      @NonNull AppCompatTextView rewardDetailProgress, @NonNull ProgressBar rewardDetailProgressbar,
      @NonNull AppCompatTextView rewardDetailSubHeading,
      @NonNull AppCompatButton rewardDetailSweepstakesOfficialRules,
      @NonNull AppCompatTextView rewardDetailTitle, @NonNull Guideline rightGuide,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animatedImage = animatedImage;
    this.divider = divider;
    this.guideLine = guideLine;
    this.leftGuide = leftGuide;
    this.loadingIndicator = loadingIndicator;
    this.rewardDetailAction = rewardDetailAction;
    this.rewardDetailDescription = rewardDetailDescription;
    this.rewardDetailImage = rewardDetailImage;
    this.rewardDetailPoints = rewardDetailPoints;
    this.rewardDetailProgress = rewardDetailProgress;
    this.rewardDetailProgressbar = rewardDetailProgressbar;
    this.rewardDetailSubHeading = rewardDetailSubHeading;
    this.rewardDetailSweepstakesOfficialRules = rewardDetailSweepstakesOfficialRules;
    this.rewardDetailTitle = rewardDetailTitle;
    this.rightGuide = rightGuide;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks all seventeen children in field order; the first null ends the search, and the
   * remaining ids are never looked up.
   */
  @NonNull
  public static FragmentRewardsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block gives one exit for every failed lookup, and id is assigned before each
    // search so it names the child that was missing.
    missingId: {
      id = R.id.animated_image;
      AppCompatImageView animatedImage = ViewBindings.findChildViewById(rootView, id);
      if (animatedImage == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any widget type with this id is accepted here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_line;
      // Guidelines must also be present under their ids; leaving one out of the layout makes bind
      // throw like any other missing view.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.reward_detail_action;
      AppCompatButton rewardDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailAction == null) {
        break missingId;
      }

      id = R.id.reward_detail_description;
      AppCompatTextView rewardDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailDescription == null) {
        break missingId;
      }

      id = R.id.reward_detail_image;
      AppCompatImageView rewardDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailImage == null) {
        break missingId;
      }

      id = R.id.reward_detail_points;
      AppCompatTextView rewardDetailPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailPoints == null) {
        break missingId;
      }

      id = R.id.reward_detail_progress;
      AppCompatTextView rewardDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailProgress == null) {
        break missingId;
      }

      id = R.id.reward_detail_progressbar;
      ProgressBar rewardDetailProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailProgressbar == null) {
        break missingId;
      }

      id = R.id.reward_detail_sub_heading;
      AppCompatTextView rewardDetailSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailSubHeading == null) {
        break missingId;
      }

      id = R.id.reward_detail_sweepstakes_official_rules;
      AppCompatButton rewardDetailSweepstakesOfficialRules = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailSweepstakesOfficialRules == null) {
        break missingId;
      }

      id = R.id.reward_detail_title;
      AppCompatTextView rewardDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailTitle == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout, and any other root throws ClassCastException.
      return new FragmentRewardsDetailBinding((ConstraintLayout) rootView, animatedImage, divider,
          guideLine, leftGuide, loadingIndicator, rewardDetailAction, rewardDetailDescription,
          rewardDetailImage, rewardDetailPoints, rewardDetailProgress, rewardDetailProgressbar,
          rewardDetailSubHeading, rewardDetailSweepstakesOfficialRules, rewardDetailTitle,
          rightGuide, scroll, toolbar);
    }
    // Converts the last assigned id, the one that failed, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every listed view is required, so one absent id makes bind fail at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
