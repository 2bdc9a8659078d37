package com.ua.rensatix.checkout.ui.shippingAddressList

private object ShippingAddressListViewModelUpdateShippingAddressInBasket31 :
    (ShippingAddressListViewModel.ViewState) -> ShippingAddressListViewModel.ViewState {
    /**
     * Ends loading while leaving the address list and its selection unchanged.
     */
    override fun invoke(viewState: ShippingAddressListViewModel.ViewState): ShippingAddressListViewModel.ViewState {
        return viewState.copy(isLoading = false)
    }
}
