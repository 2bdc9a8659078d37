package com.ua.rensatix.bag.ui

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog

/**
 * Cancelling the remove promo code prompt changes nothing.
 */
class BagFragmentShowRemovePromoCodePromptCancelClickListenerClosure : ArmourDialog.CancelClickListener {
    override fun cancelClicked() {
        // Do nothing on cancel click
    }
}
