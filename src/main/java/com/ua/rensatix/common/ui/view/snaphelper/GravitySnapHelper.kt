package com.ua.rensatix.common.ui.view.snaphelper

class GravitySnapHelper {
    /**
     * Receives the adapter position the list snapped to.
     */
    interface SnapListener {
        fun onSnap(position: Int)
    }
}
