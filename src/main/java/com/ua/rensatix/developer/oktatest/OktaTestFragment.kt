package com.ua.rensatix.developer.oktatest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.okta.authfoundation.credential.Credential
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.auth.OktaAuthState
import com.ua.rensatix.common.auth.OktaError
import com.ua.rensatix.databinding.FragmentOktaTestBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class OktaTestFragment : Fragment() {

    private var _binding: FragmentOktaTestBinding? = null
    private val viewModel: OktaTestViewModel by viewModels {
        OktaTestViewModel.Factory(
            ShopApplication.applicationInstance.preferenceManager
        )
    }
    /**
     * This throws if used before onViewCreated binds the view. It is only safe while _binding is
     * set.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_okta_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentOktaTestBinding.bind(view)

        // Only changes to the auth state reach this collector, so typing in a field never redraws
        // the result text; distinctUntilChanged keeps an equal state from being shown twice.
        viewModel.viewStateFlow
            .mapNotNull { it.authState }
            .distinctUntilChanged()
            .onEach { oktaAuthState: OktaAuthState ->
                when (oktaAuthState) {
                    is OktaAuthState.Error -> {
                        binding.resultText.visibility = View.VISIBLE
                        when (val oktaError: OktaError = oktaAuthState.error) {
                            is OktaError.LoginNotSuccessful -> binding.resultText.text =
                                oktaError.messages.toString()
                            is OktaError.UnableToFindRemediation,
                            is OktaError.OktaLoginError,
                            is OktaError.UnableToLocateRemediationField,
                            -> binding.resultText.text = oktaError.message
                            else -> {}
                        }
                    }
                    OktaAuthState.Loading -> {
                        // The result is hidden while a request is in flight, so an old token or
                        // error is not shown.
                        binding.resultText.visibility = View.GONE
                    }
                    OktaAuthState.Tokens -> {
                        binding.resultText.visibility = View.VISIBLE
                        // getDefaultAsync suspends, which is allowed because onEach runs inside
                        // the coroutine. If there is no default credential, the text shows "null".
                        binding.resultText.text =
                            "OKTA Access Token: \n" +
                                    "${Credential.getDefaultAsync()?.token?.accessToken}\n\n"
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.viewStateFlow
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { viewState: OktaTestViewModel.ViewState ->
                Timber.d("OktaTestFragment.onViewCreated: $viewState")

                // Both errors are reset on every state, so a field that has left errorInputFields
                // loses its "Required" mark.
                binding.textInputLayoutUsername.error = ""
                binding.textInputLayoutPassword.error = ""

                binding.signIn.isEnabled = viewState.isSignInEnabled
                viewState.errorInputFields.forEach { inputField ->
                    when (inputField) {
                        is OktaTestViewModel.InputField.UserName -> {
                            binding.textInputLayoutUsername.error = "Required"
                        }
                        is OktaTestViewModel.InputField.Password -> {
                            binding.textInputLayoutPassword.error = "Required"
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.signIn.setOnClickListener {
            viewModel.login()
            Timber.d("OktaTestFragment.onViewCreated:signInClickListener")
        }

        binding.username.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The error is cleared before the new text is sent, so the next state emitted for
                // this edit no longer flags the field.
                viewModel.clearInputError(OktaTestViewModel.InputField.UserName)
                // A null Editable becomes an empty string, so the view model never receives null.
                viewModel.updateUsername(s?.toString() ?: "")
            }
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.clearInputError(OktaTestViewModel.InputField.Password)
                viewModel.updatePassword(s?.toString() ?: "")
            }
        })
    }
}
