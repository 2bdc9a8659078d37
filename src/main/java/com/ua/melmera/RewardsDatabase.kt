package com.ua.melmera

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ua.melmera.dao.RewardsDao
import com.ua.melmera.dao.RewardsRepository
import com.ua.melmera.dao.RewardsRepositoryImpl
import com.ua.melmera.converters.Converters
import com.ua.melmera.entity.LoyaltyRewardPageEntity
import com.ua.melmera.entity.RewardEntity
import com.ua.melmera.entity.RewardGroupEntity
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Room builds this schema from the three entities. Version 2 is reached from 1 by an automatic
 * migration, so any entity change needs a new version and a migration entry.
 */
@VisibleForTesting
@Database(
    entities = [RewardGroupEntity::class, RewardEntity::class, LoyaltyRewardPageEntity::class],
    exportSchema = true,
    version = 2,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
    ]
)
@TypeConverters(Converters::class)
abstract class RewardsDatabase : RoomDatabase() {

    abstract fun getRewardsDao(): RewardsDao

    @Volatile
    private var rewardsDao: RewardsRepositoryImpl? = null

    /**
     * The scheduler is used only when the repository is first built. Later calls return the cached
     * instance whatever scheduler they pass.
     */
    @VisibleForTesting
    fun getLoyaltyRewards(
        scheduler: Scheduler = Schedulers.computation()
    ): RewardsRepository {
        // Double-checked locking: the volatile field is read without the lock, then rechecked
        // inside it, so only one repository is ever built per database.
        return rewardsDao ?: synchronized(this) {
            rewardsDao ?: RewardsRepositoryImpl(
                rewardsDao = this.getRewardsDao(),
                scheduler = scheduler
            ).also {
                rewardsDao = it
            }
        }
    }

    companion object {

        @Volatile
        private var INSTANCE: RewardsDatabase? = null

        /**
         * Does nothing when no database has been built yet. Room refuses clearAllTables on the
         * main thread, so callers must run this off it.
         */
        fun clearDatabase() = INSTANCE?.clearAllTables()

        fun getDatabase(context: Context): RewardsDatabase {
            // Same double-checked pattern, so the whole process shares one "rewards.db" instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    RewardsDatabase::class.java,
                    "rewards.db"
                ).build().also {
                    INSTANCE = it
                }
            }
        }
    }
}
