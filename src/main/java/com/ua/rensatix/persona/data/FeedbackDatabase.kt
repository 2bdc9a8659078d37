package com.ua.rensatix.persona.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 *@suppress
 * This is Feedback Database.
 **/

@Database(entities = [FeedbackItem::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
internal abstract class FeedbackDatabase : RoomDatabase() {

    /**
     * Room generates the implementation.
     */
    abstract fun feedbackDao(): FeedbackDao

    companion object {
        /**
         * Volatile lets other threads see the instance once it is set outside the lock.
         */
        @Volatile
        private var instance: FeedbackDatabase? = null

        /**
         * Returns the singleton instance.
         *
         * @param context used to boost up Room Database.
         * @return Room Database object.
         */
        fun getFeedbackDatabase(context: Context): FeedbackDatabase {
            // The fast path skips locking once an instance exists. Within the lock the builder
            // runs without re-checking the instance.
            return instance ?: synchronized(this) {
                // The application context keeps the database from holding an Activity.
                Room.databaseBuilder(
                    context.applicationContext,
                    FeedbackDatabase::class.java,
                    "feedback_database"
                ).build()
                    .also { instance = it }
            }
        }
    }
}
