package com.ua.rensatix.loyalty.data

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemRewardCardBinding

interface RewardCardBindable {
    /**
     * Binds every card subtype to one layout; progress and chevron visibility are mutually
     * exclusive, so a card shows either a progress bar or a detail chevron.
     */
    fun ItemRewardCardBinding.bind(reward: RewardCardViewData): ItemRewardCardBinding {
        Glide.with(root.context)
            .load(reward.imageUrl)
            .fallback(R.drawable.ua_logo_blue)
            .placeholder(R.drawable.ua_logo_placeholder)
            .error(R.drawable.ua_logo_red)
            .into(image)
        title.text = reward.title
        subtitle.text = reward.subTitle2
        val pointsLabel = pointsLabel(reward, root.context)
        this.pointsLabel.text = pointsLabel
        this.pointsLabel.setCompoundDrawablesWithIntrinsicBounds(reward.lockIcon, 0, 0, 0)
        // Icon and label share one tint: red when unlocked, grey otherwise.
        val tint = ContextCompat.getColor(
            root.context,
            if (reward.isUnlocked) R.color.red else R.color.grey_900
        )
        TextViewCompat.setCompoundDrawableTintList(this.pointsLabel, ColorStateList.valueOf(tint))
        this.pointsLabel.setTextColor(tint)

        // Only locked point-based rewards yield progress data, so the indicator and label are left
        // as they were for other cards; the group is hidden below.
        pointsProgressViewData(reward)?.let {
            val (max, progress, pointsToGo) = it
            this.progressIndicator.max = max
            this.progressIndicator.progress = progress
            this.progressLabel.text = root.context.getString(R.string.points_to_go, pointsToGo)
        }
        val showsProgress = pointsProgressViewData(reward) != null
        progressGroup.visibility = if (showsProgress) View.VISIBLE else View.GONE
        rewardDetailChevron.visibility = if (showsProgress) View.GONE else View.VISIBLE

        return this
    }

    private fun pointsLabel(
        reward: RewardCardViewData,
        context: Context,
    ): String {
        // An exhaustive when over the sealed interface, so adding a subtype fails to compile until
        // its label is chosen here. Point rewards show their total and perks show a free label.
        val text: String = when (reward) {
            is RewardCardViewItem -> reward.rewardPointsProgressData.total.toString()
            is OnlineDollarOff -> reward.rewardPointsProgressData.total.toString()
            is InStoreDollarOff -> reward.rewardPointsProgressData.total.toString()
            is FreeProduct -> reward.rewardPointsProgressData.total.toString()
            is DonateToCharity -> reward.rewardPointsProgressData.total.toString()
            is MemberPerkMmr -> context.getString(reward.free)
            is MemberPerkUrlCta -> context.getString(reward.free)
            is MemberPerkProfilePage -> context.getString(reward.free)
            is MemberPerkVideoSeries -> context.getString(reward.free)
            is MemberPerkVideo -> context.getString(reward.free)
            is MemberPerkNoFlow -> context.getString(reward.free)
        }
        return text
    }

    private fun pointsProgressViewData(reward: RewardCardViewData): RewardPointsProgressData? {
        // Unlocked rewards never show progress, whatever their subtype.
        return if (reward.isUnlocked) {
            null
        } else when (reward) {
            is InStoreDollarOff -> reward.rewardPointsProgressData
            is OnlineDollarOff -> reward.rewardPointsProgressData
            is RewardCardViewItem -> reward.rewardPointsProgressData
            is FreeProduct -> reward.rewardPointsProgressData
            is DonateToCharity -> reward.rewardPointsProgressData
            else -> null
        }
    }
}
