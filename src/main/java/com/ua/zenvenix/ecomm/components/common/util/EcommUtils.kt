package com.ua.zenvenix.ecomm.components.common.util

import android.util.LruCache
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.StringTokenizer
import timber.log.Timber

object EcommUtils {

    /**
     * Appends params as key=value with no URL encoding, adding "?" only when href has none.
     * Example: "/cart" with {a=1, b=2} gives "/cart?a=1&b=2".
     */
    @JvmStatic
    fun addParamsToHref(href: String?, params: Map<String, String>?): String? {
        var href = href

        // A null href, null params or empty params return href unchanged.
        if (href == null || params == null || params.isEmpty()) {
            return href
        }

        val builder = StringBuilder(href)

        if (!href.contains("?")) {
            builder.append("?")
        }

        // The first appended pair goes without a leading "&" only when href ends with "?" or "&"
        // or held no query.
        var i = if (href.contains("?") && !href.endsWith("?") && !href.endsWith("&")) 0 else 1
        for (key in params.keys) {
            if (i == 0) {
                builder.append("&").append(key).append("=").append(params[key])
            } else {
                builder.append(key).append("=").append(params[key])
                i = 0
            }
        }

        href = builder.toString()
        return href
    }

    @JvmStatic
    fun doAddressesMatch(address1: AddressDTO?, address2: AddressDTO?): Boolean {
        // Two null addresses match, since null equals null for every field. Fields are compared
        // case-insensitively, and fields not listed here never affect the result.
        return address1?.firstName.equals(address2?.firstName, ignoreCase = true) &&
                address1?.lastName.equals(address2?.lastName, ignoreCase = true) &&
                address1?.address1.equals(address2?.address1, ignoreCase = true) &&
                address1?.city.equals(address2?.city, ignoreCase = true) &&
                address1?.stateCode.equals(address2?.stateCode, ignoreCase = true) &&
                address1?.postalCode.equals(address2?.postalCode, ignoreCase = true) &&
                address1?.countryCode.equals(address2?.countryCode, ignoreCase = true) &&
                address1?.postBox.equals(address2?.postBox, ignoreCase = true)
    }

    /** The code of the first coupon applied on the basket, or null. */
    @JvmStatic
    fun getCurrentPromoCodeAppliedOnBasket(basket: BasketDTO?): String? = basket?.firstAppliedCoupon?.couponCode

    @Deprecated("BasketRepos should be used in stead of this function", replaceWith=ReplaceWith("BasketRepos"))
    @JvmStatic
    fun getCachedBasketViewData(lruCache: LruCache<Any, Any>): BasketViewData? {
        // Reads from the shared cache under a fixed key. An absent entry or one of another type
        // gives null.
        val obj = lruCache["BasketViewData"]
        return if (obj is BasketViewData) obj else null
    }

    @JvmStatic
    fun getCachedCustomerViewData(lruCache: LruCache<Any, Any>): CustomerViewData? {
        val obj = lruCache["CustomerViewData"]
        return if (obj is CustomerViewData) obj else null
    }

    @JvmStatic
    fun getColorCodeFromSku(sku: String?): String {
        if (sku == null || !sku.contains("-") || sku.indexOf("-", sku.indexOf("-")) == -1) {
            return ""
        }

        val styles = sku.split("-".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
        return styles[1]
    }

    @JvmStatic
    fun getFirstDiscountAppliedOnBasket(basket: BasketDTO?): PriceAdjustmentDTO? {
        val adjustments = basket?.priceAdjustments
        return if (adjustments != null && !adjustments.isEmpty()) adjustments[0] else null
    }

    /** The colour code of the product's requested colour, or of its first colour. */
    @JvmStatic
    fun getMaterialCode(product: ProductDTO): String? =
        product.colors.getOrNull(ViewUtils.getDefaultMaterialIndex(product))?.colorCode

    @JvmStatic
    fun getMaterialColorCodeFromSku(sku: String?): String {
        if (sku == null || !sku.contains("-") || sku.indexOf("-", sku.indexOf("-")) == -1) {
            return ""
        }

        val styles = sku.split("-".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
        return styles[1]
    }

    @JvmStatic
    fun getMaterialNumberFromMaterialCode(materialCode: String?): String? {
        if (materialCode == null || !materialCode.contains("-")) {
            return null
        }
        val styles = materialCode.split("-".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
        return styles[1]
    }

    @JvmStatic
    fun getQueryParamsMap(url: String, additionalParams: Map<String, String>): Map<String, String> {

        // additionalParams are copied first, so a URL parameter with the same name overwrites
        // them. Example: url "x?a=2" with {a=1} gives {a=2}.
        val queryParamsMap = HashMap<String, String>()
        queryParamsMap.putAll(additionalParams)

        if (url.indexOf("?") != -1) {
            val queryParamsStr = url.substring(url.indexOf("?") + 1)
            Timber.d("queryParamsStr %s", queryParamsStr)

            val st = StringTokenizer(queryParamsStr, "&")
            Timber.d("no. of tokens %d", st.countTokens())
            while (st.hasMoreElements()) {
                val token = st.nextToken()
                // Each "&"-separated token is split at its first "=". Values are kept as they
                // appear in the URL, with no decoding. A token without "=" gets an empty value.
                val paramName = if (token.contains("=")) token.substring(0, token.indexOf("=")) else token
                val paramValue = if (token.contains("=")) token.substring(token.indexOf("=") + 1) else ""
                queryParamsMap[paramName] = paramValue
            }
        }

        Timber.d("queryParamMap %s", queryParamsMap)

        return queryParamsMap
    }

    @JvmStatic
    fun getStyleCodeFromMaterialCode(materialCode: String?): String? {
        if (materialCode == null || !materialCode.contains("-")) {
            return null
        }
        val styles = materialCode.split("-".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
        return styles[0]
    }

    @JvmStatic
    fun getStyleCodeFromSku(sku: String?): String {

        // A sku without a dash is returned whole, because split yields a single element.
        if(sku == null) return ""
        val styles = sku.split("-".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
        return styles[0]
    }

    @JvmStatic
    fun getUrlWithoutQueryParams(url: String): String {
        var url = url
        if (url.indexOf("?") != -1) {
            url = url.substring(0, url.indexOf("?"))
        }
        return url
    }

    @JvmStatic
    fun isAddressEmpty(address: AddressDTO?): Boolean {
        // An address counts as empty only when every listed field is null or "".
        return address == null ||
                address.firstName.isNullOrEmpty() &&
                address.lastName.isNullOrEmpty() &&
                address.address1.isNullOrEmpty() &&
                address.city.isNullOrEmpty() &&
                address.stateCode.isNullOrEmpty() &&
                address.postalCode.isNullOrEmpty() &&
                address.countryCode.isNullOrEmpty() &&
                address.postBox.isNullOrEmpty()
    }

    @JvmStatic
    fun isEnrolledLoyalty(lruCache: LruCache<Any, Any>): Boolean {
        val customerViewData = getCachedCustomerViewData(lruCache)
        // A missing cache entry or a null customer counts as not enrolled.
        return customerViewData != null && customerViewData.customer != null && customerViewData.customer.isLoyaltyEnrolled
    }

    @JvmStatic
    fun isLoyaltyEnabled(lruCache: LruCache<Any, Any>): Boolean {
        val customerViewData = getCachedCustomerViewData(lruCache)
        return customerViewData != null && customerViewData.customer != null && customerViewData.customer.isLoyaltyEnabled
    }

    @JvmStatic
    fun roundTo2Decimals(`val`: Double): Double {
        // Rounds to at most two decimals and drops trailing zeros. Example: 3.14159 gives 3.14 and
        // 2.50 gives 2.5.
        val df2 = DecimalFormat("###.##", DecimalFormatSymbols(Locale.US))
        return java.lang.Double.valueOf(df2.format(`val`))
    }

    @JvmStatic
    fun stringCompare(str1: String?, str2: String?): Boolean {
        return str1 == str2
    }

    @Deprecated("the persistence if the basket data should be handled in the BasketRepos", replaceWith=ReplaceWith("BasketRepos"))
    @JvmStatic
    fun updateCachedBasketViewData(lruCache: LruCache<Any, Any>, basketViewData: BasketViewData) {
        lruCache.put("BasketViewData", basketViewData)
    }

    @JvmStatic
    fun updateCachedCustomerViewData(lruCache: LruCache<Any, Any>, customerViewData: CustomerViewData) {
        // Storing the customer also refreshes the derived "CustomerProfile" entry, so both stay
        // consistent.
        lruCache.put("CustomerViewData", customerViewData)

        val customer = customerViewData.customer
        if (customer == null) {
            lruCache.put("CustomerProfile", EcommConstants.CustomerProfiles.DEFAULT)
        } else if (customer.isVip) {
            lruCache.put("CustomerProfile", EcommConstants.CustomerProfiles.ATHLETE)
        } else if (customer.isEmployee) {
            lruCache.put("CustomerProfile", EcommConstants.CustomerProfiles.EMPLOYEE)
        } else {
            lruCache.put("CustomerProfile", EcommConstants.CustomerProfiles.DEFAULT)
        }
    }
}
