package com.ua.rensatix.returns

import androidx.annotation.StringRes

/**
 * Plain value holder with no Parcelable support, so it cannot be put into a Bundle as is.
 */
data class ChosenReason(val position: Int, @StringRes val returnReason: Int, val feedback: String?)
