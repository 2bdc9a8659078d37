package com.ua.rensatix.common.util

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import com.ua.rensatix.R

/**
 * Extension method that navigates to the account dialog and reacts to the login result.
 *
 * If the login result saved on the current back stack entry is unsuccessful,
 * it navigates to [popUpToOnLoginFailure], popping up to that destination.
 *
 * @param popUpToOnLoginFailure a destinationId to pop up to on login failure.
 * @param accountDialogDirection the directions used to open the account dialog.
 */
fun NavController.loginGate(@IdRes popUpToOnLoginFailure: Int, accountDialogDirection: NavDirections) {
    // With no current entry, no observer is registered, but the dialog below still opens.
    currentBackStackEntry?.let { fragmentStackEntry ->
        val loginResultObserver = fragmentStackEntry.savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL")
        // The observer is bound to the entry's lifecycle. Only a false result navigates away; true
        // leaves the stack as it is.
        loginResultObserver.observe(fragmentStackEntry) { isLoginSuccessful ->
            this.takeIf { !isLoginSuccessful }?.navigate(
                resId = popUpToOnLoginFailure,
                args = null,
                navOptions = NavOptions.Builder()
                    .setPopUpTo(
                        destinationId = popUpToOnLoginFailure,
                        inclusive = true
                    )
                    .setEnterAnim(R.anim.enter_from_right)
                    .setExitAnim(R.anim.leave_left)
                    .build()
            )
        }
    }
    // The observer is registered before navigating, so a result written to this entry's
    // savedStateHandle while the dialog is shown reaches it.
    navigate(directions = accountDialogDirection)
}
