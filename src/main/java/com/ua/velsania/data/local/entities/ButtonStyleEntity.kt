package com.ua.velsania.data.local.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ua.velsania.data.remote.dtos.ButtonStylesDTO

@Entity(tableName = "button_styles")
data class ButtonStyleEntity(
    @PrimaryKey val id: String,
    val cornerRadius: Int,
    val contentAlignment: String,
    @Embedded(prefix = "background_color_") val backgroundColors: Options,
    @Embedded(prefix = "text_color_") val textColors: Options,
    @Embedded(prefix = "border_color_") val borderColors: Options,
    @Embedded(prefix = "image_href_") val imageHrefs: Options
) {
    /**
     * A missing self id becomes the empty string, so all such DTOs share one primary key and
     * overwrite each other.
     */
    constructor(buttonStyle: ButtonStylesDTO) : this(
        buttonStyle.links?.self?.id ?: "",
        buttonStyle.cornerRadius.toInt(),
        buttonStyle.contentAlignment ?: "",
        Options(buttonStyle.backgroundColors),
        Options(buttonStyle.textColors),
        Options(buttonStyle.borderColors),
        Options(buttonStyle.imageHrefs?.light ?: "", buttonStyle.imageHrefs?.dark ?: "")
    )
}
