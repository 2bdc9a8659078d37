package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Holds typed references to every view with an id in the review-form layout so callers skip
 * repeated lookups. Every public field is non-null once bind returns, and each field keeps the
 * view type declared here.
 */
public final class FragmentWriteAReviewFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout athleteType;

  @NonNull
  public final View athleteTypeDivider;

  @NonNull
  public final TextInputEditText displayName;

  @NonNull
  public final TextInputLayout displayNameLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatTextView howWouldYouRateThisProduct;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextInputLayout locationLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingErrorMessage;

  @NonNull
  public final AppCompatTextView ratingMessage;

  @NonNull
  public final MaterialButton ratingTerms;

  @NonNull
  public final AppCompatCheckBox ratingTermsCheckbox;

  @NonNull
  public final AppCompatTextView recommendLabel;

  @NonNull
  public final AppCompatRadioButton recommendNo;

  @NonNull
  public final RadioGroup recommendRadioGroup;

  @NonNull
  public final AppCompatRadioButton recommendYes;

  @NonNull
  public final TextInputEditText reviewBody;

  @NonNull
  public final TextInputLayout reviewBodyLayout;

  @NonNull
  public final TextInputEditText reviewTitle;

  @NonNull
  public final TextInputLayout reviewTitleLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectedAthleteType;

  @NonNull
  public final AppCompatTextView selectedSize;

  @NonNull
  public final LinearLayout size;

  @NonNull
  public final View sizeDivider;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final View submitDivider;

  @NonNull
  public final MaterialButton terms;

  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so the only way to get an instance is bind, which has already checked every view. This
   * keeps the non-null guarantee on the fields.
   */
  private FragmentWriteAReviewFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout athleteType, @NonNull View athleteTypeDivider,
      @NonNull TextInputEditText displayName, @NonNull TextInputLayout displayNameLayout,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull AppCompatTextView howWouldYouRateThisProduct,
      @NonNull AnimatedImageView loadingIndicator, @NonNull TextInputEditText location,
      @NonNull TextInputLayout locationLayout, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView ratingErrorMessage, @NonNull AppCompatTextView ratingMessage,
      @NonNull MaterialButton ratingTerms, @NonNull AppCompatCheckBox ratingTermsCheckbox,
      @NonNull AppCompatTextView recommendLabel, @NonNull AppCompatRadioButton recommendNo,
      @NonNull RadioGroup recommendRadioGroup, @NonNull AppCompatRadioButton recommendYes,
      @NonNull TextInputEditText reviewBody, @NonNull TextInputLayout reviewBodyLayout,
      @NonNull TextInputEditText reviewTitle, @NonNull TextInputLayout reviewTitleLayout,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView selectedAthleteType,
      @NonNull AppCompatTextView selectedSize, @NonNull LinearLayout size,
      @NonNull View sizeDivider, @NonNull MaterialButton submit, @NonNull View submitDivider,
      @NonNull MaterialButton terms, @NonNull AppCompatCheckBox termsCheckbox,
      @NonNull Toolbar toolbar) {
    // Plain assignments with no checks: bind has already rejected every null before calling this.
    this.rootView = rootView;
    this.athleteType = athleteType;
    this.athleteTypeDivider = athleteTypeDivider;
    this.displayName = displayName;
    this.displayNameLayout = displayNameLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.email = email;
    this.emailLayout = emailLayout;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.howWouldYouRateThisProduct = howWouldYouRateThisProduct;
    this.loadingIndicator = loadingIndicator;
    this.location = location;
    this.locationLayout = locationLayout;
    this.ratingBar = ratingBar;
    this.ratingErrorMessage = ratingErrorMessage;
    this.ratingMessage = ratingMessage;
    this.ratingTerms = ratingTerms;
    this.ratingTermsCheckbox = ratingTermsCheckbox;
    this.recommendLabel = recommendLabel;
    this.recommendNo = recommendNo;
    this.recommendRadioGroup = recommendRadioGroup;
    this.recommendYes = recommendYes;
    this.reviewBody = reviewBody;
    this.reviewBodyLayout = reviewBodyLayout;
    this.reviewTitle = reviewTitle;
    this.reviewTitleLayout = reviewTitleLayout;
    this.scrollView = scrollView;
    this.selectedAthleteType = selectedAthleteType;
    this.selectedSize = selectedSize;
    this.size = size;
    this.sizeDivider = sizeDivider;
    this.submit = submit;
    this.submitDivider = submitDivider;
    this.terms = terms;
    this.termsCheckbox = termsCheckbox;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object passed to bind, typed as ConstraintLayout, so the layout's
   * top-level element must stay a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each required view under rootView and stops at the first one that is absent. Lookups run
   * in the order written, so if several views are missing only the earliest is named in the
   * exception. A view found under an id but of a different class fails with a ClassCastException
   * at its assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentWriteAReviewFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id` for the error message.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path after it. Only the
    // return statement inside the block leaves the method normally.
    missingId: {
      // Each id is stored in `id` before its lookup, so after a break the variable names the view
      // that failed.
      id = R.id.athlete_type;
      LinearLayout athleteType = ViewBindings.findChildViewById(rootView, id);
      if (athleteType == null) {
        break missingId;
      }

      id = R.id.athlete_type_divider;
      View athleteTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (athleteTypeDivider == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextInputEditText displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_name_layout;
      TextInputLayout displayNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Guidelines are lookups like any other view here, so removing one from the layout makes
      // bind throw even though it draws nothing.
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

      id = R.id.how_would_you_rate_this_product;
      AppCompatTextView howWouldYouRateThisProduct = ViewBindings.findChildViewById(rootView, id);
      if (howWouldYouRateThisProduct == null) {
        break missingId;
      }

      // This field's type is the app's AnimatedImageView. The zipcode binding uses the same id
      // name with a different view class, so each layout must keep its own type for this id.
      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_error_message;
      AppCompatTextView ratingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ratingErrorMessage == null) {
        break missingId;
      }

      id = R.id.rating_message;
      AppCompatTextView ratingMessage = ViewBindings.findChildViewById(rootView, id);
      if (ratingMessage == null) {
        break missingId;
      }

      id = R.id.rating_terms;
      MaterialButton ratingTerms = ViewBindings.findChildViewById(rootView, id);
      if (ratingTerms == null) {
        break missingId;
      }

      id = R.id.rating_terms_checkbox;
      AppCompatCheckBox ratingTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ratingTermsCheckbox == null) {
        break missingId;
      }

      id = R.id.recommend_label;
      AppCompatTextView recommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendLabel == null) {
        break missingId;
      }

      id = R.id.recommend_no;
      AppCompatRadioButton recommendNo = ViewBindings.findChildViewById(rootView, id);
      if (recommendNo == null) {
        break missingId;
      }

      // The radio group and both of its buttons are checked separately, so all three need their
      // own ids in the layout.
      id = R.id.recommend_radio_group;
      RadioGroup recommendRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendRadioGroup == null) {
        break missingId;
      }

      id = R.id.recommend_yes;
      AppCompatRadioButton recommendYes = ViewBindings.findChildViewById(rootView, id);
      if (recommendYes == null) {
        break missingId;
      }

      id = R.id.review_body;
      TextInputEditText reviewBody = ViewBindings.findChildViewById(rootView, id);
      if (reviewBody == null) {
        break missingId;
      }

      id = R.id.review_body_layout;
      TextInputLayout reviewBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewBodyLayout == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextInputEditText reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.review_title_layout;
      TextInputLayout reviewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_athlete_type;
      AppCompatTextView selectedAthleteType = ViewBindings.findChildViewById(rootView, id);
      if (selectedAthleteType == null) {
        break missingId;
      }

      id = R.id.selected_size;
      AppCompatTextView selectedSize = ViewBindings.findChildViewById(rootView, id);
      if (selectedSize == null) {
        break missingId;
      }

      id = R.id.size;
      LinearLayout size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_divider;
      View sizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (sizeDivider == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_divider;
      View submitDivider = ViewBindings.findChildViewById(rootView, id);
      if (submitDivider == null) {
        break missingId;
      }

      id = R.id.terms;
      MaterialButton terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      AppCompatCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      // This is the last lookup; after it passes, every field argument below is non-null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of the wrong type surfaces as
      // a ClassCastException instead of a missing-view error.
      return new FragmentWriteAReviewFormBinding((ConstraintLayout) rootView, athleteType,
          athleteTypeDivider, displayName, displayNameLayout, divider1, divider2, email,
          emailLayout, guideEnd, guideStart, howWouldYouRateThisProduct, loadingIndicator, location,
          locationLayout, ratingBar, ratingErrorMessage, ratingMessage, ratingTerms,
          ratingTermsCheckbox, recommendLabel, recommendNo, recommendRadioGroup, recommendYes,
          reviewBody, reviewBodyLayout, reviewTitle, reviewTitleLayout, scrollView,
          selectedAthleteType, selectedSize, size, sizeDivider, submit, submitDivider, terms,
          termsCheckbox, toolbar);
    }
    // Reached only through a break, so `id` always holds the failed id here. getResourceName turns
    // it into the readable resource name, and it throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands for a missing required view so callers see a failure at bind
    // time, not a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
