package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Holds the views of the fragment_checkout_credit_cards layout; every field is set once in the
 * constructor and never null after bind returns.
 */
public final class FragmentCheckoutCreditCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewAddress;

  @NonNull
  public final MaterialButton addNewCard;

  @NonNull
  public final RecyclerView creditCards;

  @NonNull
  public final View divider;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final AppCompatTextView selectOrAddBillingAddress;

  @NonNull
  public final RecyclerView shippingAddressList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCheckoutCreditCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewAddress, @NonNull MaterialButton addNewCard,
      @NonNull RecyclerView creditCards, @NonNull View divider,
      @NonNull AnimatedImageView loadingIndicator, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialButton save, @NonNull AppCompatTextView selectOrAddBillingAddress,
      @NonNull RecyclerView shippingAddressList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
    this.addNewCard = addNewCard;
    this.creditCards = creditCards;
    this.divider = divider;
    this.loadingIndicator = loadingIndicator;
    this.nestedScrollView = nestedScrollView;
    this.save = save;
    this.selectOrAddBillingAddress = selectOrAddBillingAddress;
    this.shippingAddressList = shippingAddressList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_checkout_credit_cards, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, because parent
    // is only used after the check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutCreditCardsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Every lookup breaks out of this block on null; reaching its end means all ten views were
    // found.
    missingId: {
      id = R.id.add_new_address;
      MaterialButton addNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddress == null) {
        break missingId;
      }

      id = R.id.add_new_card;
      MaterialButton addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.credit_cards;
      RecyclerView creditCards = ViewBindings.findChildViewById(rootView, id);
      if (creditCards == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_or_add_billing_address;
      AppCompatTextView selectOrAddBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectOrAddBillingAddress == null) {
        break missingId;
      }

      id = R.id.shipping_address_list;
      RecyclerView shippingAddressList = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; a
      // missing child is reported below instead.
      return new FragmentCheckoutCreditCardsBinding((ConstraintLayout) rootView, addNewAddress,
          addNewCard, creditCards, divider, loadingIndicator, nestedScrollView, save,
          selectOrAddBillingAddress, shippingAddressList, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
