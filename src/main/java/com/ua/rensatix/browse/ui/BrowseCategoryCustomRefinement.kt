package com.ua.rensatix.browse.ui

import android.os.Parcel
import android.os.Parcelable
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomRefinementInput

class BrowseCategoryCustomRefinement(val attributeId: String, val values: List<String>) : Parcelable {

    /**
     * Both fields pass through unchanged; values keeps its order.
     */
    fun toCustomRefinementInput(): CustomRefinementInput {
        return CustomRefinementInput(attributeId, values)
    }

    override fun toString(): String {
        return "CategoryCustomRefinement(attributeId='$attributeId', values=$values)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality is by value: attributeId and values, with values compared in order, so ["a","b"]
     * and ["b","a"] differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrowseCategoryCustomRefinement) return false

        if (attributeId != other.attributeId) return false
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attributeId.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    /**
     * Writes in the order attributeId then values; createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeId)
        parcel.writeStringList(values)
    }

    class Creator : Parcelable.Creator<BrowseCategoryCustomRefinement> {
        /**
         * Throws on a null read, since both properties are non-null and writeToParcel always
         * writes them.
         */
        override fun createFromParcel(parcel: Parcel): BrowseCategoryCustomRefinement {
            return BrowseCategoryCustomRefinement(
                attributeId = parcel.readString()!!,
                values = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<BrowseCategoryCustomRefinement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BrowseCategoryCustomRefinement> = Creator()
    }
}
