package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for an applied gift card row. divider is typed as plain View, so a view of any type with
 * that id satisfies it.
 */
public final class ItemAppliedGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applied;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final AppCompatImageButton menu;

  private ItemAppliedGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applied, @NonNull AppCompatTextView balance,
      @NonNull View divider, @NonNull Guideline guideLeft,
      @NonNull AppCompatImageButton menu) {
    this.rootView = rootView;
    this.applied = applied;
    this.balance = balance;
    this.divider = divider;
    this.guideLeft = guideLeft;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only after an unattached inflate, so the returned root is always
   * the layout's own root. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ItemAppliedGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_applied_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppliedGiftCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applied;
      AppCompatTextView applied = ViewBindings.findChildViewById(rootView, id);
      if (applied == null) {
        break missingId;
      }

      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The guideline is required like the visible views. Removing it from the layout makes bind
      // throw even though it draws nothing.
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      // findChildViewById searches only below this root, so the same menu id in other layouts
      // never collides. Within this tree the first match in child order wins.
      id = R.id.menu;
      AppCompatImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new ItemAppliedGiftCardBinding((ConstraintLayout) rootView, applied, balance, divider,
          guideLeft, menu);
    }
    // The message names the id whose lookup failed, as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
