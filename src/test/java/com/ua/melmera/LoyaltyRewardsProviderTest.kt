/*
 * Checks the rewards DAO from LoyaltyRewardsProvider, which stores reward groups with their
 * rewards and display pages and streams them back. The helpers fill every field, so list equality
 * after a round trip covers all columns. Both sample groups hold reward 10, so one reward can
 * belong to several groups.
 */
package com.ua.melmera

import org.robolectric.RuntimeEnvironment
import app.rewards.CtaPage
import app.rewards.RewardCategory
import app.rewards.RewardDisplayPage
import app.rewards.Reward
import app.rewards.RewardFlowType
import app.rewards.RewardGroupDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoyaltyRewardsProviderTest {

    private fun reward(id: Int) = Reward(
        id, RewardFlowType.FREE_PRODUCT, "r$id", "img", "do it", 100, "POS", RewardCategory.BASE, true,
        0, CtaPage.PROFILE_PAGE, "url", "p1", "cta", "s1", "s2", "t", true
    )

    private fun group(id: Int, vararg rewards: Int) = RewardGroupDto(
        id, "g$id", "Group $id", "hero", "logo", id, rewards.map { reward(it) },
        listOf(RewardDisplayPage.MINI_HUB, RewardDisplayPage.UA_REWARDS_GRID)
    )

    @Test
    fun storesGroupsInOneReplacingTransactionAndObservesThemBack() {
        val repository = LoyaltyRewardsProvider.getRewardsDao(RuntimeEnvironment.getApplication())
        val first = listOf(group(1, 10, 11), group(2, 10))
        repository.insertRewardGroups(first).blockingAwait(5, TimeUnit.SECONDS)
        // getRewards streams the stored groups; blockingFirst takes the list as it stands now.
        assertEquals(first, repository.getRewards().blockingFirst())

        // A second insert replaces everything: group 1, its rewards and pages are gone.
        val second = listOf(group(2, 12))
        // The new list holds only group 2, now with reward 12 in place of 10.
        repository.insertRewardGroups(second).blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(second, repository.getRewards().blockingFirst())

        // An empty list deletes everything and reports an error.
        repository.insertRewardGroups(emptyList()).test().await().assertError(IllegalStateException::class.java)
        // Reading back gives an empty list, so the delete took effect even though the insert
        // reported an error.
        assertEquals(emptyList<RewardGroupDto>(), repository.getRewards().blockingFirst())
    }
}
