package com.ua.rensatix.common.ui

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.AuthConfiguration
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.data.SalesForceMarketingCloudManager
import com.ua.rensatix.customer.ui.IdentityContract
import com.ua.rensatix.customer.ui.IdentityPresenter
import com.ua.rensatix.misc.ui.BadgeDrawable
import javax.inject.Inject
import timber.log.Timber

abstract class BaseNavigationActivity : AutoApplyPromoCodeActivity(), IdentityContract.View {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var identityPresenter: IdentityPresenter
    private val handler = Handler()

    private var actionBar: ActionBar? = null

    private var counter = 0
    protected var drawerLayout: DrawerLayout? = null
    private var lastMenuItem: MenuItem? = null
    protected var hamburgerBadgeDrawable: LayerDrawable? = null
    private var messageBadgeDrawable: LayerDrawable? = null

    private fun navigate(item: MenuItem?) {
        if (item == null) {
            return
        }

        if (item.isChecked) {
            return
        }

        when (item.itemId) {
        }
    }

    /**
     * Sets the message badge
     * @param layerBadgeDrawable The drawable holding the badge layer; if null, it simply returns.
     * @param unreadMessageCount The number of messages
     */
    private fun setMessageBadgeCount(context: Context, layerBadgeDrawable: LayerDrawable?, unreadMessageCount: Int) {
        if (layerBadgeDrawable == null)
            return

        val newMessageCount = unreadMessageCount.toString() // get the number of new messages
        var messageCountDrawable = layerBadgeDrawable.findDrawableByLayerId(R.id.message_count_id)

        // An existing BadgeDrawable in the layer is reused; otherwise a new one takes that layer
        // slot.
        messageCountDrawable = if (messageCountDrawable is BadgeDrawable)
            messageCountDrawable
        else
            BadgeDrawable(context)

        messageCountDrawable.setCount(newMessageCount)

        // mutate() comes before replacing the layer so the change does not spread to other users
        // of the same drawable's shared state.
        layerBadgeDrawable.mutate()
        layerBadgeDrawable.setDrawableByLayerId(R.id.message_count_id, messageCountDrawable)
    }

    override fun onAuthConfigured(authConfiguration: AuthConfiguration) {
        // Not used
    }

    override fun onAuthenticated(cartItemsMerged: Boolean, message: String?) {
        // Not used
    }

    override fun onAuthenticationError(e: UacapiApolloException) {
        Timber.d("type: %s, message: %s", "${e.type}", e.message)
    }

    override fun onBackPressed() {
        // A missing drawer counts as closed, so back falls through to the default behavior.
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) ?: false) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onLogout() {
        resetCartBadge()
    }

    override fun onPause() {
        // The view is unbound before super.onPause(), so no identity callback lands during or
        // after pausing.
        identityPresenter.unBindView()
        super.onPause()
        counter = 0
        lastMenuItem = null
    }

    override fun onResume() {
        super.onResume()
        identityPresenter.bindView(this)
        counter = 0

        // Auth is configured on every resume while the user is not authenticated, and skipped once
        // they are.
        if (identityManager.getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus.NOT_AUTHENTICATED) {
            identityPresenter.doConfigureAuth()
        }
    }

    fun setupDrawer(drawerLayout: DrawerLayout, toolbar: Toolbar) {
        val toggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)

                // Navigation is deferred until the drawer has fully closed, using the item stored
                // in lastMenuItem; a checked or null item does nothing.
                counter = 0
                navigate(lastMenuItem)
                updateMessageBadgeCount(this@BaseNavigationActivity, messageBadgeDrawable)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                updateMessageBadgeCount(this@BaseNavigationActivity, messageBadgeDrawable)
            }
        }
        drawerLayout.setDrawerListener(toggle)
        toggle.syncState()
    }

    protected fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Update the hamburger item message count and message count in side nav.
     */
    fun updateMessageBadgeCount(context: Context, layerBadgeDrawable: LayerDrawable?) {

        val unreadMessageCount: Int
        // If the cached count cannot be read, neither badge is touched, including the
        // refreshed-count step below.
        try {
            unreadMessageCount = SalesForceMarketingCloudManager.getCurrentInboxUnreadMessageCount()
        } catch (e: Exception) {
            Timber.e(e, "Could not get cached unread message count from SFMC")
            return
        }
        // Both badges show the cached count first, then are overwritten with the refreshed count,
        // so the last value set wins.
        setMessageBadgeCount(context, layerBadgeDrawable, unreadMessageCount)
        setMessageBadgeCount(context, hamburgerBadgeDrawable, unreadMessageCount)
        val freshUnreadMessageCount = SalesForceMarketingCloudManager.getRefreshedInboxUnreadMessageCount()
        setMessageBadgeCount(context, layerBadgeDrawable, freshUnreadMessageCount)
        setMessageBadgeCount(context, hamburgerBadgeDrawable, freshUnreadMessageCount)
    }
}
