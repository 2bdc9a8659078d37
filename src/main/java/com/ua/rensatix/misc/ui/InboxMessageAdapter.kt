package com.ua.rensatix.misc.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Comparator
import java.util.Date

import timber.log.Timber

class InboxMessageAdapter(private val context: Context,
                          private val messageClickedListener: MessageClickedListener,
                          private val messageCheckboxClickedListener: MessageCheckboxClickedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var inboxMessages: List<com.salesforce.marketingcloud.messages.inbox.InboxMessage>? = null


    override fun getItemCount(): Int {
        return if (inboxMessages != null) inboxMessages!!.size else 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no data set, getItemCount is 0, so this guard only matters if binding runs before
        // updateData.
        if (inboxMessages != null) {
            val message: com.salesforce.marketingcloud.messages.inbox.InboxMessage = inboxMessages!![position] ?: return
            val itemViewHolder = holder as MessageItemViewHolder
            // Listeners are replaced on every bind so a recycled holder reports the message
            // currently shown, not the one it was first bound to.
            itemViewHolder.view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    updateReadStatusOnMessageSubject(itemViewHolder.messageSubject)
                    messageClickedListener.messageClicked(message)
                }
            })
            itemViewHolder.view.tag = message.id()
            if (message.read()) {
                updateReadStatusOnMessageSubject(itemViewHolder.messageSubject)
            } else {
                itemViewHolder.messageSubject.typeface = itemViewHolder.unreadTypeface
            }
            itemViewHolder.messageSubject.text = message.subject()
            itemViewHolder.messageDate.text = getFormattedMessageDate(message)
            // The checkbox is cleared on each bind, so checked state is not kept when rows scroll
            // off and back.
            itemViewHolder.messageSelectedCheckBox.isChecked = false
            itemViewHolder.messageSelectedCheckBox.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    messageCheckboxClickedListener.messageCheckboxClicked(message.id(), itemViewHolder.messageSelectedCheckBox.isChecked)
                }
            })
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.item_inbox_message, viewGroup, false)
        return MessageItemViewHolder(view)
    }


    /**
     * The list is sorted in place after being stored. The caller's list is therefore reordered
     * too, and it must be mutable.
     */
    fun updateData(inboxMessages: List<com.salesforce.marketingcloud.messages.inbox.InboxMessage>) {
        this.inboxMessages = inboxMessages
        Collections.sort(inboxMessages, messageSendDateComparator)
        notifyDataSetChanged()
    }


    private fun getFormattedMessageDate(message: com.salesforce.marketingcloud.messages.inbox.InboxMessage): String? {
        var dateText: String? = context.getString(R.string.inbox_message_date_not_available)

        if (message.sendDateUtc() == null) {
            return dateText
        }

        // Same-day messages show "today" text. Older ones use month name and two-digit day in the
        // default locale, e.g. "March 05".
        if (ShopUtils.isSameDay(Date(), message.sendDateUtc())) {
            dateText = context.getString(R.string.inbox_messages_date_today)
        } else {
            val format: DateFormat = SimpleDateFormat("MMMM dd")
            try {
                dateText = format.format(message.sendDateUtc())
            } catch (e: Exception) {
                // On a formatting failure the "not available" text is returned.
                Timber.e(e, "Unexpected error parsing date")
            }

        }

        return dateText
    }


    // Newest first; messages without a send date go last
    private val messageSendDateComparator: Comparator<com.salesforce.marketingcloud.messages.inbox.InboxMessage>
        get() = object : Comparator<com.salesforce.marketingcloud.messages.inbox.InboxMessage> {
            override fun compare(o1: com.salesforce.marketingcloud.messages.inbox.InboxMessage?, o2: com.salesforce.marketingcloud.messages.inbox.InboxMessage?): Int {
                return if (o1?.sendDateUtc() == null && o2?.sendDateUtc() == null) {
                    0
                } else if (o1?.sendDateUtc() == null) {
                    1
                } else if (o2?.sendDateUtc() == null) {
                    -1
                } else {
                    // Swapped operands give descending order, e.g. a message from the 10th sorts
                    // before one from the 3rd.
                    o2!!.sendDateUtc()!!.compareTo(o1!!.sendDateUtc())
                }
            }
        }


    /**
     * The font is loaded from assets on every call, including each bind of a read message. The
     * asset path comes from a string resource.
     */
    private fun updateReadStatusOnMessageSubject(messageSubjectTextView: TextView) {
        val neuePlakFont = Typeface.createFromAsset(context.assets, context.getString(R.string.neue_plak_ua_text))
        messageSubjectTextView.typeface = neuePlakFont
    }


    interface MessageClickedListener {
        fun messageClicked(selectedMessage: InboxMessage)
    }


    interface MessageCheckboxClickedListener {
        fun messageCheckboxClicked(messageId: String, isChecked: Boolean)
    }


    private class MessageItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val messageSubject: TextView = view.findViewById(R.id.message_subject)
        val unreadTypeface: Typeface? = messageSubject.typeface
        val messageDate: TextView = view.findViewById(R.id.message_date)
        val messageSelectedCheckBox: CheckBox = view.findViewById(R.id.message_id_check_box)

    }

}
