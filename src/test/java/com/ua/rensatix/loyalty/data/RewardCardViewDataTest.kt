/*
 * Checks that reward cards map to navigation actions whose arguments the destinations' generated
 * Args classes read back. The dollar-off card's bundle is written to a Parcel and rebuilt first,
 * so the reward and the originator must both survive parceling. The originator's analytics page
 * name is also checked after that round trip. The video card's bundle is read as is and compared
 * with an Args built from the video url and a page name.
 */
package com.ua.rensatix.loyalty.data

import android.os.Bundle
import android.os.Parcel
import com.ua.rensatix.R
import com.ua.rensatix.loyalty.detail.RewardsDetailFragmentArgs
import com.ua.rensatix.loyalty.detail.RewardsVideoFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rewards locker: a card opens its screen with the reward and the originator's page name, as a parceled bundle carries them. */
@RunWith(RobolectricTestRunner::class)
class RewardCardViewDataTest {

    /**
     * Writes the bundle into a fresh Parcel and rewinds to position 0 to read it back as a new
     * Bundle. It then sets a class loader so the app's parcelable classes can be found when the
     * values are unparceled, and recycles the parcel.
     */
    private fun Bundle.parceled(): Bundle {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader; parcel.recycle() }
    }

    @Test
    fun lockerCardsOpenTheirDetailScreens() {
        val dollarOff = OnlineDollarOff(7, "img", "Redeem", "$10 off", "Online", "Use at checkout", "Ten off", false,
            R.drawable.ic_rewards_locker_locked, RewardPointsProgressData(1000, 600, 400))
        val toDetail = dollarOff.navigationDestination(RewardDetailOriginator.MyLocker())
        assertEquals(R.id.rewards_locker_fragment_to_rewards_detail_fragment, toDetail.actionId)
        val args = RewardsDetailFragmentArgs.fromBundle(toDetail.arguments.parceled())
        // Equality with the original card shows that every field came through the parcel intact.
        assertEquals(dollarOff, args.rewards)
        assertTrue(args.originator is RewardDetailOriginator.MyLocker)
        assertEquals("loyalty|my-locker", args.originator.analyticsPageName)

        val video = MemberPerkVideo(8, "img", "Watch", "Perk", "Video", "Watch it", "Training", true,
            R.drawable.ic_rewards_locker_unlocked, "https://video.example/v1")
        val toVideo = video.navigationDestination(RewardDetailOriginator.AllRewards())
        assertEquals(R.id.rewards_locker_fragment_to_rewards_video_fragment, toVideo.actionId)
        // The page name passed here comes from the AllRewards originator, so the video action
        // carries that originator's analytics page name.
        assertEquals(RewardsVideoFragmentArgs("https://video.example/v1", "loyalty|all-rewards"),
            RewardsVideoFragmentArgs.fromBundle(toVideo.arguments))
    }
}
