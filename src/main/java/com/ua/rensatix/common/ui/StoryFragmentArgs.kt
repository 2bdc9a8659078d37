package com.ua.rensatix.common.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for StoryFragment. storyId is required, the other arguments are optional.
 */
class StoryFragmentArgs(
    val storyId: String,
    val fromForYouFeed: Boolean,
    val channel: String?,
    val subChannel: String?
) : NavArgs {

    fun toBundle() = Bundle().also {
        // The keys here must match the ones fromBundle reads, or the arguments will not survive a
        // round trip.
        it.putString("storyId", storyId)
        it.putBoolean("fromForYouFeed", fromForYouFeed)
        it.putString("channel", channel)
        it.putString("subChannel", subChannel)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryFragmentArgs) return false

        if (storyId != other.storyId) return false
        if (fromForYouFeed != other.fromForYouFeed) return false
        if (channel != other.channel) return false
        if (subChannel != other.subChannel) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash. Null strings count as 0, which stays consistent with
        // equals.
        var result = storyId.hashCode()
        result = 31 * result + fromForYouFeed.hashCode()
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (subChannel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoryFragmentArgs(storyId=$storyId, fromForYouFeed=$fromForYouFeed, channel=$channel, subChannel=$subChannel)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            // Setting the class loader lets the Bundle unparcel contents with this app's classes.
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            // A missing key and a null value are reported as two separate errors. A missing
            // fromForYouFeed becomes false, and a missing channel or subChannel becomes null.
            if (!bundle.containsKey("storyId")) {
                throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
            }
            return StoryFragmentArgs(
                bundle.getString("storyId") ?: throw IllegalArgumentException("Argument \"storyId\" is marked as non-null but was passed a null value."),
                if(bundle.containsKey("fromForYouFeed")) bundle.getBoolean("fromForYouFeed") else false,
                if (bundle.containsKey("channel")) bundle.getString("channel") else null,
                if (bundle.containsKey("subChannel")) bundle.getString("subChannel") else null
            )
        }
    }
}
