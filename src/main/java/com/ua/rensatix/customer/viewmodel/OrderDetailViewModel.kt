package com.ua.rensatix.customer.viewmodel

import androidx.lifecycle.ViewModel
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BulkRatingOptions
import com.bazaarvoice.bvandroidsdk.BulkRatingsRequest
import com.bazaarvoice.bvandroidsdk.ProductStatistics
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.order.FulfillmentDTO
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderShipmentDTO
import com.ua.zenvenix.ecomm.dto.order.StoreDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.utils.formattedAddress
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.OrderDetailItem
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ClickToWriteReview
import com.ua.rensatix.common.util.then
import com.ua.rensatix.customer.data.getBopisStatusDisplayStringRes
import com.ua.rensatix.customer.data.getOrderStatusDisplayStringRes
import com.ua.rensatix.customer.data.isOrderCancelledOrDelivered
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.review.WriteAReviewFormFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class OrderDetailViewModel(
    private val bazaarVoiceClient: BVConversationsClient =
        ShopApplication.applicationInstance.component().provideBVConversationsClient(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    /**
     * FLOOR rounding keeps one decimal without rounding up, so an average of 4.96 formats as
     * "4.9", never "5".
     */
    private val ratingFormatter = DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.FLOOR
    }

    protected val orderDetailItemListSubject: BehaviorSubject<List<OrderDetailItem>> = BehaviorSubject.create()

    internal val reviewStatisticsSubject: BehaviorSubject<List<ProductStatistics>> = BehaviorSubject.create()

    protected val disposable = CompositeDisposable()

    val orderDetailItemListObservable: Observable<List<OrderDetailItem>>
        get() = orderDetailItemListSubject
            .subscribeOn(scheduler)

    /**
     * Every list pushed through the item subject triggers a new bulk ratings request, and its
     * subscription is held in the shared disposable so it ends in onCleared.
     */
    init {
        // extract style ids for bazaar voice integration
        orderDetailItemListObservable
            .map(OrderDetailViewModelClosure)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { styleIds ->
                    Timber.d("OrderDetailViewModel.init: $styleIds")
                    // The ratings call is made after switching to the main thread; its result is
                    // handed to a callback built with this view model.
                    bazaarVoiceClient
                        .prepareCall(
                            BulkRatingsRequest.Builder(
                                styleIds,
                                BulkRatingOptions.StatsType.All
                            ).build()
                        ).loadAsync(OrderDetailViewModelClosure2x2(this))
                },
                OrderDetailViewModelClosure3,
                {
                    Timber.w("OrderDetailViewModel.init: ")
                },
                disposable
            )
    }

    fun getWriteReviewAnalyticData(styleCode: String): Single<WriteAReviewFormFragment.WriteAReviewAnalyticData> {
        // The latest statistics list is used, or the first one to come; if the subject
        // completes first the Single fails instead of waiting.
        return reviewStatisticsSubject
            .subscribeOn(scheduler)
            .firstOrError()
            .map(OrderDetailViewModelGetWriteReviewAnalyticDataClosure(styleCode))
            .doOnSuccess { productStatistics ->
                AnalyticEvent.logEvent(
                    ClickToWriteReview.FromOrderHistory(
                        productStatistics.reviewStatistics.totalReviewCount.toInt(),
                        ratingFormatter.format(
                            productStatistics.reviewStatistics.averageOverallRating
                        )
                    )
                )
            }.map {
                WriteAReviewFormFragment.WriteAReviewAnalyticData(
                    it.reviewStatistics.totalReviewCount.toInt(),
                    ratingFormatter.format(
                        it.reviewStatistics.averageOverallRating
                    )
                )
            }
    }

    /**
     * Disposing before the superclass call stops the ratings subscription before the view model is
     * torn down.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    private fun toGiftCard(product: OrderProductDTO): OrderDetailItem.GiftCard {
        val formatter = NumberFormat.getCurrencyInstance()

        val name = product.name.orEmpty()
        val sku = product.sku.orEmpty()

        val eGiftCardDetails = product.eGiftCardDetails
        val recipientName = eGiftCardDetails?.recipientName.orEmpty()
        val recipientEmail = eGiftCardDetails?.recipientEmail.orEmpty()
        val senderName = eGiftCardDetails?.from.orEmpty()
        // A blank delivery date is skipped rather than parsed, leaving an empty string.
        val deliveryDate = eGiftCardDetails
            ?.deliveryDate
            ?.takeUnless { it.isBlank() }
            ?.let { EcommUiUtils.getMonthDayYearDate(it) }
            .orEmpty()
        val amount = eGiftCardDetails
            ?.let { formatter.format(it.amount) }
            .orEmpty()

        val asset = product.asset
        val assetName = asset?.assetName.orEmpty()
        val designType = asset?.recipeCode.orEmpty()

        return OrderDetailItem.GiftCard(
            name, sku, recipientName, recipientEmail, senderName, deliveryDate, amount, assetName, designType
        )
    }

    private fun toProduct(product: OrderProductDTO): OrderDetailItem.Product {
        val formatter = NumberFormat.getCurrencyInstance()

        // The product code is the part of the SKU before the first hyphen; a null SKU gives a null
        // code, which toString turns into the text "null".
        val productCode = product.sku?.split("-".toRegex())?.firstOrNull()
        val productId = productCode.toString()
        val navArgs = ProductDetailNavArg.StyleColorSizeCode(productId)
        val quantity = product.quantity
        val unitPrice = product.salePrice
        // The line total is the sale price times the quantity, e.g. 20.00 times 3 gives 60.00,
        // formatted in the device locale's currency.
        val totalPrice = formatter.format(product.salePrice * product.quantity)
        val sizeName = product.sizeName.orEmpty()
        val colorName = product.colorName.orEmpty()
        val name = product.name.orEmpty()
        val sku = product.sku.orEmpty()

        val asset: AssetDTO? = product.asset
        val assetName = asset?.assetName.orEmpty()
        val recipeCode = asset?.recipeCode.orEmpty()

        return OrderDetailItem.Product(
            name, sku, navArgs, sizeName, colorName, quantity, unitPrice, totalPrice, assetName, recipeCode
        )
    }

    private fun toMultiTracking(
        shipmentDTO: OrderShipmentDTO
    ): OrderDetailItem.MultiTracking {
        return OrderDetailItem.MultiTracking(
            shipmentDTO.trackingUrl.orEmpty()
        )
    }

    private fun toSingleTracking(
        shipmentDTO: OrderShipmentDTO
    ): OrderDetailItem.SingleTracking {
        return OrderDetailItem.SingleTracking(
            shipmentDTO.trackingUrl.orEmpty()
        )
    }

    private fun toHeader(orderDetailDTO: OrderDetailDTO): OrderDetailItem.Header {
        val formatter = NumberFormat.getCurrencyInstance()
        val status = getOrderStatusDisplayStringRes(orderDetailDTO.status)
        val orderNumber = orderDetailDTO.orderNo
        val creationDate =
            EcommUiUtils.getMonthDayYearDate(orderDetailDTO.creationDate).orEmpty()
        // The header's estimated delivery comes only from the first fulfillment, whatever the
        // other fulfillments say.
        val estimatedDelivery = orderDetailDTO
            .fulfillments
            .firstOrNull()
            ?.shipment
            ?.let { it.estimatedDelivery.orEmpty() }
            .orEmpty()
        val quantity = orderDetailDTO.productCount
        val total = formatter.format(orderDetailDTO.amounts.orderTotal)
        val shippingAddress = orderDetailDTO.shippingAddress
            ?.twoLineShippingString
            .orEmpty()

        val klarnaPaymentInstrument = orderDetailDTO.klarnaPaymentInstrument
        // The Klarna figure shown is a quarter of the instrument amount, e.g. 100.00 becomes
        // 25.00; with no Klarna instrument the field is an empty string.
        val klarnaAmount = klarnaPaymentInstrument
            ?.let { formatter.format(it.amount / 4) }
            .orEmpty()

        return OrderDetailItem.Header(
            status,
            orderNumber,
            creationDate,
            estimatedDelivery,
            quantity,
            total,
            shippingAddress,
            klarnaAmount
        )
    }

    private fun toFooter(orderDetailDTO: OrderDetailDTO): OrderDetailItem.Footer {
        val formatter = NumberFormat.getCurrencyInstance()

        val quantity = orderDetailDTO.productCount
        val subTotal = formatter.format(orderDetailDTO.amounts.productTotal).orEmpty()
        val shippingCost = formatter.format(orderDetailDTO.amounts.shippingAmount).orEmpty()
        val taxAmount = formatter.format(orderDetailDTO.amounts.taxAmount).orEmpty()
        val giftCardPaymentInstrument = orderDetailDTO.giftCardPaymentInstrument
        val giftCardAmount = giftCardPaymentInstrument
            ?.let { formatter.format(it.amount * -1) }
            .orEmpty()
        // The displayed total subtracts the gift card amount from the order total, so the footer
        // shows what remains after the gift card; with no gift card nothing is subtracted.
        val orderTotal = formatter.format(
            orderDetailDTO.amounts.orderTotal - (giftCardPaymentInstrument?.amount ?: 0.0)
        ).orEmpty()

        return OrderDetailItem.Footer(
            quantity, subTotal, shippingCost, taxAmount, giftCardAmount, orderTotal
        )
    }

    private fun toFulfillmentHeader(fulfillment: FulfillmentDTO): OrderDetailItem.FulfillmentHeader {
        val isBopis = fulfillment.isBopis

        // Pickup fulfillments get the store icon, label and pickup status text; all others fall
        // back to the shipment versions.
        val icon = isBopis.then(R.drawable.ic_store)
            ?: R.drawable.ic_truck

        val label = isBopis.then(R.string.store_pickup)
            ?: R.string.shipment

        val status = isBopis.then(getBopisStatusDisplayStringRes(fulfillment.fulfillmentStatus.orEmpty()))
            ?: getOrderStatusDisplayStringRes(fulfillment.fulfillmentStatus.orEmpty())

        return OrderDetailItem.FulfillmentHeader(
            icon, label, status
        )
    }

    private fun toFulfillmentStatus(
        fulfillment: FulfillmentDTO, shippingAddress: AddressDTO?
    ): OrderDetailItem.FulfillmentStatus {
        val status = getOrderStatusDisplayStringRes(fulfillment.fulfillmentStatus.orEmpty())

        val isBopis = fulfillment.isBopis

        val estimatedDelivery = fulfillment
            .shipment
            ?.estimatedDelivery
            ?.let { EcommUiUtils.getMonthDayYearDate(it) }

        // The quantity is the sum over the fulfillment's products, so a fulfillment with no
        // products shows "0".
        val quantity = fulfillment
            .products
            .fold(0) { accum, product -> accum + product.quantity }

        val locationRes = isBopis.then(R.string.store_address) ?: R.string.shipping_address

        // For a pickup with no store address this falls through to the shipping address, then to
        // an empty string.
        val address = isBopis.then(fulfillment.storeDTO?.formattedAddress)
            ?: shippingAddress?.formattedAddress
            ?: ""

        return OrderDetailItem.FulfillmentStatus(
            status,
            isBopis,
            estimatedDelivery,
            quantity.toString(),
            fulfillment.storeDTO?.name,
            locationRes,
            address
        )
    }

    /**
     * Items are emitted in display order: optional single tracking, header, each fulfillment's
     * block, footer, optional returns, optional cancel.
     */
    protected fun orderDetailToOrderDetailItems(orderDetail: OrderDetailDTO): List<OrderDetailItem> {
        var items = mutableListOf<OrderDetailItem>()

        // Single tracking goes above the header only when there is one fulfillment; with several,
        // each shipped fulfillment gets its own tracking row inside its block.
        val isMultiFulfillment = orderDetail.fulfillments.size > 1

        orderDetail.fulfillments.firstOrNull()?.shipment
            ?.takeIf {
                !isMultiFulfillment && it.isShipped()
            }?.let { items.add(toSingleTracking(it)) }

        items.add(toHeader(orderDetail))

        // Fulfillments are sorted before display, so their order here can differ from the order in
        // the response.
        orderDetail.fulfillments
            .sortedWith(OrderDetailViewModelOrderDetailToOrderDetailItemsLambdaInlinedSortedByClosure21x1())
            .forEach { fulfillment ->
                with(items) {
                    add(toFulfillmentHeader(fulfillment))

                    fulfillment
                        .shipment
                        ?.takeIf {
                            isMultiFulfillment && it.isShipped()
                        }?.let { shipment -> add(toMultiTracking(shipment)) }

                    addAll(fulfillment.products.map { product ->
                        if (product.isEGiftCard()) {
                            toGiftCard(product)
                        } else {
                            toProduct(product)
                        }
                    })

                    // The status row closes each fulfillment block, after its tracking row and
                    // products.
                    add(toFulfillmentStatus(fulfillment, orderDetail.shippingAddress))
                }
            }

        items.add(toFooter(orderDetail))

        // The returns row appears only if at least one product is returnable; its count sums only
        // those products, yet it receives every product of the order.
        orderDetail
            .fulfillments
            .flatMap { it.products }
            .takeIf { it.any { it.isEligibleForReturn } }
            ?.let { products ->
                items.add(
                    OrderDetailItem.Returns(
                        products.filter { it.isEligibleForReturn }.sumOf { it.quantity },
                        orderDetail.orderNo,
                        products
                    )
                )
            }

        // Cancelled or delivered orders get no cancel row; other orders always get one, enabled or
        // not by isCancellable.
        if (!isOrderCancelledOrDelivered(orderDetail.status)) {
            items.add(
                OrderDetailItem.Cancel(
                    orderDetail.isCancellable
                )
            )
        }

        return items
    }
}

/** The street on one line, then "City, ST 12345" on the next. */
private val AddressDTO.twoLineShippingString: String
    get() = listOfNotNull(address1, address2?.takeIf { it.isNotBlank() }).joinToString(" ") +
        "\n${city.orEmpty()}, ${stateCode.orEmpty()} ${postalCode.orEmpty()}"

/** The store's street lines, then "City, ST 12345". */
private val StoreDTO.formattedAddress: String
    get() = listOfNotNull(address1, address2?.takeIf { it.isNotBlank() }, "$city, $state $postalCode").joinToString("\n")
