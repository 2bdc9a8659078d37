package com.ua.rensatix.developer.cms.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Batch(
        @SerializedName("title")
        @Expose
        var title: String,
        @SerializedName("branchId")
        @Expose
        var branchId: String,
        private val branchDisplayId: String?,
        @SerializedName("released")
        @Expose
        var isReleased: Boolean,
        baseUrl: String?,
        userPrefsUrl: String,
        isNonCdnBranch: Boolean = false) {

    /**
     * Starts equal to branchId when built in code; Gson, which skips constructors, fills it from
     * JSON instead.
     */
    @SerializedName("id")
    @Expose
    private var id: String = branchId

    @SerializedName("release_date")
    @Expose
    private var releaseDate: Long = 0

    /**
     * Non-null defaults so batches from JSON have empty strings until the data manager assigns
     * them.
     */
    var baseUrl: String = ""
    var userPrefsUrl: String = ""

    var isNonCdnBranch: Boolean = false

    /**
     * Falls back to branchId when no display id was given; batches from JSON carry none.
     */
    fun getBranchDisplayId() = branchDisplayId ?: branchId

    /**
     * The URLs and CDN flag are applied only when baseUrl is non-null; otherwise they keep their
     * empty or false defaults.
     */
    init {
        if (baseUrl != null) {
            this.baseUrl = baseUrl
            this.userPrefsUrl = userPrefsUrl
            this.isNonCdnBranch = isNonCdnBranch
        }
    }

    override fun toString(): String {
        return "Batch{" +
                "title='" + title + '\''.toString() +
                ", id='" + id + '\''.toString() +
                ", branchId='" + branchId + '\''.toString() +
                ", released=" + isReleased +
                ", releaseDate=" + releaseDate +
                ", branchDisplayId='" + branchDisplayId + '\''.toString() +
                ", baseUrl='" + baseUrl + '\''.toString() +
                '}'.toString()
    }
}
