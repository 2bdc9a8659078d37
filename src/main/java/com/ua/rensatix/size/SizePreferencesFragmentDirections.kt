package com.ua.rensatix.size

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import java.io.Serializable

/**
 * Holds only factory functions; the private constructor keeps it from being instantiated.
 */
class SizePreferencesFragmentDirections private constructor() {
    private data class SizePreferencesToSelections(
        private val title: String,
        private val sizeTypeData: SizeTypeData
    ) : NavDirections {
        override val actionId: Int = R.id.size_preferences_to_selections

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // The check is on the declared class, so the branch is fixed per type; a
                // SizeTypeData that is neither Parcelable nor Serializable fails here, when
                // arguments is read, not at construction.
                if (Parcelable::class.java.isAssignableFrom(SizeTypeData::class.java)) {
                    result.putParcelable("sizeTypeData", this.sizeTypeData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SizeTypeData::class.java)) {
                    result.putSerializable("sizeTypeData", this.sizeTypeData as Serializable)
                } else {
                    throw UnsupportedOperationException(
              SizeTypeData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
            )
                }
                return result
            }
    }

    companion object {
        /**
         * The returned NavDirections carries the title and sizeTypeData under the keys "title" and
         * "sizeTypeData".
         */
        fun sizePreferencesToSelections(
            title: String,
            sizeTypeData: SizeTypeData
        ): NavDirections =
            SizePreferencesToSelections(
                title,
                sizeTypeData
            )
    }
}
