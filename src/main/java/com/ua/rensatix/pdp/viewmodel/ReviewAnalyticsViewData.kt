package com.ua.rensatix.pdp.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class ReviewAnalyticsViewData(
    val reviewsCount: Int,
    val ratingsCount: Int,
    val averageTotalRating: String,
    val averageReviewRating: String,
    val displayReviewCount: Boolean
): Parcelable {
    /**
     * Field order here must match the read order in createFromParcel exactly. The boolean is
     * written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reviewsCount)
        out.writeInt(ratingsCount)
        out.writeString(averageTotalRating)
        out.writeString(averageReviewRating)
        out.writeInt(if (displayReviewCount) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ReviewAnalyticsViewData> {
        /**
         * The `!!` assumes both strings were written non-null, which the non-null constructor
         * parameters guarantee. Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): ReviewAnalyticsViewData = ReviewAnalyticsViewData(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ReviewAnalyticsViewData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewAnalyticsViewData> = Creator()
    }
}
