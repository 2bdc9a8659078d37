package com.ua.rensatix.developer.ui

import androidx.appcompat.widget.AppCompatRadioButton
import com.ua.rensatix.databinding.FragmentDeveloperToolsBinding

/**
 * Checks the radio button for environmentRadioButtonId in environmentSelection.
 */
internal class DeveloperToolsFragmentSetupEnvironmentOptionsClosure1x2x2(
    private val binding: FragmentDeveloperToolsBinding,
    private val environmentRadioButtonId: Int
) : () -> Unit {
    override fun invoke() {
        binding.environmentSelection.findViewById<AppCompatRadioButton>(
            environmentRadioButtonId
        ).isChecked = true
    }
}
