package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.view.View
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class ProductDetailActivitySetupStickyAddToBagContainerClosure internal constructor(
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
):BottomSheetBehavior.BottomSheetCallback(){

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // A drag is forced back to expanded, so the user can never drag the sticky sheet
            // closed.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Slide progress is deliberately ignored.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
