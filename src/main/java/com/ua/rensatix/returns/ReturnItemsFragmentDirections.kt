package com.ua.rensatix.returns

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import java.io.Serializable

class ReturnItemsFragmentDirections private constructor() {
  private data class ReturnItemsToConfirmEmail(
    val returnCandidate: ReturnCandidate
  ) : NavDirections {
    override val actionId: Int = R.id.return_items_to_confirm_email

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is put as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReturnCandidate::class.java)) {
          result.putParcelable("return_candidate", this.returnCandidate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReturnCandidate::class.java)) {
          result.putSerializable("return_candidate", this.returnCandidate as Serializable)
        } else {
          // This is reached only when ReturnCandidate implements neither interface, and then each
          // read of arguments throws.
          throw UnsupportedOperationException(ReturnCandidate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This is the only way to build the direction, because both the class and its constructor are
     * private.
     */
    fun returnItemsToConfirmEmail(returnCandidate: ReturnCandidate): NavDirections =
        ReturnItemsToConfirmEmail(returnCandidate)
  }
}
