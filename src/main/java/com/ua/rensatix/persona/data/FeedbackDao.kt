package com.ua.rensatix.persona.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 *@suppress
 * This is Feedback Dao. With this we can create get or insert Feedback Data.
 **/

@Dao
internal interface FeedbackDao {

    /**
     * Get all feedback items, newest first
     */
    @Query("SELECT * FROM feedback_table ORDER BY timeStamp DESC")
    fun getFeedback(): List<FeedbackItem>

    /**
     * This operation inserts the FeedbackItem, ignoring if their keys already exist.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addFeedbackItem(disengageFeedback: FeedbackItem)
}
