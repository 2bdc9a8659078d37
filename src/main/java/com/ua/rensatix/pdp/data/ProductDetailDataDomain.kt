package com.ua.rensatix.pdp.data

import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ProductDetailDataDomain {

    val productDetailsObservable: Observable<ProductDetails>

    val currentVariantDataObservable: Observable<Variant>

    /**
     * The setColor, setSize and setExtendedSize methods return Unit, so any effect on the chosen
     * variant can only be observed through the variant observable.
     */
    fun setColor(color: String)
    fun setSize(size: String)
    fun setExtendedSize(extendedSize: String)

    /**
     * The save and merge calls return Completable, so nothing runs until it is subscribed, and
     * callers learn only whether it succeeded or failed.
     */
    fun saveCurrentPreferredSize(): Completable

    fun mergeCurrentPreferredSize(): Completable

    fun clear()
}
