package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourEditText;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.zenvenix.ecomm.components.common.ui.view.PasswordEditText;
import com.ua.rensatix.R;

/**
 * Holds typed references to every view with an id in the sign-up layout, looked up once in bind so
 * callers never search by id again. All fields are final and non-null, so an instance exists only
 * if every view was found.
 */
public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomContent;

    @NonNull
    public final ArmourButton createAccountButton;

    @NonNull
    public final ArmourTextView errorTextView;

    @NonNull
    public final TextInputLayout genderMenu;

    @NonNull
    public final AutoCompleteTextView genderText;

    @NonNull
    public final EmailEditText inputEmail;

    @NonNull
    public final ArmourEditText inputFirstName;

    @NonNull
    public final ArmourEditText inputLastName;

    @NonNull
    public final PasswordEditText inputPassword;

    @NonNull
    public final LoadingIndicatorView loadingIndicator;

    @NonNull
    public final AppCompatCheckBox loyaltyCheckbox;

    @NonNull
    public final RelativeLayout loyaltyLayout;

    @NonNull
    public final AppCompatTextView loyaltySignMe;

    @NonNull
    public final AppCompatImageView rewardLockerLogo;

    @NonNull
    public final ScrollView signUpScrollview;

    @NonNull
    public final TextView termsOfService;

    @NonNull
    public final LinearLayout topContent;

    /**
     * Private so that bind is the only way in; it guarantees every argument was found in the view
     * tree before construction.
     */
    private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomContent, @NonNull ArmourButton createAccountButton,
            @NonNull ArmourTextView errorTextView, @NonNull TextInputLayout genderMenu,
            @NonNull AutoCompleteTextView genderText, @NonNull EmailEditText inputEmail,
            @NonNull ArmourEditText inputFirstName, @NonNull ArmourEditText inputLastName,
            @NonNull PasswordEditText inputPassword, @NonNull LoadingIndicatorView loadingIndicator,
            @NonNull AppCompatCheckBox loyaltyCheckbox, @NonNull RelativeLayout loyaltyLayout,
            @NonNull AppCompatTextView loyaltySignMe, @NonNull AppCompatImageView rewardLockerLogo,
            @NonNull ScrollView signUpScrollview, @NonNull TextView termsOfService,
            @NonNull LinearLayout topContent) {
        this.rootView = rootView;
        this.bottomContent = bottomContent;
        this.createAccountButton = createAccountButton;
        this.errorTextView = errorTextView;
        this.genderMenu = genderMenu;
        this.genderText = genderText;
        this.inputEmail = inputEmail;
        this.inputFirstName = inputFirstName;
        this.inputLastName = inputLastName;
        this.inputPassword = inputPassword;
        this.loadingIndicator = loadingIndicator;
        this.loyaltyCheckbox = loyaltyCheckbox;
        this.loyaltyLayout = loyaltyLayout;
        this.loyaltySignMe = loyaltySignMe;
        this.rewardLockerLogo = rewardLockerLogo;
        this.signUpScrollview = signUpScrollview;
        this.termsOfService = termsOfService;
        this.topContent = topContent;
    }

    /**
     * Returns the ConstraintLayout passed to bind, the same object that bind cast, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching first, then adds the root by hand when asked. Passing parent
     * still lets the inflater compute layout params from it. If attachToParent is true, parent
     * must be non-null or addView throws.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps inflate returning the layout root itself; with true it would return the
        // parent, and bind would look for ids under the wrong view.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child by id and fails on the first one that is absent, so a partially
     * matching layout never yields a binding. The root must be a ConstraintLayout or the final
     * cast throws ClassCastException.
     */
    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out with id still holding the id that failed; only a full run
        // of lookups reaches the return.
        missingId: {
            id = R.id.bottom_content;
            LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomContent == null) {
                break missingId;
            }

            id = R.id.create_account_button;
            ArmourButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (createAccountButton == null) {
                break missingId;
            }

            id = R.id.error_text_view;
            ArmourTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.gender_menu;
            TextInputLayout genderMenu = ViewBindings.findChildViewById(rootView, id);
            if (genderMenu == null) {
                break missingId;
            }

            id = R.id.gender_text;
            AutoCompleteTextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.input_email;
            EmailEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }

            id = R.id.input_first_name;
            ArmourEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
            if (inputFirstName == null) {
                break missingId;
            }

            id = R.id.input_last_name;
            ArmourEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
            if (inputLastName == null) {
                break missingId;
            }

            id = R.id.input_password;
            PasswordEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputPassword == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.loyalty_checkbox;
            AppCompatCheckBox loyaltyCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyCheckbox == null) {
                break missingId;
            }

            id = R.id.loyalty_layout;
            RelativeLayout loyaltyLayout = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyLayout == null) {
                break missingId;
            }

            id = R.id.loyalty_sign_me;
            AppCompatTextView loyaltySignMe = ViewBindings.findChildViewById(rootView, id);
            if (loyaltySignMe == null) {
                break missingId;
            }

            id = R.id.reward_locker_logo;
            AppCompatImageView rewardLockerLogo = ViewBindings.findChildViewById(rootView, id);
            if (rewardLockerLogo == null) {
                break missingId;
            }

            id = R.id.sign_up_scrollview;
            ScrollView signUpScrollview = ViewBindings.findChildViewById(rootView, id);
            if (signUpScrollview == null) {
                break missingId;
            }

            id = R.id.terms_of_service;
            TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
            if (termsOfService == null) {
                break missingId;
            }

            id = R.id.top_content;
            LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            // Cast is unchecked until here: a root of another type passes every lookup and only
            // fails at this line.
            return new FragmentSignUpBinding((ConstraintLayout) rootView, bottomContent,
                    createAccountButton, errorTextView, genderMenu, genderText, inputEmail,
                    inputFirstName, inputLastName, inputPassword, loadingIndicator, loyaltyCheckbox,
                    loyaltyLayout, loyaltySignMe, rewardLockerLogo, signUpScrollview,
                    termsOfService, topContent);
        }
        // Reached only through a break, so id is always the first missing view. getResourceName
        // throws if the id has no resource entry in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
