package com.ua.rensatix.pdp

import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.thump

internal class QuickAddToBagDialogFragmentOnViewCreatedClosure1x20x1(
    private val fragment: QuickAddToBagDialogFragment
) : () -> Unit {
    override fun invoke() {
        // Runs even when no nav controller is found below.
        fragment.activity?.thump()
        fragment.findSafeNavController(R.id.quick_add_to_bag_dialog)?.apply {
            // Tell the previous screen that an item was added before leaving the dialog.
            previousBackStackEntry?.savedStateHandle?.set("SAVED_ITEM_ADDED_TO_CART", true)
            // Leaves the dialog only after the flag has been set on the previous entry, so that
            // screen can read it when it comes back.
            popBackStack()
        }
    }
}
