package com.ua.rensatix.developer.cms.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * POJO used for retrofit conversion.
 */
class Batches {

    /**
     * Defaults to an empty list so a response without "batches" does not leave the field null.
     */
    @SerializedName("batches")
    @Expose
    val batches: MutableList<Batch> = ArrayList()

}
