package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the serialized type name independent of this package.
 */
@Serializable
@SerialName("com.ua.ralmeno.dto.ColorDataDto")
class ColorDataDto(
    val id: String? = null,
    val color: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorDataDto) return false

        if (id != other.id) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so every instance with both fields null hashes to 0 and
        // all such instances are equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ColorDataDto(id=$id, color=$color)"
}
