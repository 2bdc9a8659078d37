/*
 * Returning false from supportsPredictiveItemAnimations makes RecyclerView skip the pre-layout
 * pass that predictive animations need.
 */
package com.ua.rensatix.common.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager without predictive item animations, for lists whose data is
 * replaced while a layout pass may be pending (the grids add and clear pages as results arrive).
 */
class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
