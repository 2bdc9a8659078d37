package com.ua.rensatix.common.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.ua.rensatix.common.app.ShopApplication

/**
 * The global message banner of the screens that show one: the remote config's current message in
 * the banner's text, until the user dismisses it.
 */
interface GlobalMessageBanner {

    fun setupGlobalMessageElements(bannerContainer: ViewGroup, dismissIcon: View) {
        dismissIcon.setOnClickListener {
            bannerContainer.tag = DISMISSED
            bannerContainer.visibility = View.GONE
        }
    }

    fun displayGlobalMessageBanner(bannerContainer: ViewGroup) {
        val message = ShopApplication.getApplicationInstance().component().provideShopConfig().globalMessages?.currentMessage?.message
        bannerContainer.visibility = if (message.isNullOrEmpty() || bannerContainer.tag == DISMISSED) View.GONE else View.VISIBLE
        bannerContainer.children.filterIsInstance<TextView>().firstOrNull()?.text = message
    }
}

private const val DISMISSED = "dismissed"
