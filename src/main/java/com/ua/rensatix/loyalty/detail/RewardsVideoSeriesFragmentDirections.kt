package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class RewardsVideoSeriesFragmentDirections private constructor() {
    /**
     * The bundle keys "url" and "pageName" must match the argument names that the video
     * destination reads.
     */
    private data class RewardsViewSeriesFragmentToRewardsVideoFragment(
        val url: String,
        val pageName: String
    ) : NavDirections {
        override val actionId: Int = R.id.rewards_view_series_fragment_to_rewards_video_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("pageName", this.pageName)
                return result
            }
    }

    companion object {
        /**
         * This is the only way to build the action, because the data class is private.
         */
        fun rewardsViewSeriesFragmentToRewardsVideoFragment(url: String, pageName: String):
                NavDirections = RewardsViewSeriesFragmentToRewardsVideoFragment(url, pageName)
    }
}
