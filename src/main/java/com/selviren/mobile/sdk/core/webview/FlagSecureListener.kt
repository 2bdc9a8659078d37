package com.selviren.mobile.sdk.core.webview

import android.view.View
import android.view.Window
import android.view.WindowManager
import com.selviren.mobile.sdk.core.util.platform.findActivity

/**
 * Adds FLAG_SECURE while the view is attached and clears it on detach; does nothing in debug mode
 * or when no activity is found.
 */
internal class FlagSecureListener(private val isDebug: Boolean) : View.OnAttachStateChangeListener {

    /**
     * Holds only the FLAG_SECURE bit of the window flags, captured on the first attach; null until
     * then.
     */
    private var savedFlags: Int? = null

    private fun Window.getSecureFlag(): Int {
        return attributes.flags and WindowManager.LayoutParams.FLAG_SECURE
    }

    override fun onViewAttachedToWindow(view: View) {
        val activity = view.findActivity()
        val isDebug = isDebug
        if (activity != null && !isDebug) {
            val window = activity.window
            val savedFlags = savedFlags

            if (savedFlags == null) {
                // Captured once, before this listener adds the flag, so later attaches cannot
                // record the flag as pre-existing.
                this@FlagSecureListener.savedFlags = window.getSecureFlag()
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            window.attributes.flags
        }
    }

    /**
     * The flag is cleared only if the window did not have FLAG_SECURE before the first attach
     * (saved value null or 0), so a window secured elsewhere stays secured.
     */
    override fun onViewDetachedFromWindow(view: View) {
        val activity = view.findActivity()
        val isDebug = isDebug
        if (activity != null && !isDebug) {
            val window = activity.window
            val savedFlags = savedFlags

            if (savedFlags == null || savedFlags == 0) {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
