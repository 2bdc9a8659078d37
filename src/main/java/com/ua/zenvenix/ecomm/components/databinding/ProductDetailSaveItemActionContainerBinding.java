package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * A view holder for the "product_detail_save_item_action_container.xml" layout file
 */
public final class ProductDetailSaveItemActionContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout saveItemActionButton;

  @NonNull
  public final RelativeLayout saveItemActionButtonContainer;

  @NonNull
  public final AppCompatImageView saveItemActionButtonIcon;

  @NonNull
  public final ArmourTextView saveItemActionButtonText;

  @NonNull
  public final FrameLayout saveItemContainer;

  @NonNull
  public final RelativeLayout savedItemButtonIconTextContainer;

  private ProductDetailSaveItemActionContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout saveItemActionButton,
      @NonNull RelativeLayout saveItemActionButtonContainer,
      @NonNull AppCompatImageView saveItemActionButtonIcon,
      @NonNull ArmourTextView saveItemActionButtonText, @NonNull FrameLayout saveItemContainer,
      @NonNull RelativeLayout savedItemButtonIconTextContainer) {
    this.rootView = rootView;
    this.saveItemActionButton = saveItemActionButton;
    this.saveItemActionButtonContainer = saveItemActionButtonContainer;
    this.saveItemActionButtonIcon = saveItemActionButtonIcon;
    this.saveItemActionButtonText = saveItemActionButtonText;
    this.saveItemContainer = saveItemContainer;
    this.savedItemButtonIconTextContainer = savedItemButtonIconTextContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSaveItemActionContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailSaveItemActionContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned binding wraps this layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.product_detail_save_item_action_container, parent, false);
    // A true attachToParent with a null parent throws when adding the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailSaveItemActionContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The first child missing from the tree ends the search, leaving its id for the error message.
    missingId: {
      id = R.id.save_item_action_button;
      RelativeLayout saveItemActionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveItemActionButton == null) {
        break missingId;
      }

      id = R.id.save_item_action_button_container;
      RelativeLayout saveItemActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveItemActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.save_item_action_button_icon;
      AppCompatImageView saveItemActionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveItemActionButtonIcon == null) {
        break missingId;
      }

      id = R.id.save_item_action_button_text;
      ArmourTextView saveItemActionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveItemActionButtonText == null) {
        break missingId;
      }

      // The save item container is the root view itself, so no lookup is needed and it can never
      // be missing.
      FrameLayout saveItemContainer = (FrameLayout) rootView;

      id = R.id.saved_item_button_icon_text_container;
      RelativeLayout savedItemButtonIconTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (savedItemButtonIconTextContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the casts throw ClassCastException for any other root
      // type.
      return new ProductDetailSaveItemActionContainerBinding((FrameLayout) rootView,
          saveItemActionButton, saveItemActionButtonContainer, saveItemActionButtonIcon,
          saveItemActionButtonText, saveItemContainer, savedItemButtonIconTextContainer);
    }
    // Resolves the id left by the failed lookup into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
