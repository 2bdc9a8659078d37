package com.ua.rensatix.foryou.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.foryou.data.CmsListData
import java.io.Serializable

data class VideoPlayerDialogFragmentArgs(
    val timestamp: Long,
    val content: CmsListData.BiteSizedVideoContent
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerDialogFragmentArgs {
            // Uses this class's loader so the Parcelable or Serializable content can be read back
            // from the bundle.
            bundle.classLoader = VideoPlayerDialogFragmentArgs::class.java.classLoader
            val __timestamp : Long
            // Both arguments are required: a missing key throws IllegalArgumentException instead
            // of falling back to a default.
            if (bundle.containsKey("timestamp")) {
                __timestamp = bundle.getLong("timestamp")
            } else {
                throw IllegalArgumentException("Required argument \"timestamp\" is missing and does not have an android:defaultValue")
            }
            val __content : CmsListData.BiteSizedVideoContent?
            if (bundle.containsKey("content")) {
                // The content can only be read from the bundle if its type is Parcelable or
                // Serializable; otherwise this throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CmsListData.BiteSizedVideoContent::class.java) ||
                    Serializable::class.java.isAssignableFrom(CmsListData.BiteSizedVideoContent::class.java)) {
                    __content = bundle.get("content") as CmsListData.BiteSizedVideoContent?
                } else {
                    throw UnsupportedOperationException(CmsListData.BiteSizedVideoContent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is also rejected, so content is never null
                // after this point.
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerDialogFragmentArgs(__timestamp, __content)
        }
    }
}
