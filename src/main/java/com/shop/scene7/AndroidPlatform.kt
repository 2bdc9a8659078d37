package com.shop.scene7

import android.os.Build

internal class AndroidPlatform :
    PlatformInfo {
   override val platform = PlatformType.ANDROID
   /**
    * Read once per instance, so the value is the API level of the device running the app.
    */
   override val majorVersion = Build.VERSION.SDK_INT
   private val label = "Android ${majorVersion.toString()}"
}
