package com.ua.rensatix.checkout.ui.shippingAddressList

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.ShipmentDTO
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ShippingAddressRepos
import com.ua.rensatix.checkout.ShippingAddressReposProvider
import com.ua.rensatix.checkout.ui.models.AddressItem
import com.ua.rensatix.checkout.ui.utils.matches
import com.ua.rensatix.checkout.ui.utils.toShippingAddressItem
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

internal class ShippingAddressListViewModel(
    private val customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val shippingAddressRepos: ShippingAddressRepos = ShippingAddressReposProvider.getInstance(),
    scheduler: Scheduler = Schedulers.computation(),
    mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : ViewModel() {

    data class ViewState(
        val addressList: List<AddressItem> = emptyList(),
        val isLoading: Boolean = true,
    )

    sealed interface ViewEvent {
        data class ShowSnackBar(@StringRes val stringRes: Int) : ViewEvent
    }

    private val compositeDisposable = CompositeDisposable()

    private val viewStateSubject = BehaviorSubject.createDefault(ViewState())
    /**
     * ViewState is a data class, so distinctUntilChanged drops states that are equal field by
     * field, for example a repeated emission that produces the same list.
     */
    val viewStateObservable: Observable<ViewState> = viewStateSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()
        .observeOn(mainScheduler)

    private val viewEventSubject = PublishSubject.create<ViewEvent>()
    val viewEventObservable: Observable<ViewEvent> = viewEventSubject
        .subscribeOn(scheduler)
        .observeOn(mainScheduler)

    private var basketNonEGiftCardShipment: ShipmentDTO? = null

    private var basketBillingAddress: AddressDTO? = null

    private var customerAddresses: List<AddressDTO>? = null

    init {
        // combineLatest emits nothing until all three sources have emitted once, so isLoading
        // stays true (the default state) until then.
        val disposable = Observable.combineLatest(
            basketRepos.basketDtoObservable
                .distinctUntilChanged(),
            customerRepos.customerObservable
                .distinctUntilChanged(),
            shippingAddressRepos.shippingAddressObservable
                .distinctUntilChanged(),
        ) { basketSession, customer, shippingAddress ->
            val basket = basketSession.orNull
            // These caches are written inside the combiner so that deleteAddress and
            // updateShippingAddressInBasket can work on the latest basket and customer data
            // without subscribing again.
            basketNonEGiftCardShipment = basket?.nonEGiftCardShipment
            basketBillingAddress = basket?.billingAddress

            val customerDto = customer.orNull
            // A missing customer leaves this null, and both commands then take their error path.
            customerAddresses = customerDto?.addresses
            val list: List<AddressItem> =
                customerDto?.let { getAddressItemList(it, shippingAddress.value) }
                    ?: emptyList()

            ViewState(addressList = list, isLoading = false)
        }
            .subscribeOn(scheduler)
            .subscribe(
                { viewState ->
                    Timber.d("ShippingAddressListViewModel.init: $viewState")
                    viewStateSubject.onNext(viewState)
                },
                { e ->
                    Timber.e("ShippingAddressListViewModel.init: ", e)
                    // An error ends the combined stream, so no later repository change reaches the
                    // view state after this point.
                    viewEventSubject.onNext(
                        ViewEvent.ShowSnackBar(R.string.error_loading_addresses),
                    )
                    updateViewState { it.copy(isLoading = false) }
                },
            )

        compositeDisposable.add(disposable)
    }

    private fun getAddressItemList(
        customer: CustomerDTO,
        basketShippingAddress: AddressDTO?,
    ): List<AddressItem> {
        // A title is shown only when there are at least two addresses; a single address gets
        // showTitle = false.
        val showTitle = customer.addresses.size > 1
        val addressList = customer.addresses.map { address ->
            val isPreferred = address.id == customer.preferredShippingAddress
            // When the basket has no shipping address yet, the preferred address counts as
            // selected. Once the basket has one, only the addresses matching it are selected and
            // the preferred flag no longer matters.
            val isSelected = (isPreferred && basketShippingAddress == null) ||
                (basketShippingAddress != null && basketShippingAddress.matches(address))
            address.toShippingAddressItem(isPreferred, isSelected, showTitle)
        }.sortedByDescending { it.isTitleVisible }

        if (addressList.isEmpty()) {
            Timber.d("ShippingAddressListViewModel.getAddressItemList: addresses is empty")
        }
        return addressList
    }

    private fun updateViewState(reducer: (ViewState) -> ViewState) {
        // createDefault gives the subject an initial value, so this check skips the reducer only
        // if the subject holds no value.
        val currentState = viewStateSubject.value
        if (currentState != null) {
            viewStateSubject.onNext(reducer(currentState))
        }
    }

    fun deleteAddress(id: String) {
        updateViewState { it.copy(isLoading = true) }

        // An unknown id or an address list that is not loaded yet becomes an error Completable, so
        // the snackbar and the loading reset still run.
        val address = customerAddresses?.find { it.id == id }
        val completable = address?.let {
            customerRepos.deleteAddress(it)
        } ?: Completable.error(IllegalStateException("Address not found"))

        completable
            .subscribe(
                {
                    Timber.d("ShippingAddressListViewModel.deleteAddress: id=$id")
                    updateViewState { it.copy(isLoading = false) }
                },
                { e ->
                    Timber.e(e, "ShippingAddressListViewModel.deleteAddress: ")
                    viewEventSubject.onNext(
                        ViewEvent.ShowSnackBar(R.string.error_deleting_address),
                    )
                    updateViewState { it.copy(isLoading = false) }
                },
                compositeDisposable,
            )
    }

    override fun onCleared() {
        // Disposing here stops the combined stream and any pending delete or update, so none of
        // them push state into a cleared ViewModel.
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun updateShippingAddressInBasket(addressId: String) {
        // Capture the current selection before the optimistic update below, so the error handler
        // can put it back if the basket update fails.
        val selectedAddressId = viewStateSubject.value?.addressList
            ?.find { it.isSelected }
            ?.id

        // Mark the chosen address as selected right away, before the repository call finishes;
        // only one item can be selected because every other id compares false.
        updateViewState { state ->
            state.copy(
                isLoading = true,
                addressList = state.addressList.map {
                    it.copy(isSelected = it.id == addressId)
                },
            )
        }

        val addresses = customerAddresses
        val shipment = basketNonEGiftCardShipment
        val address = addresses?.find { it.id == addressId }
        // Missing addresses are reported apart from a missing shipment or a missing address id;
        // both cases end in the same error handler.
        val completable = when {
            addresses == null ->
                Completable.error(IllegalStateException("Customer addresses not found"))
            shipment == null || address == null ->
                Completable.error(IllegalStateException("Address not found $addressId"))
            else ->
                shippingAddressRepos.updateShippingAddress(
                    address,
                    shipment.id,
                    basketBillingAddress == null && !address.isUaHosted,
                )
        }
        val disposable = completable.subscribe(
            {
                Timber.e("ShippingAddressListViewModel.updateShippingAddressInBasket: id=$addressId")
                updateViewState { it.copy(isLoading = false) }
            },
            { e ->
                Timber.e(e, "ShippingAddressListViewModel.updateShippingAddressInBasket: ")
                viewEventSubject.onNext(
                    ViewEvent.ShowSnackBar(R.string.error_updating_shipping_address),
                )
                // Restore the selection that was active before the update was attempted
                updateViewState { state ->
                    state.copy(
                        isLoading = false,
                        addressList = state.addressList.map {
                            it.copy(isSelected = it.id == selectedAddressId)
                        },
                    )
                }
            },
        )
        compositeDisposable.add(disposable)
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass.isAssignableFrom(
                ShippingAddressListViewModel::class.java,
            )
        ) {
            // Builds the ViewModel with its default repositories and schedulers; any other
            // requested class is rejected.
            ShippingAddressListViewModel() as T
        } else {
            throw IllegalArgumentException(
                "ShippingAddressListViewModel.Factory:${modelClass.simpleName}",
            )
        }
    }

    companion object
}
