package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class V2UserSizePreference(
    gender: String,
    productType: String,
    sizeType: String,
    size: String,
    extendedSize: String? = null
){
    @SerializedName("gender")
    @Expose
    var gender: String? = gender

    @SerializedName("productType")
    @Expose
    var productType: String? = productType

    @SerializedName("sizeType")
    @Expose
    var sizeType: String? = sizeType

    @SerializedName("size")
    @Expose
    var size: String? = size

    @SerializedName("extendedSize")
    @Expose
    var extendedSize: String? = extendedSize

    /**
     * Equality ignores size and extendedSize, so one preference is kept per gender, product type
     * and size type.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is V2UserSizePreference) {
            return false
        }

        if (this === other) {
            return true
        }

        return gender == other.gender &&
                productType == other.productType &&
                sizeType == other.sizeType
    }

    /**
     * Uses the same three fields as equals, with null counted as 0.
     */
    override fun hashCode(): Int {
        return (((gender?.hashCode() ?: 0) * 31) + (productType?.hashCode() ?: 0)) * 31 + (sizeType?.hashCode() ?: 0)
    }
}
