package com.ua.rensatix.customer.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.loginGate
import com.ua.rensatix.databinding.FragmentAccountSettingsBinding
import timber.log.Timber

/**
 * Screen for account settings; a logged-out user is sent to the login gate before any view is
 * built.
 */
class AccountSettingsFragment : Fragment(R.layout.fragment_account_settings) {

    private val viewModel: AccountSettingsViewModel by viewModels()
    private var binding: FragmentAccountSettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked in onCreate so the gate runs once per fragment instance, ahead of onViewCreated.
        if (!viewModel.isUserLoggedIn) {
            findSafeNavController(R.id.account_settings)?.loginGate(
                R.id.more_home,
                AccountSettingsFragmentDirections.accountSettingsToAccountDialog()
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no binding outlives its view; every later use reads it as
        // nullable.
        binding = null
        super.onDestroyView()
    }

    /**
     * The user may change notification permission in system settings and come back, so the switch
     * is re-read on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding?.let {
            updateAccountTogglePushState(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentAccountSettingsBinding.bind(view).run {
            toolbar.setupWithNavController(findNavController())
            accountProfile.setOnClickListener {
                Timber.d("AccountSettingsFragment.accountProfile.onClicked")
                findSafeNavController(R.id.account_settings)?.navigate(
                    AccountSettingsFragmentDirections.accountSettingsToProfile()
                )
            }
            // Initial state comes from the system, not from any stored preference.
            updateAccountTogglePushState(this)
            // A click flips the switch by itself, but here it only opens settings; the real state
            // is restored from the system afterwards.
            accountTogglePush.setOnClickListener {
                Timber.d("AccountSettingsFragment.accountTogglePush.onClicked")
                // Opens the system notification settings for this app; older releases fall back to the app details screen
                runCatching {
                    val intent = when {
                        // API 26 and up has a per-app notification screen, addressed by the
                        // package extra.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(
                                    Settings.EXTRA_APP_PACKAGE,
                                    it.context.packageName
                                )
                        }
                        else -> {
                            // Older releases get the app details screen, addressed by a
                            // "package:<name>" URI.
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", it.context.packageName, null))
                        }
                    }
                    // Throws if no activity handles the intent; runCatching turns that into the
                    // dialog below.
                    it.context.startActivity(intent)
                    Timber.d("AccountSettingsFragment.accountTogglePush.onClicked: $intent")
                }.onFailure { error ->
                    Timber.e(error, "AccountSettingsFragment.accountTogglePush.onClicked")
                    // No settings screen opened, so undo the flip the click caused.
                    binding?.let(::updateAccountTogglePushState)
                    AlertDialog.Builder(it.context, R.style.AlertDialogTheme)
                        .setMessage(R.string.please_navigate_to_your_phones_settings_to_update)
                        .setPositiveButton(
                            ComponentsR.string.armour_dialog_ok,
                            null
                        ).show()
                }
            }
            // Set last, after listeners are wired; onResume reads it afterwards.
            binding = this
        }
    }

    private fun updateAccountTogglePushState(binding: FragmentAccountSettingsBinding) {
        binding.accountTogglePush.isChecked =
            NotificationManagerCompat.from(binding.root.context).areNotificationsEnabled()
    }
}
