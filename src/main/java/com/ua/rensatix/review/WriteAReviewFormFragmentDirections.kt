package com.ua.rensatix.review

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

/**
 * Builds the navigation actions that leave the review form.
 */
class WriteAReviewFormFragmentDirections private constructor() {
    /**
     * Puts initialTypeId into the bundle under the key read by the destination.
     */
    private class ToAthleteTypeSelection(private val initialTypeId: Int) : NavDirections {
        override val actionId = R.id.to_athlete_type_selection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("initialTypeId", this.initialTypeId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToAthleteTypeSelection) return false
            return initialTypeId == other.initialTypeId
        }

        override fun hashCode(): Int {
            return initialTypeId.hashCode()
        }

        override fun toString(): String {
            return "ToAthleteTypeSelection(initialTypeId=$initialTypeId)"
        }
    }

    private class ToSizeSelection(private val initialSize: String?, private val sizeList: Array<out String>) : NavDirections {
        override val actionId = R.id.to_size_selection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null initialSize is stored as null, meaning no size has been chosen yet.
                result.putString("initialSize", this.initialSize)
                result.putStringArray("sizeList", this.sizeList)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSizeSelection) return false
            if (initialSize != other.initialSize) return false
            // Arrays are compared by reference here, while hashCode and toString use contents, so
            // two equal-content lists compare unequal unless they are the same array.
            if (sizeList != other.sizeList) return false
            return true
        }

        override fun hashCode(): Int {
            var result = initialSize?.hashCode() ?: 0
            result = 31 * result + (sizeList.contentHashCode())
            return result
        }

        override fun toString(): String {
            return "ToSizeSelection(initialSize=$initialSize, sizeList=${sizeList.contentToString()})"
        }
    }

    companion object {
        /**
         * This action needs no arguments, so an empty action is enough.
         */
        fun confirmReview(): NavDirections = ActionOnlyNavDirections(R.id.confirm_review)

        fun toAthleteTypeSelection(initialTypeId: Int): NavDirections =
            ToAthleteTypeSelection(initialTypeId)

        fun toSizeSelection(initialSize: String?, sizeList: Array<out String>): NavDirections =
            ToSizeSelection(initialSize, sizeList)
    }
}
