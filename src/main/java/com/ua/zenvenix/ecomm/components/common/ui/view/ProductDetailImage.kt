package com.ua.zenvenix.ecomm.components.common.ui.view

import android.os.Parcel
import android.os.Parcelable

class ProductDetailImage(
    val recipeCode: String?,
    val image: String?,
    val view: String?
) : Parcelable {
    /**
     * Reads must follow the order of writeToParcel: recipeCode, image, view. Each field may come
     * back null, which matches the nullable properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipeCode)
        parcel.writeString(image)
        parcel.writeString(view)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static field named CREATOR. Naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetailImage> {
        override fun createFromParcel(parcel: Parcel): ProductDetailImage {
            return ProductDetailImage(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailImage?> {
            return arrayOfNulls(size)
        }
    }
}
