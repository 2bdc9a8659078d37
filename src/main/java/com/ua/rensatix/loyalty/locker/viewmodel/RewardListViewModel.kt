package com.ua.rensatix.loyalty.locker.viewmodel

import app.rewards.CtaPage
import app.rewards.Reward
import app.rewards.RewardDisplayPage
import app.rewards.RewardFlowType
import app.rewards.RewardGroupDto
import com.ua.rensatix.R
import com.ua.rensatix.loyalty.data.DonateToCharity
import com.ua.rensatix.loyalty.data.FreeProduct
import com.ua.rensatix.loyalty.data.InStoreDollarOff
import com.ua.rensatix.loyalty.data.MemberPerkMmr
import com.ua.rensatix.loyalty.data.MemberPerkNoFlow
import com.ua.rensatix.loyalty.data.MemberPerkProfilePage
import com.ua.rensatix.loyalty.data.MemberPerkUrlCta
import com.ua.rensatix.loyalty.data.MemberPerkVideo
import com.ua.rensatix.loyalty.data.MemberPerkVideoSeries
import com.ua.rensatix.loyalty.data.OnlineDollarOff
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.data.RewardCardViewItem
import com.ua.rensatix.loyalty.data.RewardPointsProgressData
import timber.log.Timber

/**
 * Converts rewards into the card view data shown in reward lists.
 */
interface RewardListViewModel {
  /**
   * Convert the [List<Reward>] to a [List<RewardCardViewData> ]
   *
   * @return List<RewardCardViewData>.  Empty if the [Reward]s did not convert
   */
  fun List<Reward>.toRewardCardViewData(): List<RewardCardViewData> {
    // NOTE: use mapNotNull to handle unknown types
    return this.mapNotNull {
      // Rewards that map to null, such as an unhandled page CTA, are dropped rather than failing
      // the whole list.
      it.toRewardCardViewData()
    }
  }

  /**
   * Get reward groups that that will be displayed in the mini hub with the user's available points
   */
  fun List<RewardGroupDto>.miniHubRewards(availablePoints: Int): List<RewardCardViewData> {
    // Groups stay in their input order here, with no sort by orderIndex. Only free product and
    // online dollar-off rewards are kept, and only when points <= availablePoints. With 500
    // available points, a 500-point reward is kept and a 501-point one is dropped.
    return filter { it.displayOnPages.contains(RewardDisplayPage.MINI_HUB) }
           .fold(arrayListOf<RewardCardViewData>()) { list, group ->
             // get the rewards to be displayed at the mini hub and matches the point criteria
             list.addAll(group.rewardsDto.asSequence()
                     .filter {
                       // currently, mini hub only shows free product and $ off reward types
                       it.rewardFlowType == RewardFlowType.FREE_PRODUCT || it.rewardFlowType == RewardFlowType.ONLINE_DOLLAR_OFF }
                     .filter {
                       // only rewards whose points fit within the available points
                       it.points <= availablePoints
                     }
                     .toList()
                     .toRewardCardViewData())
             // The same list instance is returned on every step of the fold, so all the results
             // gather into one list.
             list
           }
  }

  /**
   * Convert the [Reward] to a [RewardCardViewData]
   *
   * @return RewardCardViewData or null if it is an unknown type
   */
  private fun Reward.toRewardCardViewData(): RewardCardViewData? {
    // A reward counts as unlocked only when pointsDeficit is exactly 0. That flag picks the
    // padlock icon, and progress is shown as points earned = points - pointsDeficit. For example,
    // points 1000 with deficit 250 gives progress (1000, 750, 250). Types that are not listed fall
    // back to a plain RewardCardViewItem, so only the page-CTA branch can return null.
    return when (rewardFlowType) {
      // BIRTHDAY_REWARD shares the URL CTA card and is marked by isBirthdayReward.
      RewardFlowType.MEMBERPERK_URLCTA, RewardFlowType.BIRTHDAY_REWARD -> toMemberPerkUrlCta()
      RewardFlowType.MEMBERPERK_MMR -> toMemberPerkMmr()
      // The icon is always the unlocked one here, even when pointsDeficit is nonzero, while the
      // unlocked flag still follows the deficit.
      RewardFlowType.MEMBERPERK_VIDEO -> toMemberPerkVideo()
      // Video series cards are always unlocked, whatever the deficit.
      RewardFlowType.MEMBERPERK_VIDEO_SERIES -> toMemberPerkVideoSeries()
      RewardFlowType.ONLINE_DOLLAR_OFF -> toOnlineDollarCertificate()
      // SWEEPSTAKE shares the in-store card and is marked by the final flag.
      RewardFlowType.INSTORE_DOLLAR_OFF, RewardFlowType.SWEEPSTAKE -> toInStoreDollarOff()
      RewardFlowType.FREE_PRODUCT -> toFreeProduct()
      RewardFlowType.MEMBERPERK_PAGECTA -> toMemberPerkPageCta()
      // GENERIC_REWARD is shown as a charity-donation card.
      RewardFlowType.GENERIC_REWARD -> toDonateToCharity()
      else -> RewardCardViewItem(rewardId, imageUrl, rewardCta, subTitle1, subTitle2, instructions, title,
                                            pointsDeficit == 0,
                                            if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked,
                                            RewardPointsProgressData(points, points - pointsDeficit, pointsDeficit)
      )
    }
  }


  /** Convert the reward to the fields required for [RewardFlowType.GENERIC_REWARD] */
  private fun Reward.toDonateToCharity(): DonateToCharity = DonateToCharity(
    rewardId,
    imageUrl,
    rewardCta,
    subTitle1,
    subTitle2,
    instructions,
    title,
    pointsDeficit == 0,
    if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked,
    RewardPointsProgressData(points, points - pointsDeficit, pointsDeficit)
  )

  /** Convert the reward to the fields required for [RewardFlowType.FREE_PRODUCT] */
  private fun Reward.toFreeProduct(): FreeProduct = FreeProduct(
    rewardId,
    imageUrl,
    rewardCta,
    subTitle1,
    subTitle2,
    instructions,
    title,
    pointsDeficit == 0,
    if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked,
    productId,
    RewardPointsProgressData(points, points - pointsDeficit, pointsDeficit)
  )

  /** Convert the reward to the fields required for [RewardFlowType.INSTORE_DOLLAR_OFF + SWEEPSTAKE] */
  private fun Reward.toInStoreDollarOff(): InStoreDollarOff = InStoreDollarOff(
    rewardId,
    imageUrl,
    rewardCta,
    subTitle1,
    subTitle2,
    instructions,
    title,
    pointsDeficit == 0,
    if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked,
    RewardPointsProgressData(points, points - pointsDeficit, pointsDeficit),
    rewardFlowType == RewardFlowType.SWEEPSTAKE
  )

  /** Convert the reward to the fields required for [RewardFlowType.MEMBERPERK_MMR] */
  private fun Reward.toMemberPerkMmr(): MemberPerkMmr = MemberPerkMmr(
    rewardId,
    imageUrl,
    rewardCta,
    subTitle1,
    subTitle2,
    instructions,
    title,
    pointsDeficit == 0,
    if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked,
    ctaUrl
  )

  /** Convert the reward to the fields required for  [RewardFlowType.MEMBERPERK_PAGECTA] */
  private fun Reward.toMemberPerkPageCta(): RewardCardViewData?  {
    // Only the profile page and NONE have cards. Any other ctaPage yields null, so the card is
    // dropped from the list.
    return when(ctaPage) {
      // Member-perk page cards carry no points progress.
      CtaPage.PROFILE_PAGE ->  MemberPerkProfilePage(
              rewardId,
              imageUrl,
              rewardCta,
              subTitle1,
              subTitle2,
              instructions,
              title,
              pointsDeficit == 0,
              if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked
      )

      CtaPage.NONE ->  MemberPerkNoFlow(
              rewardId,
              imageUrl,
              rewardCta,
              subTitle1,
              subTitle2,
              instructions,
              title,
              pointsDeficit == 0,
              if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked
      )

      // other MEMBERPERK_PAGECTA types are not handled
      else -> {
        // A warning is logged so that dropped rewards can still be traced.
        Timber.w("RewardDto.toMemberPerkPageCta: $this")
        null
      }
    }
  }

  /** Convert the reward to the fields required for [RewardFlowType.MEMBERPERK_URLCTA + RewardFlowType.BIRTHDAY_REWARD] */
  private fun Reward.toMemberPerkUrlCta(): MemberPerkUrlCta = MemberPerkUrlCta(
    rewardId,
    imageUrl,
    rewardCta,
    subTitle1,
    subTitle2,
    instructions,
    title,
    pointsDeficit == 0,
    if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked,
    ctaUrl,
    isBirthdayReward = rewardFlowType == RewardFlowType.BIRTHDAY_REWARD
  )

  /** Convert the reward to the fields required for [RewardFlowType.MEMBERPERK_VIDEO] */
  private fun Reward.toMemberPerkVideo(): MemberPerkVideo = MemberPerkVideo(
    rewardId,
    imageUrl,
    rewardCta,
    subTitle1,
    subTitle2,
    instructions,
    title,
    pointsDeficit == 0,
    R.drawable.ic_rewards_locker_unlocked,
    ctaUrl
  )

  /** Convert the reward to the fields required for [RewardFlowType.MEMBERPERK_VIDEO_SERIES] */
  private fun Reward.toMemberPerkVideoSeries(): MemberPerkVideoSeries = MemberPerkVideoSeries(
    rewardId,
    imageUrl,
    rewardCta,
    subTitle1,
    subTitle2,
    instructions,
    title,
    true,
    R.drawable.ic_rewards_locker_unlocked,
    ctaUrl
  )

  /** Convert the reward to the fields required for [RewardFlowType.ONLINE_DOLLAR_OFF] */
  private fun Reward.toOnlineDollarCertificate(): OnlineDollarOff = OnlineDollarOff(
    rewardId,
    imageUrl,
    rewardCta,
    subTitle1,
    subTitle2,
    instructions,
    title,
    pointsDeficit == 0,
    if(pointsDeficit == 0) R.drawable.ic_rewards_locker_unlocked else R.drawable.ic_rewards_locker_locked,
    RewardPointsProgressData(points, points - pointsDeficit, pointsDeficit)
  )

}
