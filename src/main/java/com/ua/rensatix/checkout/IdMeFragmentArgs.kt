package com.ua.rensatix.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class IdMeFragmentArgs(
	val isFromBag: Boolean = false
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): IdMeFragmentArgs {
			// Set before reading so the bundle can unparcel values with this class's loader.
			bundle.classLoader = IdMeFragmentArgs::class.java.classLoader
			val __isFromBag : Boolean
			if (bundle.containsKey("isFromBag")) {
				__isFromBag = bundle.getBoolean("isFromBag")
			} else {
				// A missing key falls back to false, matching the constructor default.
				__isFromBag = false
			}
			return IdMeFragmentArgs(__isFromBag)
		}
	}
}
