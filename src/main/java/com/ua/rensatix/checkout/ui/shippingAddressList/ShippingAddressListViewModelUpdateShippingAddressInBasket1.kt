package com.ua.rensatix.checkout.ui.shippingAddressList

/**
 * Marks only the address whose id equals addressId as selected, clears every other one, and turns
 * loading on.
 */
private class ShippingAddressListViewModelUpdateShippingAddressInBasket1(
    private val addressId: String
) : (ShippingAddressListViewModel.ViewState) -> ShippingAddressListViewModel.ViewState {
    override fun invoke(viewState: ShippingAddressListViewModel.ViewState): ShippingAddressListViewModel.ViewState {
        return viewState.copy(
            addressList = viewState.addressList.map { addressItem ->
                addressItem.copy(
                    isSelected = addressItem.id == addressId
                )
            },
            isLoading = true
        )
    }
}
