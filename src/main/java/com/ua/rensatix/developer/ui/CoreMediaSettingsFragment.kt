package com.ua.rensatix.developer.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.R
import com.ua.rensatix.common.service.ShopFirebaseMessagingService
import com.ua.rensatix.common.service.ShopStartupJobIntentService
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.databinding.FragmentCoreMediaSettingsBinding
import kotlin.system.exitProcess

internal class CoreMediaSettingsFragment : Fragment(R.layout.fragment_core_media_settings) {

    private val viewModel: CoreMediaSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initializing
        FragmentCoreMediaSettingsBinding.bind(view).apply {
            NavigationUI.setupWithNavController(coreMediaToolbar, findNavController())
            // Prefills the field with the stored page id, which lets the save check above compare
            // the typed text against it.
            fyfExternalId.setText(viewModel.externalPageId)
            saveButton.setOnClickListener {
                fyfExternalId.text?.toString()?.let { newExternalId ->
                    if (newExternalId != viewModel.externalPageId && newExternalId.isNotEmpty()) {
                        // With no attached activity there is no context for the dialog, so the
                        // save is silently skipped.
                        activity?.apply {
                            // shows popup for user to be aware that the app will restart
                            AlertDialog.Builder(this, R.style.AlertDialogTheme)
                                .setTitle(R.string.dialog_title_restart)
                                .setMessage(R.string.dialog_message_restart)
                                .setCancelable(false)
                                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                                .setPositiveButton(android.R.string.ok) { _, _ ->

                                    // saves the text the user typed
                                    viewModel.externalPageId = newExternalId

                                    // stops all services running
                                    stopStartupServices()

                                    // resets the onboarding state so that onboarding
                                    // process is executed from scratch
                                    viewModel.resetOnboardingState()
                                    // Runs after the page id is stored, so the reset app state is
                                    // rebuilt against the new page on the next launch.
                                    viewModel.resetAppState()

                                    // finishes all activities of the task and exits the process
                                    ActivityCompat.finishAffinity(this)
                                    // exitProcess must come last: once it runs nothing after it
                                    // executes, so the page id, onboarding and app state have to
                                    // be written before this line.
                                    exitProcess(0)
                                }
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the fragment is detached; the services are then left running and the
     * keyboard stays open.
     */
    private fun stopStartupServices() = activity?.run {
        dismissKeyboard()
        stopService(Intent(applicationContext, ShopStartupJobIntentService::class.java))
        stopService(Intent(applicationContext, ShopFirebaseMessagingService::class.java))
    }
}
