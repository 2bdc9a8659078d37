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

import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_sign_in_prompt_grid; same as the sign-in prompt item without the icon.
 */
public final class ItemSignInPromptGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView promptHeader;

  @NonNull
  public final AppCompatTextView promptText;

  @NonNull
  public final CardView signUpPromptCard;

  private ItemSignInPromptGridBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView promptHeader, @NonNull AppCompatTextView promptText,
      @NonNull CardView signUpPromptCard) {
    this.rootView = rootView;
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
  public static ItemSignInPromptGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent and the returned view stays the
    // card.
    View root = inflater.inflate(R.layout.item_sign_in_prompt_grid, parent, false);
    // A true attachToParent with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInPromptGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Stops at the first missing child, so just that id is reported.
    missingId: {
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

      // signUpPromptCard is the root view itself, so it is never looked up and never reported
      // missing; a wrong root type fails at this cast.
      CardView signUpPromptCard = (CardView) rootView;

      return new ItemSignInPromptGridBinding((CardView) rootView, promptHeader, promptText,
          signUpPromptCard);
    }
    // Reached only by a break, with id still on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
