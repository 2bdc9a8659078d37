package com.ua.velsania.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ua.velsania.data.local.entities.ButtonStyleEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface ButtonStyleDao {
    /**
     * REPLACE overwrites an existing row with the same id, so reinserting refreshes styles rather
     * than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertButtonStyles(buttonStyles: List<ButtonStyleEntity>): Completable

    /**
     * The Single errors instead of emitting null when no row has this id.
     */
    @Query("SELECT * FROM button_styles WHERE id = :id")
    fun getButtonStyleByIdSingle(id: String): Single<ButtonStyleEntity>
}
