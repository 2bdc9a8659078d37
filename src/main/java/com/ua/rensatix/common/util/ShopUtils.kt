package com.ua.rensatix.common.util

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.LruCache
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.ua.velsania.model.common.Content
import com.ua.velsania.model.common.Options
import com.ua.velsania.model.preferences.PreferencesCategory
import com.ua.velsania.model.preferences.PreferencesOption
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.rensatix.ContentEnvironmentEnum
import com.ua.rensatix.common.ui.ModuleBuilder
import com.ua.rensatix.common.ui.ProductDetailInterimActivity
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

import timber.log.Timber

@Suppress("unused")
object ShopUtils {

    data class UserShoppingPreferenceCategories(
        val activity: List<String>,
        val athlete: List<String>,
        val gender: List<String>
    )

    @JvmStatic
    fun getSearchResponseForSavedItems(savedItemsList: List<SavedItemDTO>): SearchResultsDTO {
        val page = PageInfoDTO("", "", false, false)
        val list = arrayListOf<ProductDTO>()
        for (savedItem in savedItemsList) {
            list.add(savedItem.product)
        }
        /**
         * The total and the count both equal the saved-item count, because everything fits on one
         * page.
         */
        return SearchResultsDTO(savedItemsList.size, savedItemsList.size, list, page, arrayListOf(), arrayListOf())
    }

    @JvmStatic
    fun createModuleItemListForSavedItems(
        savedItemsList: List<SavedItemDTO>,
        productResponseList: MutableList<ProductDTO>
    ): List<ModuleItem> {
        var productResponseLeft: ProductDTO? = null
        val moduleItemList = arrayListOf<ModuleItem>()
        var count = 1
        var remainder = 0
        for (savedItem in savedItemsList) {
            // Every ninth item gets a row to itself and count restarts at 1, so rows go four
            // two-up pairs, one one-up, then repeat. With 11 items that gives pairs (1,2) (3,4)
            // (5,6) (7,8), a single 9, then pair (10,11).
            val shouldCreateOneUpModuleItem = count % 9 == 0
            // Worked out before the one-up check, so on a one-up item it is 9 % 2 = 1.
            // productResponseLeft is null at that point, which keeps the trailing half-row below
            // from firing.
            remainder = count % 2
            val productResponse = createProductResponse(savedItem)

            if (shouldCreateOneUpModuleItem) {
                createOneUpModuleItem(productResponse, moduleItemList)
                count = 1
            } else {
                // An even count closes the pair opened by the previous odd item. The left item is
                // cleared so it cannot be paired twice.
                if (remainder == 0) {
                    productResponseLeft?.let {
                        createTwoUpModuleItem(
                            it,
                            productResponse,
                            moduleItemList
                        )
                    }
                    productResponseLeft = null
                } else {
                    productResponseLeft = productResponse
                }
                count++
            }

            // Every item is added here in input order, whatever row shape it ended up in.
            productResponseList.add(productResponse)
        }

        //If there are an odd number of saved items, we need to add one more 2up module item
        //that only has a left item beacuse there has no right item for it.
        if (remainder == 1 && productResponseLeft != null) {
            // The empty ProductDTO fills the right slot, so every two-up item always holds exactly
            // two products.
            createTwoUpModuleItem(
                productResponseLeft,
                ProductDTO(),
                moduleItemList
            )
        }
        return moduleItemList
    }

    @JvmStatic
    private fun createProductResponse(savedItemDTO: SavedItemDTO): ProductDTO {
        val product = savedItemDTO.product
        val id = product.id
        val colors = product.colors
        val styleCode = product.styleCode
        val name = product.name
        val category = product.category
        val prices = product.prices
        val orderable = product.orderable
        val responseObject = ProductDTO(
            id = id, styleCode = styleCode, name = name, category = category,
            orderable = orderable, prices = prices, colors = colors
        )
        responseObject.isSavedItemProduct = true
        return responseObject
    }

    @JvmStatic
    private fun createOneUpModuleItem(productResponse: ProductDTO, moduleItemList: MutableList<ModuleItem>) {
        val productResponseList = arrayListOf<ProductDTO>()
        productResponseList.add(productResponse)
        moduleItemList.add(ModuleItem(getPsuedoCardSectionForSavedItems(), productResponseList, ModuleBuilder.CARD_VIEW_TYPE_FEATURED_PRODUCT))
    }

    @JvmStatic
    private fun createTwoUpModuleItem(
        productResponseLeft: ProductDTO,
        productResponseRight: ProductDTO,
        moduleItemList: MutableList<ModuleItem>
    ) {
        val productResponseList = arrayListOf<ProductDTO>()
        productResponseList.add(productResponseLeft)
        productResponseList.add(productResponseRight)
        moduleItemList.add(ModuleItem(getPsuedoCardSectionForSavedItems(), productResponseList, ModuleBuilder.CARD_VIEW_TYPE_TWO_UP_PRODUCT_MODULE))
    }

    @JvmStatic
    fun getPsuedoCardSectionForSavedItems(): com.ua.velsania.model.common.Object =
        com.ua.velsania.model.common.Object(content = Content(), options = Options())

    /** [message] with the error's kind and message appended, as the error logs read it. */
    @JvmStatic
    fun updateErrorMessage(e: Throwable, message: StringBuilder): StringBuilder =
        message.append(": ").append(e.javaClass.simpleName).append(" - ").append(e.message)

    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        val tv = TypedValue()
        var actionBarHeight = 0
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        return actionBarHeight
    }

    @JvmStatic
    fun getPermissionStatus(activity: Activity, androidPermissionName: String): Int {
        // Returns 0 if granted, 1 if denied and a rationale should be shown, and 2 if denied with
        // no rationale to show.
        return if (ContextCompat.checkSelfPermission(activity, androidPermissionName) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is also false before the first request, so 2
            // covers both "never asked" and "denied with don't ask again".
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermissionName)) 2 else 1
        } else 0
    }

    @JvmStatic
    fun showSnackBarMessage(context: Context, parentView: View, message: String?) {
        Snackbar.make(parentView, message?: "", Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun arePushNotificationsEnabled(context: Context): Boolean {
        val areNotificationsEnabled = NotificationManagerCompat.from(context)
        return areNotificationsEnabled.areNotificationsEnabled()
    }

    @JvmStatic
    fun getColor(colorCode: String?, defaultColor: String?): Int {
        return EcommUiUtils.getColor(colorCode, defaultColor)
    }

    @JvmStatic
    private fun adjustAlpha(color: Int, factor: Float): Int {
        // Only alpha is scaled. For example, alpha 255 with factor 0.5 gives round(127.5) = 128,
        // and the RGB values stay the same.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color))
    }

    fun partitionUserShoppingPreferencesByCategory(
        categories: List<PreferencesCategory>,
        selections: List<String>
    ): UserShoppingPreferenceCategories {
        // Each group is filtered on its own, so a selection id shows up in every category that has
        // an option with that id.
        val athlete = filterUserShoppingPreferencesByCategory(categories, "athletes", selections)
        val activity = filterUserShoppingPreferencesByCategory(categories, "activities", selections)
        val sex = filterUserShoppingPreferencesByCategory(categories, "gender", selections)
        return UserShoppingPreferenceCategories(activity, athlete, sex)
    }

    private fun filterUserShoppingPreferencesByCategory(
        categories: List<PreferencesCategory>,
        categoryTitleSubString: String,
        selections: List<String>
    ): List<String> {
        // Takes the first category whose title contains the substring, ignoring case. A missing
        // category or null options gives an empty list.
        val selectedCategory = categories.find { it.title?.contains(categoryTitleSubString, true) ?: false }
        selectedCategory?.let { category ->
            category.options?.let { options ->
                return options
                    .filter { option -> option.id in selections }
                    .mapNotNull { filteredValue -> filteredValue.id }
            }
        }
        return listOf()
    }

    @JvmStatic
    fun restartApp(context: Context) {
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.run {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launchIntent ->
                set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                        PendingIntent.getActivity(context, 8927395, launchIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
        }
        // The alarm is scheduled before the process exits. It fires 1000 ms later through a
        // PendingIntent, which the platform holds outside this process.
        exitProcess(0)
    }

    @JvmStatic
    fun getTagsForPreferences(optionList: List<PreferencesOption>): Set<String> {
        // A set, so titles and tags that repeat across options are kept once.
        val tags = HashSet<String>()
        for (option in optionList) {
            option.title?.lowercase(Locale.ROOT)?.let { tags.add(it) }
            for (category in option.categories) {
                // A category with name "Shoes" and id 12 becomes the tag "shoes(12)". Locale.ROOT
                // keeps the lowercasing the same on every device locale.
                category.name?.let { "$it(${category.id})".lowercase(Locale.ROOT)?.let { tag -> tags.add(tag) } }
            }
        }
        return tags
    }

    @JvmStatic
    fun getAdobeTargetEnvironmentPropertyValue(preferenceManager: ShopPreferenceManager): String {
        // Only "dev", in any letter case, picks the dev token. Any other value, including null,
        // picks prod.
        return if ("dev".equals(preferenceManager.adobeTargetEnvironment, true)) {
            "YOUR-DEV-PROPERTY-TOKEN"
        } else {
            "YOUR-PROD-PROPERTY-TOKEN"
        }
    }

    @JvmStatic
    fun getLineSeparatedString(values: Collection<String>): String {
        val builder = StringBuilder()

        for (v in values) {
            if (builder.isNotEmpty()) {
                builder.append("\n")
            }
            builder.append(v)
        }
        return builder.toString()
    }

    @JvmStatic
    fun setViewWidth(view: View?, viewWidth: Int) {
        view?.let {
            // The size is applied just before the next draw, once the view has been measured, so
            // the width check compares against the real laid-out size.
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first, so it runs once per call and the
                    // requestLayout below does not trigger it again.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    if (view.width != viewWidth) {
                        view.layoutParams.width = viewWidth
                        view.requestLayout()
                    }
                    // Returning true lets the current frame draw instead of cancelling it.
                    return true
                }
            })
        }
    }

    @JvmStatic
    fun setViewHeight(view: View?, viewHeight: Int) {
        view?.let {
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    if (view.height != viewHeight) {
                        view.layoutParams.height = viewHeight
                        view.requestLayout()
                    }
                    return true
                }
            })
        }
    }

    @JvmStatic
    fun setViewWidthHeight(view: View?, viewWidth: Int, viewHeight: Int) {
        view?.let {
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    // Both dimensions are reassigned when either one differs.
                    if (view.height != viewHeight || view.width != viewWidth) {
                        view.layoutParams.width = viewWidth
                        view.layoutParams.height = viewHeight
                        view.requestLayout()
                    }
                    return true
                }
            })
        }
    }

    @JvmStatic
    fun animateColorChangeOnImageView(imageView: ImageView, colorToReplaceWith: Int) {
        with (ValueAnimator.ofFloat(0f, 1f)) {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // The tint fades in over the animation, and its alpha scales with the animated
                // fraction from 0 to 1.
                imageView.setColorFilter(adjustAlpha(colorToReplaceWith, value), PorterDuff.Mode.SRC_ATOP)

                // At fraction 0 the filter is cleared, so the first frame shows no tint.
                if (value == 0f) {
                    imageView.colorFilter = null
                }
            }
            // 20 ms, so the change looks almost instant.
            duration = 20
            start()
        }
    }

    @JvmStatic
    fun isChromeTabSupported(context: Context): Boolean {
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"))
        val pm = context.packageManager

        //Get all apps that can handle VIEW intents.
        val activitiesList = pm.queryIntentActivities(activityIntent, 0)
        // Returns true as soon as any browser that handles VIEW intents also provides a Custom
        // Tabs service. An empty query result gives false.
        for (info in activitiesList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) return true
        }
        return false
    }

    /**
     * Checks if two dates are on the same day ignoring time.
     *
     * @param date1 the first date, not altered, not null
     * @param date2 the second date, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either date is `null`
     */
    @JvmStatic
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        require(!(date1 == null || date2 == null)) { "The dates must not be null" }
        // Both dates are read in the default time zone, so the same instant can count as a
        // different day on devices in other zones.
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }

        return isSameDay(cal1, cal2)
    }

    /**
     * Checks if two calendars represent the same day ignoring time.
     *
     * @param cal1 the first calendar, not altered, not null
     * @param cal2 the second calendar, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either calendar is `null`
     */
    @JvmStatic
    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        require(!(cal1 == null || cal2 == null)) { "The dates must not be null" }

        // The era is checked too, so dates in different eras with the same year number do not
        // match.
        return (cal1!!.get(Calendar.ERA) == cal2!!.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
    }

    @JvmStatic
    fun isUserOptedInToCampaign(preferenceManager: ShopPreferenceManager, campaignId: String?): Boolean {
        val campaignOptInPreferences = preferenceManager.campaignOptInPreferences
        // Stored as a JSON array of strings. A null preference makes fromJson return null, and the
        // result is then false.
        val list: Array<String>? = Gson().fromJson(campaignOptInPreferences?.optedInCampaigns, Array<String>::class.java)

        return list != null && Arrays.asList(*list).let { it.isNotEmpty() && it.contains(campaignId) }
    }

    @JvmStatic
    fun getMaterialCode(materialCode: String?): String? {
        // For "1234-001" this returns "001". Only the part after the first dash is kept, and
        // anything after a second dash is dropped.
        return if (materialCode != null && materialCode.isNotEmpty() && materialCode.contains("-")) {
            materialCode.split("-")[1]
        } else null
    }


    @JvmStatic
    fun getMaterialIndex(product: ProductDTO, materialCodeInput: String?): Int {
        // An explicit code wins, then the product's requested code. If neither is given, the SDK
        // default index is returned and the colour search is skipped.
        var inputCode = materialCodeInput ?: if (product.requestedMaterialCode == null) {
            return ViewUtils.getDefaultMaterialIndex(product)
        } else {
            product.requestedMaterialCode
        }

        // Falls back to index 0 when no colour code matches.
        var colorIndex = 0
        for (i in 0 until product.colors.size) {
            if (product.colors[i].colorCode == inputCode) {
                colorIndex = i
                break
            }
        }
        return colorIndex
    }

    /**
     * Drops the stored auto-apply promo code (with its banner state and error) unless a link gave
     * it in this run: ShopDeepLinkManager keeps that one in the shared cache too.
     */
    @JvmStatic
    fun discardAutoApplyPromoCodeIfNecessary(preferenceManager: ShopPreferenceManager, lruCache: LruCache<Any, Any>) {
        if (lruCache.get("autoApplyPromoCode") == null) {
            preferenceManager.autoApplyPromoCode = null
            preferenceManager.autoApplyPromoCodeBannerShown = false
            preferenceManager.autoApplyPromoCodeErrorMsg = null
        }
    }

    @JvmStatic
    fun vibrate(context: Context, milliseconds: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
            ?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    @JvmStatic
    fun startInstalledAppDetailsActivity(context: Activity?) {
        if (context == null) {
            return
        }
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // The caller's onActivityResult must match this request code.
        context.startActivityForResult(intent, PushNotificationPromptActivity.REQUEST_DETAILS_SETTINGS)
    }

    @JvmStatic
    fun getGiftCardsProductDetailIntent(context: Context, shopConfig: ShopConfig, styleCode: String): Intent? {
        val isGiftCard = shopConfig.giftCardIdentifiers.giftCard.styleCode.equals(styleCode, true)
        val isEGiftCard = shopConfig.giftCardIdentifiers.eGiftCard.styleCode.equals(styleCode, true)
        // Returns null when the style code matches neither gift card type.
        return Intent(context, ShopGiftCardsProductDetailActivity::class.java)
            .takeIf { isGiftCard || isEGiftCard }
            ?.apply {
                // When a style code matches both types, the physical gift card flag wins.
                if (isGiftCard) putExtra("is_gift_card", true) else putExtra("is_e_gift_card", true)
            }
    }

    /**
     * The product page for "style-colour" (or a bare style code): the gift-card screens for the
     * gift-card styles, else the product detail screen.
     */
    @JvmStatic
    fun getProductDetailIntent(context: Context, shopConfig: ShopConfig, productId: String): Intent {
        val styleCode = productId.substringBefore('-')
        return getGiftCardsProductDetailIntent(context, shopConfig, styleCode)?.putExtra("styleCode", styleCode)
            ?: ProductDetailInterimActivity.createIntent(context, styleCode, getMaterialCode(productId))
    }

    @JvmStatic
    fun updateVisitorType(customerId: String, preferenceManager: ShopPreferenceManager, customerDTO: CustomerDTO?) {
        customerDTO?.let {
            // VIP takes precedence over employee. Only customers who are neither are tracked as
            // new or returning.
            if (it.isVip) {
                preferenceManager.userType = "vip"
            } else if (it.isEmployee) {
                preferenceManager.userType = "employee"
            } else {
                val previousCustomerIds = preferenceManager.customerIds
                if (previousCustomerIds.contains(customerId)) {
                    preferenceManager.userType = "logged in returning"
                } else {
                    preferenceManager.userType = "logged in new"
                    // The id is saved only on the first sighting, so the next call for the same
                    // customer reports "logged in returning".
                    previousCustomerIds.add(customerId)
                    preferenceManager.customerIds = previousCustomerIds
                }
            }
        }
    }

    @JvmStatic
    fun getProductStyleCode(productId: String): String = when {
        // Uses contains, not a prefix check. "pid123" gives "123", and "pcid123" gives "123"
        // through the next branch.
        productId.contains("pid") -> productId.substring(3)
        productId.contains("pcid") -> productId.substring(4)
        else -> productId
    }

    @JvmStatic
    fun usingCmsProd(cmsUrl: String?) =
            ContentEnvironmentEnum.PROD.cmsBaseUrl == cmsUrl

    @JvmStatic
    fun getGsonInstance() : Gson {
        return GsonBuilder()
            .registerTypeAdapter(Int::class.java, JsonDeserializer { json, _, _ ->
                try {
                    // A value that is not numeric becomes null instead of failing the whole parse.
                    json.asInt
                } catch (e: NumberFormatException) {
                    null
                }
            })
            .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
                try {
                    // The pattern has no zone, so timestamps are read in the device's default time
                    // zone. Text that cannot be parsed becomes null.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    dateFormat.parse(json.asString)
                } catch (e: ParseException) {
                    null
                }
            })
            .create()
    }

    /** Now, in ISO 8601 UTC ("2024-05-01T12:30:00Z"). */
    @JvmStatic
    fun getCurrentDateTimeInIsoFormat(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    @JvmStatic
    fun isYourCmsTestBranch(preferenceManager: ShopPreferenceManager) =
            preferenceManager.getCloudCmsPreferences() != null &&
                    preferenceManager.getCloudCmsPreferences()?.branchId == "YOUR-TEST-BRANCH-ID"

    @Throws(IOException::class)
    @JvmStatic
    fun readJsonFile(resources: Resources, rawResourceId: Int): String? {
        val inputStream = resources.openRawResource(rawResourceId)
        val writer = StringWriter()

        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(inputStream))
            val buffer = CharArray(1024)
            // Copies the resource in 1024-char chunks until read returns -1 at end of stream.
            var n: Int = reader.read(buffer)
            while (n != -1) {
                writer.write(buffer, 0, n)
                n = reader.read(buffer)
            }
            reader.close()
        } catch (e: UnsupportedEncodingException) {
            Timber.w(e, "Unexpected UnsupportedEncodingException when reading resource file")
            return null
        } catch (e: IOException) {
            Timber.w(e, "Unexpected IOException when reading resource file")
            return null
        } finally {
            if (reader != null) {
                try {
                    // Closing is repeated here so the reader is also closed when a read fails.
                    // Closing an already closed BufferedReader has no effect.
                    reader.close()
                } catch (e: IOException) {
                    Timber.w(e, "Unexpected IOException when closing reader")
                    return null
                }

            }
        }

        // Reached only when reading and closing both succeeded.
        return writer.toString()
    }
}
