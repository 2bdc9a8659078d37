package com.ua.rensatix.developer.ui

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * Restores the checked radio button and shows the saved preview date.
 */
internal class DeveloperToolsFragmentSetupCoreMediaPreviewStateClosure1x2x1x1x2(
    private val parentView: View,
    private val checkedId: Int,
    private val fragment: DeveloperToolsFragment
) : () -> Unit {

    override fun invoke() {
        parentView.findViewById<AppCompatRadioButton>(checkedId).isChecked = true
        // Reads the stored date, so it shows whatever was last saved, possibly null.
        fragment.binding.coremediaEnvironmentDate.setText(
            fragment.preferenceManager.coreMediaCmsEnvironmentPreviewDate
        )
    }
}
