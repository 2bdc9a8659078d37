package com.ua.rensatix.developer.ui

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * Checks the radio button with checkedId inside group; the id must exist there or the lookup
 * yields null.
 */
internal class DeveloperToolsFragmentSetupCoreMediaCmsEnvironmentOptionsClosure1x2x2(
    private val group: RadioGroup,
    private val checkedId: Int
) : () -> Unit {
    override fun invoke() {
        group.findViewById<AppCompatRadioButton>(checkedId)?.isChecked = true
    }
}
