package com.ua.velsania.data.local.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ua.velsania.data.remote.dtos.TextColorsDTO

@Entity(tableName = "text_colors")
data class TextColorEntity(
    @PrimaryKey val id: String,
    @Embedded(prefix = "title_") val titleColorOptions: Options,
    @Embedded(prefix = "subtitle_") val subtitleColorOptions: Options,
    @Embedded(prefix = "description_") val descriptionColorOptions: Options
) {
    /**
     * A missing self id maps to the empty string, so such rows replace one another.
     */
    constructor(textColor: TextColorsDTO) : this(
        textColor.links?.self?.id ?: "",
        Options(textColor.titleColors),
        Options(textColor.subtitleColors),
        Options(textColor.descriptionColors)
    )
}
