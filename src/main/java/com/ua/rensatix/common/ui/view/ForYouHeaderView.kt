package com.ua.rensatix.common.ui.view

import android.content.Context
import android.widget.RelativeLayout

import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.rensatix.R

/** Default header module, currently does not do anything but inflate its layout.  */

class ForYouHeaderView
/**
 * Constructor for Header module.
 *
 * @param context the [Context] to use to create the view.
 */
(context: Context) : RelativeLayout(context), ModuleValidator {

    init {
        inflate(context, R.layout.for_you_header_view, this)
    }

    // Always valid, since this module has no data that could be missing.
    override fun isModuleValid(): Boolean {
        return true
    }
}
