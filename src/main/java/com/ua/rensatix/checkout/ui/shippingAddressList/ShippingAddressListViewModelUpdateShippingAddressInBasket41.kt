package com.ua.rensatix.checkout.ui.shippingAddressList

private class ShippingAddressListViewModelUpdateShippingAddressInBasket41(
    private val originalSelectedAddressId: String
) : (ShippingAddressListViewModel.ViewState) -> ShippingAddressListViewModel.ViewState {
    /**
     * Puts the selection back on originalSelectedAddressId and ends loading. If no item has that
     * id, nothing is selected.
     */
    override fun invoke(viewState: ShippingAddressListViewModel.ViewState): ShippingAddressListViewModel.ViewState {
        return viewState.copy(
            addressList = viewState.addressList.map { addressItem ->
                addressItem.copy(
                    isSelected = addressItem.id == originalSelectedAddressId
                )
            },
            isLoading = false

        )
    }
}
