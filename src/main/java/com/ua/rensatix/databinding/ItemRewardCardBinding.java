package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ua.rensatix.R;

/**
 * Binding for a reward card with ten required children; bind fails if any one of them is absent.
 */
public final class ItemRewardCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideLineMarginEnd;

  @NonNull
  public final Guideline guideLineMarginStart;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView pointsLabel;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView progressLabel;

  @NonNull
  public final AppCompatImageView rewardDetailChevron;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemRewardCardBinding(@NonNull CardView rootView,
      @NonNull Guideline guideLineMarginEnd, @NonNull Guideline guideLineMarginStart,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView pointsLabel,
      @NonNull Group progressGroup, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatTextView progressLabel, @NonNull AppCompatImageView rewardDetailChevron,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.guideLineMarginEnd = guideLineMarginEnd;
    this.guideLineMarginStart = guideLineMarginStart;
    this.image = image;
    this.pointsLabel = pointsLabel;
    this.progressGroup = progressGroup;
    this.progressIndicator = progressIndicator;
    this.progressLabel = progressLabel;
    this.rewardDetailChevron = rewardDetailChevron;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the card itself; the optional attach happens
    // after.
    View root = inflater.inflate(R.layout.item_reward_card, parent, false);
    // A true flag with a null parent throws here, since parent is only marked Nullable for the
    // false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first null, so the error reports only the first
    // missing view even if several are absent.
    missingId: {
      id = R.id.guide_line_margin_end;
      Guideline guideLineMarginEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMarginEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_margin_start;
      Guideline guideLineMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMarginStart == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.points_label;
      AppCompatTextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper, yet it must still be found by id like a drawn view
      // or bind fails.
      id = R.id.progress_group;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_label;
      AppCompatTextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.reward_detail_chevron;
      AppCompatImageView rewardDetailChevron = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailChevron == null) {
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

      // The root must be a CardView; another root type throws ClassCastException after all
      // children were found.
      return new ItemRewardCardBinding((CardView) rootView, guideLineMarginEnd,
          guideLineMarginStart, image, pointsLabel, progressGroup, progressIndicator, progressLabel,
          rewardDetailChevron, subtitle, title);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
