package com.ua.rensatix.messages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentMessagesBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class MessagesFragment : Fragment(R.layout.fragment_messages) {

    private val subscriptions = CompositeDisposable()
    /**
     * Optional id handed to the view model factory, which opens that message on arrival when it is
     * set.
     */
    private val safeArgs: MessagesFragmentArgs by navArgs()
    private val viewModel: MessagesViewModel by viewModels {
        MessagesViewModel.Factory(safeArgs.messageIdToOpen)
    }

    override fun onDestroy() {
        Timber.d("MessagesFragment.onDestroy")
        // Dispose here, not in onDestroyView, so that no later subscription can be added to this
        // container.
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        Timber.d("MessagesFragment.onDestroyView")
        // clear() drops the view's subscriptions but keeps the container reusable, because
        // onViewCreated subscribes again when the view is recreated.
        subscriptions.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: FragmentMessagesBinding = FragmentMessagesBinding.bind(view)

        with(binding.toolbar) {
            NavigationUI.setupWithNavController(this, findNavController())
        }

        binding.deleteButton.setOnClickListener {
            viewModel.deleteSelectedMessages()
        }

        binding.startExploringButton.setOnClickListener {
            // Null when the current destination is no longer messages, so a double tap cannot
            // navigate twice.
            val navController = findSafeNavController(this, R.id.messages) ?: return@setOnClickListener
            // Keep a_more on the stack and drop everything above it, so Back from browse returns
            // there rather than to messages.
            navController.popBackStack(R.id.a_more, inclusive = false)
            navController.navigate(NavGraphDirections.toBrowse())
        }

        viewModel.messageToOpenObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { url: Uri ->
                    Timber.d("MessagesFragment.viewModel.messageToOpenObservable: $url")
                    // The fragment may already be detached when a URL arrives; then nothing is
                    // opened.
                    context?.let { ctx: Context ->
                        if (ShopUtils.isChromeTabSupported(ctx)) {
                            CustomTabsIntent.Builder()
                                .setDefaultColorSchemeParams(
                                    CustomTabColorSchemeParams.Builder()
                                        .setToolbarColor(
                                            ContextCompat.getColor(
                                                ctx,
                                                R.color.senary_background
                                            )
                                        )
                                        .build()
                                )
                                .setShowTitle(true)
                                .build()
                                .apply {
                                    // FLAG_ACTIVITY_NO_HISTORY keeps the opened page off the back
                                    // stack, so leaving it does not return to it later.
                                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                                }
                                .launchUrl(ctx, url)
                        } else {
                            // Fallback when custom tabs are unsupported, handing the URL to any
                            // activity that accepts ACTION_VIEW.
                            Intent(Intent.ACTION_VIEW, url).apply {
                                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            }.also { startActivity(it) }
                        }
                    }
                },
                { error ->
                    Timber.e(error, "MessagesFragment.viewModel.messageToOpenObservable: ")
                },
                {
                    // Completion is not expected while the view is alive, so it is logged as a
                    // warning.
                    Timber.w("MessagesFragment.viewModel.messageToOpenObservable: ")
                },
                subscriptions
            )

        viewModel.deleteButtonVisibilityObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { visible: Boolean ->
                    Timber.d("MessagesFragment.messagesViewModel.deleteButtonVisibilityObservable: $visible")
                    binding.deleteButton.visibility = if (visible) View.VISIBLE else View.GONE
                },
                { error ->
                    Timber.e(error, "MessagesFragment.messagesViewModel.deleteButtonVisibilityObservable:")
                },
                {
                    Timber.w("MessagesFragment.messagesViewModel.deleteButtonVisibilityObservable:")
                },
                subscriptions
            )

        // Same list stream that feeds the adapter, so the empty views and the list switch
        // together.
        viewModel.messageViewDataListObservable
            // Show the empty-inbox views instead of the list when there are no messages
            .map { list -> list.isEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isEmpty: Boolean ->
                    Timber.d("MessagesFragment.messagesViewModel.inboxEmptyVisibilityObservable: $isEmpty")
                    // Exactly one of the empty views and the list is visible at any time.
                    binding.inboxEmptyViews.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    binding.messageList.visibility = if (isEmpty) View.GONE else View.VISIBLE
                },
                { error ->
                    Timber.e(error, "MessagesFragment.messagesViewModel.inboxEmptyVisibilityObservable:")
                },
                {
                    Timber.w("MessagesFragment.messagesViewModel.inboxEmptyVisibilityObservable:")
                },
                subscriptions
            )

        binding.messageList.apply {
            // The adapter takes the stream itself, not a snapshot, and refreshes on each emission.
            val adapter = MessagesAdapter(viewModel.messageViewDataListObservable)
            adapter.selectedMessageIdObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event ->
                        Timber.d("MessagesFragment.messageList.adapter.selectedMessageIdObservable: $event")
                        // Selection state lives in the view model, which also drives the
                        // visibility of the delete button.
                        viewModel.selectMessage(event.id, event.selected)
                    },
                    { error ->
                        Timber.e(error, "MessagesFragment.messageList.adapter.selectedMessageIdObservable:")
                    },
                    {
                        Timber.w("MessagesFragment.messageList.adapter.selectedMessageIdObservable:")
                    },
                    subscriptions
                )
            adapter.openedMessageObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event ->
                        Timber.d("MessagesFragment.messageList.adapter.openedMessageObservable: $event")
                        viewModel.readMessage(event.id)
                    },
                    { error ->
                        Timber.e(error, "MessagesFragment.messageList.adapter.openedMessageObservable:")
                    },
                    {
                        Timber.w("MessagesFragment.messageList.adapter.openedMessageObservable:")
                    },
                    subscriptions
                )

            // Set after the subscriptions, so no adapter event is emitted before someone listens.
            setAdapter(adapter)
        }
    }
}
