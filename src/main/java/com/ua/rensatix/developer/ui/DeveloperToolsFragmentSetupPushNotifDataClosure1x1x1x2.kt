package com.ua.rensatix.developer.ui

import androidx.appcompat.widget.AppCompatRadioButton
import com.ua.rensatix.databinding.FragmentDeveloperToolsBinding

/**
 * Checks the radio button for envId in sfmcEnvironmentGroup.
 */
internal class DeveloperToolsFragmentSetupPushNotifDataClosure1x1x1x2(
    private val binding: FragmentDeveloperToolsBinding,
    private val envId: Int
) : () -> Unit {
    override fun invoke() {
        binding.sfmcEnvironmentGroup.findViewById<AppCompatRadioButton>(envId).isChecked = true
    }
}
