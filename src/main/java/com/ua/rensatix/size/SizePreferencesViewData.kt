package com.ua.rensatix.size

import android.os.Parcelable

/**
 * Each view data kind carries an id string.
 */
sealed class SizePreferencesViewData(private val id: String): Parcelable
