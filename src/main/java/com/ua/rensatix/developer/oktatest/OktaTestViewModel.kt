/*
 * Keeps the developer sign-in form as one immutable ViewState in a StateFlow. The text setters
 * copy values in, and clearing an error removes one field from the error set. login either marks
 * the blank fields or sets Loading, then runs the Okta login in viewModelScope and stores Tokens
 * or the error as the auth state. The Factory builds the model with the default service made from
 * the preference manager.
 */
package com.ua.rensatix.developer.oktatest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.auth.OktaAuthState
import com.ua.rensatix.common.auth.OktaAuthenticationService
import com.ua.rensatix.common.auth.OktaLoginResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The developer tools' sign-in check: a user name and password signed in through the Okta flow,
 * reporting the tokens or the error.
 */
class OktaTestViewModel(
    preferenceManager: ShopPreferenceManager,
    private val oktaAuthService: OktaAuthenticationService = OktaAuthenticationService(preferenceManager),
) : ViewModel() {

    /**
     * The keys of the error set, one for each form field.
     */
    sealed interface InputField {
        data object UserName : InputField
        data object Password : InputField
    }

    data class ViewState(
        val username: String = "",
        val password: String = "",
        val errorInputFields: Set<InputField> = emptySet(),
        val authState: OktaAuthState? = null,
    ) {
        /** No second sign-in while one is running. */
        val isSignInEnabled: Boolean get() = authState != OktaAuthState.Loading
    }

    /**
     * Only this class writes the state; the screen reads it through the read-only viewStateFlow.
     */
    private val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow: StateFlow<ViewState> = _viewStateFlow

    fun updateUsername(username: String) = _viewStateFlow.update { it.copy(username = username) }

    fun updatePassword(password: String) = _viewStateFlow.update { it.copy(password = password) }

    /**
     * Removing a field that is not in the set leaves the set as it was.
     */
    fun clearInputError(inputField: InputField) =
        _viewStateFlow.update { it.copy(errorInputFields = it.errorInputFields - inputField) }

    /** Blank fields are marked and nothing is sent. */
    fun login() {
        val state = _viewStateFlow.value
        // Example: a username of "a" and a password of two spaces give {Password}, because a value
        // of only whitespace counts as blank.
        val missing = buildSet {
            if (state.username.isBlank()) add(InputField.UserName)
            if (state.password.isBlank()) add(InputField.Password)
        }
        if (missing.isNotEmpty()) {
            // Replaces the whole error set, so fields that are now filled lose their marks;
            // authState is left untouched.
            _viewStateFlow.update { it.copy(errorInputFields = missing) }
            return
        }
        _viewStateFlow.update { it.copy(authState = OktaAuthState.Loading) }
        viewModelScope.launch {
            // Sends the username and password read before the launch, so edits made while the
            // request runs do not change what is sent.
            val authState = when (val result = oktaAuthService.login(state.username, state.password)) {
                is OktaLoginResult.Success -> OktaAuthState.Tokens
                is OktaLoginResult.Error -> OktaAuthState.Error(result.error)
            }
            // Applied through update on the current state, so text typed during the request is
            // kept.
            _viewStateFlow.update { it.copy(authState = authState) }
        }
    }

    class Factory(private val preferenceManager: ShopPreferenceManager) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OktaTestViewModel(preferenceManager) as T
    }
}
