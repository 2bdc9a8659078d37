package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.rensatix.checkout.ShippingAddressRepos
import com.ua.rensatix.checkout.ShippingAddressReposProvider
import com.ua.rensatix.checkout.ui.models.AddressItem
import com.ua.rensatix.checkout.ui.utils.matches
import com.ua.rensatix.checkout.ui.utils.toBillingAddressItem
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlow

/**
 * Defaults pull shared singletons, so tests should pass every dependency explicitly.
 */
class GetBillingAddressesFlowUseCase(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val shippingAddressRepos: ShippingAddressRepos = ShippingAddressReposProvider.getInstance(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager(),
    private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl(),
) {

    /**
     * Emits nothing until all three sources have produced a value, and null basket or customer
     * values are dropped rather than clearing the list. Runs on the default dispatcher.
     */
    operator fun invoke(): Flow<List<AddressItem>> =
        combine(
            basketRepos.basketDtoObservable.asFlow().mapNotNull { it.getOrNull() }.distinctUntilChanged(),
            customerRepos.customerObservable.asFlow().mapNotNull { it.getOrNull() }.distinctUntilChanged(),
            shippingAddressRepos.shippingAddressObservable.asFlow().distinctUntilChanged()
        ) { basket, customer, shippingAddress ->
            val isPaypalRegistered =
                basket.paypalPaymentMethod?.payPal?.authorized == true
            // With a single saved address this is false even if a typed-in basket address is also
            // shown.
            val hasMoreThanOneAddress = customer.addresses.size > 1
            // Office and PayPal addresses are never offered as billing addresses
            val addressItems = customer.addresses.mapNotNull { address ->
                address.toBillingAddressItem(
                    isCurrentShippingAddress = shippingAddress.value?.matches(address) == true,
                    isSelected = basket.billingAddress?.matches(address) == true &&
                            !isPaypalRegistered &&
                            !preferenceManager.forceBillingAddressUnselected,
                    hasMultipleAddresses = hasMoreThanOneAddress,
                ).takeIf { !address.isUaHosted && address.type != "PAYPAL" }
            }

            // A billing address entered directly on the basket is listed first
            val billingAddressItem = basket.billingAddress
                ?.toBillingAddressItem(
                    isCurrentShippingAddress = true,
                    isSelected = true,
                    hasMultipleAddresses = hasMoreThanOneAddress,
                )?.takeIf {
                    // The basket's billing address gets its own entry only when it was typed in
                    // directly; an address picked from the customer's list is already covered by
                    // the mapped items, so listing it here would duplicate it.
                    basket.billingAddress?.type == "BillingAddressInput"
                }
            // The typed-in address goes first, but the later stable sort by title visibility can
            // still move it behind items whose title is visible.
            listOfNotNull(billingAddressItem).plus(addressItems)
        }
            .map { addresses -> addresses.sortedByDescending { it.isTitleVisible } }
            .flowOn(dispatcherProvider.default)

    companion object
}
