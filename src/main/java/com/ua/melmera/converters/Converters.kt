/*
 * Room type converters that let entity fields of the four reward enum types be written as text
 * columns and read back, with each to-function reversing its from-function.
 */
package com.ua.melmera.converters

import androidx.room.TypeConverter
import app.rewards.CtaPage
import app.rewards.RewardCategory
import app.rewards.RewardDisplayPage
import app.rewards.RewardFlowType

/**
 * The enums are stored by name.
 */
class Converters {
    @TypeConverter
    fun fromRewardFlowType(value: RewardFlowType): String = value.name

    /**
     * valueOf throws IllegalArgumentException for a name the enum lacks, so renaming or removing a
     * constant makes stored rows with the old name fail to load.
     */
    @TypeConverter
    fun toRewardFlowType(value: String): RewardFlowType = RewardFlowType.valueOf(value)

    @TypeConverter
    fun fromRewardCategory(value: RewardCategory): String = value.name

    @TypeConverter
    fun toRewardCategory(value: String): RewardCategory = RewardCategory.valueOf(value)

    @TypeConverter
    fun fromCtaPage(value: CtaPage): String = value.name

    @TypeConverter
    fun toCtaPage(value: String): CtaPage = CtaPage.valueOf(value)

    @TypeConverter
    fun fromRewardDisplayPage(value: RewardDisplayPage): String = value.name

    @TypeConverter
    fun toRewardDisplayPage(value: String): RewardDisplayPage = RewardDisplayPage.valueOf(value)
}
