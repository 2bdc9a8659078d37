package com.ua.zenvenix.ecomm.dto.search

import android.os.Parcel
import android.os.Parcelable

data class SearchSortOption(
        val id: String,
        val label: String,
        val order: String,
        var selected: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields must be written in the same order createFromParcel reads them. selected is stored as
     * 1 or 0 because Parcel has no boolean write here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(order)
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSortOption> = object : Parcelable.Creator<SearchSortOption> {

            override fun createFromParcel(parcel: Parcel): SearchSortOption {
                // The !! reads rely on id, label and order always being written non-null, which
                // their non-null types ensure.
                return SearchSortOption(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SearchSortOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
