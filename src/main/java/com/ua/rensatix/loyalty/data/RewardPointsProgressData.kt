/*
 * A hand-written Parcelable for a reward's points progress: writeToParcel puts the three ints into
 * the parcel, and CREATOR reads them back into a new instance.
 */
package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Points progress of a locked reward: the points it costs, the points the member has towards it
 * and the points still to go.
 */
data class RewardPointsProgressData(
    val total: Int,
    val progress: Int,
    val pointsToGo: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order of total, progress and pointsToGo must match the read order in
     * createFromParcel. Swapping two of them would restore wrong values without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(progress)
        dest.writeInt(pointsToGo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardPointsProgressData> = object : Parcelable.Creator<RewardPointsProgressData> {
            // Kotlin evaluates arguments left to right, so the three reads fill total, progress
            // and pointsToGo in the order they were written.
            override fun createFromParcel(source: Parcel) =
                RewardPointsProgressData(source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<RewardPointsProgressData?> = arrayOfNulls(size)
        }
    }
}
