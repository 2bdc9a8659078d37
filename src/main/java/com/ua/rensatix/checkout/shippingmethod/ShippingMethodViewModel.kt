package com.ua.rensatix.checkout.shippingmethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

import timber.log.Timber

class ShippingMethodViewModel(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()
) : ViewModel() {

    companion object {}

    private val _viewStateFlow: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val viewStateFlow: StateFlow<ViewState> = _viewStateFlow
    /**
     * Events ride inside ViewState rather than a separate channel, so a new collector sees the
     * last event again until clearViewEvent resets it.
     */
    val viewEventFlow: Flow<ViewEvent> = ShippingMethodViewModelSpecialInlinedMapNotNullClosure(viewStateFlow)

    private var shipmentId: String? = null

    init {
        Timber.d("ShippingMethodViewModel.init: ")
        val basketDtoFlow = ShippingMethodViewModelSpecialInlinedMapNotNullClosure2(basketRepos.basketDtoObservable.asFlow())
            .onEach { basketDto ->
                shipmentId = basketDto.nonEGiftCardShipment?.id
            }
        // distinctUntilChanged skips rebuilding state when a basket update leaves methods and
        // pre-order flag unchanged, which keeps a local selection from being overwritten by an
        // identical basket emission.
        ShippingMethodViewModelSpecialInlinedMapClosure(basketDtoFlow)
            .distinctUntilChanged()
            .flowOn(dispatcherProvider.default)
            .onEach { (shippingMethods, hasPreOrderableItem) ->
                Timber.d("ShippingMethodViewModel.init: $shippingMethods, $hasPreOrderableItem")
                // A fresh ViewState also resets any pending viewEvent to null.
                val newState = ViewState(
                    isLoading = false,
                    hasPreOrderableItem = hasPreOrderableItem,
                    shippingMethods = shippingMethods
                )
                _viewStateFlow.emit(newState)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Call this after handling an event, or the same SaveSuccess or SaveError is redelivered with
     * the next state.
     */
    fun clearViewEvent() {
        _viewStateFlow.update { currentState ->
            currentState.copy(viewEvent = null)
        }
    }

    /**
     * Exactly one method ends up selected, matched by id; if no id matches, all are deselected.
     */
    fun onSelected(shippingMethod: ShippingMethod) {
        Timber.d("ShippingMethodViewModel.onSelected: $shippingMethod")

        viewModelScope.launch(dispatcherProvider.default) {
            _viewStateFlow.update { currentState ->
                val newShippingMethods = currentState.shippingMethods.map { sm ->
                    sm.copy(isSelected = sm.id == shippingMethod.id)
                }
                currentState.copy(shippingMethods = newShippingMethods)
            }
        }
    }

    /**
     * Selection is read from the current state, so only a method chosen via onSelected is sent.
     * With no selection, no known shipment id or a null update, it returns silently, and in the
     * last two cases isLoading stays true.
     */
    fun save() {
        Timber.d("ShippingMethodViewModel.apply: ")

        viewModelScope.launch {
            val id = _viewStateFlow.value.shippingMethods.firstOrNull { it.isSelected }
                ?.id ?: return@launch

            _viewStateFlow.update { it.copy(isLoading = true) }

            val input = BasketInput.Update.ShippingMethod(
                shipmentId ?: return@launch,
                id
            )

            val update = basketRepos.updateBasket(input) ?: return@launch

            // A failed await is caught here rather than cancelling viewModelScope, and it ends
            // loading with SaveError instead.
            kotlin.runCatching {
                update.await()
            }.onSuccess {
                Timber.d("ShippingMethodViewModel.apply.onSuccess: ")
                _viewStateFlow.update {
                    it.copy(isLoading = false, viewEvent = ViewEvent.SaveSuccess)
                }
            }.onFailure { th ->
                Timber.e(th, "ShippingMethodViewModel.apply.onFailure: ")
                _viewStateFlow.update {
                    it.copy(isLoading = false, viewEvent = ViewEvent.SaveError)
                }
            }
        }
    }

    /**
     * isLoading starts true until the first basket emission arrives.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val hasPreOrderableItem: Boolean = false,
        val shippingMethods: List<ShippingMethod> = listOf(),
        val viewEvent: ViewEvent? = null
    )

    interface ViewEvent {
        data object SaveSuccess : ViewEvent

        data object SaveError : ViewEvent
    }
}
