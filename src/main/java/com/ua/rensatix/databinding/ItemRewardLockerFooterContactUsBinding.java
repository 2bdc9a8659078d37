package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for the contact footer: a ConstraintLayout with a button, a text label and an image
 * button, all required.
 */
public final class ItemRewardLockerFooterContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton contactUs;

  @NonNull
  public final AppCompatTextView haveQuestionAboutUa;

  @NonNull
  public final AppCompatImageButton myRewardLockerQuestion;

  private ItemRewardLockerFooterContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton contactUs, @NonNull AppCompatTextView haveQuestionAboutUa,
      @NonNull AppCompatImageButton myRewardLockerQuestion) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.haveQuestionAboutUa = haveQuestionAboutUa;
    this.myRewardLockerQuestion = myRewardLockerQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardLockerFooterContactUsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The three lookups set id before each search, so the thrown message names the first of them
    // that was not found.
    missingId: {
      id = R.id.contact_us;
      AppCompatButton contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.have_question_about_ua;
      AppCompatTextView haveQuestionAboutUa = ViewBindings.findChildViewById(rootView, id);
      if (haveQuestionAboutUa == null) {
        break missingId;
      }

      id = R.id.my_reward_locker_question;
      AppCompatImageButton myRewardLockerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (myRewardLockerQuestion == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another layout type throws ClassCastException
      // rather than the missing-view error.
      return new ItemRewardLockerFooterContactUsBinding((ConstraintLayout) rootView, contactUs,
          haveQuestionAboutUa, myRewardLockerQuestion);
    }
    // getResourceName gives a readable name such as package:id/name, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
