package com.ua.melmera.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import com.ua.melmera.converters.Converters
import com.ua.melmera.entity.LoyaltyRewardPageEntity
import com.ua.melmera.entity.RewardEntity
import com.ua.melmera.entity.RewardGroupEntity
import com.ua.melmera.entity.RewardGroupWithDetails
import io.reactivex.rxjava3.core.Observable

/**
 * This interface is for accessing and writing to [RewardsDatabase]
 * Basic CRUD mechanisms data in Rewards Database
 */
@Dao
@TypeConverters(Converters::class)
interface RewardsDao {

    /**
     * Insert All new Reward Groups data to the database
     * @param rewards  A list containing all the reward groups
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroups(rewards: List<RewardGroupEntity>): List<Long>

    /**
     * Insert All new Rewards data to the database
     * @param rewards  A list containing all the rewards
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRewards(rewards: List<RewardEntity>): List<Long>

    /**
     * Insert All new Pages data to the database
     * @param rewards  A list containing all the reward pages
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPages(rewards: List<LoyaltyRewardPageEntity>): List<Long>

    /**
     * Delete everything from DB
     */
    @Query("DELETE FROM RewardGroupEntity")
    fun deleteAll()

    /**
     * Delete the existing groups, then insert all new Reward Group data to the database
     * @param rewardRewardGroups  A list containing all the reward groups
     * @return the row ids of all inserted groups, rewards and pages
     */
    @Transaction
    fun insertAll(
        rewardRewardGroups: List<RewardGroupEntity>,
        rewards: List<RewardEntity>,
        loyaltyRewardPages: List<LoyaltyRewardPageEntity>
    ): List<Long> {
        // Deleting first makes this a full replacement, so groups missing from the new lists are
        // removed. The transaction keeps readers from seeing the empty state in between.
        deleteAll()
        val groupsRows = insertGroups(rewardRewardGroups)
        val rewardsRows = insertRewards(rewards)
        val pagesRows = insertPages(loyaltyRewardPages)
        // The ids come back in the order groups, rewards, pages. For example, 2 groups with 3
        // rewards and 2 pages give 7 ids. Empty inputs give an empty list.
        return groupsRows + rewardsRows + pagesRows
    }

    /**
     * Retrieve all data as an Observable from the database.
     * @return an Observable list of RewardGroupWithDetails from the database.
     */
    @Transaction
    @Query("SELECT * FROM RewardGroupEntity")
    fun getAllRewardGroups(): Observable<List<RewardGroupWithDetails>>
}
