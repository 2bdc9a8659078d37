package com.ua.zenvenix.ecomm.components.common.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.LruCache
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.product.detail.ui.ExtendedSizeSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.SizeSwatch
import com.ua.zenvenix.ecomm.dto.basket.BasketShippingMethodEstimatedArrivalDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ExtendedSizeDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceTypeDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object EcommUiUtils {

    @JvmStatic
    fun triggerZoomOutZoomInAnimationSequenceAnchoredOnLeft(context: Context, textView: TextView) {
        val zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.gift_msg_count_zoom_out_left)
        val zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.gift_msg_count_zoom_in_left)
        zoomOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // The zoom-in starts only after the zoom-out ends, so the two never overlap on the
            // view.
            override fun onAnimationEnd(animation: Animation) {
                textView.startAnimation(zoomInAnimation)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // start zoom out
        textView.startAnimation(zoomOutAnimation)
    }

    @JvmStatic
    fun triggerZoomOutZoomInAnimationSequenceAnchoredOnRight(context: Context, textView: TextView) {
        val zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.gift_msg_count_zoom_out_right)
        val zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.gift_msg_count_zoom_in_right)
        zoomOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // The zoom-in starts only after the zoom-out ends, so the two never overlap on the
            // view.
            override fun onAnimationEnd(animation: Animation) {
                textView.startAnimation(zoomInAnimation)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // start zoom out
        textView.startAnimation(zoomOutAnimation)
    }

    @JvmStatic
    fun isDateInThePast(inputFormatString: String, dateString: String): Boolean {
        // The current date is cut to local midnight, so a date earlier today counts as not in the
        // past. Only a date before today returns true.
        val currentDate = stripTimeInfo(Date())
        val dateFormatted = SimpleDateFormat(inputFormatString)
        return try {
            // DateFormat.parse(String) throws rather than returning null on failure, so the !!
            // should not fire. A failure is caught below and reported as "not in the past".
            dateFormatted.parse(dateString)!!.before(currentDate)
        } catch (e: ParseException) {
            Timber.w("Unexpected error parsing date %s for format %s", dateString, inputFormatString)
            false
        }
    }

    /**
     * Gets the view's color index for a product's material
     *
     * @param colorsMap
     * @param inputColorCode
     * @return
     */
    @JvmStatic
    fun getColorIndex(colorsMap: Map<String, ProductColorDTO>?, inputColorCode: String?): Int {
        return when {
            colorsMap.isNullOrEmpty() -> {
                -1
            }

            inputColorCode == null -> {
                -1
            }

            else -> {
                var counter = 0
                // The index is the key's position in iteration order. It only matches a list
                // position when the map preserves insertion order, as the LinkedHashMap from
                // getAllColorsMap does.
                for (materialCode in colorsMap.keys) {
                    if (inputColorCode == materialCode) {
                        return counter
                    }
                    counter++
                }

                -1
            }
        }
    }

    /**
     * Gets the material index for a product's active material
     *
     * @param productColorDTO
     * @return
     */
    @JvmStatic
    fun getFirstAvailableVariantIndexInColor(productMasterSizeCodes: List<String>?, productColorDTO: ProductColorDTO?): Int {
        productColorDTO ?: return 0
        val variantAvailabilityBySizeCode = productColorDTO.variantAvailabilityBySizeCode
        if (productMasterSizeCodes.isNullOrEmpty()) {
            return 0
        }

        if (variantAvailabilityBySizeCode.isNotEmpty()) {
            for (index in productMasterSizeCodes.indices) {
                // Returns the index in productMasterSizeCodes, not in the color's variants. A
                // missing or false entry is skipped. If nothing is available, or the inputs are
                // empty, the result falls back to 0.
                if (variantAvailabilityBySizeCode.containsKey(productMasterSizeCodes[index]) && variantAvailabilityBySizeCode[productMasterSizeCodes[index]] == true) {
                    return index
                }
            }
        }

        return 0
    }

    /**
     * Gets variant index based on variant display code
     *
     * @param variantDisplayCode
     * @param color
     * @return
     */
    @JvmStatic
    fun getMaterialVariantIndex(
        variantDisplayCode: String?,
        color: ProductColorDTO?,
    ): Int {
        // A null code returns 0 without logging, unlike the not-found case below.
        variantDisplayCode ?: return 0

        color?.variants?.indices?.let { materialVariantIndices ->
            for (index in materialVariantIndices) {
                if (color.variants[index].sizeCode == variantDisplayCode) {
                    return index
                }
            }
        }

        Timber.w("Variant %s not found on material %s, SHOULD NOT be happening!", variantDisplayCode, color?.colorCode)
        return 0
    }

    /**
     * Gets variant index based on base size and size group
     *
     * @param baseSizeName
     * @param color
     * @param groupName
     */
    @JvmStatic
    fun getMaterialVariantIndex(
        baseSizeName: String?,
        color: ProductColorDTO?,
        groupName: String?,
    ): Int {
        color?.variants?.let { variants ->
            for ((index, variant) in variants.withIndex()) {
                val variantBaseSizeName = variant.baseSizeDisplayName
                // Both the base size and the extended size group must match, ignoring case. A
                // variant with a null name on either field never matches.
                if (variantBaseSizeName != null && variantBaseSizeName.equals(baseSizeName, ignoreCase = true)) {
                    val variantExtendedSizeName = variant.extendedSizeName
                    if (variantExtendedSizeName != null && variantExtendedSizeName.equals(groupName, ignoreCase = true)) {
                        return index
                    }
                }
            }
        }

        Timber.w("Variant %s not found on material %s, SHOULD NOT be happening!", baseSizeName, color?.colorCode)
        return 0
    }

    /**
     * Gets the map of all colors of a product
     *
     * @param product
     * @return
     */
    @JvmStatic
    fun getAllColorsMap(product: ProductDTO?): Map<String, ProductColorDTO> {
        // A LinkedHashMap keeps the colors in product order, which getColorIndex relies on. A
        // duplicate colorCode keeps its first position but takes the last DTO.
        val colorsMap: MutableMap<String, ProductColorDTO> = LinkedHashMap()
        if (product == null) {
            return colorsMap
        }

        if (product.colors.isEmpty()) {
            return colorsMap
        }

        for (productColorDTO in product.colors) {
            colorsMap[productColorDTO.colorCode] = productColorDTO
        }

        return colorsMap
    }

    /**
     * Gets the color of a product material
     *
     * @param colorCode
     * @param defaultColor
     * @return
     */
    @JvmStatic
    fun getColor(colorCode: String?, defaultColor: String?): Int {
        var defaultColorUpdated = defaultColor
        // A bare 6- or 8-digit hex default gets a '#' prefix so that Color.parseColor accepts it.
        // Other lengths are passed through unchanged.
        if (defaultColor != null && defaultColor.length == 6 && !defaultColor.contains("#")) {
            defaultColorUpdated = "#$defaultColor"
        } else if (defaultColor != null && defaultColor.length == 8 && !defaultColor.contains("#")) {
            defaultColorUpdated = "#$defaultColor"
        }

        var color = defaultColorUpdated
        if (colorCode != null) {

            // Trimming treats every char up to and including space as whitespace, so control
            // characters are stripped too.
            color = colorCode.trim { it <= ' ' }
            if (color.length == 6 && !color.contains("#")) {
                color = "#$color"
            } else if (color.length == 8 && !color.contains("#")) {
                color = "#$color"
            } else if (color.length == 4) {
                val firstByte = color.substring(1, 2)
                val secondByte = color.substring(2, 3)
                val thirdByte = color.substring(3, 4)
                color = "#ff$firstByte$firstByte$secondByte$secondByte$thirdByte$thirdByte"
            }
        }

        var colorInt = 0

        // If the normalized colorCode can't be parsed, the fallback is the normalized default. A
        // null or unparseable default makes this second parse throw, and that exception reaches
        // the caller.
        try {
            colorInt = Color.parseColor(color)
        } catch (e: Exception) {
            colorInt = Color.parseColor(defaultColorUpdated)
        }
        return colorInt
    }

    /**
     * Parses a date string, falling back to the current date when it can't be parsed
     *
     * @param dateString        The date to parse
     * @param inputFormatString The input date format
     * @return The parsed date
     */
    @JvmStatic
    fun getDateFromString(dateString: String, inputFormatString: String): Date? {
        val inputFormatter: DateFormat = SimpleDateFormat(inputFormatString, Locale.ENGLISH)
        return try {
            inputFormatter.parse(dateString)
        } catch (e: ParseException) {
            // On a parse failure the current time is formatted with the same pattern and parsed
            // back. The result is "now" truncated to the pattern's precision. If that round trip
            // also fails, the ParseException propagates.
            val currentDateFormatter: DateFormat = SimpleDateFormat(inputFormatString, Locale.ENGLISH)
            currentDateFormatter.timeZone = TimeZone.getDefault()
            // parse can return null for a partial match, which is why the return type is nullable.
            inputFormatter.parse(currentDateFormatter.format(Date()))
        }
    }

    /**
     * Takes a long format date and returns it in the output format
     *
     * @param dateString          The date to format
     * @param inputFormatString   The input date format
     * @param outputFormatString  The output date format
     * @return The date in the output format
     */
    @JvmStatic
    fun getDateString(
        dateString: String?,
        inputFormatString: String,
        outputFormatString: String,
    ): String? {
        val inputFormatter = SimpleDateFormat(inputFormatString)
        val outputFormatter = SimpleDateFormat(outputFormatString)
        try {
            // A null dateString makes parse throw a NullPointerException, not a ParseException, so
            // it is not caught here.
            val inputDate = inputFormatter.parse(dateString)
            return outputFormatter.format(inputDate)
        } catch (e: ParseException) {
            return null
        }
    }

    /**
     * Takes a long format date and returns the month day year
     *
     * @param dateString The date to format
     * @return The month day year in the format "MMM dd, yyyy"
     */
    @JvmStatic
    fun getMonthDayYearDate(dateString: String?): String? {
        return getDateString(dateString, "yyyy-MM-dd", "MMM dd, yyyy")
    }

    /**
     * Takes a long format normalized date and returns the day and month
     *
     * @param date The date to format
     * @return The day and month in the format "EEE, MMM dd"
     */
    private fun getDayMonthDateForUtc(date: String?): String? {
        return getDateString(
            date,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "EEE, MMM dd",
        )
    }

    /**
     * Takes a long format normalized date and returns the month day
     *
     * @param date The date to format
     * @return The month day in the format "MMM dd"
     */
    private fun getMonthDateForUtc(date: String?): String? {
        return getDateString(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd")
    }

    /**
     * Takes a full normalized date format and returns the full formatted date string.
     *
     * @param dateString the date to format
     * @return The day, month, year in the format "MMM dd, yyyy"
     */
    @JvmStatic
    fun getMonthDayYearDateForUtc(dateString: String?): String? {
        return getDateString(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy")
    }

    /**
     * Gets the estimated arrival string for a normalized date
     *
     * @param estimatedArrival
     * @return
     */
    @JvmStatic
    fun getEstimatedArrivalString(estimatedArrival: BasketShippingMethodEstimatedArrivalDTO?): String? {
        return getEstimatedArrivalString(false, estimatedArrival)
    }

    /**
     * Gets the estimated arrival string for a normalized date
     *
     * @param monthDayYearFormat use month-day-year date format
     * @param estimatedArrival The estimated arrival
     * @return The estimated arrival string
     */
    @JvmStatic
    fun getEstimatedArrivalString(
        monthDayYearFormat: Boolean,
        estimatedArrival: BasketShippingMethodEstimatedArrivalDTO?,
    ): String? {
        if (estimatedArrival == null) {
            return null
        }

        var output: String? = ""
        // When max is missing or equal to min, a single date is shown using minUtcStr. With both
        // present and different, a range "min - max" is shown. With only max present, max alone is
        // shown.
        if (estimatedArrival.maxUtcStr != null && estimatedArrival.maxUtcStr != estimatedArrival.minUtcStr) {
            // The day-of-week format is used for a single date, while the short range form uses
            // "MMM dd" for both ends.
            output = if (estimatedArrival.minUtcStr == null) {
                if (monthDayYearFormat) {
                    getMonthDayYearDateForUtc(estimatedArrival.maxUtcStr)
                } else {
                    getDayMonthDateForUtc(estimatedArrival.maxUtcStr)
                }
            } else {
                if (monthDayYearFormat) {
                    // A bound that fails to parse shows up as the text "null" inside the range,
                    // because String.format renders null arguments that way.
                    String.format(
                        "%s - %s",
                        getMonthDayYearDateForUtc(estimatedArrival.minUtcStr),
                        getMonthDayYearDateForUtc(estimatedArrival.maxUtcStr),
                    )
                } else {
                    String.format(
                        "%s - %s",
                        getMonthDateForUtc(estimatedArrival.minUtcStr),
                        getMonthDateForUtc(estimatedArrival.maxUtcStr),
                    )
                }
            }
        } else {
            output = if (monthDayYearFormat) {
                getMonthDayYearDateForUtc(estimatedArrival.minUtcStr)
            } else {
                getDayMonthDateForUtc(estimatedArrival.minUtcStr)
            }
        }
        return output
    }

    /**
     * Gets todays date in the specified format
     *
     * @param outputFormat
     */
    @JvmStatic
    fun getTodaysDateInFormat(outputFormat: String): String {
        val today = Date()
        return SimpleDateFormat(outputFormat).format(today)
    }

    /**
     * Crossfades between two views
     *
     * @param contentView
     * @param loadingView
     * @param duration
     */
    @JvmStatic
    fun crossfade(contentView: View?, loadingView: View?, duration: Int) {
        if (loadingView == null) {
            return
        }
        // The crossfade runs only while the loading view is visible, so a second call after it is
        // hidden does nothing.
        if (loadingView.visibility != View.VISIBLE) {
            return
        }

        // Set the content view to 0% opacity but visible, so that it is visible
        // (but fully transparent) during the animation.
        if (contentView != null) {
            contentView.alpha = 0f
        }
        if (contentView != null) {
            contentView.visibility = View.VISIBLE
        }

        // Set the loading view to 100% opacity and visible.
        loadingView.alpha = 1f
        loadingView.visibility = View.VISIBLE

        // Animate the content view to 100% opacity, and clear any animation
        // listener set on the view.
        if (contentView != null) {
            contentView.animate()
                .alpha(1f)
                .setDuration(duration.toLong())
                .setListener(null)
        }

        // Animate the loading view to 0% opacity. After the animation ends,
        // set its visibility to GONE.
        loadingView.animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                // The loading view is hidden as GONE only after its fade ends, so it stays on top
                // and can catch touches until then.
                override fun onAnimationEnd(animation: Animator) {
                    loadingView.visibility = View.GONE
                }
            })
    }

    /**
     * Determines whether a size is a footwear size
     *
     * @param product
     * @return
     */
    @JvmStatic
    fun isFootwear(product: ProductDTO): Boolean {
        return ("Footwear" == product.category)
    }

    @JvmStatic
    @Deprecated("Do not use ", ReplaceWith("UtilKx.isDarkMode"))
    fun isInDarkUIMode(context: Context): Boolean {
        val nightModeFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Determines whether an address starts like a PO box address
     *
     * @param address
     * @return
     */
    @JvmStatic
    fun isPOBoxAddress(address: String?): Boolean {
        if (address == null) {
            return false
        }
        if (address.trim { it <= ' ' }.isEmpty()) {
            return false
        }
        // lookingAt anchors the pattern at the start but does not require it to consume the whole
        // address. A leading number such as "#12" also matches.
        return Pattern.compile(
            "^[\\\\s | (.*?)]*((#\\d+)|((box|bin)[-. \\/\\\\]?\\d+)|(.*p[ \\.]? ?(o|0)[-. \\/\\\\]? *-?((box|bin)|b|(#|num)?\\d+))|(p(ost)? *(o(ff(ice)?)?)? *((box|bin)|b)? *\\d+)|(p *-?\\/?(o)? *-?box)|post office box|((box|bin)|b) *(number|num|#)? *\\d+|(num|number|#) *\\d+)",
            Pattern.CASE_INSENSITIVE,
        ).matcher(address).lookingAt()
    }

    @Deprecated("this is only used by the BagPresenter that can be removed")
    @JvmStatic
    fun updateTotalNumberOfSavedItems(lruCache: LruCache<Any, Any>, totalNumOfSavedItems: Int) {
        lruCache.put("TotalNumberOfSavedItems", totalNumOfSavedItems)
    }

    @Deprecated("this is only used by the BagPresenter that can be removed")
    @JvmStatic
    fun getTotalNumberOfSavedItems(lruCache: LruCache<Any, Any>): Int {
        // Returns 0 when nothing is stored. A non-Int value under this key throws on the cast.
        return if (lruCache["TotalNumberOfSavedItems"] != null) {
            lruCache["TotalNumberOfSavedItems"] as Int
        } else {
            0
        }
    }

    /**
     * Update saved items cache
     *
     * @param lruCache
     * @param savedItemsResultDTO
     */
    @Deprecated("Remove with clean up on https://issues.example/browse/SHOP-10859")
    @JvmStatic
    fun updateSavedItemsCache(lruCache: LruCache<Any, Any>, savedItemsResultDTO: SavedItemsResultDTO) {
        lruCache.put("SavedItemsCache", getSavedItemsMap(savedItemsResultDTO, -1))
    }

    /**
     * Modifies the saved items cache content
     *
     * @param lruCache
     * @param savedItemsResultDTO The new saved items
     */
    @JvmStatic
    fun addToSavedItemsCache(lruCache: LruCache<Any, Any>, savedItemsResultDTO: SavedItemsResultDTO) {
        // Nothing is added when no map is cached yet, or when the cached value isn't a map. The
        // map is updated in place and put again to refresh its LRU position.
        val savedItemsMap = lruCache["SavedItemsCache"] as? MutableMap<String, SavedItemDTO>
        if (savedItemsMap != null) {
            savedItemsMap.putAll(getSavedItemsMap(savedItemsResultDTO, -1))
            lruCache.put("SavedItemsCache", savedItemsMap)
        }
    }

    /**
     * Gets the map of saved items
     *
     * @param savedItemsResultDTO
     * @param maxCount The maximum number of items, -1 for all
     * @return
     */
    @JvmStatic
    fun getSavedItemsMap(savedItemsResultDTO: SavedItemsResultDTO?, maxCount: Int): Map<String, SavedItemDTO> {
        val result: MutableMap<String, SavedItemDTO> = HashMap()
        // An empty map is returned for a null result or a non-positive totalCount, even if the
        // list has items.
        if (savedItemsResultDTO == null || savedItemsResultDTO.totalCount <= 0) {
            return result
        }

        // -1 means no limit. Entries without a productId are skipped, and a duplicate productId
        // keeps the later item.
        if (maxCount != -1) {
            val firstItems = savedItemsResultDTO.savedItems.take(maxCount)
            for (savedItem in firstItems) {
                savedItem.productId?.let { result[it] = savedItem }
            }
        } else {
            for (savedItem in savedItemsResultDTO.savedItems) {
                savedItem.productId?.let { result[it] = savedItem }
            }
        }
        return result
    }

    /**
     * Gets a list of size codes from the master product size list
     *
     * @param productDTO
     * @return
     */
    @JvmStatic
    fun getSizeCodes(productDTO: ProductDTO?): List<String> {
        val sizeCodesList: MutableList<String> = ArrayList()
        if (productDTO == null) {
            return sizeCodesList
        }

        var sizes = productDTO.sizes
        if (sizes != null) {
            for (sizeDTO in sizes) {
                if (sizeDTO.sizeCode != null) {
                    sizeCodesList.add(sizeDTO.sizeCode!!)
                }
            }
        }
        return sizeCodesList
    }

    /**
     * Collect size variant mappings
     *
     * @param colors
     */
    @JvmStatic
    fun collectColorVariantInfo(
        colors: List<ProductColorDTO>,
    ): HashMap<String, String> {
        val sizeMap = HashMap<String, String>()

        if (colors.isEmpty()) {
            return sizeMap
        }

        for (productColor in colors) {
            for (productVariant in productColor.variants) {
                // The first variant seen for a size code wins across all colors, and later colors
                // cannot overwrite it. Variants lacking a code or a base name are skipped.
                if (!sizeMap.containsKey(productVariant.sizeCode) && productVariant.sizeCode != null && productVariant.baseSizeDisplayName != null) {
                    sizeMap.put(productVariant.sizeCode!!, productVariant.baseSizeDisplayName!!)
                }
            }
        }
        return sizeMap
    }

    /**
     * Maps each base size to whether any of its variants is available
     *
     * @param sizeCodes The base sizes
     * @param variantAvailabilityBySizeCode Availability by variant size code
     * @param variants The variants to match against the base sizes
     * @return Availability by base size
     */
    @JvmStatic
    fun getBaseSizesAvailabilityForVariants(
        sizeCodes: List<String>,
        variantAvailabilityBySizeCode: Map<String, Boolean>,
        variants: List<ProductVariantDTO>,
    ): Map<String, Boolean> {
        val availabilityByBaseSize: MutableMap<String, Boolean> = HashMap()
        val variantSizeCodesByBaseSize = HashMap<String, List<String>>()

        // First pass: group variant size codes under each base size, matching on the base display
        // name and ignoring case.
        for (baseSize in sizeCodes) {
            val variantSizeCodes = ArrayList<String>()
            for (variant in variants) {
                val baseSizeDisplayName = variant.baseSizeDisplayName
                if (baseSizeDisplayName != null && baseSizeDisplayName.equals(baseSize, ignoreCase = true)) {
                    val sizeCode = variant.sizeCode
                    if (sizeCode != null) {
                        variantSizeCodes.add(sizeCode)
                    }
                }
            }
            variantSizeCodesByBaseSize[baseSize] = variantSizeCodes
        }

        // Second pass: a base size is available if any of its variant codes maps to true. Codes
        // that are missing or false count as unavailable.
        for (baseSize in sizeCodes) {
            var isAvailable = false
            val variantSizeCodes = variantSizeCodesByBaseSize[baseSize]
            if (variantSizeCodes != null) {
                for (variantSizeCode in variantSizeCodes) {
                    if (variantAvailabilityBySizeCode[variantSizeCode] == true) {
                        isAvailable = true
                    }
                }
            }
            availabilityByBaseSize[baseSize] = isAvailable
        }
        return availabilityByBaseSize
    }

    /**
     * Determines whether the extended sizes hold only supported extended size codes
     *
     * @param extendedSizes
     * @return
     */
    @JvmStatic
    fun doesExtendedSizesExist(
        extendedSizes: List<ExtendedSizeDTO>?,
    ): Boolean {

        var returnExtendedSizeVar = false
        // Two or more entries count as extended sizes. A single entry counts only when it is
        // neither empty nor REGULAR.
        if (extendedSizes != null && extendedSizes.size > 1) {
            returnExtendedSizeVar = true
        } else if (extendedSizes != null && extendedSizes.size == 1 && !(extendedSizes[0].extendedSizeCode.equals("", ignoreCase = true))
            && !(extendedSizes[0]
                .extendedSizeCode.equals("REGULAR", ignoreCase = true))
        ) {
            returnExtendedSizeVar = true
        }

        // Extended size codes other than REGULAR, SHORT and TALL are not supported here
        val typicalExtendedSizeValues: MutableList<String> = ArrayList()
        typicalExtendedSizeValues.add("REGULAR")
        typicalExtendedSizeValues.add("SHORT")
        typicalExtendedSizeValues.add("TALL")

        // Any code outside REGULAR, SHORT and TALL forces false, even when the size checks above
        // passed. That comparison is case-sensitive, unlike the checks above.
        if (extendedSizes != null) {
            for (extendedSizeVar in extendedSizes) {
                if (!typicalExtendedSizeValues.contains(extendedSizeVar.extendedSizeCode)) {
                    returnExtendedSizeVar =
                        false
                    break
                }
            }
        }

        return returnExtendedSizeVar
    }

    /**
     * Gets the extended size swatches that belong to the selected base size
     *
     * @param extendedSizeSwatches
     * @param selectedSize
     * @return
     */
    @JvmStatic
    fun getExtendedSizesForSelectedSize(
        extendedSizeSwatches: List<ExtendedSizeSwatch>?,
        selectedSize: String?,
    ): List<ExtendedSizeSwatch> {
        val extendedSizeSwatchesToReturn: MutableList<ExtendedSizeSwatch> = ArrayList()
        extendedSizeSwatches?.forEach {

            val extendedSizeName = it.extendedSizeName
            val baseSizeName = it.baseSizeName
            if (extendedSizeName != null &&
                !(extendedSizeName.equals("", ignoreCase = true)) &&
                baseSizeName != null &&
                !(baseSizeName.equals("", ignoreCase = true)) &&
                baseSizeName.equals(selectedSize, ignoreCase = true)
            ) {
                extendedSizeSwatchesToReturn.add(it)
            }
        }

        return extendedSizeSwatchesToReturn
    }

    /**
     * Gets the index of an extended size name among the named extended sizes
     *
     * @param extendedSizesList
     * @param extendedSize
     * @return The index, or 0 if the name isn't found
     */
    @JvmStatic
    fun getExtendedSizeSwatchStartIndex(
        extendedSizesList: List<ExtendedSizeDTO>?,
        extendedSize: String,
    ): Int {
        // Build up the list of the extended size names of the incoming extendedSizesList
        // and check against it to derive the starting index
        val extendedStringsArrayList: MutableList<String> = ArrayList()

        if (!(extendedSizesList.isNullOrEmpty())) {
            for (item in extendedSizesList) {
                if (!item.extendedSizeName.isNullOrEmpty()) {
                    extendedStringsArrayList.add(item.extendedSizeName)
                }
            }
        }

        // The index is among named entries only, since entries with empty names were skipped. The
        // lookup is case-sensitive.
        val startIndex =
            extendedStringsArrayList.indexOf(extendedSize)

        return if (startIndex >= 0) {
            startIndex
        } else {
            0 // Name not found, return the default
        }
    }

    /**
     * @param sizeIndex
     * @param color
     * @param sizeCodes
     * @return The first available extended size of the size at sizeIndex
     */
    @JvmStatic
    fun getFirstAvailableExtendedSizeForColor(
        sizeIndex: Int,
        color: ProductColorDTO,
        sizeCodes: List<String>,
    ): String {
        val variants = color.variants
        val desiredSize = sizeCodes.getOrNull(sizeIndex)

        // Collect the extended sizes of the variants matching the size at sizeIndex
        // and return them in our descending order
        val extendedSizesList = mutableListOf<String>()

        variants.forEach {
            if (it.sizeName.equals(desiredSize, ignoreCase = true)) {
                // Interpolation turns a null extendedSizeName into the text "null", which matches
                // none of the checks below.
                extendedSizesList.add("${it.extendedSizeName}")
            }
        }

        if (extendedSizesList.isEmpty()) {
            return "REGULAR"
        }

        // Preference order is REGULAR, then SHORT, and everything else maps to TALL, including
        // unknown or "null" names.
        return when {
            extendedSizesList.contains("REGULAR") -> "REGULAR"
            extendedSizesList.contains("SHORT") -> "SHORT"
            else -> "TALL"
        }
    }

    /**
     * Gets a size swatch from a variant, color, and cache
     *
     * @param variant
     * @param color
     * @param lruCache
     * @return
     */
    @JvmStatic
    fun getSizeSwatchForColorAndVariant(
        variant: ProductVariantDTO,
        color: ProductColorDTO,
        lruCache: LruCache<Any, Any>,
        productDetailImages: List<ProductDetailImage>,
    ): SizeSwatch {
        // Use the profile info from the cache if it exists.
        val customerProfile =
            lruCache["CustomerProfile"] as? EcommConstants.CustomerProfiles ?: EcommConstants.CustomerProfiles.DEFAULT

        val sizeName = variant.sizeName
        val sizeCode = variant.sizeCode
        val styleCode = EcommUtils.getStyleCodeFromSku(variant.sku)
        val sku = variant.sku
        val sizeDisplayCode = variant.colorWay
        val price = variant.prices
        val available = variant.isOrderable
        val preOrderable = variant.isPreOrderable
        val madeForOutlet = variant.madeForOutlet
        val baseSizeName = variant.baseSizeDisplayName
        val extendedSizeName = variant.extendedSizeName

        // Determine if the product is the test product
        val colorStyleCode = color.styleCode
        // This is a substring test. The style code matches when it is contained in the fixed id,
        // so a short code such as "gc" also matches. An empty style code always matches.
        val isTestProductForHypeAlerts = colorStyleCode != null && "pidGC00001".lowercase().contains(colorStyleCode.lowercase())

        val variantId = variant.variantId
        val preorderMessage = variant.preOrderMessage
        val exclusiveType = variant.exclusiveType
        val sizePreferenceOption = variant.sizePreferenceOption

        return SizeSwatch(
            variantId,
            sizeName,
            sizeCode,
            styleCode,
            sku,
            sizeDisplayCode,
            price,
            available,
            preOrderable,
            true,
            true,
            madeForOutlet,
            null,
            customerProfile,
            baseSizeName,
            extendedSizeName,
            productDetailImages,
            isTestProductForHypeAlerts,
            preorderMessage,
            exclusiveType,
            sizePreferenceOption,
        )
    }

    /**
     * Gets a size swatch from an extended size, color, and cache
     *
     * @param variant
     * @param color
     * @param lruCache
     * @param isAvailable
     * @return
     */
    @JvmStatic
    fun getSizeSwatchForExtendedSize(
        variant: ProductVariantDTO,
        color: ProductColorDTO,
        lruCache: LruCache<Any, Any>,
        isAvailable: Boolean,
        productDetailImages: List<ProductDetailImage>,
    ): SizeSwatch {
        // Use the profile info from the cache if it exists.
        val customerProfiles =
            lruCache["CustomerProfile"] as? EcommConstants.CustomerProfiles ?: EcommConstants.CustomerProfiles.DEFAULT

        val variantId = variant.variantId
        val displayName = variant.sizeName
        val sizeCode = variant.sizeCode
        val styleCode = EcommUtils.getStyleCodeFromSku(variant.sku)
        val sku = variant.sku
        val sizeDisplayCode = variant.colorWay
        val price = variant.prices
        val preOrderable = variant.isPreOrderable
        val madeForOutlet = variant.madeForOutlet
        val baseSizeName = variant.baseSizeDisplayName
        val extendedSizeName = variant.extendedSizeName

        // Determine if the product is the test product
        val colorStyleCode = color.styleCode
        // Same substring test as in getSizeSwatchForColorAndVariant, so the two must be changed
        // together.
        val isTestProductForHypeAlerts = colorStyleCode != null && "pidGC00001".lowercase().contains(colorStyleCode.lowercase())

        val preorderMessage = variant.preOrderMessage
        val exclusiveType = variant.exclusiveType
        val sizePreferenceOption = variant.sizePreferenceOption

        return SizeSwatch(
            variantId,
            displayName,
            sizeCode,
            styleCode,
            sku,
            sizeDisplayCode,
            price,
            isAvailable,
            preOrderable,
            true,
            true,
            madeForOutlet,
            null,
            customerProfiles,
            baseSizeName,
            extendedSizeName,
            productDetailImages,
            isTestProductForHypeAlerts,
            preorderMessage,
            exclusiveType,
            sizePreferenceOption,
        )
    }

    /**
     * Gets validated the hex color
     *
     * @param hexColor
     * @return
     */
    @JvmStatic
    fun getValidatedHexColor(hexColor: String?): String {
        // The result is lower case with no '#'. Anything that isn't exactly 6 characters after
        // trimming falls back to white. The characters themselves are not checked to be hex.
        var fallbackVal = "ffffff"
        hexColor?.let {
            if (hexColor.trim { it <= ' ' }.isEmpty()) {
                return fallbackVal
            }
            if (hexColor.trim { it <= ' ' } == "#") {
                return fallbackVal
            }
            return hexColor.trim { it <= ' ' }.lowercase()
                .let { lowercaseColor ->
                    if (lowercaseColor.startsWith("#")) lowercaseColor.substring(1) else lowercaseColor
                }
                .let { validatedColor ->
                    if (validatedColor.length != 6)
                        fallbackVal
                    else
                        validatedColor
                }
        }

        return fallbackVal
    }

    @JvmStatic
    fun getSizeDisplayName(
        color: ProductColorDTO?,
        sizeSwatch: SizeSwatch?,
        currentExtendedSize: String?,
        sizeDisplayNameMappings: Map<out String?, String?>?,
    ): String? {
        val sizeName = sizeSwatch?.baseSizeDisplayName
        // A mapped display name bypasses all other checks
        if (sizeDisplayNameMappings != null && sizeDisplayNameMappings[sizeName] != null) {
            // Append extended name and return value when it exists
            var sizeDisplayNameResult: String? = sizeDisplayNameMappings[sizeName]
            // REGULAR is the implicit default extended size, so it is never appended to the name.
            if (currentExtendedSize != null && currentExtendedSize != "REGULAR") {
                sizeDisplayNameResult += " " + toTitleCase(currentExtendedSize)
            }

            return sizeDisplayNameResult
        }

        val colorVariants = color?.variants
        var matchingVariants: MutableList<ProductVariantDTO> = mutableListOf()

        if (colorVariants != null) {
            for (variant: ProductVariantDTO in colorVariants) {
                // Without an extended size context, or without a base name on the variant, a match
                // on size code, size name or base name is enough. Otherwise the base name and the
                // extended size must both match. The first match stops the search.
                if (variant.baseSizeDisplayName.isNullOrEmpty() || variant.baseSizeDisplayName.equals("", ignoreCase = true) || currentExtendedSize.isNullOrEmpty() || currentExtendedSize.equals("", ignoreCase = true)) {
                    if (variant.sizeCode?.equals(sizeName, ignoreCase = true) == true || variant.sizeName?.equals(sizeName, ignoreCase = true) == true || variant.baseSizeDisplayName?.equals(sizeName, ignoreCase = true) == true) {
                        matchingVariants.add(variant)
                        break
                    }
                } else {
                    if (variant.baseSizeDisplayName?.equals(sizeName, ignoreCase = true) == true && variant.extendedSizeName != null && variant.extendedSizeName.equals(
                            currentExtendedSize,
                            ignoreCase = true,
                        )
                    ) {
                        matchingVariants.add(variant)
                        break
                    }
                }
            }
        }

        var sizeDisplayName: String? = null
        if (matchingVariants.isNotEmpty()) {
            matchingVariants[0].baseSizeDisplayName?.let {
                sizeDisplayName = it
            }
        }

        return sizeDisplayName
    }

    // Get size swatch for extended size, product color, and no variant context
    @JvmStatic
    fun getSizeSwatchWithNoVariantContext(
        color: ProductColorDTO,
        baseSizeName: String,
        sizeName: String?,
        lruCache: LruCache<Any, Any>,
        productDetailImages: List<ProductDetailImage>,
    ): SizeSwatch {
        // Use the profile info from the cache if it exists.
        val customerProfiles =
            lruCache["CustomerProfile"] as? EcommConstants.CustomerProfiles ?: EcommConstants.CustomerProfiles.DEFAULT

        val displayName = sizeName ?: baseSizeName
        val sizeCode = baseSizeName
        val styleCode = color.styleCode
        val sku = ""
        val sizeDisplayCode = null
        val price = ProductPricesDTO()
        val preOrderable = false
        val madeForOutlet = false
        val extendedSizeName = ""

        // Determine if the product is the test product
        val isTestProductForHypeAlerts =
            styleCode != null && "pidGC00001".lowercase().contains(styleCode.lowercase())
        // This swatch has no backing variant. It gets an empty id, an empty sku, zero-value
        // prices, and it is always unavailable.
        var variantId = ""
        var availableWithinExtendedSizeAndColor = false
        val preorderMessage = null
        val exclusiveType = null
        val sizePreferenceOption: SizePreferenceOptionDTO? = null

        return SizeSwatch(
            variantId,
            displayName,
            sizeCode,
            styleCode,
            sku,
            sizeDisplayCode,
            price,
            availableWithinExtendedSizeAndColor,
            preOrderable,
            true,
            true,
            madeForOutlet,
            null,
            customerProfiles,
            baseSizeName,
            extendedSizeName,
            productDetailImages,
            isTestProductForHypeAlerts,
            preorderMessage,
            exclusiveType,
            sizePreferenceOption,
        )
    }

    @JvmStatic
    fun setViewHeight(view: View, viewHeight: Int) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself on the first pre-draw, so the resize is applied at
                // most once per call.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                if (view.height != viewHeight) {
                    view.layoutParams.height = viewHeight
                    view.requestLayout()
                }
                // Returning true lets the current frame draw, and the requested layout takes
                // effect on the next pass.
                return true
            }
        })
    }

    @JvmStatic
    fun setViewWidth(view: View, viewWidth: Int) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                if (view.width != viewWidth) {
                    view.layoutParams.width = viewWidth
                    view.requestLayout()
                }
                return true
            }
        })
    }

    @JvmStatic
    fun setViewWidthHeight(view: View, viewWidth: Int, viewHeight: Int) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                // Only a height mismatch triggers the update. A width-only difference is left
                // unapplied.
                if (view.height != viewHeight) {
                    view.layoutParams.width = viewWidth
                    view.layoutParams.height = viewHeight
                    view.requestLayout()
                }
                return true
            }
        })
    }

    /**
     * Converts a dp to pixels
     * @param dp - the number of dimension pixels
     * @param context
     * @return the pixel value
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics,
            )
        // toInt truncates toward zero. Example: 1.5 dp at density 1.5 gives 2.25 px, which becomes
        // 2.
        return px.toInt()
    }

    /**
     * Gets a list of extended sizes that need to be displayed
     *
     * @param color
     * @return List of extended sizes
     */
    fun getExtendedSizes(color: ProductColorDTO): List<ExtendedSizeSwatch> {
        // Variants without a sku are dropped. A null base display name becomes an empty string.
        return color.variants.mapNotNull { variant ->
            variant.sku?.let { sku ->
                ExtendedSizeSwatch(
                    variant.baseSizeDisplayName.orEmpty(),
                    variant.isOrderable,
                    variant.extendedSizeName,
                    sku,
                    variant.madeForOutlet,
                    variant.prices,
                )
            }
        }
    }

    @JvmStatic
    fun getProductHeroImagesForColor(
        assets: List<AssetDTO>,
    ): List<ProductDetailImage> {
        return assets.map { assetDTO ->
            ProductDetailImage(assetDTO.recipeCode, assetDTO.assetName, assetDTO.viewType)
        }
    }

    /**
     * Both the short code and the alternate three-letter code map to the same brand name. Unknown
     * codes map to "CreditCard".
     */
    fun getCreditCardName(shortName: String) = when (shortName) {
        "VISA", "VIC" -> "Visa"
        "AMEX", "AXC" -> "AMEX"
        "MAST", "MCC" -> "Mastercard"
        "DISC", "NVC" -> "Discover"
        else -> "CreditCard"
    }

    /**
     * Formats a card number in groups separated by spaces
     *
     * @param cardNumber
     * @return The formatted card number, or null if it is empty or longer than 19 characters
     */
    @JvmStatic
    fun formatCreditCardNumber(cardNumber: String?): String? {
        // The null, empty and over-19 checks also smart-cast cardNumber to non-null for the rest
        // of the method.
        if (cardNumber.isNullOrEmpty() || cardNumber.length > 19) {
            return null
        }
        val cardNumberChars = cardNumber.toCharArray()
        val formattedChars = CharArray(cardNumberChars.size * 2)
        var position = 0
        // Group breaks for non-Amex numbers fall before every fourth index; for Amex they fall
        // only before 4 and 10. Indices 0 and 1 always use the Amex branch, where neither matches,
        // so no leading space is added. Example: "378282246310005" becomes "3782 822463 10005",
        // and "4111111111111111" becomes "4111 1111 1111 1111".
        for (index in cardNumberChars.indices) {
            // Amex numbers are grouped 4-6-5, other numbers in groups of four
            val spaceBefore = if (index >= 2 && !isAmexCardNumber(cardNumber.substring(0, 2))) {
                index % 4 == 0
            } else {
                index == 4 || index == 10
            }
            if (spaceBefore) {
                formattedChars[position++] = ' '
            }
            formattedChars[position++] = cardNumberChars[index]
        }
        return String(formattedChars).trim { it <= ' ' }
    }

    @JvmStatic
    fun isAmexCardNumber(number: String): Boolean {
        // Only the first two characters matter here, so any string starting with 34 or 37 counts
        // as Amex.
        return number.startsWith("34") || number.startsWith("37")
    }

    private fun stripTimeInfo(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // Midnight is set in the default time zone and calendar, so "today" follows the device's
        // settings.
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time
    }

    /**
     * Formats a price with the symbol of the given currency, or of USD if it is missing or invalid
     *
     * @param currency
     * @param price
     * @return
     */
    @JvmStatic
    fun getFormattedPriceWithCurrencySymbol(currency: String?, price: Double): String {
        return try {
            if (currency == null) {
                Currency.getInstance("USD").symbol + getFormattedPrice(price)
            } else if (currency.length == 2) {
                Currency.getInstance(Locale("", currency)).symbol + getFormattedPrice(price)
            } else {
                Currency.getInstance(currency).symbol + getFormattedPrice(price)
            }
        } catch (e: Exception) {
            Timber.e("Invalid input currency code %s", e.toString())
            Currency.getInstance("USD").symbol + getFormattedPrice(price)
        }
    }

    /**
     * Formats a price with two decimals
     *
     * @param price
     * @return
     */
    @JvmStatic
    fun getFormattedPrice(price: Double) = String.format("%.2f", price)

    /**
     * String transformation to title case
     *
     * @param text
     * @return String with words converted to title-case
     */
    @JvmStatic
    fun toTitleCase(text: String?): String {
        // A null input gives "". Only the first "ua" word is upper-cased. The cast assumes split
        // returns a mutable list.
        val words = text?.lowercase()?.split(" ")

        if (words != null && words.contains("ua")) {
            val index = words.indexOf("ua")
            (words as MutableList<String>)[index] = "UA"
        }

        return words?.joinToString(" ", transform = EcommUiUtilsToTitleCaseClosure) ?: ""
    }

    /**
     * Formats prices in the UI layer to get desired prefixes and suffixes
     */
    @JvmStatic
    fun getPriceToDisplay(
        currency: String?,
        min: Double,
        max: Double,
        hidePriceRange: Boolean,
    ): String {
        return if (min == max) {
            getFormattedPriceWithCurrencySymbol(currency, min)
        } else {
            // With hidePriceRange set, a range shows as "min+". Otherwise it shows as "min - max".
            // Equal values show a single price.
            if (hidePriceRange) {
                getFormattedPriceWithCurrencySymbol(currency, min) + "+"
            } else {
                (
                    getFormattedPriceWithCurrencySymbol(currency, min) +
                        " - " +
                        getFormattedPriceWithCurrencySymbol(
                            currency,
                            max,
                        )
                    )
            }
        }
    }

    @JvmStatic
    fun getPreferredSizeIndex(
        sizePreferenceSelections: Set<UserSelectedSizePreference>,
        sizePreferenceType: SizePreferenceTypeDTO,
        sizeSwatches: List<SizeSwatch>,
    ): Int {
        // A preference applies only when both gender and productType match the size preference
        // type.
        val relevantUserPrefs =
            sizePreferenceSelections.filter { it.gender == sizePreferenceType.gender }
        // Filter by productType as well:
        val filteredRelevantUserPrefs =
            relevantUserPrefs.filter { it.productType == sizePreferenceType.productType }

        val mappedRelevantUserPrefs = filteredRelevantUserPrefs.map { userPref ->
            SizePreferenceOptionDTO(userPref.sizeType, userPref.size)
        }

        // Returns -1 when no swatch matches, including when the swatch has no size preference
        // option.
        return sizeSwatches.indexOfFirst { sizeSwatch ->
            mappedRelevantUserPrefs.any { userPref ->
                userPref.sizeType == sizeSwatch.sizePreferenceOptionDTO?.sizeType &&
                    userPref.size == sizeSwatch.sizePreferenceOptionDTO?.size
            }
        }
    }

    @JvmStatic
    fun showPreferredTag(
        productHasExtendedSizes: Boolean,
        currentExtendedSize:String?,
        preferredExtendedSize:String?,
        currentSizeIndex: Int,
        preferredSizeIndex:Int
    ): Boolean {
        // if user preference is set :
        // if it doesnt have extended sizes, then show preferred tag if it matches the base size
        // if it has extended sizes, both base size and extended size need to match
        Timber.d(
            "EcommUiUtils.showPreferredTag: " +
                "productHasExtendedSizes:${productHasExtendedSizes}, " +
                "currentExtendedSize:${currentExtendedSize}, " +
                "preferredExtendedSize:${preferredExtendedSize}, " +
                "currentSizeIndex:${currentSizeIndex}, " +
                "preferredSizeIndex:${preferredSizeIndex}"
        )

        // With extended sizes, the extended size must also match, ignoring case. Two null values
        // count as equal.
        return if (!productHasExtendedSizes
            && currentSizeIndex == preferredSizeIndex) {
            true
        } else productHasExtendedSizes
            && currentSizeIndex == preferredSizeIndex
            && currentExtendedSize.equals(preferredExtendedSize, ignoreCase = true)
    }
}
