package com.ua.rensatix.returns

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Typed arguments for ReturnConfirmEmailFragment; the candidate is required and non-null.
 */
data class ReturnConfirmEmailFragmentArgs(
    val returnCandidate: ReturnCandidate,
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnConfirmEmailFragmentArgs {
            // Set the class loader first so the bundle can unparcel ReturnCandidate.
            bundle.classLoader = ReturnConfirmEmailFragmentArgs::class.java.classLoader
            val tmpReturnCandidate: ReturnCandidate?
            if (!bundle.containsKey("return_candidate")) {
                // Thrown when the key is absent, because the argument has no default.
                throw IllegalArgumentException("Required argument \"return_candidate\" is missing a" +
                        "nd does not have an android:defaultValue")
            } else tmpReturnCandidate = if (Parcelable::class.java.isAssignableFrom(ReturnCandidate::
                    class.java) || Serializable::class.java.isAssignableFrom(ReturnCandidate::
                    class.java)) {
                // A key present with a null value passes this cast and is rejected just below.
                bundle.get("return_candidate") as ReturnCandidate?
            } else {
                // Reached only when ReturnCandidate is neither Parcelable nor Serializable.
                throw UnsupportedOperationException(ReturnCandidate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (tmpReturnCandidate == null) throw IllegalArgumentException("Argument \"return_ca" +
                    "ndidate\" is marked as non-null but was passed a null value.")
            return ReturnConfirmEmailFragmentArgs(returnCandidate = tmpReturnCandidate)
        }
    }
}
