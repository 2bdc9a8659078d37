package com.ua.rensatix.bag.ui

import android.view.View

import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.R

/**
 * Holds the adapter and the row position from when the listener was made, so a later removal uses
 * that stored position.
 */
class BagAdapterGetRemoveBagItemClickListenerClosure(val adapter: BagAdapter, val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            val message = adapter.context.resources.getString(R.string.cart_remove_dialog_message)
            val okClickListener = RemoveBagItemOkClickListener(this)
            // Shows the confirm dialog; nothing is removed until its ok listener runs.
            ArmourDialog.show(adapter.context, adapter.context.resources.getString(R.string.cart_remove_dialog_title), message, true, okClickListener, adapter.cancelClickListener, adapter.context.resources.getString(R.string.cart_remove_item))
        }
    }
