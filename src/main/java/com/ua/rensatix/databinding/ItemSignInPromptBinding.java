package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_sign_in_prompt, whose root CardView doubles as signUpPromptCard.
 */
public final class ItemSignInPromptBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final AppCompatTextView promptHeader;

  @NonNull
  public final AppCompatTextView promptText;

  @NonNull
  public final CardView signUpPromptCard;

  private ItemSignInPromptBinding(@NonNull CardView rootView, @NonNull ShapeableImageView icon,
      @NonNull AppCompatTextView promptHeader, @NonNull AppCompatTextView promptText,
      @NonNull CardView signUpPromptCard) {
    this.rootView = rootView;
    this.icon = icon;
    this.promptHeader = promptHeader;
    this.promptText = promptText;
    this.signUpPromptCard = signUpPromptCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent provides layout params only; attaching below keeps the
    // returned view the card itself.
    View root = inflater.inflate(R.layout.item_sign_in_prompt, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInPromptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The first missing child ends the block, so only its id is named in the error.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.prompt_header;
      AppCompatTextView promptHeader = ViewBindings.findChildViewById(rootView, id);
      if (promptHeader == null) {
        break missingId;
      }

      id = R.id.prompt_text;
      AppCompatTextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      // The card is the root itself, not a looked-up child, so it can never be reported missing; a
      // non-CardView root throws ClassCastException instead.
      CardView signUpPromptCard = (CardView) rootView;

      return new ItemSignInPromptBinding((CardView) rootView, icon, promptHeader, promptText,
          signUpPromptCard);
    }
    // Reached only by a break, with id left on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
