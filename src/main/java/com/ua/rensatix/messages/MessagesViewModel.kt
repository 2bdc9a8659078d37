package com.ua.rensatix.messages

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.util.ShopUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

class MessagesViewModel(
    messageIdToOpen: String? = null,
    private val sfmcManager: SFMCManager = ShopApplication.applicationInstance.component().provideSFMCManager(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {
    private val subscriptions = CompositeDisposable()
    private val _messageToOpenSubject = PublishSubject.create<Uri>()
    val messageToOpenObservable: Observable<Uri> = _messageToOpenSubject.subscribeOn(scheduler)
    private val _deleteButtonVisibilitySubject = PublishSubject.create<Boolean>()
    /**
     * distinctUntilChanged drops repeats, so selecting a second message does not re-emit true.
     */
    val deleteButtonVisibilityObservable: Observable<Boolean> = _deleteButtonVisibilitySubject.distinctUntilChanged().subscribeOn(scheduler)
    private val _messageViewDataListSubject = BehaviorSubject.create<List<MessageViewData>>()
    val messageViewDataListObservable: Observable<List<MessageViewData>> = _messageViewDataListSubject.subscribeOn(scheduler)
    private val selectedMessageIds = mutableSetOf<String>()
    /**
     * Locale.US keeps the full month name in English whatever the device locale; the day is always
     * two digits.
     */
    private val dateFormat = SimpleDateFormat("MMMM dd yyyy", Locale.US)
    private val today: Date = Date()

    init {
        // subscriptions is initialised above this block, so readMessage can already register its
        // disposable here.
        messageIdToOpen?.let(this::readMessage)
        subscriptions.add(
            sfmcManager.getInboxMessages()
                .map { list -> list.map(::inboxMessageToMessageViewData) }
                .observeOn(scheduler)
                .subscribe({
                    Timber.d("MessagesViewModel.init: $it")
                    _messageViewDataListSubject.onNext(it)
                }) {
                    Timber.e(it, "MessagesViewModel.init:")
                }
        )
    }

    private fun inboxMessageToMessageViewData(inboxMessage: InboxMessage): MessageViewData {
        // today is fixed when the view model is created, so "same day" is judged against that
        // moment, not the current time.
        val showTime = inboxMessage.sendDateUtc()?.let { ShopUtils.isSameDay(today, it) } ?: false
        // Messages sent today get no formatted date
        return MessageViewData(
            inboxMessage.id(),
            inboxMessage.subject(),
            inboxMessage.sendDateUtc()?.takeIf { !showTime }?.let(dateFormat::format),
            showTime,
            inboxMessage.read()
        )
    }

    fun deleteSelectedMessages() {
        // The set is spread as varargs; an empty selection passes no ids.
        sfmcManager.deleteMessages(*selectedMessageIds.toTypedArray())
            .doFinally {
                // doFinally runs on both success and error, so the selection is always cleared and
                // the delete button hidden, even if deletion fails.
                selectedMessageIds.clear()
                _deleteButtonVisibilitySubject.onNext(false)
            }
            .andThen(sfmcManager.getInboxMessages())
            .map { list -> list.map(::inboxMessageToMessageViewData) }
            .observeOn(scheduler)
            .subscribe({
                Timber.d("MessagesViewModel.deleteSelectedMessages: $it")
                _messageViewDataListSubject.onNext(it)
            }, {
                Timber.e(it, "MessagesViewModel.deleteSelectedMessages:")
            }, subscriptions)
    }

    override fun onCleared() {
        subscriptions.dispose()
    }

    fun readMessage(id: String) {
        sfmcManager.getInboxMessages()
            .map { it.first { message -> message.id() == id } }
            .doOnSuccess {
                _messageToOpenSubject.onNext(Uri.parse(it.url()))
            }
            .flatMapCompletable { inboxMessage: InboxMessage -> sfmcManager.markMessageAsRead(inboxMessage) }
            .subscribeOn(scheduler)
            .subscribe({
                Timber.d("MessagesViewModel.setMessageRead")
            }, {
                Timber.e(it, "MessagesViewModel.setMessageRead")
            }, subscriptions)
    }

    fun selectMessage(id: String, selected: Boolean) {
        if (selected) {
            selectedMessageIds.add(id)
        } else {
            selectedMessageIds.remove(id)
        }
        // The button is visible only while at least one id is selected; removing an id that was
        // never added changes nothing.
        _deleteButtonVisibilitySubject.onNext(selectedMessageIds.isNotEmpty())
    }

    class Factory(private val messageIdToOpen: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MessagesViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MessagesViewModel(messageIdToOpen = messageIdToOpen) as T
            }
            // Any other ViewModel class is rejected, since this factory only builds
            // MessagesViewModel.
            throw IllegalArgumentException("MessagesViewModel.Factory:${modelClass.simpleName}")
        }
    }
}
