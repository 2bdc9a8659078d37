package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.view.View
import android.view.ViewTreeObserver

// Before the first draw, resizes the view to the given width and height when its height differs.
class ProductDetailHelperCompanionSetViewWidthHeightClosure(
    private val view: View,
    private val viewHeight: Int,
    private val viewWidth: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removed first so the resize runs once, on the first pre-draw only.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        if (view.height != viewHeight) {
            view.layoutParams.width = viewWidth
            view.layoutParams.height = viewHeight
            view.requestLayout()
        }
        // Returning true lets the current frame draw. The new size applies on the next layout
        // pass.
        return true
    }

}
