package com.ua.rensatix.grid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO

/**
 * Navigation arguments for the browse grid; only categoryId is required, and the bundle keys must
 * match the property names.
 */
data class BrowseGridFragmentArgs(
    val categoryId: String,
    val categoryName: String? = "",
    private val minPrice: String? = "0",
    private val maxPrice: String? = "0",
    private val breadcrumbs: String? = "",
    val categoryCustomRefinements: Array<CustomRefinementDTO>? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        result.putString("minPrice", this.minPrice)
        result.putString("maxPrice", this.maxPrice)
        result.putString("breadcrumbs", this.breadcrumbs)
        // The cast only compiles if CustomRefinementDTO is Parcelable; null stores a null array
        // under the key.
        result.putParcelableArray("categoryCustomRefinements", this.categoryCustomRefinements as Array<out Parcelable>?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowseGridFragmentArgs {
            // Sets the class loader so the CustomRefinementDTO parcelables can be unmarshalled.
            bundle.classLoader = BrowseGridFragmentArgs::class.java.classLoader
            // categoryId must be both present and non-null, otherwise IllegalArgumentException is
            // thrown.
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                // A key present with a null value yields null, unlike a missing key, which yields
                // the default.
                __categoryName = bundle.getString("categoryName")
            } else {
                __categoryName = ""
            }
            val __minPrice : String?
            if (bundle.containsKey("minPrice")) {
                __minPrice = bundle.getString("minPrice")
            } else {
                // Defaults mirror the constructor: "0" for prices and "" for name and breadcrumbs.
                __minPrice = "0"
            }
            val __maxPrice : String?
            if (bundle.containsKey("maxPrice")) {
                __maxPrice = bundle.getString("maxPrice")
            } else {
                __maxPrice = "0"
            }
            val __breadcrumbs : String?
            if (bundle.containsKey("breadcrumbs")) {
                __breadcrumbs = bundle.getString("breadcrumbs")
            } else {
                __breadcrumbs = ""
            }
            val __categoryCustomRefinements : Array<CustomRefinementDTO>?
            if (bundle.containsKey("categoryCustomRefinements")) {
                // Each element is cast to CustomRefinementDTO; a different parcelable type raises
                // ClassCastException.
                val __parcels : Array<Parcelable>? = bundle.getParcelableArray("categoryCustomRefinements") as Array<Parcelable>?
                __categoryCustomRefinements =  __parcels?.map { it as CustomRefinementDTO }?.toTypedArray()
            } else {
                __categoryCustomRefinements = null
            }
            return BrowseGridFragmentArgs(__categoryId, __categoryName, __minPrice, __maxPrice, __breadcrumbs, __categoryCustomRefinements)
        }
    }
}
