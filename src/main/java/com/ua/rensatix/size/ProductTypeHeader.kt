package com.ua.rensatix.size

import android.os.Parcel
import android.os.Parcelable

/**
 * Passes _id up to SizePreferencesViewData; equality and parceling here use only _id and title.
 */
class ProductTypeHeader(private val _id: String, val title: String) : SizePreferencesViewData(_id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProductTypeHeader) {
            return false
        }

        if (_id != other._id) {
            return false
        }
        if (title != other.title) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductTypeHeader(_id=$_id, title=$title)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel: _id first, then title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this._id)
        parcel.writeString(this.title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTypeHeader> = object : Parcelable.Creator<ProductTypeHeader> {
            override fun createFromParcel(parcel: Parcel): ProductTypeHeader {
                // Reads in write order; !! throws if either string was written as null, since both
                // fields are non-null.
                return ProductTypeHeader(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ProductTypeHeader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
