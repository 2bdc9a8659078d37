package com.ua.rensatix.returns

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.util.then
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class ReturnItemsFragmentViewModel constructor(
    private val orderNumber: String,
    private val orderProductDTO: List<OrderProductDTO>,
    private val scheduler: Scheduler = Schedulers.computation(),
) : ViewModel() {

    /**
     * A BehaviorSubject replays the latest list, so a view that subscribes after init still
     * receives the items.
     */
    private val viewDataSubject: BehaviorSubject<List<ReturnItem>> = BehaviorSubject.create()
    val viewDataObservable: Observable<List<ReturnItem>> = viewDataSubject.subscribeOn(scheduler)

    private val viewStateSubject: BehaviorSubject<ReturnItemState> =
        BehaviorSubject.createDefault(ReturnItemState.Valid)
    /**
     * The initial state is Valid, and repeated equal states are suppressed.
     */
    val viewStateObservable = viewStateSubject.subscribeOn(scheduler).distinctUntilChanged()

    private var returnItems: List<ReturnItem> = emptyList()

    init {
        Single.create<List<ReturnItem>> { singleEmitter ->
            Timber.d("ReturnItemsFragmentViewModel.init: $orderProductDTO")
            // Products without a sku are dropped, so positions used by setSelection and setReason
            // index this filtered list, not orderProductDTO. False sorts before true, so
            // returnable items come first and keep their relative order.
            val returnItems = orderProductDTO.mapNotNull { orderProductDTO ->
                orderProductDTO.sku?.let { sku ->
                    ReturnItem(
                        isSelectable = orderProductDTO.isEligibleForReturn,
                        name = orderProductDTO.name ?: "",
                        sku = sku,
                        color = orderProductDTO.colorName ?: "",
                        size = orderProductDTO.sizeName ?: "",
                        assetDTO = orderProductDTO.asset,
                        salePrice = orderProductDTO.salePrice,
                        tax = orderProductDTO.tax,
                        quantity = orderProductDTO.quantity,
                        pickedQuantity = orderProductDTO.quantity,

                        )
                }
            }.sortedBy { !it.isSelectable }
            singleEmitter.onSuccess(returnItems)
        }
            .subscribeOn(scheduler)
            .subscribe(
                {
                    returnItems = it
                    viewDataSubject.onNext(returnItems)
                    Timber.d("ReturnItemsFragmentViewModel.init:$it")
                },
                {
                    Timber.e(it, "ReturnItemsFragmentViewModel.init:")
                }
            )
    }

    fun setQuantity(position: Int, sku: String) {
        Timber.d("ReturnItemsFragmentViewModel.setQuantity: $position, $sku")
        Single.just(returnItems)
            .map { list ->
                list.map { item ->
                    if (item.sku == sku)
                        // position is the zero-based index of the chosen quantity, so position 0
                        // becomes pickedQuantity 1. Every item with a matching sku is updated.
                        item.copy(pickedQuantity = (position + 1))
                    else
                        item.copy()
                }
            }
            .subscribeOn(scheduler)
            .subscribe(
                {
                    returnItems = it
                    viewDataSubject.onNext(returnItems)
                },
                {
                    Timber.e(it, "ReturnItemsFragmentViewModel.setQuantity:")
                }
            )
    }

    fun setReason(chosenReason: ChosenReason) {
        Timber.d("ReturnItemsFragmentViewModel.setReason:$chosenReason")
        Single.just(returnItems)
            .map { list ->
                list.mapIndexed { index, viewData ->
                    if (index == chosenReason.position) viewData.copy(
                        returnReason = chosenReason.returnReason,
                        feedback = chosenReason.feedback,
                        isInError = false
                    ) else viewData.copy()
                }
            }
            .subscribeOn(scheduler)
            .subscribe(
                {
                    returnItems = it
                    viewDataSubject.onNext(returnItems)
                },
                {
                    Timber.e(it, "ReturnItemsFragmentViewModel.setReason:")
                }
            )
    }

    fun setSelection(position: Int) {
        Single.just(returnItems)
            .map { list ->
                list.mapIndexed { index, viewData ->
                    if (index == position) {
                        // Deselecting puts the placeholder reason back, so a re-selected item must
                        // have its reason chosen again. Selecting keeps whatever reason the item
                        // had.
                        val isSelected = !viewData.isSelected

                        viewData.copy(
                            isSelected = isSelected,
                            returnReason = isSelected.not().then(R.string.choose_a_return_reason)
                                ?: viewData.returnReason,
                            isInError = false
                        )
                    } else {
                        viewData.copy()
                    }
                }
            }
            .subscribeOn(scheduler)
            .subscribe(
                { selectionAdjustedItems ->
                    returnItems = selectionAdjustedItems
                    viewDataSubject.onNext(returnItems)
                    // The toggled item's error is cleared above. The view state returns to Valid
                    // only once no other item is still flagged.
                    if (returnItems.find { it.isInError } == null) {
                        viewStateSubject.onNext(ReturnItemState.Valid)
                    }


                },
                {
                    Timber.e(it, "ReturnItemsFragmentViewModel.setSelection:")
                }
            )
    }

    fun validate() {
        when {
            // The placeholder string id doubles as "no reason chosen". Any selected item still
            // holding it fails validation, and every such item is flagged, not just the first.
            returnItems.any { it.isSelected && it.returnReason == R.string.choose_a_return_reason } -> {
                returnItems =
                    returnItems.map { viewData -> viewData.copy(isInError = viewData.isSelected && viewData.returnReason == R.string.choose_a_return_reason) }
                viewDataSubject.onNext(returnItems)
                // The first flagged position is reported so the view can point at it. It is never
                // -1 here because the any() check above guarantees a match.
                val errorIndex = returnItems.indexOfFirst { it.isInError }
                viewStateSubject.onNext(ReturnItemState.ReasonNotChosen(position = errorIndex))
            }
            // This is checked only after the reason rule, so a missing reason is reported ahead of
            // an empty selection.
            returnItems.none { it.isSelected } -> {
                viewStateSubject.onNext(ReturnItemState.NothingSelected)
            }
            else -> {
                val validatedItems =
                    ReturnCandidate(orderNumber = orderNumber,
                        itemsToBeReturned = returnItems.filter { it.isSelected })
                viewStateSubject.onNext(ReturnItemState.Validated(validatedItems))
                // Returning to Valid right after Validated lets a later validate() emit an equal
                // Validated again despite distinctUntilChanged. It also means new subscribers get
                // Valid replayed, not a stale Validated.
                viewStateSubject.onNext(ReturnItemState.Valid)
            }
        }
    }

    class Factory constructor(
        private val orderNumber: String,
        private val orderProductDtoList: List<OrderProductDTO>,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model type (or a supertype) can be built. Any other class fails fast
            // with its simple name in the message.
            if (modelClass.isAssignableFrom(ReturnItemsFragmentViewModel::class.java).not()) {
                throw IllegalArgumentException("ReturnItemsFragmentViewModelFactory:${modelClass.simpleName}")
            }
            return ReturnItemsFragmentViewModel(
                orderNumber = orderNumber,
                orderProductDTO = orderProductDtoList,
            ) as T
        }
    }
}
