package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Holds every view with an ID in the payment method layout; instances come only from bind or
 * inflate, so each field is guaranteed non-null once construction succeeds.
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView alternativePaymentsTitle;

  @NonNull
  public final AppCompatImageView creditCardIcon;

  @NonNull
  public final View creditCardItem;

  @NonNull
  public final AppCompatTextView creditCardSubtext;

  @NonNull
  public final AppCompatTextView creditCardText;

  @NonNull
  public final MaterialTextView creditCardTitle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Group klarnaGroup;

  @NonNull
  public final AppCompatImageView klarnaIcon;

  @NonNull
  public final MaterialTextView klarnaInstallmentsDetail;

  @NonNull
  public final View klarnaItem;

  @NonNull
  public final MaterialTextView klarnaLabel;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final MaterialTextView paypalAuthorized;

  @NonNull
  public final Group paypalGroup;

  @NonNull
  public final AppCompatImageView paypalIcon;

  @NonNull
  public final View paypalItem;

  @NonNull
  public final MaterialTextView paypalLabel;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView alternativePaymentsTitle, @NonNull AppCompatImageView creditCardIcon,
      @NonNull View creditCardItem, @NonNull AppCompatTextView creditCardSubtext,
      @NonNull AppCompatTextView creditCardText, @NonNull MaterialTextView creditCardTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Group klarnaGroup, @NonNull AppCompatImageView klarnaIcon,
      @NonNull MaterialTextView klarnaInstallmentsDetail, @NonNull View klarnaItem,
      @NonNull MaterialTextView klarnaLabel, @NonNull AnimatedImageView loadingIndicator,
      @NonNull MaterialTextView paypalAuthorized, @NonNull Group paypalGroup,
      @NonNull AppCompatImageView paypalIcon, @NonNull View paypalItem,
      @NonNull MaterialTextView paypalLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alternativePaymentsTitle = alternativePaymentsTitle;
    this.creditCardIcon = creditCardIcon;
    this.creditCardItem = creditCardItem;
    this.creditCardSubtext = creditCardSubtext;
    this.creditCardText = creditCardText;
    this.creditCardTitle = creditCardTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.klarnaGroup = klarnaGroup;
    this.klarnaIcon = klarnaIcon;
    this.klarnaInstallmentsDetail = klarnaInstallmentsDetail;
    this.klarnaItem = klarnaItem;
    this.klarnaLabel = klarnaLabel;
    this.loadingIndicator = loadingIndicator;
    this.paypalAuthorized = paypalAuthorized;
    this.paypalGroup = paypalGroup;
    this.paypalIcon = paypalIcon;
    this.paypalItem = paypalItem;
    this.paypalLabel = paypalLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the inflated ConstraintLayout
    // rather than the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; the null check is left to the caller
      // despite the Nullable annotation.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child view still throws even though the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // The field id always holds the ID currently being looked up, so after a break it names the
    // first missing view for the error message.
    int id;
    // Each lookup breaks out of this labeled block on the first null; only a complete set of views
    // reaches the constructor.
    missingId: {
      id = R.id.alternative_payments_title;
      // The lookup searches only the direct children of rootView, so a view nested inside another
      // child counts as missing.
      MaterialTextView alternativePaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alternativePaymentsTitle == null) {
        break missingId;
      }

      id = R.id.credit_card_icon;
      AppCompatImageView creditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardIcon == null) {
        break missingId;
      }

      id = R.id.credit_card_item;
      // The item views are typed as plain View, so the layout may use any view class for them
      // without changing this binding.
      View creditCardItem = ViewBindings.findChildViewById(rootView, id);
      if (creditCardItem == null) {
        break missingId;
      }

      id = R.id.credit_card_subtext;
      AppCompatTextView creditCardSubtext = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSubtext == null) {
        break missingId;
      }

      id = R.id.credit_card_text;
      AppCompatTextView creditCardText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardText == null) {
        break missingId;
      }

      id = R.id.credit_card_title;
      MaterialTextView creditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitle == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.klarna_group;
      // Groups and guidelines are ConstraintLayout helpers; they must still carry their own IDs
      // here, or binding fails.
      Group klarnaGroup = ViewBindings.findChildViewById(rootView, id);
      if (klarnaGroup == null) {
        break missingId;
      }

      id = R.id.klarna_icon;
      AppCompatImageView klarnaIcon = ViewBindings.findChildViewById(rootView, id);
      if (klarnaIcon == null) {
        break missingId;
      }

      id = R.id.klarna_installments_detail;
      MaterialTextView klarnaInstallmentsDetail = ViewBindings.findChildViewById(rootView, id);
      if (klarnaInstallmentsDetail == null) {
        break missingId;
      }

      id = R.id.klarna_item;
      View klarnaItem = ViewBindings.findChildViewById(rootView, id);
      if (klarnaItem == null) {
        break missingId;
      }

      id = R.id.klarna_label;
      MaterialTextView klarnaLabel = ViewBindings.findChildViewById(rootView, id);
      if (klarnaLabel == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.paypal_authorized;
      MaterialTextView paypalAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (paypalAuthorized == null) {
        break missingId;
      }

      id = R.id.paypal_group;
      Group paypalGroup = ViewBindings.findChildViewById(rootView, id);
      if (paypalGroup == null) {
        break missingId;
      }

      id = R.id.paypal_icon;
      AppCompatImageView paypalIcon = ViewBindings.findChildViewById(rootView, id);
      if (paypalIcon == null) {
        break missingId;
      }

      id = R.id.paypal_item;
      View paypalItem = ViewBindings.findChildViewById(rootView, id);
      if (paypalItem == null) {
        break missingId;
      }

      id = R.id.paypal_label;
      MaterialTextView paypalLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here instead of a missing-view error.
      return new FragmentPaymentMethodBinding((ConstraintLayout) rootView, alternativePaymentsTitle,
          creditCardIcon, creditCardItem, creditCardSubtext, creditCardText, creditCardTitle,
          guidelineEnd, guidelineStart, klarnaGroup, klarnaIcon, klarnaInstallmentsDetail,
          klarnaItem, klarnaLabel, loadingIndicator, paypalAuthorized, paypalGroup, paypalIcon,
          paypalItem, paypalLabel, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so callers that catch missing views must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
