package com.ua.rensatix.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import java.io.Serializable

data class AddressFragmentArgs(
    val addressToEdit: AddressDTO? = null,
    val title: String = ""
) : NavArgs {
    /**
     * Only one of the two casts can match AddressDTO, so the warning for the other branch is
     * suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable. If AddressDTO is neither, no "addressToEdit" key is written.
        if (Parcelable::class.java.isAssignableFrom(AddressDTO::class.java)) {
            result.putParcelable("addressToEdit", this.addressToEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressDTO::class.java)) {
            result.putSerializable("addressToEdit", this.addressToEdit as Serializable?)
        }

        // The title is always written, even when it is empty, so fromBundle reads it back
        // unchanged.
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressFragmentArgs {
            // Sets the class loader before reading so AddressDTO can be unmarshalled.
            bundle.classLoader = AddressFragmentArgs::class.java.classLoader
            val addressToEdit: AddressDTO?
            if (bundle.containsKey("addressToEdit")) {
                if (!Parcelable::class.java.isAssignableFrom(AddressDTO::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AddressDTO::class.java)
                ) {
                    throw UnsupportedOperationException(AddressDTO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                addressToEdit = bundle["addressToEdit"] as AddressDTO?
            } else {
                addressToEdit = null
            }

            var title: kotlin.String
            if (bundle.containsKey("title")) {
                // A present key with a null value is rejected, but an absent key falls back to an
                // empty title.
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                title = ""
            }

            return AddressFragmentArgs(addressToEdit, title)
        }
    }
}
