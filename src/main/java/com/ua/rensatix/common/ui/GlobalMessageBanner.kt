/*
 * Screens implement this interface and use its default methods. setupGlobalMessageElements wires
 * the dismiss icon. displayGlobalMessageBanner decides visibility from the config's current
 * message and the stored dismissal time. A dismissal animates the banner away and stores the
 * current time, which the next display check compares against.
 */
package com.ua.rensatix.common.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.ua.rensatix.common.app.ShopApplication

/**
 * The global message banner of the screens that show one: the remote config's current message in
 * the banner's text. A dismissal is kept (the preference's time) until the message's reappearance
 * interval has passed.
 */
interface GlobalMessageBanner {

    fun setupGlobalMessageElements(bannerContainer: ViewGroup, dismissIcon: View) {
        dismissIcon.setOnClickListener {
            dismissViewExitLeft(bannerContainer)
            ShopApplication.getApplicationInstance().component().provideShopPreferenceManager().globalMessageDismissedTime =
                System.currentTimeMillis()
        }
    }

    /** Shows or hides the banner; true when it shows. */
    fun displayGlobalMessageBanner(bannerContainer: ViewGroup): Boolean {
        val component = ShopApplication.getApplicationInstance().component()
        val message = component.provideShopConfig().globalMessages?.currentMessage
        val dismissedAt = component.provideShopPreferenceManager().globalMessageDismissedTime
        // Example: dismissed at 1,000,000 ms with a 60 s interval, the banner shows again from
        // 1,060,000 ms. A stored time of 0 means it was never dismissed, and a null interval keeps
        // a dismissed banner hidden.
        val shown = !message?.message.isNullOrEmpty() && (dismissedAt == 0L ||
            message?.reappearanceIntervalInSecs?.let { System.currentTimeMillis() >= dismissedAt + it * 1000 } == true)
        bannerContainer.visibility = if (shown) View.VISIBLE else View.GONE
        // Only the container's first direct TextView child gets the text.
        bannerContainer.children.filterIsInstance<TextView>().firstOrNull()?.text = message?.message
        return shown
    }

    /** Slides the view out to the left, then takes it out of the layout. */
    fun dismissViewExitLeft(view: View) {
        view.animate().translationX(-view.width.toFloat()).withEndAction { view.visibility = View.GONE }.start()
    }
}
