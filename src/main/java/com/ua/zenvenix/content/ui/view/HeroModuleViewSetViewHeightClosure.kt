package com.ua.zenvenix.content.ui.view

import android.view.View
import android.view.ViewTreeObserver

// Applies the target height once, on the next pre-draw pass, if the view differs from it.
class HeroModuleViewSetViewHeightClosure internal constructor(
    private val view: View,
    private val viewHeight: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // The listener removes itself first, so the height change and requestLayout cannot
        // re-trigger it on the next pre-draw.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        if (view.height != viewHeight) {
            view.layoutParams.height = viewHeight
            view.requestLayout()
        }
        // Returning true keeps this frame drawing; the new height applies after the requested
        // layout.
        return true
    }
}
