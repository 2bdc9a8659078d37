package com.ua.rensatix.developer.ui

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog

/**
 * Dialog cancel handler that only forwards to the supplied callback.
 */
class DeveloperToolsFragmentMakeChangesAndRestartClosure2 internal constructor(
    private val onCancel: () -> Unit,
) : ArmourDialog.CancelClickListener {
    override fun cancelClicked() {
        onCancel()
    }

}
