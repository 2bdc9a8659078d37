package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Binds reward_category_view, a ConstraintLayout holding a button, a title and a RecyclerView, all
 * required.
 */
public final class RewardCategoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allRewards;

  @NonNull
  public final AppCompatTextView rewardGroupTitle;

  @NonNull
  public final RecyclerView rewardRecyclerView;

  private RewardCategoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allRewards, @NonNull AppCompatTextView rewardGroupTitle,
      @NonNull RecyclerView rewardRecyclerView) {
    this.rootView = rootView;
    this.allRewards = allRewards;
    this.rewardGroupTitle = rewardGroupTitle;
    this.rewardRecyclerView = rewardRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView below attaches it only on request, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.reward_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, leaving its id for the error below.
    missingId: {
      id = R.id.all_rewards;
      AppCompatButton allRewards = ViewBindings.findChildViewById(rootView, id);
      if (allRewards == null) {
        break missingId;
      }

      id = R.id.reward_group_title;
      AppCompatTextView rewardGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroupTitle == null) {
        break missingId;
      }

      id = R.id.reward_recycler_view;
      RecyclerView rewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerView == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new RewardCategoryViewBinding((ConstraintLayout) rootView, allRewards,
          rewardGroupTitle, rewardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
