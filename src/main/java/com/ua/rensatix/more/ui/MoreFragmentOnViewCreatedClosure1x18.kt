package com.ua.rensatix.more.ui

import android.view.View
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentMoreBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class MoreFragmentOnViewCreatedClosure1x18(private val binding: FragmentMoreBinding) :
    Consumer<IdentityManager.UserState> {
    /**
     * Any state other than LoggedIn, including future ones, falls to the logged-out layout, so
     * both branches must set all four views.
     */
    override fun accept(it: IdentityManager.UserState) {
        Timber.d("MoreFragment.viewModel.userStateObservable: $it")
        if (it is IdentityManager.UserState.LoggedIn) {
            binding.headerMessage.text = binding.root.context.getString(
                R.string.welcome_back_name,
                it.userInfo.firstName
            )
            binding.subHeaderMessage.visibility = View.GONE
            binding.nonLoggedInUserContent.visibility = View.GONE
            binding.moreAccountSettings.visibility = View.VISIBLE
            binding.logoutButton.visibility = View.VISIBLE
        } else {
            // Resets the header so a previous greeting with a name never lingers after logout.
            binding.headerMessage.setText(R.string.welcome)
            binding.subHeaderMessage.visibility = View.VISIBLE
            binding.nonLoggedInUserContent.visibility = View.VISIBLE
            binding.moreAccountSettings.visibility = View.GONE
            binding.logoutButton.visibility = View.GONE
        }
    }
}
