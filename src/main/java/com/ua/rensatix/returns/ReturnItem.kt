package com.ua.rensatix.returns

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.rensatix.R

/**
 * One line of an order in the return flow; carries the selection, reason and feedback state
 * through a Parcel.
 */
data class ReturnItem(
    val isSelected: Boolean = false,
    val isSelectable: Boolean,
    val name: String,
    val sku: String,
    val size: String,
    val color: String,
    val assetDTO: AssetDTO? = null,
    val salePrice: Double,
    val tax: Double,
    @StringRes val returnReason: Int = R.string.choose_a_return_reason,
    val feedback: String? = null,
    val isInError: Boolean = false,
    val quantity: Int,
    val pickedQuantity: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Booleans are written as ints, 1 for true and 0 for false; any non-zero value reads
            // back as true.
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isSelectable) 1 else 0)
            // name, sku, size and color must not be null; createFromParcel asserts non-null on
            // each.
            writeString(name)
            writeString(sku)
            writeString(size)
            writeString(color)
            writeParcelable(assetDTO, flags)
            writeDouble(salePrice)
            writeDouble(tax)
            writeInt(returnReason)
            // feedback may be null and is read back without an assertion.
            writeString(feedback)
            writeInt(if (isInError) 1 else 0)
            writeInt(quantity)
            writeInt(pickedQuantity)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReturnItem> {
        override fun createFromParcel(parcel: Parcel): ReturnItem {
            return with(parcel) {
                // Arguments are read in exactly the order writeToParcel writes them; adding or
                // moving a field must change both places.
                ReturnItem(
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readParcelable<AssetDTO>(ReturnItem::class.java.classLoader),
                    readDouble(),
                    readDouble(),
                    readInt(),
                    readString(),
                    readInt() != 0,
                    readInt(),
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<ReturnItem?> {
            return arrayOfNulls(size)
        }
    }
}
