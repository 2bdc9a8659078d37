package com.ua.zenvenix.ecomm.components.checkout.ui

import android.app.Dialog
import android.view.View

/**
 * Dismisses the given dialog on any click, whichever view was tapped.
 */
internal class NewAddressActivityDisplaySuggestedAddressDialogClosure2(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
