package com.ua.rensatix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.JoinProgram
import com.ua.rensatix.databinding.FragmentLoginBinding
import timber.log.Timber

class LoginFragment : IdentityFragment() {

    private var binding: FragmentLoginBinding? = null
    private var isLoginInProgress: Boolean = false

    override val errorView: ArmourTextView? get() = binding?.errorTextView

    override fun onAuthenticated(cartItemsMerged: Boolean, message: String?) {

        Timber.d("LoginFragment.onAuthenticated:$cartItemsMerged Message: $message")

        errorView?.visibility = View.GONE
        // Cleared so the user can log in again if this screen is reached later.
        isLoginInProgress = false

        message?.also {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
        displayLoadingState(false)

        binding?.loadingIndicator?.visibility = View.GONE

        // The message was already shown as a toast here, so null is passed to avoid a second
        // display.
        super.onAuthenticated(cartItemsMerged, null)

        // Reads the value set by the checkbox; this records the enrolment choice after the shared
        // authentication handling runs.
        if (accountSharedViewModel.enrollCustomerInLoyalty) {
            AnalyticEvent.logEvent(JoinProgram("joined-yes"))
        } else {
            AnalyticEvent.logEvent(JoinProgram("joined-no"))
        }

    }

    override fun onAuthenticationError(e: UacapiApolloException) {

        Timber.e(e, "LoginFragment.onAuthenticationError:")
        displayLoadingState(false)
        errorView?.visibility = View.VISIBLE
        // Cleared so the user can retry after an error.
        isLoginInProgress = false

    }

    override fun showRequiresPasswordResetDialog() {

        Timber.w("LoginFragment.showRequiresPasswordResetDialog: ")
        displayLoadingState(false)
        isLoginInProgress = false
        binding?.let { binding ->
            AlertDialog.Builder(binding.root.context, R.style.AlertDialogTheme).setTitle(R.string.update_password)
                .setMessage(R.string.to_keep_your_account_secure)
                .setPositiveButton(android.R.string.ok, null).show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        ShopApplication.getApplicationInstance().component().inject(this)
        setHasOptionsMenu(false)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentLoginBinding.inflate(layoutInflater, container, false)

        return binding?.root

    }

    override fun onDestroyView() {

        // The binding is dropped with the view so it doesn't outlive it; every use goes through
        // binding?. for that reason.
        binding = null
        super.onDestroyView()

    }

    override fun onLogout() {

        Timber.e("LoginFragment.onLogout:")

    }

    override fun onResume() {

        super.onResume()

        MobileCore.lifecycleStart(null)

        // Runs on every resume so the password field's IME action and validation state are
        // reapplied.
        setupNewLoginState()
        displayLoadingState(false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->

            binding.loginButton.setOnClickListener {
                Timber.d("LoginFragment.onViewCreated:loginButtonClickListener")
                doLogin()
            }

            binding.forgotPassword.setOnClickListener { doForgotPassword() }
            setTnCText(binding.termsAndConditions, true)

            binding.orderHistoryContextMessage.visibility = if (arguments?.getBoolean("IS_ORDER_HISTORY") == true) View.VISIBLE else View.GONE


            binding.loyaltyGroup.visibility = if (showLoyaltyCheckbox) View.VISIBLE else View.GONE
            binding.loyaltyCheckbox.isChecked = showLoyaltyCheckbox
            // The shared view model starts from the argument default, so enrolment reflects the
            // checkbox even if it is never touched.
            accountSharedViewModel.enrollCustomerInLoyalty = showLoyaltyCheckbox
            binding.loyaltyCheckbox.setOnCheckedChangeListener { _, isChecked -> accountSharedViewModel.enrollCustomerInLoyalty = isChecked }

        }


    }

    /**
     * Missing arguments or key both mean the checkbox is hidden and loyalty is off.
     */
    private val showLoyaltyCheckbox get() = arguments?.getBoolean("SHOW_LOYALTY_CHECKBOX", false) ?: false

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, keyEvent ->

        Timber.d("LoginFragment.OnEditorActionListener: ")
        when {
            // The action id is masked before comparing, so extra flag bits don't hide DONE; a
            // hardware Enter key also submits.
            actionId and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_DONE || keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER -> {
                Timber.d("LoginFragment.doLogin:IME_ACTION: ")
                doLogin()
                true
            }
            else -> false
        }

    }

    private fun displayLoadingState(displayLoadingState: Boolean) {

        binding?.let {
            // Hiding the cursor signals the fields are inactive while the request runs.
            it.inputEmail.setCursorVisible(!displayLoadingState)
            it.inputPassword.setCursorVisible(!displayLoadingState)
            it.loadingIndicator.visibility = if (displayLoadingState) View.VISIBLE else View.GONE
        }

    }

    private fun doForgotPassword() {

        activity?.let { activity ->
            startActivity(Intent(activity, ResetPasswordActivity::class.java))
        }

    }

    private fun doLogin() {

        // The flag blocks a second request while one is pending, whether from the button or the
        // keyboard action; every path that ends the attempt must reset it or login stays locked.
        if (!isLoginInProgress) {

            isLoginInProgress = true

            binding?.let { binding ->

                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    hideSoftInputFromWindow(binding.inputEmail.windowToken, 0)
                    hideSoftInputFromWindow(binding.inputPassword.windowToken, 0)
                }

                binding.errorTextView.visibility = View.GONE
                binding.inputEmail.clearError()
                binding.inputPassword.clearError()

                // Non-short-circuit `and` runs both validators so both fields show their errors at
                // once.
                if (binding.inputEmail.validate() and binding.inputPassword.validate()) {

                    displayLoadingState(true)

                    // Unknown originator names fall back to Default with a warning
                    val sfmcSourceCode = SfmcSourceCode(
                        originator = arguments?.getString("ORIGINATOR")?.let { value ->
                            SfmcSourceCode.Originator.values().firstOrNull { it.name == value }
                                ?: SfmcSourceCode.Originator.Default.also { Log.w("@@", "enumFromString: value:$value, default:$it") }
                        } ?: SfmcSourceCode.Originator.Default,
                        accountOperation = SfmcSourceCode.AccountOperation.ExistingAccount,
                        enrollCustomerIntoLoyalty = accountSharedViewModel.enrollCustomerInLoyalty
                    )

                    // Both values drop leading and trailing characters at or below space, so
                    // pasted control characters and whitespace are removed too.
                    identityPresenter.doLoginWithCredentials(
                        binding.inputEmail.value.trim { it <= ' ' }.toString(),
                        binding.inputPassword.value.trim { it <= ' ' }.toString(),
                        accountSharedViewModel.enrollCustomerInLoyalty,
                        arguments?.getString("CID"),
                        sfmcSourceCode
                    )

                } else {
                    // Validation failed, so no request was sent and nothing else would clear the
                    // flag.
                    isLoginInProgress = false
                }

            }

        }

    }

    private fun setupNewLoginState() {

        binding?.let { binding ->
            binding.inputPassword.enableValidation(false)
            binding.inputPassword.setImeOptionWithListener(EditorInfo.IME_ACTION_DONE, editorActionListener)
        }

    }

    companion object {

        /**
         * Keys written here must match those read in onViewCreated and doLogin; a null originator
         * leaves its key absent, which login treats as Default.
         */
        fun newInstance(showLoyaltyCheckbox: Boolean, isOrderHistory: Boolean, cid: String?, originator: SfmcSourceCode.Originator?): LoginFragment {
            return LoginFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("SHOW_LOYALTY_CHECKBOX", showLoyaltyCheckbox)
                    putBoolean("IS_ORDER_HISTORY", isOrderHistory)
                    putString("CID", cid)
                    originator?.also { putString("ORIGINATOR", it.name) }
                }
            }
        }

    }

}
