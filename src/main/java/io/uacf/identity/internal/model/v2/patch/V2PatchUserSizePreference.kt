package io.uacf.identity.internal.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserSizePreference

internal class V2PatchUserSizePreference: BasePatch {

    @SerializedName("gender")
    @Expose
    var gender: String? = null

    @SerializedName("productType")
    @Expose
    var productType: String? = null

    @SerializedName("sizeType")
    @Expose
    var sizeType: String? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    @SerializedName("extendedSize")
    @Expose
    var extendedSize: String? = null

    constructor(): super()

    constructor(uacfV2UserSizePreference: UacfV2PatchUserSizePreference): super() {
        gender = uacfV2UserSizePreference.gender
        productType = uacfV2UserSizePreference.productType
        sizeType = uacfV2UserSizePreference.sizeType
        size = uacfV2UserSizePreference.size
        extendedSize = uacfV2UserSizePreference.extendedSize
    }

    /**
     * Size and extendedSize are ignored, so two preferences for the same gender, product type and
     * size type are equal even with different sizes. In a HashSet the first one added is kept and
     * later ones are dropped.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is V2PatchUserSizePreference) false
        else if (this === other) true
        else gender == other.gender &&
                productType == other.productType &&
                sizeType == other.sizeType
    }

    /**
     * Uses the same three fields as equals so equal objects hash alike; a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = gender?.hashCode() ?: 0
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (sizeType?.hashCode() ?: 0)
        return result
    }
}
