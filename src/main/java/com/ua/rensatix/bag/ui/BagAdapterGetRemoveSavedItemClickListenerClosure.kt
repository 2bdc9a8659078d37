package com.ua.rensatix.bag.ui

import android.view.View

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.rensatix.R

/**
 * Stores the saved item with its position so the dialog's ok step gets both.
 */
class BagAdapterGetRemoveSavedItemClickListenerClosure(val adapter: BagAdapter, val position: Int, val savedItem: SavedItemDTO) : View.OnClickListener {

    override fun onClick(v: View) {
        val message = adapter.context.resources.getString(R.string.saved_bag_remove_dialog_message)
        val okClickListener = RemoveSavedItemOkClickListener(this)
        // Reuses the cart dialog title and button text; only the message differs.
        ArmourDialog.show(adapter.context, adapter.context.resources.getString(R.string.cart_remove_dialog_title), message, true, okClickListener, adapter.cancelClickListener, adapter.context.resources.getString(R.string.cart_remove_item))
    }


}
