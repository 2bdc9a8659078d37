package com.ua.rensatix.bag.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.customer.ui.Destination
import java.io.Serializable

class BagTabsFragmentDirections private constructor() {
  private data class BagToAccount(
    public val initialTab: Int = 0,
    public val destination: Destination = Destination.NONE
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("initialTab", this.initialTab)
      // The destination argument goes into the bundle as Parcelable if Destination implements it,
      // otherwise as Serializable; if it is neither, the key is left out entirely.
      if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putParcelable("destination", this.destination as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putSerializable("destination", this.destination as Serializable)
      }
      return result
    }

    override val actionId: Int get() = R.id.bagToAccount
  }

  public companion object {
    /**
     * Both arguments have defaults, so callers can navigate with no arguments and get tab 0 and
     * Destination.NONE.
     */
    public fun bagToAccount(initialTab: Int = 0, destination: Destination = Destination.NONE):
        NavDirections = BagToAccount(initialTab, destination)

    public fun bagToBrowse(): NavDirections =
        ActionOnlyNavDirections(R.id.bagToBrowse)
  }
}
