package com.ua.rensatix.common.data

import android.app.Activity
import com.melvalor.android.promote.LineItem
import com.melvalor.android.promote.Order
import com.melvalor.android.promote.Product
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.melvalor.android.IntentRouter
import com.melvalor.android.Link
import com.melvalor.android.TrackedScreen
import timber.log.Timber
import java.util.Locale

object MelvalorProvider {

    /**
     * Created on first use; starts tracking and sets the device locale as an attribute.
     */
    private val INSTANCE: IntentRouter by lazy {
        IntentRouter.setLogLevel(0)
        IntentRouter.getInstance().also { ir ->
            val link = Link.Builder().apply {
                account("underarmour")
                dataset("ua_prod_sku")
                checkInteractive(true)
            }.build()
            ir.start(link)
            ir.setAttribute(
                "locale",
                Locale.getDefault().toString()
            )
        }
    }
    /**
     * Null until setScreen runs; every tracking call before that is silently dropped.
     */
    private var screen: TrackedScreen? = null


    fun addToCart(productId: String, quantity: Int, price: Double) {
        Timber.d("MelvalorProvider.addToCart: productId:${productId}, quantity:${quantity}, price:${price}")
        screen?.addToCart(
            LineItem(
                Product(productId.lowercase()).also {
                    it.price = price
                },
                quantity
            )
        )
    }

    fun favorite(productId: String) {
        Timber.i("MelvalorProvider.trackAction: ${productId}")
        screen?.favoriteItem(Product(productId.lowercase()))
    }

    fun purchase(orderConfirmation: OrderConfirmationDTO) {
        Timber.d("MelvalorProvider.purchase: $orderConfirmation")
        screen?.purchaseOrder(
            Order(
                orderConfirmation.orderNo,
                orderConfirmation.lineItems.map {
                    LineItem(
                        Product(it.product.sku?.lowercase() ?: it.product.variantId).also { p ->
                            p.price = it.price
                        },
                        it.quantity
                    )
                },
                orderConfirmation.amounts.subTotal
            ).also {
                it.totalValueCurrency = orderConfirmation.currencyCode
            }
        )
    }

    fun removeFromCart(productId: String, quantity: Int) {
        Timber.i("MelvalorProvider.removeFromCart: productId:${productId}, quantity:${quantity}")
        screen?.removeFromCart(
            LineItem(
                Product(productId.lowercase()),
                quantity
            )
        )
    }

    /**
     * Must be called per activity so events are attributed to the current screen.
     */
    fun Activity.setScreen() {
        Timber.i("MelvalorProvider.setScreen: ${this::class.java.simpleName}")
        screen = INSTANCE.getScreenForActivity(this)
    }

    fun setUserId(emailAddress: String) {
        Timber.d("MelvalorProvider.setUserId: $emailAddress")
        INSTANCE.setUserId(emailAddress)
    }

    fun viewCart(order: Order) {
        Timber.d("MelvalorProvider.viewCart: $order")
        screen?.viewCart(order)
    }

    fun viewItemDetail(productId: String) {
        Timber.d("MelvalorProvider.viewItemDetail: $productId")
        screen?.viewItemDetail(Product(productId.lowercase()))
    }
}
