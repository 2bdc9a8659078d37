package com.ua.rensatix.pdp.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle. equals compares the text of the three CharSequence
 * fields.
 */
@Parcelize
data class DnaViewData(val dna: CharSequence, val specs: CharSequence, val fitAndCare: CharSequence,) : Parcelable {

    // Compares the text content, since CharSequence implementations do not define content equality
    override fun equals(other: Any?): Boolean {
        return if (other is DnaViewData) {
            dna.contentEquals(other.dna) &&
                specs.contentEquals(other.specs) &&
                fitAndCare.contentEquals(other.fitAndCare)
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
