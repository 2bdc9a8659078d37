package com.ua.rensatix.pdp

import android.view.View
import j7.c_2
import k7.g

/**
 * Clears the selected state of the favorite view whenever a value is emitted.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x2x1(private val fav: View) : g<c_2> {
    override fun accept(it: c_2) {
        fav.isSelected = false
    }
}
