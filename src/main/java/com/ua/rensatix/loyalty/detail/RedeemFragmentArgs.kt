/*
 * Rebuilds the redemption screen's arguments from a Bundle and requires all four keys, since none
 * has a default. Keys are checked in the order imageUrl, instructions, title, isSweepstakes, so
 * the first failing key decides which exception is thrown. Each String key must be both present
 * and non-null.
 */
package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import androidx.navigation.NavArgs

public data class RedeemFragmentArgs(
  public val imageUrl: String,
  public val instructions: String,
  public val title: String,
  public val isSweepstakes: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RedeemFragmentArgs {
      bundle.setClassLoader(RedeemFragmentArgs::class.java.classLoader)
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        // getString returns null both for a stored null and for a value of another type, so either
        // case ends in the non-null error below.
        __imageUrl = bundle.getString("imageUrl")
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val __instructions : String?
      if (bundle.containsKey("instructions")) {
        __instructions = bundle.getString("instructions")
        if (__instructions == null) {
          throw IllegalArgumentException("Argument \"instructions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instructions\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __isSweepstakes : Boolean
      // Only presence is required here; a Boolean cannot be null, so there is no null check.
      if (bundle.containsKey("isSweepstakes")) {
        // getBoolean gives false when the stored value is not a Boolean, so a mistyped flag reads
        // as a non-sweepstakes reward.
        __isSweepstakes = bundle.getBoolean("isSweepstakes")
      } else {
        throw IllegalArgumentException("Required argument \"isSweepstakes\" is missing and does not have an android:defaultValue")
      }
      return RedeemFragmentArgs(__imageUrl, __instructions, __title, __isSweepstakes)
    }
  }
}
