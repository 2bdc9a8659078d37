package com.ua.rensatix.review

import android.os.Bundle

import androidx.navigation.NavArgs

data class AthleteTypeSelectionFragmentArgs(val initialTypeId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AthleteTypeSelectionFragmentArgs {
            // Matches the generated Safe Args form, which sets the class loader before reading
            // values.
            bundle.classLoader = AthleteTypeSelectionFragmentArgs::class.java.classLoader
            // getInt would quietly yield 0 for a missing key, so absence is rejected explicitly.
            return if (!bundle.containsKey("initialTypeId")) {
                throw IllegalArgumentException(
                    "Required argument \"initialTypeId\" is missing and does not have an android:defaultValue"
                )
            } else AthleteTypeSelectionFragmentArgs(bundle.getInt("initialTypeId"))
        }
    }
}
