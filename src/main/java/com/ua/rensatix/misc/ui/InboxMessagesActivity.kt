package com.ua.rensatix.misc.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick
import com.paypal.pyplcheckout.R
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.common.data.SalesForceMarketingCloudManager
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.util.ShopUtils
import timber.log.Timber

class InboxMessagesActivity : BaseActivity(),
    InboxMessageAdapter.MessageClickedListener,
    InboxMessageAdapter.MessageCheckboxClickedListener {

    companion object {
        const val MESSAGE_ID = "messageId"
        const val INBOX_MESSAGE_DELETE_DELAY = 2000L
    }

    @Bind(R.id.empty_view)
    lateinit var emptyMessagesContentView: View

    @Bind(R.id.message_list_recyclerview)
    lateinit var messageListRecyclerView: RecyclerView

    @Bind(R.id.loadingIndicatorView)
    lateinit var loadingIndicatorView: LoadingIndicatorView

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Bind(R.id.toolbarTitle)
    lateinit var toolbarTitle: TextView

    @Bind(R.id.deleteButton)
    lateinit var deleteButton: ImageButton

    /**
     * Messages keyed by id, rebuilt from the inbox on each refresh; a later message with a
     * duplicate id replaces the earlier one.
     */
    private val inboxMessageMap: HashMap<String, InboxMessage> = HashMap()
    /**
     * Ids ticked in the list; drives the toolbar title, the delete button's visibility and which
     * messages deleteMessages removes.
     */
    private val selectedMessageIds: HashSet<String> = HashSet()
    private var linearLayoutManager: LinearLayoutManager? = null
    private var messagesListAdapter: InboxMessageAdapter? = null
    /**
     * Set to null in onDestroy so a delete posted after that finds no handler and schedules
     * nothing.
     */
    private var handler: Handler? = Handler()

    private var noMessageSelectedToolbarTitle: String? = null
    private var messagesSelectedToolbarTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.ua.rensatix.R.layout.activity_inbox_messages)
        ButterKnife.bind(this)
        component().inject(this)
        loadingIndicatorView.visibility = View.GONE
        initToolbar()
        initRecyclerView()

        noMessageSelectedToolbarTitle = getString(com.ua.rensatix.R.string.title_activity_message_center)
        messagesSelectedToolbarTitle = getString(com.ua.rensatix.R.string.inbox_messages_selected_title)
        deleteButton.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending refresh from deleteMessages so it cannot touch views after the activity
        // is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onResume() {
        super.onResume()
        refreshMessages()
        // The map is filled by refreshMessages just above, so the id lookup only works when the
        // refresh runs first.
        intent.extras?.let {
            val messageId = it.getString(MESSAGE_ID)
            messageId?.let {
                val inboxMessage = inboxMessageMap[messageId]
                inboxMessage?.let { inboxMessage ->
                    SalesForceMarketingCloudManager.markMessageAsRead(inboxMessage)
                    launchMessageDetail(inboxMessage)
                } ?: ArmourDialog.show(
                    this,
                    getString(com.ua.rensatix.R.string.message_not_found_alert_title),
                    getString(com.ua.rensatix.R.string.message_not_found_alert_message),
                    false
                )
                // Removing the extra stops the same message from opening again on every later
                // resume.
                intent.removeExtra(MESSAGE_ID)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation acts like back instead of rebuilding a parent screen.
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * When the list has items the empty view is hidden and the list is shown again.
     */
    private fun displayEmptyMessageState(displayEmpty: Boolean) {
        if (displayEmpty) {
            messageListRecyclerView.visibility = View.GONE
            emptyMessagesContentView.visibility = View.VISIBLE
        } else {
            messageListRecyclerView.visibility = View.VISIBLE
            emptyMessagesContentView.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        messageListRecyclerView = findViewById(R.id.message_list_recyclerview)
        linearLayoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        messageListRecyclerView.layoutManager = linearLayoutManager

        messagesListAdapter = InboxMessageAdapter(this, this, this)
        messageListRecyclerView.adapter = messagesListAdapter
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    @OnClick(R.id.goToExplore)
    fun goToExplore() {
        finish()
    }

    override fun messageClicked(inboxMessage: InboxMessage) {
        Timber.e("Inbox Message clicked %s", inboxMessage.id())
        SalesForceMarketingCloudManager.markMessageAsRead(inboxMessage)
        launchMessageDetail(inboxMessage)
    }

    private fun launchMessageDetail(inboxMessage: InboxMessage) {
        // A message without a url has nothing to open, so a click only marks it read.
        if (inboxMessage.url() == null) {
            Timber.i("Url is unavailable on inbox message, no action can be taken.")
            return
        }
        if (ShopUtils.isChromeTabSupported(this)) {
            Timber.e("Launching using Chrome custom tab.")
            val builder = CustomTabsIntent.Builder()
            // set toolbar color and/or setting custom actions before invoking build()
            builder.setToolbarColor(ContextCompat.getColor(this, com.ua.rensatix.R.color.toolbar_color))
            builder.setShowTitle(true)
            val customTabsIntent = builder.build()
            val launchIntent = customTabsIntent.intent
            // NO_HISTORY keeps the opened page off the back stack, so leaving it returns to the
            // inbox.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY

            // and launch the desired Url with CustomTabsIntent.launchUrl()
            customTabsIntent.launchUrl(this, Uri.parse(inboxMessage.url()))
        } else {
            Timber.e("Launching using browser as Chrome custom tab is not supported.")
            // Open Url using browser as the fallback.
            val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(inboxMessage.url()))
            launchIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            startActivity(launchIntent)
        }
    }

    private fun refreshMessages() {
        // Selections and the title are reset only when something was selected; otherwise the map
        // is kept and entries are overwritten by id.
        if (!selectedMessageIds.isEmpty()) {
            resetToolbarTitle()
            selectedMessageIds.clear()
            inboxMessageMap.clear()
        }

        val inboxMessages = SalesForceMarketingCloudManager.getInboxMessages()
        inboxMessages?.let {
            if (!it.isEmpty()) {
                for (i in 0 until it.size) {
                    val inboxMessage = it[i]
                    inboxMessageMap[inboxMessage.id()] = inboxMessage
                }
            }
        }

        // Counts unique ids in the map, which can be lower than the fetched list size.
        Timber.d("No. of messages retrieved: %d", inboxMessageMap.size)

        messagesListAdapter?.updateData(inboxMessages)
        // The empty state follows the fetched list, not the map.
        displayEmptyMessageState(inboxMessages.isEmpty())
    }

    private fun resetToolbarTitle() {
        toolbarTitle.text = noMessageSelectedToolbarTitle
        deleteButton.visibility = View.GONE
    }

    override fun messageCheckboxClicked(messageId: String, selected: Boolean) {
        if (selected) {
            selectedMessageIds.add(messageId)
        } else {
            selectedMessageIds.remove(messageId)
        }

        if (selectedMessageIds.isEmpty()) {
            toolbarTitle.text = noMessageSelectedToolbarTitle
            deleteButton.visibility = View.GONE
        } else {
            // The title is a format string that takes the count, e.g. 3 selected ids fill its
            // placeholder with 3.
            toolbarTitle.text = messagesSelectedToolbarTitle?.let { String.format(it, selectedMessageIds.size) }
            deleteButton.visibility = View.VISIBLE
        }
    }

    private fun startLoadingIndicator() {
        loadingIndicatorView.visibility = View.VISIBLE
    }

    private fun stopLoadingIndicator() {
        loadingIndicatorView.visibility = View.GONE
    }

    @OnClick(R.id.deleteButton)
    fun deleteMessages() {
        // Safety measure
        if (selectedMessageIds.isEmpty()) {
            return
        }

        val messagesToDelete = ArrayList<InboxMessage?>()
        for (it in selectedMessageIds) {
            // An id with no entry in the map adds a null, so the list can hold nulls.
            messagesToDelete.add(inboxMessageMap[it])
        }

        Timber.d("No. of messages to delete: %d", messagesToDelete.size)

        // Let the loading indicator show till messages are deleted.
        startLoadingIndicator()

        SalesForceMarketingCloudManager.deleteMessages(messagesToDelete)

        // The delete call returns before anything here confirms it is done; the list is refreshed
        // and the spinner hidden after a fixed 2000 ms wait. A click arriving after onDestroy
        // schedules nothing.
        handler?.postDelayed({
            refreshMessages()
            stopLoadingIndicator()
        }, INBOX_MESSAGE_DELETE_DELAY)
    }
}
