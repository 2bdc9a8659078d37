package com.ua.velsania.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ua.velsania.data.local.entities.TextColorEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface TextColorDao {
    /**
     * REPLACE makes inserts upserts keyed on id, so repeated syncs do not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTextColors(textColors: List<TextColorEntity>): Completable

    /**
     * The Single errors when the id is absent, which feeds the fallback to default colours.
     */
    @Query("SELECT * FROM text_colors WHERE id = :id")
    fun getTextColorByIdSingle(id: String): Single<TextColorEntity>
}
