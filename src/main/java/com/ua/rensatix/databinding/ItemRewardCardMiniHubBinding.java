package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Wraps a FrameLayout whose one required child is a full reward card layout with its own binding.
 */
public final class ItemRewardCardMiniHubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemRewardCardBinding rewardCard;

  private ItemRewardCardMiniHubBinding(@NonNull FrameLayout rootView,
      @NonNull ItemRewardCardBinding rewardCard) {
    this.rootView = rootView;
    this.rewardCard = rewardCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardCardMiniHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the FrameLayout root; attaching, if asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_reward_card_mini_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCardMiniHubBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.reward_card;
      // Looked up as a plain View because its type is checked only when the nested binding binds
      // it.
      View rewardCard = ViewBindings.findChildViewById(rootView, id);
      if (rewardCard == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view error for any absent card child, naming that
      // child's id, not reward_card.
      ItemRewardCardBinding binding_rewardCard = ItemRewardCardBinding.bind(rewardCard);

      return new ItemRewardCardMiniHubBinding((FrameLayout) rootView, binding_rewardCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
