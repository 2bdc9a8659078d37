package com.ua.velsania.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.ua.velsania.data.local.dao.ButtonStyleDao
import com.ua.velsania.data.local.dao.TextColorDao
import com.ua.velsania.data.local.entities.ButtonStyleEntity
import com.ua.velsania.data.local.entities.TextColorEntity

/**
 * Version 1 with no migrations declared; changing an entity needs a version bump and migration.
 */
@Database(entities = [TextColorEntity::class, ButtonStyleEntity::class], version = 1, exportSchema = false)
abstract class ContentDatabase : RoomDatabase() {
    abstract fun textColorDao(): TextColorDao

    abstract fun buttonStyleDao(): ButtonStyleDao

    companion object {
        @Volatile
        private var _instance: ContentDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside prevents building two databases on racing first calls.
         */
        fun getInstance(context: Context): ContentDatabase =
            _instance ?: synchronized(this) {
                // The application context is used so the singleton does not hold an Activity
                // alive.
                _instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    ContentDatabase::class.java,
                    "content_database"
                )
                    .build()
                    .also { _instance = it }
            }
    }
}
