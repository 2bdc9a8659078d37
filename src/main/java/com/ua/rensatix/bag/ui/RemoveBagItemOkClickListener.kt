package com.ua.rensatix.bag.ui

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog

/**
 * Runs the removal only when the dialog is confirmed, using the adapter and position held by the
 * click closure.
 */
class RemoveBagItemOkClickListener(private val listener : BagAdapterGetRemoveBagItemClickListenerClosure) : ArmourDialog.OkClickListener {
    override fun okClicked() {
        listener.adapter.removeBagItem(listener.position)
    }
}
