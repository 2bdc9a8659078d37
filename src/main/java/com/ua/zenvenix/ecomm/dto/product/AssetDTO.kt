package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable

/**
 * A product image as Scene7 names it: the asset, the recipe it is rendered with and its view type.
 * The same three fields as [SwatchAssetDTO].
 */
data class AssetDTO(
    val assetName: String?,
    val recipeCode: String?,
    val viewType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetName)
        parcel.writeString(recipeCode)
        parcel.writeString(viewType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AssetDTO> {
        override fun createFromParcel(parcel: Parcel): AssetDTO =
            AssetDTO(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AssetDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetDTO> = Creator()
    }
}
