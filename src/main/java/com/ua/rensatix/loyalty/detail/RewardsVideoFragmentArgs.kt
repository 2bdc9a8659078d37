package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardsVideoFragmentArgs(
val url: String,
val pageName: String) : NavArgs {
companion object {
    
    @JvmStatic
    fun fromBundle(bundle: Bundle): RewardsVideoFragmentArgs {
        // Set the class loader before reading so values placed in the bundle by another loader
        // resolve.
        bundle.setClassLoader(RewardsVideoFragmentArgs::class.java.classLoader)
        val __url : String?
        if (bundle.containsKey("url")) {
            __url = bundle.getString("url")
            // A present key with a null value is rejected the same as a missing one, because url
            // is non-null and has no default.
            if (__url == null) {
                throw IllegalArgumentException(
                    "Argument \"url\" is marked as non-null but was passed a null value."
                            )
                }
            } else {
            // Missing "url" fails immediately, so navigating here without the argument crashes
            // rather than playing nothing.
            throw IllegalArgumentException("Required argument \"url\" is missing and does"+
                            " not have an android:defaultValue")
                }
                    // "pageName" follows the same rules as "url": present, non-null, no default.
                    val __pageName : String?
                        if (bundle.containsKey("pageName")) {
                            __pageName = bundle.getString("pageName")
                            if (__pageName == null) {
                                throw IllegalArgumentException(
                                    "Argument \"pageName\" is marked as non-null but was passed a"+
                                    " null value.")
                                }
                            } else {
                                throw IllegalArgumentException(
                                    "Required argument \"pageName\" is missing and does not have an android:defaultValue"
                                )
                            }
                    return RewardsVideoFragmentArgs(__url,
                    __pageName)
                }
    }
}
