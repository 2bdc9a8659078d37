package com.ua.rensatix.bag.ui

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog

/**
 * Removes a saved item on confirm and passes the item along with its position.
 */
class RemoveSavedItemOkClickListener(private val listener: BagAdapterGetRemoveSavedItemClickListenerClosure) : ArmourDialog.OkClickListener {
    override fun okClicked() {
        listener.adapter.removeSavedItem(listener.position, listener.savedItem)
    }
}
