/*
 * Shows inbox rows from a stream. While the adapter is attached, each emitted list is observed on
 * the main thread; it first drops the selections of messages that are gone, then goes to the
 * ListAdapter, which diffs rows by message id. The adapter keeps the selected ids itself, so check
 * marks survive rebinding and updates. Check changes and row taps are reported through two
 * PublishSubjects that the screen subscribes to.
 */
package com.ua.rensatix.messages

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemMessageBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * The inbox rows: subject (bold while unread) and date, a check box that selects the message for
 * deletion, and a tap on the row that opens it. The list follows [messages] while the adapter is
 * attached to a list view.
 */
class MessagesAdapter(private val messages: Observable<List<MessageViewData>>) :
    ListAdapter<MessageViewData, MessagesAdapter.ViewHolder>(MessageDiff) {

    data class SelectedMessageEvent(val id: String, val selected: Boolean)

    data class OpenedMessageEvent(val id: String)

    /**
     * PublishSubjects emit only to observers that are already subscribed, so events sent before
     * the screen subscribes are lost.
     */
    private val selectedMessageIdSubject = PublishSubject.create<SelectedMessageEvent>()
    private val openedMessageSubject = PublishSubject.create<OpenedMessageEvent>()
    /**
     * The source of truth for the check boxes; rows are rebound from this set, not from the state
     * of the view.
     */
    private val selectedIds = mutableSetOf<String>()
    private var messagesDisposable: Disposable? = null

    val selectedMessageIdObservable: Observable<SelectedMessageEvent> = selectedMessageIdSubject
    val openedMessageObservable: Observable<OpenedMessageEvent> = openedMessageSubject

    class ViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        /**
         * Subscribes on attach and is disposed on detach, so the list follows the stream only
         * while it is attached.
         */
        messagesDisposable = messages.observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
            // Messages that are gone can no longer be selected.
            selectedIds.retainAll(list.map { it.id }.toSet())
            submitList(list)
        }, { Timber.e(it, "MessagesAdapter.messages:") })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        messagesDisposable?.dispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = getItem(position)
        with(holder.binding) {
            subject.text = message.subject
            subject.setTypeface(null, if (message.isRead) Typeface.NORMAL else Typeface.BOLD)
            date.text = message.date
            // The listener is cleared before isChecked is set. Otherwise a recycled view's old
            // listener would fire for the previous message and change that message's selection.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = message.id in selectedIds
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selectedIds += message.id else selectedIds -= message.id
                selectedMessageIdSubject.onNext(SelectedMessageEvent(message.id, isChecked))
            }
            root.setOnClickListener { openedMessageSubject.onNext(OpenedMessageEvent(message.id)) }
        }
    }

    private object MessageDiff : DiffUtil.ItemCallback<MessageViewData>() {
        override fun areItemsTheSame(oldItem: MessageViewData, newItem: MessageViewData) = oldItem.id == newItem.id

        /**
         * Uses data-class equality, so a change in the read flag rebinds the row and switches its
         * subject between bold and normal.
         */
        override fun areContentsTheSame(oldItem: MessageViewData, newItem: MessageViewData) = oldItem == newItem
    }
}
