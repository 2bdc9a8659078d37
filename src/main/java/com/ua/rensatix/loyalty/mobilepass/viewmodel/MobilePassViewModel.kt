package com.ua.rensatix.loyalty.mobilepass.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageUrlBuilder
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.loyalty.UacfIdWalletToken
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.loyalty.mobilepass.BarcodeEncoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import io.reactivex.rxjava3.core.Single

class MobilePassViewModel(
    private val barcodeEncoder: BarcodeEncoder = ShopApplication.applicationInstance.component()
        .provideBarcodeEncoder(),
    uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    /**
     * SimpleDateFormat is not thread-safe; both formatters are used from the map on the scheduler
     * thread.
     */
    private val statusDataParse = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.getDefault()
    )

    private val statusDataFormat = SimpleDateFormat(
        "yyyy",
        Locale.getDefault()
    )

    /**
     * Each emission of the customer stream is mapped to view data off the main thread.
     */
    val mobilePassViewData: Observable<MobilePassViewData> =
        customerRepos.customerObservable
            .subscribeOn(scheduler)
            .map { customer -> toViewData(customer) }

    val uacfIdWalletPass: Single<UacfIdWalletToken> =
        uacapi.generateUacfIdWalletPass()
            .subscribeOn(scheduler)

    private fun barcode(customer: CustomerDTO): Bitmap? =
        customer.uacfId?.let { barcodeEncoder.encode(it) }

    private fun dateJoined(customer: CustomerDTO): String? =
        runCatching {
            // A statusDate that does not match yyyy-MM-dd makes parse throw, and runCatching turns
            // that into null, shown as "".
            customer.loyaltyStatusDate
                ?.let { statusDataParse.parse(it) }
                ?.let { statusDataFormat.format(it) }
        }.getOrNull()

    /**
     * Uses "first last" only when both names exist, otherwise the email, otherwise "".
     */
    private fun mobilePassIdentifier(customer: CustomerDTO): String =
        customer.firstName?.let { firstName ->
            customer.lastName
                ?.let { lastName -> "$firstName $lastName" }
        } ?: customer.email ?: ""

    private fun toViewData(customer: Customer): MobilePassViewData {
        // A customer with no DTO still yields view data with every field empty.
        val dto = customer.getOrNull()
        return MobilePassViewData(
            loyaltyIdentifier = dto?.let(::mobilePassIdentifier) ?: "",
            loyaltyStatusDate = dto?.let(::dateJoined) ?: "",
            loyaltyNumber = dto?.uacfId ?: "",
            barcode = dto?.let(::barcode)
        )
    }

    fun fullBleedImageUrl(screenWidth: Int): String {
        val imageUrl =
            "https://shop.scene7.example/is/image/Shop/mobile_pass_full_bleed"

        return ImageUrlBuilder(
            baseUrl = imageUrl,
            format = ImageOption.FormatOption.Jpeg,
            fit = ImageOption.FitMode.Crop(false),
            height = ImageOption.Height((screenWidth * .38).roundToInt()),
            width = ImageOption.Width(screenWidth)
        ).url
    }
}
