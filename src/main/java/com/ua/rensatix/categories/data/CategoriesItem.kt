package com.ua.rensatix.categories.data

import android.os.Parcelable

import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesItem(
    val title: String,
    val sfId: String,
    val sfName: String,
    val refinements: List<CustomRefinementDTO>,
    val children: List<CategoriesItem> = listOf()
) : Parcelable {

    /**
     * Not written to the parcel; recomputed from children whenever an item is created or restored.
     */
    @IgnoredOnParcel
    val hasChildren = children.isNotEmpty()

    companion object

}
