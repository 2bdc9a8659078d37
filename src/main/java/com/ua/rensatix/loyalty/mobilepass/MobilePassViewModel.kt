package com.ua.rensatix.loyalty.mobilepass

import android.graphics.Bitmap

import androidx.lifecycle.ViewModel

import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.loyalty.UacfIdWalletToken
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider

import io.reactivex.rxjava3.core.Observable

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.roundToInt

import n7.b_2
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class MobilePassViewModel(
    private val barcodeEncoder: BarcodeEncoder = ShopApplication.applicationInstance.component().provideBarcodeEncoder(),
    uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    customerRepos: CustomerRepos = CustomerRepositoryProvider.instance,
    scheduler: Scheduler = Schedulers.io(),
) : ViewModel() {

    /**
     * SimpleDateFormat is not thread-safe; both formatters are shared by every mapping of this
     * view model.
     */
    private val statusDataParse =
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault())

    private val statusDataFormat = SimpleDateFormat("yyyy", Locale.getDefault())

    /**
     * Each subscriber gets its own upstream subscription; mapping runs on the given scheduler, not
     * on the main thread.
     */
    val mobilePassViewData: Observable<MobilePassViewData> =
        customerRepos.customerObservable
            .subscribeOn(scheduler)
            .map { it.toViewData() }

    val uacfIdWalletPass: Single<UacfIdWalletToken> =
        uacapi.generateUacfIdWalletPass().F(scheduler)

    private fun Customer.toViewData(): MobilePassViewData {
        // A customer with no data yields an all-empty pass with no barcode instead of an error.
        return orNull?.let {
            MobilePassViewData(
                loyaltyIdentifier = mobilePassIdentifier(it),
                loyaltyStatusDate = dateJoined(it) ?: "",
                loyaltyNumber = it.uacfid ?: "",
                barcode = barcode(it)
            )
        } ?: MobilePassViewData("", "", "", null)
    }

    fun fullBleedImageUrl(screenWidth: Int): String {
        val cx = n7.a.p_2(screenWidth)
        // Height is 38% of the width, e.g. a 1080 px screen asks for 1080 x 410.
        val cy = n7.a.i_2((screenWidth * 0.38).roundToInt())
        return b_2.c(
            "https://images.example/is/image/Brand/211018_SS22_TRN_Auburn_DR_S12_16257_SCRN_2",
            null, n7.a.h_2.a_2.e, null, null, null, null, n7.a.f_2.a_2(false), cy, null, cx
        )
    }

    private fun barcode(customer: CustomerDTO): Bitmap? {
        return customer.uacfid?.let {
            barcodeEncoder.encode(it)
        }
    }

    /**
     * Keeps only the year, e.g. "2021-06-15" becomes "2021"; a missing or unparsable date gives
     * null, which the caller turns into an empty string.
     */
    private fun dateJoined(customer: CustomerDTO): String? {
        return runCatching {
            return@runCatching customer.statusDate?.let { date ->
                statusDataParse.parse(date)
            }?.let {
                statusDataFormat.format(it)
            }
        }.getOrNull()
    }


    private fun mobilePassIdentifier(customer: CustomerDTO): String {
        // The full name is used only when both parts are present; otherwise the email, then an
        // empty string.
        return if (customer.firstName != null && customer.lastName != null) {
            "${customer.firstName} ${customer.lastName}"
        } else {
            customer.email ?: ""
        }
    }
}
