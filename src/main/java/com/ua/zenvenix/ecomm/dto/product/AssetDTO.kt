/*
 * Image asset data passed through a Parcel in constructor order and rebuilt by CREATOR.
 */
package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable

/**
 * A product image: the Scene7 asset name, the recipe that renders it and its view type.
 */
data class AssetDTO(
    val assetName: String,
    val recipeCode: String,
    val viewType: String? = null,
) : Parcelable {

    /**
     * assetName and recipeCode become empty when a null is read; viewType keeps a null.
     */
    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString())

    /**
     * The write order must match the reading constructor: asset name, then recipe code, then view
     * type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetName)
        parcel.writeString(recipeCode)
        parcel.writeString(viewType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetDTO> = object : Parcelable.Creator<AssetDTO> {
            override fun createFromParcel(parcel: Parcel): AssetDTO = AssetDTO(parcel)
            override fun newArray(size: Int): Array<AssetDTO?> = arrayOfNulls(size)
        }
    }
}
