package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.dto.LoyaltyUserDto
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Customer operations as Rx streams; Completable calls signal only success or error.
 */
interface CustomerRepos {

    val customerObservable: Observable<Customer>
    /**
     * All loyalty channel arguments are optional and default to null.
     */
    fun enrollCustomerIntoLoyalty(channel: String? = null, subChannel: String? = null, subChannelDetail: String? = null): Single<LoyaltyUserDto>
    fun updateCustomerProfile(customerProfile: CustomerDTO): Completable
    /**
     * Defaults to not making the address the preferred shipping address.
     */
    fun saveAddress(addressDTO: AddressDTO, isPreferredShippingAddress: Boolean = false): Single<ResultAddress>
    fun deleteAddress(addressDTO: AddressDTO): Completable
    fun deleteSavedPaymentInstrument(paymentInstrumentId: String): Completable
    fun subscribeCustomerToNewsletter(emailAddress: String, sfmcSourceCode: String): Completable
}
