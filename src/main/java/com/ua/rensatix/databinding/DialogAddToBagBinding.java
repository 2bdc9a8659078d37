package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds the add-to-bag dialog: the message, the reward text, the done and view bag buttons, and
 * the title indicator.
 */
public final class DialogAddToBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addToBagDoneAction;

  @NonNull
  public final AppCompatTextView addToBagMessage;

  @NonNull
  public final AppCompatButton addToBagViewBagAction;

  @NonNull
  public final AppCompatTextView rewardAddedToBag;

  /**
   * Typed as a plain View, so any view class with this ID in the layout satisfies the binding.
   */
  @NonNull
  public final View titleSelectedIndicator;

  private DialogAddToBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addToBagDoneAction, @NonNull AppCompatTextView addToBagMessage,
      @NonNull AppCompatButton addToBagViewBagAction, @NonNull AppCompatTextView rewardAddedToBag,
      @NonNull View titleSelectedIndicator) {
    this.rootView = rootView;
    this.addToBagDoneAction = addToBagDoneAction;
    this.addToBagMessage = addToBagMessage;
    this.addToBagViewBagAction = addToBagViewBagAction;
    this.rewardAddedToBag = rewardAddedToBag;
    this.titleSelectedIndicator = titleSelectedIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent supplies only layout
   * params. The root is then added by hand. When attachToParent is true, parent must be non-null
   * or addView throws.
   */
  @NonNull
  public static DialogAddToBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_to_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five required children in order and throws for the first one missing. rootView must
   * be a ConstraintLayout.
   */
  @NonNull
  public static DialogAddToBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_to_bag_done_action;
      AppCompatButton addToBagDoneAction = ViewBindings.findChildViewById(rootView, id);
      if (addToBagDoneAction == null) {
        break missingId;
      }

      id = R.id.add_to_bag_message;
      AppCompatTextView addToBagMessage = ViewBindings.findChildViewById(rootView, id);
      if (addToBagMessage == null) {
        break missingId;
      }

      id = R.id.add_to_bag_view_bag_action;
      AppCompatButton addToBagViewBagAction = ViewBindings.findChildViewById(rootView, id);
      if (addToBagViewBagAction == null) {
        break missingId;
      }

      id = R.id.reward_added_to_bag;
      AppCompatTextView rewardAddedToBag = ViewBindings.findChildViewById(rootView, id);
      if (rewardAddedToBag == null) {
        break missingId;
      }

      id = R.id.title_selected_indicator;
      View titleSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectedIndicator == null) {
        break missingId;
      }

      return new DialogAddToBagBinding((ConstraintLayout) rootView, addToBagDoneAction,
          addToBagMessage, addToBagViewBagAction, rewardAddedToBag, titleSelectedIndicator);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
