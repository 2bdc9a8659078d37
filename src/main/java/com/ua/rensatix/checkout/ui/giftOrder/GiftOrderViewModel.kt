package com.ua.rensatix.checkout.ui.giftOrder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class GiftOrderViewModel(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.instance,
    dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()
) : ViewModel() {

    private val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow: StateFlow<ViewState> = _viewStateFlow.asStateFlow()

    /**
     * Events are derived from the state, so an event stays in ViewState until consumeEvent clears
     * it; distinctUntilChanged stops the same pending event from being delivered twice.
     */
    val viewEventFlow: Flow<ViewEvent> = _viewStateFlow
        .map { it.viewEvent }
        .distinctUntilChanged()
        .filterNotNull()
        .flowOn(dispatcherProvider.default)

    /**
     * Starts empty, so until the user types, the saved message is "" rather than the one shown by
     * InitializeMessage.
     */
    private val messageTextChangedFlow = MutableStateFlow("")

    /**
     * Allows only letters, digits, whitespace and the listed punctuation; an empty message
     * matches, so it has no special characters.
     */
    internal val giftMessageRegex = Regex("^[\\sa-zA-Z0-9()*_\\-!#\$%&?,.]*\$")

    init {
        viewModelScope.launch {
            // A failed basket fetch is treated like a basket with no gift message, so loading
            // still ends.
            val giftMessage = runCatching {
                uacapi.getBasket().await()
            }.getOrNull()?.orNull?.nonEGiftCardShipment?.giftMessage
            if (giftMessage != null) {
                _viewStateFlow.update {
                    it.copy(
                        isLoading = false,
                        viewEvent = ViewEvent.InitializeMessage(giftMessage)
                    )
                }
            } else {
                _viewStateFlow.update {
                    it.copy(isLoading = false)
                }
            }
        }
        messageTextChangedFlow.map { message ->
            val hasSpecialCharacters = !message.matches(giftMessageRegex)
            // Counts down from 140, e.g. a 10-character message leaves 130; longer input gives a
            // negative number rather than being cut. The count shows once 40 or fewer are left.
            val remainingChars = EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG - message.count()
            Pair(first = hasSpecialCharacters, second = remainingChars.takeIf { it <= 40 })
        }.flowOn(dispatcherProvider.default).onEach {
            _viewStateFlow.update { viewState ->
                viewState.copy(
                    remainingCharCount = it.second,
                    hasSpecialCharacters = it.first
                )
            }
        }.launchIn(viewModelScope)

        // Emits ScrollToBottom once after the stored message has been consumed; distinctUntilChanged,
        // drop and the filter mean only the switch away from InitializeMessage fires, so that
        // event is not replaced before the screen receives it.
        viewStateFlow.map { viewState ->
            viewState.viewEvent is ViewEvent.InitializeMessage
        }.distinctUntilChanged().drop(1).filter {
            !it
        }.flowOn(dispatcherProvider.default).onEach { isLoading ->
            if (!isLoading) {
                _viewStateFlow.update {
                    it.copy(viewEvent = ViewEvent.ScrollToBottom)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Call after handling an event; until then no new copy of the same event reaches
     * viewEventFlow.
     */
    fun consumeEvent() {
        _viewStateFlow.update {
            it.copy(viewEvent = null)
        }
    }

    data class ViewState(
        val isLoading: Boolean = true,
        val remainingCharCount: Int? = null,
        val hasSpecialCharacters: Boolean = false,
        val viewEvent: ViewEvent? = null
    )

    sealed interface ViewEvent {
        data object PopBackStack : ViewEvent
        data object ShowError : ViewEvent
        data object ScrollToBottom : ViewEvent
        data class InitializeMessage(val message: String) : ViewEvent
    }

    fun onMessageTextChanged(message: String) {
        messageTextChangedFlow.value = message
    }

    fun saveGiftMessage() {
        viewModelScope.launch {
            _viewStateFlow.update {
                it.copy(isLoading = true)
            }
            // To successfully complete the gift message update, we need to provide the shipment ID, isGift flag, and message text.
            // If any of these values are missing, the update should be treated as unsuccessful and should not proceed.
            val isSuccess = runCatching {
                uacapi.getBasket().await()
            }.getOrNull()?.orNull?.nonEGiftCardShipment?.id?.let { shipmentId ->
                basketRepos.updateBasket(
                    BasketInput.Update.Shipment(
                        shipmentId = shipmentId,
                        isGift = true,
                        giftMessage = messageTextChangedFlow.value
                    )
                )
            }?.runCatching {
                // Failures of both the basket fetch and the update are caught, so any exception
                // ends as ShowError instead of escaping the coroutine.
                await()
            }?.isSuccess ?: false

            if (isSuccess) {
                _viewStateFlow.update {
                    it.copy(viewEvent = ViewEvent.PopBackStack)
                }
            } else {
                _viewStateFlow.update {
                    it.copy(isLoading = false, viewEvent = ViewEvent.ShowError)
                }
            }
        }
    }

    companion object
}
