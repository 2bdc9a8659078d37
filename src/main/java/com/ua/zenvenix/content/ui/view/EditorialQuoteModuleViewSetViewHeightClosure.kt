package com.ua.zenvenix.content.ui.view

import android.view.View
import android.view.ViewTreeObserver

// Applies the target height once, on the next pre-draw pass, if the view differs from it.
class EditorialQuoteModuleViewSetViewHeightClosure internal constructor(
    private val view: View,
    private val viewHeight: Int,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // The listener removes itself before anything else, so it runs once even though it changes
        // layout and triggers another pre-draw pass.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        if (view.height != viewHeight) {
            view.layoutParams.height = viewHeight
            view.requestLayout()
        }
        // Returning true lets the current frame draw; the new height takes effect on the following
        // layout.
        return true
    }
}
