package com.ua.rensatix.pdp.data

import android.os.Parcel
import android.os.Parcelable

import com.ua.zenvenix.ecomm.dto.product.OutfitDTO

data class ShopThisOutfitNavArg(
    val outfitDTOS: List<OutfitDTO>,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the count first, then each item; createFromParcel reads in that same order, so both
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(outfitDTOS.count())
        outfitDTOS.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ShopThisOutfitNavArg> {
        override fun createFromParcel(parcel: Parcel): ShopThisOutfitNavArg {
            return ShopThisOutfitNavArg(
                outfitDTOS = List(parcel.readInt()) { parcel.readParcelable<OutfitDTO>(ShopThisOutfitNavArg::class.java.classLoader)!! }
            )
        }

        override fun newArray(size: Int): Array<ShopThisOutfitNavArg?> {
            return arrayOfNulls(size)
        }
    }
}
