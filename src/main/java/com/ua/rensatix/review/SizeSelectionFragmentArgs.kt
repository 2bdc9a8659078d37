package com.ua.rensatix.review

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Array fields make the generated equals and hashCode compare sizeList by reference, not by
 * contents.
 */
data class SizeSelectionFragmentArgs(
    val initialSize: String?,
    val sizeList: Array<String>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SizeSelectionFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its values with
            // this app's classes.
            bundle.classLoader = SizeSelectionFragmentArgs::class.java.classLoader
            val __initialSize: String?
            if (bundle.containsKey("initialSize")) {
                __initialSize = bundle.getString("initialSize")
            } else {
                throw IllegalArgumentException("Required argument \"initialSize\" is missing and does not have an android:defaultValue")
            }
            val __sizeList: Array<String>
            // sizeList must be present and non-null; an empty array passes.
            if (bundle.containsKey("sizeList")) {
                __sizeList = bundle.getStringArray("sizeList")
                    ?: throw IllegalArgumentException("Argument \"sizeList\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"sizeList\" is missing and does not have an android:defaultValue")
            }
            return SizeSelectionFragmentArgs(__initialSize, __sizeList)
        }
    }
}
