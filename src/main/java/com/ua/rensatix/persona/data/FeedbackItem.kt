package com.ua.rensatix.persona.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *@suppress
 * This is Feedback Item, the Feedback Dao entity.
 **/
@Entity(tableName = "feedback_table")
data class FeedbackItem(
    @PrimaryKey(autoGenerate = false) val timeStamp: Long,
    val categoryIds: List<String>,
    val storyId: String?,
    val feedbackType: String
)
