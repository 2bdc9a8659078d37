package com.ua.rensatix.bag.ui

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog

/**
 * A cancel listener that does nothing, so cancelling the remove dialog only closes it.
 */
class BagAdapterCancelClickListenerClosure : ArmourDialog.CancelClickListener {
    override fun cancelClicked() {}
}
