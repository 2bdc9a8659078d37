package com.ua.rensatix.size

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the four constructor properties; extendedSize may be null.
 */
@Parcelize
data class SizeOptionSelection
constructor(val size: String, val displayName: String, val isSelected: Boolean, val extendedSize: String?) : Parcelable {
    companion object
}
