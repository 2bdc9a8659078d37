package com.ua.rensatix.firebase.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle. The null title and header defaults and the empty terms
 * list let a missing key still build an instance.
 */
@Parcelize
data class EmployeeOrderTermsAndConditions(
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("header")
  val header: String? = null,
  @SerializedName("terms")
  val terms: List<String> = emptyList(),
) : Parcelable
