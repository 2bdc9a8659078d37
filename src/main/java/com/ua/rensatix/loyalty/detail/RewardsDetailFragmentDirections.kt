package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R

class RewardsDetailFragmentDirections private constructor() {
    
    /**
     * Bundle keys must match the argument names the redeem destination reads; renaming one here
     * silently drops that value.
     */
    private data class RewardDetailsFragmentToRedeemFragment(
        val imageUrl: String,
        val instructions: String,
        val title: String,
        val isSweepstakes: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.reward_details_fragment_to_redeem_fragment
        
        /**
         * A fresh Bundle is built on every read, so callers can modify it without affecting later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUrl", this.imageUrl)
                result.putString("instructions", this.instructions)
                result.putString("title", this.title)
                result.putBoolean("isSweepstakes", this.isSweepstakes)
                return result
            }
    }
    
    companion object {
        fun rewardDetailsFragmentToRedeemFragment(
            imageUrl: String,
            instructions: String,
            title: String,
            isSweepstakes: Boolean,
        ): NavDirections = RewardDetailsFragmentToRedeemFragment(imageUrl, instructions,
            title, isSweepstakes)
        
        /**
         * Carries no arguments, so the profile destination must not require any.
         */
        fun rewardDetailToProfile(): NavDirections =
            
            ActionOnlyNavDirections(R.id.reward_detail_to_profile)
    }
}
