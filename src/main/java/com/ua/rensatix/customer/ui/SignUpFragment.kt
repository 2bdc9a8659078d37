package com.ua.rensatix.customer.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R.array
import com.ua.rensatix.R.string
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.JoinProgram
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.customer.viewmodel.SignUpViewModel
import com.ua.rensatix.databinding.FragmentSignUpBinding
import timber.log.Timber

/**
 * Allows the customer to sign up for an account.
 */
class SignUpFragment : IdentityFragment() {

    companion object {

        /**
         * Factory method to create a SignUpFragment
         */
        fun newInstance(
            showLoyaltyCheckbox: Boolean,
            cid: String?,
            originator: SfmcSourceCode.Originator?
        ): SignUpFragment {
            return SignUpFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("SHOW_LOYALTY_CHECKBOX", showLoyaltyCheckbox)
                    putString("CID", cid)
                    // A null originator is left out of the bundle, and onCreateAccount then falls
                    // back to Originator.Default.
                    originator?.let {
                        putString("ORIGINATOR", it.name)
                    }
                }
            }
        }
    }

    /* view models */
    private val viewModel by viewModels<SignUpViewModel>()
    /**
     * A missing arguments bundle or key reads as false, which hides the loyalty option.
     */
    private val showLoyaltyCheckbox: Boolean
        get() = arguments?.getBoolean("SHOW_LOYALTY_CHECKBOX", false) ?: false

    /* views */
    private var binding: FragmentSignUpBinding? = null

    override val errorView: ArmourTextView?
        get() = binding?.errorTextView

    /*
     * View Life Cycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view callback that uses identityPresenter or
        // accountSharedViewModel.
        ShopApplication.getApplicationInstance().component().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpBinding.inflate(layoutInflater, container, false)
        // The binding was just assigned, so the cast only fails if inflate returned no root.
        return binding?.root as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {

            /* assign button listeners */
            createAccountButton.setOnClickListener { onCreateAccount() }
            // The Done key hides the keyboard and clears focus without submitting; returning true
            // consumes the action, and any other action is left to default handling.
            inputPassword.setImeOptionWithListener(EditorInfo.IME_ACTION_DONE) { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    val imm =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(inputPassword.windowToken, 0)
                    inputPassword.clearFocus()
                    return@setImeOptionWithListener true
                }
                false
            }
            inputPassword.setHelperText(view.context.getString(R.string.password_helper))

            /* assign terms */
            setTnCText(termsOfService, false)

            /* assign gender adapter */
            activity?.resources?.getStringArray(array.gender_names)?.also {
                genderText.setAdapter(
                    activity?.let { activity -> ArrayAdapter(activity, R.layout.spinner_list_item, it) }
                )
                // The last entry in gender_names acts as a clear option, so picking it leaves the
                // field empty instead of showing that entry's text.
                genderText.setOnItemClickListener { _, _, position, _ ->
                    if (position == it.size - 1) {
                        // The last entry clears the selection
                        genderText.setText("", false)
                        genderText.clearFocus()
                    }
                }
                signUpScrollview.isSmoothScrollingEnabled = true
            }

            /* assign loyalty checkbox */
            loyaltyLayout.visibility = if (showLoyaltyCheckbox) View.VISIBLE else View.GONE
            // The checkbox, its visibility and the shared enrollment flag all start from the same
            // argument, so a hidden box never enrolls the customer unless something else sets the
            // flag.
            loyaltyCheckbox.isChecked = showLoyaltyCheckbox
            accountSharedViewModel.enrollCustomerInLoyalty = showLoyaltyCheckbox
            loyaltyCheckbox.setOnCheckedChangeListener { _, isChecked ->
                accountSharedViewModel.enrollCustomerInLoyalty = isChecked
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be freed while the fragment lives on; later
        // callbacks see null and do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // MobileCore lifecycle calls are paired with onResume so the Adobe session tracks when
        // this screen is visible.
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    /*
     * Authentication call back
     */
    override fun onAuthenticated(cartItemsMerged: Boolean, message: String?) {
        // The spinner is hidden here directly because displayLoadingState is not called on
        // success, so cursors stay hidden.
        binding?.loadingIndicator?.visibility = View.GONE
        // The message is passed on as null, so the base class never gets the server message; it is
        // only logged here.
        super.onAuthenticated(cartItemsMerged, null)
        Timber.i("SignUpFragment.onAuthenticated: cartItemsMerged:$cartItemsMerged, message:$message")
        errorView?.visibility = View.GONE
        if (accountSharedViewModel.enrollCustomerInLoyalty) {
            AnalyticEvent.logEvent(
                JoinProgram(
                    "joined-yes", "new_member"
                )
            )
        } else {
            AnalyticEvent.logEvent(
                JoinProgram(
                    "joined-no", "new_member"
                )
            )
        }
    }

    override fun onAuthenticationError(e: UacapiApolloException) {
        var errorMessage = activity?.getString(string.create_account_error_message)
        // Only this exact server error code switches to the existing-account message; any other
        // error keeps the generic one.
        e.errorMessage?.takeIf { it == "user_registration_unsuccessful_account_exists" }?.run {
            errorMessage =
                activity?.getString(string.create_account_existing_user_error_message)
        }
        Timber.e(e, "SignUpFragment.onAuthenticationError:$errorMessage")
        displayLoadingState(false)
        errorView?.also {
            it.visibility = View.VISIBLE
            it.text = errorMessage
        }
        // The error text sits at the top of the form, so it scrolls back up to show it.
        binding?.signUpScrollview?.smoothScrollTo(0, 0)
    }

    /*
     * Actions / Events
     */
    /**
     * User tapped on create an account button
     */
    private fun onCreateAccount() {

        /* dismiss keyboard */
        activity?.also {
            it.dismissKeyboard()
        }

        /* validate form */
        binding?.also {
            it.errorTextView.visibility = View.GONE
            it.inputPassword.clearError()
            // Every validator runs before any result is used, so each invalid field shows its
            // error at once rather than stopping at the first.
            val isFirstNameValid = it.inputFirstName.validate()
            val isLastNameValid = it.inputLastName.validate()
            val isEmailValid = it.inputEmail.validate()
            val newPasswordError = viewModel.validatePassword(
                it.inputPassword.value.trim(),
                it.inputEmail.value.trim()
            )
            // A non-null resource from validatePassword means the password failed; the error text
            // is shown and the field counts as invalid. A null result means it passed.
            val isPasswordValid = newPasswordError?.let { resource ->
                activity?.getString(resource)?.run {
                    it.inputPassword.setErrorMessage(this)
                }
                false
            } ?: true

            /* scroll to item not valid */
            (if (!isFirstNameValid) {
                it.inputFirstName
            } else if (!isLastNameValid) {
                it.inputLastName
            } else if (!isEmailValid) {
                it.inputEmail
            } else {
                if (!isPasswordValid) it.inputPassword else null
            })?.run {
                it.signUpScrollview.smoothScrollTo(0, this.top)
            }

            /* validation succeeded, call api */
            if (isFirstNameValid && isLastNameValid && isEmailValid && isPasswordValid) {
                displayLoadingState(true)

                Timber.d("SignUpFragment.onCreateAccount:")
                // A stored name that matches no Originator constant is logged and falls back to
                // Default, as does a missing argument, so the source code always has an
                // originator.
                val originator = arguments?.getString("ORIGINATOR")?.let { value ->
                    SfmcSourceCode.Originator.values().firstOrNull { originator -> originator.name == value }
                        ?: run {
                            Log.w(
                                "@@",
                                "enumFromString: value:$value, default:${SfmcSourceCode.Originator.Default}"
                            )
                            null
                        }
                } ?: SfmcSourceCode.Originator.Default
                val accountOperation = SfmcSourceCode.AccountOperation.CreateAccount
                val joinClubCheckbox = accountSharedViewModel.enrollCustomerInLoyalty
                val sourceCode = SfmcSourceCode(originator, accountOperation, joinClubCheckbox)
                // Email and password are trimmed, matching what was validated; first and last
                // names are sent as typed. An empty gender field sends an empty string.
                identityPresenter.doCreateAccount(
                    it.inputFirstName.value,
                    it.inputLastName.value,
                    it.inputEmail.value.trim(),
                    it.inputPassword.value.trim(),
                    it.genderText.text?.toString()?.lowercase() ?: "",
                    accountSharedViewModel.enrollCustomerInLoyalty,
                    this.arguments?.getString("CID"),
                    sourceCode
                )
            }
        }
    }

    /**
     * Hiding the cursors and showing the spinner marks the form as busy while the request runs;
     * the fields stay enabled.
     */
    private fun displayLoadingState(displayLoadingState: Boolean) {
        binding?.run {
            inputFirstName.setCursorVisible(!displayLoadingState)
            inputLastName.setCursorVisible(!displayLoadingState)
            inputEmail.setCursorVisible(!displayLoadingState)
            inputPassword.setCursorVisible(!displayLoadingState)
            loadingIndicator.visibility = if (displayLoadingState) View.VISIBLE else View.GONE
        }
    }

    // Nothing to do
    override fun onLogout() {}
}
