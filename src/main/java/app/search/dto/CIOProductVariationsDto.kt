package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the type name kotlinx.serialization uses, so it stays the same if this class is
 * renamed or moved.
 */
@Serializable
@SerialName("com.ua.ralmeno.dto.CIOProductVariationsDto")
class CIOProductVariationsDto(
    val data: ResultMetaData? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CIOProductVariationsDto) return false

        if (data != other.data) return false

        return true
    }

    /**
     * A null data hashes to 0, consistent with two empty instances being equal.
     */
    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String = "CIOProductVariationsDto(data=$data)"
}
